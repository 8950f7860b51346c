/* Stand-in for the Layer SDK's Conversation (not served): its participants and messages, in memory. */
package com.layer.sdk.messaging;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
  private final List<String> participants;
  private final List<Message> messages = new ArrayList<>();
  private int unreadCount;

  public Conversation(List<String> participants) {
    this.participants = participants;
  }

  public List<String> getParticipants() {
    return participants;
  }

  public Message getLastMessage() {
    return messages.isEmpty() ? null : messages.get(messages.size() - 1);
  }

  public Integer getTotalUnreadMessageCount() {
    // Always zero here, since nothing marks a message unread.
    return unreadCount;
  }
}
