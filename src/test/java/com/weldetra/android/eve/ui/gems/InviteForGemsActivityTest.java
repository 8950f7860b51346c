package com.weldetra.android.eve.ui.gems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.PromoCodeDialog;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * G15: from home's Me tab, the redeem dialog's "invite friends" opens the invite page, which shows
 * the referral program's page as the server ships it and the user's referral code; a tap copies
 * the code, and the SMS button sends the server's invitation.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteForGemsActivityTest {
  @Test public void referralCodeShowsAndCopies() {
    AppStart.server();
    AppStart.signUp();
    HomeActivity home = HomeStart.launch();
    AppStart.tap(HomeStart.meRow(home, R.id.redeem_code));
    AppStart.await(() -> home.getSupportFragmentManager().findFragmentByTag("PromoCodeDialog") != null);
    AppStart.tap(((PromoCodeDialog) home.getSupportFragmentManager().findFragmentByTag("PromoCodeDialog")).binding.primaryText);
    InviteForGemsActivity activity = Robolectric.buildActivity(InviteForGemsActivity.class, AppStart.next()).setup().get();
    TextView shown = activity.findViewById(R.id.share_text);
    AppStart.await(() -> shown.getText().length() > 0);
    assertTrue(GemsStart.shows(activity, "Your referral code"));
    String code = shown.getText().toString();
    Map<String, String> codes = GemsStart.table("invite_codes");
    assertTrue(codes.containsKey(code));

    AppStart.tap(activity.findViewById(R.id.linear_container));
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    AppStart.tap(activity.findViewById(R.id.fourth_button));
    Intent sms = AppStart.next();
    assertTrue(sms.getStringExtra("sms_body").startsWith("Ann invites you to the app: https://"));
  }
}
