/*
 * Reuses the conversation list adapter for contacts: it shows the participant's bio as the
 * preview, never marks a row unread, and keeps every row swipeable.
 */
package com.weldetra.android.blurr.chat.ui.contact;

import android.content.Context;
import android.text.TextUtils;

import com.weldetra.android.blurr.chat.ui.conversation.BlurrUiConversationItem;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationItemAdapter;

public class ContactItemAdapter extends ConversationItemAdapter {

  public ContactItemAdapter(Context context) {
    super(context);
  }

  @Override protected String getPreviewText(BlurrUiConversationItem item) {
    String bio = item.getParticipant().getBio();
    // A null or empty bio becomes an empty string for the preview view.
    return TextUtils.isEmpty(bio) ? "" : bio;
  }

  @Override protected boolean isUnread(BlurrUiConversationItem item) {
    // Pending requests and unread messages are both ignored here, so the unread indicator stays
    // hidden.
    return false;
  }

  @Override protected boolean isSwipeable(BlurrUiConversationItem item) {
    return true;
  }
}
