package com.weldetra.android.prime.sticker;

/**
 * Abstract base with no members.
 */
public abstract class AbsStickerHandleStrategy {
}
