package com.weldetra.android.eve.ui.widget;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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
    int password = -1;
    for (int i = 0; i < settings.adapter.getVisibleItems().size(); i++) {
      if ("password".equals(settings.adapter.getVisibleItems().get(i).getKey())) password = i;
    }
    // she scrolls to the password row, which shows its name, and taps it
    RecyclerView list = settings.findViewById(R.id.settings_list);
    final int row = password;
    list.scrollToPosition(row);
    AppStart.await(() -> list.findViewHolderForAdapterPosition(row) != null);
    View passwordRow = list.findViewHolderForAdapterPosition(row).itemView;
    assertTrue(passwordRow.isShown() && passwordRow.getHeight() > 0);
    assertEquals(settings.getString(R.string.hint_password),
        ((TextView) ((ViewGroup) passwordRow).getChildAt(0)).getText().toString());
    AppStart.tap(passwordRow);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    String sent = settings.getString(R.string.forgot_password_recovery_password_success_by_email);
    AppStart.await(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(1, account.resetMails);
  }
}
