/*
 * Loads DailyMotion playlists page by page through VideoApi on the IO scheduler and turns them
 * into adapter rows for a list screen. Each loaded page appends its playlist to a shared LiveData
 * list. That list is mapped into a loading row, title rows and video rows, sorted by
 * pregnancyWeek. prevPage and nextPage track how far paging can go in each direction and become
 * null once that direction runs out. Likes and flags go to the same API, and a successful like
 * updates the cached video in place.
 */
package com.weldetra.android.video.dailymotion

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.weldetra.android.prime.community.rest.JsonDataResponse
import com.weldetra.android.trion.base.Train
import com.weldetra.android.trion.di.Injection
import rx.schedulers.Schedulers
import com.weldetra.android.video.events.DailyMotionSilenceNotifyEvent
import com.weldetra.android.video.rest.VideoApi
import javax.inject.Inject
import timber.log.Timber

class DailyMotionVideoListViewModel(
    app: Application
) : AndroidViewModel(app) {

    @Inject
    internal lateinit var videoApi: VideoApi

    private val appContext = app

    val items: LiveData<List<DailyMotionVideoAdapter.DailyMotionListItem>>

    private var prevPage: Int? = 0
    private var nextPage: Int? = 0

    var isLoading = false

    var autoPlay = true

    private val playList = MutableLiveData<MutableList<DailyMotionVideoPlayList>>()

    init {
        // Mapping runs after each postValue, so paging state must already be updated when
        // buildItems reads prevPage.
        items = playList.map { buildItems(it) }
        // Fills videoApi; any load, like or flag call before this would hit an uninitialized
        // lateinit.
        Injection.inject(app, this)
    }

    /**
     * Null means no earlier page is left.
     */
    val hasPrevious: Boolean get() = prevPage != null

    /**
     * Does nothing once nextPage is null.
     */
    fun loadNextPage(playListId: String, anchorVideoId: String, ownerId: String) {
        loadPage(nextPage ?: return, playListId, anchorVideoId, ownerId)
    }

    fun loadPrevPage(playListId: String, anchorVideoId: String, ownerId: String) {
        loadPage(prevPage ?: return, playListId, anchorVideoId, ownerId)
        autoPlay = true
    }

    // Once there is no next page left, it stays null.
    fun updateNextPage(curPage: Int, hasNext: Boolean) {
        val calculateNextPage = curPage + 1
        // Only moves outward. Example: nextPage 0 and page 0 loaded gives 1, or null if hasNext is
        // false.
        if (calculateNextPage > (nextPage ?: return)) {
            nextPage = if (hasNext) calculateNextPage else null
        }
    }

    // Once there is no previous page left, it stays null.
    fun updatePrevPage(curPage: Int, hasPrev: Boolean) {
        val calculatePrevPage = curPage - 1
        // From prevPage 0 and page 0 this gives -1 when hasPrev is true, or null otherwise.
        if (calculatePrevPage < (prevPage ?: return)) {
            prevPage = if (hasPrev) calculatePrevPage else null
        }
    }

    fun flagVideo(video: DailyMotionVideo, reason: String) {
        videoApi.flagTopic(video.topicId, reason)
            .subscribeOn(Schedulers.io())
            .subscribe(this::onFlagSuccess, this::onFlagError)
    }

    fun toggleLike(video: DailyMotionVideo) {
        // Sends 0 to unlike an already liked video and 1 to like it.
        videoApi.likeTopic(video.topicId, if (video.liked) 0 else 1)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { likeSuccess(video, it) },
                this::onLikeError)
    }

    fun loadPage(page: Int, playListId: String, anchorVideoId: String, ownerId: String) {
        // Cleared again on success, empty data or error, so callers can use it to skip overlapping
        // loads.
        isLoading = true
        videoApi.getDailyMotionVideos(playListId, page, anchorVideoId, ownerId)
            .subscribeOn(Schedulers.io())
            .subscribe({ onPageLoaded(page, it) }, this::onPageError)
    }

    private fun onPageLoaded(page: Int, response: JsonDataResponse<*>) {
        // A response without data (the backend's error reply) is dropped, and paging may go on.
        val playListResponse = (response.data as DailyMotionVideoResponse?) ?: return run { isLoading = false }
        // Done before postValue so that buildItems sees the new prevPage.
        updatePrevPage(page, playListResponse.hasPrev)
        updateNextPage(page, playListResponse.hasNext)
        // Appends to the existing list instance and reposts it, so pages accumulate in load order.
        val items = playList.value ?: mutableListOf()
        items.add(playListResponse.playList)

        playList.postValue(items)
        isLoading = false
    }

    private fun onPageError(e: Throwable) {
        Timber.e(e.toString())
        isLoading = false
    }

    private fun onFlagSuccess(response: com.weldetra.android.trion.rest.JsonDataResponse<*>) {
    }

    private fun onFlagError(e: Throwable) {
        Timber.e(e.toString())
    }

    private fun onLikeError(e: Throwable) {
        Timber.e(e.toString())
    }

    private fun likeSuccess(
        likedVideo: DailyMotionVideo,
        jsonDataResponse: com.weldetra.android.trion.rest.JsonDataResponse<*>
    ) {
        val items = playList.value ?: listOf()
        items.forEach {
            val video = it.playList.find { video ->
                video.topicId == likedVideo.topicId
            }
            if (video != null) {
                // Count follows the old state. For example, unliked with 5 upvotes becomes liked
                // with 6. The response body is ignored.
                video.upvotesCnt = if(video.liked) video.upvotesCnt-1 else video.upvotesCnt+1
                video.liked = !video.liked
                // Posted once for each cached playlist that holds the video.
                Train.getInstance().post(DailyMotionSilenceNotifyEvent())
            }
        }
    }

    private fun buildItems(
        videoPlayLists: List<DailyMotionVideoPlayList>
    ): List<DailyMotionVideoAdapter.DailyMotionListItem> {
        // Highest pregnancyWeek comes first, whatever order the pages arrived in.
        val sortPlayLists = videoPlayLists.sortedByDescending { it.pregnancyWeek }
        val items = mutableListOf<DailyMotionVideoAdapter.DailyMotionListItem>()
        if (prevPage != null) {
            // Top loading row appears while earlier pages remain.
            items.add(DailyMotionVideoAdapter.DailyMotionTopLoadingItem())
        }
        for (videoPlayList in sortPlayLists) {
            // A playlist with a null or empty title gets no title row, only video rows.
            if (!TextUtils.isEmpty(videoPlayList.title)) {
                items.add(DailyMotionVideoAdapter.DailyMotionTitleItem(
                    videoPlayList.title,
                    videoPlayList.titleHtml,
                    videoPlayList.titleColor,
                    videoPlayList.description,
                    videoPlayList.titleBg
                ))

            }

            items.addAll(
                videoPlayList.playList.map {
                    DailyMotionVideoAdapter.DailyMotionVideoItem(it, videoPlayList.title)
                })
        }

        return items
    }
}
