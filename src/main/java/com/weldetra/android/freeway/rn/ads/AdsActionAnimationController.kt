/*
 * startAnimation and stopAnimation share the single animator field. Starting cancels any running
 * animation first, and stopping snaps the view to its final place and colour.
 */
package com.weldetra.android.freeway.rn.ads

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

/**
 * Draws attention to an ad's call to action: the action view rises into place from
 * actionViewHeight below, and its text turns from the initial to the final colour. It runs only
 * while the view is within the screen's height.
 */
class AdsActionAnimationController(
    val actionView: View,
    private val screenHeight: Int,
    private val actionViewHeight: Int,
    private val initialTextColor: Int,
    private val finalTextColor: Int
) {
  private var animator: ValueAnimator? = null

  fun startAnimation() {
    val location = IntArray(2)
    actionView.getLocationOnScreen(location)
    // location[1] is the view's top on screen; a view whose top is below the screen's height gets
    // no animation.
    if (location[1] > screenHeight) return
    // Any earlier animation is reset first, so the new one runs from the offset position.
    stopAnimation()
    val evaluator = ArgbEvaluator()
    animator = ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 600
      addUpdateListener { animation ->
        val fraction = animation.animatedValue as Float
        // Example: actionViewHeight 100 at fraction 0.25 gives translationY 75; at fraction 1 it
        // reaches 0.
        actionView.translationY = actionViewHeight * (1 - fraction)
        (actionView as? TextView)?.setTextColor(evaluator.evaluate(fraction, initialTextColor, finalTextColor) as Int)
      }
      start()
    }
  }

  fun stopAnimation() {
    // Cancelling leaves the view mid-way, so the following lines set the end state.
    animator?.cancel()
    animator = null
    actionView.translationY = 0f
    (actionView as? TextView)?.setTextColor(finalTextColor)
  }
}
