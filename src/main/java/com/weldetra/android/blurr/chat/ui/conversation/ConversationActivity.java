package com.weldetra.android.blurr.chat.ui.conversation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.blurr.chat.model.BlurrParticipant;
import com.weldetra.android.blurr.chat.ui.BlurrAvatar;
import com.weldetra.android.blurr.chat.ui.BlurrBaseActivity;
import com.weldetra.android.blurr.chat.ui.contact.ContactActivity;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity;
import com.weldetra.android.blurr.chat.ui.request.RequestInActivity;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.chat.data.Message;
import com.weldetra.android.chat.data.Relation;
import com.weldetra.android.chat.data.User;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.utils.NotificationHelper;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Chat inbox: the user's relations (requests and conversations), latest first. A request waiting
 * for the user opens the answer screen, anything else the conversation; the menu opens contacts.
 */
public class ConversationActivity extends BlurrBaseActivity {

  public UserInfo userInfo;
  public NotificationHelper notificationHelper;
  public ChatManager chatManager;

  public RelationAdapter adapter;
  public TextView emptyText;
  public NotificationHelper.NotificationChecker notificationChecker =
      new NotificationHelper.NotificationChecker() {};

  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, ConversationActivity.class));
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_conversation);
    setTitle(R.string.chat_inbox_title);
    setHomeAsUpEnabled(true);

    emptyText = findViewById(R.id.empty_text);
    RecyclerView list = findViewById(R.id.conversation_list);
    list.setLayoutManager(new LinearLayoutManager(this));
    adapter = new RelationAdapter(this, chatManager);
    list.setAdapter(adapter);

    chatManager.observeRelations()
        .observeOn(AndroidSchedulers.mainThread())
        .compose(this.<List<Relation>>bindUntilEvent(ActivityLifeCycleEvent.DESTROY))
        .subscribe(this::showRelations, e -> Timber.e(e, "#ConvAct relations"));
  }

  public final void showRelations(List<Relation> relations) {
    adapter.setRelations(relations);
    emptyText.setVisibility(relations.isEmpty() ? View.VISIBLE : View.GONE);
  }

  public final void openRelation(Relation relation) {
    if (relation.getStatus() == Relation.STATUS_WAIT_TO_ACCEPT) {
      startActivity(RequestInActivity.createIntent(this, relation));
    } else {
      MessageActivity.startWithRoom(this, relation, chatManager.getUser(relation.getTargetUserId()));
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.conversation_menu, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    if (item.getItemId() == R.id.contacts) {
      startActivity(new Intent(this, ContactActivity.class));
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onResume() {
    super.onResume();
    notificationHelper.addChecker(notificationChecker);
  }

  @Override public void onPause() {
    super.onPause();
    notificationHelper.removeChecker(notificationChecker);
  }

  /** Rows of relations: counterpart, request state or last message, unread dot and time. */
  public static class RelationAdapter extends RecyclerView.Adapter<RelationAdapter.ViewHolder> {
    private final ConversationActivity activity;
    private final ChatManager chatManager;
    private final List<Relation> relations = new ArrayList<>();

    RelationAdapter(ConversationActivity activity, ChatManager chatManager) {
      this.activity = activity;
      this.chatManager = chatManager;
    }

    public void setRelations(List<Relation> newRelations) {
      relations.clear();
      relations.addAll(newRelations);
      notifyDataSetChanged();
    }

    @Override public int getItemCount() {
      return relations.size();
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ViewHolder(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.blurr_chat_conv_item, parent, false));
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
      Relation relation = relations.get(position);
      User user = chatManager.getUser(relation.getTargetUserId());
      String name = user == null || user.getFirstName() == null ? "" : user.getFirstName();
      Context context = holder.itemView.getContext();
      holder.name.setText(name);
      if (!name.isEmpty()) {
        holder.avatar.setParticipant(new BlurrParticipant().setName(name)
            .setAvatarUrl(user.getProfileImage()).setGlowId(user.getRawUidLong()));
      }
      holder.preview.setText(previewText(context, relation, name));
      holder.unread.setVisibility(relation.getUnread() > 0
          || relation.getStatus() == Relation.STATUS_WAIT_TO_ACCEPT ? View.VISIBLE : View.INVISIBLE);
      Message last = relation.getLastMessage();
      holder.time.setText(last == null || last.getTimeCreated() == 0 ? ""
          : DateUtils.getRelativeTimeSpanString(last.getTimeCreated()));
      holder.itemView.setOnClickListener(v -> activity.openRelation(relation));
    }

    static String previewText(Context context, Relation relation, String name) {
      switch ((int) relation.getStatus()) {
        case Relation.STATUS_REQUEST:
          return context.getString(R.string.chat_preview_req_pending_on_counterpart, name);
        case Relation.STATUS_WAIT_TO_ACCEPT:
          return context.getString(R.string.chat_preview_req_pending_on_me);
        case Relation.REQ_REJ_ACTIVE:
        case Relation.REQ_REJ_PASSIVE:
          return context.getString(R.string.chat_preview_req_rejected);
        default:
          Message last = relation.getLastMessage();
          if (last == null) return "";
          return last.isImage() ? context.getString(R.string.chat_preview_image) : last.getBody();
      }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
      final TextView name;
      final TextView preview;
      final TextView time;
      final BlurrAvatar avatar;
      final View unread;

      ViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.name);
        preview = itemView.findViewById(R.id.preview);
        time = itemView.findViewById(R.id.time);
        avatar = itemView.findViewById(R.id.avatar);
        unread = itemView.findViewById(R.id.unread_indicator);
      }
    }
  }
}
