/*
 * Describes a whole quiz: its Question list, the possible Result outcomes, and text such as
 * content, citation and language. Gson's @SerializedName maps the snake_case JSON keys topic_id
 * and group_name onto topicId and groupName.
 */
package com.weldetra.android.eve.model.quiz;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Quiz implements Serializable {

  /* The quiz item ID */
  public long id;

  /* The topic ID */
  @SerializedName("topic_id")
  public long topicId;

  /**
   * Typed as long, so the group_name value in the JSON must be numeric for Gson to read it into
   * this field.
   */
  @SerializedName("group_name")
  public long groupName;

  public String title;
  public String image;
  public Question[] questions;
  public Result[] results;
  public String content;
  public String citation;
  public String language;

  public String getCitation() {
    return citation;
  }

  public String getContent() {
    return content;
  }

  public long getGroupName() {
    return groupName;
  }

  public long getId() {
    return id;
  }

  public String getImage() {
    return image;
  }

  public String getLanguage() {
    return language;
  }

  public Question[] getQuestions() {
    return questions;
  }

  public Result[] getResults() {
    return results;
  }

  public String getTitle() {
    return title;
  }

  public long getTopicId() {
    return topicId;
  }

  /**
   * The only setter on Quiz, so topicId can be changed after parsing while every other field keeps
   * its parsed value.
   */
  public void setTopicId(long topicId) {
    this.topicId = topicId;
  }
}
