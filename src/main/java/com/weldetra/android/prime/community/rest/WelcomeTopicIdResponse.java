/*
 * Carries a single topic id from "topic_id"; 0 when the key is absent.
 */
package com.weldetra.android.prime.community.rest;

import com.google.gson.annotations.SerializedName;

public class WelcomeTopicIdResponse extends JsonResponse {
  @SerializedName("topic_id")
  private long topicId;

  public long getTopicId() {
    return topicId;
  }
}
