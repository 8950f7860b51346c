/*
 * Drives SignInActivity against the test server through taps on its views, with the screen opened
 * by `AppStart.signInScreen`. The first test tries a wrong password and checks that the server's
 * message is shown, nothing opens and no token is stored. A correct password then opens the
 * onboarding and stores "token-77". A sibling app querying the sync content provider then receives
 * the account, and the package's account authenticator service declares the sibling's account
 * type. The second test switches to the phone field and signs in with a number typed with spaces.
 * The third test checks that the toggle link shows one field at a time, then runs the
 * reset-password dialog with an unknown and a known account.
 */
package com.weldetra.android.eve.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.sync.SyncProvider;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;
import com.weldetra.android.prima.AccountInfo;
import com.weldetra.android.prima.App;
import com.weldetra.android.prima.AppAccountManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.CoreRoutes;

/**
 * Signing in with email and password stores the account's token and opens the next screen, a
 * refused one (tried first, on a fresh start) signs no one in; the app's account provider then hands
 * her account to a sibling app; a phone number typed with spaces signs in its account;
 * "forgot password" has the server mail the reset to a known account, and refuses an unknown one.
 * The email and phone fields show one at a time, as the link under the button switches them.
 * The screen opens from the welcome screen's "Log in", and each action is a tap on its view.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

  @Test
  public void refusedThenSignsInAndOpensOnboardingWithoutPeriods() throws Exception {
    // an odd id: were it the account's flags, the account provider would hide her
    AppStart.account(AppStart.server(), 77, "Ann");
    // The app's AccountManager, read after each attempt to see whether a token was stored.
    AccountManager accounts = new AccountManager(RuntimeEnvironment.getApplication());

    // a refused log-in shows the server's message, signs no one in and opens nothing
    SignInActivity activity = AppStart.signIn(AppStart.signInScreen(), "user77@example.com", "wrong12");
    // The refusal is shown as a toast carrying the server's message.
    AppStart.await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
    assertNull(shadowOf(activity).getNextStartedActivity());
    // No token means no one is signed in.
    assertNull(accounts.getAuthToken());

    // The same screen is reused with the right password.
    AppStart.signIn(activity, "user77@example.com", "secret1");
    assertEquals(OnBoardingActivity.class.getName(), AppStart.next().getComponent().getClassName());
    // The stored token is the one the server issued for account 77.
    assertEquals("token-77", accounts.getAuthToken());

    // The account provider hands her account to a sibling app that asks
    Robolectric.setupContentProvider(SyncProvider.class, "com.weldetra.android.eve.sync");
    // Queried as the LEXIE app, asking only for LEXIE accounts; exactly one must come back,
    // carrying the email and the token.
    List<AccountInfo> infos = new AppAccountManager(RuntimeEnvironment.getApplication(), App.LEXIE)
        .queryAccountInfos(new App[] {App.LEXIE});
    assertEquals(1, infos.size());
    assertEquals(App.LEXIE.getId(), infos.get(0).appId);
    assertEquals("user77@example.com", infos.get(0).email);
    assertEquals("token-77", infos.get(0).authToken);
    // and the account system finds the app's authenticator of her account's type
    ServiceInfo authenticator = activity.getPackageManager().resolveService(new Intent(android.accounts.AccountManager
        .ACTION_AUTHENTICATOR_INTENT).setPackage(activity.getPackageName()), PackageManager.GET_META_DATA).serviceInfo;
    // Reads the authenticator's metadata XML from the resolved service.
    XmlResourceParser xml = authenticator.loadXmlMetaData(activity.getPackageManager(),
        android.accounts.AccountManager.AUTHENTICATOR_META_DATA_NAME);
    // Skips events until the first start tag, the authenticator's own.
    while (xml.next() != org.xmlpull.v1.XmlPullParser.START_TAG) {
      // the document's start, then the authenticator's tag
    }
    // The attribute is read in the Android resource namespace.
    assertEquals(App.LEXIE.getAccountType(), xml.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType"));
  }

  @Test
  public void signsInByThePhoneNumberTypedWithSpaces() {
    CoreRoutes.Account account = AppStart.account(AppStart.server(), 78, "Ann");
    // The account needs both a country code and a number for a phone sign-in to match it.
    account.user.addProperty("iso_country_code", "US");
    account.user.addProperty("phone_num", "5551234567");
    SignInActivity activity = AppStart.signInScreen();
    // The link under the button switches to phone mode, where `email` is the phone field.
    AppStart.tap(activity.binding.forgotPassword);
    AppStart.tap(activity.binding.email);
    // The spaced number must still match the stored "5551234567" with the US code.
    activity.binding.email.setText("555 123 4567");
    AppStart.tap(activity.binding.password);
    activity.binding.password.setText("secret1");
    AppStart.tap(activity.binding.signInButton);

    assertEquals(OnBoardingActivity.class.getName(), AppStart.next().getComponent().getClassName());
    // Signing in by phone stores account 78's token.
    assertEquals("token-78", new AccountManager(RuntimeEnvironment.getApplication()).getAuthToken());
  }

  @Test
  public void forgotPasswordMailsTheResetToAKnownAccount() {
    AppStart.account(AppStart.server(), 77, "Ann");
    SignInActivity activity = AppStart.signInScreen();
    // the link under the sign-in button switches to the phone field and back; each mode shows its
    // own field alone
    assertTrue(activity.binding.emailInput.isShown());
    assertFalse(activity.binding.email.isShown());
    assertFalse(activity.binding.countryCodePicker.isShown());
    AppStart.tap(activity.binding.forgotPassword);
    assertTrue(activity.binding.email.isShown());
    assertTrue(activity.binding.countryCodePicker.isShown());
    assertFalse(activity.binding.emailInput.isShown());
    // A second tap switches back to email mode.
    AppStart.tap(activity.binding.forgotPassword);
    assertTrue(activity.binding.emailInput.isShown());
    assertFalse(activity.binding.email.isShown());
    // `signInText` opens the reset dialog as a fragment tagged "forgetPassword".
    AppStart.tap(activity.binding.signInText);
    // Runs the main looper's pending work so that the dialog fragment is shown before it is looked
    // up.
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ((ResetPasswordDialogFragment) activity
        .getSupportFragmentManager().findFragmentByTag("forgetPassword")).getDialog();
    // an unknown account gets the server's refusal, and the dialog stays for another try
    reset(dialog, "bob@example.com", "No such user");
    reset(dialog, "user77@example.com",
        activity.getString(R.string.forgot_password_recovery_password_success_by_email));
  }

  /**
   * Types the account into the dialog, taps its positive button and waits until the latest toast
   * reads exactly `toast`.
   */
  private static void reset(AlertDialog dialog, String account, String toast) {
    ((TextView) dialog.findViewById(R.id.auto_complete_text_view)).setText(account);
    AppStart.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    AppStart.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
  }
}
