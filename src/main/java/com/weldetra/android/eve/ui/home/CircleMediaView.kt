/*
 * Shows ad media inside a circle by painting opaque white over the corners after the media draws;
 * onMeasure rebuilds the mask path from each measured size and draw paints it on top.
 */
package com.weldetra.android.eve.ui.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import com.google.android.gms.ads.formats.MediaView

import kotlin.math.min

class CircleMediaView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : MediaView(context, attrs, defStyleAttr) {
  val maskPaint: Paint = Paint()
  val maskPath: Path = Path()

  init {
    maskPaint.isAntiAlias = true
    maskPaint.color = 0xffffffff.toInt()
    maskPaint.style = Paint.Style.FILL
    // Turns drawing on so draw runs for this view and the mask gets painted.
    setWillNotDraw(false)
  }

  override fun draw(canvas: Canvas) {
    super.draw(canvas)
    canvas.drawPath(maskPath, maskPaint)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    val width = measuredWidth.toFloat()
    val height = measuredHeight.toFloat()

    // With a zero size the previous mask path is kept unchanged.
    if (width <= 0 || height <= 0) return

    with(maskPath) {
      reset()

      moveTo(0f, 0f)
      lineTo(0f, height)
      lineTo(width, height)
      lineTo(width, 0f)
      close()

      val centerX = width / 2
      val centerY = height / 2
      // The circle fits the shorter side: 200 by 100 gives center (100, 50) and radius 50.
      val radius = min(centerX, centerY)
      addCircle(centerX, centerY, radius, Path.Direction.CW)

      // Even-odd fill leaves the inner circle unpainted, so only the corners are masked
      fillType = Path.FillType.EVEN_ODD
    }
  }
}
