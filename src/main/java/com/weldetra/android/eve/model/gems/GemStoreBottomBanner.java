/*
 * Gson fills the public fields from the store reply. shouldShow returns the show flag as sent,
 * which is false when the key is missing.
 */
package com.weldetra.android.eve.model.gems;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

/**
 * The gem store's bottom "unlock all gems" banner: its text and the link it opens, shown only when
 * the server says so.
 */
public class GemStoreBottomBanner extends UnStripable {

  @SerializedName("show")
  public boolean show;

  @SerializedName("text")
  public String text;

  @SerializedName("link")
  public String link;

  public boolean shouldShow() {
    return show;
  }

  public String getText() {
    return text;
  }

  public String getLink() {
    return link;
  }
}
