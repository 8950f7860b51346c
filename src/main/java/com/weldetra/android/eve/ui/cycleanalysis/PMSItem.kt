/*
 * Shows one ranked symptom row with an icon, a name, a HollowOutRank given the rank as text, and
 * the count as "N x" text plus a CountBar value. bind fills children of the layout inflated at
 * construction.
 */
package com.weldetra.android.eve.ui.cycleanalysis

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldetra.android.eve.R
import com.weldetra.android.eve.ui.log.DailyLogItem

class PMSItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    inflate(context, R.layout.cycle_analysis_pms_item, this)
  }

  fun bind(symptom: DailyLogItem, rank: Int, count: Float) {
    val (name, iconRes) = symptom.title to symptom.iconRes
    findViewById<ImageView>(R.id.view_icon).setImageDrawable(resources.getDrawable(iconRes, null))
    findViewById<TextView>(R.id.view_name).text = name
    findViewById<HollowOutRank>(R.id.view_rank).setRank("$rank")
    findViewById<TextView>(R.id.view_count).text = "${formatCount(count)} x"
    findViewById<CountBar>(R.id.view_count_bar).count = count
  }

  /**
   * Rounds to one decimal and drops a ".0" ending, so 4.0 shows as "4" and 1.72 as "1.7".
   */
  fun formatCount(count: Float): String {
    val parts = "%.1f".format(count).split(".")
    return if (parts.last() == "0") parts.first() else "%.1f".format(count)
  }
}
