/*
 * Model of one video post as read from a REST response by Gson, with defaults so that a missing
 * JSON key leaves an empty string, zero or empty object. The derived getters read bits of flags
 * and choose ad identifiers from adsInfo, returning "" when none is set. The fields with no
 * SerializedName hold view state such as the like and expansion status and the layout ratio
 * string.
 */
package com.weldetra.android.video.rest

import com.weldetra.android.prime.community.data.CommunityConstants
import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class VideoTopic : UnStripable(), Serializable {

    @SerializedName("id")
    var id = 0L

    @SerializedName("author")
    var author = Author()

    @SerializedName("title")
    var title = ""

    @SerializedName("content")
    var content = ""

    @SerializedName("plain_text")
    var plainText = ""

    @SerializedName("video_url")
    var videoUrl = ""

    @SerializedName("image")
    var image = ""

    @SerializedName("time_created")
    var timeCreated = 0L

    @SerializedName("last_reply_time")
    var lastReplyTime = 0L

    @SerializedName("count_replies")
    var countReply = 0

    @SerializedName("count_likes")
    var countLikes = 0

    @SerializedName("views_cnt")
    var countViews = 0

    @SerializedName("flags")
    var flags: Long = 0

    @SerializedName("ads")
    var adsInfo = AdsInfo2()

    @SerializedName("tags")
    var tags: Array<String> = emptyArray()

    var liked = false
    var isExpanded = false
    var videoRatioStr = "H,16:9"

    /**
     * True when the lowest bit of flags is set, e.g. flags 5 gives true and flags 4 gives false.
     */
    val isAnonymous: Boolean
        get() = flags.and(1L) > 0

    val isTMI: Boolean
        get() = flags.and(CommunityConstants.FLAG_PHOTO_TMI.toLong()) > 0

    /**
     * Companion is checked first, so a non-empty companion tag wins even if inline also has one.
     */
    val adTag: String
        get() {
            // Correct tag is either in companion or inline
            var tag = adsInfo.companion?.tag
            if (tag != null && tag.isNotEmpty()) return tag

            tag = adsInfo.inline?.tag
            return if (tag != null && tag.isNotEmpty()) tag else ""
        }

    /**
     * Inline is checked first here, the reverse of adTag, so companion is used only when inline's
     * UUID is null or empty.
     */
    val slotUUID: String
        get() {
            var slotUUID = adsInfo.inline?.apsSlotUUID
            if (slotUUID != null && slotUUID.isNotEmpty()) return slotUUID

            slotUUID = adsInfo.companion?.apsSlotUUID
            return if (slotUUID != null && slotUUID.isNotEmpty()) slotUUID else ""
        }
}
