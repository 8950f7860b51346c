/*
 * Combines Layer conversations with chat requests from a server response into a sorted list of UI
 * items. buildConversationItems first maps each counterpart token to its latest local conversation
 * through mapLatestByParticipant, then pairs each request involving the current user with that
 * counterpart's participant and conversation. All recency comparisons go through
 * isNewerConversation, which compares last-message sent times and ranks a conversation with no
 * time as older. The preview and unread helpers derive display values from a conversation's last
 * message.
 */
package com.weldetra.android.blurr.chat.model;

import com.weldetra.log.ErrorLogger;

import com.weldetra.android.blurr.chat.rest.ConversationsResponse;
import com.weldetra.android.blurr.chat.ui.conversation.BlurrUiConversationItem;
import com.layer.sdk.messaging.Conversation;
import com.layer.sdk.messaging.Message;
import com.layer.sdk.messaging.MessagePart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Vendor dependent logic for Layer conversations, e.g. picking the latest conversation per
 * participant on the client side.
 */
public class ChatVendorHelper {

  /**
   * Maps each counterpart of a conversation to the latest conversation with them.
   *
   * @param conversations the conversations to map
   * @param userId the current user, skipped as counterpart
   */
  public static Map<String, Conversation> mapLatestByParticipant(List<Conversation> conversations,
      final String userId) {
    Map<String, Conversation> result = new HashMap<>();
    for (Conversation conversation : conversations) {
      // Only the first participant other than userId is used. For example, participants [me, A]
      // map A, while [A, B] maps only A, because of the break below.
      for (String participantId : conversation.getParticipants()) {
        if (participantId.equals(userId)) {
          continue;
        }

        if (result.containsKey(participantId)) {
          if (isNewerConversation(conversation, result.get(participantId))) {
            // replace current conversation with the latest conversation
            result.put(participantId, conversation);
          }
        } else {
          // first time
          result.put(participantId, conversation);
        }
        break;  // we handle 2 way conv only here
      }
    }
    return result;
  }

  public static Conversation pickLatestConversation(List<Conversation> list) {
    // Lists with zero or one element throw; a list of exactly two is accepted.
    if (list.size() <= 1) {
      throw new IllegalArgumentException("Only support pick from list with over 2 elements.");
    }

    Conversation lastConv = list.get(0);
    for (int i = 1; i < list.size(); i++) {
      // The comparison is strict, so on equal sent times the earlier list entry is kept.
      if (isNewerConversation(list.get(i), lastConv)) {
        lastConv = list.get(i);
      }
    }
    return lastConv;
  }

  /**
   * Check whether {@code candidate} is newer than {@code current}.
   *
   * @return when {@code candidate} is newer and non empty, return true, else return false.
   */
  private static boolean isNewerConversation(Conversation candidate, Conversation current) {
    Date currDate = getLastMessageDate(current);
    Date candidateDate = getLastMessageDate(candidate);
    // A candidate with no date is never newer. A dated candidate always beats an undated current
    // one; for example, candidate 10:05 against current null gives true.
    boolean localLast = candidateDate != null && ((currDate == null) || candidateDate.compareTo(currDate) > 0);
    return  localLast;
  }

  private static Date getLastMessageDate(Conversation conversation) {
    // A null conversation or a missing last message yields null, which isNewerConversation ranks
    // as oldest.
    if (conversation == null || conversation.getLastMessage() == null) {
      return null;
    }

    return conversation.getLastMessage().getSentAt();
  }

  public static String getMessagePreviewText(Message message) {
    if (message == null) {
      return "";
    }

    String previewText = "";
    List<MessagePart> parts = message.getMessageParts();
    // Only the first message part decides the preview; later parts are ignored.
    if (parts.size() == 0) {
      previewText = "";
    } else if ("text/plain".equals(parts.get(0).getMimeType())) {
      // Decodes the bytes with the platform default charset.
      previewText = new String(parts.get(0).getData());
    } else if (parts.get(0).getMimeType().startsWith("image/")) {
      previewText = "[Image]";
    } else {
      previewText = "[UNKNOWN MSG TYPE]";
    }
    return previewText;
  }

  public static String getLastMessageId(Conversation conv) {
    String msgId = "";
    // Returns an empty string when there is no last message or it has no sent time.
    if (conv.getLastMessage() != null && conv.getLastMessage().getSentAt() != null) {
      msgId = conv.getLastMessage().getId().toString();
    }
    return msgId;
  }

  public static List<BlurrUiConversationItem> buildConversationItems(ConversationsResponse response,
      List<Conversation> localConversations) {
    List<BlurrUiConversationItem> result = new ArrayList<>();
    String myClientToken = response.getMyClientToken();
    Map<String, BlurrParticipant> tokenParticipantMap = response.getTokenParticipantMap();
    // A null local list gives an empty map, so every item is built with a null conversation.
    Map<String, Conversation> tokenConversationMap =
        (localConversations != null) ? mapLatestByParticipant(localConversations, myClientToken) :
            new HashMap<String, Conversation>();

    List<ChatRequest> chatRequests = response.getRequests();
    String otherClientToken;
    for (ChatRequest chatRequest : chatRequests) {
      // Sets isFromMe on the request object from the response itself, which the adapter later
      // reads for preview and unread state.
      if (myClientToken.equals(chatRequest.getSenderUserClientToken())) {
        otherClientToken = chatRequest.getTargetUserClientToken();
        chatRequest.setIsFromMe(true);
      } else if (myClientToken.equals(chatRequest.getTargetUserClientToken())) {
        otherClientToken = chatRequest.getSenderUserClientToken();
        chatRequest.setIsFromMe(false);
      } else {
        // neither side is me
        continue;
      }

      // A request whose counterpart is missing from the response's participant map is logged and
      // dropped.
      BlurrParticipant participant = tokenParticipantMap.get(otherClientToken);
      if (participant == null) {
        ErrorLogger.logFormatted("#chatreq %s Counterpart miss. Conversation invalid.",
            chatRequest.getId());
        continue;
      }

      Conversation conversation = tokenConversationMap.get(otherClientToken);
      BlurrUiConversationItem item =
          new BlurrUiConversationItem().setParticipant(participant).setConversation(conversation)
              .setChatRequest(chatRequest);
      result.add(item);
    }
    // The final order comes entirely from UiConvComparator.
    Collections.sort(result, new BlurrUiConversationItem.UiConvComparator());
    return result;
  }

  public static boolean hasUnreadMessages(Conversation conversation) {
    return (conversation.getTotalUnreadMessageCount() > 0) ;
  }

}
