/*
 * Helpers for images and styled text. They draw a drawable into a bitmap, decode resources at a
 * reduced sample size, and fetch server-resized images through the Fresco pipeline. Others build
 * spannable strings with icons or colours. BlurProcessor blurs a decoded bitmap in place with two
 * one-dimensional box-blur passes.
 */
package com.weldetra.android.eve.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.squareup.pollexor.Thumbor;

/**
 * Bitmap, image-request and icon-in-text helpers shared by the screens.
 */
public class ImageUtil {
  /** Blur radius, in pixels, of the BlurProcessor. */
  public static final int BLUR_RADIUS = 8;

  /**
   * Draws the drawable resource, iconWidth x iconHeight, in the middle of a transparent bitmap of
   * width x height.
   */
  public static Bitmap drawableToBitmap(Context context, int resId, int width, int height,
      int iconWidth, int iconHeight) {
    // The bitmap is created first, so a missing drawable still yields a fully transparent bitmap
    // of the requested size.
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Drawable drawable = ContextCompat.getDrawable(context, resId);
    if (drawable != null) {
      // Centring: a 100 x 60 bitmap with a 40 x 40 icon gives left 30 and top 10. An icon larger
      // than the bitmap gets negative offsets and is clipped at the edges.
      int left = (width - iconWidth) / 2;
      int top = (height - iconHeight) / 2;
      drawable.setBounds(left, top, left + iconWidth, top + iconHeight);
      drawable.draw(new Canvas(bitmap));
    }
    return bitmap;
  }

  /** The URI of an image URL; an empty URL gives Uri.EMPTY, so a view shows its placeholder. */
  public static Uri parseUri(String url) {
    return TextUtils.isEmpty(url) ? Uri.EMPTY : Uri.parse(url);
  }

  /** Decodes a resource, sampled down by powers of two while it stays at least the asked size. */
  public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // The first pass reads only the image size into outWidth and outHeight, without allocating
    // pixels.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeResource(res, resId, options);
    int sampleSize = 1;
    // Doubles the sample while the next halving still meets both sizes. For example, a 4000 x 3000
    // image asked at 1000 x 700 stops at 4, giving 1000 x 750.
    while (options.outWidth / (sampleSize * 2) >= reqWidth
        && options.outHeight / (sampleSize * 2) >= reqHeight) {
      sampleSize *= 2;
    }
    options.inSampleSize = sampleSize;
    options.inJustDecodeBounds = false;
    return BitmapFactory.decodeResource(res, resId, options);
  }

  /**
   * Loads the image through the image server, resized to width x height, and hands the decoded
   * bitmap to the subscriber on the main thread.
   */
  public static void loadThumborImage(Thumbor thumbor, String url, int width, int height,
      StaticBitmapDataSubscriber subscriber) {
    String resized = thumbor.buildImage(url).resize(width, height).toUrl();
    DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
        .fetchDecodedImage(ImageRequest.fromUri(resized), null);
    // Callbacks run on the main thread, so the subscriber may touch views directly.
    dataSource.subscribe(subscriber, UiThreadImmediateExecutorService.getInstance());
  }

  /** The text with the icon in place of its last character (a space is added when there is none). */
  public static CharSequence makeGemSpan(CharSequence text, Drawable icon) {
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    // Ensures a trailing space for the icon. "Gems" becomes "Gems " with the icon over index 4,
    // while "Gems " keeps its length and its space is covered. Empty text becomes a lone icon.
    if (builder.length() == 0 || builder.charAt(builder.length() - 1) != ' ') {
      builder.append(' ');
    }
    // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the image.
    builder.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), builder.length() - 1,
        builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return builder;
  }

  /** The string resource in the colour resource. */
  public static CharSequence makeGemText(Context context, int stringRes, int colorRes) {
    SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(stringRes));
    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0,
        builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return builder;
  }

  /** The string resource formatted with the argument, in the colour given. */
  public static CharSequence makeGemFormattedText(Context context, int stringRes, int color,
      String arg) {
    SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(stringRes, arg));
    builder.setSpan(new ForegroundColorSpan(color), 0, builder.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return builder;
  }

  /** The text with the drawable put in at index (followed by a space). */
  public static CharSequence textWithDrawable(String text, Drawable drawable, int index) {
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    // Two spaces go in: the icon covers the first and the second stays as a gap, so "ab" at index
    // 1 becomes "a", icon, space, "b". The index must lie between 0 and the text length.
    builder.insert(index, "  ");
    builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), index, index + 1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return builder;
  }

  /** A bitmap subscriber for one image load; the callers say what to do with it or its failure. */
  public abstract static class StaticBitmapDataSubscriber extends BaseBitmapDataSubscriber {
  }

  /** Blurs a decoded image (a box blur of BLUR_RADIUS, run across then down). */
  public static class BlurProcessor extends BasePostprocessor {
    public final Context context;

    public BlurProcessor(Context context) {
      this.context = context;
    }

    @Override public void process(Bitmap bitmap) {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int[] pixels = new int[width * height];
      bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
      // Horizontal pass: each of the height rows is a line of width pixels, one index apart,
      // starting at row * width.
      blur(pixels, width, height, 1, width);
      // Vertical pass over the already-blurred rows: each of the width columns is a line of height
      // pixels, width apart, starting at its x. Together the two passes give a square box blur.
      blur(pixels, height, width, width, 1);
      bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** Averages each line of length count (steps apart) over BLUR_RADIUS on each side. */
    private static void blur(int[] pixels, int count, int lines, int step, int lineStep) {
      // Reused for every line. It holds the line's original values, so averages never read pixels
      // this pass has already written.
      int[] line = new int[count];
      for (int l = 0; l < lines; l++) {
        for (int i = 0; i < count; i++) {
          line[i] = pixels[l * lineStep + i * step];
        }
        for (int i = 0; i < count; i++) {
          int a = 0, r = 0, g = 0, b = 0, n = 0;
          // The window is clipped at the ends: pixel 0 averages pixels 0 to 8 (9 values), while a
          // middle pixel averages 17.
          for (int j = Math.max(0, i - BLUR_RADIUS); j <= Math.min(count - 1, i + BLUR_RADIUS); j++) {
            // Alpha uses an unsigned shift, so an opaque pixel counts as 255 rather than as a
            // negative number.
            a += line[j] >>> 24;
            r += (line[j] >> 16) & 0xff;
            g += (line[j] >> 8) & 0xff;
            b += line[j] & 0xff;
            n++;
          }
          // Each channel average is truncated by integer division and stays within 0 to 255, so
          // the channels reassemble without spilling into each other.
          pixels[l * lineStep + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
        }
      }
    }
  }
}
