package com.weldetra.android.prime.ui;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.PrimeTests;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.mfa.prefs.MFAPrefs;
import com.weldetra.android.prime.mfa.ui.MFACheckActivity;
import com.weldetra.android.prime.ui.widget.PersonalizationConfigFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.BackendServer;
import server.PrimeRoutes;

/**
 * Job 28: the ad-personalization switch is stored on the server; turning MFA off first asks for
 * the security check, and goes through once it passed.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalizationConfigFragmentTest {

  /** A settings screen that holds the fragment (its own host is not in the app's code). */
  public static class Host extends AppCompatActivity {
    final PersonalizationConfigFragment fragment = new PersonalizationConfigFragment();

    @Override protected void onCreate(Bundle savedInstanceState) {
      setTheme(R.style.AppTheme);
      super.onCreate(savedInstanceState);
      getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }
  }

  @Test public void optOutIsStoredAndTurningMfaOffNeedsTheCheck() {
    BackendServer server = AppStart.server();
    String token = AppStart.signUp();
    PrimeRoutes.Mfa mfa = PrimeTests.mfa(token);
    mfa.enabled = true;
    mfa.countryCode = "1";
    mfa.phoneNumber = "5551234567";
    new MFAPrefs(RuntimeEnvironment.getApplication()).setMfaEnabled(true);
    Host host = Robolectric.buildActivity(Host.class).setup().get();

    ((SwitchCompat) host.findViewById(R.id.n3)).setChecked(true);
    Map<String, PrimeRoutes.Account> accounts = server.table("prime.accounts", ConcurrentHashMap::new);
    await(() -> accounts.get(token) != null && accounts.get(token).optOutPersonalizedAds);

    SwitchCompat mfaSwitch = host.findViewById(R.id.a);
    mfaSwitch.setChecked(false);
    await(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
    Intent check = shadowOf(host).getNextStartedActivityForResult().intent;
    assertEquals(MFACheckActivity.class.getName(), check.getComponent().getClassName());
    assertEquals("5551234567", check.getStringExtra("key.phone"));

    mfa.verifiedAt = System.currentTimeMillis();
    host.fragment.onActivityResult(9002, Activity.RESULT_OK, null);
    await(() -> !mfa.enabled && !new MFAPrefs(host).isMfaEnabled());
    assertFalse(mfaSwitch.isChecked());
  }
}
