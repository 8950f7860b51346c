/*
 * Stores onboarding sign-up data in the preference store named by PREFS_NAME through BasePrefs.
 * The data covers the user's name parts, birthday and email, plus the current flow step, page
 * source and A/B test type. Every logging method funnels into logSignUpEvent, which reads the
 * stored test type, step and page source and attaches them to the event before passing it to
 * Blaster.logEvent. Events are dropped while no test type is stored, so setFlowTestType must run
 * before any event is recorded. getFullName and setFullName convert between one name string and
 * the separate first and last name keys.
 */
package com.weldetra.android.eve.pref;

import android.content.Context;
import android.text.TextUtils;

import com.weldetra.android.auto.pref.BasePrefs;
import com.weldetra.log.Blaster;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class OnboardingUserPrefs extends BasePrefs {

  public static final String PREFS_NAME = "onboardingUserPrefs";
  public static String signUpFlowStepKey = "sign_up_flow_step";
  public static String signUpPageSourceKey = "sign_up_page_source";
  public static int defaultStep = 1;

  public OnboardingUserPrefs(Context context) {
    super(context, PREFS_NAME);
  }

  public static OnboardingUserPrefs create(Context context) {
    return new OnboardingUserPrefs(context);
  }

  public void logEvent(String event) {
    // Passing -1 tells logSignUpEvent to derive the step from the stored flow step.
    logEventAtStep(event, -1);
  }

  public void logEventAtStep(String event, int step) {
    logSignUpEvent(event, new HashMap<String, String>(), step);
  }

  public void logEventWithData(String event, Map<String, String> data) {
    logSignUpEvent(event, data, -1);
  }

  /**
   * Logs events during the sign up AB tests (onboarding)
   *
   * An event name is logged alongside metadata of the onboarding step number
   * and which type of test that step's in.
   */

  public void logSignUpEvent(String event, Map<String, String> data, int step) {
    int testType = getFlowTestType();

    // getFlowTestType returns -1 until a type is stored, so nothing is logged before then.
    if (testType < 0) {
      return;
    }

    final HashMap<String, String> dataToLog = new HashMap<>();

    // A negative step means the caller gave none, so the event is attributed to the step after the
    // stored one; for example, a stored step of 2 logs onboarding_step 3.
    if (step < 0) {
      step = getFlowStep() + 1;
    }
    dataToLog.put("onboarding_step", String.valueOf(step));

    dataToLog.put("ab_test_type", String.valueOf(testType));

    dataToLog.put("page_source", getPageSource());

    // Caller data is added last, so a caller key named onboarding_step, ab_test_type or
    // page_source replaces the computed value.
    dataToLog.putAll(data);

    Blaster.logEvent(event, dataToLog);
    Timber.d("sign-up-logging: " + event + ", data: " + data.toString() + ", step: " + getFlowStep());
  }

  /**
   * Model data preferences
   */

  public String getFirstName() {
    return getString("first_name", null);
  }

  public String getLastName() {
    return getString("last_name", null);
  }

  public String getBirthday() {
    return getString("birthday", null);
  }

  public String getEmail() {
    return getString("email", null);
  }

  public void setFirstName(String firstName) {
    putString("first_name", firstName);
  }

  public void setLastName(String lastName) {
    putString("last_name", lastName);
  }

  public void setBirthday(String birthday) {
    putString("birthday", birthday);
  }

  public void setEmail(String email) {
    putString("email", email);
  }

  /**
   * Checks both first and last names to return a full name
   * @return a full name with both first and last names
   */
  public String getFullName() {
    String fullName = "";
    String firstName = getFirstName();
    String lastName = getLastName();
    if (!TextUtils.isEmpty(firstName)) {
      fullName += firstName.trim();
    }
    if (!TextUtils.isEmpty(lastName)) {
      fullName += " " + lastName.trim();
    }
    return fullName;
  }

  public void setFullName(String fullName) {
    if (TextUtils.isEmpty(fullName)) {
      setFirstName("");
      setLastName("");
    } else {
      // Splits on runs of whitespace, so "  Ana  de la Cruz " stores "Ana" and "de la Cruz"; a
      // string of only spaces trims to one empty token, which sets both names to "".
      String[] nameBits = fullName.trim().split("\\s+");
      String firstName = "";
      String lastName = "";

      if (nameBits.length > 0) {
        firstName = nameBits[0];
        if (nameBits.length > 1) {
          lastName = TextUtils.join(" ", Arrays.copyOfRange(nameBits, 1, nameBits.length));
        }
      }
      setFirstName(firstName);
      setLastName(lastName);
    }
  }

  /**
   * Functional user data preferences
   */

  public int getFlowStep() {
    // Defaults to 0 when no step is stored, so the first derived event step is 1.
    return getInt(signUpFlowStepKey, 0);
  }

  public void setFlowStep(int flowStep) {
    putInt(signUpFlowStepKey, flowStep);
  }

  public String getPageSource() { return getString(signUpPageSourceKey, ""); }

  public void setPageSource(String source) { putString(signUpPageSourceKey, source); }

  /**
   * -1 marks that no test type is assigned, which makes logSignUpEvent skip every event.
   */
  public int getFlowTestType() { return getInt("sign_up_flow_test_type", -1); }

  public void setFlowTestType(int type) { putInt("sign_up_flow_test_type", type); }

}
