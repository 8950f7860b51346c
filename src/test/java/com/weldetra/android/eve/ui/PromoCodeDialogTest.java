package com.weldetra.android.eve.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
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
 * J11: Me's "redeem code" row, shown to a user with no plan, opens the redeem dialog; a friend's
 * code is redeemed on the server, and says so.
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
    View redeem = HomeStart.meRow(home, R.id.redeem_code);
    AppStart.await(redeem::isShown);
    AppStart.tap(redeem);
    PromoCodeDialog[] dialog = new PromoCodeDialog[1];
    AppStart.await(() -> (dialog[0] = (PromoCodeDialog) home.getSupportFragmentManager()
        .findFragmentByTag("PromoCodeDialog")) != null);
    dialog[0].binding.noteInput.setText("FRIEND1");
    AppStart.tap(dialog[0].binding.titleText);
    AppStart.await(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Code redeemed", ShadowToast.getTextOfLatestToast());
  }
}
