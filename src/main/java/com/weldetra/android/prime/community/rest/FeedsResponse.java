/*
 * Mixed feed of topics and replies kept as raw JSON under "feeds" and converted item by item on
 * each getData call. Each item's post_type picks the class: 1 for Topic, 2 for TopicReply.
 */
package com.weldetra.android.prime.community.rest;

import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.bean.TopicReply;
import com.weldetra.android.prime.utils.Identifiable;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class FeedsResponse extends BaseListResponse<Identifiable> {
  public static final int TYPE_TOPIC = 1;
  private static final int TYPE_COMMENT = 2;

  @SerializedName("feeds")
  private JsonArray data;

  public FeedsResponse(Identifiable[] data) {
    super(data);

    // Items are turned back into JSON trees so getData parses local and server data the same way;
    // a null array leaves the feed empty.
    JsonArray jsonArray = new JsonArray();
    if (data != null) {
      Gson gson = new Gson();
      for (int i = 0; i < data.length; ++i) {
        jsonArray.add(gson.toJsonTree(data[i]));
      }
    }
    this.data = jsonArray;
  }

  @Override
  public Identifiable[] getData() {
    int length = data.size();
    Identifiable[] feeds = new Identifiable[length];
    Gson gson = new Gson();
    for (int i = 0; i < length; ++i) {
      JsonElement feedObj = data.get(i);
      // A post_type other than 1 or 2 leaves that slot null; every call builds new objects.
      int type = feedObj.getAsJsonObject().get("post_type").getAsInt();
      switch (type) {
        case TYPE_TOPIC:
          feeds[i] = gson.fromJson(feedObj, Topic.class);
          break;
        case TYPE_COMMENT:
          feeds[i] = gson.fromJson(feedObj, TopicReply.class);
          break;
      }
    }
    return feeds;
  }
}
