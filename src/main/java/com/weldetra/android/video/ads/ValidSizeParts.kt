/*
 * Checks whether a split size has at least two parts and its first two are digit-only strings.
 */
package com.weldetra.android.video.ads

import android.text.TextUtils

/**
 * Parts after the second go unchecked, so ["300", "250", "a"] still passes.
 */
private val ValidSizeParts = { size: List<String> ->
    size.size >= 2 && TextUtils.isDigitsOnly(size[0]) && TextUtils.isDigitsOnly(size[1])
}
