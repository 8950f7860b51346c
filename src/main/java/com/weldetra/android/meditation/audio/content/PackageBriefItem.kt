/*
 * Gson-mapped, serializable record for one package brief entry: a type plus optional text, HTML,
 * image URL or video URL.
 */
package com.weldetra.android.meditation.audio.content

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PackageBriefItem(
    val type: String,
    val text: String?,
    val html: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("video_url")
    val videoUrl: String?
) : UnStripable(), Serializable
