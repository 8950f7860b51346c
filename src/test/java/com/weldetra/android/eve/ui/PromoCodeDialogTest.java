/*
 * Logs a user in, opens Me from home and opens the redeem dialog twice from its row: first to
 * follow "Invite friends", then to redeem a friend's code. The server's invite_codes table links
 * the seeded friend code to another owner, and the user's own referral code must also land in that
 * table. The invite page is then built from the first started intent and checked for its code, the
 * clipboard copy and the SMS hand-off. Buttons and fields are found by their visible words rather
 * than by ids.
 */
package com.weldetra.android.eve.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.gems.InviteForGemsActivity;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Me's "redeem code" row, shown to a user with no plan, opens the redeem dialog; its
 * buttons are found by their words: "Invite friends" opens the invite page, and a friend's code is
 * redeemed on the server, which says so. The invite page shows the referral program's page as the
 * server ships it and the user's referral code; a tap copies the code, and the SMS button hands the
 * invitation that the server makes for the channel to the SMS app.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoCodeDialogTest {

  @Test
  public void friendsCodeIsRedeemed() {
    BackendServer server = AppStart.server();
    // Codes map to their owner's token; "FRIEND1" belongs to an account other than the user's.
    Map<String, String> codes = server.table("invite_codes", ConcurrentHashMap::new);
    codes.put("FRIEND1", "owner-token");
    AppStart.logInAnn();
    HomeActivity home = HomeStart.launch();
    // Each pass finds the row again and waits until it shows, because the earlier pass's button
    // may have left Me.
    for (String button : new String[] {"Invite friends", "Redeem"}) {
      View redeem = HomeStart.meRow(home, R.id.redeem_code);
      AppStart.await(redeem::isShown);
      AppStart.tap(redeem);
      // A one-element array lets the await lambda keep the fragment it found.
      PromoCodeDialog[] dialog = new PromoCodeDialog[1];
      // The wait needs both the fragment under its tag and its created dialog, because the views
      // are read from the dialog's window.
      AppStart.await(() -> (dialog[0] = (PromoCodeDialog) home.getSupportFragmentManager()
          .findFragmentByTag("PromoCodeDialog")) != null && dialog[0].getDialog() != null);
      View shown = dialog[0].getDialog().getWindow().getDecorView();
      AppStart.withWords(shown, "Enter your promo code");
      ((EditText) AppStart.withWords(shown, "Promo code")).setText("FRIEND1");
      AppStart.tap(AppStart.withWords(shown, button));
    }
    // The first intent started is the invite page, from the first pass.
    Intent invite = AppStart.next();
    assertEquals(InviteForGemsActivity.class.getName(), invite.getComponent().getClassName());
    AppStart.await(() -> ShadowToast.getTextOfLatestToast() != null);
    // The server reports the redeemed friend code with this toast.
    assertEquals("Code redeemed", ShadowToast.getTextOfLatestToast());

    InviteForGemsActivity activity = Robolectric.buildActivity(InviteForGemsActivity.class, invite).setup().get();
    TextView shown = activity.findViewById(R.id.share_text);
    AppStart.await(() -> shown.getText().length() > 0);
    AppStart.withWords(activity.getWindow().getDecorView(), "Your referral code");
    String code = shown.getText().toString();
    // The code shown on the invite page is a key in invite_codes, so the server made the referral
    // code on that server.
    assertTrue(codes.containsKey(code));

    // Tapping the code's container copies the code exactly as shown.
    AppStart.tap(activity.findViewById(R.id.linear_container));
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    AppStart.tap(AppStart.withWords(activity.getWindow().getDecorView(), activity.getString(R.string.invite_sms)));
    Intent sms = AppStart.next();
    // The SMS app gets the invitation the server wrote for that channel, which ends in the invite
    // link.
    assertTrue(sms.getStringExtra("sms_body").startsWith("Ann invites you to the app: https://app.vendor.example/invite/"));
  }
}
