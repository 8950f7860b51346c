/*
 * Journey card for the App.EMMA entry, whose content holds four status items that become
 * selectable only when this card belongs to the running app.
 */
package com.weldetra.android.prima.journeypage;

import android.content.Context;
import android.util.AttributeSet;

import com.weldetra.android.prima.App;
import com.weldetra.android.prima.R;

public class JourneyCardGlow extends BaseJourneyCard {

  /**
   * These four fields are set by initSubViews while the super constructor is still running, so
   * they are available once any constructor returns.
   */
  public StatusItemView avoidYesSelector;
  public StatusItemView ttcFtYesSelector;
  public StatusItemView ttcYesSelector;
  public StatusItemView pregnantYesSelector;

  public JourneyCardGlow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public int getContentViewResId() {
    return R.layout.content_journey_card_glow;
  }

  /**
   * The casts require that the ids in content_journey_card_glow belong to StatusItemView elements.
   */
  @Override public void initSubViews() {
    avoidYesSelector = (StatusItemView) findViewById(R.id.avoid_yes);
    ttcFtYesSelector = (StatusItemView) findViewById(R.id.ttc_ft_yes);
    ttcYesSelector = (StatusItemView) findViewById(R.id.ttc_yes);
    pregnantYesSelector = (StatusItemView) findViewById(R.id.pregnant_yes);
  }

  @Override public String getAppName() {
    return getResources().getString(App.EMMA.name);
  }

  @Override public String getAppPackageId() {
    return App.EMMA.packageId;
  }

  public StatusItemView getAvoidYesSelector() {
    return avoidYesSelector;
  }

  public StatusItemView getTtcFtYesSelector() {
    return ttcFtYesSelector;
  }

  public StatusItemView getTtcYesSelector() {
    return ttcYesSelector;
  }

  public StatusItemView getPregnantYesSelector() {
    return pregnantYesSelector;
  }

  /**
   * Each showSelector call inflates that item's selector stub on first use. hideSelector only acts
   * on a selector that has already been inflated, so on other apps' cards it leaves the stubs
   * untouched.
   */
  @Override public void setIsCurrentApp(boolean isCurrentApp) {
    super.setIsCurrentApp(isCurrentApp);
    if (isCurrentApp) {
      avoidYesSelector.showSelector();
      ttcFtYesSelector.showSelector();
      ttcYesSelector.showSelector();
      pregnantYesSelector.showSelector();
    } else {
      avoidYesSelector.hideSelector();
      ttcFtYesSelector.hideSelector();
      ttcYesSelector.hideSelector();
      pregnantYesSelector.hideSelector();
    }
  }
}
