package com.weldetra.android.video.ads

/**
 * item form: "300x250|728x90"
 */
private val SplitSlotByPipe = { slot: String ->
    slot.split('|')
}
