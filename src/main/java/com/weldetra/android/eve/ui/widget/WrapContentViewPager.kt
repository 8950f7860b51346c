/*
 * Sizes the pager to its tallest child: each child is measured with the given width and an
 * unspecified height. The largest height is then passed on as an exact spec, and the incoming
 * height spec is ignored.
 */
package com.weldetra.android.eve.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class WrapContentViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Holds a height in pixels. With no children it stays 0, so the pager is measured at 0 height.
    var newMeasureSpec: Int = 0

    (0 until childCount)
        .map { this.getChildAt(it) }
        .forEach { child ->
          child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0,
               View.MeasureSpec.UNSPECIFIED))
          if (child.measuredHeight > newMeasureSpec) newMeasureSpec = child.measuredHeight
        }

    super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(newMeasureSpec, View.MeasureSpec.EXACTLY))
  }
}
