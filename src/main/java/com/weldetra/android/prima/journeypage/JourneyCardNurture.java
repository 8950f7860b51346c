/*
 * Journey card for the App.KAYLEE entry, whose content holds three status items for pregnancy,
 * postpartum and miscarriage that become selectable only on the running app's card.
 */
package com.weldetra.android.prima.journeypage;

import android.content.Context;
import android.util.AttributeSet;

import com.weldetra.android.prima.App;
import com.weldetra.android.prima.R;

public class JourneyCardNurture extends BaseJourneyCard {

  public StatusItemView statusPregnant;
  public StatusItemView statusPostpartum;
  public StatusItemView statusMiscarriage;

  public JourneyCardNurture(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public int getContentViewResId() {
    return R.layout.content_journey_card_nurture;
  }

  /**
   * This runs inside the super constructor, after the content layout has been inflated, so these
   * lookups find the views from content_journey_card_nurture.
   */
  @Override public void initSubViews() {
    statusPregnant = (StatusItemView) findViewById(R.id.status_pregnant);
    statusPostpartum = (StatusItemView) findViewById(R.id.status_postpartum);
    statusMiscarriage = (StatusItemView) findViewById(R.id.status_miscarriage);
  }

  @Override public String getAppName() {
    return getResources().getString(App.KAYLEE.name);
  }

  @Override public String getAppPackageId() {
    return App.KAYLEE.packageId;
  }

  public StatusItemView getStatusPregnant() {
    return statusPregnant;
  }

  public StatusItemView getStatusPostpartum() {
    return statusPostpartum;
  }

  public StatusItemView getStatusMiscarriage() {
    return statusMiscarriage;
  }

  /**
   * The base method first switches the button, icon and marker. Then the three selectors are
   * inflated and shown, or hidden when they already exist.
   */
  @Override public void setIsCurrentApp(boolean isCurrentApp) {
    super.setIsCurrentApp(isCurrentApp);
    if (isCurrentApp) {
      statusPregnant.showSelector();
      statusPostpartum.showSelector();
      statusMiscarriage.showSelector();
    } else {
      statusPregnant.hideSelector();
      statusPostpartum.hideSelector();
      statusMiscarriage.hideSelector();
    }
  }
}
