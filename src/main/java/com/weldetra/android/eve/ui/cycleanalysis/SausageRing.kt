/*
 * Draws an animated ring segment over a thin circular track in place of the ProgressBar's usual
 * drawing. configure stores the target angles and two colors, and startAnimation grows the drawn
 * angles toward those targets, redrawing on each frame. onDraw paints filled discs and then clears
 * their middles, which relies on the software layer set in init.
 */
package com.weldetra.android.eve.ui.cycleanalysis

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.weldetra.android.eve.R
import com.weldetra.android.eve.util.PixelUtil
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

class SausageRing @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

  /**
   * Target start angle in degrees, measured clockwise from 12 o'clock once onDraw rotates the
   * canvas.
   */
  private var baseStart: Float = 0f

  private var baseSweep: Float = 0f

  /**
   * These are the angles actually drawn, and startAnimation scales them up from zero.
   */
  private var sweepStart: Float = 0f

  private var sweepLength: Float = 0f

  var foregroundRingColorStart = 0

  var foregroundRingColorEnd = 0

  private val backgroundPaint = Paint()

  private val foregroundPaint = Paint()

  private val clearPaint = Paint()

  var backgroundRingThickness = 0

  var foregroundRingThickness = 0f

  init {
    backgroundPaint.color = ContextCompat.getColor(context, R.color.paleGrey)
    backgroundPaint.isAntiAlias = true
    backgroundPaint.style = Paint.Style.FILL

    foregroundPaint.isAntiAlias = true
    foregroundPaint.style = Paint.Style.FILL

    clearPaint.isAntiAlias = true
    clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    backgroundRingThickness = dpToPx(3)
    foregroundRingThickness = dpToPx(8).toFloat()

    backgroundRingThickness.toString()

    // A software layer gives the view its own bitmap, so CLEAR leaves transparent holes instead of
    // erasing what lies behind the view.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
  }

  /**
   * Never returns less than 1 px, so a thickness cannot round down to zero.
   */
  fun dpToPx(dp: Int): Int {
    return kotlin.math.max(1, PixelUtil.dpToPixels(context, dp.toFloat()).roundToInt())
  }

  fun rectAround(x: Float, y: Float, r: Float): RectF =
      RectF(x - r, y - r, x + r, y + r)

  /**
   * Converts degrees to a point on a circle, where angle 0 is +x, which becomes the top after the
   * -90 rotation.
   */
  fun pointX(a: Double, x: Float, r: Float): Float =
      (x + cos(a / 180 * PI) * r).toFloat()

  fun pointY(a: Double, y: Float, r: Float): Float =
      (y + sin(a / 180 * PI) * r).toFloat()

  fun configure(
      onMonth: Float, offMonth: Float,
      startColor: Int, endColor: Int
  ) {
    baseStart = onMonth
    baseSweep = offMonth
    foregroundRingColorStart = startColor
    foregroundRingColorEnd = endColor
  }

  /**
   * Both angles grow in proportion: with baseStart 90 and baseSweep 180, an animated value of 180
   * draws start 45 and sweep 90. The base fields are read on every frame, so configure should run
   * first.
   */
  fun startAnimation() {
    val anim = ValueAnimator.ofFloat(0f, 360f)
    anim.addUpdateListener { valueAnimator ->
      val animatedValue = valueAnimator.animatedValue as Float
      sweepStart = baseStart / 360f * animatedValue
      sweepLength = baseSweep / 360f * animatedValue

      postInvalidate()
    }
    anim.interpolator = AccelerateInterpolator()
    anim.setDuration(1000L).start()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    val cx: Float;
    val cy: Float;
    val radius: Float
    run {
      val width = width - paddingLeft - paddingRight
      val height = height - paddingTop - paddingBottom

      // Uses the smaller content side, and the circle is anchored at the top-left padding corner
      // when the content is not square.
      radius = min(width, height) / 2f
      cx = paddingLeft + radius
      cy = paddingTop + radius
    }

    // Moves angle 0 from 3 o'clock to 12 o'clock for the arcs, the gradient and the cap points
    // alike.
    canvas.rotate(-90f, cx, cy)

    canvas.drawArc(
        /* oval = */ rectAround(
            cx,
            cy,
            /* r = */ radius - foregroundRingThickness / 2 + backgroundRingThickness / 2
        ),
        /* startAngle = */ 0f,
        /* sweepAngle = */ 360f,
        /* useCenter = */ true,
        /* paint = */ backgroundPaint
    )

    // Clearing a smaller disc leaves a track backgroundRingThickness wide on the band's midline.
    // At density 2 with a radius of 100 px, the track runs from 89 to 95 px.
    canvas.drawArc(
        /* oval = */ rectAround(
            cx,
            cy,
            /* r = */ radius - foregroundRingThickness / 2 - backgroundRingThickness / 2
        ),
        /* startAngle = */ 0f,
        /* sweepAngle = */ 360f,
        /* useCenter = */ true,
        /* paint = */ clearPaint
    )

    // Gradient stops sit at the arc's two ends as fractions of a full turn, so the colors blend
    // only across the drawn arc.
    foregroundPaint.shader = SweepGradient(
        /* cx = */ cx,
        /* cy = */ cy,
        /* colors = */
        intArrayOf(foregroundRingColorStart, foregroundRingColorEnd),
        /* positions = */
        floatArrayOf(sweepStart / 360f, (sweepStart + sweepLength) / 360f)
    )

    canvas.drawArc(
        /* oval = */ rectAround(
            cx,
            cy,
            /* r = */ radius
        ),
        /* startAngle = */ sweepStart,
        /* sweepAngle = */ sweepLength,
        /* useCenter = */ true,
        /* paint = */ foregroundPaint
    )
    foregroundPaint.shader = null

    foregroundPaint.color = foregroundRingColorStart
    // Round caps centered on the midline, with half the band thickness as their radius, give the
    // segment rounded ends.
    canvas.drawCircle(
        /* cx = */ pointX(sweepStart.toDouble(), cx, radius - foregroundRingThickness / 2),
        /* cy = */ pointY(sweepStart.toDouble(), cy, radius - foregroundRingThickness / 2),
        /* radius = */ foregroundRingThickness / 2,
        /* paint = */ foregroundPaint
    )

    val endX = pointX(
        (sweepStart + sweepLength).toDouble(),
        cx, radius - foregroundRingThickness / 2
    )
    val endY = pointY(
        (sweepStart + sweepLength).toDouble(),
        cy, radius - foregroundRingThickness / 2
    )
    foregroundPaint.color = foregroundRingColorEnd
    canvas.drawCircle(
        /* cx = */endX,
        /* cy = */endY,
        /* radius = */foregroundRingThickness / 2,
        /* paint = */foregroundPaint
    )

    // This clear must come last because it hollows the wedge and caps into a band of
    // foregroundRingThickness. The track survives because it lies inside that band as long as
    // backgroundRingThickness does not exceed foregroundRingThickness.
    canvas.drawArc(
        /* oval = */ rectAround(cx, cy, /* r = */ radius - foregroundRingThickness),
        /* startAngle = */ 0f,
        /* sweepAngle = */ 360f,
        /* useCenter = */ true,
        /* paint = */ clearPaint
    )
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The height spec is ignored and the width size sets both sides, so the view stays square.
    val size = MeasureSpec.getSize(widthMeasureSpec)
    setMeasuredDimension(size, size)
  }

  fun setForegroundThickness(foregroundThickness: Float) {
    foregroundRingThickness = foregroundThickness
    postInvalidate()
  }
}
