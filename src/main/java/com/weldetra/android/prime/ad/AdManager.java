package com.weldetra.android.prime.ad;

import android.content.Context;

import com.weldetra.android.prime.ad.network.AdService;

/**
 * Holds injected ad preferences and service; the constructor ignores its context.
 */
public class AdManager {
    public AdPrefs prefs;
    public AdService service;

    public AdManager(Context context) {}
}
