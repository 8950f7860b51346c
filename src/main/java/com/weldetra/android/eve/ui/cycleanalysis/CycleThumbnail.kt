/*
 * Draws one cycle as a horizontal bar along the bottom of the view. It shows a translucent track,
 * the period segment with its day count above it, and a text to the right of the bar. When labels
 * are on and the cycle is not marked pregnant, it also shows the fertile window, the ovulation
 * dot, a pointer and a boxed label with the ovulation date. Callers pass everything through
 * setCycleData, which triggers a new measure and draw, and day positions are offsets from firstDay
 * times a dayWidth that onDraw recomputes each pass. The shape paints use SRC transfer mode on a
 * software layer, so later shapes replace the pixels under them instead of blending.
 */
package com.weldetra.android.eve.ui.cycleanalysis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.weldetra.android.eve.R
import com.weldetra.android.eve.util.PixelUtil
import kotlin.math.roundToInt

class CycleThumbnail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
  /**
   * Cycle length in days; 0 means no data, which draws an empty 30-day track and nothing else.
   */
  var cycleLength = 0
  /**
   * Day number placed at the left edge of the bar; the other day fields below are positioned as
   * offsets from it.
   */
  var firstDay = 0
  var periodLastDay = 0
  var ovulationDay = 0
  var fertileStartDay = 0
  var fertileEndDay = 0
  var pregnant = false

  /**
   * Translucent white; with SRC mode the period and fertile shapes drawn later overwrite it rather
   * than tint it.
   */
  private val trackPaint = Paint().apply {
    color = 0x26FFFFFF
    isAntiAlias = true
    style = Paint.Style.FILL
    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
  }

  private val periodPaint = Paint().apply {
    color = ContextCompat.getColor(context, R.color.cyclePhasePeriodText)
    isAntiAlias = true
    style = Paint.Style.FILL
    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    // The same paint also draws the period day count, hence the text settings on a fill paint.
    textSize = 14 * resources.displayMetrics.scaledDensity
    typeface = Typeface.create("sans-serif", Typeface.NORMAL)
    textAlign = Paint.Align.CENTER
  }

  /**
   * Shared by the fertile band, ovulation dot, pointer and label box; onDraw changes its alpha
   * between them.
   */
  private val fertilePaint = Paint().apply {
    color = ContextCompat.getColor(context, R.color.cyclePhaseOvulationText)
    isAntiAlias = true
    style = Paint.Style.FILL
    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
  }

  private val labelTextSize: Float =
      10 * resources.displayMetrics.scaledDensity

  private val labelPaint = Paint().apply {
    textAlign = Paint.Align.CENTER
    isAntiAlias = true
    textSize = labelTextSize
  }

  private val rightTextPaint = Paint().apply {
    color = Color.WHITE
    isAntiAlias = true
    textSize = resources.getDimensionPixelSize(R.dimen.one_cycle_history_right_text_size).toFloat()
    typeface = Typeface.create("sans-serif", Typeface.NORMAL)
    textAlign = Paint.Align.LEFT
  }

  private var showLabel = true
  /**
   * Radius of a day dot; dpToPx keeps the diameter at least 1 px, and a full-size day is one
   * diameter wide.
   */
  private val dotRadius = dpToPx(6) / 2f
  /**
   * Horizontal space per day, overwritten on every onDraw so the cycle fits the available width.
   */
  private var dayWidth = 2 * dotRadius
  private val dateTextSize: Float =
      12 * resources.displayMetrics.scaledDensity

  private val ovulationLabel: String = "Ovulation"
  private var ovulationDateText: String = ""
  /**
   * Height of the ovulation box, set once in init; onMeasure reserves it, or half of it without
   * labels, above the track.
   */
  private var labelBandHeight = 0f

  private val gap = dpToPx(8)

  private var labelWidth = 0f

  init {
    // software layer so the paints' xfermodes apply
    setLayerType(LAYER_TYPE_SOFTWARE, null)

    // size the label box from the label text
    val labelBounds = Rect()
    val textHeight = labelPaint.run {
      labelPaint.fontMetrics.run { bottom - top }
    }
    labelPaint.getTextBounds(ovulationLabel, 0, ovulationLabel.length, labelBounds)
    // Room for two text lines plus gap, e.g. 12 px per line with an 8 px gap gives 32 px.
    val labelHeight = 2 * textHeight + gap
    labelBandHeight = labelHeight
    // Box width is the measured label word plus gap, which gives gap/2 of padding on each side;
    // the date text is not measured.
    labelWidth = labelBounds.width() + gap.toFloat()
  }

  private var rightText: String = ""

  fun setCycleData(
    cycleLength: Int,
    firstDay: Int,
    periodLastDay: Int,
    ovulationDay: Int,
    fertileStartDay: Int,
    fertileEndDay: Int,
    ovmmmddStr: String,
    rightText: String,
    showLabel: Boolean,
    pregnant: Boolean
  ) {
    this.cycleLength = cycleLength
    this.firstDay = firstDay
    this.periodLastDay = periodLastDay
    this.ovulationDay = ovulationDay
    this.fertileStartDay = fertileStartDay
    this.fertileEndDay = fertileEndDay
    this.ovulationDateText = ovmmmddStr
    this.rightText = rightText
    this.pregnant = pregnant
    this.showLabel = showLabel
    // Height depends on showLabel, so a new measure is requested before the redraw.
    requestLayout()
    postInvalidate()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    val rightTextRect = Rect()
    rightTextPaint.getTextBounds(rightText, 0, rightText.length, rightTextRect)
    // The right text's width is subtracted first so the bar ends before that text.
    val availableSpace =
        width - paddingLeft - paddingRight - rightTextRect.width().toFloat()
    val availableDrawSpace = availableSpace - (2 * dotRadius)
    val intervalWidth = availableDrawSpace
    val intervalHeight = height - paddingTop - paddingBottom.toFloat()
    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())

    // draw cycle track
    val displayCycleLength = if (cycleLength == 0) 30 else cycleLength
    val cycleLengthWithPadding = displayCycleLength + displayCycleLength
    // If full-size days of one diameter each don't fit, days shrink to share the width evenly.
    // With dotRadius 9 and 28 days, full size needs 504 px, so with 400 px available dayWidth
    // becomes about 14.3.
    if (intervalWidth < cycleLengthWithPadding * dotRadius) {
      dayWidth = intervalWidth / displayCycleLength
    } else {
      dayWidth = 2 * dotRadius
    }
    val trackLeft = dotRadius
    // The track is one diameter tall and sits at the bottom of the content area.
    val trackTop = intervalHeight - 2 * dotRadius
    // End circles are centered one radius inside the ends, so the rounded track covers 0 to length
    // times dayWidth.
    val trackRight = displayCycleLength * dayWidth - dotRadius
    val trackBottom = intervalHeight
    val trackCenterY = (trackTop + trackBottom) / 2
    canvas.drawCircle(trackLeft, trackCenterY, dotRadius, trackPaint)
    canvas.drawCircle(trackRight, trackCenterY, dotRadius, trackPaint)
    canvas.drawRect(trackLeft, trackTop, trackRight, trackBottom, trackPaint)

    // With no data, only the empty track is drawn.
    if (cycleLength == 0) return

    // draw period
    val periodLeft = Math.min(dotRadius, intervalWidth - dotRadius)
    val periodTop = trackTop
    val periodDayCount = periodLastDay - firstDay + 1
    // The period end is never left of its start, so the segment can't have negative width; e.g. 5
    // days with radius 9 ends at 81.
    val periodRight =
        Math.max(periodDayCount * 2 * dotRadius - dotRadius, periodLeft)
    val periodBottom = trackBottom
    val periodCenterY = trackCenterY
    canvas.drawCircle(periodLeft, periodCenterY, dotRadius, periodPaint)
    canvas.drawCircle(periodRight, periodCenterY, dotRadius, periodPaint)
    canvas.drawRect(periodLeft, periodTop, periodRight, periodBottom, periodPaint)

    // draw period day count
    val periodDayCountText = (periodLastDay - firstDay + 1).toString()
    // The count is centered over the period segment, with gap above the segment's top edge.
    canvas.drawText(
        periodDayCountText,
        0,
        periodDayCountText.length,
        (periodLeft + periodRight) / 2,
        periodCenterY - dotRadius - gap,
        periodPaint
    )

    // The text starts one diameter past the bar's end, and the y value puts the text's vertical
    // middle on the track center.
    canvas.drawText(
        rightText,
        0,
        rightText.length,
        displayCycleLength * dayWidth + 2 * dotRadius,
        intervalHeight - dotRadius -
            (rightTextPaint.descent() + rightTextPaint.ascent()) / 2,
        rightTextPaint
    )

    // Fertile window and ovulation markers appear only with labels on and not pregnant.
    if (!showLabel || pregnant) return

    // Day n begins at (n - firstDay) * dayWidth; the left edge is inset one radius and kept inside
    // the width. With firstDay 1, fertile days 10 to 15, dayWidth 18 and radius 9, the band runs
    // from 171 to 261.
    val fertileLeft = Math.min(fertileStartDay.minus(firstDay).times(dayWidth) + dotRadius, intervalWidth - dotRadius)
    val fertileTop = trackTop
    val fertileRight = Math.max(fertileEndDay.minus(firstDay).plus(1)
        .times(dayWidth) - dotRadius, fertileLeft)
    val fertileBottom = trackBottom
    val fertileCenterY = trackCenterY

    // draw fertile phase
    fertilePaint.alpha = 77
    canvas.drawCircle(fertileLeft, fertileCenterY, dotRadius, fertilePaint)
    canvas.drawCircle(fertileRight, fertileCenterY, dotRadius, fertilePaint)
    canvas.drawRect(fertileLeft, fertileTop, fertileRight, fertileBottom, fertilePaint)

    // draw ovulation point
    fertilePaint.alpha = 255
    // Center of the ovulation day's cell: day 14 with firstDay 1 and dayWidth 18 gives 14*18 - 9 =
    // 243, held at most one radius from the right edge.
    val ovulationCenterX =
        Math.min(ovulationDay.minus(firstDay).plus(1).times(dayWidth) - dayWidth / 2, intervalWidth - dotRadius)
    canvas.drawCircle(ovulationCenterX, fertileCenterY, dotRadius, fertilePaint)

    // draw triangle
    val triangleBottom = fertileCenterY - (dotRadius + dotRadius)
    val triangleTop = triangleBottom - dotRadius
    val path = Path().apply {
      moveTo(ovulationCenterX, triangleBottom)
      lineTo(ovulationCenterX - dotRadius, triangleTop)
      lineTo(ovulationCenterX + dotRadius, triangleTop)
      close()
    }
    canvas.drawPath(path, fertilePaint)

    // draw label text box, kept inside the drawable width
    val labelCenterX = when {
      ovulationCenterX - labelWidth / 2 < 0 -> labelWidth / 2
      ovulationCenterX + labelWidth / 2 > intervalWidth -> intervalWidth - labelWidth / 2
      else -> ovulationCenterX
    }
    val labelLeft = labelCenterX - labelWidth / 2
    val labelRight = labelCenterX + labelWidth / 2
    // The box rests directly on the pointer's base.
    val labelTop = triangleTop - labelBandHeight
    val labelBottom = triangleTop
    canvas.drawRoundRect(
        labelLeft, labelTop, labelRight,
        labelBottom, dotRadius, dotRadius, fertilePaint
    )

    // Size and typeface are reset on every pass because the date text below leaves the paint at
    // dateTextSize with the medium face.
    labelPaint.textSize = labelTextSize
    labelPaint.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
    // The label word goes on the lower line, with the bottom of its descent gap/2 above the box
    // bottom.
    canvas.drawText(
        ovulationLabel,
        0,
        ovulationLabel.length,
        labelCenterX,
        labelBottom - gap / 2 - labelPaint.fontMetrics.bottom,
        labelPaint
    )

    labelPaint.textSize = dateTextSize
    labelPaint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    // The date goes on the upper line, with its font top gap/2 below the box top.
    canvas.drawText(
        ovulationDateText,
        0,
        ovulationDateText.length,
        labelCenterX,
        labelTop + gap / 2 - labelPaint.fontMetrics.top,
        labelPaint
    )
  }

  /**
   * Width is taken as offered; height is the padding, the label band (half of it when labels are
   * off) and two diameters, of which the track uses the lowest.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val width = MeasureSpec.getSize(widthMeasureSpec)
    val height = if (showLabel) {
      paddingTop + labelBandHeight + dotRadius * 4 + paddingBottom
    } else {
      paddingTop + labelBandHeight / 2 + dotRadius * 4 + paddingBottom
    }
    setMeasuredDimension(width, height.toInt())
  }

  private fun dpToPx(dp: Int): Int {
    // The floor of 1 px keeps dotRadius and gap above zero on low-density screens.
    return maxOf(1, PixelUtil.dpToPixels(context, dp.toFloat()).roundToInt())
  }
}
