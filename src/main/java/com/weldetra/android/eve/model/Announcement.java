/*
 * Gson fills these private fields by reflection from the keys named in SerializedName. The class
 * has no setters, so an announcement keeps what the server sent.
 */
package com.weldetra.android.eve.model;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

/**
 * The home screen's announcement bar, as the server sends it.
 */
public class Announcement extends UnStripable {
  @SerializedName("id") private String id;
  @SerializedName("content") private String content;
  @SerializedName("link") private String link;
  @SerializedName("icon") private String icon;
  @SerializedName("bg_color") private String bgColor;
  /**
   * A missing key leaves a String null and a boolean false, so an announcement without is_closed
   * reads as open.
   */
  @SerializedName("dark_mode") private boolean darkMode;
  @SerializedName("right_arrow") private boolean rightArrow;
  @SerializedName("is_closed") private boolean closed;

  public String getId() {
    return id;
  }

  public String getContent() {
    return content;
  }

  public String getLink() {
    return link;
  }

  public String getIcon() {
    return icon;
  }

  public String getBgColor() {
    return bgColor;
  }

  public boolean getDarkMode() {
    return darkMode;
  }

  public boolean getRightArrow() {
    return rightArrow;
  }

  public boolean isClosed() {
    return closed;
  }
}
