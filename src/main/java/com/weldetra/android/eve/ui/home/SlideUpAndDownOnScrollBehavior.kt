/*
 * Coordinator behavior that hides its child by sliding it 800 pixels down when nested content
 * scrolls down, and slides it back when the content scrolls up. It accepts only vertical nested
 * scrolls, and onNestedScroll then picks slideOut or slideIn from the sign of the scrolled
 * amounts. The animating flag and the child's visibility together keep at most one slide running,
 * and each call does nothing when the child is already in the requested state.
 */
package com.weldetra.android.eve.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat.NestedScrollType
import androidx.core.view.ViewCompat.SCROLL_AXIS_VERTICAL
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import timber.log.Timber

open class SlideUpAndDownOnScrollBehavior(context: Context, attrs: AttributeSet): CoordinatorLayout.Behavior<View>(context, attrs) {

  /**
   * True from the start of a slide until its onAnimationEnd; calls made in the meantime are
   * dropped, not queued.
   */
  var animating: Boolean = false

  override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View,
      target: View, nestedScrollAxes: Int, type: Int): Boolean {
    Timber.d("@@@ onStartNestedScroll child y " + child.y)
    // The axes must equal exactly the vertical flag; otherwise the base class decides. Accepting
    // is what makes onNestedScroll get called for this child.
    return nestedScrollAxes == SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(
        coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type)
  }

  override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
    val childY = child!!.y
    Timber.d("@@@ onStopNestedScroll childY " + childY + " ")
    super.onStopNestedScroll(coordinatorLayout, child, target, type)
  }

  fun slideOut(child: View) {
    if (child.visibility == View.VISIBLE && !animating) {
      animating = true
      // Visibility becomes INVISIBLE only when the slide ends, and that is the state slideIn
      // requires before it will run.
      child.animate().translationY(800f)
          .setDuration(500L)
          .setInterpolator(LinearOutSlowInInterpolator())
          .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
              child.visibility = View.INVISIBLE
              animating = false
            }
          })
    }
  }

  fun slideIn(child: View) {
    if (child.visibility == View.INVISIBLE && !animating) {
      animating = true
      child.animate().translationY(0f).setDuration(500L)
          .setInterpolator(LinearOutSlowInInterpolator()).setListener(
          object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
              super.onAnimationEnd(animator)
              animating = false
            }

            override fun onAnimationStart(animation: Animator) {
              // Made visible at the start so the child can be seen while it moves back up to
              // translationY 0.
              child.visibility = View.VISIBLE

            }
          })
    }
  }

  override fun onNestedFling(coordinatorLayout: CoordinatorLayout, child: View, target: View, velocityX: Float,
      velocityY: Float, consumed: Boolean): Boolean {
    Timber.d("@@@ onNestedFling")
    return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed)
  }

  override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dxConsumed: Int,
      dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, @NestedScrollType type: Int) {
    super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
    Timber.d("@@@ onNestedScroll $dyConsumed $dyUnconsumed")

    // Positive dy means the content scrolled toward its end. Consumed and unconsumed amounts are
    // both checked, so a scroll fully used by the list and one past its edge both count. Example:
    // dyConsumed 0 and dyUnconsumed −12 slides the child in.
    if (dyConsumed > 0 || dyUnconsumed > 0) {
      slideOut(child)
    } else if (dyConsumed < 0 || dyUnconsumed < 0) {
      slideIn(child)
    }
  }
}
