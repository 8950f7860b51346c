/*
 * Draws one bar per step across the full width, with gap pixels between bars, and paints the bar
 * at the current step in activeColor. The colors and the gap come from XML attributes, with the
 * gap defaulting to 2dp. Both setters only store a value and invalidate, so bar sizes are
 * recomputed on every draw.
 */
package com.weldetra.android.eve.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.weldetra.android.eve.R
import com.weldetra.android.swerve.util.PixelUtils

class StepBarIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

  private val paint: Paint = Paint().apply { style = Paint.Style.FILL }
  private var stepCount = 1
  private var activeColor: Int = Color.WHITE
  private var inactiveColor: Int = Color.WHITE
  private var stepWidth: Float = 0f
  private var viewHeight = 0f

  private var gap: Int = 0
  private var barLeft = 0f
  private var currentStep = 0

  init {
    val a = context.obtainStyledAttributes(attrs, R.styleable.StepBarIndicator)

    activeColor = a.getColor(R.styleable.StepBarIndicator_stepActiveColor, Color.WHITE)
    inactiveColor = a.getColor(R.styleable.StepBarIndicator_stepInactiveColor, Color.WHITE)

    gap = a.getDimensionPixelSize(R.styleable.StepBarIndicator_stepGap, PixelUtils.dpToPixels(2, resources).toInt())

    a.recycle()
  }

  fun setStepCount(stepCount: Int) {
    this.stepCount = stepCount
    invalidate()
  }

  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)
    // Example: width 100, gap 2 and 3 steps give (102 / 3) - 2 = 32, so the bars start at 0, 34
    // and 68 and the last ends at 100.
    stepWidth = (width + gap) * 1.0f / stepCount - gap
    viewHeight = height * 1.0f
    for (i in 0 until stepCount) {
      // A step outside 0 until stepCount leaves every bar inactive.
      paint.color = if (i == currentStep) activeColor else inactiveColor
      barLeft = i * (stepWidth + gap)
      canvas?.drawRect(barLeft, 0f, barLeft + stepWidth, viewHeight, paint)
    }
  }

  fun setStep(step: Int) {
    currentStep = step
    invalidate()
  }
}
