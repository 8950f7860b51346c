/*
 * One reminder: an enabled flag stored as an int, a time in minutes and the text, serialized under
 * the ATTR keys. isEnabled is true only when enabled is exactly 1, so 0 and any other value, such
 * as 2, read as off.
 */
package com.weldetra.android.eve.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReminderSetting implements Serializable {
  public final static String ATTR_ENABLED = "enabled";
  public final static String ATTR_LOCAL_TIME_MINS = "local_time_mins";
  public final static String ATTR_TEXT = "text";

  @SerializedName(ATTR_ENABLED)
  private int enabled;
  @SerializedName(ATTR_LOCAL_TIME_MINS)
  private long localTimeMins;
  @SerializedName(ATTR_TEXT)
  private String text;

  /**
   * Builds an empty setting with enabled 0, localTimeMins 0 and text null.
   */
  public ReminderSetting() {

  }

  public ReminderSetting(int enabled, long localTimeMins, String text) {
    this.enabled = enabled;
    this.localTimeMins = localTimeMins;
    this.text = text;
  }

  public int getEnabled() {
    return enabled;
  }

  public long getLocalTimeMins() {
    return localTimeMins;
  }

  public String getText() {
    return text;
  }

  public boolean isEnabled() {
    return enabled == 1;
  }
}
