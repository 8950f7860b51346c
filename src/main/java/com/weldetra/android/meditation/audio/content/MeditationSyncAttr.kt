/*
 * Top-level result of AudioPackage.fromJson: the shared meta plus every package with its sessions.
 */
package com.weldetra.android.meditation.audio.content

import com.weldetra.android.trion.data.UnStripable
import java.io.Serializable

data class MeditationSyncAttr(
    val meta: MeditationMeta,
    val packages: List<AudioPackage>
) : UnStripable(), Serializable
