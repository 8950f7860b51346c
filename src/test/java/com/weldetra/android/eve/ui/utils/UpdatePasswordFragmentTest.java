/*
 * Shows the change-password dialog over settings and submits it twice through fill. With
 * mismatched new passwords it shows a toast and stays open. With matching ones it closes once the
 * server has stored the new password, which the test reads back from the account.
 */
package com.weldetra.android.eve.ui.utils;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AlertDialog;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.me.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;
import server.CoreRoutes;

/**
 * The change-password dialog (no screen of this version opens it; shown over settings) checks
 * the new password twice, then sends the current and the new one to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordFragmentTest {
  @Test public void matchingNewPasswordIsSetOnTheServer() {
    AppStart.server();
    CoreRoutes.Account account = CoreRoutes.byToken(BackendServer.start(), AppStart.logInAnn());
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
        SettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    // Created and shown directly on the settings' fragment manager under the tag updatePassword.
    UpdatePasswordFragment fragment = new UpdatePasswordFragment();
    fragment.show(settings.getSupportFragmentManager(), "updatePassword");
    ShadowLooper.idleMainLooper();
    AlertDialog dialog = (AlertDialog) fragment.getDialog();

    // The new passwords differ: the toast comes straight back, and the dialog stays open for the
    // second try.
    fill(fragment, "secret1", "secret22", "secret23");
    AppStart.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    assertEquals(settings.getString(R.string.error_two_new_password_different), ShadowToast.getTextOfLatestToast());
    fill(fragment, "secret1", "secret22", "secret22");
    AppStart.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    // Dismissal waits on the server's reply, so it is awaited.
    AppStart.await(() -> fragment.getDialog() == null);
    // account.password holds what the server now accepts for this account.
    assertEquals("secret22", account.password);
  }

  /**
   * The current password goes to autoCompleteTwo, the new one to autoCompleteOne and the repeat to
   * autoCompleteThree.
   */
  private static void fill(UpdatePasswordFragment fragment, String current, String changed, String again) {
    fragment.binding.autoCompleteTwo.setText(current);
    fragment.binding.autoCompleteOne.setText(changed);
    fragment.binding.autoCompleteThree.setText(again);
  }
}
