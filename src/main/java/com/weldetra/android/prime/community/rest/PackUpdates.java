/*
 * Holds the updated sticker packs from the "packs" key and the "signature" string that came with
 * them.
 */
package com.weldetra.android.prime.community.rest;

import com.weldetra.android.prime.community.bean.PackInfo;
import com.weldetra.android.prime.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public class PackUpdates extends UnStripable{

  @SerializedName("packs")
  private PackInfo[] data;

  @SerializedName("signature")
  private String signature;

  public PackInfo[] getData() {
    return data;
  }

  public String getSignature() {
    return signature;
  }
}
