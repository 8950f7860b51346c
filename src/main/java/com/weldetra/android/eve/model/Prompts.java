/*
 * Gson model of two int ids read from "optionid" and "typeid"; each is 0 when its key is missing.
 */
package com.weldetra.android.eve.model;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public class Prompts extends UnStripable {

  @SerializedName("optionid") private int optionId;

  @SerializedName("typeid") private int typeId;

  public int getOptionId() {
    return optionId;
  }

  public int getTypeId() {
    return typeId;
  }
}
