/*
 * Fills the view with white diagonal lines spaced 15 px apart. Each line runs at 45° from the
 * bottom edge up to the top edge.
 */
package com.weldetra.android.eve.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DashBg @JvmOverloads constructor(context: Context, attrs:AttributeSet? = null, defStyle:Int=0)
  : View(context, attrs, defStyle) {
  val paint: Paint= Paint()
  init {
    paint.apply {
      isAntiAlias=true
      style=  Paint.Style.FILL_AND_STROKE
      strokeWidth=  2.0f
      color=  Color.WHITE
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Starting at −height lets lines that begin left of the view still cross its lower-left
    // corner. For example, with height 100, the line at x = −90 ends at (10, 0).
    for (x in (-height until width) step 15)
      canvas.drawLine(x.toFloat(), height.toFloat(),height + x.toFloat(), 0f, paint)
  }
}
