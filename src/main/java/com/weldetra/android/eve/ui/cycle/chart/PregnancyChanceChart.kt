package com.weldetra.android.eve.ui.cycle.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.weldetra.android.swerve.util.PixelUtils

/**
 * Draws up to seven chance dots joined by a line, with a date label below and two text lines above
 * each dot.
 */
class PregnancyChanceChart @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  // rendering this view contains the line, the dots, the date labels and the chance labels
  // one shared paint for texts, one shared paint for shapes

  /*
   * commonly used constants
   */
  private val density = PixelUtils.dpToPixels(1, resources).toFloat()
  private val scaledDensity = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_SP, 1f, resources.displayMetrics
  )

  /*
   * paint
   */
  val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
  val paint = Paint()

  /*
   * dimens
   */
  val strokeWidth = 2 * density
  val dotRadius = 4 * density
  val haloRadius = 6 * density
  val highColor = 0xFFFF4444.toInt()
  val lowColor = 0xFF333333.toInt()
  val bottomPadding = 45 * density
  val labelHeight = 40 * density
  val labelGap = 20 * density

  // algorithm:
  // calculate (x,y) for dots
  // draw line and dots
  // draw the number and text for each dot

  data class ChanceCardData(
    val chance: List<Float>,
    val dateText: List<String>,
    val chanceText: List<String>,
    val chanceNumText: List<String>,
    val highlighted: Boolean
  )

  init {
    paint.isAntiAlias = true
    paint.strokeWidth = strokeWidth
    textPaint.textAlign = Paint.Align.CENTER
  }

  private var data: ChanceCardData? = null

  /**
   * Splits the width into seven equal slots and centres each dot in its slot; with width 700 the
   * centres are 50, 150, 250 and so on.
   */
  fun computeXPositions(width: Int, count: Int): List<Float> {
    val slotWidth = width / 7.0f
    return (1..count).map {
      it * slotWidth - slotWidth / 2
    }
  }

  /**
   * Maps values into the band from offset to offset plus height, with larger values higher,
   * keeping a halo radius of margin at top and bottom.
   */
  fun computeYPositions(offset: Float, height: Float, values: List<Float>): List<Float> {
    // An empty list throws here; setData never stores an empty list.
    val max = checkNotNull(values.maxOrNull())
    val min = checkNotNull(values.minOrNull())
    val delta = max - min
    val result = ArrayList<Float>(values.size)
    // Equal values would divide by zero, so they all sit on the middle line.
    if (delta <= 0) {
      // y for flat line
      val y = offset + height / 2
      values.forEach {
        result.add(y)
      }
      return result
    }

    // With height 100, halo 6 and delta 0.2, coef is 88 / 0.2 = 440 pixels per unit.
    val coef = (height - 2 * haloRadius) / delta

    val zeroY = height - haloRadius + offset
    values.forEach {
      result.add(zeroY - (it - min) * coef)
    }
    return result
  }

  /**
   * Nothing is drawn until setData has stored data.
   */
  override fun draw(canvas: Canvas) {
    super.draw(canvas)
    data?.let { data ->
      val height = height - bottomPadding
      val verticalOffset = labelHeight + labelGap
      val horizontalHeight = height - labelHeight - labelGap
      // x in view coordinates
      val x = computeXPositions(width, data.chance.size)
      // y in view coordinates
      val y = computeYPositions(verticalOffset, horizontalHeight, data.chance)

      // draw line and dots
      drawLineAndDots(canvas, x, y)
      // Date labels are centred in the bottom padding band, not in the chart area.
      drawBottomLabels(canvas, x, this.height - (bottomPadding / 2), data.dateText)
      drawLabels(canvas, x, y, data.chanceText, data.chanceNumText)
    }
  }

  /**
   * The line is drawn first, then white halos cover it around each dot, then the red dots go on
   * top.
   */
  fun drawLineAndDots(canvas: Canvas, x: List<Float>, y: List<Float>) {
    paint.style = Paint.Style.STROKE

    paint.color = highColor
    val path = Path().apply {
      // Assumes at least one point, which setData enforces.
      moveTo(x[0], y[0])
      for (i in 1 until y.size) {
        lineTo(x[i], y[i])
      }
    }
    canvas.drawPath(path, paint)

    // halo
    paint.style = Paint.Style.FILL
    paint.color = Color.WHITE
    for (i in y.indices) {
      canvas.drawCircle(x[i], y[i], haloRadius, paint)
    }

    paint.color = highColor
    for (i in y.indices) {
      canvas.drawCircle(x[i], y[i], dotRadius, paint)
    }
  }

  fun drawBottomLabels(canvas: Canvas, x: List<Float>, y: Float, dateText: List<String>) {
    textPaint.textSize = scaledDensity * 10

    // first label is always colored with high red
    textPaint.color = highColor
    canvas.drawText(dateText[0], x[0], y, textPaint)

    textPaint.color = lowColor
    for (i in 1 until dateText.size) {
      canvas.drawText(dateText[i], x[i], y, textPaint)
    }
  }

  /**
   * Each label has the number on the first line and the text one text height below, both above the
   * dot.
   */
  fun drawLabels(
    canvas: Canvas,
    x: List<Float>,
    y: List<Float>,
    chanceText: List<String>,
    chanceNumText: List<String>
  ) {
    textPaint.textSize = scaledDensity * 14
    val textHeight = textPaint.run { descent() - ascent() }
    // distance from the dot up to the baseline of the first text line
    val aboveOffset = labelHeight / 2 + labelGap + textHeight / 2

    // first label is always colored with high red
    textPaint.color = highColor
    canvas.drawText(chanceNumText[0], x[0], y[0] - aboveOffset, textPaint)
    canvas.drawText(chanceText[0], x[0], y[0] - aboveOffset + textHeight, textPaint)

    textPaint.color = lowColor
    for (i in 1 until chanceText.size) {
      canvas.drawText(chanceNumText[i], x[i], y[i] - aboveOffset, textPaint)
      canvas.drawText(chanceText[i], x[i], y[i] - aboveOffset + textHeight, textPaint)
    }
  }

  /**
   * Empty data is ignored and any earlier data stays shown.
   */
  fun setData(data: ChanceCardData) {
    // If data is empty, we won't draw anything
    if (data.chance.isEmpty()) {
      return
    }
    // All lists are read by the same index, so their sizes must match.
    check(data.chance.size == data.chanceNumText.size)
    check(data.chance.size == data.dateText.size)
    check(data.chance.size == data.chanceText.size)

    // More than seven points would fall outside the seven slots that computeXPositions divides the
    // width into.
    check(data.chance.size <= 7)

    this.data = data
    invalidate()
  }
}
