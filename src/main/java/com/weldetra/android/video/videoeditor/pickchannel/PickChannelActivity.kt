/*
 * Hosts channel picking. It seeds the shared PickChannelViewModel from the JSON extra, shows
 * PickChannelFragment, and mirrors the selection as removable tags and an enabled or dimmed g3
 * confirm view. A SearchChannelEvent swaps in SearchChannelFragment on the back stack and sets
 * searching, so both C0 and g3 then leave search instead of cancelling or confirming. Confirming
 * saves the selection to VideoPrefs, notifies the static one-shot TagChooseListener and returns
 * the selection as JSON with RESULT_OK. Cancelling only notifies the listener and finishes.
 */
package com.weldetra.android.video.videoeditor.pickchannel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.weldetra.android.prime.R
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.base.Train
import com.weldetra.android.video.events.ChannelItemClickEvent
import com.weldetra.android.video.events.SearchChannelEvent
import com.weldetra.android.video.prefs.VideoPrefs
import com.weldetra.android.video.rest.Channel
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson

open class PickChannelActivity : BaseActivity() {

  /**
   * True only while the search fragment is on the back stack; onEventMainThread sets it and
   * exitSearchMode clears it.
   */
  var searching = false
  lateinit var viewModel: PickChannelViewModel

  /**
   * Pops the search fragment at once and undoes the view changes made on entering search; the g3
   * title is dimmed to 0.6 when nothing is selected, as in updateConfirmButton.
   */
  private fun exitSearchMode() {
    if (searching) {
      supportFragmentManager.popBackStackImmediate()
      findViewById<TextView>(R.id.R5).setText(R.string.l1)
      findViewById<TextView>(R.id.b5).setVisibility(View.VISIBLE)
      findViewById<ImageView>(R.id.C0).setImageResource(R.drawable.E)
      findViewById<TextView>(R.id.g3).setText(getTitleRes())
      findViewById<TextView>(R.id.g3).setAlpha(if (viewModel.selectedChannels.value.isNullOrEmpty()) 0.6f else 1f)
      searching = false
    }
  }

  private fun observeViewModel() {
    // LiveData delivers the current value once the activity is started, so the tags and count
    // render from the seeded selection.
    viewModel.selectedChannels.observe(this, Observer { updateConfirmButton(it) })
    viewModel.maxCount.observe(this, Observer { showSelectedCount(it) })
  }

  private fun updateConfirmButton(selectedChannels: List<Channel>) {
    // if no channel selected and not in searching mode, disable confirm button
    if (selectedChannels.isEmpty() && !searching) {
      findViewById<TextView>(R.id.g3).isClickable = false
      findViewById<TextView>(R.id.g3).alpha = 0.6f
    } else {
      findViewById<TextView>(R.id.g3).isClickable = true
      findViewById<TextView>(R.id.g3).alpha = 1f
    }
    // render channel tag view
    renderChannelTags(selectedChannels)
  }

  private fun showSelectedCount(maxCount: Int?) {
    // The view model uses the same string b for its limit toast, so both show the one maximum.
    findViewById<TextView>(R.id.q1).text = getString(R.string.b, maxCount)
  }

  private fun onActionButtonClick(view: View) {
    if (searching) {
      exitSearchMode()
    } else {
      cancelChannelPick()
    }
  }

  private fun onConfirmButtonClick(view: View) {
    if (searching) {
      exitSearchMode()
    } else {
      confirmChannels(viewModel.selectedChannels.value ?: emptyList())
    }
  }

  /**
   * Posts a deselect event instead of editing the list; PickChannelViewModel.onEvent filters the
   * channel out and the selection observer re-renders the tags.
   */
  private fun onChannelClick(channel: Channel, view: View) {
    // clicking a tag deselects its channel
    Train.getInstance().post(ChannelItemClickEvent(channel, false))
  }

