/*
 * Shows a DailyMotion video list as one of several numbered pages, its own number kept in the
 * POSITION argument. Page-selection events store the selected page and, for any other page, post
 * an event that forces the switch status off. While another page is selected, loadMoreVideos
 * refuses and sets positionChanged, and the next onResume resets position to this page and calls
 * loadVideos once.
 */
package com.weldetra.android.eve.ui.video

import android.os.Bundle
import com.weldetra.android.eve.event.GemPageSelectedEvent
import com.weldetra.android.trion.base.Train
import com.weldetra.android.video.dailymotion.DailyMotionListFragment
import com.weldetra.android.video.events.DailyMotionForceSwitchStatusEvent
import java.util.HashMap

class DailyMotionGemDetailFragment: DailyMotionListFragment() {

  private var positionChanged = false
  private val cache: HashMap<*, *>? = null
  /**
   * Cleared after the deferred loadVideos call, so that call runs at most once per fragment
   * instance.
   */
  private var pendingLoad = true
  private var position = -1

  fun onEventMainThread(evt: GemPageSelectedEvent) {
    position = evt.page
    if (!(arguments != null && arguments!!.getInt("POSITION") == evt.page)) {
      // another page is selected, force switch status off
      Train.getInstance().post(DailyMotionForceSwitchStatusEvent(false))
    }
  }

  override fun onResume() {
    super.onResume()

    position = if (arguments != null) arguments!!.getInt("POSITION") else -1
    if (positionChanged && pendingLoad) {
      super.loadVideos()
      pendingLoad = false
    }
  }

  override fun loadMoreVideos(): Boolean {
    // Without arguments the right side is null, so the comparison fails and the load is always
    // refused.
    positionChanged = !(position == arguments?.getInt("POSITION"))
    return !positionChanged
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearCache()
  }

  private fun clearCache() {
    cache?.clear()
  }

  companion object {

    fun newInstance(
      videoId: String,
      playListId: String,
      ownerId: String,
      from: String?,
      position: Int
    ): DailyMotionGemDetailFragment {
      val fragment = DailyMotionGemDetailFragment()
      val args = Bundle()
      args.putString("FROM", from)
      args.putString("VIDEO_ID", videoId)
      args.putString("PLAT_LIST_ID", playListId)
      args.putString("OWNER_ID", ownerId)
      args.putInt("POSITION", position)
      fragment.arguments = args
      return fragment
    }
  }
}
