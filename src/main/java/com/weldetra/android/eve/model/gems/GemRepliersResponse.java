/*
 * Gson model holding a list of repliers as plain strings together with a Topic, each read from the
 * key of the same name.
 */
package com.weldetra.android.eve.model.gems;

import com.weldetra.android.prime.community.bean.Topic;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GemRepliersResponse implements Serializable {

  @SerializedName("repliers")
  private List<String> repliers;

  @SerializedName("topic")
  private Topic topic;

  public List<String> getRepliers() {
    return repliers;
  }

  public Topic getTopic() {
    return topic;
  }
}