  /**
   * Back always cancels the whole pick, even while the search fragment is showing.
   */
  override fun onBackPressed() {
    cancelChannelPick()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.f)
    findViewById<ImageView>(R.id.C0).setOnClickListener { v -> onActionButtonClick(v) }
    findViewById<TextView>(R.id.g3).setOnClickListener { v -> onConfirmButtonClick(v) }
    findViewById<TextView>(R.id.g3).setText(getTitleRes())
    // Scoped to this activity, so PickChannelFragment, which asks requireActivity() for it, gets
    // the same instance.
    viewModel = ViewModelProvider(this).get(PickChannelViewModel::class.java)
    observeViewModel()
    val channels = ChannelUtil.parseChannels(intent.getStringExtra(KEY_SELECTED_CHANNELS))
    // setValue is synchronous here, so the observers above see the seeded list; the view model
    // later trims it to channels the server still lists.
    viewModel.selectedChannels.value = channels.toMutableList()
    supportFragmentManager.beginTransaction()
      .replace(R.id.b1, PickChannelFragment())
      .commit()
  }

  open fun getTitleRes(): Int {
    return R.string.K0
  }

  private fun renderChannelTags(channels: List<Channel>) {
    findViewById<LinearLayout>(R.id.y4).visibility = if (channels.isEmpty()) View.GONE else View.VISIBLE
    // Chips are rebuilt from scratch on every change, so a removed channel's chip disappears
    // without any diffing.
    findViewById<FlexboxLayout>(R.id.w4).removeAllViews()
    for (channel in channels) {
      val chipView = LayoutInflater.from(this).inflate(
        R.layout.D, findViewById<FlexboxLayout>(R.id.w4), false)
      chipView.findViewById<TextView>(R.id.d3).text = channel.name
      chipView.setOnClickListener({ v -> onChannelClick(channel, v) })
      findViewById<FlexboxLayout>(R.id.w4).addView(chipView)
    }
  }

  /**
   * No result is set, so the caller receives the default RESULT_CANCELED; the listener is nulled
   * so it fires once.
   */
  open fun cancelChannelPick() {
    tagChooseListener?.onCancel()
    tagChooseListener = null
    finish()
  }

  /**
   * The result JSON uses the same key and format as createIntent, so ChannelUtil.parseChannels can
   * decode it.
   */
  open fun confirmChannels(channels: List<Channel>) {
    VideoPrefs(this).mergeLatestSelectChannels(channels)
    tagChooseListener?.onChannelsChosen(channels)
    tagChooseListener = null
    val intent = Intent()
    intent.putExtra(KEY_SELECTED_CHANNELS, Gson().toJson(channels))
    setResult(Activity.RESULT_OK, intent)
    finish()
  }

  /**
   * addToBackStack lets exitSearchMode pop back to the section list; g3 is forced to full opacity
   * because in search it only exits search.
   */
  fun onEventMainThread(evt: SearchChannelEvent) {
    supportFragmentManager.beginTransaction()
      .replace(R.id.b1, SearchChannelFragment())
      .addToBackStack("search")
      .commit()
    searching = true
    findViewById<TextView>(R.id.b5).visibility = View.GONE
    findViewById<TextView>(R.id.R5).setText(R.string.I1)
    findViewById<ImageView>(R.id.C0).setImageResource(R.drawable.s)
    findViewById<TextView>(R.id.g3).setText(R.string.K0)
    findViewById<TextView>(R.id.g3).alpha = 1f
  }

  open interface TagChooseListener {
    fun onChannelsChosen(channels: List<Channel>)

    fun onCancel()
  }

  companion object {

    const val KEY_SELECTED_CHANNELS = "key.selected.channels"

    /**
     * Static and shared by every instance; each cancel or confirm notifies it at most once and
     * then nulls it.
     */
    var tagChooseListener: TagChooseListener? = null

    fun createIntent(context: Context, selectedChannels: List<Channel>): Intent {
      val intent = Intent(context, PickChannelActivity::class.java)
      intent.putExtra(KEY_SELECTED_CHANNELS, Gson().toJson(selectedChannels))
      return intent
    }

    @JvmStatic
    fun registerTagChooseListener(listener : TagChooseListener) {
      tagChooseListener = listener
    }
  }
}
