package com.weldetra.android.eve.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.weldetra.android.eve.account.AccountManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** J11: a friend's code entered in the redeem dialog is redeemed on the server, and says so. */
@RunWith(RobolectricTestRunner.class)
public class PromoCodeDialogTest {

  @Test
  public void friendsCodeIsRedeemed() throws Exception {
    BackendServer server = BackendServer.start();
    server.reset();
    Map<String, String> codes = server.table("invite_codes", ConcurrentHashMap::new);
    codes.put("FRIEND1", "owner-token");
    new AccountManager(RuntimeEnvironment.getApplication()).register("Ann", "ann@example.com", "tok", 77L);
    FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
    PromoCodeDialog dialog = PromoCodeDialog.newInstance(host.getSupportFragmentManager());
    shadowOf(Looper.getMainLooper()).idle();
    dialog.binding.noteInput.setText("FRIEND1");
    dialog.binding.titleText.performClick();
    for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertEquals("Code redeemed", ShadowToast.getTextOfLatestToast());
  }
}
