/*
 * Pairs a Topic with an int position, both fixed in the constructor, with no setters to change
 * them afterwards.
 */
package com.weldetra.android.prime.community.event;

import com.weldetra.android.prime.community.bean.Topic;

public class OnClickTopicItemEvent {

  private Topic topic;
  private int position;

  public OnClickTopicItemEvent(Topic topic, int position) {
    this.topic = topic;
    this.position = position;
  }

  public Topic getTopic() {
    return topic;
  }

  public int getPosition() {
    return position;
  }
}
