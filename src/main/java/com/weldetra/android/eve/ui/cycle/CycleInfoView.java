/*
 * Inflates a two-line layout into itself and fills it from a CycleInfoViewData. The first line
 * shows the begin and end dates, and the second shows the cycle length in days and the end date of
 * the next period. The data class only carries the three dates, and setData formats each of them
 * as month and day.
 */
package com.weldetra.android.eve.ui.cycle;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetra.android.eve.R;
import com.weldetra.android.trion.data.SimpleDate;

/**
 * One predicted cycle on the forecast page: its dates, its length and when its period ends.
 */
public class CycleInfoView extends LinearLayout {
  private final TextView datesText;
  private final TextView detailText;

  public CycleInfoView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    inflate(context, R.layout.cycle_info_view, this);
    datesText = findViewById(R.id.cycle_info_dates);
    detailText = findViewById(R.id.cycle_info_detail);
  }

  public void setData(CycleInfoViewData data) {
    datesText.setText(getContext().getString(R.string.cycle_info_dates,
        data.cycleBegin.formatPattern("MMM d"), data.cycleEnd.formatPattern("MMM d")));
    // Adds one so both end days count: if daysSince gives 27 for Mar 1 to Mar 28, the line shows
    // 28 days.
    detailText.setText(getContext().getString(R.string.cycle_info_detail,
        data.cycleEnd.daysSince(data.cycleBegin) + 1, data.nextPeriodEnd.formatPattern("MMM d")));
  }

  public static class CycleInfoViewData {
    public final SimpleDate cycleBegin;
    public final SimpleDate cycleEnd;
    public final SimpleDate nextPeriodEnd;

    public CycleInfoViewData(SimpleDate cycleBegin, SimpleDate cycleEnd, SimpleDate nextPeriodEnd) {
      this.cycleBegin = cycleBegin;
      this.cycleEnd = cycleEnd;
      this.nextPeriodEnd = nextPeriodEnd;
    }
  }
}
