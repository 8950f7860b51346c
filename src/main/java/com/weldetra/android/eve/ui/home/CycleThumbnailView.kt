/*
 * Draws a ring of day dots over a background drawable. Each cycle day is a small dot colored by
 * whether it falls in the period range, the fertile range or neither, one chosen day becomes a
 * large circle showing its weekday and day of month, and the center shows that day's cycle number.
 * bind stores the data and requests a redraw. onMeasure sets the height from the background's
 * aspect ratio and computes ringRadius and startAngle, which onDraw then uses to walk an angle
 * around the ring, leaving extra room on both sides of the large circle. Without cycleInfo, a
 * fixed ring of 28 dots is drawn with today as the large circle and "?" in the center.
 */
package com.weldetra.android.eve.ui.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.weldetra.android.eve.R
import com.weldetra.android.eve.model.Cycle
import com.weldetra.android.eve.model.CycleInfo
import com.weldetra.android.eve.ui.htextview.util.DisplayUtils
import com.weldetra.android.trion.data.SimpleDate

/**
 * Draws the cycle thumbnail
 */
class CycleThumbnailView : View {

  /**
   * Text size of the day number
   **/
  private val dayNumberSize =
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
  /**
   * Text size of the weekday
   * */
  private val weekdaySize =
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)

  /**
   * Text size of the "CYCLE DAY" label
   * */
  private val cycleLabelSize =
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)

  /**
   * Text size of the cycle day number
   * */private val bigNumberSize =
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40f, resources.displayMetrics)
  private val padding = DisplayUtils.dpToPx(16)
  private val dotRadius = 2.5f * DisplayUtils.dpToPx(1)
  /**
   * Radius of the large date circle; startAngle and the view's insets are derived from it.
   */
  private val cellRadius = 17.5f * DisplayUtils.dpToPx(1)
  private val gapAngle = 5.0 * Math.PI / 180

  private val periodPaint = Paint()
  private val fertilePaint = Paint()
  private val normalPaint = Paint()
  private val weekdayPaint = TextPaint()
  private val dayNumberPaint = TextPaint()
  private val labelPaint = TextPaint()
  private val bigNumberPaint = TextPaint()

  /**
   * ringRadius and startAngle are set only in onMeasure, while dayAngle is recomputed on every
   * onDraw.
   */
  private var ringRadius: Float = 0f
  private var startAngle: Double = 0.0
  private var dayAngle: Double = 0.0
  /**
   * Assigning these directly does not redraw; bind does.
   */
  var cycleInfo: CycleInfo? = null
  var largeDate: SimpleDate? = null

  private val backgroundCircle = resources.getDrawable(R.drawable.ic_cycle, null)

  @JvmOverloads constructor(
      context: Context,
      attrs: AttributeSet? = null,
      defStyleAttr: Int = 0
  ) : super(context, attrs, defStyleAttr) {

    periodPaint.apply {
      color = ContextCompat.getColor(context, CycleInfo.CycleStatus.PERIOD.colorRes)
      isAntiAlias = true
      style = Paint.Style.FILL
    }
    fertilePaint.apply {
      color = ContextCompat.getColor(context, CycleInfo.CycleStatus.FERTILE.colorRes)
      isAntiAlias = true
      style = Paint.Style.FILL
    }
    normalPaint.apply {
      color = ContextCompat.getColor(context, CycleInfo.CycleStatus.NORMAL.colorRes)
      isAntiAlias = true
      style = Paint.Style.FILL
    }
    weekdayPaint.apply {
      isAntiAlias = true
      textSize = weekdaySize
      color = Color.WHITE
      textAlign = Paint.Align.CENTER
    }
    dayNumberPaint.apply {
      isAntiAlias = true
      textSize = dayNumberSize
      color = Color.WHITE
      textAlign = Paint.Align.CENTER
      typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }
    labelPaint.apply {
      isAntiAlias = true
      textSize = cycleLabelSize
      color = Color.WHITE
      // 153 of 255 is 60% opacity.
      alpha = 153
    }
    bigNumberPaint.apply {
      isAntiAlias = true
      textSize = bigNumberSize
      color = Color.WHITE
      alpha = 153
      typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }

    // With 16dp padding the inset is 17.5 - 8 = 9.5dp, truncated to whole pixels, which equals how
    // far the large circle reaches past the ring (ring at half the content width minus 8dp, plus
    // 17.5dp), so the circle meets the view edge.
    val insets = (cellRadius - padding / 2).toInt()
    setPadding(insets, insets, insets, insets)
  }

  private fun drawCenterLabel(canvas: Canvas, bigText: String) {
    labelPaint.textAlign = Paint.Align.CENTER
    bigNumberPaint.textAlign = Paint.Align.CENTER

    // Integer halves of the content size, in the canvas that onDraw has already shifted by the
    // padding.
    val cx = (width - paddingLeft - paddingRight) / 2
    val cy = (height - paddingTop - paddingBottom) / 2

    val labelMetrics = labelPaint.fontMetrics
    val labelEmS = -labelMetrics.top + labelMetrics.bottom
    val bigNumberMetrics = bigNumberPaint.fontMetrics
    val bigNumberEmS = -bigNumberMetrics.top + bigNumberMetrics.bottom

    // total hight of two texts (Cycle Day, 22)
    val totalHeight = labelEmS + bigNumberEmS

    // vertical offset applied to both texts
    val textSpacing = DisplayUtils.dpToPx(8)

    // Each text is centered in its own share of the combined height by subtracting the midpoint of
    // its top and bottom metrics, then both are pushed down by textSpacing.
    val cycleLabelY = (cy - totalHeight / 2 + labelEmS / 2
        - (labelMetrics.top + labelMetrics.bottom) / 2 + textSpacing)

    //22
    val bigNumberY =
        (cy + totalHeight / 2 - bigNumberEmS / 2 - (bigNumberMetrics.top +
            bigNumberMetrics.bottom) / 2 + textSpacing)

    canvas.drawText("CYCLE DAY", cx.f(), cycleLabelY.f(), labelPaint)
    canvas.drawText(bigText, cx.f(), bigNumberY , bigNumberPaint)
  }

  /**
   * Maps a ring position to a point; the angle is subtracted from a fixed offset and y is
   * subtracted because canvas y grows downward, so larger positions move clockwise on screen.
   */
  private fun drawDot(canvas: Canvas, startAngle: Double, paint: Paint) {
    val angle = 1.2950343049797928 - startAngle
    val px = (width - paddingLeft - paddingRight) / 2 + ringRadius * Math.cos(angle)
    val py = (height - paddingTop - paddingBottom) / 2 - ringRadius * Math.sin(angle)
    canvas.drawCircle(px.f(), py.f(), dotRadius,
        paint)
  }

  /**
   * A null date draws nothing, not even the circle.
   */
  private fun drawDateDot(canvas: Canvas, startAngle: Double, paint: Paint, date: SimpleDate?) {
    date ?: return
    val angle = 1.2950343049797928 - startAngle
    val px: Float = ((width - paddingLeft - paddingRight) / 2 + ringRadius * Math.cos(angle)).f()
    val py: Float = ((height - paddingTop - paddingBottom) / 2 - ringRadius * Math.sin(angle)).f()
    // draw a big circle
    canvas.drawCircle(px, py, cellRadius, paint)

    // split day of to two values. e.g: Sun 02 -> (Sun, 02)
    val dayOfWeekAndNum = date.formatPattern("EEE dd").split(" ")

    // "SUN"
    val dayOfWeek: String = dayOfWeekAndNum[0].uppercase()

    // "20"
    val dayNumber = dayOfWeekAndNum[1]

    // Only the ascent (-top) is used here, unlike drawCenterLabel, which also adds the bottom
    // metric.
    val weekdayMetrics = weekdayPaint.fontMetrics
    val weekdayEmS = -weekdayMetrics.top
    val dayNumberMetrics = dayNumberPaint.fontMetrics
    val dayNumberEmS = -dayNumberMetrics.top
    val totalHeight = weekdayEmS + dayNumberEmS

    // SUN
    canvas.drawText(
        dayOfWeek, px, py - totalHeight / 2 + weekdayEmS / 2 - (weekdayMetrics.top +
        weekdayMetrics.bottom) / 2, weekdayPaint
    )
    // 20
    canvas.drawText(
        dayNumber, px, py + totalHeight / 2 - dayNumberEmS / 2 - (dayNumberMetrics.top +
        dayNumberMetrics.bottom) / 2, dayNumberPaint
    )
  }

  /**
   * postInvalidate may be called from any thread.
   */
  fun bind(cycleInfo: CycleInfo?, largeDate: SimpleDate?) {
    this.cycleInfo = cycleInfo
    this.largeDate = largeDate
    postInvalidate()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Draw the background circle
    backgroundCircle.setBounds(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
    backgroundCircle.draw(canvas)
    // Moves the origin to the content's top-left corner, raised by 1dp.
    canvas.translate(paddingLeft.f(), (paddingTop - DisplayUtils.dpToPx(1)).f())

    // Index of the day drawn as the large date dot
    var dateShown = -1

    // Cycle day shown in the center label
    var cycleIndex = 0

    // Current angle on the ring, starting at 4 degrees
    var angle = 0.06981317007977318

    if (cycleInfo == null) {

      // Draw a default loop of 28 dots with today as the second one
      val totalDays = 28
      // 355 degrees in radians
      dayAngle = (6.19591884457987 - startAngle - 2 * gapAngle) / totalDays
      for (i in 0 until totalDays) {
        // default paint
        val paint = normalPaint
        if (i == 1) {
          // Half the extra room goes before the large circle and half after it, adding up to
          // exactly the startAngle plus two gaps reserved in dayAngle.
          angle += startAngle / 2 + gapAngle
          drawDateDot(canvas, angle, paint, SimpleDate.now())
          drawCenterLabel(canvas, "?")
          angle += dayAngle + startAngle / 2 + gapAngle
        } else {
          drawDot(canvas, angle, paint)
          angle += dayAngle
        }
      }
    } else {
      // Draw one dot per day of the cycle
      val cycle: Cycle = cycleInfo!!
      // Period begin
      val periodBegin = cycle.periodBegin
      // Period end
      val periodEnd = cycle.periodEnd
      // Fertile begin
      val fertileBegin = cycle.fertileBegin
      // Fertile end
      val fertileEnd = cycle.fertileEnd
      // "Period end" index
      val periodEndIndex = periodEnd.daysSince(periodBegin)

      // "Fertile begin" index
      val fertileBeginIndex: Int
      // -1 marks a missing date; the range -1..-1 never matches, because i starts at 0.
      fertileBeginIndex = fertileBegin?.daysSince(periodBegin) ?: -1

      // "Fertile end" index
      val fertileEndIndex: Int
      fertileEndIndex = fertileEnd?.daysSince(periodBegin) ?: -1

      // "Selected Day" index
      dateShown = -1
      if (largeDate != null) {
        // A date before periodBegin gives a negative index that no day matches, so neither the
        // large circle nor the center label is drawn; a date 30 days in with a 28-day cycle gives
        // cycleIndex 31, so the ring grows to 31 dots.
        dateShown = largeDate!!.daysSince(periodBegin)
        cycleIndex = dateShown + 1
      }
      val totalDays = Math.max(cycle.cycleLength, cycleIndex)
      // 355 degrees in radians
      dayAngle = (6.19591884457987 - startAngle - 2 * gapAngle) / totalDays

      // The period range is tested first, so a day in both ranges is drawn with the period color.
      val periodRange = 0..periodEndIndex
      val fertileRange = fertileBeginIndex..fertileEndIndex

      for (i in 0 until Math.max(cycleInfo!!.cycleLength, cycleIndex)) {
        val paint: Paint = when {
          i in periodRange -> periodPaint
          i in fertileRange -> fertilePaint
          else -> normalPaint
        }
        if (i == dateShown) {
          angle += startAngle / 2 + gapAngle
          drawDateDot(canvas, angle, paint, largeDate)
          drawCenterLabel(canvas, cycleIndex.toString())
          angle += dayAngle + startAngle / 2 + gapAngle
        } else {
          drawDot(canvas, angle, paint)
          angle += dayAngle
        }
      }
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    var widthMeasureSpec = widthMeasureSpec
    widthMeasureSpec = View.MeasureSpec.getSize(widthMeasureSpec)
    // The width spec's size is used whatever its mode.
    val heightRatio =
        (widthMeasureSpec - paddingLeft - paddingRight) / backgroundCircle.intrinsicWidth.f()
    setMeasuredDimension(
        widthMeasureSpec, (paddingTop + paddingBottom + backgroundCircle.intrinsicHeight.f() *
        heightRatio).toInt()
    )
    // Half the content width minus half the padding, that is, 8dp in from the content edge.
    ringRadius = ((widthMeasureSpec - paddingLeft - paddingRight) / 2).f() - padding / 2
    // startAngle is half the central angle under a chord of length cellRadius; a ringRadius of 100
    // px and a cellRadius of 35 px give asin(0.175) ≈ 0.176 rad.
    val effectiveRadius = ringRadius

    // The startAngle for the cell
    // -----------------------
    // |                     | \
    // | radius              |  \ effectiveRadius
    // |                     |   \
    // O --------------------   _
    //    <-- cellRadius -->
    startAngle = Math.asin((cellRadius / (effectiveRadius * 2)).toDouble())
  }

  companion object {
    /**
     * Converts the Int and Double coordinates used above to the Float that Canvas takes.
     */
    private fun Number.f() : Float {
      return toFloat()
    }
  }
}
