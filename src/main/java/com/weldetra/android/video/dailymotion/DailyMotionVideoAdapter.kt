/*
 * A RecyclerView adapter for a feed of video rows, section titles and a top loading row, all read
 * from one list that setData replaces as a whole. getItemViewType maps each item to a view type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts the item at that
 * position to the model that holder expects. updateVideoViewStatus tracks focus: it records the
 * focused position, posts a VideoLoseFocusEvent on the Train bus and calls updatePlayback only
 * when the focused video's topic changes. The first bind of position 0, made while nothing is
 * focused yet, sets that initial focus using autoPlay.
 */
package com.weldetra.android.video.dailymotion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldetra.android.trion.base.Train
import com.weldetra.android.video.events.VideoLoseFocusEvent
import com.weldetra.android.video.videolist.VideoFeedAdapter
import com.squareup.picasso.Picasso
import timber.log.Timber
import kotlin.math.max
import kotlin.math.min

class DailyMotionVideoAdapter(private val context: AppCompatActivity,
                              private val autoPlay: Boolean)
    : RecyclerView.Adapter<VideoFeedAdapter.BaseVideoFeedItemHolder>() {

    /**
     * Each item's type decides its view type and so which holder is built for it.
     */
    interface DailyMotionListItem {
        fun getType(): VideoFeedAdapter.VideoFeedType
    }

    class DailyMotionVideoItem(val video: DailyMotionVideo, val weekTitle: String) : DailyMotionListItem {
        override fun getType() = VideoFeedAdapter.VideoFeedType.FEED
    }

    /**
     * title is what getItemTitle returns; the holder is bound with titleHTML, titleColor, subTitle
     * and titleBg instead.
     */
    class DailyMotionTitleItem(val title: String, val titleHTML: String, val titleColor: String, val subTitle: String?, val titleBg: String) : DailyMotionListItem {
        override fun getType() = VideoFeedAdapter.VideoFeedType.TITLE
    }

    class DailyMotionTopLoadingItem : DailyMotionListItem {
        override fun getType() = VideoFeedAdapter.VideoFeedType.TOP_LOADING
    }

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val picasso: Picasso = Picasso.with(context)
    private val items: MutableList<DailyMotionListItem> = mutableListOf()

    /**
     * -1 means nothing has been focused yet; onBindViewHolder checks this to set the initial
     * focus.
     */
    private var focusPosition = -1
    /**
     * null before any focus, -1 after a non-video row is focused, otherwise the topicId of the
     * last focused video.
     */
    private var lastTopicId : Long? = null

    /**
     * viewType is the int from getItemViewType, so any type outside these three throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoFeedAdapter.BaseVideoFeedItemHolder {
        when (viewType) {
            VideoFeedAdapter.VideoFeedType.TOP_LOADING.type -> return DailyMotionTopLoadingHolder.create(layoutInflater, parent)
            VideoFeedAdapter.VideoFeedType.TITLE.type -> return DailyMotionTitleHolder.create(layoutInflater, parent)
            VideoFeedAdapter.VideoFeedType.FEED.type -> return DailyMotionVideoHolder.create(layoutInflater, parent)
            else -> throw IllegalStateException("unsupported view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: VideoFeedAdapter.BaseVideoFeedItemHolder, position: Int) {
        when (holder) {
            is DailyMotionVideoHolder -> {
                // The cast holds because the holder type came from this same position's item type.
                val model = items[position] as DailyMotionVideoItem
                holder.bindVideo(position, model.video, context, picasso)
            }
            is DailyMotionTitleHolder -> {
                val model = items[position] as DailyMotionTitleItem
                holder.bind(model.titleHTML, model.titleColor, model.subTitle, model.titleBg)
            }
            is DailyMotionTopLoadingHolder -> {

            }
            else -> throw IllegalStateException("unsupported view type: ${holder.javaClass.canonicalName}")
        }

        // This runs only until updateVideoViewStatus stores a focus, which it does for any holder
        // type once the position is in range; later binds of position 0 leave focus alone.
        if (focusPosition < 0 && position == 0) {
            // initial focus state
            updateVideoViewStatus(position, holder, autoPlay)
        }
    }

    /**
     * Positions outside the list are ignored.
     */
    fun removeItem(position: Int) {
        if (position in 0 until itemCount) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Videos give their weekTitle, title rows their title, and positions outside the list give an
     * empty string.
     */
    fun getItemTitle(position: Int) = if (position in 0 until itemCount) {
        val daily = items[position]
        if (daily is DailyMotionVideoItem) {
            daily.weekTitle
        } else {
            val dailyTitle = daily as DailyMotionTitleItem
            dailyTitle.title
        }
    } else ""


    fun setData(newList: List<DailyMotionListItem>) {
        Timber.d("VideoFeedAdapter: setData")
        items.clear()
        items.addAll(newList)
        // focusPosition and lastTopicId keep their old values across a data swap.
        notifyDataSetChanged()
    }

    fun refreshVisibleHolders(recyclerView: RecyclerView) {
        Timber.d("VideoFeedAdapter: silenceNotifyUpdate")
        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null && layoutManager is LinearLayoutManager) {
            // avoid IndexOutOfBounds
            val firstVisiblePosition = max(0, layoutManager.findFirstVisibleItemPosition())
            // With an empty list this is -1, so the loop does not run; if no row is visible the
            // first position is clamped from -1 up to 0.
            val lastVisiblePosition = min(layoutManager.findLastVisibleItemPosition(), items.size - 1)

            for (i in firstVisiblePosition..lastVisiblePosition) {
                // Positions with no laid-out holder give null and fail the type check, so they are
                // skipped.
                val holder = recyclerView.findViewHolderForAdapterPosition(i)
                if (holder is DailyMotionVideoHolder) {
                    val item = items[i] as DailyMotionVideoItem
                    holder.bindVideo(i, item.video, context, picasso)
                }
            }
        }
    }

    override fun onViewRecycled(holder: VideoFeedAdapter.BaseVideoFeedItemHolder) {
        super.onViewRecycled(holder)
        if (holder is DailyMotionVideoHolder) {
            holder.onPositionChanged(true)
        }
    }

    fun getListSize(): Int = items.size

    fun findVideoPosition(from: Int): Int {
        if (from in 0 until items.size) {
            // For example, with items [title, video, video] and from 0 the result is 1; with no
            // video at or after from it is -1.
            return (from until items.size).find { items[it] is DailyMotionVideoItem } ?: -1
        } else {
            return -1
        }
    }

    fun updateVideoViewStatus(focusPosition: Int,
                              focusHolder: VideoFeedAdapter.BaseVideoFeedItemHolder?,
                              shouldPlay: Boolean) {
        Timber.d("updateVideoViewStatus: focusPosition: $focusPosition")
        // A null holder or an out-of-range position returns early and changes no state.
        if (focusHolder == null || focusPosition < 0 ||
                focusPosition >= getListSize()) {
            return
        }

        when (focusHolder) {
            is DailyMotionVideoHolder -> {
                val dailyMotionItem = items[focusPosition] as DailyMotionVideoItem
                this.focusPosition = focusPosition

                // If two videos with the same topicId are focused in a row, only the first posts
                // the event and updates playback; the second only moves focusPosition.
                if (lastTopicId == null || lastTopicId != dailyMotionItem.video.topicId) {
                    Train.getInstance().post(VideoLoseFocusEvent(true, focusPosition))
                    focusHolder.updatePlayback(shouldPlay)
                }
                lastTopicId = dailyMotionItem.video.topicId
            }
            else -> {
                this.focusPosition = focusPosition
                // Setting lastTopicId to -1 here means the next focused video posts and updates
                // playback unless its topicId is -1.
                Train.getInstance().post(VideoLoseFocusEvent(true, focusPosition))
                // no video focused, reset the last topic
                lastTopicId = -1
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getType().type
    }
}
