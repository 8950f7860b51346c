package com.weldetra.android.prime.ad;

import android.content.Context;

import com.weldetra.android.prime.ad.bean.SponsorAdResponse;
import com.weldetra.android.prime.ad.network.AdService;

import rx.Observable;

/**
 * Holds injected ad preferences and service; the constructor ignores its context.
 */
public class AdManager {
    public AdPrefs prefs;
    public AdService service;

    public AdManager(Context context) {}

    /**
     * The server's answer for one placement; its ad is null when there is none to show.
     */
    public Observable<SponsorAdResponse> getSponsorAd(String placementId) {
        return service.getSponsorAd(placementId).map(response -> response.getData());
    }
}
