/*
 * Keeps video settings in a preferences store named "Video" through BasePrefs: a tutorial-shown
 * flag, a short list of recently picked channels, and the set of contest tags already viewed. The
 * channel list is written as Gson JSON and read back through ChannelUtil.parseChannels, so the
 * setter, clear and merge all write the same key.
 */
package com.weldetra.android.video.prefs

import android.content.Context

import com.weldetra.android.auto.pref.BasePrefs
import com.weldetra.android.video.rest.Channel
import com.weldetra.android.video.videoeditor.pickchannel.ChannelUtil
import com.google.gson.Gson

class VideoPrefs(context: Context) : BasePrefs(context, "Video") {

  companion object {
    private const val VIEWED_VIDEO_CONTESTS = "viewedVideoContests"
  }

  var isTutorialShowed: Boolean
    get() {
      return getBoolean("is_tutorial_showed", false)
    }
    set(value) {
      putBoolean("is_tutorial_showed", value)
    }

  var latestSelectChannels: List<Channel>
    get() {
      // Every read parses the stored JSON again, so callers get a fresh list each time and editing
      // it does not change what is stored.
      return ChannelUtil.parseChannels(getString("latest_select_channels", ""))
    }
    set(value) {
      putString("latest_select_channels", Gson().toJson(value))
    }

  fun clearLatestSelectChannels() {
    putString("latest_select_channels", "")
  }

  // Puts the given channels in front of the stored ones and keeps at most three.
  fun mergeLatestSelectChannels(tags: List<Channel>) {
    // New tags come first and nothing is de-duplicated, so a channel already stored can appear
    // twice.
    val newChannels = tags + latestSelectChannels
    // Example: 2 new plus 3 stored gives 5, and subList(0, 3) keeps both new ones and the newest
    // stored one.
    val limitedNewHashTags = if (newChannels.size > 3) newChannels.subList(0, 3) else newChannels
    putString("latest_select_channels", Gson().toJson(limitedNewHashTags))
  }

  fun markContestViewed(tag: String) {
    // This literal equals VIEWED_VIDEO_CONTESTS, which is why viewedVideoContests sees tags added
    // here.
    addToStringSet("viewedVideoContests", tag)
  }

  val viewedVideoContests: Set<String>
    get() {
      return getStringSet(VIEWED_VIDEO_CONTESTS, HashSet<String>())
    }

}
