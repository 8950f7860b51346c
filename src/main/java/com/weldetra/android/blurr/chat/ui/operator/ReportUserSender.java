/*
 * Runs the report-a-user flow for one target user. setup must run first, since the other methods
 * read the fields it stores. showReportDialog lists the reasons from a string-array resource.
 * Tapping a reason logs it, passes that text to reportUser and closes the dialog; cancelling only
 * logs. reportUser works the same way as the block flow, calling the chat service off the main
 * thread and delivering the result to the callback on the main thread.
 */
package com.weldetra.android.blurr.chat.ui.operator;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.blurr.chat.ui.BlurrBaseActivity;
import com.weldetra.android.prime.R;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.log.Blaster;
import com.google.common.collect.ImmutableMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportUserSender {

  public BlurrBaseActivity activity;
  public ChatService chatService;
  public long userId;

  public ReportUserSender setup(BlurrBaseActivity activity, ChatService chatService, long
      userId) {
    this.activity = activity;
    this.chatService = chatService;
    this.userId = userId;

    return this;
  }

  public void showReportDialog(final OperatorCallback callback) {
    Blaster.logEvent("button_click_forum_click_conversation_report_user",
        ImmutableMap.of("tgt_user_id", userId + ""));

    // The array is read once and captured by the click lambda, so the index a tap reports matches
    // what was shown.
    final String[] reasons = activity.getResources().getStringArray(R.array.report_reasons);
    new AlertDialog.Builder(activity)
        .setTitle(R.string.report_user_title)
        .setItems(reasons, (dialog, which) -> onReasonSelected(reasons, callback, dialog, which))
        .setNegativeButton(R.string.cancel, (dialog, which) -> onCancelClicked(dialog, which)).create()
        .show();
  }

  /**
   * which is the tapped row's index into reasons; tapping the third row gives which = 2, and
   * reasons[2] is both logged and sent.
   */
  private void onReasonSelected(String[] reasons, final OperatorCallback callback,
                                DialogInterface
      dialog, int which) {
    Blaster.logEvent("button_click_forum_click_conversation_report_user_confirm",
        ImmutableMap.of("tgt_user_id", userId + "", "reason", reasons[which]));

    reportUser(reasons[which], callback);
    // Dismissing after the request starts does not cancel it, because the subscription is bound to
    // the activity, not the dialog.
    dialog.dismiss();
  }

  private void onCancelClicked(DialogInterface dialog, int which) {
    Blaster.logEvent("button_click_forum_click_conversation_report_user_cancel",
        ImmutableMap.of("tgt_user_id", userId + ""));
  }

  /**
   * reason is sent as the display text of the chosen row. The subscription ends with the
   * activity's STOP, as in the block flow.
   */
  public final void reportUser(String reason, final OperatorCallback callback) {
    chatService.reportUser(userId, reason)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(activity.bindUntilEvent(ActivityLifeCycleEvent.STOP))
        .subscribe((jsonResponse) -> callback.onSuccess(), callback::onError);
  }
}
