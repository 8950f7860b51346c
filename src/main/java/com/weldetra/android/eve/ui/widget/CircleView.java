/*
 * Gives the gem shape base view a circular outline through createPath.
 */
package com.weldetra.android.eve.ui.widget;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Round gem shape: a circle filling the square.
 */
public class CircleView extends AbsGemShapeView {

  public CircleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public Path createPath(int halfSize) {
    Path circle = new Path();
    // Centre and radius all equal halfSize, so halfSize 50 gives a circle of diameter 100 touching
    // every side of a 100 x 100 square.
    circle.addCircle(halfSize, halfSize, halfSize, Path.Direction.CW);
    return circle;
  }
}
