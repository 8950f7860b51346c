package com.weldetra.android.video

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class VideoPagerLayoutManager protected constructor() : LinearLayoutManager(null), RecyclerView.OnChildAttachStateChangeListener {
  private lateinit var snapHelper: PagerSnapHelper
  private var pagerListener: VideoPagerListener? = null
  override fun F1(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
    return super.F1(dx, recycler, state)
  }

  override fun G1(position: Int) {
    super.G1(position)
    // Throws if no listener is set or the position has no laid-out view.
    pagerListener!!.onPageViewed(findViewByPosition(position)!!)
  }

  override fun O0(view: RecyclerView?) {
    if (view != null) {
      // Registers itself so child detach callbacks reach this manager. The snap helper is attached
      // to the same view.
      view.addOnChildAttachStateChangeListener(this)
    }
    snapHelper.attachToRecyclerView(view)
    super.O0(view)
  }

  override fun m1(state: Int) {
    if (state == RecyclerView.SCROLL_STATE_IDLE) {
      // When scrolling settles, the snapped page is reported. Throws if there is no snap view.
      val snapView: View = snapHelper.findSnapView(this)!!
      o0(snapView)

      pagerListener!!.onPageViewed(snapView)
    }
    super.m1(state)
  }

  override fun onChildViewAttachedToWindow(view: View) {}
  /**
   * A page leaving the window is also reported to the listener.
   */
  override fun onChildViewDetachedFromWindow(view: View) {
    if (pagerListener != null) {
      pagerListener!!.onPageViewed(view)
    }
  }

  override fun v(): Boolean {
    return true
  }
}
