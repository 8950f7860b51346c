package com.weldetra.android.eve.ui.newsignup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.CoreRoutes;

/**
 * J4: the five-step sign-up (the stand-in's first test group) sends the typed password, creates
 * the account, keeps its token and opens home.
 */
@RunWith(RobolectricTestRunner.class)
public class NewSignUpActivityTest {

  private static Intent settle(Activity activity) throws InterruptedException {
    Intent started = null;
    for (int i = 0; i < 20 && started == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      started = shadowOf(activity).getNextStartedActivity();
      Thread.sleep(50);
    }
    return started;
  }

  private static Intent next(Activity activity) throws InterruptedException {
    activity.findViewById(R.id.nextButton).performClick();
    return settle(activity);
  }

  @Test
  public void fiveStepsCreateTheAccountAndOpenHome() throws Exception {
    BackendServer server = BackendServer.start();
    server.reset();
    Activity activity = Robolectric.buildActivity(NewSignUpActivity.class,
        NewSignUpActivity.createIntent(RuntimeEnvironment.getApplication(), "landing_page"))
        .setup().get();
    settle(activity);
    ((EditText) activity.findViewById(R.id.name)).setText("Ann Lee");
    next(activity);
    ((EditText) activity.findViewById(R.id.email)).setText("ann@example.com");
    next(activity);
    ((EditText) activity.findViewById(R.id.password)).setText("Secret123!");
    next(activity);
    ((DatePicker) activity.findViewById(R.id.birthdayPicker)).updateDate(1990, 4, 1);
    next(activity);
    ((CheckBox) activity.findViewById(R.id.gdprText)).setChecked(true);
    ((CheckBox) activity.findViewById(R.id.gdprText1)).setChecked(true);
    Intent home = next(activity);

    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    CoreRoutes.Account account = CoreRoutes.accounts(server).get(0);
    assertEquals("ann@example.com", account.user.get("email").getAsString());
    assertEquals("Secret123!", account.password);
    assertEquals(account.user.get("encrypted_token").getAsString(),
        new AccountManager(RuntimeEnvironment.getApplication()).getAuthToken());
  }
}
