/*
 * Draws a dashed S-shaped curve between two padded corners chosen by the arrowStartCorner and
 * arrowEndCorner attributes, plus a filled arrowhead. The constructor reads the attributes and
 * sizes the stroke, dash and arrow from dp. onDraw recomputes the corner points each time, strokes
 * the curve, then reuses the same path and paint to fill the arrowhead.
 */
package com.weldetra.android.eve.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.weldetra.android.eve.R
import com.weldetra.android.eve.util.PixelUtil

/**
 * Draw a simple curved dash line with an arrow connect two corners of the view
 */
class CurvedDashArrow @JvmOverloads constructor(context: Context, attrs: AttributeSet,
    defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
  private val strokeWidth: Float
  private val dashLength: Float
  private val arrowSize: Float
  private val path: Path
  private val startCorner: Corner
  private val endCorner: Corner
  private val paint: Paint

  init {

    strokeWidth = PixelUtil.dpToPixels(context, 1f)
    dashLength = PixelUtil.dpToPixels(context, 3f)
    arrowSize = PixelUtil.dpToPixels(context, 4f)

    path = Path()

    val a = context.obtainStyledAttributes(attrs, R.styleable.CurvedDashArrow)

    // Values index Corner in declaration order, so the defaults 0 and 3 mean LEFT_TOP to
    // RIGHT_BOTTOM; an index outside 0 to 3 throws.
    startCorner = Corner.values()[a.getInt(R.styleable.CurvedDashArrow_arrowStartCorner, 0)]
    endCorner = Corner.values()[a.getInt(R.styleable.CurvedDashArrow_arrowEndCorner, 3)]

    paint = Paint()
    paint.color = a.getColor(R.styleable.CurvedDashArrow_arrowColor, ContextCompat.getColor(context, R.color.chart_dash_line_color))

    paint.strokeWidth = strokeWidth
    paint.pathEffect = DashPathEffect(floatArrayOf(dashLength, dashLength), 0f)
    paint.isAntiAlias = true

    a.recycle()

    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
  }


  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // Corners are inset by the arrow size at the top, bottom and right, and by half the stroke on
    // both sides. For a 100 × 60 px view without padding, with a 2 px stroke and an 8 px arrow,
    // this gives x 1 or 91 and y 8 or 52.
    val paddingLeft = paddingStart + strokeWidth / 2
    val paddingRightStart = width - paddingEnd - arrowSize - strokeWidth / 2
    val paddingTop = paddingTop + arrowSize
    val paddingBottom = height - paddingBottom - arrowSize

    var startX = if (startCorner == Corner.RIGHT_TOP || startCorner == Corner.RIGHT_BOTTOM)
      paddingRightStart
    else
      paddingLeft
    var startY = if (startCorner == Corner.LEFT_BOTTOM || startCorner == Corner.RIGHT_BOTTOM)
      paddingBottom
    else
      paddingTop

    var endX = if (endCorner == Corner.RIGHT_TOP || endCorner == Corner.RIGHT_BOTTOM)
      paddingRightStart
    else
      paddingLeft
    val endY = if (endCorner == Corner.LEFT_BOTTOM || endCorner == Corner.RIGHT_BOTTOM)
      paddingBottom
    else
      paddingTop

    // draw curved dash line
    path.reset()
    path.moveTo(startX, startY)
    // Both control points lie on the middle horizontal line, so the curve leaves and enters
    // vertically; from (1, 8) to (91, 52) it passes through (46, 30).
    path.quadTo(startX, (startY + endY) / 2, (startX + endX) / 2, (startY + endY) / 2)
    path.quadTo(endX, (startY + endY) / 2, endX, endY)
    // the arrow below clears the dash effect, so set it again for every draw
    paint.pathEffect = DashPathEffect(floatArrayOf(dashLength, dashLength), 0f)
    paint.style = Paint.Style.STROKE
    canvas.drawPath(path, paint)

    // draw arrow
    val arrowPaddingRight = width - paddingEnd - arrowSize
    val arrowPaddingBottom = height.toFloat() - this.paddingBottom
    path.reset()
    path.moveTo(arrowPaddingRight, arrowPaddingBottom)
    path.lineTo(arrowPaddingRight - arrowSize, arrowPaddingBottom - arrowSize * 2)
    path.lineTo(arrowPaddingRight + arrowSize, arrowPaddingBottom - arrowSize * 2)
    path.close()

    paint.pathEffect = null
    paint.style = Paint.Style.FILL
    canvas.drawPath(path, paint)
  }

  enum class Corner {
    LEFT_TOP,
    RIGHT_TOP,
    LEFT_BOTTOM,
    RIGHT_BOTTOM
  }
}
