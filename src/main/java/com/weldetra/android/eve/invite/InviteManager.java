/*
 * Sends app invitations through a chosen share channel, using either an invitation the caller
 * already holds or one fetched from the server first. inviteFromServer shows a progress dialog and
 * requests the invitation for a channel and platform. On success it hands the invitation to
 * sendInvitation, which picks the Facebook invite dialog, the Messenger dialog, WhatsApp, SMS or
 * the system share sheet by channel name. The userClient field must be injected before
 * inviteFromServer is called, while the share helpers need only an Activity.
 */
package com.weldetra.android.eve.invite;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.MessageDialog;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.model.AppInvitation;
import com.weldetra.android.eve.util.IntentUtils;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.rx.WebSuccessAction;
import com.weldetra.android.trion.utils.RXUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class InviteManager {
  public final Context context;
  /**
   * The constructor leaves this null. InviteManager_Factory fills it through
   * InviteManager_MembersInjector, and inviteFromServer dereferences it.
   */
  @Inject public UserClient userClient;

  public InviteManager(Context context) {
    this.context = context;
  }

  public final void sendInvitation(Activity activity, String channel, AppInvitation appInvitation) {
    // Channel names must match exactly, case included. An unknown name only logs a warning, and a
    // null channel makes the String switch throw NullPointerException.
    switch (channel) {
      case "fb":
        showAppInviteDialog(activity, appInvitation.getLink(), appInvitation.getAppLinkPreviewImg());
        break;
      case "fbmsg":
        showMessengerDialog(activity, appInvitation.getLink(), appInvitation.getBody());
        break;
      case "whatsapp":
        shareToWhatsApp(activity, appInvitation.getBody());
        break;
      case "sms":
        IntentUtils.sendSms(activity, "", appInvitation.getBody());
        break;
      case "system":
        IntentUtils.shareText(activity, appInvitation.getBody(), null);
        break;
      default:
        Timber.w("Invite Failure! wrong channel: " + channel);
    }
  }

  public void inviteFromServer(final BaseActivity activity, final String channel, String platform) {

    // The success callback reaches the activity only through this weak reference, and it skips
    // sending if the activity has been collected by the time the response arrives.
    final WeakReference<Activity> activityRef = new WeakReference<>(activity);
    final ProgressDialog progressDialog = ProgressDialog.show(activity, "", "Loading...");

    // The request is bound to the activity's STOP event, so leaving the screen ends the
    // subscription, with no callback; the progress dialog closes however it ends.
    userClient.getAppInvitation(channel, platform)
        .compose(activity.<JsonDataResponse<AppInvitation>>bindUntilEvent(ActivityLifeCycleEvent.STOP))
        .compose(RXUtils.<JsonDataResponse<AppInvitation>>defaultTransformer())
        .doAfterTerminate(progressDialog::dismiss)
        .subscribe(new WebSuccessAction<JsonDataResponse<AppInvitation>>() {
          @Override
          public void onSuccess(JsonDataResponse<AppInvitation> jsonDataResponse) {
            AppInvitation appInvitation = jsonDataResponse.getData();
            // Both the activity and the returned data must still be present. Otherwise the result
            // is dropped without any message, though the dialog still closes.
            if (activityRef.get() != null && appInvitation != null) {
              sendInvitation(activityRef.get(), channel, appInvitation);
            }
            progressDialog.dismiss();
          }
        }, new WebFailAction(context) {
          @Override
          public void call(Throwable throwable) {
            super.call(throwable);
            progressDialog.dismiss();
          }
        });
  }

  public void showAppInviteDialog(Activity activity, String applink, String previewImg) {
    // When the invite dialog cannot be shown, nothing happens and the caller gets no signal.
    if (canShowAppInviteDialog()) {
      AppInviteContent content = new AppInviteContent.Builder()
          .setApplinkUrl(applink)
          .setPreviewImageUrl(previewImg)
          .build();
      AppInviteDialog.show(activity, content);
    }
  }

  public void showMessengerDialog(Activity activity, String link, String message) {
    ShareLinkContent mShareLinkContent = new ShareLinkContent.Builder()
        .setContentUrl(Uri.parse(link))
        .setContentDescription(message)
        .build();
    // The content is built before this check, so Uri.parse runs on the link even when Messenger is
    // unavailable and only the toast appears.
    if (canShowMessengerDialog()) {
      MessageDialog.show(activity, mShareLinkContent);
    } else {
      Toast.makeText(activity, "messenger not install yet?", Toast.LENGTH_SHORT).show();

    }
  }

  public void shareToWhatsApp(Activity activity, String message) {
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.putExtra(Intent.EXTRA_TEXT, message);
    sendIntent.setType("text/plain");
    // Pinning the package limits delivery to WhatsApp. If no activity there resolves,
    // startActivity throws ActivityNotFoundException, and isWhatsAppInstalled can rule that out
    // first.
    sendIntent.setPackage("com.whatsapp");
    activity.startActivity(sendIntent);
  }

  public boolean canShowAppInviteDialog() {
    return AppInviteDialog.canShow();
  }

  public boolean canShowMessengerDialog() {
    return MessageDialog.canShow(ShareLinkContent.class);
  }

  public boolean isWhatsAppInstalled() {
    final PackageManager packageManager = context.getPackageManager();
    final String text = "wtf";
    final Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_TEXT, text);
    intent.setType("text/plain");
    intent.setPackage("com.whatsapp");
    // Uses the same action, type and package as shareToWhatsApp, so a non-empty list means that
    // share would resolve. The extra text plays no part in intent matching.
    List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
    return list.size() > 0;
  }
}
