package com.weldetra.android.prime.mfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.PrimeTests;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.mfa.prefs.MFAPrefs;
import com.weldetra.android.prime.mfa.ui.MFACheckActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Job 26: the security check sends a code to the user's phone, and the right code brings back the
 * MFA token, stored in MFAPrefs, with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class MFACheckActivityTest {
  private String token;

  @Before public void setUp() {
    AppStart.server();
    token = AppStart.signUp();
  }

  @Test public void theSentCodeReturnsTheTokenAndOk() {
    MFACheckActivity activity = Robolectric.buildActivity(MFACheckActivity.class,
        MFACheckActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
            "5551234567", "1", "account_setting")).setup().get();
    AppStart.tap(activity.findViewById(R.id.get_code_button));
    AppStart.await(() -> PrimeTests.mfa(token).pendingCode != null);

    ((EditText) activity.findViewById(R.id.verify_code_input)).setText(PrimeTests.mfa(token).pendingCode + "9");
    android.widget.ImageView close = activity.findViewById(R.id.C0);
    assertTrue(close.isShown() && close.getDrawable() != null);
    View confirm = AppStart.withWords(close.getRootView(), "Confirm");
    AppStart.tap(confirm);
    AppStart.await(() -> activity.findViewById(R.id.verify_code_error) != null
        && ((android.widget.TextView) activity.findViewById(R.id.verify_code_error)).length() > 0);
    assertTrue(new MFAPrefs(activity).getMfaToken().isEmpty());

    ((EditText) activity.findViewById(R.id.verify_code_input)).setText(PrimeTests.mfa(token).pendingCode);
    AppStart.tap(confirm);
    AppStart.await(activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(32, new MFAPrefs(activity).getMfaToken().length());
  }
}
