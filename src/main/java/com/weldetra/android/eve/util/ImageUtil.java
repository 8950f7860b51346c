package com.weldetra.android.eve.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.squareup.pollexor.Thumbor;

/**
 * Images and icons in text: gem labels with an inline icon, bitmaps from drawables and resources,
 * and Thumbor-sized images fetched through Fresco's pipeline.
 */
public final class ImageUtil {
  private ImageUtil() {
  }

  /** Receives the decoded bitmap of {@link #loadThumborImage} on the main thread. */
  public abstract static class StaticBitmapDataSubscriber extends BaseBitmapDataSubscriber {
  }

  /** The text, a space, then the icon (which must have bounds) drawn inline. */
  public static CharSequence makeGemSpan(String text, Drawable icon) {
    SpannableStringBuilder builder = new SpannableStringBuilder(text).append(' ');
    int start = builder.length();
    builder.append('$');
    builder.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), start, builder.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return builder;
  }

  /** The string in the given color. */
  public static CharSequence makeGemText(Context context, int stringRes, int colorRes) {
    SpannableString text = new SpannableString(context.getString(stringRes));
    text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0,
        text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return text;
  }

  /** The text with the drawable (which must have bounds) drawn inline at the given index. */
  public static CharSequence textWithDrawable(CharSequence text, Drawable drawable, int index) {
    SpannableStringBuilder builder = new SpannableStringBuilder(text).insert(index, "$ ");
    builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), index, index + 1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return builder;
  }

  /** The image URL as a Uri; null for an empty one. */
  public static Uri parseUri(String url) {
    return TextUtils.isEmpty(url) ? null : Uri.parse(url);
  }

  /**
   * A width x height transparent bitmap with the drawable drawn at iconWidth x iconHeight in its
   * center.
   */
  public static Bitmap drawableToBitmap(Context context, int drawableRes, int width, int height,
      int iconWidth, int iconHeight) {
    Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    int left = (width - iconWidth) / 2;
    int top = (height - iconHeight) / 2;
    drawable.setBounds(left, top, left + iconWidth, top + iconHeight);
    drawable.draw(new Canvas(bitmap));
    return bitmap;
  }

  /** The resource decoded at the largest power-of-two reduction that still covers the size. */
  public static Bitmap decodeSampledBitmap(Resources resources, int res, int width, int height) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeResource(resources, res, options);
    int sampleSize = 1;
    while (options.outWidth / (sampleSize * 2) >= width
        && options.outHeight / (sampleSize * 2) >= height) {
      sampleSize *= 2;
    }
    options.inSampleSize = sampleSize;
    options.inJustDecodeBounds = false;
    return BitmapFactory.decodeResource(resources, res, options);
  }

  /** Fetches the image resized by Thumbor to width x height and hands it to the subscriber. */
  public static void loadThumborImage(Thumbor thumbor, String url, int width, int height,
      BaseBitmapDataSubscriber subscriber) {
    String sized = thumbor.buildImage(url).resize(width, height).toUrl();
    Fresco.getImagePipeline()
        .fetchDecodedImage(ImageRequest.fromUri(sized), null)
        .subscribe(subscriber, UiThreadImmediateExecutorService.getInstance());
  }
}
