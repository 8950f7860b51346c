/*
 * Runs the block-a-user flow for one target user. setup stores the activity, group service and
 * user id and returns this, so it can chain straight into the other calls; it must run first
 * because every other method reads those fields. showConfirmDialog logs an analytics event and
 * asks for confirmation. Confirming logs again and calls blockUser, which sends the request off
 * the main thread and reports the outcome to the OperatorCallback on the main thread.
 */
package com.weldetra.android.blurr.chat.ui.operator;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.weldetra.android.blurr.chat.ui.BlurrBaseActivity;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.base.PrimeBaseActivity;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.log.Blaster;
import com.google.common.collect.ImmutableMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BlockUserSender {

  public PrimeBaseActivity activity;
  public GroupService groupService;
  public long userId;

  /**
   * The activity parameter is a BlurrBaseActivity, but it is stored in a PrimeBaseActivity field;
   * the assignment compiles only because the first is a subtype of the second.
   */
  public BlockUserSender setup(BlurrBaseActivity activity, GroupService groupService,
                               long userId) {
    this.activity = activity;
    this.groupService = groupService;
    this.userId = userId;

    return this;
  }

  /**
   * userName only fills the dialog message. Cancelling logs an event and leaves the callback
   * uncalled.
   */
  public void showConfirmDialog(String userName, final OperatorCallback callback) {
    Blaster.logEvent("button_click_forum_click_conversation_block_user",
        ImmutableMap.of("tgt_user_id", userId + ""));
    new AlertDialog.Builder(activity)
        .setTitle(R.string.block_user_title)
        .setMessage(activity.getString(R.string.block_user_message, userName))
        .setNegativeButton(R.string.cancel, (dialog, which) -> onCancelClicked(dialog, which))
        .setPositiveButton(R.string.block_user_confirm, (dialog, which) -> onConfirmClicked(callback, dialog, which))
        .create().show();
  }

  private void onCancelClicked(DialogInterface dialog, int which) {
    Blaster.logEvent("button_click_forum_click_conversation_block_user_cancel",
        ImmutableMap.of("tgt_user_id", userId + ""));
  }

  private void onConfirmClicked(OperatorCallback callback, DialogInterface dialog,
                                int which) {
    Blaster.logEvent("button_click_forum_click_conversation_block_user_confirm",
        ImmutableMap.of("tgt_user_id", userId + ""));
    blockUser(callback);
  }

  /**
   * The subscription is composed with bindUntilEvent(STOP), so a response that arrives after the
   * activity stops may reach neither onSuccess nor onError. The response body is ignored.
   */
  public final void blockUser(final OperatorCallback callback) {
    groupService.blockUser(userId, "")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(activity.bindUntilEvent(ActivityLifeCycleEvent.STOP))
        .subscribe((jsonResponse) -> callback.onSuccess(), callback::onError);
  }
}
