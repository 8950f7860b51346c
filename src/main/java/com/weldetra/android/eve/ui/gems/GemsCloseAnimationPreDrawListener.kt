/*
 * On the hexagon view's first pre-draw pass, scales it down from 20x to normal size about its
 * center over 400 ms, then hides it, finishes the activity and, if openGemStore is set, starts the
 * gem store.
 */
package com.weldetra.android.eve.ui.gems

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation

import com.weldetra.android.freeway.util.NativeNavigatorUtil

/**
 * Shrinks the hexagon before closing the gems screen, then optionally opens the gem store.
 */
class PreDrawListener(
  private val activity: GemsContainerActivity,
  private val openGemStore: Boolean
) : ViewTreeObserver.OnPreDrawListener {
  override fun onPreDraw(): Boolean {
    // Removed first so the animation starts only once, on the first pre-draw pass.
    activity.binding.scaleHexagon.viewTreeObserver.removeOnPreDrawListener(this)
    val shrinkAnim = ScaleAnimation(20f, 1f, 20f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
      Animation.RELATIVE_TO_SELF, 0.5f)
    val animSet = AnimationSet(true)
    animSet.duration = 400L
    animSet.interpolator = DecelerateInterpolator()
    animSet.addAnimation(shrinkAnim)
    animSet.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation) {}
      override fun onAnimationEnd(animation: Animation) {
        activity.binding.scaleHexagon.visibility = View.GONE
        activity.finish()
        // Passing 0, 0 suppresses the default transition after finish.
        activity.overridePendingTransition(0, 0)
        if (openGemStore) {
          activity.startActivity(NativeNavigatorUtil.createGemStoreIntent(activity))
        }
      }

      override fun onAnimationRepeat(animation: Animation) {}
    })
    activity.binding.scaleHexagon.startAnimation(animSet)
    // Returning false cancels this frame's draw; the started animation then drives redraws.
    return false
  }
}
