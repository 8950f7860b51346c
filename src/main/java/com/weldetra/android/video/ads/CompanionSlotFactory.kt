/*
 * Builds an IMA companion ad slot whose width and height come from a two-string list such as
 * ["300", "250"].
 */
package com.weldetra.android.video.ads

import com.google.ads.interactivemedia.v3.api.CompanionAdSlot
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

/**
 * item form: [ "300", "250" ], [ "728", "90"]
 */
private class CompanionSlotFactory(private val sdkFactory: ImaSdkFactory) :
    (List<String>) -> CompanionAdSlot {
    override fun invoke(size: List<String>): CompanionAdSlot {
        return sdkFactory.createCompanionAdSlot().also {
            // Parts are parsed with toInt(), so a non-numeric part throws, and a list shorter than
            // two throws on indexing.
            it.setSize(
                size[0].toInt(),
                size[1].toInt()
            )
        }
    }
}
