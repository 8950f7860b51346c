package com.weldetra.android.eve.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.Range
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import kotlin.math.max
import timber.log.Timber

class TrackingScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle) {
  interface OnScrollingStopListener {
    fun onScrollingStopped()
  }

  // Scrolling stop detection
  private var scrollStopListener: OnScrollingStopListener? = null

  private var lastScrollY: Int = 0

  private var idleTicks: Int = 0

  /**
   * Polls every 50ms after a touch-up and reports a stop once scrollY has stayed unchanged for
   * more than six consecutive ticks, about 350ms of stillness.
   */
  private val scrollHandler = object : Handler() {
    override fun handleMessage(msg: Message) {
      super.handleMessage(msg)
      if (lastScrollY == scrollY) {
        if (idleTicks > 6) {
          // We are in idle state for quite a while
          idleTicks = 0
          scrollStopListener?.onScrollingStopped()
          return
        } else {
          // Any change in scrollY leaves the counter as it is, so the idle ticks need not be
          // consecutive.
          idleTicks++
        }
      }
      sendMessageDelayed(obtainMessage(), 50)
      lastScrollY = scrollY
    }
  }

  // Section position tracking and logging
  // all attributes with "section" in name affects only logging logic
  var loggingListener: OnLoggingEventListener? = null

  interface OnLoggingEventListener {
    fun onSectionLogged(section: Int, duration: Long, label: String)
  }

  private var ranges: List<Range<Int>> = mutableListOf()

  // tracks initial section position index
  var trackInitialSection = false

  private var currentSection: Int = -1
  private var lastLogTime: Long = -1L
  private var labels: List<String> = emptyList()

  private var scrollChangeListener: NestedScrollView.OnScrollChangeListener? = null

  var scrollable = true

  init {
    // The listener is set on the superclass so section logging always runs; callers' listeners go
    // through the override below and are chained here.
    super.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
      override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX:
      Int, oldScrollY: Int) {
        logSectionChange()
        scrollChangeListener?.onScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY)
      }
    })
  }

  // called once when scrolling stopped
  fun setOnScrollStopListener(listener: OnScrollingStopListener?) {
    scrollStopListener = listener
  }

  /**
   * Return index of range containing a middle point.
   */
  private fun findSectionIndex(ranges: List<Range<Int>>): Int {
    // The section is the one under the vertical middle of the visible area.
    val yPos = scrollY + measuredHeight / 2

    // search range containing our point
    ranges.forEachIndexed { index, range ->
      if (range.contains(yPos)) {
        return index
      }
    }

    // not found range for point
    return -1
  }

  private fun logSectionChange() {
    val oldSection = currentSection
    // Nothing is logged until lastLogTime is set to a positive value and a starting section is
    // known.
    if (lastLogTime > 0 && oldSection >= 0) {
      val newSectionIdx = findSectionIndex(ranges)
      // log only if section really was changed
      if (oldSection != newSectionIdx) {
        // Points between or past all ranges keep the old section and its start time, so the time
        // counts toward it.
        if (newSectionIdx >= 0) {
          val currentTime = System.currentTimeMillis()
          val timeSpent = currentTime - lastLogTime
          // log and update current section
          val section = if (oldSection >= 0 && oldSection < labels.size) {
            labels[oldSection]
          } else {
            "undefined"
          }
          // The duration reported belongs to the section being left, not the one entered.
          loggingListener?.onSectionLogged(oldSection, timeSpent, section)
          // update time
          lastLogTime = currentTime
          currentSection = newSectionIdx
        }
      }
    }
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
    if (changed) {
      val firstChild = getChildAt(0) ?: throw IllegalStateException(
          "ScrollView has not child attached!")
      // every direct child of the content layout forms one section
      val layout = firstChild as ViewGroup
      val childCount = layout.childCount
      var lastTop = 0
      val tmpRanges = mutableListOf<Range<Int>>()
      for (i in 0 until childCount) {
        val child = layout.getChildAt(i)
        // max keeps each range non-empty and ordered even when a child's bottom lies above the
        // previous end; ranges start one pixel after the previous end.
        val endPosition = max(child.bottom, lastTop)
        val range = Range.create(lastTop, endPosition)
        tmpRanges.add(range)
        lastTop = endPosition + 1
      }
      Timber.d("TrackingScrollView layout: $tmpRanges")
      synchronized(ranges) {
        ranges = tmpRanges
      }
      // find initial sections position if needed
      if (currentSection < 0 && trackInitialSection) {
        // Runs only on a changed layout and only while no section is set yet; the time spent in it
        // counts from here.
        currentSection = findSectionIndex(tmpRanges)
        lastLogTime = System.currentTimeMillis()
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(ev: MotionEvent): Boolean {
    // While not scrollable every touch is refused, so no stop polling starts either.
    return if (scrollable) {
      // touch events, notify scrollHandler
      if (ev.action == MotionEvent.ACTION_UP) {
        scrollHandler.removeCallbacksAndMessages(null)
        scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 50)
      }
      super.onTouchEvent(ev)
    } else {
      false
    }
  }

  override fun setOnScrollChangeListener(listener: NestedScrollView.OnScrollChangeListener?) {
    scrollChangeListener = listener
  }
}
