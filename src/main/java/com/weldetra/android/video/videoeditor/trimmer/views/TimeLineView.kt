/*
 * Draws a horizontal strip of frame bitmaps separated by dividers and lets the user pick one by
 * tapping. setData replaces the frames, frame width and trim range, resets the selection to 0 and
 * notifies the listener. onTouchEvent records the down x, and performClick, which View's own touch
 * handling calls on a click, maps that x to a frame index. getFrameTime returns the chosen frame's
 * timestamp only while the caller's range still equals the stored one.
 */
package com.weldetra.android.video.videoeditor.trimmer.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.weldetra.android.prime.R
import com.weldetra.android.video.videoeditor.trimmer.TrimVideoViewModel

class TimeLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttrs: Int = 0) :
    View(context, attrs, defStyleAttrs) {
  /**
   * Serves as the gap between frames, the canvas inset and the paint stroke width.
   */
  val dividerWidth: Int = context.resources.getDimensionPixelOffset(R.dimen.f) * 2
  private val height: Int = context.resources.getDimensionPixelOffset(R.dimen.m)
  private val paint: Paint = Paint()

  private var touchX: Float = 0.toFloat()
  private var frames: List<Pair<Long, Bitmap?>> = emptyList()
  private var srcRect = Rect()
  private var destRect = RectF()
  private var frameWidth: Float = 0f
  private var selectable: Boolean = false
  var selectedPos: Int = 0
    private set
  private var listener: OnImageSelectedListener? = null
  private var trimRange: TrimVideoViewModel.TrimRange? = null

  init {
    setupPaint()
  }

  private fun drawSelectionBorder(canvas: Canvas) {
    // A negative position can come from performClick on an empty frame list; a zero width means
    // setData has not run.
    if (selectedPos < 0 || frameWidth <= 0) {
      return
    }

    // With frameWidth 100, dividerWidth 4 and selectedPos 2, startX = 2*104 + 2 = 210 and endX =
    // 210 + 100 + 2 = 312.
    val startX = (selectedPos.toFloat() * (frameWidth + dividerWidth)
        + dividerWidth / 2)
    val height = height
    val endX = startX + frameWidth + dividerWidth / 2
    // Lines are inset by half the stroke so the full stroke stays inside the view's height.
    val startY = dividerWidth / 2f
    val endY = height - (dividerWidth.toFloat() / 2)
    // draw top & bottom
    canvas.drawLine(startX, startY, endX, startY, paint)
    canvas.drawLine(startX, endY, endX, endY, paint)
    // draw left & right
    canvas.drawLine(startX, startY, startX, endY, paint)
    canvas.drawLine(endX, startY, endX, endY, paint)
  }

  private fun setupPaint() {
    paint.color = ContextCompat.getColor(context, R.color.A)
    paint.isAntiAlias = true
    paint.strokeWidth = dividerWidth.toFloat()
  }

  fun setSelectable(selectable: Boolean) {
    this.selectable = selectable
    invalidate()
  }

  fun setOnImageSelectedListener(l: OnImageSelectedListener) {
    this.listener = l
  }

  fun isDifferentRange(range: TrimVideoViewModel.TrimRange): Boolean {
    return range != trimRange
  }

  fun resetSelection() {
    // Does not invalidate; setData redraws right after calling this.
    if (selectedPos != 0) {
      selectedPos = 0
    }
  }

  fun getFrameTime(position: Int, currentRange: TrimVideoViewModel.TrimRange): Long {
    // Falls back to the range start when no data is set, the range differs by equals from the
    // stored one, or the position is past the list.
    return if (trimRange != null && currentRange == trimRange && frames.size > position) {
      frames[position].first
    } else {
      currentRange.startMs.toLong()
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    canvas.save()
    // Offsets the first frame by one divider; each frame then advances by frameWidth +
    // dividerWidth, the same stride performClick divides by. A null bitmap still advances, leaving
    // an empty slot.
    canvas.translate(dividerWidth.toFloat(), dividerWidth.toFloat())
    for ((_, bmp) in frames) {
      bmp?.let { canvas.drawBitmap(bmp, srcRect, destRect, null) }
      canvas.translate(frameWidth + dividerWidth, 0f)
    }
    canvas.restore()
    if (selectable) {
      drawSelectionBorder(canvas)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Frames add nothing to the wanted width, so the parent's width spec decides the measured
    // width.
    val width =
      paddingLeft + paddingRight + suggestedMinimumWidth
    val measuredWidth = View.resolveSizeAndState(
      width, widthMeasureSpec, 1
    )
    val height = height
    val measuredHeight = View.resolveSizeAndState(
      height + paddingBottom + paddingTop,
      heightMeasureSpec, 1
    )
    setMeasuredDimension(measuredWidth, measuredHeight)
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    val action = event.action
    if (action == MotionEvent.ACTION_DOWN) {
      touchX = event.x
    }
    return super.onTouchEvent(event)
  }

  override fun performClick(): Boolean {
    if (measuredWidth > 0 && frameWidth > 0) {
      // With touchX 250 and a stride of 104, index is 2; indices past the end are clamped to the
      // last frame, which gives -1 when the list is empty.
      val index = (touchX / (frameWidth + dividerWidth)).toInt()
      selectedPos = if (index >= frames.size) frames.size - 1 else index
      invalidate()
      if (listener != null) {
        listener!!.onImageSelected(selectedPos)
      }
    }
    // The click counts as handled even when the guard skips the selection.
    return true
  }

  fun setData(data: TimeLineViewData) {
    trimRange = data.videoRange
    frameWidth = data.width
    srcRect = data.srcRect
    // Anchored at the origin because onDraw positions each frame by translating the canvas;
    // srcRect's part of each bitmap is scaled into width by height.
    destRect = RectF(0f, 0f, data.width, data.height)
    frames = data.frameList
    resetSelection()
    invalidate()
    // The listener hears position 0 after every new data set, even if the selection was already 0.
    if (listener != null) {
      listener!!.onImageSelected(selectedPos)
    }
  }

  interface OnImageSelectedListener {
    fun onImageSelected(position: Int)
  }

  class TimeLineViewData(
    width: Float,
    height: Float,
    v: Int,
    srcRect: Rect,
    frameList: List<Pair<Long, Bitmap?>>,
    videoRange: TrimVideoViewModel.TrimRange
  ) {
    val width: Float
    val height: Float
    val srcRect: Rect
    val frameList: List<Pair<Long, Bitmap?>>
    val videoRange: TrimVideoViewModel.TrimRange

    init {
      this.width = width
      this.height = height
      this.srcRect = srcRect
      this.frameList = frameList
      this.videoRange = videoRange
    }
  }
}
