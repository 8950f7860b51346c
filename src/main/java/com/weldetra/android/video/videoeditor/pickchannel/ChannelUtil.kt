/*
 * Decodes a JSON channel list, such as the intent extra, into Channel objects with Gson; a null or
 * empty string yields an empty list.
 */
package com.weldetra.android.video.videoeditor.pickchannel

import android.text.TextUtils
import com.weldetra.android.video.rest.Channel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ChannelUtil {
  fun parseChannels(channelString: String?): List<Channel> {
    val selected: List<Channel> = if (!TextUtils.isEmpty(channelString)) {
      val type = object : TypeToken<List<Channel>>() {

      }.getType()
      Gson().fromJson<List<Channel>>(channelString, type)
    } else {
      emptyList()
    }
    return selected
  }
}
