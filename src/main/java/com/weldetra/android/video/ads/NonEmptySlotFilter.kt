package com.weldetra.android.video.ads

import android.text.TextUtils

/**
 * Non empty slot.
 */
private val NonEmptySlotFilter = { slot: String ->
    !TextUtils.isEmpty(slot)
}
