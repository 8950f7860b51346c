/*
 * Shows one symptom with its rank and count as plain text and no bar, filling views of the layout
 * inflated at construction.
 */
package com.weldetra.android.eve.ui.cycleanalysis

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldetra.android.eve.R
import com.weldetra.android.eve.ui.log.DailyLogItem

class PMSTopItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    inflate(context, R.layout.cycle_analysis_pms_top_item, this)
  }

  /**
   * The rank goes straight into a TextView, unlike the ranked row's HollowOutRank, and the count
   * gets the same "N x" form.
   */
  fun bind(symptom: DailyLogItem, rank: Int, count: Float) {
    val (iconRes, name) = symptom.iconRes to symptom.title
    findViewById<ImageView>(R.id.view_icon).setImageDrawable(resources.getDrawable(iconRes, null))
    findViewById<TextView>(R.id.view_rank).text = "$rank"
    findViewById<TextView>(R.id.view_count).text = "${formatCount(count)} x"
    findViewById<TextView>(R.id.view_name).text = name
  }

  /**
   * Drops the ".0" left by one-decimal rounding, so 7.04 gives "7".
   */
  fun formatCount(count: Float): String {
    val parts = "%.1f".format(count).split(".")
    return if (parts.last() == "0") parts.first() else "%.1f".format(count)
  }
}
