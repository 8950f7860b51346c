/*
 * Gson-mapped single topic under the "topic" key; null if the key is absent.
 */
package com.weldetra.android.prime.community.rest;

import com.weldetra.android.prime.community.bean.Topic;
import com.google.gson.annotations.SerializedName;

public class TopicResponse extends JsonResponse {

  @SerializedName("topic")
  private Topic topic;

  public Topic getTopic() {
    return topic;
  }

}
