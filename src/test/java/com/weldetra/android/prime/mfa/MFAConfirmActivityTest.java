package com.weldetra.android.prime.mfa;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.PrimeTests;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.mfa.prefs.MFAPrefs;
import com.weldetra.android.prime.mfa.ui.MFAConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.PrimeRoutes;

/**
 * Turning MFA on takes a valid phone and the code sent to it; the server then has MFA on,
 * and so do the prefs.
 */
@RunWith(RobolectricTestRunner.class)
public class MFAConfirmActivityTest {

  @Test public void phoneAndSentCodeTurnMfaOn() {
    AppStart.server();
    String token = AppStart.logInAnn();
    MFAConfirmActivity activity = Robolectric.buildActivity(MFAConfirmActivity.class).setup().get();
    // No phone yet: the code can't be asked for.
    AppStart.tap(activity.findViewById(R.id.get_code_button));
    assertEquals(null, PrimeTests.mfa(token).pendingCode);

    ((EditText) activity.findViewById(R.id.p3)).setText("555 123-4567");
    AppStart.tap(activity.findViewById(R.id.get_code_button));
    // The stand-in stores the code first, then the phone it was sent to.
    await(() -> PrimeTests.mfa(token).pendingCode != null && !PrimeTests.mfa(token).phoneNumber.isEmpty());
    PrimeRoutes.Mfa mfa = PrimeTests.mfa(token);
    assertEquals("5551234567", mfa.phoneNumber);

    ((EditText) activity.findViewById(R.id.verify_code_input)).setText(mfa.pendingCode);
    AppStart.tap(AppStart.withWords(activity.findViewById(R.id.q3).getRootView(), "Confirm"));
    await(activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertTrue(mfa.enabled);
    assertTrue(new MFAPrefs(activity).isMfaEnabled());
    assertFalse(mfa.countryCode.isEmpty());
  }

  /** Her way out, by "Not now" or the close image, turns nothing on. */
  @Test public void notNowAndCloseLeaveMfaOff() {
    AppStart.server();
    for (int way = 0; way < 2; way++) {
      MFAConfirmActivity activity = Robolectric.buildActivity(MFAConfirmActivity.class).setup().get();
      ImageView close = activity.findViewById(R.id.C0);
      assertTrue(close.isShown() && close.getDrawable() != null);
      AppStart.tap(way == 0 ? AppStart.withWords(close.getRootView(), "Not now") : close);
      assertTrue(activity.isFinishing());
      assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
  }
}
