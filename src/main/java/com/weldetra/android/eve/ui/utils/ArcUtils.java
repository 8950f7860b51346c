/*
 * One static helper that turns a centre and radius into the bounding square that Canvas.drawArc
 * needs.
 */
package com.weldetra.android.eve.ui.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Arc drawing around a centre point.
 */
public class ArcUtils {

  /**
   * Draws the arc of the circle of the given centre and radius, from startAngle (degrees, 0 at
   * three o'clock, clockwise) over sweepAngle degrees.
   */
  public static void drawArc(Canvas canvas, PointF center, float radius, float startAngle,
      float sweepAngle, Paint paint) {
    RectF oval = new RectF(center.x - radius, center.y - radius, center.x + radius,
        center.y + radius);
    // useCenter is false, so only the curve is drawn, with no lines to the centre.
    canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
  }
}
