/*
 * Passes a tapped view's screen center from the opening activity to the opened one in two int
 * extras, and grows the opened root from that point with a circular reveal, then shrinks it back
 * on close. startReveal writes the extras; reveal and hide read them back from the opened
 * activity's intent, and both use the same duration and a radius equal to the root's diagonal, so
 * the full circle covers the root from any center.
 */
package com.weldetra.android.meditation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import kotlin.math.hypot

/**
 * Opens a screen with a circle that grows from the tapped view, and closes it with the circle
 * shrinking back. The opener puts the circle's center (the tapped view's center on screen) in
 * the intent; a screen opened without it shows at once.
 */
object RevealAnimationHelper {
  private const val EXTRA_REVEAL_X = "RevealAnimationHelper.x"
  private const val EXTRA_REVEAL_Y = "RevealAnimationHelper.y"
  private const val DURATION_MS = 400L

  /** Starts the intent with its reveal centered on view. */
  fun startReveal(activity: Activity, intent: Intent, view: View) {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    // The center is in screen pixels: a view at (100, 300) that is 80 by 40 gives (140, 320),
    // which centerIn later makes relative to the root.
    intent.putExtra(EXTRA_REVEAL_X, location[0] + view.width / 2)
    intent.putExtra(EXTRA_REVEAL_Y, location[1] + view.height / 2)
    activity.startActivity(intent)
    // Zero animations replace the default window transition, so the reveal is the only visible
    // one.
    activity.overridePendingTransition(0, 0)
  }

  fun start(activity: Activity, intent: Intent, view: View) = startReveal(activity, intent, view)

  /** Grows root from the center the opener put in intent. */
  fun reveal(root: View, intent: Intent) {
    // Only the x key is checked; without it the root keeps its visibility and shows at once.
    if (!intent.hasExtra(EXTRA_REVEAL_X)) return
    val x = intent.getIntExtra(EXTRA_REVEAL_X, 0)
    val y = intent.getIntExtra(EXTRA_REVEAL_Y, 0)
    // The root stays hidden until a layout gives it a size, since the radius and the center need
    // its width, height and screen position.
    root.visibility = View.INVISIBLE
    root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // Removed first, so later layouts don't start the reveal again.
        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val center = centerIn(root, x, y)
        val radius = hypot(root.width.toDouble(), root.height.toDouble()).toFloat()
        root.visibility = View.VISIBLE
        // The reveal is only started on an attached view; otherwise the root just becomes visible
        // with no animation.
        if (root.isAttachedToWindow) {
          ViewAnimationUtils.createCircularReveal(root, center[0], center[1], 0f, radius)
              .setDuration(DURATION_MS).start()
        }
      }
    })
  }

  fun enter(root: View, intent: Intent) = reveal(root, intent)

  /** Shrinks root back to the center it grew from, then finishes without a transition. */
  fun hide(root: View, activity: Activity) {
    val intent = activity.intent
    // Without the extras or a window there is nothing to shrink, so the activity finishes with its
    // normal transition.
    if (!intent.hasExtra(EXTRA_REVEAL_X) || !root.isAttachedToWindow) {
      activity.finish()
      return
    }
    val center = centerIn(root, intent.getIntExtra(EXTRA_REVEAL_X, 0), intent.getIntExtra(EXTRA_REVEAL_Y, 0))
    val radius = hypot(root.width.toDouble(), root.height.toDouble()).toFloat()
    ViewAnimationUtils.createCircularReveal(root, center[0], center[1], radius, 0f).apply {
      duration = DURATION_MS
      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          root.visibility = View.INVISIBLE
          activity.finish()
          activity.overridePendingTransition(0, 0)
        }
      })
    }.start()
  }

  fun exit(root: View, activity: Activity) = hide(root, activity)

  /** A point on screen in root's own coordinates. */
  private fun centerIn(root: View, x: Int, y: Int): IntArray {
    val location = IntArray(2)
    root.getLocationOnScreen(location)
    return intArrayOf(x - location[0], y - location[1])
  }
}
