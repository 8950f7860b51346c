/*
 * Sizes natively added children to fill this container, measuring each exactly to its width and
 * height and placing it at the top-left, both when it is added and on every layout pass.
 */
package com.weldetra.android.freeway.rn.ads

import android.content.Context
import android.view.View
import com.facebook.react.views.view.ReactViewGroup

/**
 * Where JS places a banner ad that the native side adds: a banner added here is sized to fill the
 * container, since React does not lay out natively added children.
 */
class RNDFPBannerContainerView(context: Context) : ReactViewGroup(context) {
  override fun onViewAdded(child: View) {
    super.onViewAdded(child)
    requestLayout()
    child.measure(
        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    // Until the container has been laid out, width and height are 0, so the child stays 0 by 0
    // until onLayout runs with real bounds.
    child.layout(0, 0, width, height)
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      child.measure(
          MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY))
      child.layout(0, 0, r - l, b - t)
    }
  }
}
