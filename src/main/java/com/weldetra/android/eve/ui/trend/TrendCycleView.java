/*
 * Draws one circle per cycle day across the padded width. setCycle stores the length and the set
 * of logged days and calls invalidate. onDraw then paints each circle with the logged or the empty
 * colour.
 */
package com.weldetra.android.eve.ui.trend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.weldetra.android.eve.R;

import java.util.Collections;
import java.util.Set;

/**
 * One cycle of a trend: a row of dots, one a cycle day, filled on the days the item was logged.
 */
public class TrendCycleView extends View {
  private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint loggedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int cycleLength;
  private Set<Integer> loggedDays = Collections.emptySet();

  public TrendCycleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    emptyPaint.setColor(ContextCompat.getColor(context, R.color.trend_day_empty));
    loggedPaint.setColor(ContextCompat.getColor(context, R.color.trend_day_logged));
  }

  /** loggedDays are 0-based days since the cycle's first day. */
  public void setCycle(int cycleLength, Set<Integer> loggedDays) {
    this.cycleLength = cycleLength;
    this.loggedDays = loggedDays;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // A zero or negative length draws nothing, which also avoids dividing by zero below.
    if (cycleLength <= 0) {
      return;
    }
    // Example: 300 px of content and a 30-day cycle give a step of 10. With height 40, the radius
    // is min(10, 40) / 2 × 0.8 = 4, and day 0 is centred at paddingLeft + 5.
    float step = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / cycleLength;
    float radius = Math.min(step, getHeight()) / 2f * 0.8f;
    float y = getHeight() / 2f;
    for (int day = 0; day < cycleLength; day++) {
      float x = getPaddingLeft() + step * day + step / 2f;
      canvas.drawCircle(x, y, radius, loggedDays.contains(day) ? loggedPaint : emptyPaint);
    }
  }
}
