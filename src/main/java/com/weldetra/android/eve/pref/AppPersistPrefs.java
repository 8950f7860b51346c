/*
 * Keeps a small set of values in the SharedPreferences file "app_persist": age checks, flags for
 * popups shown once, signup and invite timestamps, a stored version code, an onboarding flag and a
 * legacy-user flag. This file is separate from the "lexie" file that AppPrefs.clear() empties, and
 * this class has no clear() of its own. Each getter reads one key and returns a fixed default when
 * the key is absent. Each setter writes one key and calls apply(), which updates the in-memory
 * values at once and writes to disk in the background.
 */
package com.weldetra.android.eve.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public class AppPersistPrefs {


  /**
   * This field is static, so constructing any AppPersistPrefs replaces the supplier for every
   * instance. It stays null until the first construction, and an accessor called before then
   * throws NullPointerException.
   */
  public static Supplier<SharedPreferences> prefsSupplier;

  public AppPersistPrefs(final Context context) {
    // Suppliers.memoize delays getSharedPreferences until the first accessor call and then returns
    // the same SharedPreferences object on every later call. The captured context is the one
    // passed to the latest constructor.
    prefsSupplier = Suppliers.memoize(new Supplier<SharedPreferences>() {
      @Override public SharedPreferences get() {
        return context.getSharedPreferences("app_persist", Context.MODE_PRIVATE);
      }
    });
  }

  /**
   * Reads false when never written, so a fresh install is treated as not age-limited.
   */
  public boolean getAgeLimited() {
    return prefsSupplier.get().getBoolean("ageLimited", false);
  }

  public boolean getBindPhonenumPopupShowed() {
    return prefsSupplier.get().getBoolean("bindPhonenumPopupShowed", false);
  }

  /**
   * The timestamps in this class are longs that read 0 until a setter stores a value.
   */
  public long getFirstLandingTimeWithPhoneSignupFlow() {
    return prefsSupplier.get().getLong("firstLandingTimeWithPhoneSignupFlow", 0L);
  }

  /**
   * The age is kept as a string, not a number. Nothing here checks or parses it.
   */
  public String getInvalidAge() {
    return prefsSupplier.get().getString("invalidAge", "");
  }

  public long getLastInviteBffPopupSaveJournalFromGemTimeMs() {
    return prefsSupplier.get().getLong("lastInviteBffPopupSaveJournalFromGemTimeMs", 0L);
  }

  public long getLastInviteBffPopupSaveJournalTimeMs() {
    return prefsSupplier.get().getLong("lastInviteBffPopupSaveJournalTimeMs", 0L);
  }

  public boolean getRatingDialogShowed() {
    return prefsSupplier.get().getBoolean("ratingDialogShowed", false);
  }

  public boolean getShowWhatIsNew() {
    return prefsSupplier.get().getBoolean("showWhatIsNew", false);
  }

  /**
   * Reads 0 on first launch. If a caller compares it with the running app's version code, any real
   * version compares greater.
   */
  public long getVersionCode() {
    return prefsSupplier.get().getLong("versionCode", 0L);
  }

  public void setAgeLimited(boolean ageLimited) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("ageLimited", ageLimited);
    editor.apply();
  }

  public void setBindPhonenumPopupShowed(boolean bindPhonenumPopupShowed) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("bindPhonenumPopupShowed", bindPhonenumPopupShowed);
    editor.apply();
  }

  /**
   * Overwrites any earlier value. Keeping the first value is up to the caller, for example by
   * checking whether the getter still returns 0.
   */
  public void setFirstLandingTimeWithPhoneSignupFlow(long firstLandingTimeWithPhoneSignupFlow) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putLong("firstLandingTimeWithPhoneSignupFlow", firstLandingTimeWithPhoneSignupFlow);
    editor.apply();
  }

  public void setInvalidAge(String invalidAge) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("invalidAge", invalidAge);
    editor.apply();
  }

  public void setLastInviteBffPopupSaveJournalFromGemTimeMs(long lastInviteBffPopupSaveJournalFromGemTimeMs) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putLong("lastInviteBffPopupSaveJournalFromGemTimeMs", lastInviteBffPopupSaveJournalFromGemTimeMs);
    editor.apply();
  }

  public void setLastInviteBffPopupSaveJournalTimeMs(long lastInviteBffPopupSaveJournalTimeMs) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putLong("lastInviteBffPopupSaveJournalTimeMs", lastInviteBffPopupSaveJournalTimeMs);
    editor.apply();
  }

  public void setRatingDialogShowed(boolean ratingDialogShowed) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("ratingDialogShowed", ratingDialogShowed);
    editor.apply();
  }

  public void setShowWhatIsNew(boolean showWhatIsNew) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("showWhatIsNew", showWhatIsNew);
    editor.apply();
  }

  public void setVersionCode(long versionCode) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putLong("versionCode", versionCode);
    editor.apply();
  }

  /**
   * Reads false when unset, so an interrupted onboarding shows only if a caller stored true before
   * the interruption.
   */
  public boolean isOnboardingInProgress() {
    return prefsSupplier.get().getBoolean("onboardingInProgress", false);
  }

  public void setOnboardingInProgress(boolean onboardingInProgress) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("onboardingInProgress", onboardingInProgress);
    editor.apply();
  }

  public void setLegacyUser(boolean legacyUser) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("legacyUser", legacyUser);
    editor.apply();
  }
}
