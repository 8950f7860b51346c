/*
 * Backs a vertical video list with a list of topics, ad placeholders mixed in at fixed intervals,
 * and one trailing footer row that exists only while the list is non-empty. setData replaces the
 * list and stores the ads settings; mergeData later reuses those settings to update known topics
 * in place and append new ones with more ads. Author and full-screen updates change topics
 * directly and rebind the visible rows through rebindVisibleItems instead of notifying the
 * adapter. updateVideoViewStatus tracks which topic holds playback and posts focus and switch
 * events through Train when the focus moves.
 */
package com.weldetra.android.video.videolist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldetra.android.prime.R
import com.weldetra.android.prime.ui.widget.BlurView
import com.weldetra.android.swerve.Swerve
import com.weldetra.android.trion.base.Train
import com.weldetra.android.video.events.VideoLoseFocusEvent
import com.weldetra.android.video.events.VideoSwitchEvent
import com.weldetra.android.video.rest.AdsInfo
import com.weldetra.android.video.rest.VideoTopic
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

class VideoFeedAdapter(
        private val activity: AppCompatActivity,
        private val lifecycleOwner: LifecycleOwner,
        private val thumbor: Thumbor,
        private val tagSource: String,
        recyclerView: RecyclerView,
        private val videoCache: SimpleCache,
        useExoPlayer: Boolean
) : RecyclerView.Adapter<VideoFeedAdapter.BaseVideoFeedItemHolder>() {
    private val layoutInflater = LayoutInflater.from(activity)
    private var topics = mutableListOf<VideoTopic>()
    private val picasso = Picasso.with(activity)
    /**
     * Held weakly so the adapter does not keep the list view alive; when it is gone, ad rows skip
     * loading and updateVideoViewStatus does nothing.
     */
    private val recyclerViewRef = WeakReference(recyclerView)
    private var focusedTopicId: Long? = null
    private var focusedHolder: VideoFeedItemHolder? = null
    /**
     * One id per adapter instance, handed to every player this adapter starts or resumes.
     */
    private val sessionId = UUID.randomUUID().toString()
    private var adsInfo: AdsInfo? = null

    // used by paging loading more items
    private var totalCount: Int = 0
    /**
     * Subtracted from totalCount in the footer check, since each local removal makes the server
     * total one too high.
     */
    private var removedCount: Int = 0

    enum class VideoFeedType(val type: Int) {
        FEED(0),
        FOOTER(1),
        NATIVO_ADS(2),
        TITLE(3),
        TOP_LOADING(4)
    }

    /**
     * Each ad slot gets its own uuid, so two ads built from the same AdsInfo stay distinct.
     */
    class AdsVideoTopic(adsInfo: AdsInfo, count: Int) : VideoTopic() {
        val uuid = UUID.randomUUID().toString()
        val adUnit = adsInfo.adUnitFullVideo
        val sectionUrl = adsInfo.sectionUrlFullVideo
        /**
         * The guard keeps Random.nextInt from getting a non-positive bound; with range 10 and
         * count 500 the shown views fall in 500..509.
         */
        val views = if (adsInfo.viewsRandomRange > 0) {
            count + Random.nextInt(adsInfo.viewsRandomRange)
        } else {
            count
        }
    }

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    /**
     * Every topic by the author is changed, because one author can own several topics in the list.
     */
    fun removeUpvote(authorId: Long, recyclerView: RecyclerView) {
        for (topic in topics) {
            if (topic.author.id == authorId) {
                topic.author.let { it.upvoteCount = it.upvoteCount - 1 }
            }
        }
        rebindVisibleItems(recyclerView)
    }

    fun addUpvote(authorId: Long, recyclerView: RecyclerView) {
        for (topic in topics) {
            if (topic.author.id == authorId) {
                topic.author.let { it.upvoteCount = it.upvoteCount + 1 }
            }
        }
        rebindVisibleItems(recyclerView)
    }

    fun followAuthor(authorId: Long, recyclerView: RecyclerView) {
        for (topic in topics) {
            if (topic.author.id == authorId) {
                topic.author.followedByViewer = true
                topic.author.let { it.followersCount = it.followersCount + 1 }
            }
        }
        rebindVisibleItems(recyclerView)
    }

    fun unfollowAuthor(authorId: Long, recyclerView: RecyclerView) {
        for (topic in topics) {
            if (topic.author.id == authorId) {
                topic.author.followedByViewer = false
                topic.author.let { it.followersCount = it.followersCount - 1 }
            }
        }
        rebindVisibleItems(recyclerView)
    }

    fun onLeaveFullScreen(videos: List<VideoTopic>, recyclerView: RecyclerView) {
        Timber.d("VideoFeedAdapter: onLeaveFullScreen")
        videos.forEach {
            val index = topics.indexOfFirst { topic -> topic.id == it.id }
            topics[index] = it
        }
        rebindVisibleItems(recyclerView)
    }

    /**
     * removedCount keeps the footer's "more to load" check in step with the server total after
     * local removals. The footer goes with the last topic, as an empty list shows nothing.
     */
    fun removeItem(position: Int) {
        topics.removeAt(position)
        // With one topic left, the item count drops from 2 to 0, so two rows are reported removed.
        notifyItemRangeRemoved(position, if (topics.isEmpty()) 2 else 1)
        removedCount++
    }

    fun getTopicIds(): List<Long> {
        return topics.map {
            it.id
        }
    }

    fun getFocusedHolder(): VideoFeedItemHolder? {
        return focusedHolder
    }

    fun getTopicCount(): Int {
        return topics.size
    }

    fun insertAds(list: List<VideoTopic>, adsInfo: AdsInfo?,
                  startPosition: Int): MutableList<VideoTopic> {
        var listWithAds = list.toMutableList()
        // Ads are added only when the user is not ad-free, AdsInfo exists, start is not negative
        // and interval is positive; otherwise the list comes back as a plain copy.
        if (!Swerve.getInstance().isAdFree() && adsInfo != null && adsInfo.start >= 0 && adsInfo
                        .interval > 0) {
            listWithAds = mutableListOf()
            listWithAds.addAll(list)
            var current = startPosition
            // The size grows with each insert, so the loop keeps placing ads inside the growing
            // list; an ad never lands after the last item. With start 2, interval 3 and 10 topics,
            // ads land at 2, 5, 8 and 11, giving 14 items.
            while (current < listWithAds.size) {
                // The ad takes its base view count from the item just before it, or 0 at the head
                // of the list.
                val viewsCount: Int = if (current > 0) {
                    listWithAds[current - 1].countViews
                } else {
                    0
                }
                listWithAds.add(current, AdsVideoTopic(adsInfo, viewsCount))
                current += adsInfo.interval
            }
        }
        return listWithAds
    }

    fun mergeData(videos: List<VideoTopic>) {
        Timber.d("VideoFeedAdapter: mergeData")
        // Incoming topics whose ids are already shown replace the old entries in place; only
        // unseen ids are appended.
        val oldVideoIds = getTopicIds()
        val oldVideos = ArrayList<VideoTopic>()
        val newVideos = ArrayList<VideoTopic>()
        videos.forEach {
            if (oldVideoIds.contains(it.id)) {
                oldVideos.add(it)
            } else {
                newVideos.add(it)
            }
        }
        if (oldVideos.isNotEmpty()) {
            oldVideos.forEach {
                val index = topics.indexOfFirst { topic -> topic.id == it.id }
                topics[index] = it
                notifyItemChanged(index)
            }
        }
        val adsInfo = this.adsInfo

        var startPosition = 0
        if (adsInfo != null && adsInfo.start >= 0 && adsInfo.interval > 0) {
            // Picks where the first ad goes in the new batch from how many items are already
            // shown. With 14 items, start 2 and interval 3, offset is 0 and startPosition is 2.
            val offset = (topics.size - adsInfo.start) % adsInfo.interval
            // The max clamps the result to 0 so that insertAds never gets a negative start.
            startPosition = max(0, adsInfo.interval - 1 - offset)
        }
        val newListWithAds = insertAds(newVideos, adsInfo, startPosition).toMutableList()

        if (newListWithAds.isNotEmpty()) {
            topics.addAll(newListWithAds)
            notifyItemRangeInserted(topics.size - newListWithAds.size, newListWithAds.size)
        }
    }

    fun setData(newList: List<VideoTopic>, adsInfo: AdsInfo?) {
        Timber.d("VideoFeedAdapter: setData")
        // Stored here because mergeData reads it for every later page.
        this.adsInfo = adsInfo

        // A missing or negative start becomes 0; insertAds still adds no ads in those cases.
        val startPosition = max(0, adsInfo?.start ?: 0)

        topics = insertAds(newList, adsInfo, startPosition).toMutableList()
        notifyDataSetChanged()
    }

    fun rebindVisibleItems(recyclerView: RecyclerView) {
        Timber.d("VideoFeedAdapter: silenceNotifyUpdate")
        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null && layoutManager is LinearLayoutManager) {
            // findFirstVisibleItemPosition gives -1 when nothing is shown, so it is clamped to 0.
            val firstVisibleItem = max(0, layoutManager.findFirstVisibleItemPosition())
            // Clamped to the last topic so the footer row is never rebound; if nothing is visible
            // the range is empty.
            val lastVisibleItem = min(layoutManager.findLastVisibleItemPosition(), topics.size - 1)
            for (i in firstVisibleItem..lastVisibleItem) {
                val holder = recyclerView.findViewHolderForAdapterPosition(i)
                // Only video rows are rebound; ad and footer rows keep their state.
                if (holder != null && holder is VideoFeedItemHolder) {
                    val data = topics[i]
                    holder.bindTopic(i, data, activity, picasso, thumbor)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseVideoFeedItemHolder, position: Int) {
        when (holder) {
            is VideoFeedItemHolder -> {
                // Bind view with feed item
                val data = topics[position]
                holder.bindTopic(position, data, activity, picasso, thumbor)
            }
            is VideoFooterViewHolder -> {
                // Bind view with footer data
                holder.setLoading(topics.size < (totalCount - removedCount))
            }
            is NativoVideoFeedHolder -> {
                val adsData = topics[position] as AdsVideoTopic
                // The position counts earlier ads too, so it is the row index, not the video
                // index.
                holder.bind("video list", position, recyclerViewRef.get(), adsData)
            }
            else -> {
                throw (IllegalStateException("unsupported view type: " + holder.javaClass
                        .canonicalName))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            BaseVideoFeedItemHolder {
        // getItemViewType yields only FEED, FOOTER and NATIVO_ADS, so only these three cases
        // create holders.
        return when (viewType) {
            VideoFeedType.FEED.type -> {
                VideoFeedItemHolder.create(layoutInflater, parent)
            }
            VideoFeedType.FOOTER.type -> {
                VideoFooterViewHolder.create(layoutInflater, parent)
            }
            VideoFeedType.NATIVO_ADS.type -> NativoVideoFeedHolder.create(activity)
            else -> {
                throw IllegalStateException("unsupported view type: " + viewType)
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the footer; an empty list shows no footer either.
        return if (topics.size > 0) topics.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The position just past the last topic is the footer.
            position == topics.size -> {
                // footer
                VideoFeedType.FOOTER.type
            }
            topics[position] is AdsVideoTopic -> {
                VideoFeedType.NATIVO_ADS.type
            }
            else -> {
                VideoFeedType.FEED.type
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseVideoFeedItemHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is VideoFeedItemHolder) {
            holder.setPlayerActive(true)
            // When a video row comes back on screen, its player is marked active and any blurred
            // overlay left on it is cleared.
            val blurredView: BlurView? = holder.itemView.findViewById(R.id.w6)
            blurredView?.let {
                it.clearBlurredBitmap()
            }
        }
    }

    fun updateVideoViewStatus(focusPosition: Int, holder: BaseVideoFeedItemHolder?, previewMode: Boolean) {
        Timber.d("updateVideoViewStatus: focusPosition: " + focusPosition)
        val recyclerView = recyclerViewRef.get() ?: return
        // Nothing happens for a null holder or a position outside the topics, such as the footer.
        if (holder != null && focusPosition >= 0 && focusPosition < getTopicCount()) {
            if (holder is VideoFeedItemHolder) {
                var topic = topics[focusPosition]
                // A new topic stops the old one: listeners get a lose-focus event, then the
                // previous player position and topic id if a holder was focused, and then the new
                // holder starts its player.
                if (focusedTopicId == null || focusedTopicId != topic.id) {
                    Train.getInstance().post(VideoLoseFocusEvent(true, focusPosition))
                    if (focusedHolder != null) {
                        Train.getInstance().post(VideoSwitchEvent(focusedHolder?.getPlayerPosition()
                                ?: 0,
                                focusedTopicId ?: -1))
                    }
                    (holder as VideoFeedItemHolder).initPlayer(focusPosition, activity, lifecycleOwner,
                            videoCache, recyclerView, previewMode, tagSource, sessionId)
                    focusedHolder = holder
                } else {
                    // The same topic refocused only resumes the current holder's player.
                    focusedHolder?.playOrResume(focusPosition, activity, lifecycleOwner,
                            videoCache, recyclerView, previewMode, tagSource, sessionId)
                }
                focusedTopicId = topic.id
            } else {
                if (holder is NativoVideoFeedHolder) {
                    holder.onLoseFocus()
                }
                // A non-video row taking focus stops playback and posts the last player position.
                Train.getInstance().post(VideoLoseFocusEvent(true, focusPosition))
                Train.getInstance().post(VideoSwitchEvent(focusedHolder?.getPlayerPosition() ?: 0, focusedTopicId
                        ?: -1))
                // Setting -1 makes the next video focus count as new, even on the same topic, so
                // its player is started again.
                focusedTopicId = -1
            }
        }
    }

    abstract class BaseVideoFeedItemHolder(open val containerView: View) :
            RecyclerView.ViewHolder(containerView)
}
