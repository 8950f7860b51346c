/*
 * Lets touches pass between a scrollable child and the views that contain it, judging each gesture
 * by its direction. Only the first child is considered, and only along the axis set in
 * orientation. On a down event it records the start point and stops the parent from intercepting.
 * On a move event, once the weighted movement passes the touch slop, it hands the gesture back to
 * the parent if the movement is mostly across the axis or if the child cannot scroll further that
 * way. It never claims events itself: the superclass still decides interception.
 */
package com.weldetra.android.eve.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.sign

/**
 * A view that can be used to intercept scrolls to nested elements when appropriate
 */

class NestedScrollableHost (context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  private var touchSlop = 0
  private var touchStartX = 0f
  private var touchStartY = 0f

  var orientation = HORIZONTAL

  private val child: View? get() = if (childCount > 0) getChildAt(0) else null

  init {
    touchSlop = ViewConfiguration.get(context).scaledTouchSlop
  }

  private fun canScroll(orientation: Int, delta: Float): Boolean {
    // The sign is negated because moving a finger right (positive delta) scrolls content toward
    // its start, so canScrollHorizontally(-1) is asked. A zero delta yields direction 0.
    val direction = -delta.sign.toInt()
    return when (orientation) {
      HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
      VERTICAL -> child?.canScrollVertically(direction) ?: false
      else -> throw IllegalArgumentException()
    }
  }

  private fun updateParentIntercept(event: MotionEvent) {
    val beginGestureDetection = canScroll(orientation, -1f) ||
        canScroll(orientation, 1f)
    // If the child cannot scroll either way, the parent's intercept state is left untouched.
    if (!beginGestureDetection) return

    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        touchStartX = event.x
        touchStartY = event.y
        parent.requestDisallowInterceptTouchEvent(true)
      }
      MotionEvent.ACTION_MOVE -> {
        val dx = event.x - touchStartX
        val dy = event.y - touchStartY
        val isHorizontal = orientation == HORIZONTAL

        // movement along the host's own axis counts only half
        val scaledDx = abs(dx) * if (isHorizontal) .5f else 1f
        // Example for a horizontal host: dx 30 and dy 20 give scaledDx 15 and scaledDy 20, so the
        // gesture counts as vertical and the parent may take it.
        val scaledDy = abs(dy) * if (isHorizontal) 1f else .5f

        if (scaledDx > touchSlop || scaledDy > touchSlop) {
          if (isHorizontal == (scaledDy > scaledDx)) {
            parent.requestDisallowInterceptTouchEvent(false)
          } else {
            if (canScroll(orientation, if (isHorizontal) dx else dy)) {
              parent.requestDisallowInterceptTouchEvent(true)
            } else {
              parent.requestDisallowInterceptTouchEvent(false)
            }
          }
        }
      }
      else -> {
        // nop
      }
    }
  }

  override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
    updateParentIntercept(e)
    return super.onInterceptTouchEvent(e)
  }

  companion object {
    private const val HORIZONTAL = 0
    private const val VERTICAL = 1
  }
}
