package com.weldetra.android.prime.ui;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
 * Job 28, on the account settings (opened by their intent, as the Me tab opens them): the
 * ad-personalization switch is stored on the server; turning MFA off first asks for the security
 * check, and goes through once it passed.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalizationConfigFragmentTest {

  @Test public void optOutIsStoredAndTurningMfaOffNeedsTheCheck() {
    BackendServer server = AppStart.server();
    String token = AppStart.signUp();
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
    await(() -> accounts.get(token) != null && accounts.get(token).optOutPersonalizedAds);

    SwitchCompat mfaSwitch = (SwitchCompat) AppStart.withWords(privacy, "Two-step verification");
    AppStart.tap(mfaSwitch);
    await(() -> shadowOf(settings).peekNextStartedActivityForResult() != null);
    Intent check = shadowOf(settings).getNextStartedActivityForResult().intent;
    assertEquals(MFACheckActivity.class.getName(), check.getComponent().getClassName());
    assertEquals("5551234567", check.getStringExtra("key.phone"));

    MFACheckActivity checkScreen = Robolectric.buildActivity(MFACheckActivity.class, check).setup().get();
    AppStart.tap(checkScreen.findViewById(R.id.get_code_button));
    await(() -> mfa.pendingCode != null);
    ((EditText) checkScreen.findViewById(R.id.verify_code_input)).setText(mfa.pendingCode);
    AppStart.tap(checkScreen.findViewById(R.id.R0));
    await(checkScreen::isFinishing);
    shadowOf(settings).receiveResult(check, shadowOf(checkScreen).getResultCode(), shadowOf(checkScreen).getResultIntent());
    await(() -> !mfa.enabled && !new MFAPrefs(app).isMfaEnabled());
    assertFalse(mfaSwitch.isChecked());
  }
}
