package com.weldetra.android.eve.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.ui.RootActivity;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.CoreRoutes;

/**
 * J2: signing in with email and password stores the account's token and opens the next screen, a
 * refused one keeps the signed-in user; a phone number typed with spaces signs in its account;
 * J3: "forgot password" has the server mail the reset to a known account, and refuses an unknown one.
 * The email and phone fields show one at a time, as the link under the button switches them.
 * The screen opens from the welcome screen's "Log in", and each action is a tap on its view.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

  private static Intent next(SignInActivity activity) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent intent = shadowOf(activity).getNextStartedActivity();
      if (intent != null) {
        return intent;
      }
      Thread.sleep(50);
    }
    return null;
  }

  /** The sign-in screen as the welcome screen's "Log in" opens it, from the launcher. */
  private static SignInActivity open() {
    Context app = RuntimeEnvironment.getApplication();
    Robolectric.buildActivity(RootActivity.class,
        app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    WelcomeActivity welcome =
        Robolectric.buildActivity(WelcomeActivity.class, AppStart.next()).setup().get();
    AppStart.tap(welcome.binding.secondaryButton);
    return Robolectric.buildActivity(SignInActivity.class, AppStart.next()).setup().get();
  }

  private static SignInActivity signIn(String email, String password) {
    SignInActivity activity = open();
    activity.binding.emailInput.setText(email);
    activity.binding.password.setText(password);
    AppStart.tap(activity.binding.signInButton);
    return activity;
  }

  private static void addAccount() {
    BackendServer server = BackendServer.start();
    server.reset();
    CoreRoutes.Account account = new CoreRoutes.Account();
    account.user.addProperty("id", 77L);
    account.user.addProperty("email", "ann@example.com");
    account.user.addProperty("first_name", "Ann");
    account.user.addProperty("encrypted_token", "token-77");
    account.password = "secret1";
    CoreRoutes.accounts(server).add(account);
  }

  @Test
  public void signsInAndOpensOnboardingWithoutPeriods() throws Exception {
    addAccount();

    Intent intent = next(signIn("ann@example.com", "secret1"));
    assertEquals(OnBoardingActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("token-77", new AccountManager(RuntimeEnvironment.getApplication()).getAuthToken());

    // a refused log-in shows the server's message; the signed-in user stays
    SignInActivity refused = signIn("ann@example.com", "wrong12");
    assertNull(next(refused));
    assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
    assertEquals("token-77", new AccountManager(RuntimeEnvironment.getApplication()).getAuthToken());
  }

  @Test
  public void signsInByThePhoneNumberTypedWithSpaces() throws Exception {
    BackendServer server = AppStart.server();
    CoreRoutes.Account account = new CoreRoutes.Account();
    account.user.addProperty("id", 78L);
    account.user.addProperty("iso_country_code", "US");
    account.user.addProperty("phone_num", "5551234567");
    account.user.addProperty("encrypted_token", "token-78");
    account.password = "secret1";
    CoreRoutes.accounts(server).add(account);
    SignInActivity activity = open();
    AppStart.tap(activity.binding.forgotPassword);
    AppStart.tap(activity.binding.email);
    activity.binding.email.setText("555 123 4567");
    AppStart.tap(activity.binding.password);
    activity.binding.password.setText("secret1");
    AppStart.tap(activity.binding.signInButton);

    assertEquals(OnBoardingActivity.class.getName(), next(activity).getComponent().getClassName());
    assertEquals("token-78", new AccountManager(RuntimeEnvironment.getApplication()).getAuthToken());
  }

  @Test
  public void forgotPasswordMailsTheResetToAKnownAccount() throws Exception {
    addAccount();
    SignInActivity activity = open();
    // the link under the sign-in button switches to the phone field and back; each mode shows its
    // own field alone
    assertTrue(activity.binding.emailInput.isShown());
    assertFalse(activity.binding.email.isShown());
    assertFalse(activity.binding.countryCodePicker.isShown());
    AppStart.tap(activity.binding.forgotPassword);
    assertTrue(activity.binding.email.isShown());
    assertTrue(activity.binding.countryCodePicker.isShown());
    assertFalse(activity.binding.emailInput.isShown());
    AppStart.tap(activity.binding.forgotPassword);
    assertTrue(activity.binding.emailInput.isShown());
    assertFalse(activity.binding.email.isShown());
    AppStart.tap(activity.binding.signInText);
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ((ResetPasswordDialogFragment) activity
        .getSupportFragmentManager().findFragmentByTag("forgetPassword")).getDialog();
    // an unknown account gets the server's refusal, and the dialog stays for another try
    reset(dialog, "bob@example.com", "No such user");
    reset(dialog, "ann@example.com",
        activity.getString(R.string.forgot_password_recovery_password_success_by_email));
  }

  private static void reset(AlertDialog dialog, String account, String toast) throws Exception {
    ((TextView) dialog.findViewById(R.id.auto_complete_text_view)).setText(account);
    AppStart.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    for (int i = 0; i < 100 && !toast.equals(ShadowToast.getTextOfLatestToast()); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertEquals(toast, ShadowToast.getTextOfLatestToast());
  }
}
