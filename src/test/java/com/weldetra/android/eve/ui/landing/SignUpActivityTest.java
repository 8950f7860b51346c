package com.weldetra.android.eve.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.utils.DatePickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.CoreRoutes;

/**
 * J5: the older step sign-up (name, email checked free, password with terms, birthday) creates the
 * account with the typed password, keeps its token and opens home.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

  private static Intent settle(SignUpActivity activity, int step) throws InterruptedException {
    Intent started = null;
    for (int i = 0; i < 100 && started == null && SignUpActivity.getCurrentStep() != step; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      started = shadowOf(activity).getNextStartedActivity();
      Thread.sleep(50);
    }
    return started;
  }

  @Test
  public void stepsCreateTheAccountAndOpenHome() throws Exception {
    BackendServer server = BackendServer.start();
    server.reset();
    SignUpActivity activity = Robolectric.setupActivity(SignUpActivity.class);
    activity.binding.emailInput.setText("Ann Lee");
    activity.binding.progressContainer.performClick();
    activity.binding.nameInput.setText("ann@example.com");
    activity.binding.progressContainer.performClick();
    settle(activity, SignUpActivity.STEP_PASSWORD);
    activity.binding.passwordInput.setText("Secret123!");
    activity.binding.reminderBox.setChecked(true);
    activity.binding.progressContainer.performClick();
    activity.binding.titleText.performClick(); // the birthday field opens the date picker
    shadowOf(Looper.getMainLooper()).idle();
    DatePickerDialog picker = (DatePickerDialog) ((DatePickerFragment)
        activity.getSupportFragmentManager().findFragmentByTag("datePicker")).getDialog();
    picker.updateDate(1990, 4, 1);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    activity.binding.progressContainer.performClick();
    Intent home = settle(activity, -1);

    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    CoreRoutes.Account account = CoreRoutes.accounts(server).get(0);
    assertEquals("Ann", account.user.get("first_name").getAsString());
    assertEquals("Secret123!", account.password);
    assertEquals(account.user.get("encrypted_token").getAsString(),
        new AccountManager(RuntimeEnvironment.getApplication()).getAuthToken());
  }
}
