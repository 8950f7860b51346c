/*
 * Gson-mapped model of a topic entry: the JSON keys on the annotations fill the fields, and the
 * two colour getters turn the stored ints into colours through Color.parseColor instead of
 * returning them as they were set.
 */
package com.weldetra.android.eve.model.gems;

import android.graphics.Color;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public class DailyProductTopic extends UnStripable {

  @SerializedName("id")
  private long id;
  @SerializedName("start_color")
  private int startColor;
  @SerializedName("end_color")
  private int endColor;
  @SerializedName("is_free")
  private int isFree;
  @SerializedName("attachment_id")
  private int topicId;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setStartColor(int startColor) {
    this.startColor = startColor;
  }

  public void setEndColor(int endColor) {
    this.endColor = endColor;
  }

  public int getIsFree() {
    return isFree;
  }

  public void setIsFree(int isFree) {
    this.isFree = isFree;
  }

  public int getTopicId() {
    return topicId;
  }

  public void setTopicId(int topicId) {
    this.topicId = topicId;
  }

  /**
   * Masks off the top byte before formatting, so only the low 24 bits reach parseColor; a stored
   * 0x80FF0000 is formatted from 0x00FF0000, and any alpha it carried is discarded.
   */
  public int getStartColor() {
    String color = String.format(
        "", Integer.valueOf(0xffffff & startColor));
    return Color.parseColor(color);
  }

  public int getEndColor() {
    String color = String.format(
        "", Integer.valueOf(0xffffff & endColor));
    return Color.parseColor(color);
  }
}
