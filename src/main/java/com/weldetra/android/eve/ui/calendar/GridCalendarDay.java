/*
 * Inflates its cell layout into itself and keeps the cell square.
 */
package com.weldetra.android.eve.ui.calendar;

import android.content.Context;
import android.widget.FrameLayout;
import com.weldetra.android.eve.R;

/** One square day cell of the period calendar ({@link CalendarView}). */
public class GridCalendarDay extends FrameLayout {

  public GridCalendarDay(Context context) {
    super(context);
    inflate(context, R.layout.grid_calendar_day, this);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Passing the width spec as the height makes the cell as tall as its column is wide, whatever
    // height the parent offers.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }
}
