/*
 * One fact with its text, source and link, as listed in the meditation meta.
 */
package com.weldetra.android.meditation.audio.content

import com.weldetra.android.trion.data.UnStripable
import java.io.Serializable

data class MTFact(
    val content: String,
    val source: String,
    val link: String
): UnStripable(), Serializable
