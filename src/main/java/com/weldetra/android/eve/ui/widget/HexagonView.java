/*
 * Hexagon shape for ShapeView. buildPath traces six corners for a given size and rounds them
 * through a corner path effect set on the paint.
 */
package com.weldetra.android.eve.ui.widget;

import android.content.Context;
import android.graphics.CornerPathEffect;
import android.graphics.Path;
import android.util.AttributeSet;

import com.weldetra.android.eve.ui.htextview.util.DisplayUtils;

public class HexagonView extends ShapeView {

  private final CornerPathEffect cornerEffect;

  public HexagonView(Context context) {
    this(context, null);
  }

  public HexagonView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HexagonView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Corner radius of 9 dp, converted to pixels once per view.
    cornerEffect = new CornerPathEffect(DisplayUtils.dpToPx(context, 9.0F));
  }

  /**
   * The hexagon spans x from 0.1·size to 1.9·size and y from 0 to 2·size, with a point at the top.
   * Example: size 50 gives (50,0), (95,25), (95,75), (50,100), (5,75), (5,25).
   */
  @Override protected Path buildPath(int size) {
    path = new Path();
    path.moveTo(size, 0);
    path.lineTo((float) (size * 1.9), (float) (size * 0.5));
    path.lineTo((float) (size * 1.9), (float)(size * 1.5));
    path.lineTo(size, size * 2);
    path.lineTo((float) (size * 0.1), (float) (size * 1.5));
    path.lineTo((float) (size * 0.1), (float) (size * 0.5));
    path.close();
    // The effect is set on the shared paint again on every build.
    paint.setPathEffect(cornerEffect);
    return path;
  }
}
