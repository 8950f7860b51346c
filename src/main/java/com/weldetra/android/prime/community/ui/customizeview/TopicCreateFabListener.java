/*
 * Callback through which a topic-creation menu reports the chosen TopicCreatorActivity.TOPIC_TYPE.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import com.weldetra.android.prime.community.ui.TopicCreatorActivity;

/**
 * Hears which kind of topic the user picked in the create-topic menu.
 */
public interface TopicCreateFabListener {
  void notifyTopicType(TopicCreatorActivity.TOPIC_TYPE type);
}
