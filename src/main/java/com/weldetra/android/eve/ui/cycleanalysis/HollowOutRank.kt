/*
 * Draws a white disc with the rank text punched out of it, so whatever lies behind the view shows
 * through the characters. The text paint uses CLEAR transfer mode, which can erase the disc's
 * pixels only on the software layer set in init. setRank stores the text and schedules a redraw
 * without a relayout, since the view's size does not depend on the text.
 */
package com.weldetra.android.eve.ui.cycleanalysis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

class HollowOutRank @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private val fillPaint = Paint().apply {
    color = Color.WHITE
    isAntiAlias = true
    style = Paint.Style.FILL
  }

  private val textPaint = Paint().apply {
    textAlign = Paint.Align.CENTER
    isAntiAlias = true
    textSize = 14 * resources.displayMetrics.scaledDensity
    typeface = Typeface.create("sans-serif", Typeface.NORMAL)
    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
  }

  private var rank: String = "0"

  init {
    // software layer so the CLEAR text cuts through the circle
    setLayerType(LAYER_TYPE_SOFTWARE, null)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val availableWidth = width - paddingLeft - paddingRight.toFloat()
    val availableHeight = height - paddingTop - paddingBottom.toFloat()

    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())

    val centerX = availableWidth / 2
    val centerY = availableHeight / 2
    // The largest circle that fits the padded area, centered in it.
    val radius = minOf(centerX, centerY)
    canvas.drawCircle(centerX, centerY, radius, fillPaint)

    // Half of ascent plus descent; subtracting it centers the glyphs vertically, e.g. ascent -10
    // and descent 3 put the baseline 3.5 below center.
    val descent = (textPaint.fontMetrics.descent + textPaint.fontMetrics.ascent) / 2
    canvas.drawText(rank, 0, rank.length, centerX, centerY - descent, textPaint)
  }

  fun setRank(rank: String) {
    this.rank = rank
    postInvalidate()
  }
}
