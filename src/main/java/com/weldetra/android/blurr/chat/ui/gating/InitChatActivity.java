/*
 * A dialog fragment that decides how a chat with another participant can start. Once its view
 * exists it asks the chat service whether a conversation with the counterpart is available. By the
 * response code it then opens the message screen, offers to send a chat request, offers the
 * premium screen, or shows a toast and closes. The counterpart and a step number arrive in the
 * arguments bundle built by show2, and the injected service and build info must be set in onAttach
 * before any request runs. Both network calls run on an IO thread, deliver on the main thread and
 * are unsubscribed at STOP.
 */
package com.weldetra.android.blurr.chat.ui.gating;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.weldetra.android.blurr.chat.model.BlurrParticipant;
import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.blurr.chat.rest.ConversationsResponse;
import com.weldetra.android.blurr.chat.rest.CreateChatReponse;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity;
import com.weldetra.android.freeway.premium.Constants;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.trion.base.BaseDialogFragment;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.android.trion.rx.RetrofitException;
import com.weldetra.log.Blaster;
import com.google.common.collect.ImmutableMap;

import dagger.android.support.AndroidSupportInjection;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InitChatActivity extends BaseDialogFragment {
  public static final int layoutId = R.layout.t;
  /**
   * Set through InitChatActivity_MembersInjector during the injection in onAttach; both requests
   * are made through it.
   */
  public ChatService chatService;
  public BuildInfo buildInfo;
  public TextView titleView;
  /**
   * Read from the arguments in onCreateView; the availability check, the dialog titles and every
   * logged event dereference it.
   */
  public BlurrParticipant counterpart;

  /**
   * Answers the request sent from the send dialog's yes button. A response that arrives after the
   * fragment has left the resumed state is ignored. Return codes 0 and 8002 show the fixed string;
   * any other code shows the server message only when it is non-empty. Both branches close the
   * dialog.
   */
  private void onCreateChatResponse(CreateChatReponse reponse) {
    if (!isResumed()) { return; }
    if (reponse.getRc() == 0 || reponse.getRc() == 8002) {
      showToast(R.string.o, Toast.LENGTH_LONG);
      dismissAllowingStateLoss();
    } else {
      if (!TextUtils.isEmpty(reponse.getMessage())) {
        showToast(reponse.getMessage(), Toast.LENGTH_LONG);
      }
      dismissAllowingStateLoss();
    }
  }

  /**
   * logError rethrows anything that is not a RetrofitException, so the dismiss is reached only for
   * network-layer failures.
   */
  private void onCreateChatError(Throwable throwable) {
    logError(throwable, "InitChatAct#createChatReq");
    dismissAllowingStateLoss();
  }

  private void onPremiumCloseClick(DialogInterface dialogInterface, int which) {
    Blaster.logEvent("button_click_forum_click_close_on_chat_request_premium_dialog",
        ImmutableMap.of("tgt_user_id", "" + counterpart.getGlowId()));
    dismissAllowingStateLoss();
  }

  private void onPremiumYesClick(Activity activity, DialogInterface dialogInterface, int which) {
    Blaster.logEvent("button_click_forum_click_yes_on_chat_request_premium_dialog",
        ImmutableMap.of("tgt_user_id", "" + counterpart.getGlowId()));
    NativeNavigatorUtil.openPremiumHome(activity, Constants.FeatureTag.MESSAGING.getTag(),
        "premium chat dialog");
    dismissAllowingStateLoss();
  }

  /**
   * Back press or an outside touch closes the fragment without logging an event, unlike the two
   * buttons.
   */
  private void onPremiumCancel(DialogInterface dialog) {
    dismissAllowingStateLoss();
  }

  private void onSendCloseClick(DialogInterface dialogInterface, int which) {
    Blaster.logEvent("button_click_forum_click_close_on_send_chat_request_dialog",
        ImmutableMap.of("tgt_user_id", "" + counterpart.getGlowId()));
    dismissAllowingStateLoss();
  }

  /**
   * Does not dismiss: the title switches to a progress text while the request runs, and
   * onCreateChatResponse or onCreateChatError closes the fragment.
   */
  private void onSendYesClick(DialogInterface dialogInterface, int which) {
    Blaster.logEvent("button_click_forum_click_yes_on_send_chat_request_dialog",
        ImmutableMap.of("tgt_user_id", "" + counterpart.getGlowId()));
    titleView.setText(R.string.r);
    requestChat(counterpart.getGlowId());
  }

  private void onSendCancel(DialogInterface dialog) {
    dismissAllowingStateLoss();
  }

  /**
   * Responses that arrive while the fragment is not resumed are dropped. The two dialog branches
   * keep the fragment open until a dialog button or cancel closes it; the other branches close it
   * at once.
   */
  private void onAvailabilityResponse(ConversationsResponse response) {
    if (!isResumed()) { return; }
    if (response.getRc() == 8010) { // send a request
      showSendRequestDialog();
    } else if (response.getRc() == 0) { // proceed to chat
      MessageActivity.startWithRoomId(getActivity(), response.getRoomId());
      dismissAllowingStateLoss();
    } else if (response.getRc() == 8011) { // premium
      showPremiumDialog(response.getMessage());
    } else if (response.getRc() == 8004) {
      String msg = response.getMessage();
      showToast(msg != null ? msg:getResources().getString(R.string.n),
          Toast.LENGTH_SHORT);
      dismissAllowingStateLoss();
    } else { // error
      String msg = response.getMessage();
      showToast(msg != null ? msg : getResources().getString(R.string.j),
          Toast.LENGTH_SHORT);
      dismissAllowingStateLoss();
    }
  }

  private void onAvailabilityError(Throwable throwable) {
    logError(throwable, "InitChatAct#chatAvailability");
    dismissAllowingStateLoss();
  }

  /**
   * The counterpart and step travel in the arguments so that onCreateView and getLastStep can read
   * them back after the fragment is re-created.
   */
  public static void show2(FragmentActivity activity,
      BlurrParticipant counterpart, int lastStep) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("key_counterpart", counterpart);
    bundle.putInt("last_step_key", lastStep);
    InitChatActivity initChatActivity = new InitChatActivity();
    initChatActivity.setArguments(bundle);
    initChatActivity
        .show(activity.getSupportFragmentManager(), "InitChatActivity");
  }

  public final void requestChat(long targetGlowId) {
    if (getLastStep() != 11) {

    }
    // Bound to STOP, so a response that arrives after onStop is never delivered and the fragment
    // stays in its current state.
    chatService.sendChatRequest(targetGlowId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(FragmentLifeCycleEvent.STOP))
        .subscribe(this::onCreateChatResponse, this::onCreateChatError);
  }

  /**
   * Returns 10 both when there are no arguments and when the key is missing.
   */
  public final int getLastStep() {
    Bundle bundle = getArguments();
    if (bundle == null) return 10;
    return bundle.getInt("last_step_key", 10);
  }

  /**
   * A RetrofitException only shows a toast, and only on debug builds. Any other throwable is
   * rethrown as an IllegalStateException from inside the subscriber's error callback.
   */
  public final void logError(Throwable throwable, String tag) {
    if (throwable instanceof RetrofitException) {
      if (buildInfo.isDebugBuild()) {
        showToast(tag+" "+throwable.getMessage(), Toast.LENGTH_SHORT);
      }
    } else {
      throw new IllegalStateException("Unhandled throwable "+throwable.getMessage());
    }
  }

  public final void showToast(String msg, int length) {
    // After the fragment is detached there is no activity, and the toast is skipped.
    FragmentActivity activity = getActivity();
    if (activity == null) return;
    Toast.makeText(activity, msg, length).show();
  }

  /**
   * Skipped when the activity is gone or finishing, so no dialog is built on a dying window. The
   * title is formatted with the counterpart's name, and the yes button receives the activity
   * captured here.
   */
  public final void showPremiumDialog(String message) {
    Activity activity = getActivity();
    if (activity == null || activity.isFinishing()) return;
    Blaster.logEvent("page_impression_forum_premium_required_dialog",
        ImmutableMap.of("tgt_user_id", "" + counterpart.getGlowId()));
    new AlertDialog.Builder(activity)
        .setTitle(getResources().getString(R.string.i,
            counterpart.getName()))
        .setMessage(message)
        .setNegativeButton(R.string.N, (DialogInterface.OnClickListener) this::onPremiumCloseClick)
        .setPositiveButton(R.string.v,
            (dialog, which) -> onPremiumYesClick(activity, dialog, which))
        .setOnCancelListener(this::onPremiumCancel)
        .create()
        .show();
  }

  /**
   * Guarded like showPremiumDialog. Only the yes button keeps the fragment open; close and cancel
   * both dismiss it.
   */
  public final void showSendRequestDialog() {
    Activity activity = getActivity();
    if (activity == null || activity.isFinishing()) return;
    Blaster.logEvent("page_impression_forum_send_chat_request_dialog",
        ImmutableMap.of("tgt_user_id", "" + counterpart.getGlowId()));
    new AlertDialog.Builder(getActivity())
        .setTitle(getResources().getString(R.string.q, counterpart.getName()))
        .setNegativeButton(R.string.N, (DialogInterface.OnClickListener) this::onSendCloseClick)
        .setPositiveButton(R.string.p, (DialogInterface.OnClickListener) this::onSendYesClick)
        .setOnCancelListener(this::onSendCancel)
        .create()
        .show();
  }

  public final void checkAvailability(long targetGlowId) {
    chatService.checkAvailability(targetGlowId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(FragmentLifeCycleEvent.STOP))
        .subscribe(this::onAvailabilityResponse, this::onAvailabilityError);
  }

  /**
   * Injection runs before super.onAttach, so chatService and buildInfo are set before the base
   * fragment's own attach logic runs.
   */
  @Override public void onAttach(Context context) {
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(layoutId, container, false);
    // Kept so that onSendYesClick can replace the title while the chat request is running.
    titleView = view.findViewById(R.id.q2);
    Bundle bundle = getArguments();
    if (bundle != null) {
      counterpart = bundle.getParcelable("key_counterpart");
    }
    return view;
  }

  /**
   * Each view creation, including after re-creation, starts a fresh availability check.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    checkAvailability(counterpart.getGlowId());
  }
}
