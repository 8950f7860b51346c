/*
 * Runs a two-stage alpha animation on a view: a fade to zero, then a fade to targetAlpha, both
 * using the same accelerating interpolator and duration. onFirstEnd fires between the stages, and
 * onResult(false) fires only when the second stage finishes. Each stage has its own listener and
 * cancelled flag, so a cancelled stage reports once through onResult(true).
 */
package com.weldetra.android.eve.ui.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AccelerateInterpolator

object TempNewAnimateUtils {

  /**
   * Flashes a view in with a smooth, but crisp animation.
   *
   * @param onFirstEnd    Optional callback for when the first animation ends
   * @param onResult      Optional callback that returns `true` if the animation was
   * cancelled, and `false` if it finished successfully
   */
  fun flashViewIn(
      view: View,
      duration: Long,
      targetAlpha: Float,
      onFirstEnd: (() -> Unit)? = null,
      onResult: ((Boolean) -> Unit)? = null
  ) {

    // This stops only an android.view.animation animation; the property animations below are
    // handled by the view's ViewPropertyAnimator.
    view.clearAnimation()
    val interpolator = AccelerateInterpolator()
    view.animate()
        .alpha(0f)
        .setInterpolator(interpolator)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
          private var cancelled = false

          override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            // A cancel is followed by an end callback, so this guard keeps a cancelled first stage
            // from starting the second.
            if (cancelled) return
            onFirstEnd?.invoke()
            // animate() returns the view's single ViewPropertyAnimator, so this setListener
            // replaces the first stage's listener, and the second stage needs its own flag.
            view.animate()
                .alpha(targetAlpha)
                .setInterpolator(interpolator)
                .setDuration(duration)
                .setListener(object : AnimatorListenerAdapter() {
                  private var cancelled = false

                  override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (cancelled) return
                    onResult?.invoke(false)
                  }

                  override fun onAnimationCancel(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    cancelled = true
                    onResult?.invoke(true)
                  }
                })
          }

          override fun onAnimationCancel(animation: Animator?) {
            super.onAnimationEnd(animation)
            cancelled = true
            onResult?.invoke(true)
          }
        })
        .start()
  }
}
