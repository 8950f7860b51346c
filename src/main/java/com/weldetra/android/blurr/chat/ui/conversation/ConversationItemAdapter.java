/*
 * RecyclerView adapter that renders BlurrUiConversationItem rows. On each bind it derives the
 * unread state, preview and time from the item's chat request and conversation, then fills a
 * ViewHolder through chained setters. Subclasses change the rows by overriding getPreviewText,
 * isUnread and isSwipeable. Callers fill the list returned by getItems and must set a listener
 * before rows are tapped or deleted, because the click handlers call it without a null check.
 */
package com.weldetra.android.blurr.chat.ui.conversation;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetra.android.blurr.chat.model.BlurrParticipant;
import com.weldetra.android.blurr.chat.model.ChatRequest;
import com.weldetra.android.blurr.chat.model.ChatVendorHelper;
import com.weldetra.android.blurr.chat.ui.BlurrAvatar;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.ui.widget.OnViewClickListener;
import com.weldetra.android.prime.ui.widget.SwipeableViewHolder;
import com.layer.atlas.util.Util;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

public class ConversationItemAdapter extends RecyclerView.Adapter<ConversationItemAdapter.ViewHolder> {
  private Context context;
  /**
   * Mutated by callers through getItems; the adapter itself never adds or removes items.
   */
  private List<BlurrUiConversationItem> items;
  private Picasso picasso;
  private ConversationItemListener listener;
  private java.text.DateFormat dateFormat;
  private java.text.DateFormat timeFormat;

  public ConversationItemAdapter(Context context) {
    this.context = context;
    this.items = new ArrayList<>();
    // Locale-aware formats taken from the device settings, passed to Util.formatTime for the row's
    // time.
    dateFormat = android.text.format.DateFormat.getDateFormat(context);
    timeFormat = android.text.format.DateFormat.getTimeFormat(context);
  }

  public ConversationItemAdapter setPicasso(Picasso picasso) {
    this.picasso = picasso;
    return this;
  }

