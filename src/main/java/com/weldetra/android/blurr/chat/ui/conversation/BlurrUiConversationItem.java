package com.weldetra.android.blurr.chat.ui.conversation;

import com.weldetra.android.blurr.chat.model.BlurrParticipant;
import com.weldetra.android.blurr.chat.model.ChatRequest;
import com.weldetra.android.blurr.chat.model.ChatVendorHelper;
import com.layer.sdk.messaging.Conversation;

import java.util.Comparator;
import java.util.Date;

/**
 * One row of the chat lists: the counterpart, the chat request with them and, once there is one,
 * the conversation.
 */
public class BlurrUiConversationItem {
  private BlurrParticipant participant;
  private Conversation conversation;
  private ChatRequest chatRequest;

  public BlurrParticipant getParticipant() {
    return participant;
  }

  public BlurrUiConversationItem setParticipant(BlurrParticipant participant) {
    this.participant = participant;
    return this;
  }

  public Conversation getConversation() {
    return conversation;
  }

  public BlurrUiConversationItem setConversation(Conversation conversation) {
    this.conversation = conversation;
    return this;
  }

  public ChatRequest getChatRequest() {
    return chatRequest;
  }

  public BlurrUiConversationItem setChatRequest(ChatRequest chatRequest) {
    this.chatRequest = chatRequest;
    return this;
  }

  /**
   * The request's mark plus the last message's id, so a row deleted locally shows again when the
   * request changes or a new message arrives.
   */
  public String getDeletionMark() {
    String lastMessageId = conversation == null ? "" : ChatVendorHelper.getLastMessageId(conversation);
    return chatRequest.getDeletionMark() + "-" + lastMessageId;
  }

  /** Latest activity first: the last message's time, or the request's. */
  public static class UiConvComparator implements Comparator<BlurrUiConversationItem> {
    @Override public int compare(BlurrUiConversationItem a, BlurrUiConversationItem b) {
      return Long.compare(lastActive(b), lastActive(a));
    }

    private static long lastActive(BlurrUiConversationItem item) {
      if (item.conversation != null && item.conversation.getLastMessage() != null) {
        Date sentAt = item.conversation.getLastMessage().getSentAt();
        if (sentAt != null) return sentAt.getTime();
      }
      return item.chatRequest.getTimeModified();
    }
  }
}
