/*
 * A plain bean for a daily topic with no JSON or database mapping of its own, so every field stays
 * at its default (null or 0) until its setter is called.
 */
package com.weldetra.android.eve.db.model;

/**
 * A forum topic shown as the day's gem; unread is 1 until it is read.
 */
public class DailyTopic {
  private String date;
  private long topicId;
  private int type;
  private int unread;

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public long getTopicId() {
    return topicId;
  }

  public void setTopicId(long topicId) {
    this.topicId = topicId;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getUnread() {
    return unread;
  }

  public void setUnread(int unread) {
    this.unread = unread;
  }
}
