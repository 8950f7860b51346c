/*
 * Holds one day's cycle scope entry as read from JSON. Gson fills the private fields from the keys
 * named in @SerializedName, and afterward only the unread flag can be changed, through its setter.
 */
package com.weldetra.android.eve.db.model;

import com.weldetra.android.eve.model.gems.CycleScopeScores;
import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The day's cycle scope gem: its text and image for the cycle day, with the day's scores.
 */
public class DailyScope extends UnStripable implements Serializable {
  @SerializedName("date") private String date;
  @SerializedName("pb") private String pb;
  @SerializedName("content") private String content;
  @SerializedName("image") private String image;
  @SerializedName("reference_id") private long referenceId;
  @SerializedName("scores") private CycleScopeScores scores;
  /**
   * This is the one field with a setter, so setUnread can mark the entry read on this object
   * without reading the JSON again.
   */
  @SerializedName("unread") private boolean unread;

  public String getDate() {
    return date;
  }

  public String getPb() {
    return pb;
  }

  public String getContent() {
    return content;
  }

  public String getImage() {
    return image;
  }

  public long getReferenceId() {
    return referenceId;
  }

  public CycleScopeScores getScores() {
    return scores;
  }

  public boolean isUnread() {
    return unread;
  }

  public void setUnread(boolean unread) {
    this.unread = unread;
  }
}
