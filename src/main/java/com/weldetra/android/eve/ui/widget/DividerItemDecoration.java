/*
 * Draws a 2-pixel horizontal line, in the color given to the constructor, at the bottom edge of
 * each visible RecyclerView child except the last, across the full width of the list.
 */
package com.weldetra.android.eve.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

  public final Paint paint = new Paint();

  public DividerItemDecoration(int color) {
    paint.setColor(color);
    paint.setStrokeWidth(2);
    paint.setStyle( Paint.Style.STROKE );
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDraw(c, parent, state);

    int childCount = parent.getChildCount();
    // The bound childCount-1 skips the last visible child, so a list showing 0 or 1 items gets no
    // line. Lines are drawn in onDraw, which runs before the children are drawn, so they sit
    // beneath item content.
    for (int i=0; i < childCount-1; i++) {
      View view = parent.getChildAt(i);
      float y = view.getBottom();

      // draw line here
      c.drawLine(0, y, parent.getWidth(), y, paint);
    }
  }
}
