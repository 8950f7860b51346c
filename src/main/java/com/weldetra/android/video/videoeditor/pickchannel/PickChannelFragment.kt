/*
 * Lists the server's channel sections in a RecyclerView, marking each ChannelItem selected when it
 * matches the shared selection. Loaded sections are wrapped into ChannelSectionItems in a local
 * LiveData. Both new sections and selection changes re-emit that LiveData, and applySearchResults
 * then recomputes the flags and hands the adapter the list.
 */
package com.weldetra.android.video.videoeditor.pickchannel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldetra.android.prime.R
import com.weldetra.android.trion.base.BaseFragment
import com.weldetra.android.video.rest.Channel
import com.weldetra.android.video.rest.ChannelSection
import com.squareup.pollexor.Thumbor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PickChannelFragment : BaseFragment() {

  @Inject lateinit var thumbor: Thumbor

  private lateinit var viewModel: PickChannelViewModel
  private val sectionsLiveData = MutableLiveData<List<ChannelSectionItem>>()

  private lateinit var adapter: ChannelSectionAdapter

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so thumbor is set before onViewCreated builds the
    // adapter.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
    viewModel = ViewModelProvider(requireActivity()).get(PickChannelViewModel::class.java)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.a0, container, false)
  }

  /**
   * Sections are fetched only when the shared view model holds none, so returning from search
   * reuses the loaded list.
   */
  override fun onResume() {
    super.onResume()
    observeData()
    // load sections if firstly created.
    if (viewModel.sections.value == null) viewModel.loadSections()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val context = this.context!!
    adapter = ChannelSectionAdapter(context, thumbor)
    val recyclerView = requireView().findViewById<RecyclerView>(R.id.r0)
    recyclerView.setAdapter(adapter)
    recyclerView.setLayoutManager(LinearLayoutManager(getContext()))
  }

  private fun observeData() {
    viewModel.sections.observe(viewLifecycleOwner, Observer(this::onSectionsLoaded))
    viewModel.selectedChannels.observe(viewLifecycleOwner, Observer(
      this::onSelectedChannelsChanged))
    sectionsLiveData.observe(viewLifecycleOwner, Observer(this::applySearchResults))
  }

  /**
   * Recomputes every flag against the current selection; for example, if the selection holds only
   * A, then only A's items end up selected, in every section.
   */
  private fun applySearchResults(sections: List<ChannelSectionItem>?) {
    sections ?: return
    // hide progress
    requireView().findViewById<ProgressBar>(R.id.R3).visibility = View.GONE
    val selectedChannels = viewModel.selectedChannels.value ?: ArrayList()
    for (section in sections) {
      section.channels.forEach {
        it.selected = selectedChannels.any { cc -> cc.equalTo(it.channel) }
      }
    }
    // The adapter receives an extra leading section named "search" that has no channels.
    adapter.setItems(listOf(ChannelSectionItem("search", emptyList())) + sections)
  }

  /**
   * Maps server sections one to one into ChannelItems, which start unselected until
   * applySearchResults sets their flags.
   */
  private fun onSectionsLoaded(sections: List<ChannelSection>?) {
    sections ?: return
    val items = sections.map { ChannelSectionItem(it.name, it.channelsList.map { ChannelItem(it) }) }
    sectionsLiveData.value = items
  }

  /**
   * Flags are updated in place and the same list is re-emitted; before sections load, this
   * re-emits null, which applySearchResults ignores.
   */
  private fun onSelectedChannelsChanged(channels: List<Channel>?) {
    channels ?: return
    val sections = sectionsLiveData.value
    sections?.forEach {
      section ->
      section.channels.forEach { chan ->
        chan.selected = channels.any { it.equalTo(chan.channel) }
      }
    }
    // re-emit so observers redraw the updated selection
    sectionsLiveData.value = sections
  }

  class ChannelSectionItem(val name: String, val channels: List<ChannelItem>)
}
