/*
 * Lays out a vertical list that snaps one item per page through a PagerSnapHelper and reports
 * pages to a VideoPagerListener. The snap helper and the child attach listener are hooked up when
 * the RecyclerView attaches. onPageViewed is called after scrollToPosition, when scrolling settles
 * on the snapped view, and whenever a child view detaches. Each of these calls is skipped while
 * pagerListener is null.
 */
package com.weldetra.android.video

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class VideoPagerLayoutManager protected constructor() : LinearLayoutManager(null), RecyclerView.OnChildAttachStateChangeListener {
  private var snapHelper: PagerSnapHelper = PagerSnapHelper()
  private var pagerListener: VideoPagerListener? = null
  override fun scrollVerticallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
    return super.scrollVerticallyBy(dx, recycler, state)
  }

  override fun scrollToPosition(position: Int) {
    super.scrollToPosition(position)
    // Throws if a listener is set and the position has no laid-out view.
    pagerListener?.onPageViewed(findViewByPosition(position)!!)
  }

  override fun onAttachedToWindow(view: RecyclerView?) {
    if (view != null) {
      view.addOnChildAttachStateChangeListener(this)
    }
    // Snapping starts only once the RecyclerView attaches, so each fling settles on a single page.
    snapHelper.attachToRecyclerView(view)
    super.onAttachedToWindow(view)
  }

  override fun onScrollStateChanged(state: Int) {
    if (state == RecyclerView.SCROLL_STATE_IDLE) {
      // When scrolling stops, the child the snap helper would centre is taken as the current page.
      // If there is no such child, the !! throws.
      val snapView: View = snapHelper.findSnapView(this)!!
      getPosition(snapView)

      pagerListener?.onPageViewed(snapView)
    }
    super.onScrollStateChanged(state)
  }

  override fun onChildViewAttachedToWindow(view: View) {}
  /**
   * A child leaving the window is also reported as viewed, using the detached view.
   */
  override fun onChildViewDetachedFromWindow(view: View) {
    if (pagerListener != null) {
      pagerListener!!.onPageViewed(view)
    }
  }

  override fun canScrollVertically(): Boolean {
    return true
  }
}
