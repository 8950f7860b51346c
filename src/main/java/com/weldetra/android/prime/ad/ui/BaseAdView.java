/*
 * Sets the contract for placement ad views: a LinearLayout that loads one placement's ad and
 * reports through AdVisibilityListener whether it shows. Only the three-argument constructor
 * exists, so every subclass calls it with a style attribute.
 */
package com.weldetra.android.prime.ad.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A view that loads the ad of one placement and tells its listener whether it shows one.
 */
public abstract class BaseAdView extends LinearLayout {

  public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Loads the placement's ad; the listener hears shown=false when there is none to show.
   */
  public abstract void loadAd(String placementId, AdVisibilityListener listener);

  public interface AdVisibilityListener {
    void onVisibilityChanged(boolean shown);
  }
}
