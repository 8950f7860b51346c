/*
 * Crops, rounds, borders and blurs bitmaps as Picasso transformations, and offers load shortcuts.
 * toCircle and toRoundedCorners draw into a new ARGB_8888 bitmap and recycle the input, so callers
 * must not use the source afterwards. The Transformation classes wrap these, add a bordered circle
 * on top of toCircle, or blur with RenderScript. Their key() strings identify the output in
 * Picasso's cache. The three load methods share one shape: a fit().centerCrop() request, an
 * optional transformation, and loading into the ImageView.
 */
package com.weldetra.android.trion.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/**
 * Helper methods for use with Picasso
 */
public class ImageHelper {

  /**
   * Crops the largest central square of the bitmap and draws it clipped to a rounded shape.
   */
  public static Bitmap toCircle(Bitmap bitmap) {

    int width = bitmap.getWidth();
    int height = bitmap.getHeight();

    float left, top, right, bottom;
    float clip = 0;

    // The crop is the shorter side centred on the longer one. A 100x160 bitmap gives clip 30 and
    // source rect (0,30)-(100,130). A 160x100 bitmap gives (30,0)-(130,100).
    if (width < height) {
      clip = (height - width) / 2.0F;
      left = 0;
      top = clip;
      right = width;
      bottom = top + width;
    } else {
      clip = (width - height) / 2.0F;
      left = clip;
      right = width - clip;
      top = 0;
      bottom = height;
    }

    // The output keeps the input's full width and height, and the square crop is drawn into that
    // whole rectangle.
    Bitmap output = Bitmap.createBitmap(width,
        height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);

    final int color = 0xff424242;
    final Paint paint = new Paint();
    final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
    final Rect dst = new Rect(0, 0, width, height);
    final RectF rectF = new RectF(new Rect(0, 0, width, height));

    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);

    canvas.drawARGB(0, 0, 0, 0);
    paint.setColor(color);
    // Corner radii equal to the full width and height exceed half of each side, so the rounded
    // rectangle becomes an ellipse filling the bitmap. Its opaque pixels serve as the mask.
    canvas.drawRoundRect(rectF, width, height, paint);

    // SRC_IN keeps source pixels only where the mask already has alpha. The image shows inside the
    // ellipse and stays transparent outside it.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, src, dst, paint);

    if (output != bitmap) {
      bitmap.recycle();
    }

    return output;
  }


  public static Bitmap toRoundedCorners(Bitmap bitmap, int radius) {
    Paint mPaint = new Paint();
    mPaint.setAntiAlias(true);

    // CLAMP shaders paint the bitmap at its own size starting from the origin. Filling a rectangle
    // the size of the bitmap shows the whole image with only the corners cut at the given radius.
    BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    mPaint.setShader(bitmapShader);

    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
        Bitmap.Config.ARGB_8888);
    Canvas mCanvas = new Canvas(output);

    RectF rectF = new RectF(0, 0, bitmap.getWidth() + 0, bitmap.getHeight() + 0);
    mCanvas.drawRoundRect(rectF, radius, radius, mPaint);

    if (bitmap != output) {
      bitmap.recycle();
    }

    return output;
  }

  public static void loadResource(Context c, int resource, Transformation transformation,
      ImageView view) {
    RequestCreator request = Picasso.with(c).load(resource).fit().centerCrop();
    if (transformation != null) {
      request = request.transform(transformation);
    }

    request.into(view);
  }

  public static void loadImageUrl(Context c, String url, Transformation transformation,
      ImageView view) {
    RequestCreator request = Picasso.with(c).load(url).fit().centerCrop();
    if (transformation != null) {
      request = request.transform(transformation);
    }

    request.into(view);
  }

  public static void loadImageWithPlaceholder(Context c, String url, Drawable placeholder,
      Transformation transformation,
      ImageView view) {
    RequestCreator request = Picasso.with(c).load(url).placeholder(placeholder).fit().centerCrop();
    if (transformation != null) {
      request = request.transform(transformation);
    }

    request.into(view);
  }

  public static class RoundTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
      return toCircle(source);
    }

    @Override
    public String key() {
      // The key is fixed because the output depends only on the source, so all instances share
      // cache entries.
      return "round()";
    }
  }

  public static class RoundTransformationWithRadius implements Transformation {

    public final int radius;

    public RoundTransformationWithRadius(int radius) {
      this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
      return toRoundedCorners(source, radius);
    }

    @Override
    public String key() {
      // The radius is part of the key, so Picasso caches each radius separately.
      return "round(radius=" + radius + ")";
    }
  }

  public static class RoundWhiteBorderTransformation implements Transformation {

    public int borderWidth = 4;
    public int borderColor = 0xffffffff;

    public RoundWhiteBorderTransformation(int borderWidth, int borderColor) {
      this.borderWidth = borderWidth;
      this.borderColor = borderColor;
    }

    /**
     * First a full disc is painted in borderColor, then the circular image is drawn inset by
     * borderWidth on every side, leaving a ring. A 100x100 image with border 4 draws into
     * (4,4)-(96,96).
     */
    @Override
    public Bitmap transform(Bitmap source) {
      Bitmap bitmap = toCircle(source);
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();

      // The config comes from toCircle's ARGB_8888 output, so the transparent area outside the
      // circle survives.
      Bitmap output = Bitmap.createBitmap(width, height,
          bitmap.getConfig());

      final Canvas canvas = new Canvas(output);
      final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setFilterBitmap(true);
      paint.setColor(borderColor);

      final RectF outerRectF = new RectF(0, 0, width, height);
      canvas.drawArc(outerRectF, 0, 360, true, paint);

      final Rect srcRect = new Rect(0, 0, width, height);
      final RectF dstRectF = new RectF(borderWidth, borderWidth, width - borderWidth, height -
          borderWidth);
      canvas.drawBitmap(bitmap, srcRect, dstRectF, paint);

      if (bitmap != output) {
        bitmap.recycle();
      }

      return output;
    }

    @Override
    public String key() {
      return "roundWhiteBorder()";
    }
  }

  /**
   * Gaussian blur with RenderScript, at the radius the app's other blurred images use; where
   * RenderScript cannot run, the image is returned as it is.
   */
  public static class BlurTransformation implements Transformation {
    public final Context context;

    public BlurTransformation(Context context) {
      this.context = context;
    }

    @Override
    public Bitmap transform(Bitmap source) {
      Bitmap blurred;
      try {
        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, source);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);
        // ScriptIntrinsicBlur accepts radii above 0 up to 25.
        script.setRadius(24f);
        script.forEach(output);
        blurred = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        output.copyTo(blurred);
        rs.destroy();
      } catch (RuntimeException e) {
        // On failure the source itself is returned without being recycled, since Picasso still
        // holds and uses that same bitmap.
        return source;
      }
      // The source is recycled only after the blurred copy exists and is about to be returned.
      source.recycle();
      return blurred;
    }

    @Override
    public String key() {
      return "blur()";
    }
  }
}
