/*
 * Shows a video list as one of several numbered pages, its own number kept in the POSITION
 * argument, and reports pause and resume through VideoOnResumeOrPauseEvent. Selecting another page
 * posts a pause, and so does every onPause. canUpdateOnDataChange refuses updates while another
 * page is selected and records this in positionChanged. After a refusal, onResume calls
 * updateCenteredVideoStatus; otherwise it posts a resume.
 */
package com.weldetra.android.eve.ui.video

import android.os.Bundle
import com.weldetra.android.eve.event.GemPageSelectedEvent
import com.weldetra.android.trion.base.Train
import com.weldetra.android.video.events.VideoOnResumeOrPauseEvent
import com.weldetra.android.video.videolist.VideoListFragment
import java.util.HashMap

class DailyVideoGemDetailFragment : VideoListFragment() {

  private var position = -1
  private var cache: HashMap<*, *>? = null
  private var positionChanged = false


  override fun canUpdateOnDataChange(): Boolean {
    // Only this method writes positionChanged, so onResume acts on the result of the last update
    // check. Without arguments the check always fails.
    positionChanged = !(position == arguments?.getInt("POSITION"))
    return !positionChanged
  }

  fun onEventMainThread(evt: GemPageSelectedEvent) {
    position = evt.page
    if (!(arguments != null && arguments?.getInt("POSITION") == position )) {
      // post a VideoOnResumeOrPauseEvent onPause Event
      Train.getInstance().post(VideoOnResumeOrPauseEvent(false))
    }
  }

  override fun onPause() {
    super.onPause()
    // post a VideoOnResumeOrPauseEvent onPause Event when the fragment pauses
    Train.getInstance().post(VideoOnResumeOrPauseEvent(false))
  }

  override fun onResume() {
    super.onResume()
    position = if (arguments != null) arguments!!.getInt("POSITION") else -1

    if (positionChanged) {
      updateCenteredVideoStatus()
    } else {
      Train.getInstance()
          .post(VideoOnResumeOrPauseEvent(true))
    }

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
      topicId: Long?,
      tag: String?,
      from: String?,
      position: Int
    ): DailyVideoGemDetailFragment {
      val fragment = DailyVideoGemDetailFragment()
      val args = Bundle()
      args.putString("FROM", from)
      args.putString("TAG", tag)
      // A null topicId leaves TOPIC_ID out of the bundle instead of storing a default.
      if (topicId != null)
        args.putLong("TOPIC_ID", topicId)
      args.putInt("POSITION", position)
      fragment.arguments = args
      return fragment
    }
  }
}
