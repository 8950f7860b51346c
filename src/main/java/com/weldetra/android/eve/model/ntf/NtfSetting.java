/*
 * Holds one notification setting as a title, a subtitle, a notification value and an on/off flag,
 * along with string constants for categories and for "on" and "off". The flag is kept as an int
 * but read and written as a boolean.
 */
package com.weldetra.android.eve.model.ntf;

import java.io.Serializable;

public class NtfSetting implements Serializable {

  public static final String CATEGORY_FORUM = "forum";
  public static final String CATEGORY_LOG = "log";
  public static final String CATEGORY_PERIOD = "period";
  public static final String CATEGORY_GEM = "gem";
  public static final String CATEGORY_ANNOUNCEMENT = "announcement";

  public static final String NTF_ON = "on";
  public static final String NTF_OFF = "off";

  private String title;
  private String sub;
  private String ntf;
  /**
   * Stored as an int. isEnabled treats 1 or more as on, so a stored 2 also reads as enabled, while
   * 0 and negative values read as off.
   */
  private int enabled;

  public String getNtf() {
    return ntf;
  }

  public String getSub() {
    return sub;
  }

  public String getTitle() {
    return title;
  }

  public boolean isEnabled() {
    return enabled >= 1;
  }

  public void setEnabled(boolean enabled) {
    // Writes only 1 or 0, so values set through this method always round-trip through isEnabled.
    this.enabled = enabled ? 1 : 0;
  }
}
