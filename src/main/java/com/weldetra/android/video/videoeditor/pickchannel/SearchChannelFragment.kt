package com.weldetra.android.video.videoeditor.pickchannel

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldetra.android.prime.R
import com.weldetra.android.trion.base.BaseFragment
import com.weldetra.android.trion.base.Train
import com.weldetra.android.video.events.SelectedChannelHistoryClearEvent
import com.weldetra.android.video.prefs.VideoPrefs
import com.weldetra.android.video.rest.Channel

/**
 * Searches the loaded channel sections by name. With no query it shows the recently chosen
 * channels and a row that clears them. Selection is shared with the host through
 * PickChannelViewModel.
 */
class SearchChannelFragment : BaseFragment() {

  private lateinit var viewModel: PickChannelViewModel
  private lateinit var adapter: SearchChannelAdapter
  private var query = ""

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_search_channel, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel = ViewModelProvider(requireActivity()).get(PickChannelViewModel::class.java)
    adapter = SearchChannelAdapter(requireContext())
    val recyclerView = view.findViewById<RecyclerView>(R.id.searchChannelList)
    recyclerView.layoutManager = LinearLayoutManager(context)
    recyclerView.adapter = adapter
    view.findViewById<EditText>(R.id.searchChannelInput).addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        query = s?.toString()?.trim().orEmpty()
        refresh()
      }
    })
    viewModel.selectedChannels.observe(viewLifecycleOwner, Observer { refresh() })
    viewModel.sections.observe(viewLifecycleOwner, Observer { refresh() })
  }

  override fun onStart() {
    super.onStart()
    Train.getInstance().register(this)
  }

  override fun onStop() {
    Train.getInstance().unregister(this)
    super.onStop()
  }

  @Suppress("unused")
  fun onEventMainThread(evt: SelectedChannelHistoryClearEvent) {
    VideoPrefs(requireContext()).clearLatestSelectChannels()
    refresh()
  }

  private fun refresh() {
    val selected = viewModel.selectedChannels.value ?: emptyList<Channel>()
    val channels = if (query.isEmpty()) {
      VideoPrefs(requireContext()).latestSelectChannels
    } else {
      (viewModel.sections.value ?: emptyList()).flatMap { it.channelsList }
          .filter { it.name.contains(query, ignoreCase = true) }
    }.distinctBy { it.name }
    val items = channels.map { channel -> ChannelItem(channel, selected.any { it.equalTo(channel) }) }
    // The history ends with a row that clears it: a channel with no name.
    adapter.setItems(if (query.isEmpty() && items.isNotEmpty()) items + ChannelItem(Channel()) else items)
  }
}
