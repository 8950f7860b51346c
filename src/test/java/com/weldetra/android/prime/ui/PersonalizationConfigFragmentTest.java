/*
 * Walks one account-settings session. MFA is switched on directly in the server's record, and the
 * settings are started, then paused and resumed once the prefs report MFA on. The ad opt-out is
 * tapped and awaited on the account table. Tapping the MFA switch must start MFACheckActivity for
 * a result, carrying the stored phone. The test builds that screen from the captured intent, fails
 * it with a wrong code, passes it with the right one, and feeds its result back to the settings,
 * which must then turn MFA off on both the server and the prefs.
 */
package com.weldetra.android.prime.ui;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.me.SettingsActivity;
import com.weldetra.android.prime.PrimeTests;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.mfa.prefs.MFAPrefs;
import com.weldetra.android.prime.mfa.ui.MFACheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.BackendServer;
import server.PrimeRoutes;

/**
 * On the account settings (opened by their intent, as the Me tab opens them): the
 * ad-personalization switch is stored on the server; turning MFA off first asks for the security
 * check, and goes through once it passed.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalizationConfigFragmentTest {

  @Test public void optOutIsStoredAndTurningMfaOffNeedsTheCheck() {
    BackendServer server = AppStart.server();
    String token = AppStart.logInAnn();
    // The record is changed in place, and the later await on mfa.enabled reads this same object,
    // so the server sees MFA on without going through enrolment.
    PrimeRoutes.Mfa mfa = PrimeTests.mfa(token);
    mfa.enabled = true;
    mfa.countryCode = "1";
    mfa.phoneNumber = "5551234567";
    // The settings learn from the server that MFA is on, and show it when she comes back to them.
    Context app = RuntimeEnvironment.getApplication();
    ActivityController<SettingsActivity> controller =
        Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.createIntent(app)).setup();
    await(() -> new MFAPrefs(app).isMfaEnabled());
    SettingsActivity settings = controller.pause().resume().get();

    View privacy = settings.findViewById(R.id.privacy_settings);
    AppStart.tap(AppStart.withWords(privacy, "Opt out of personalized ads"));
    Map<String, PrimeRoutes.Account> accounts = server.table("prime.accounts", ConcurrentHashMap::new);
    // The opt-out is saved by a request, so the account's flag is polled until the server has it.
    await(() -> accounts.get(token) != null && accounts.get(token).optOutPersonalizedAds);

    SwitchCompat mfaSwitch = (SwitchCompat) AppStart.withWords(privacy, "Two-step verification");
    AppStart.tap(mfaSwitch);
    // The check is started for a result, so the ForResult variants are used to peek and then take
    // it; its intent is kept for receiveResult below.
    await(() -> shadowOf(settings).peekNextStartedActivityForResult() != null);
    Intent check = shadowOf(settings).getNextStartedActivityForResult().intent;
    assertEquals(MFACheckActivity.class.getName(), check.getComponent().getClassName());
    // key.phone must carry the number set on the server record above.
    assertEquals("5551234567", check.getStringExtra("key.phone"));

    // The check sends a code to her phone; a wrong one is refused, the right one brings back the MFA token
    MFACheckActivity checkScreen = Robolectric.buildActivity(MFACheckActivity.class, check).setup().get();
    AppStart.tap(checkScreen.findViewById(R.id.get_code_button));
    await(() -> mfa.pendingCode != null);
    EditText code = checkScreen.findViewById(R.id.verify_code_input);
    // Appending a digit makes the code certainly wrong while keeping the right one as its prefix.
    code.setText(mfa.pendingCode + "9");
    ImageView close = checkScreen.findViewById(R.id.C0);
    assertTrue(close.isShown() && close.getDrawable() != null);
    View confirm = AppStart.withWords(close.getRootView(), "Confirm");
    AppStart.tap(confirm);
    // The error view may not exist before the first failure, so both its presence and its
    // non-empty text are awaited.
    await(() -> checkScreen.findViewById(R.id.verify_code_error) != null
        && ((TextView) checkScreen.findViewById(R.id.verify_code_error)).length() > 0);
    // A refused code must leave the prefs with no MFA token.
    assertTrue(new MFAPrefs(app).getMfaToken().isEmpty());
    code.setText(mfa.pendingCode);
    AppStart.tap(confirm);
    await(checkScreen::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(checkScreen).getResultCode());
    // Only the token's length, 32 characters, is checked, not its value.
    assertEquals(32, new MFAPrefs(app).getMfaToken().length());
    // Robolectric does not pass results between activities by itself, so the check's code and data
    // are handed to the settings by hand, together with the original request intent.
    shadowOf(settings).receiveResult(check, shadowOf(checkScreen).getResultCode(), shadowOf(checkScreen).getResultIntent());
    // MFA is turned off only after that result arrives, so the server flag and the prefs are both
    // polled.
    await(() -> !mfa.enabled && !new MFAPrefs(app).isMfaEnabled());
    assertFalse(mfaSwitch.isChecked());
  }
}
