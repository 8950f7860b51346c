/*
 * Gson model of a gem store banner: title, image and a call-to-action string, plus the button text
 * and a flag for showing the button. The fields are public, so callers can read them directly or
 * through the getters.
 */
package com.weldetra.android.eve.model.gems;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public class GemStoreBanner extends UnStripable {

  @SerializedName("btn_text")
  public String btnText;

  @SerializedName("btn_visible")
  public boolean btnVisible;

  @SerializedName("call_to_action")
  public String callToAction;

  @SerializedName("image")
  public String image;

  @SerializedName("title")
  public String title;

  public String getBtnText() {
    return btnText;
  }

  public String getCallToAction() {
    return callToAction;
  }

  public String getImage() {
    return image;
  }

  public String getTitle() {
    return title;
  }

  public boolean isBtnVisible() {
    return btnVisible;
  }
}
