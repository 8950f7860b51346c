package com.weldetra.android.prime.ad.ui;

/**
 * Adds nothing beyond the base class.
 */
public class SponsorTypeTwoAdView extends BaseSponsorAdView {
}
