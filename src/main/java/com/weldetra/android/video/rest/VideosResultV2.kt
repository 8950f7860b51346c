/*
 * Gson-mapped page of video results where videoIds gives the order and videos maps each id to its
 * topic, plus page ad info and start index.
 */
package com.weldetra.android.video.rest

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VideosResultV2 : UnStripable(), Serializable {
    /**
     * If a key is absent these lateinit fields stay unset and reading them throws.
     */
    @SerializedName("video_ids")
    lateinit var videoIds: ArrayList<Long>

    @SerializedName("videos")
    lateinit var videos: Map<Long, VideoTopic>

    @SerializedName("ads")
    lateinit var adsInfo: AdsInfo

    @SerializedName("start_index")
    var startIndex: Int = 0
}
