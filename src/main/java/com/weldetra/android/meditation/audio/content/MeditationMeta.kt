/*
 * Holds the facts that belong to the whole sync payload rather than to any package.
 */
package com.weldetra.android.meditation.audio.content

import com.weldetra.android.trion.data.UnStripable
import java.io.Serializable

class MeditationMeta(
    val facts: List<MTFact>
) : UnStripable(), Serializable
