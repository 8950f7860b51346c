/*
 * Describes one playable session of a package, read from JSON with session_id as its key.
 */
package com.weldetra.android.meditation.audio.content

import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing free key leaves the session not free.
 */
data class MTSession(
    @SerializedName("session_id")
    val id: String,
    val title: String,
    val index: Int,
    val artist: String,
    val duration: Long,
    val url: String,
    val free: Boolean = false
) : UnStripable(), Serializable
