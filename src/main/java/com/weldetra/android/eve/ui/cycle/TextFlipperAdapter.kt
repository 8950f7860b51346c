/*
 * Adapter that gives one TextView per string, sizes all texts by whether any is long, and after
 * each new set of texts resizes the parent once to fit.
 */
package com.weldetra.android.eve.ui.cycle

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.weldetra.android.eve.R

class TextFlipperAdapter(val inflater: LayoutInflater,
    var maxHeight: Int) : BaseAdapter() {

  private var texts = arrayOf<String>()
  private var textSize = 28F
  private var needsMeasure = false


  override fun getView(position: Int, convertView: View?,
      parent: ViewGroup?): View {
    val view = convertView
               ?: inflater.inflate(R.layout.circle_big_text, parent, false)
    (view as? TextView)?.let {
      it.text = texts[position]
      it.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

      // Measures at the parent's exact width and at most maxHeight, then gives the parent that
      // height; while the parent width is still 0 the flag stays set and a later call retries.
      if (needsMeasure && parent != null && parent.measuredWidth > 0) {
        needsMeasure = false
        val lp = parent.layoutParams
        it.measure(
            View.MeasureSpec.makeMeasureSpec(parent.measuredWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))
        lp.height = it.measuredHeight
        parent.layoutParams = lp
      }
    }
    return view
  }

  fun setTexts(newTexts: Array<String>) {
    needsMeasure = true
    texts = newTexts
    // Any string over eight characters switches every text to 18sp, otherwise 28sp; both paths
    // notify the data change.
    val hasTooLong = newTexts.any { it.length > 8 }
    if (hasTooLong) {
      setTextSize(18F)
    } else {
      textSize = 28F
      notifyDataSetChanged()
    }
  }

  fun setTextSize(size: Float) {
    this.textSize = size
    notifyDataSetChanged()
  }

  override fun getItem(position: Int): Any = texts[position]

  override fun getItemId(position: Int): Long = position.toLong()

  override fun getCount(): Int = texts.size
}
