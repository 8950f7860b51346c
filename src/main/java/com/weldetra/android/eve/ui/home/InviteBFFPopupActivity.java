/*
 * A popup prompting the user to find a best friend. In onCreate it picks one of two buttons based
 * on the "channel" intent extra and on whether InviteManager can show the app-invite dialog, and
 * it logs which button appeared. Each of the three click handlers logs an event. Continuing opens
 * AddBestFriendActivity and then closes the popup.
 */
package com.weldetra.android.eve.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.ActivityInviteBffPopupBinding;
import com.weldetra.android.eve.invite.InviteManager;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.ui.journal.AddBestFriendActivity;
import com.weldetra.android.eve.ui.utils.EmojiUtil;
import com.weldetra.log.Blaster;

import dagger.android.AndroidInjection;

public class InviteBFFPopupActivity extends LexieBaseActivity {
  public UserClient userClient;
  public InviteManager inviteManager;

  public ActivityInviteBffPopupBinding binding;

  @Override public void trackPageImpression() {
    Blaster.logEvent( "page_impression_find_bff");
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_bff_popup);
    binding.icon.setColorFilter(ContextCompat.getColor(this, R.color.dark_periwinkle_two));
    // The code point is turned into a string and filled into the formatted title text.
    binding.titleText.setText(getString(R.string.invite_bff_popup_text,
        EmojiUtil.codePointToString(0x1F497)));
    String from = getIntent().getStringExtra("channel");
    // The primary button can appear only when channel is exactly "1" and the invite dialog is
    // available. A missing extra or any other value falls through to the secondary button.
    if (from != null && from.equals("1")) {
      if (inviteManager.canShowAppInviteDialog()) {
        Blaster.logEvent("page_impression_onboarding_find_friends",
            "button_text", "facebook");
        binding.primaryButton.setVisibility(View.VISIBLE);
        binding.secondaryButton.setVisibility(View.GONE);
      } else {
        Blaster.logEvent("page_impression_onboarding_find_friends", "button_text",
            "normal");
        binding.secondaryButton.setVisibility(View.VISIBLE);
        binding.primaryButton.setVisibility(View.GONE);
      }
    } else {
      Blaster.logEvent("page_impression_onboarding_find_friends", "button_text",
          "normal");
      binding.secondaryButton.setVisibility(View.VISIBLE);
      binding.primaryButton.setVisibility(View.GONE);
    }
  }

  public void closeClick(View view) {
    Blaster.logEvent( "button_click_find_bff_close");
    finish();
  }

  public void continueClick(View view) {
    Blaster.logEvent( "button_click_find_bff_continue");
    Blaster.logEvent("button_click_onboarding_find_friends", "button_text",
        "1");
    startActivity(AddBestFriendActivity.createIntent(this, "find_bff_continue"));
    // Finishing after the launch means going back from the new screen skips this popup.
    finish();
  }

  public void inviteFriendClick(View view){
    Blaster.logEvent("button_click_onboarding_find_friends", "button_text",
        "2");
    // The popup is not finished here, so it stays open behind the invite flow.
    inviteManager.inviteFromServer(this, "fbmsg", "appinvite");
  }
}
