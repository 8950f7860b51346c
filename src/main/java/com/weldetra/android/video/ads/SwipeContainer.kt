/*
 * Takes a touch gesture away from its children once the finger has moved horizontally farther than
 * the system touch slop, by starting to intercept; after that the rest of the gesture goes to this
 * layout itself. A new ACTION_DOWN or the end of the gesture resets tracking.
 */
package com.weldetra.android.video.ads

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Layout that intercepts horizontal swipes so its children don't receive them.
 */
class SwipeContainer(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

  private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
  private var swiping = false
  private var startX = 0F

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    return when (ev.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        swiping = false
        startX = ev.x
        false
      }
      MotionEvent.ACTION_CANCEL,
      MotionEvent.ACTION_UP -> {
        swiping = false
        startX = 0F
        false
      }
      MotionEvent.ACTION_MOVE -> {
        if (swiping) {
          true
        } else if (abs(ev.x - startX) > touchSlop) {
          swiping = true
          true
        } else {
          false
        }
      }
      else -> false
    }
  }

}
