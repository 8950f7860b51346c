/*
 * Stand-in for ExoPlayer's IMA extension (com.google.android.exoplayer2.ext.ima), which is not served:
 * it serves no ad. It reports an ad playback state with no ad groups, so the content plays alone.
 * Only the members that the app calls, plus ExoPlayer 2.19's AdsLoader interface.
 */
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class ImaAdsLoader implements AdsLoader {
  public static final class Builder {
    private final Context context;
    private AdEvent.AdEventListener adEventListener;

    public Builder(Context context) {
      this.context = context.getApplicationContext();
    }

    public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
      this.adEventListener = adEventListener;
      return this;
    }

    public ImaAdsLoader buildForAdTag(Uri adTagUri) {
      return new ImaAdsLoader(adTagUri, adEventListener);
    }
  }

  private final Uri adTagUri;
  /**
   * Never called in this stub, while IMA's loader hands it every ad event.
   */
  private final AdEvent.AdEventListener adEventListener;
  /** Stays null: no ad is served, so no ads manager is ever loaded. */
  private AdsManager adsManager;
  private Player player;

  private ImaAdsLoader(Uri adTagUri, AdEvent.AdEventListener adEventListener) {
    this.adTagUri = adTagUri;
    this.adEventListener = adEventListener;
  }

  @Override
  public void setPlayer(Player player) {
    this.player = player;
  }

  @Override
  public void release() {
    player = null;
  }

  @Override
  public void setSupportedContentTypes(int... contentTypes) {
  }

  @Override
  public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
      AdViewProvider adViewProvider, EventListener eventListener) {
    eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
  }

  @Override
  public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
  }

  @Override
  public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
  }

  @Override
  public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup,
      IOException exception) {
  }
}