  public ConversationItemAdapter setListener(ConversationItemListener listener) {
    this.listener = listener;
    return this;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(ViewHolder.LAYOUT, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ViewHolder vh, final int position) {
    // An out-of-range position returns early, leaving the recycled holder showing its previous
    // contents.
    if (position >= items.size()) {
      // in case of any IndexOutOfBound Exception
      return;
    }

    final BlurrUiConversationItem item = items.get(position);

    boolean hasUnreadMsgs = isUnread(item);

    String timeStr = "";
    // A time is shown only for accepted requests whose conversation has a dated last message;
    // pending and rejected rows keep an empty time.
    if (item.getChatRequest().getStatus() == ChatRequest.Status.STATUS_ACCEPTED
        && item.getConversation() != null
        && item.getConversation().getLastMessage() != null
        && item.getConversation().getLastMessage().getSentAt() != null) {
      timeStr = Util.formatTime(context, item.getConversation().getLastMessage().getSentAt(),
          timeFormat, dateFormat);
    }

    vh
        .setPosition(position)
        .setUnread(hasUnreadMsgs)
        .setParticipant(item.getParticipant())
        .setName(item.getParticipant().getName())
        .setPreview(getPreviewText(item))
        .setTime(timeStr)
        .setLocked(item.getParticipant().isLockChat())
        .setDeleteListener(new OnViewClickListener() {
          @Override
          public void onViewClick(View v) {
            // The listener is dereferenced at click time, so it must have been set by then.
            listener.onItemDelete(item, vh);
          }
        });

    // On swipeable rows a tap on the main view goes to listener.onItemClick. The swipe limits come
    // from dimens: positive to the right, negative to the left.
    if (isSwipeable(item)) {
      vh.bind(vh.mainView, context, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onSwipeAction(item, vh, v);
        }
      });
      vh.setMaxOffset((int) context.getResources().getDimension(R.dimen.blurr_conv_swipe_r));
      vh.setMinOffset(-(int) context.getResources().getDimension(R.dimen.blurr_conv_swipe_l));
    } else {
      vh.bind(vh.mainView, context, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          handleDeleteClick(v);
        }
      });
      // Zero offsets in both directions disable swiping, and taps on the main view do nothing.
      vh.setMaxOffset(0).setMinOffset(0);
    }
  }

  final void onSwipeAction(BlurrUiConversationItem item, ViewHolder vh, View v) {
    listener.onItemClick(item, vh);
  }

  private static void handleDeleteClick(View v) {
    // Does nothing
  }

  @Override
  public int getItemCount() {
    return items.size();
  }


  /**
   * Returns the live backing list rather than a copy; callers must notify the adapter after
   * changing it.
   */
  public List<BlurrUiConversationItem> getItems() {
    return items;
  }

  protected String getPreviewText(BlurrUiConversationItem item) {
    String previewText = "";
    ChatRequest chatReq = item.getChatRequest();
    // Checked in order: pending, then rejected, then the conversation's last message. An accepted
    // request with no conversation therefore gets an empty preview.
    if (ChatRequest.Status.STATUS_PENDING == chatReq.getStatus()) {
      if (chatReq.isFromMe()) {
        // The counterpart's name fills the placeholder in the string resource for requests the
        // current user sent.
        previewText =
            context.getString(R.string.chat_preview_req_pending_on_counterpart,
                item.getParticipant().getName());
      } else {
        previewText = context.getString(R.string.chat_preview_req_pending_on_me);
      }
    } else if (ChatRequest.Status.STATUS_REJECTED == chatReq.getStatus()) {
      previewText = context.getString(R.string.chat_preview_req_rejected);
    } else if (item.getConversation() != null) {
      previewText = ChatVendorHelper.getMessagePreviewText(item.getConversation().getLastMessage());
    }
    return previewText;
  }

  protected boolean isUnread(BlurrUiConversationItem item) {
    boolean unread = false;
    // two possible cases of being unread:
    // 1. if the chat request is received and has not been answered
    unread = ((item.getChatRequest().getStatus() == ChatRequest.Status.STATUS_PENDING)
        && !item.getChatRequest().isFromMe());
    // 2. otherwise, if the conversation has unread messages
    if (!unread && (item.getConversation() != null)) {
      unread = ChatVendorHelper.hasUnreadMessages(item.getConversation());
    }

    return unread;
  }

  protected boolean isSwipeable(BlurrUiConversationItem item) {
    return true;
  }

  public static class ViewHolder extends SwipeableViewHolder {
    /**
     * Inflated in onCreateViewHolder without attaching to the parent.
     */
    private static final int LAYOUT = R.layout.blurr_chat_conv_item;

    View itemView;
    TextView nameView;
    TextView previewView;
    BlurrAvatar avatarView;
    View unreadIndicator;
    TextView timeView;
    View mainView;
    TextView deleteView;
    /**
     * Records the adapter position at bind time; it is not refreshed if items move afterwards.
     */
    int position;
    ImageView lockIcon;

    public ViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      nameView = itemView.findViewById(R.id.name);
      previewView = itemView.findViewById(R.id.preview);
      avatarView = itemView.findViewById(R.id.avatar);
      unreadIndicator = itemView.findViewById(R.id.unread_indicator);
      timeView = itemView.findViewById(R.id.time);
      mainView = itemView.findViewById(R.id.main);
      deleteView = itemView.findViewById(R.id.delete);
      lockIcon = itemView.findViewById(R.id.chat_lock);
    }

    private ViewHolder setPosition(int pos) {
      position = pos;
      return this;
    }

    private ViewHolder setName(String name) {
      nameView.setText(name);
      return this;
    }

    private ViewHolder setPreview(String preview) {
      previewView.setText(preview);
      return this;
    }

    /**
     * Passing true shows the indicator; false makes it INVISIBLE, so it still takes up layout
     * space.
     */
    private ViewHolder setUnread(boolean read) {
      unreadIndicator.setVisibility(read ? View.VISIBLE : View.INVISIBLE);
      return this;
    }

    private ViewHolder setParticipant(BlurrParticipant participant) {
      avatarView.setParticipant(participant);
      return this;
    }

    private ViewHolder setTime(String time) {
      timeView.setText(time);
      return this;
    }

    private ViewHolder setDeleteListener(View.OnClickListener deleteListener) {
      deleteView.setOnClickListener(deleteListener);
      return this;
    }

    private ViewHolder setLocked(boolean locked) {
      // GONE collapses the icon's space, unlike the unread indicator.
      if (locked) {
        lockIcon.setVisibility(View.VISIBLE);
      } else {
        lockIcon.setVisibility(View.GONE);
      }
      return this;
    }
  }

  /**
   * onItemClick comes from taps on the main view of swipeable rows, and onItemDelete from the
   * delete view.
   */
  public interface ConversationItemListener {
    void onItemClick(BlurrUiConversationItem item, ViewHolder viewholder);

    void onItemDelete(BlurrUiConversationItem item, ViewHolder viewholder);
  }
}
