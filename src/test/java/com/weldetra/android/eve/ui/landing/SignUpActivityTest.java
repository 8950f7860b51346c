/*
 * Drives the older step-based sign-up screen end to end under Robolectric against the in-process
 * backend returned by AppStart.server(). The helper next taps the progress container and polls
 * until a new activity has started or the activity's static current step equals the expected one.
 * The test fills each step in order and checks the under-age refusal. It then reads the created
 * account back through CoreRoutes and compares its token with the one AccountManager stored.
 */
package com.weldetra.android.eve.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.utils.DatePickerFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.BackendServer;
import server.CoreRoutes;

/**
 * The older step sign-up (name, email checked free, password with terms, birthday), each
 * step's field and Continue tapped where the step shows them: a birthday under the age limit is
 * refused; the account is created with the typed password, its token kept, and home opens.
 * Robolectric draws a line of text 41dp high: the screen is a phone's usual height, so the
 * password step's Continue stands on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SignUpActivityTest {

  /** Continue, once the step's fields have faded in; returns a screen that opens, if any. */
  private static Intent next(SignUpActivity activity, int step) {
    // progressContainer is the Continue control on every step, including the last one that submits
    // the account.
    AppStart.tap(activity.binding.progressContainer);
    // A one-element array lets the lambda hand the started intent back out, since a lambda cannot
    // assign a local.
    Intent[] started = new Intent[1];
    AppStart.await(() -> {
      // Each poll advances the main looper by 250ms of fake time, so the fields' fade-in and any
      // posted work run before the check. Polling gives up after the 5000 budget.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
      // getNextStartedActivity removes the intent from the shadow's queue, so it is kept here; a
      // later call would not see it again.
      return (started[0] = shadowOf(activity).getNextStartedActivity()) != null
          || SignUpActivity.getCurrentStep() == step;
    }, 5000);
    return started[0];
  }

  /**
   * Opens the date picker fragment tagged "datePicker" by tapping titleText, sets year-05-01, and
   * confirms; the positive button hands the date to the activity.
   */
  private static void pickBirthday(SignUpActivity activity, int year) {
    AppStart.tap(activity.binding.titleText);
    DatePickerDialog picker = (DatePickerDialog) ((DatePickerFragment)
        activity.getSupportFragmentManager().findFragmentByTag("datePicker")).getDialog();
    // DatePickerDialog months are zero-based, so 4 is May.
    picker.updateDate(year, 4, 1);
    AppStart.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
  }

  @Test
  public void stepsCreateTheAccountAndOpenHome() {
    BackendServer server = AppStart.server();
    SignUpActivity activity = Robolectric.setupActivity(SignUpActivity.class);
    AppStart.tap(activity.binding.emailInput);
    activity.binding.emailInput.setText("Ann Lee");
    next(activity, SignUpActivity.STEP_ACCOUNT);
    AppStart.tap(activity.binding.nameInput);
    activity.binding.nameInput.setText("ann@example.com");
    next(activity, SignUpActivity.STEP_PASSWORD);
    AppStart.tap(activity.binding.passwordInput);
    activity.binding.passwordInput.setText("Secret123!");
    AppStart.tap(activity.binding.reminderBox);
    next(activity, SignUpActivity.STEP_BIRTHDAY);
    // Ten years before the current year falls under the age limit, so the next Continue must be
    // refused.
    pickBirthday(activity, java.time.Year.now().getValue() - 10);
    // Tapped directly, not through next, because no step change or new screen is expected.
    AppStart.tap(activity.binding.progressContainer);
    // The refusal is shown as an error on titleText, the same view that opens the picker.
    assertNotNull(activity.binding.titleText.getError());
    pickBirthday(activity, 1990);
    // After a valid birthday, this Continue creates the account; the intent it started is checked
    // below.
    Intent home = next(activity, -1);

    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    // The first account on the server is the one this sign-up created.
    CoreRoutes.Account account = CoreRoutes.accounts(server).get(0);
    assertEquals("Ann", account.user.get("first_name").getAsString());
    assertEquals("Secret123!", account.password);
    assertEquals(account.user.get("encrypted_token").getAsString(),
        new AccountManager(RuntimeEnvironment.getApplication()).getAuthToken());
  }
}
