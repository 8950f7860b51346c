/*
 * Draws a subclass's outline in a square as large as the shorter side of the view, placed at its
 * top-left corner. onDraw asks buildPath for the outline only when that square changes size, and
 * caches it in path. The setters change only colours or style and call invalidate, so the next
 * draw applies them.
 */
package com.weldetra.android.eve.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that draws one closed outline, either filled with a diagonal gradient or as a coloured
 * border. Subclasses give the outline through buildPath, for a square of twice the size passed.
 */
public abstract class ShapeView extends View {

  protected Path path;
  protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean fill = true;
  private int startColor = Color.WHITE;
  private int endColor = Color.WHITE;
  private int borderColor = Color.WHITE;
  /**
   * -1 matches no real size, so the first draw always builds the outline.
   */
  private int builtSize = -1;

  public ShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Two density-independent pixels, e.g. 5.0 px at density 2.5; the width matters only in stroke
    // mode.
    paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
  }

  /** Returns the outline for a square of side 2 * size. */
  protected abstract Path buildPath(int size);

  public void setFillMode() {
    fill = true;
    invalidate();
  }

  public void setStrokeMode() {
    fill = false;
    invalidate();
  }

  public void setGradientColors(int startColor, int endColor) {
    this.startColor = startColor;
    this.endColor = endColor;
    invalidate();
  }

  public void setStrokeBorderLineColor(int color) {
    borderColor = color;
    invalidate();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // A 300 x 200 view gives size 100, so the outline spans 200 x 200 from the top-left corner.
    int size = Math.min(getWidth(), getHeight()) / 2;
    if (path == null || size != builtSize) {
      builtSize = size;
      path = buildPath(size);
    }
    if (fill) {
      paint.setStyle(Paint.Style.FILL);
      paint.setShader(new LinearGradient(0, 0, size * 2, size * 2, startColor, endColor,
          Shader.TileMode.CLAMP));
    } else {
      paint.setStyle(Paint.Style.STROKE);
      // Clears the gradient left over from fill mode, because a shader set on the paint would be
      // drawn instead of the border colour.
      paint.setShader(null);
      paint.setColor(borderColor);
    }
    canvas.drawPath(path, paint);
  }
}
