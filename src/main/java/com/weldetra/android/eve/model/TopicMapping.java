/*
 * Gson model holding a list of Topics and a list of DataItemMappings, each mapping pairing a topic
 * id with its data items; either list is null when its key is missing.
 */
package com.weldetra.android.eve.model;

import com.weldetra.android.prime.community.bean.Topic;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TopicMapping implements Serializable {
  @SerializedName("topics")
  private List<Topic> topics;

  @SerializedName("mappings")
  private List<DataItemMapping> mappings;

  public List<DataItemMapping> getMappings() {
    return mappings;
  }

  public List<Topic> getTopics() {
    return topics;
  }
}
