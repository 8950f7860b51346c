/*
 * Journey card for the App.LEXIE entry, with a static content layout and no child views to look
 * up.
 */
package com.weldetra.android.prima.journeypage;

import android.content.Context;
import android.util.AttributeSet;

import com.weldetra.android.prima.App;
import com.weldetra.android.prima.R;

public class JourneyCardEve extends BaseJourneyCard {

  public JourneyCardEve(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public int getContentViewResId() {
    return R.layout.content_journey_card_eve;
  }

  /**
   * The content layout has no views that need binding.
   */
  @Override public void initSubViews() {

  }

  @Override public String getAppName() {
    return getResources().getString(App.LEXIE.name);
  }

  @Override public String getAppPackageId() {
    return App.LEXIE.packageId;
  }
}
