/*
 * Lists channel search results, drawing each ChannelItem either as a channel row or, when its
 * channel name is empty, as a clear-history row. Clicks change no local state; they post
 * ChannelItemClickEvent or SelectedChannelHistoryClearEvent to Train.
 */
package com.weldetra.android.video.videoeditor.pickchannel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weldetra.android.prime.R
import com.weldetra.android.trion.base.Train
import com.weldetra.android.video.events.ChannelItemClickEvent
import com.weldetra.android.video.events.SelectedChannelHistoryClearEvent
import com.weldetra.android.video.rest.Channel

class SearchChannelAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private val items: MutableList<ChannelItem> = mutableListOf()

  /**
   * Copies the given list into items, so later changes to the caller's list do not show until
   * setItems is called again; notifyDataSetChanged then redraws every row.
   */
  fun setItems(items: List<ChannelItem>) {
    this.items.clear()
    this.items.addAll(items)
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = items.size

  // An item whose channel has an empty name is shown as the clear-history row.
  override fun getItemViewType(position: Int): Int {
    return if (items[position].channel.name.isEmpty() == true) 1 else 0
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is SearchChannelViewHolder) {
      holder.bind(items[position])
    } else {
      // Any holder that is not a SearchChannelViewHolder is the clear-history row built from
      // layout B.
      holder.itemView.findViewById<TextView>(R.id.A0).setOnClickListener(::onHistoryClearClick)
    }
  }

  companion object {
    fun onHistoryClearClick(view: View) {
      Train.getInstance().post(SelectedChannelHistoryClearEvent())
    }
  }

  class SearchChannelViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    fun bind(item: ChannelItem) {
      val channel = item.channel
      view.findViewById<TextView>(R.id.s0).text = channel.name
      // Selected channels hide p and show x0, unselected ones the reverse, so a row offers just
      // one of the two clicks.
      if (item.selected) {
        view.findViewById<TextView>(R.id.p).visibility = View.GONE
        view.findViewById<ImageView>(R.id.x0).visibility = View.VISIBLE
      } else {
        view.findViewById<TextView>(R.id.p).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.x0).visibility = View.GONE
      }

      // Listeners are set on every bind so they capture the channel now bound; p posts the event
      // with true and x0 with false.
      view.findViewById<TextView>(R.id.p).setOnClickListener {
        onChannelSelectClick(channel, it)
      }
      view.findViewById<ImageView>(R.id.x0).setOnClickListener {
        onChannelRemoveClick(channel, it)
      }
    }

    companion object {
      fun onChannelSelectClick(channel: Channel, view: View) {
        Train.getInstance().post(ChannelItemClickEvent(channel, true))
      }

      fun onChannelRemoveClick(channel: Channel, view: View) {
        Train.getInstance().post(ChannelItemClickEvent(channel, false))
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // View type 0 from getItemViewType gets a SearchChannelViewHolder; type 1 gets a plain holder
    // with no binding of its own.
    return if (viewType == 0) {
      LayoutInflater.from(context)
          .inflate(R.layout.A, parent, false)
          .run(::SearchChannelViewHolder)
    } else {
      LayoutInflater.from(context)
          .inflate(R.layout.B, parent, false).let { object : RecyclerView.ViewHolder(it) {} }
    }
  }
}
