package com.weldetra.android.prime.community.ui.customizeview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A placeholder picture: a text (a group's short name) centred on a filled rectangle, square or
 * with round corners.
 */
public class TextDrawable extends Drawable {
  private final String text;
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float radius;

  private TextDrawable(Builder builder) {
    text = builder.text == null ? "" : builder.text;
    textPaint.setColor(builder.textColor);
    textPaint.setTextAlign(Paint.Align.CENTER);
    shapePaint.setColor(builder.color);
    radius = builder.radius;
  }

  public static Builder builder(String text, int textColor) {
    return new Builder(text, textColor);
  }

  @Override public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    canvas.drawRoundRect(new RectF(bounds), radius, radius, shapePaint);
    textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
    float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
    canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
  }

  @Override public void setAlpha(int alpha) {
    textPaint.setAlpha(alpha);
    shapePaint.setAlpha(alpha);
  }

  @Override public void setColorFilter(ColorFilter colorFilter) {
    textPaint.setColorFilter(colorFilter);
    shapePaint.setColorFilter(colorFilter);
  }

  @Override public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  public static class Builder {
    private final String text;
    private final int textColor;
    private int color;
    private float radius;

    Builder(String text, int textColor) {
      this.text = text;
      this.textColor = textColor;
    }

    /** The fill colour of the shape. */
    public Builder color(int color) {
      this.color = color;
      return this;
    }

    /** A rectangle with square corners. */
    public Builder defaultShape() {
      radius = 0;
      return this;
    }

    /** A rectangle whose corners are rounded by radius pixels. */
    public Builder roundRect(int radius) {
      this.radius = radius;
      return this;
    }

    public TextDrawable build() {
      return new TextDrawable(this);
    }
  }
}
