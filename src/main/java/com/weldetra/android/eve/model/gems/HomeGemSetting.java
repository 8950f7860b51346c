/*
 * Wraps the list of gem products read from the home_gems_setting key, with a setter so callers can
 * replace the whole list.
 */
package com.weldetra.android.eve.model.gems;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeGemSetting extends UnStripable {
  @SerializedName("home_gems_setting")
  private ArrayList<GemProduct> homeGemSetting;

  public ArrayList<GemProduct> getHomeGemSetting() {
    // Returns null when the key was absent, because no empty-list default is created here.
    return homeGemSetting;
  }

  public void setHomeGemSetting(ArrayList<GemProduct> homeGemSetting) {
    this.homeGemSetting = homeGemSetting;
  }
}
