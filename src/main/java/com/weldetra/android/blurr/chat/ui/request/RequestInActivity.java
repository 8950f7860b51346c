/*
 * Shows an incoming chat request and lets the user accept or block the sender. createIntent puts a
 * Relation under "room"; onCreate reads it back, looks up the target user through chatManager and
 * fills in the avatar, name, description and buttons. Accepting shows a non-cancelable progress
 * dialog, calls the chat service, and closes the screen on success. Blocking asks for
 * confirmation, calls groupService.blockUser, and closes the screen on success. Failures in either
 * flow go to handleError, and the screen stays open.
 */
package com.weldetra.android.blurr.chat.ui.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.weldetra.android.blurr.chat.model.BlurrParticipant;
import com.weldetra.android.blurr.chat.ui.BlurrAvatar;
import com.weldetra.android.blurr.chat.ui.BlurrBaseActivity;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.chat.data.Relation;
import com.weldetra.android.chat.data.User;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.community.rest.JsonResponse;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.utils.RXUtils;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.log.Blaster;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RequestInActivity extends BlurrBaseActivity {

  /**
   * These four fields are filled by AndroidInjection.inject at the start of onCreate, through
   * RequestInActivity_MembersInjector.
   */
  @Inject public ChatManager chatManager;
  @Inject public AccountMissingHandler accountMissingHandler;
  @Inject public GroupService groupService;
  @Inject public UserInfo userInfo;
  /**
   * The next four fields are set in onCreate and read by the click handlers and request flows
   * afterwards.
   */
  public User user;
  public String roomId;
  public ProgressDialog progressDialog;
  public Relation relation;

  public static Intent createIntent(Context context, Relation relation) {
    Intent intent = new Intent(context, RequestInActivity.class);
    // The key "room" must match the one onCreate reads.
    intent.putExtra("room", relation);
    return intent;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate and before chatManager is first used a few lines below.
    AndroidInjection.inject(this);

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_request_in);

    Intent intent = getIntent();
    // The intent must carry a Relation under "room", as createIntent provides; otherwise relation
    // is null and the next line throws.
    relation = (Relation) intent.getSerializableExtra("room");
    user = chatManager.getUser(relation.getTargetUserId());
    roomId = relation.getRoomId();

    BlurrAvatar avatar = findViewById(R.id.avatar);
    avatar.setParticipant(new BlurrParticipant().setName(user.getFirstName())
        .setAvatarUrl(user.getProfileImage()));

    avatar.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A verified user is handed to the account-missing handler with request code 0. Anyone
        // else gets the target's profile opened.
        if (userInfo.isVerified()) {
          accountMissingHandler.onAccountMissing(RequestInActivity.this, 0);
        } else {
          // If the raw uid is not numeric, the stack trace is printed and the tap does nothing
          // more.
          try {
            long userId = Long.parseLong(user.getRawUid());
            NativeNavigatorUtil.openUser(RequestInActivity.this, userId);
          } catch (NumberFormatException e) {
            e.printStackTrace();
          }
        }
      }
    });

    TextView textView = findViewById(R.id.user_name);
    textView.setText(user.getFullName());

    TextView viewProfile = findViewById(R.id.view_profile);
    String viewProfileLink = getString(R.string.view_profile_link);
    // The description resource is filled with the full name and link text, then parsed as HTML, so
    // any markup in it is rendered.
    viewProfile.setText(Html.fromHtml(getString(R.string.request_in_description, user.getFullName(),
      viewProfileLink)));
    viewProfile.setOnClickListener(v -> onProfileClicked(v));
    findViewById(R.id.accept_button).setOnClickListener(v -> onAcceptClicked(v));
    findViewById(R.id.block_button).setOnClickListener(v -> onBlockClicked(v));

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(user.getFullName());
      actionBar.setHomeAsUpIndicator(R.drawable.ic_home_up);
    }
    setHomeAsUpEnabled(true);

    // One dialog is built here and reused. It cannot be cancelled, so it stays up until
    // acceptChatRequest's success or error handler dismisses it.
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getString(R.string.accepting_request));
    progressDialog.setIndeterminate(false);
    progressDialog.setCancelable(false);

    Blaster.logEvent("page_impression_forum_response_chat_request",
        ImmutableMap.of("tgt_user_id", user.getRawUid()));
  }

  private void onProfileClicked(View v) {
    NativeNavigatorUtil.openUser(this, user.getRawUidLong());
  }

  private void onAcceptClicked(View view) {
    acceptChatRequest();
  }

  private void onBlockClicked(View view) {
    showBlockDialog();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return false;
  }

  /**
   * positive is true for the confirm button and false for cancel; item_id is always "0".
   */
  public final void trackBlock(boolean positive) {
    Blaster.logEvent("button_click_forum_click_chat_request_block", ImmutableMap.of("tgt_user_id",
      user.getRawUid(), "item_id", "0", "positive", positive + ""));
  }

  public final void showBlockDialog() {
    Timber.d("onBlockChatRequest ChatRequest: " + user.getRawUid());

    AlertDialog dialog = new AlertDialog.Builder(this)
      .setTitle(R.string.block_request_title)
      .setMessage(R.string.block_request_message)
      .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          trackBlock(false);
        }
      })
      .setPositiveButton(R.string.block_request_confirm, new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          // This block request is bound to STOP, unlike the accept request, which is bound to
          // DESTROY; if the activity stops first, the success and error handlers may not run.
          groupService.blockUser(user.getRawUidLong(), "")
            .compose(RXUtils.schedulersTransformer())
            .compose(bindUntilEvent(ActivityLifeCycleEvent.STOP))
            .subscribe(jsonResponse -> onBlockSuccess(jsonResponse), e -> onBlockError(e));
          // This is logged right after subscribing, before the server answers, so it records the
          // tap rather than the outcome.
          trackBlock(true);
        }

        private void onBlockSuccess(JsonResponse res) {
          // A toast appears only when the server returns a non-empty message. The activity
          // finishes either way.
          if (!TextUtils.isEmpty(res.getMessage())) {
            showToastTextOnUiThread(res.getMessage(), Toast.LENGTH_SHORT);
          }
          finish();
        }

        private void onBlockError(Throwable e) {
          handleError(e, "#ReqInAct block");
        }
      })
      .create();
    dialog.show();
  }

  public final void acceptChatRequest() {
    // The isShowing check avoids calling show on a dialog that is already visible.
    if (!progressDialog.isShowing()) progressDialog.show();
    Timber.d("onConfirmChatRequest ChatRequest: " + roomId);
    Blaster.logEvent("button_click_forum_click_chat_request_accept",
        ImmutableMap.of("tgt_user_id", user.getRawUid()));
    // Result arrives on the main thread; binding to DESTROY keeps it while the activity is only
    // stopped, so the progress dialog is still dismissed.
    getChatService().acceptChatRequest(roomId, user.getRawUidLong())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityLifeCycleEvent.DESTROY))
        .subscribe(this::onAcceptSuccess, this::onAcceptError);
  }

  /**
   * The dialog is dismissed before finish so it is not left attached to a finishing activity.
   */
  private void onAcceptSuccess(JsonResponse chatResponse) {
    progressDialog.dismiss();
    showToastTextOnUiThread("Confirm chat req successfully.", Toast.LENGTH_SHORT);
    finish();
  }

  /**
   * Only the dialog is closed on failure; the activity stays open, so accept or block can be tried
   * again.
   */
  private void onAcceptError(Throwable e) {
    progressDialog.dismiss();
    handleError(e, "#ReqInAct accept");
  }
}
