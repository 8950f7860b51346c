/*
 * Covers the email rows of settings against the fake server. The verify row must ask for one
 * verification mail and show the confirming dialog. The edit button opens a dialog that submit
 * fills and confirms three times: first a malformed address, then a wrong password, then a padded
 * address with the right password. Only the last changes the server's email, closes the dialog and
 * updates the row, and the test checks that no new toast follows it.
 */
package com.weldetra.android.eve.ui.utils;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.ui.me.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;
import server.CoreRoutes;

/**
 * The settings' "verify" has the server send the verification mail; "edit email" opens the
 * change-email dialog, which changes it on the server and on the row.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateEmailFragmentTest {
  @Test public void newEmailWithThePasswordChangesItOnTheServer() {
    AppStart.server();
    CoreRoutes.Account account = CoreRoutes.byToken(BackendServer.start(), AppStart.logInAnn());
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
        SettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
    // Lets the settings rows fill from the account before the verify row is searched for.
    ShadowLooper.idleMainLooper();
    // "Verify" has the server send the verification mail, and says so
    AppStart.tap(HomeStart.scrolledTo(AppStart.withWords(settings.getWindow().getDecorView(), settings.getString(R.string.verify_email))));
    String sent = settings.getString(R.string.verification_email_dialog_message, "ann@example.com");
    // The confirming dialog appears only after the server call returns, so the wait needs both a
    // dialog and the sent text inside it.
    AppStart.await(() -> ShadowDialog.getLatestDialog() != null
        && AppStart.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sent) != null);
    // verifyMails counts the server's verification mails, so 1 shows that exactly one request went
    // out.
    assertEquals(1, account.verifyMails);
    AppStart.tap(HomeStart.scrolledTo(settings.findViewById(R.id.edit_email_button)));
    ShadowLooper.idleMainLooper();
    UpdateEmailFragment dialog =
        (UpdateEmailFragment) settings.getSupportFragmentManager().findFragmentByTag("updateEmail");
    AlertDialog shown = (AlertDialog) dialog.getDialog();

    // a malformed address is refused before any request
    submit(shown, "ann@", "secret1");
    assertEquals(settings.getString(R.string.sign_up_invalid_email), ShadowToast.getTextOfLatestToast());
    // a wrong password: the server refuses, the dialog stays
    submit(shown, "ann@mail.example", "wrong");
    // The refusal comes back from the server asynchronously, so the toast is waited for.
    AppStart.await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));

    // The address has spaces around it; the server ends up with the trimmed value, as the check
    // below shows.
    submit(shown, " ann@mail.example ", "secret1");
    // getDialog turns null once the fragment is dismissed, which happens only on success.
    AppStart.await(() -> dialog.getDialog() == null);
    assertEquals("ann@mail.example", account.user.get("email").getAsString());
    // the row shows the new email
    AppStart.await(() -> "ann@mail.example".equals(
        ((TextView) settings.findViewById(R.id.email_view)).getText().toString()));
    // and no error toast follows (the rows' refresh reads the plan from the account host)
    assertFalse(AppStart.await(() -> !"Wrong password".equals(ShadowToast.getTextOfLatestToast()), 2000));
  }

  /**
   * Fills both fields, presses the positive button and then idles the main looper, so synchronous
   * results such as a validation toast are already in place when it returns.
   */
  private static void submit(AlertDialog dialog, String email, String password) {
    ((EditText) dialog.findViewById(R.id.email)).setText(email);
    ((EditText) dialog.findViewById(R.id.password)).setText(password);
    AppStart.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    ShadowLooper.idleMainLooper();
  }
}
