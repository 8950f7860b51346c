/*
 * Immutable page type and tab name that travel with list rows and intents as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order, the int first and then the string;
 * otherwise a restored PageInfo gets scrambled values.
 */
package com.weldetra.android.prime.community.ui.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which list a topic or user row is shown in: the page type (6 a group, 7 forum top, 8 forum new,
 * 9 and 10 search results for topics and replies, 0 a profile...) and the tab's name.
 */
public class PageInfo implements Parcelable {

  private final int pageType;
  private final String tabName;

  public static final Parcelable.Creator<PageInfo> CREATOR = new Parcelable.Creator<PageInfo>() {
    public PageInfo createFromParcel(Parcel source) {
      return new PageInfo(source.readInt(), source.readString());
    }

    public PageInfo[] newArray(int size) {
      return new PageInfo[size];
    }
  };

  public PageInfo(int pageType, String tabName) {
    this.pageType = pageType;
    // tabName may be null; it is written to and read from a parcel as null.
    this.tabName = tabName;
  }

  public int getPageType() {
    return pageType;
  }

  public String getTabName() {
    return tabName;
  }

  /** Rows of reply search results open the reply itself, not just its topic. */
  public boolean shouldOpenReply() {
    return pageType == 10;
  }

  /**
   * The page a linked reply was opened from, as the server counts it: the list's page type, or
   * the source type when it came from elsewhere (1, a link).
   */
  public int getSourcePage(int sourceType) {
    // For example, sourceType 0 with page type 6 gives 6, while sourceType 1 gives 1 whatever the
    // page type is.
    return sourceType == 0 ? pageType : sourceType;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(pageType);
    dest.writeString(tabName);
  }
}
