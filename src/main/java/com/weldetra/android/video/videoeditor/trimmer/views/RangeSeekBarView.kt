/*
 * Draws a trimming bar with two white thumbs, shades what lies outside the chosen range, and lets
 * a drag move one thumb at a time. Each thumb keeps both a fraction (0..100) and an x in range
 * pixels. onMeasure and setThumbPosition derive x from the fraction, while a drag derives the
 * fraction from x. A touch down picks the thumb under the finger and reports touch and start, each
 * move reports a change, and up or cancel reports the end to every listener added.
 */
package com.weldetra.android.video.videoeditor.trimmer.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.weldetra.android.video.videoeditor.trimmer.interfaces.OnRangeChangedListener

/**
 * Two thumbs over the timeline that pick a range; positions are percents of the bar (0..100).
 * Thumb 0 is the start, thumb 1 the end, and neither can pass the other.
 */
class RangeSeekBarView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  val thumbs: List<Thumb> = Thumb.createThumbs(resources)
  private val listeners = ArrayList<OnRangeChangedListener>()
  /**
   * The first thumb's width is used for both, so the layout treats the thumbs as equally wide.
   */
  private val thumbWidth = Thumb.getWidthOfFirst(thumbs)
  private val thumbPaint = Paint().apply { color = Color.WHITE }
  private val shadowPaint = Paint().apply { color = Color.argb(0xB1, 0, 0, 0) }
  private var pixelRangeMax = 0f
  /**
   * Index of the thumb being dragged, or -1 between gestures; ACTION_MOVE and ACTION_UP do nothing
   * while it is -1.
   */
  private var currentThumb = -1

  fun addOnRangeChangedListener(listener: OnRangeChangedListener) {
    listeners.add(listener)
  }

  /** Moves thumb index to percent (0..100) of the bar. */
  fun setThumbPosition(index: Int, percent: Float) {
    val thumb = thumbs[index]
    thumb.fraction = percent.coerceIn(0f, 100f)
    // Before the first measure pixelRangeMax is 0, so x stays 0 until onMeasure recomputes it from
    // the fraction; no redraw is asked here, which is what refreshThumbs is for.
    thumb.x = thumb.fraction * pixelRangeMax / 100f
  }

  fun refreshThumbs() {
    invalidate()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // The thumbs sit beside the range, so the range is the width less one thumb on each side.
    pixelRangeMax = (measuredWidth - 2 * thumbWidth).coerceAtLeast(0).toFloat()
    // Recomputes x from fractions kept before the size was known: with a 500 px width and 20 px
    // thumbs, pixelRangeMax is 460 and 50 percent lands at x 230.
    for (thumb in thumbs) {
      thumb.x = thumb.fraction * pixelRangeMax / 100f
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val top = Thumb.getTopOfFirst(thumbs).toFloat()
    // Range pixel x maps to view pixel x + thumbWidth. Thumb 0 is drawn left of the start edge and
    // thumb 1 right of the end edge, so neither covers the chosen range.
    val start = thumbs[0].x + thumbWidth
    val end = thumbs[1].x + thumbWidth
    // Shades what lies outside the range, then draws each thumb beside it.
    canvas.drawRect(thumbWidth.toFloat(), top, start, height.toFloat(), shadowPaint)
    canvas.drawRect(end, top, pixelRangeMax + thumbWidth, height.toFloat(), shadowPaint)
    canvas.drawRect(thumbs[0].x, top, start, height.toFloat(), thumbPaint)
    canvas.drawRect(end, top, end + thumbWidth, height.toFloat(), thumbPaint)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        currentThumb = thumbAt(event.x)
        if (currentThumb == -1) return false
        val thumb = thumbs[currentThumb]
        // offset keeps the grab point under the finger, so the thumb does not jump to the touch x
        // when the move starts.
        thumb.offset = event.x - thumb.x
        listeners.forEach { it.onRangeTouch(this, currentThumb, thumb.fraction) }
        listeners.forEach { it.onRangeStart(this, currentThumb, thumb.fraction) }
        return true
      }
      MotionEvent.ACTION_MOVE -> {
        // A pixelRangeMax of 0 before layout would make the fraction divide by zero, so moves are
        // ignored then.
        if (currentThumb == -1 || pixelRangeMax <= 0) return false
        val thumb = thumbs[currentThumb]
        val other = thumbs[1 - currentThumb]
        var x = event.x - thumb.offset
        // Thumb 0 is held between 0 and the end thumb's x, thumb 1 between the start thumb's x and
        // pixelRangeMax; equal x is allowed, so the range can shrink to zero.
        x = if (currentThumb == 0) x.coerceIn(0f, other.x) else x.coerceIn(other.x, pixelRangeMax)
        thumb.x = x
        thumb.fraction = x * 100f / pixelRangeMax
        invalidate()
        listeners.forEach { it.onRangeChanged(this, currentThumb, thumb.fraction) }
        return true
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        if (currentThumb == -1) return false
        val index = currentThumb
        // Reset before the listeners run, with index keeping the released thumb for them.
        currentThumb = -1
        listeners.forEach { it.onRangeEnd(this, index, thumbs[index].fraction) }
        return true
      }
    }
    return false
  }

  /** The thumb whose drawn area holds x, or -1. */
  private fun thumbAt(x: Float): Int {
    val startLeft = thumbs[0].x
    val endLeft = thumbs[1].x + thumbWidth
    return when {
      // Same geometry as onDraw: thumb 0 covers x to x + thumbWidth, thumb 1 covers x + thumbWidth
      // to x + 2 * thumbWidth. When they meet, the areas share their edge, and thumb 0 is checked
      // first, so it wins there.
      x >= startLeft && x <= startLeft + thumbWidth -> 0
      x >= endLeft && x <= endLeft + thumbWidth -> 1
      else -> -1
    }
  }
}
