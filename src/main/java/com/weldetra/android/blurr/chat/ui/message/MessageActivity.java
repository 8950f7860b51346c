/*
 * Shows a one-to-one chat with a single target user. It resolves the room and that user, streams
 * the room's messages into a list, and lets the user send messages, delete the contact, report or
 * block. onCreate takes one of two paths: a Relation passed in the intent, or a room id that is
 * looked up first. Both paths end in init, which needs targetUser and roomId already set. The
 * composer starts disabled and is enabled only by a successful availability check, or re-enabled
 * after a contact-removal attempt. Network results are observed on the main thread and tied to the
 * STOP or DESTROY lifecycle event.
 */
package com.weldetra.android.blurr.chat.ui.message;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.blurr.chat.rest.ConversationsResponse;
import com.weldetra.android.blurr.chat.ui.BlurrBaseActivity;
import com.weldetra.android.blurr.chat.ui.operator.BlockUserSender;
import com.weldetra.android.blurr.chat.ui.operator.OperatorCallback;
import com.weldetra.android.blurr.chat.ui.operator.ReportUserSender;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.chat.data.Message;
import com.weldetra.android.chat.data.Relation;
import com.weldetra.android.chat.data.Room;
import com.weldetra.android.chat.data.User;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.community.rest.JsonResponse;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.file.PhotoStore;
import com.weldetra.android.trion.utils.NotificationHelper;
import com.weldetra.log.Blaster;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MessageActivity extends BlurrBaseActivity {

  @Inject public PhotoStore photoStore;
  @Inject public ChatService chatService2;
  @Inject public UserInfo userInfo;
  @Inject public GroupService groupService;
  @Inject public AccountMissingHandler accountMissingHandler;
  @Inject public ChatManager chatManager;

  @Inject public NotificationHelper notificationHelper;

  /**
   * Set in onCreate from the Relation, or from the "room_id" extra. Passed to the adapter, the
   * composer and the message query.
   */
  public String roomId;
  public BlurrMessageComposer composer;
  public BlurrMessagesAdapter adapter;
  public Relation room;
  public ProgressDialog progressDialog;
  /**
   * Resolved through chatManager, with the "target_user" extra as a fallback. init finishes the
   * activity when it is still null.
   */
  public User targetUser;


  public TextView unavailableText;
  public FrameLayout container;
  public NotificationHelper.NotificationChecker notificationChecker;

  /**
   * onCreate takes the Relation path whenever the "room" extra is present. targetUser is used
   * there only if chatManager cannot resolve the room's target user id.
   */
  public static void startWithRoom(Context context, Relation room, User targetUser) {
    Intent intent = new Intent(context, MessageActivity.class);
    intent.putExtra("room", room);
    intent.putExtra("target_user", targetUser);
    context.startActivity(intent);
  }

  /**
   * Without a "room" extra, onCreate reads this id and fetches the room behind a progress dialog
   * before calling init.
   */
  public static void startWithRoomId(Context context, String roomId) {
    Intent intent = new Intent(context, MessageActivity.class);
    intent.putExtra("room_id", roomId);
    context.startActivity(intent);
  }

  /**
   * Needs roomId and targetUser to be set first. Called once per activity, from whichever onCreate
   * path resolves the room.
   */
  public final void init() {
    if (targetUser == null) {
      finish();
      return;
    }
    // Availability is keyed by the numeric uid. The adapter and unread reset below use the entity
    // id instead, and deletion uses the raw uid string.
    checkAvailability(targetUser.getRawUidLong());
    setTitle(targetUser.getFirstName());

    adapter = new BlurrMessagesAdapter(this, targetUser.getEntityId(),
        chatService2, chatManager, createPicasso(),
        roomId, userInfo, accountMissingHandler);
    BlurrMessagesRecyclerView messagesRv = findViewById(R.id.rv_messages);
    messagesRv.attachAdapter(adapter);
    chatManager.getMessages(roomId)
        .compose(bindUntilEvent(ActivityLifeCycleEvent.DESTROY))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<List<Message>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
          }

          @Override
          public void onNext(List<Message> messages) {
            // An empty emission is ignored, so the adapter keeps whatever list it last showed
            // instead of being cleared.
            if (messages.isEmpty()) return;
            adapter.setMessages(messages);
            adapter.notifyDataSetChanged();
            // Each non-empty emission replaces the whole list, then scrolls or notifies for the
            // newest entry. It also clears the unread count for this conversation, since the user
            // is looking at it.
            adapter.dispatchAppend();
            chatManager.resetUnread(targetUser.getEntityId());
          }
        });

    // Logged once per init, with the target's raw uid turned into a string for the map value.
    Blaster.logEvent("page_impression_forum_conversation",
        ImmutableMap.of("tgt_user_id", targetUser.getRawUid() + ""));
  }

  public final void removeUser(String userId) {
    // Disabled while the removal request runs. Both onRemoveSuccess and onRemoveError enable it
    // again.
    composer.setEnabled(false);
    getChatService().removeContact(userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityLifeCycleEvent.STOP))
        .subscribe(this::onRemoveSuccess, this::onRemoveError);
  }

  /** Opens a chat image full screen, from a copy of it on the device (the viewer reads local files). */
  public final void openImage(String url) {
    // A null url is ignored. Any other string is parsed as a Uri and imported by photoStore before
    // the popup opens with the imported photo's Uri as "fullId".
    if (url == null) return;
    photoStore.importPhoto(Uri.parse(url), 0)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(photo -> startActivity(new Intent(this, BlurrImagePopupActivity.class)
            .putExtra("fullId", photo.getUri())), e -> Timber.e(e, "#MsgAct open image"));
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The composer gets the result first, so replies to its own picker or camera requests reach it
    // before the base class sees them.
    composer.handleActivityResult(this, requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so the injected fields are set before any later step
    // reads them.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message);

    setShowTitleEnabled(true);
    setHomeAsUpEnabled(true);

    container = findViewById(R.id.container);
    // The container starts visible and the unavailable banner hidden. onAvailabilityResponse hides
    // the container in both of its branches.
    container.setVisibility(View.VISIBLE);
    unavailableText = findViewById(R.id.unavailable_text);
    unavailableText.setVisibility(View.GONE);

    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getString(R.string.zg_loading_message));
    progressDialog.setIndeterminate(false);
    // Not cancelable, so the user cannot dismiss it while the room lookup in the room-id path is
    // pending.
    progressDialog.setCancelable(false);

    this.room = (Relation) getIntent().getSerializableExtra("room");
    if (room != null) {
      roomId = room.getRoomId();
      targetUser = chatManager.getUser(room.getTargetUserId());
      // A missing user is recorded as a non-fatal Crashlytics report, naming the id or noting that
      // it is empty. The intent's "target_user" extra is then used. If that is also null, init
      // finishes the activity.
      if (targetUser == null) {
        String targetUserId = room.getTargetUserId();
        String message = "targetUser MUST NOT be null. ";
        if (TextUtils.isEmpty(targetUserId)) {
          message += "Target user id is empty.";
        } else {
          message += "Target user id is " + targetUserId;
        }
        FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
        targetUser = (User) getIntent().getSerializableExtra("target_user");
      }

      // init starts the availability check before the composer is bound below. Its result is
      // observed on the main thread, so it arrives after onCreate has bound the composer.
      init();
    } else {
      roomId = getIntent().getStringExtra("room_id");

      if (!progressDialog.isShowing()) progressDialog.show();

      chatManager.getRoom(roomId)
          .subscribe(new Subscriber<Room>() {
            @Override
            public void onCompleted() {
              if (progressDialog.isShowing()) {
                progressDialog.hide();
              }
            }

            @Override
            public void onError(Throwable e) {
              progressDialog.hide();
              Timber.e(e, "#MsgAct get room");
              finish();
            }

            @Override
            public void onNext(Room room) {
              progressDialog.hide();
              targetUser = chatManager.getUser(room.getTargetUserId());
              init();
            }
          });
    }

    View activityRoot = findViewById(R.id.content);
    // Bound with roomId, which both branches above set before this point.
    composer = ((BlurrMessageComposer) findViewById(R.id.composer))
        .bind(roomId, photoStore, chatService2, activityRoot, 0L);
    // Stays disabled until the availability check succeeds
    composer.setEnabled(false);

    // One instance is kept, so that onResume adds and onPause removes the same checker.
    notificationChecker = new NotificationHelper.NotificationChecker() {};
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.message_menu, menu);
    return true;
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Home triggers back navigation and then falls through to the other id checks. Every path
    // returns false.
    if (item.getItemId() == android.R.id.home) onBackPressed();

    if (item.getItemId() == R.id.delete_contact) {

      Blaster.logEvent("button_click_forum_click_conversation_delete_user");

      // With no target user there is nothing to delete, so the activity flags the conversation
      // list for refresh and closes.
      if (targetUser == null) {
        showToastResourceOnUiThread(R.string.msg_action_delete_failed_target_user_null, 0);
        setConvsRefreshNeeded(true);
        finish();
      } else {
        String userName = targetUser.getFullName();
        new AlertDialog.Builder(MessageActivity.this)
            .setMessage(getString(R.string.msg_action_delete_msg, userName))
            .setNegativeButton(R.string.lb_cancel_upper,
                (dialog, which) -> onDeleteCancelClicked(dialog, which))
            .setPositiveButton(R.string.delete_contact,
                (dialog, which) -> onDeleteConfirmClicked(dialog, which))
            .create().show();
      }

    } else if (item.getItemId() == R.id.report_group && targetUser != null) {
      // Report and block are skipped when there is no target user.
      new ReportUserSender()
          .setup(this, getChatService(), targetUser.getRawUidLong())
          .showReportDialog(new OperatorCallback() {
            @Override public void onError(Throwable e) {
              handleError(e, "#MsgAct report user");
            }

            @Override public void onSuccess() {
              if (isResumed()) showToastResourceOnUiThread(R.string.msg_report_success, 0);
            }
          });
    } else if (item.getItemId() == R.id.block_group && targetUser != null) {
      new BlockUserSender()
          .setup(this, groupService, targetUser.getRawUidLong())
          .showConfirmDialog(targetUser.getFullName(), new OperatorCallback() {
            @Override public void onError(Throwable e) {
              handleError(e, "#MsgAct block user");
            }

            @Override public void onSuccess() {
              if (isResumed()) showToastResourceOnUiThread(R.string.msg_block_success, 0);
            }
          });
    }
    return false;
  }

  private void onDeleteCancelClicked(DialogInterface dialog, int which) {
    // Only logs the cancel. The dialog button dismisses the dialog itself.
    Blaster.logEvent("button_click_forum_click_conversation_delete_user_cancel",
        ImmutableMap.of("tgt_user_id", targetUser.getRawUid()));
  }

  private void onDeleteConfirmClicked(DialogInterface dialog, int which) {
    Blaster.logEvent("button_click_forum_click_conversation_delete_user_confirm",
        ImmutableMap.of("tgt_user_id", targetUser.getRawUid()));
    // The contact is removed by its raw uid string.
    removeUser(targetUser.getRawUid());
  }

  private void onRemoveSuccess(JsonResponse response) {
    composer.setEnabled(true);
    showToastResourceOnUiThread(R.string.msg_action_delete_success, 0);
    // Marks the conversation list for refresh and leaves the screen, since the conversation is
    // gone.
    setConvsRefreshNeeded(true);
    finish();
  }

  private void onRemoveError(Throwable e) {
    composer.setEnabled(true);
    handleError(e, "MsgAct#removeContacts");
  }

  @Override public void onPause() {
    super.onPause();
    // Paired with onResume, so the checker stays registered only while the activity is in the
    // foreground.
    notificationHelper.removeChecker(notificationChecker);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    composer.handlePermissionsResult(requestCode, permissions, grantResults);
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override public void onResume() {
    super.onResume();
    notificationHelper.addChecker(notificationChecker);
  }

  /**
   * Bound to STOP, so a response that arrives after the activity stops is not handled, and the
   * composer stays disabled.
   */
  public final void checkAvailability(long target) {
    getChatService().checkAvailability(target)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityLifeCycleEvent.STOP))
        .subscribe(this::onAvailabilityResponse, this::onAvailabilityError);
  }

  private void onAvailabilityResponse(ConversationsResponse response) {
    // A response received while not resumed is ignored. The composer then remains disabled and the
    // container remains visible.
    if (!isResumed()) return;

    // An rc of 0 enables the composer. Any other rc shows the server's message in the banner,
    // leaves the composer disabled, and lets a tap on the banner close the screen.
    if (response.getRc() == 0) {
      container.setVisibility(View.GONE);
      composer.setEnabled(true);
      Timber.d("#MsgAct check chat availability success");
    } else {
      Timber.d("#MsgAct chat availability challenged rc: %s", response.getRc());
      container.setVisibility(View.GONE);
      unavailableText.setVisibility(View.VISIBLE);
      unavailableText.setText(
          Html.fromHtml(getString(R.string.msg_chat_availability_banner, response.getMessage())));
      unavailableText.setOnClickListener(v -> onCloseClicked(v));
    }
  }

  private void onCloseClicked(View v) {
    finish();
  }

  private void onAvailabilityError(Throwable e) {
    handleError(e, "#MsgAct #chatAcailability");
  }

}
