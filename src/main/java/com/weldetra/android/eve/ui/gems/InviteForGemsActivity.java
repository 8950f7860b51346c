/*
 * Shows an invite page where the user shares a referral code to earn gems. Callers build the
 * launch intent with a page source and an optional gem id, and onCreate reads them back, wires
 * each share channel to an analytics event, then requests the page content from the user API. On
 * success showPage fills the views and attaches the copy-code and details-overlay handlers. The
 * overlay's visibility is shared with onBackPressed, which closes the overlay before leaving the
 * screen, and onResume logs a page impression each time the page returns to the foreground.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.databinding.ActivityInviteForGemsBinding;
import com.weldetra.android.eve.model.invite.InvitePageElements;
import com.weldetra.android.eve.ui.utils.ToolbarUtil;
import com.weldetra.android.eve.ui.widget.BottomInviteView;
import com.weldetra.android.prime.ui.widget.OnSingleClickListener;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.rx.WebSuccessAction;
import com.weldetra.android.trion.utils.FrescoUtil;
import com.weldetra.android.trion.utils.RXUtils;
import com.weldetra.log.Blaster;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class InviteForGemsActivity extends BaseActivity {

  /**
   * Read from the launch intent, defaulting to -1; onResume includes gem_id in the impression
   * event only when this is above zero.
   */
  public long gemId;

  /**
   * Source of the visit, read from the launch intent and attached to every share and impression
   * event logged here.
   */
  public String pageSource;

  public ActivityInviteForGemsBinding binding;

  @Inject public UserApi userApi;

  @Inject public AccountManager accountManager;

  /**
   * Passes -1 as the gem id, so the impression in onResume is logged without a gem_id field.
   */
  public static Intent createIntent(Context context, String pageSource) {
    return createIntentWithGem(context, pageSource, -1);
  }

  /**
   * The extra keys written here must match the keys onCreate reads, or the activity falls back to
   * a null source and gem id -1.
   */
  public static Intent createIntentWithGem(Context context, String pageSource, long gemId) {
    Intent intent = new Intent(context, InviteForGemsActivity.class);
    intent.putExtra("key_page_source", pageSource);
    intent.putExtra("key_gem_id", gemId);
    return intent;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Fills userApi and accountManager, which are needed further down to request the page.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    pageSource = getIntent().getStringExtra("key_page_source");
    gemId = getIntent().getLongExtra("key_gem_id", -1);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_for_gems);
    ToolbarUtil.setupToolbar(this, binding.toolbar, R.color.black, R.drawable.ic_arrow_back_black_24dp);
    // The bottom view gets the fixed source "geminvite", while the click callbacks below log
    // pageSource.
    binding.bottomInvite.setActivityAndSource(this, "geminvite");
    // Every callback logs the same event name and differs only in the app_name value for its
    // channel.
    binding.bottomInvite.setOnInviteClickListener(new BottomInviteView.OnInviteClickListener() {
      @Override public void onWhatsAppClick() {
        Blaster.logEvent("button_click_premium_lock_invite", "app_name", "whatsapp", "page_source", pageSource);
      }

      @Override public void onSystemShareClick() {
        Blaster.logEvent("button_click_premium_lock_invite", "app_name", "system", "page_source", pageSource);
      }

      @Override public void onMessengerClick() {
        Blaster.logEvent("button_click_premium_lock_invite", "app_name", "messenger", "page_source", pageSource);
      }

      @Override public void onSmsClick() {
        Blaster.logEvent("button_click_premium_lock_invite", "app_name", "sms", "page_source", pageSource);
      }

      @Override public void onFacebookClick() {
        Blaster.logEvent("button_click_premium_lock_invite", "app_name", "facebook", "page_source", pageSource);
      }
    });

    // The request is bound to DESTROY, so a response that arrives while the activity is stopped
    // still fills the page; it is dropped only once the activity is destroyed.
    userApi.getInvitePage(accountManager.getAuthToken())
        .compose(bindUntilEvent(ActivityLifeCycleEvent.DESTROY))
        .compose(RXUtils.defaultTransformer())
        .subscribe(new WebSuccessAction<JsonDataResponse<InvitePageElements>>() {
          // Only the response data is passed on; showPage reads every field it needs from it.
          @Override public void onSuccess(JsonDataResponse<InvitePageElements> response) {
            showPage(response.getData());
          }
        }, new WebFailAction(this));
  }

  /**
   * Text fields that may hold markup go through Html.fromHtml, and the four optional fields go
   * through setTextOrHide so that empty ones take no space. The referral token is shown here and
   * read again by the copy handler.
   */
  public final void showPage(final InvitePageElements elements) {
    binding.toolbar.setTitle(elements.getTitle());
    FrescoUtil.loadUrl(binding.image, elements.getImageUrl());
    binding.bonusText.setText(Html.fromHtml(elements.getShareWithFriendTitle()));
    binding.codeText.setText(Html.fromHtml(elements.getReferCodeIntro()));
    setTextOrHide(binding.titleText, elements.getInspiringMessage());
    setTextOrHide(binding.rewardText, elements.getReferCodeDetails());
    setTextOrHide(binding.hintText, elements.getRewardDetailHeader());
    setTextOrHide(binding.descriptionText, elements.getInvitees());
    binding.footerText.setText(Html.fromHtml(elements.getRewardDetailBody()));
    binding.shareText.setText(elements.getReferCode().getToken());
    // Tapping the code row copies the token to the clipboard as plain text labelled "refer_code",
    // shows a short toast and logs the copy.
    binding.linearContainer.setOnClickListener(new OnSingleClickListener() {
      @Override public void onSingleClick(View v) {
        final String token = elements.getReferCode().getToken();
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("refer_code", token));
        showToastTextOnUiThread("Copied successfully", Toast.LENGTH_SHORT);
        Blaster.logEvent("button_click_premium_lock_copy_code");
      }
    });


    // The details link is shown only when the response enables the popup; otherwise it is hidden,
    // and the overlay can't be opened.
    if (elements.isEnableDetailPopup()) {
      binding.copyText.setVisibility(View.VISIBLE);
      binding.copyText.setOnClickListener(new OnSingleClickListener() {
        @Override public void onSingleClick(View v) {
          // Opening the overlay shows scrollContainer, fills it with the overlay text and makes a
          // tap on frameContainer close it again. The close listener is attached again each time
          // the overlay opens.
          binding.scrollContainer.setVisibility(View.VISIBLE);
          binding.inviteButtonText.setText(Html.fromHtml(elements.getOverlayText()));
          binding.frameContainer.setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View v) {
              binding.scrollContainer.setVisibility(View.GONE);
            }
          });
          Blaster.logEvent("button_click_premium_lock_details");
        }
      });
    } else {
      binding.copyText.setVisibility(View.GONE);
    }
  }

  /**
   * Null or empty text hides the view with GONE, so it takes no layout space; any other text makes
   * it visible and sets it as parsed HTML. For example, "" hides the view and "<b>5</b>" shows a
   * bold 5.
   */
  public final void setTextOrHide(TextView textView, String text) {
    if (!TextUtils.isEmpty(text)) {
      textView.setVisibility(View.VISIBLE);
      textView.setText(Html.fromHtml(text));
    } else {
      textView.setVisibility(View.GONE);
    }
  }

  /**
   * If the details overlay is open, the first back press only closes it; the next one leaves the
   * activity.
   */
  @Override public void onBackPressed() {
    if (binding.scrollContainer.getVisibility() == View.VISIBLE) {
      binding.scrollContainer.setVisibility(View.GONE);
    } else {
      super.onBackPressed();
    }
  }

  /**
   * The toolbar's up arrow finishes this activity instead of navigating to a parent screen.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Runs on every resume, so returning from a share app logs another impression. With gemId 5 the
   * event carries gem_id "5"; with -1 it has only page_source.
   */
  @Override public void onResume() {
    super.onResume();
    if (gemId > 0) {
      Blaster.logEvent("page_impression_premium_lock", "page_source", pageSource, "gem_id", String.valueOf(gemId));
    } else {
      Blaster.logEvent("page_impression_premium_lock", "page_source", pageSource);
    }
  }
}
