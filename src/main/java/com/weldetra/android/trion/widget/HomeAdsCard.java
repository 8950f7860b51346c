/*
 * A card view for a home ad. Its dependencies (the cache, a Thumbor URL builder and a link intent
 * factory) are assigned from outside through public fields, and any running subscription is
 * released when the view leaves the window. HomeAds and its inner Feature mirror a JSON payload,
 * with Gson filling them by the serialized names on each field.
 */
package com.weldetra.android.trion.widget;

import androidx.cardview.widget.CardView;

import com.weldetra.android.trion.di.LinkDispatcherIntentFactory;
import com.google.gson.annotations.SerializedName;
import com.squareup.pollexor.Thumbor;

import rx.Subscription;

public class HomeAdsCard extends CardView {

  public HomeAdsCache homeAdsCache;

  public Thumbor thumbor;

  public LinkDispatcherIntentFactory linkDispatcherIntentFactory;

  public Subscription subscription;

  public interface HomeAdsLoadListener {
  }

  /**
   * The payload from Gson: should_show flags whether the ad is visible, and feature holds the
   * texts, image, hashtag and Android link for the card.
   */
  public static class HomeAds {
    @SerializedName("should_show")
    private boolean shouldShow;

    @SerializedName("feature")
    private Feature feature;

    public class Feature {
      @SerializedName("button_text")
      private String buttonText;

      @SerializedName("home_text")
      private String homeText;

      @SerializedName("image_v2")
      private String imageV2;

      @SerializedName("hashtag")
      private String hashtag;

      @SerializedName("android_link")
      private String androidLink;

      @SerializedName("home_title")
      private String homeTitle;
    }

  }

  protected HomeAdsCard() {
    super(null, null);
  }

  @Override
  public void onDetachedFromWindow() {
    // Nothing may have assigned a subscription before the view detaches, so the null case just
    // skips straight to the superclass.
    if (subscription != null) {
      subscription.unsubscribe();
    }
    super.onDetachedFromWindow();
  }

  public void setHomeAdsLoadListener(HomeAdsLoadListener homeAdsLoadListener) {

  }

}
