/*
 * Gson model of a gift box opening reply: gift_box_gem maps to Gems, and isOpenSuccessful is true
 * only when open_result is above zero, so a missing field reads as failed.
 */
package com.weldetra.android.eve.api.response;

import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public class OpenGiftBoxResponse extends UnStripable {

  @SerializedName("gift_box_gem")
  private Gems giftBoxGems;
  @SerializedName("open_result")
  private int openResult;

  public Gems getGiftBoxGems() {
    return giftBoxGems;
  }

  public boolean isOpenSuccessful() {
    return openResult > 0;
  }
}
