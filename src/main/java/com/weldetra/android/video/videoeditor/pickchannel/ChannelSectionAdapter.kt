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
import com.weldetra.android.video.events.SearchChannelEvent
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor

/**
 * The channel sections as one list: the "search" section shows as a search bar (a tap opens the
 * search), every other section as its title followed by its channels. A tap on a channel selects
 * it or, if selected, deselects it.
 */
class ChannelSectionAdapter(val context: Context, private val thumbor: Thumbor) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /** A flat row: the search bar, a section title or a channel. */
  private class Row(val type: Int, val title: String?, val item: ChannelItem?)

  private val rows = ArrayList<Row>()

  fun setItems(sections: List<PickChannelFragment.ChannelSectionItem>) {
    rows.clear()
    for (section in sections) {
      if (section.name == "search" && section.channels.isEmpty()) {
        rows.add(Row(TYPE_SEARCH, null, null))
        continue
      }
      rows.add(Row(TYPE_TITLE, section.name, null))
      section.channels.forEach { rows.add(Row(TYPE_CHANNEL, null, it)) }
    }
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = rows.size

  override fun getItemViewType(position: Int): Int = rows[position].type

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val layout = when (viewType) {
      TYPE_SEARCH -> R.layout.item_channel_search_bar
      TYPE_TITLE -> R.layout.item_channel_section_title
      else -> R.layout.item_channel
    }
    val view = LayoutInflater.from(context).inflate(layout, parent, false)
    return object : RecyclerView.ViewHolder(view) {}
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val row = rows[position]
    val view = holder.itemView
    when (row.type) {
      TYPE_SEARCH -> view.setOnClickListener { Train.getInstance().post(SearchChannelEvent()) }
      TYPE_TITLE -> view.findViewById<TextView>(R.id.channelSectionTitle).text = row.title
      else -> bindChannel(view, checkNotNull(row.item))
    }
  }

  private fun bindChannel(view: View, item: ChannelItem) {
    val channel = item.channel
    view.findViewById<TextView>(R.id.channelName).text = channel.name
    val icon = view.findViewById<ImageView>(R.id.channelIcon)
    if (channel.icon.isNotEmpty()) {
      val size = context.resources.getDimensionPixelSize(R.dimen.channel_icon_size)
      Picasso.with(context).load(thumbor.buildImage(channel.icon).resize(size, size).toUrl()).into(icon)
    } else {
      icon.setImageDrawable(null)
    }
    view.findViewById<ImageView>(R.id.channelSelected).visibility = if (item.selected) View.VISIBLE else View.GONE
    view.setOnClickListener { Train.getInstance().post(ChannelItemClickEvent(channel, !item.selected)) }
  }

  companion object {
    private const val TYPE_SEARCH = 0
    private const val TYPE_TITLE = 1
    private const val TYPE_CHANNEL = 2
  }
}
