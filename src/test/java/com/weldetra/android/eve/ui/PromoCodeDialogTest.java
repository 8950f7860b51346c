package com.weldetra.android.eve.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.gems.InviteForGemsActivity;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * J11: Me's "redeem code" row, shown to a user with no plan, opens the redeem dialog; its buttons
 * are found by their words: "Invite friends" opens the invite page, and a friend's code is
 * redeemed on the server, which says so.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoCodeDialogTest {

  @Test
  public void friendsCodeIsRedeemed() {
    BackendServer server = AppStart.server();
    Map<String, String> codes = server.table("invite_codes", ConcurrentHashMap::new);
    codes.put("FRIEND1", "owner-token");
    AppStart.signUp();
    HomeActivity home = HomeStart.launch();
    for (String button : new String[] {"Invite friends", "Redeem"}) {
      View redeem = HomeStart.meRow(home, R.id.redeem_code);
      AppStart.await(redeem::isShown);
      AppStart.tap(redeem);
      PromoCodeDialog[] dialog = new PromoCodeDialog[1];
      AppStart.await(() -> (dialog[0] = (PromoCodeDialog) home.getSupportFragmentManager()
          .findFragmentByTag("PromoCodeDialog")) != null && dialog[0].getDialog() != null);
      View shown = dialog[0].getDialog().getWindow().getDecorView();
      AppStart.withWords(shown, "Enter your promo code");
      ((EditText) AppStart.withWords(shown, "Promo code")).setText("FRIEND1");
      AppStart.tap(AppStart.withWords(shown, button));
    }
    assertEquals(InviteForGemsActivity.class.getName(),
        AppStart.next().getComponent().getClassName());
    AppStart.await(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Code redeemed", ShadowToast.getTextOfLatestToast());
  }
}
