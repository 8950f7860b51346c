/*
 * Draws a filled shape with centred bold text. The Builder collects the text, fill colour, text
 * colour and corner radius. The private constructor picks a rounded or a plain rectangle from the
 * radius. draw paints the shape, then sizes the text to the bounds and draws it in the middle.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

/**
 * A placeholder drawable: a filled rectangle (plain or with round corners) with a short text
 * centred on it, as the group placeholders build it.
 */
public class TextDrawable extends ShapeDrawable {

  private final String text;
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private TextDrawable(Builder builder) {
    // RoundRectShape takes eight outer radii, an x and a y for each corner, so every value gets
    // the same radius; the null inset and inner radii give a solid shape.
    super(builder.radius > 0 ? new RoundRectShape(radii(builder.radius), null, null) : new RectShape());
    this.text = builder.text == null ? "" : builder.text;
    getPaint().setColor(builder.fillColor);
    textPaint.setColor(builder.textColor);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setFakeBoldText(true);
  }

  private static float[] radii(int radius) {
    float[] radii = new float[8];
    java.util.Arrays.fill(radii, radius);
    return radii;
  }

  public static Builder builder(String text, int fillColor) {
    return new Builder(text, fillColor);
  }

  @Override public void draw(Canvas canvas) {
    super.draw(canvas);
    Rect r = getBounds();
    // Text size follows the smaller side: bounds of 100 by 60 give a size of 30.
    textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
    // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down and
    // centres the glyphs vertically.
    float y = r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
    canvas.drawText(text, r.centerX(), y, textPaint);
  }

  public static class Builder {
    private final String text;
    private final int fillColor;
    private int textColor;
    private int radius;

    Builder(String text, int fillColor) {
      this.text = text;
      this.fillColor = fillColor;
      // The text colour starts equal to the fill colour; color() gives it another.
      this.textColor = fillColor;
    }

    public Builder color(int color) {
      this.textColor = color;
      return this;
    }

    public Builder defaultShape() {
      this.radius = 0;
      return this;
    }

    public Builder roundRect(int radius) {
      this.radius = radius;
      return this;
    }

    public TextDrawable build() {
      return new TextDrawable(this);
    }
  }
}
