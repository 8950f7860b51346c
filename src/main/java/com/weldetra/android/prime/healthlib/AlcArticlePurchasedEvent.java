package com.weldetra.android.prime.healthlib;

import com.weldetra.android.prime.data.UnStripable;

/**
 * Notify that user has purchased the ALC article from IAP.
 */
public class AlcArticlePurchasedEvent extends UnStripable {
}
