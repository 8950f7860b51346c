/*
 * Holds the selection, the server's sections and the selection limit shared by PickChannelActivity
 * and PickChannelFragment. It fetches sections through VideoApi and drops selected channels the
 * server no longer lists. It applies ChannelItemClickEvents received through Train, refusing
 * additions at the limit. Updates use postValue, so observers get them later on the main thread.
 */
package com.weldetra.android.video.videoeditor.pickchannel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.weldetra.android.prime.R
import com.weldetra.android.prime.utils.RXUtils
import com.weldetra.android.trion.base.Train
import com.weldetra.android.trion.di.Injection
import com.weldetra.android.trion.rest.JsonDataResponse
import com.weldetra.android.video.events.ChannelItemClickEvent
import com.weldetra.android.video.rest.Channel
import com.weldetra.android.video.rest.ChannelSection
import com.weldetra.android.video.rest.ChannelSectionResponse
import com.weldetra.android.video.rest.VideoApi
import javax.inject.Inject

class PickChannelViewModel(val app: Application) : AndroidViewModel(app) {

  @Inject lateinit var videoApi: VideoApi
  val sections = MutableLiveData<List<ChannelSection>>()
  val selectedChannels = MutableLiveData<MutableList<Channel>>()
  /**
   * Stays 3 until a server response replaces it.
   */
  val maxCount = MutableLiveData<Int>(3)

  init {
    Injection.inject(app, this)
    // Registering here and unregistering in onCleared ties event delivery to the view model's
    // lifetime.
    Train.getInstance().register(this)
  }

  override fun onCleared() {
    super.onCleared()
    Train.getInstance().unregister(this)
  }

  fun loadSections() {
    videoApi.getChannels().compose(RXUtils.schedulersTransformer())
      .subscribe(this::onSectionsResponse, this::onError)
  }

  private fun onSectionsResponse(response: JsonDataResponse<*>) {
    val sectionResponse = response.data as ChannelSectionResponse
    this.sections.postValue(sectionResponse.sectionList)
    this.maxCount.postValue(sectionResponse.maxCount)
    // remove channels that not exist in list
    retainChannels(selectedChannels.value ?: ArrayList(), sectionResponse.sectionList.map { it.channelsList }.flatten())
  }

  /**
   * Keeps selection order but only channels matched by equalTo; a selection of A and B against a
   * server list of A and C leaves A.
   */
  private fun retainChannels(channels: List<Channel>, retains: List<Channel>) {
    val retained = ArrayList<Channel>()
    for (channel in channels) {
      if (retains.any { it.equalTo(channel) }) {
        retained.add(channel)
      }
    }
    selectedChannels.postValue(retained.toMutableList())
  }

  private fun onError(e: Throwable) {
    e.printStackTrace()
  }

  /**
   * Deselecting posts a new filtered list. Selecting a new channel appends to the current list in
   * place. Re-selecting a chosen channel or deselecting an absent one changes nothing.
   */
  fun onEvent(evt: ChannelItemClickEvent) {
    val channels = selectedChannels.value ?: ArrayList()
    val oldChan = channels.find { it.equalTo(evt.channel) }
    if (oldChan != null) {
      // update old channel
      if (!evt.selected) {
        selectedChannels.postValue(channels.filter { ! it.equalTo(evt.channel) }.toMutableList())
      }
    } else if (evt.selected) {
      if (isLimitExceeded(channels)) {
        return
      }
      // insert new channel
      channels.add(evt.channel)
      selectedChannels.postValue(channels)
    }
  }

  /**
   * With the default 3, a fourth selection is refused because size 3 >= 3, so the toast shows and
   * this returns true.
   */
  private fun isLimitExceeded(channels: List<Channel>): Boolean {
    val count = maxCount.value ?: 3
    if (channels.size >= count) {
      val countLimitMsg = app.getString(R.string.b, count)
      Toast.makeText(app, countLimitMsg, Toast.LENGTH_SHORT).show()
      return true
    }
    return false
  }

}
