/*
 * Gson model linking one topic id to a list of DataItems; topicId reads 0 and the list null when
 * their keys are missing.
 */
package com.weldetra.android.eve.model;

import com.weldetra.android.eve.db.model.DataItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DataItemMapping implements Serializable {
  @SerializedName("topic_id") private long topicId;

  @SerializedName("data_items") private List<DataItem> dataItems;

  public List<DataItem> getDataItems() {
    return dataItems;
  }

  public long getTopicId() {
    return topicId;
  }
}
