/*
 * Draws five circles across the view: those at indices below rating are filled and the rest are
 * outlined. Setting rating redraws the view at once.
 */
package com.weldetra.android.eve.ui.gems

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of five marks, as many of them filled as the rating (0 to 5).
 */
class VectorRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

  /**
   * The value is not clamped: below 0 every mark is outlined, and above 5 every mark is filled.
   */
  var rating: Int = 0
    set(value) {
      field = value
      invalidate()
    }

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.WHITE
    strokeWidth = resources.displayMetrics.density
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val radius = height / 2f
    for (i in 0 until MAX_RATING) {
      paint.style = if (i < rating) Paint.Style.FILL else Paint.Style.STROKE
      // With a height of 40 px the radius is 20, so the centres fall at x 20, 70, 120, 170 and 220
      // with a drawn radius of 16. The view must be about 236 px wide to show all five.
      canvas.drawCircle(radius + i * radius * 2.5f, radius, radius * 0.8f, paint)
    }
  }

  companion object {
    const val MAX_RATING = 5
  }
}
