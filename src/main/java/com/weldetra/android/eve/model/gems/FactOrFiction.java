/*
 * Gson fills this from the gem JSON, and the class has no setters. Being Serializable lets the
 * whole object be put into an Intent or a Bundle.
 */
package com.weldetra.android.eve.model.gems;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The day's fact-or-fiction gem: a statement that is a fact or not, with the texts shown after
 * the answer.
 */
public class FactOrFiction extends UnStripable implements Serializable {
  @SerializedName("id") private long id;
  /**
   * The date is kept as the server's string and nothing here parses it. Missing keys leave the
   * strings null and both flags false.
   */
  @SerializedName("date") private String date;
  @SerializedName("content") private String content;
  @SerializedName("image") private String image;
  @SerializedName("link") private String link;
  @SerializedName("is_fact") private boolean fact;
  @SerializedName("is_premium") private boolean premium;
  @SerializedName("answer_right") private String answerRight;
  @SerializedName("answer_wrong") private String answerWrong;

  public long getId() {
    return id;
  }

  public String getDate() {
    return date;
  }

  public String getContent() {
    return content;
  }

  public String getImage() {
    return image;
  }

  public String getLink() {
    return link;
  }

  public boolean isFact() {
    return fact;
  }

  public boolean isPremium() {
    return premium;
  }

  public String getAnswerRight() {
    return answerRight;
  }

  public String getAnswerWrong() {
    return answerWrong;
  }
}
