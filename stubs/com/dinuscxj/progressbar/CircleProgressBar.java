/*
 * Stand-in for com.dinuscxj:circleprogressbar's CircleProgressBar, which is not served: a view that
 * keeps its progress and max and draws the progress as an arc. Only the members that the app calls.
 */
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF bounds = new RectF();
  private int max = 100;
  private int progress;

  public CircleProgressBar(Context context) {
    this(context, null);
  }

  public CircleProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setStyle(Paint.Style.STROKE);
    // The stroke width is fixed at 4dp and attrs go only to View, whereas the library reads its
    // own styled attributes from them.
    paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
  }

  public int getMax() {
    return max;
  }

  public void setMax(int max) {
    this.max = max;
    invalidate();
  }

  public int getProgress() {
    return progress;
  }

  public void setProgress(int progress) {
    this.progress = progress;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float inset = paint.getStrokeWidth() / 2;
    bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
    canvas.drawArc(bounds, -90, 360f * progress / max, false, paint);
  }
}
