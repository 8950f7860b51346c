/*
 * Vertical sponsored ad view that inflates its own layout and picks the banner image URL. For a
 * non-null ad it sets the body text and wires the content area to the shared click listener.
 */
package com.weldetra.android.prime.ad.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.ad.bean.SponsorAd;

/**
 * The sponsored ad with its banner image above the body.
 */
public class SponsorTypeTwoAdView extends BaseSponsorAdView {

  public SponsorTypeTwoAdView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  @Override
  protected View createContentView() {
    // This runs from the base constructor, so the orientation is set on the container before the
    // layout is inflated into it.
    setOrientation(VERTICAL);
    return inflate(context, R.layout.view_sponsor_type_two, this);
  }

  @Override
  protected void bindAd(SponsorAd ad, String tag, Callback callback) {
    super.bindAd(ad, tag, callback);
    // The base call has already reported not shown for a null ad, so the views are left untouched.
    if (ad == null) {
      return;
    }
    findViewById(R.id.ad_content).setOnClickListener(clickListener);
    bodyView.setText(ad.getBody());
  }

  @Override
  protected String getImageUrl(SponsorAd ad) {
    return ad.getBannerImageUrl();
  }
}
