package com.weldetra.android.eve.ui.widget;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.me.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;
import server.CoreRoutes;

/** W5: the settings rows' "reset password" row asks the server for the reset mail. */
@RunWith(RobolectricTestRunner.class)
public class BaseSettingAdapterTest {
  @Test public void resetPasswordRowAsksTheServerForTheResetMail() {
    AppStart.server();
    CoreRoutes.Account account = CoreRoutes.byToken(BackendServer.start(), AppStart.signUp());
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
        SettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    BaseAdapterItem password = null;
    for (BaseAdapterItem item : settings.adapter.getVisibleItems()) {
      if ("password".equals(item.getKey())) password = item;
    }

    password.getClickAction().run();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    String sent = settings.getString(R.string.forgot_password_recovery_password_success_by_email);
    AppStart.await(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(1, account.resetMails);
  }
}
