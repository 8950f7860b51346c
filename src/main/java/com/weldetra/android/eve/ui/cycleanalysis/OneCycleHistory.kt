/*
 * Row for one cycle in a history list. It inflates its layout into itself once, and bind fills in
 * the date range, day count and pregnancy badge. bind then passes the cycle's numbers on to the
 * CycleThumbnail inside the layout, and it can be called again to refill the same row.
 */
package com.weldetra.android.eve.ui.cycleanalysis

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldetra.android.eve.R

class OneCycleHistory @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    inflate(context, R.layout.one_cycle_history, this)
  }


  fun bind(
    summary: CycleSummary,
    showLabel: Boolean
  ) {
    val start = summary.periodStart
    // cycleNumber is used as the length in days, so the range ends at the start plus length minus
    // one.
    val end = start.plusDays(summary.cycleNumber - 1)
    val sameYear = start.year == end.year
    val sameMonth = start.month == end.month
    // The start date shows its year only when the range crosses a year; the end date always
    // carries the year and repeats the month name only when the month differs.
    var dateText = start.formatPattern(
      if (sameYear)
        "MMM d"
      else
        "MMM d, yyyy"
    ) + " - "

    dateText += end.formatPattern(
      if (sameMonth)
        "d, yyyy"
      else
        "MMM d, yyyy"
    )

    if (summary.highlighted) {
      dateText += " (" + resources.getString(R.string.cycle_history_current) + ")"
    }

    val tvDate = findViewById<TextView>(R.id.range)
    tvDate.text = dateText

    var subText = resources.getQuantityString(
      R.plurals.days_item,
      summary.cycleNumber,
      summary.cycleNumber
    )
    // Highlighted rows get the predicted note in addition to the current note on the date line.
    if (summary.predicted || summary.highlighted) {
      subText += " (" + resources.getString(R.string.cycle_history_predicted) + ")"
    }

    if (summary.confirmed) {
      val subTitle = findViewById<TextView>(R.id.pregnant_badge)
      subTitle.visibility = View.VISIBLE
    } else {
      val subTitle = findViewById<TextView>(R.id.pregnant_badge)
      subTitle.visibility = View.GONE
    }

    val cycleThumbnail = findViewById<CycleThumbnail>(R.id.cycle_thumbnail)
    // Arguments are positional: cycleNumber is passed as the cycle length, cycleIndex as the first
    // day, and confirmed as the pregnant flag, which also hides the fertile and ovulation marks.
    cycleThumbnail.setCycleData(
      summary.cycleNumber,
      summary.cycleIndex,
      summary.periodEndDay,
      summary.ovulationDay,
      summary.fertileStartDay,
      summary.fertileEndDay,
      summary.ovulationDate.formatPattern("MMM d"),
      subText,
      showLabel,
      summary.confirmed
    )
  }
}
