/*
 * Runs NewSignUpActivity in both of its layouts against the in-process server. settle polls for up
 * to 2000 until an activity starts or a condition holds, and returns the started intent, or null
 * if none started. shows tests which step fragment sits in R.id.container, and next taps
 * nextButton. The third test sets the server's "ab_tests" "signup" entry to 1 before signing up
 * and gets the two-step layout. Each test ends by comparing the newest server account with what
 * was typed and with the token AccountManager saved.
 */
package com.weldetra.android.eve.ui.newsignup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.ui.home.ForecastPopupActivity;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.ui.landing.WelcomeActivity;
import com.weldetra.android.eve.ui.me.SettingsActivity;
import com.weldetra.android.eve.ui.newsignup.userinfosteps.NewUserEmailFragment;
import com.weldetra.android.eve.ui.newsignup.userinfosteps.NewUserNameFragment;
import com.weldetra.android.eve.ui.newsignup.userinfosteps.NewUserPasswordFragment;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;
import com.weldetra.android.eve.ui.widget.EveDateSpinnerPicker;
import com.weldetra.android.trion.data.SimpleDate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.CoreRoutes;

/**
 * The welcome screen's "Create an account" opens the sign-up. In the five-step group (the
 * stand-in's first) she types her name (emoji and non-Latin letters too), goes back a step, turns the
 * phone on the password step, and the account is created with what she typed; home opens.
 * Robolectric draws a line of text 41dp high: the screen is a phone's usual height, so the
 * password step's Next stands on it. Home's tutorial then asks her, with no period yet, to log it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NewSignUpActivityTest {

  /**
   * With done as () -> false, this waits only for a started activity, as the final step of each
   * flow does.
   */
  private static Intent settle(Activity activity, BooleanSupplier done) {
    Intent[] started = new Intent[1];
    AppStart.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null
        || done.getAsBoolean(), 2000);
    return started[0];
  }

  /**
   * The supplier is evaluated afresh on every poll, so it tracks fragment transactions as they
   * commit.
   */
  private static BooleanSupplier shows(Activity activity, Class<? extends Fragment> step) {
    return () -> step.isInstance(((NewSignUpActivity) activity).getSupportFragmentManager()
        .findFragmentById(R.id.container));
  }

  private static void next(Activity activity) {
    AppStart.tap(activity.findViewById(R.id.nextButton));
  }

  @Test
  public void fiveStepsCreateTheAccountAndOpenHome() {
    BackendServer server = AppStart.server();
    // Adds a gem of type 2 with a cycle_scope to the server, giving home the cycle scope gem that
    // the tutorial's last step lands on.
    CoreRoutes.gems(server).add(JsonParser.parseString("{gem_id: 12, type: 2, cycle_scope: {content: calm}}").getAsJsonObject());
    WelcomeActivity welcome = AppStart.welcome();
    // tertiaryButton is the welcome screen's "Create an account".
    AppStart.tap(welcome.binding.tertiaryButton);
    ActivityController<NewSignUpActivity> controller =
        Robolectric.buildActivity(NewSignUpActivity.class, AppStart.next()).setup();
    Activity activity = controller.get();
    settle(activity, shows(activity, NewUserNameFragment.class));
    assertEquals(activity.getString(R.string.sign_up_skip),
        ((TextView) activity.findViewById(R.id.skip)).getText().toString());
    EditText name = activity.findViewById(R.id.name);
    assertEquals(activity.getString(R.string.hint_name), name.getHint().toString());

    // an empty name does not go on
    next(activity);
    // await returns whether the condition held within 1000; false means the email step never
    // appeared.
    assertFalse(AppStart.await(shows(activity, NewUserEmailFragment.class), 1000));
    // The emoji is a surrogate pair, so the text must survive through the server without being
    // split.
    name.setText("Zoë 李 😀");
    next(activity);
    settle(activity, shows(activity, NewUserEmailFragment.class));
    // back a step: her name is still there
    AppStart.back(activity.getWindow());
    settle(activity, shows(activity, NewUserNameFragment.class));
    assertEquals("Zoë 李 😀", ((EditText) activity.findViewById(R.id.name)).getText().toString());
    next(activity);
    settle(activity, shows(activity, NewUserEmailFragment.class));
    ((EditText) activity.findViewById(R.id.email)).setText("zoe@example.com");
    next(activity);
    settle(activity, shows(activity, NewUserPasswordFragment.class));

    // the phone turns: the password step stays, alone, and the answers with it
    controller.recreate();
    Activity turned = controller.get();
    // Idling lets the restored fragments attach before the checks.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shows(turned, NewUserPasswordFragment.class).getAsBoolean());
    // After recreation, the only fragment in the container is the password step, so no restored
    // step is stacked there as well.
    for (Fragment step : ((NewSignUpActivity) turned).getSupportFragmentManager().getFragments()) {
      assertTrue(step.getId() != R.id.container || step instanceof NewUserPasswordFragment);
    }
    ((EditText) turned.findViewById(R.id.password)).setText("Secret123!");
    next(turned);
    settle(turned, () -> turned.findViewById(R.id.birthdayPicker) != null);
    ((DatePicker) turned.findViewById(R.id.birthdayPicker)).updateDate(1990, 4, 1);
    next(turned);
    settle(turned, () -> turned.findViewById(R.id.gdprText) != null);
    // gdprText is a CheckBox, and the tap must leave it checked before Next.
    AppStart.tap(turned.findViewById(R.id.gdprText));
    assertTrue(((CheckBox) turned.findViewById(R.id.gdprText)).isChecked());
    next(turned);
    Intent home = settle(turned, () -> false);

    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    // The newest account is the last in the server's list.
    CoreRoutes.Account account = CoreRoutes.accounts(server).get(CoreRoutes.accounts(server).size() - 1);
    // The name is compared as first_name plus last_name, if present, joined by a space, so the
    // check holds whether or not the name was split into two fields.
    assertEquals("Zoë 李 😀", account.user.get("first_name").getAsString()
        + (account.user.has("last_name") ? " " + account.user.get("last_name").getAsString() : ""));
    assertEquals("zoe@example.com", account.user.get("email").getAsString());
    assertEquals("Secret123!", account.password);
    assertEquals(account.user.get("encrypted_token").getAsString(),
        new AccountManager(RuntimeEnvironment.getApplication()).getAuthToken());
    // home's tutorial asks her, with no period yet, to log it: its button opens the onboarding
    ActivityController<HomeActivity> shown = Robolectric.buildActivity(HomeActivity.class, home).setup();
    HomeActivity opened = shown.get();
    View[] label = new View[1];
    AppStart.await(() -> {
      Fragment tip = opened.getSupportFragmentManager().findFragmentByTag("home tutorial fragment");
      // The tip's view may not exist yet, so the label is looked up only once it does.
      return tip != null && tip.getView() != null
          && (label[0] = AppStart.shown(tip.requireView(), "Log my period")) != null;
    });
    AppStart.tap(label[0]);
    Intent next = AppStart.next();
    assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
    // she logs it, and back on home the tutorial goes on (the log, the analysis) to its last step,
    // on home's cycle scope gem, whose tap ends it: the forecast intro opens
    for (int tap = 0; tap < 5 && (next == null
        || !next.getComponent().getClassName().equals(ForecastPopupActivity.class.getName())); tap++) {
      if (next != null) {
        // Home is paused and stopped while the started screen runs, then restarted, as it would be
        // when covered.
        shown.pause().stop();
        if (next.getComponent().getClassName().equals(OnBoardingActivity.class.getName())) {
          // If the screen is onboarding, it is completed once before returning to home.
          HomeStart.onboard(Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get(), 1);
        }
        shown.restart().start().resume();
      }
      // The condition never holds, so this only lets 1500 of waiting pass while the tutorial moves
      // to its next step.
      AppStart.await(() -> false, 1500);
      AppStart.tap(opened.getSupportFragmentManager().findFragmentByTag("home tutorial fragment").requireView());
      // next is null when a tap only moves the tutorial on, so the next pass skips the pause and
      // restart.
      next = settle(opened, () -> false);
    }
    assertEquals(ForecastPopupActivity.class.getName(), next.getComponent().getClassName());
  }

  /** The keyboard's Next on an empty name does not go on either. */
  @Test
  public void keyboardNextOnAnEmptyNameStays() {
    // The server starts for the app to talk to, even though this test reads nothing from it.
    AppStart.server();
    AppStart.tap(AppStart.welcome().binding.tertiaryButton);
    Activity activity = Robolectric.buildActivity(NewSignUpActivity.class, AppStart.next()).setup().get();
    AppStart.await(shows(activity, NewUserNameFragment.class));
    ((EditText) activity.findViewById(R.id.name)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
    assertFalse(AppStart.await(shows(activity, NewUserEmailFragment.class), 1000));
  }

  /**
   * The two-step group (the stand-in puts every second sign-up in it): the birthday picked in its
   * field's dialog shows in the field and goes with the account. She signs up as a guest who got
   * started, logged out, got started again (a new guest, onboarded anew) and put in her period, from
   * the Me tab's avatar: the guest she is now becomes hers, and her period stays through the sign-up's sync.
   */
  @Test
  public void twoStepsTakeTheBirthdayPickedInItsField() {
    BackendServer server = AppStart.server();
    AppStart.tap(HomeStart.meRow(HomeStart.open(), R.id.setting));
    // Logging out from Settings restarts the app as a new guest.
    AppStart.tapMenuItem(Robolectric.buildActivity(SettingsActivity.class, AppStart.next()).setup().get(), R.id.logout);
    AppStart.next(); // the app starts again
    Intent started = AppStart.getStarted();
    assertEquals(OnBoardingActivity.class.getName(), started.getComponent().getClassName());
    // The first guest and the new one.
    assertEquals(2, CoreRoutes.accounts(server).size());
    HomeActivity guest = HomeStart.openAfter(started);
    // Index 1 is the guest created after logout, the one the sign-up must take over.
    long guestId = CoreRoutes.accounts(server).get(1).user.get("id").getAsLong();
    // Set before the sign-up opens, so this one lands in the two-step layout.
    server.<Map<String, Integer>>table("ab_tests", ConcurrentHashMap::new).put("signup", 1); // the sign-up before hers took the first group
    // me_image_view_31 is the Me tab's avatar, which opens the sign-up.
    AppStart.tap(HomeStart.meRow(guest, R.id.me_image_view_31));
    Activity activity =
        Robolectric.buildActivity(NewSignUpActivity.class, AppStart.next()).setup().get();
    // The two-step layout opens on NewUserInfoFragment, which holds name, email, birthday and the
    // consent box together.
    settle(activity, shows(activity, NewUserInfoFragment.class));
    ((EditText) activity.findViewById(R.id.name)).setText("Zoë 李");
    ((EditText) activity.findViewById(R.id.email)).setText("zoe@example.com");
    EveDateSpinnerPicker birthday = activity.findViewById(R.id.birthdayPicker);
    AppStart.tap(birthday.editText);
    // The latest dialog is the one the birthday field's tap opened.
    AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
    ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(1990, 4, 1);
    AppStart.tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    // The field shows the date through formatDefault with the activity's context, so the expected
    // text follows the same locale.
    assertEquals(new SimpleDate(1990, 5, 1).formatDefault(activity),
        birthday.editText.getText().toString());
    AppStart.tap(activity.findViewById(R.id.gdprText));
    next(activity);
    settle(activity, shows(activity, NewUserPasswordFragment.class));
    ((EditText) activity.findViewById(R.id.password)).setText("Secret123!");
    next(activity);
    Intent home = settle(activity, () -> false);

    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    CoreRoutes.Account account = CoreRoutes.accounts(server).get(CoreRoutes.accounts(server).size() - 1);
    assertEquals("zoe@example.com", account.user.get("email").getAsString());
    assertEquals(new SimpleDate(1990, 5, 1),
        SimpleDate.fromEpochSeconds(account.user.get("birthday").getAsLong()));
    // Still two accounts: the sign-up converted the current guest instead of adding a new account.
    assertEquals(2, CoreRoutes.accounts(server).size());
    assertEquals(guestId, account.user.get("id").getAsLong());
    // Home built from the resulting intent still holds the guest's single period after the sync.
    assertEquals(1, Robolectric.buildActivity(HomeActivity.class, home).setup().get().periodService.getAllPeriods().size());
  }
}
