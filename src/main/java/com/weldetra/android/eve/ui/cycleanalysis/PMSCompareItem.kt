/*
 * Shows one symptom row with two counts side by side, each as "N x" text and a CountBar value. The
 * layout is inflated into this view at construction, so bind finds its children by id.
 */
package com.weldetra.android.eve.ui.cycleanalysis

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldetra.android.eve.R
import com.weldetra.android.eve.ui.log.DailyLogItem

class PMSCompareItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    inflate(context, R.layout.cycle_analysis_pms_compare_item, this)
  }

  fun bind(symptom: DailyLogItem, yourCount: Float, glowCount: Float) {
    val (name, iconRes) = symptom.title to symptom.iconRes
    findViewById<ImageView>(R.id.view_icon).setImageDrawable(resources.getDrawable(iconRes, null))
    findViewById<TextView>(R.id.view_name).text = name
    findViewById<TextView>(R.id.view_your_count).text = "${formatCount(yourCount)} x"
    findViewById<CountBar>(R.id.view_your_count_bar).count = yourCount
    findViewById<TextView>(R.id.view_glow_count).text = "${formatCount(glowCount)} x"
    findViewById<CountBar>(R.id.view_glow_count_bar).count = glowCount
  }

  /**
   * Keeps one decimal only when it is nonzero: 2.46 formats as "2.5" and is kept, while 2.96
   * rounds to "3.0" and returns "3".
   */
  fun formatCount(count: Float): String {
    val parts = "%.1f".format(count).split(".")
    return if (parts.last() == "0") parts.first() else "%.1f".format(count)
  }
}
