/*
 * Lets a user redeem a code or go invite friends for gems. onCreateDialog wires one text view to
 * applyPromoCode and another to inviteFriend. On success, applyPromoCode, which sends the code
 * through userClient, posts RedeemSucceedEvent, shows any server message, closes the dialog and
 * schedules a sync. The optional DialogDismissListener hears about every dismissal, whichever path
 * caused it.
 */
package com.weldetra.android.eve.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.DialogPromoCodeBinding;
import com.weldetra.android.eve.event.RedeemSucceedEvent;
import com.weldetra.android.eve.sync.SyncService;
import com.weldetra.android.eve.ui.gems.InviteForGemsActivity;
import com.weldetra.android.eve.ui.utils.LexieDialogFragment;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.android.trion.base.Train;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rest.JsonResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.rx.WebSuccessAction;
import com.weldetra.android.trion.utils.RXUtils;
import com.weldetra.log.Blaster;

import dagger.android.support.AndroidSupportInjection;

import timber.log.Timber;

public class PromoCodeDialog extends LexieDialogFragment {

  public DialogPromoCodeBinding binding;
  /**
   * When this is null, no one is notified on dismiss.
   */
  public DialogDismissListener dismissListener = null;

  public UserClient userClient;
  public Context context;

  /**
   * Shows the dialog right away under the tag "PromoCodeDialog"; callers set a dismiss listener on
   * the returned instance.
   */
  public static PromoCodeDialog newInstance(FragmentManager fragmentManager) {
    PromoCodeDialog frag = new PromoCodeDialog();
    frag.show(fragmentManager, "PromoCodeDialog");
    return frag;
  }

  public void setDismissListener(DialogDismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }

  @Override public void onAttach(Context context) {
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {

    LayoutInflater inflater = LayoutInflater.from(getContext());
    // Inflated with no parent because the AlertDialog takes the view through setView.
    binding = DataBindingUtil.inflate(inflater,
        R.layout.dialog_promo_code, null, false);

    // The title text, not a button, triggers redemption.
    binding.titleText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        applyPromoCode();
      }
    });

    binding.primaryText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        inviteFriend();
      }
    });

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    builder.setView(binding.getRoot());
    return builder.create();
  }

  @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Runs for dismissals from both the success and invite paths, as well as for user cancels.
    if (dismissListener != null) {
      dismissListener.onDismiss();
    }
  }

  public final void applyPromoCode() {
    Timber.i("PromoCode : %s", "apply clicked");
    String id = binding.noteInput.getText().toString();
    // An empty code shows an inline error and sends no request.
    if (TextUtils.isEmpty(id)) {
      binding.codeInputLayout.setError("Invalid code");
      return;
    }

    // Covers the UI until the request ends; each callback below dismisses it.
    final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "", "processing...");
    // The request is unsubscribed if the fragment reaches STOP before it ends.
    userClient.submitInviteeCode(id)
        .compose(bindUntilEvent(FragmentLifeCycleEvent.STOP))
        .compose(RXUtils.applySchedulers())
        .subscribe(new WebSuccessAction<JsonDataResponse<JsonResponse>>() {

          @Override
          public void onSuccess(JsonDataResponse<JsonResponse> data) {
            final JsonResponse jsonResponse = data.getData();
            // The event is posted even when the response carries no data; the toast appears only
            // for a non-empty message.
            Train.getInstance().post(new RedeemSucceedEvent());
            if (jsonResponse != null && !TextUtils.isEmpty(jsonResponse.getMessage())) {
              Toast.makeText(getContext(), jsonResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
            progressDialog.dismiss();
            // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
            // raises after the host has saved its state.
            dismissAllowingStateLoss();
            // SyncService turns this into an immediate SyncJob schedule.
            SyncService.startSyncFromContext(PromoCodeDialog.this.context);
          }
        }, new WebFailAction(getContext()) {
          @Override public void call(Throwable throwable) {
            // The base WebFailAction handles the error first; the progress dialog is then closed
            // and the dialog stays open for another try.
            super.call(throwable);
            progressDialog.dismiss();
          }
        });
  }

  public final void inviteFriend() {
    Timber.i("PromoCode : %s", "invite friend clicked");
    Blaster.logEvent("button_click_redeem_invite");

    // The source "redeem_popup" identifies this entry point to the invite screen.
    getContext().startActivity(InviteForGemsActivity.createIntent(getContext(), "redeem_popup"));
    dismissAllowingStateLoss();
  }

  public interface DialogDismissListener {
    public void onDismiss();
  }
}
