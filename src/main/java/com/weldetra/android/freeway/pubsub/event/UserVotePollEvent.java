/*
 * An immutable event holding one Topic; subscribers read the public final field directly.
 */
package com.weldetra.android.freeway.pubsub.event;

import com.weldetra.android.prime.community.bean.Topic;

/**
 * The user voted in a poll on JS's side; carries the topic as it stands after the vote.
 */
public class UserVotePollEvent {
  public final Topic topic;

  public UserVotePollEvent(Topic topic) {
    this.topic = topic;
  }
}
