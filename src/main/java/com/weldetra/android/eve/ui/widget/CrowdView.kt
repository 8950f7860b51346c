/*
 * Fills the row of icons inflated from layout_metadata_in_crowd and colors a given count of them
 * to show a ratio such as 4 of 5.
 */
package com.weldetra.android.eve.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.weldetra.android.eve.R

/**
 * 人气比例，如：4/5
 */

class CrowdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
  init {
    LayoutInflater.from(context).inflate(R.layout.layout_metadata_in_crowd, this, true)
  }

  /**
   * The first filled children get the pink drawable and the rest grey, so 0 greys them all. Every
   * child is cast to ImageView.
   */
  fun setRatio(filled: Int) {
    val root = this
    val childCount = root.childCount
    for (i in 0 until childCount) {
      val child = root.getChildAt(i) as ImageView
      if (i < filled) {
        child.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_woman_pink))
      } else {
        child.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_woman_grey))
      }
    }
  }
}
