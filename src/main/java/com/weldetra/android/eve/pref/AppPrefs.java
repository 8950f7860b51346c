/*
 * Reads and writes app-wide values in the SharedPreferences file named "lexie". These include
 * timestamps, counters, popup and tutorial flags, dates held as strings, a guest token and two
 * string sets. Each getter reads one key and falls back to a fixed default when the key is absent.
 * Each setter writes one key through an editor and apply(), which updates memory immediately and
 * disk in the background. Every accessor goes through the static memoized supplier, so an AppPrefs
 * must be constructed before any call, and clear() resets every key to its default at once.
 */
package com.weldetra.android.eve.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.util.Set;

public class AppPrefs {


  /**
   * This field is static and shared, so the most recently constructed AppPrefs decides which
   * Context loads the file for all instances. It is null before the first construction, so an
   * earlier accessor call throws NullPointerException.
   */
  public static Supplier<SharedPreferences> prefsSupplier;

  public AppPrefs(final Context context) {
    // Memoizing defers getSharedPreferences until the first accessor call. After that, the same
    // SharedPreferences object is reused, so the file is looked up only once for each supplier.
    prefsSupplier = Suppliers.memoize(new Supplier<SharedPreferences>() {
      @Override public SharedPreferences get() {
        return context.getSharedPreferences("lexie", Context.MODE_PRIVATE);
      }
    });
  }

  /**
   * Returns 0 when never written. setLastOpenTrendMs writes the same key.
   */
  public long getLastOpenTrendMs() {
    return prefsSupplier.get().getLong("lastOpenTrendMs", 0L);
  }

  /**
   * The map is stored as an opaque string under the snake_case key "premium_discount_popup_map",
   * which is not camelCase like most keys here. getPremiumDiscountPopupMap reads that same key, so
   * renaming it on only one side would lose the stored map.
   */
  public void setPremiumDiscountPopupMap(String premiumDiscountPopupMap) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("premium_discount_popup_map", premiumDiscountPopupMap);
    editor.apply();
  }

  public long getLuckySpinButtonShowTime() {
    return prefsSupplier.get().getLong("luckySpinButtonShowTime", 0L);
  }

  /**
   * Although the name says time, the value is stored as a string, so its format is whatever the
   * caller writes.
   */
  public void setPremiumLastPopupTime(String premiumLastPopupTime) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("premiumLastPopupTime", premiumLastPopupTime);
    editor.apply();
  }

  /**
   * Defaults to the text "{}" rather than an empty value, so a caller that parses the result as
   * JSON gets an empty object on first use.
   */
  public String getMeditationInfo() {
    return prefsSupplier.get().getString("meditationInfo", "{}");
  }

  public void setSexQuizShared(boolean sexQuizShared) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("sexQuizShared", sexQuizShared);
    editor.apply();
  }

  /**
   * Several dates in this class, including this one, announcementDismissDate, appInstallDate and
   * lastOpenDate, are stored as plain strings. No format is checked when they are read or written.
   */
  public String getNewForecastShowDate() {
    return prefsSupplier.get().getString("newForecastShowDate", "");
  }

  public void setShouldShowChartTutorial(boolean shouldShowChartTutorial) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("shouldShowChartTutorial", shouldShowChartTutorial);
    editor.apply();
  }

  /**
   * Unlike the string-valued dates, this date is stored as a long and reads 0 when unset.
   */
  public long getNextNewPeriodAlertDate() {
    return prefsSupplier.get().getLong("nextNewPeriodAlertDate", 0L);
  }

  public void setShowBadgeIcon(boolean showBadgeIcon) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("showBadgeIcon", showBadgeIcon);
    editor.apply();
  }

  public long getNotificationLastReadTime() {
    return prefsSupplier.get().getLong("notificationLastReadTime", 0L);
  }

  public void setGuestGdpr(boolean guestGdpr) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("guestGdpr", guestGdpr);
    editor.apply();
  }

  public boolean getNtfSnackBarShowed() {
    return prefsSupplier.get().getBoolean("ntfSnackBarShowed", false);
  }

  public void setShowHomeGemTutorial(boolean showHomeGemTutorial) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("showHomeGemTutorial", showHomeGemTutorial);
    editor.apply();
  }

  /**
   * Defaults to "HoldUntilNextLaunch". setOffersPopupState accepts any string, so the stored state
   * is only as valid as what callers write.
   */
  public String getOffersPopupState() {
    return prefsSupplier.get().getString("offersPopupState", "HoldUntilNextLaunch");
  }

  public void setShowHomeTutorialV300(boolean showHomeTutorialV300) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("showHomeTutorialV300", showHomeTutorialV300);
    editor.apply();
  }

  /**
   * Reads the key written by setPremiumDiscountPopupMap and, like getMeditationInfo, falls back to
   * "{}".
   */
  public String getPremiumDiscountPopupMap() {
    return prefsSupplier.get().getString("premium_discount_popup_map", "{}");
  }

  /**
   * Stored as a long. It reads 0 until written and after clear().
   */
  public void setSyncableAttributesUpdateTime(long syncableAttributesUpdateTime) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putLong("syncableAttributesUpdateTime", syncableAttributesUpdateTime);
    editor.apply();
  }

  public String getPremiumLastPopupTime() {
    return prefsSupplier.get().getString("premiumLastPopupTime", "");
  }

  public boolean getSexQuizShared() {
    return prefsSupplier.get().getBoolean("sexQuizShared", false);
  }

  /**
   * Several tutorial and badge flags default to true. On a fresh install, or after clear(), they
   * report true until a setter stores false. Most popup and "showed" flags in this class default
   * to false instead.
   */
  public boolean getShouldShowChartTutorial() {
    return prefsSupplier.get().getBoolean("shouldShowChartTutorial", true);
  }

  public boolean getShowBadgeIcon() {
    return prefsSupplier.get().getBoolean("showBadgeIcon", true);
  }

  public boolean getShowCycleViewActivityTutorial() {
    return prefsSupplier.get().getBoolean("showCycleViewActivityTutorial", true);
  }

  /**
   * Also defaults to true when unset, and clear() brings it back to true.
   */
  public boolean getGuestGdpr() {
    return prefsSupplier.get().getBoolean("guestGdpr", true);
  }

  public boolean getShowHomeGemTutorial() {
    return prefsSupplier.get().getBoolean("showHomeGemTutorial", true);
  }

  public boolean getShowHomeTutorialV300() {
    return prefsSupplier.get().getBoolean("showHomeTutorialV300", true);
  }

  public long getSyncableAttributesUpdateTime() {
    return prefsSupplier.get().getLong("syncableAttributesUpdateTime", 0L);
  }

  /**
   * The dismiss date and dismiss id are separate keys written by separate calls, so a caller that
   * updates only one leaves the other from an earlier announcement.
   */
  public void setAnnouncementDismissDate(String announcementDismissDate) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("announcementDismissDate", announcementDismissDate);
    editor.apply();
  }

  public void setAnnouncementDismissId(String announcementDismissId) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("announcementDismissId", announcementDismissId);
    editor.apply();
  }

  public void setAppInstallDate(String appInstallDate) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("appInstallDate", appInstallDate);
    editor.apply();
  }

  /**
   * Stores the count exactly as given; nothing in this class increments it. For example, after
   * setAppOpenTimes(3), the count stays 3 until a caller reads it, adds to it and writes the
   * result back.
   */
  public void setAppOpenTimes(int appOpenTimes) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putInt("appOpenTimes", appOpenTimes);
    editor.apply();
  }

  public void setAppOpenTimesByDay(int appOpenTimesByDay) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putInt("appOpenTimesByDay", appOpenTimesByDay);
    editor.apply();
  }

  public void setCycleScopeShared(boolean cycleScopeShared) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("cycleScopeShared", cycleScopeShared);
    editor.apply();
  }

  public void setCycleViewTutorial(String cycleViewTutorial) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("cycleViewTutorial", cycleViewTutorial);
    editor.apply();
  }

  public void setEightDaysPremiumPopupShowed(boolean eightDaysPremiumPopupShowed) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("eightDaysPremiumPopupShowed", eightDaysPremiumPopupShowed);
    editor.apply();
  }

  /**
   * Removes every key in the "lexie" file, including the guest token and both string sets.
   * Afterwards each getter returns its default again, so the flags that default to true read true,
   * getInsightUnreadCount reads 1, and getOffersPopupState reads "HoldUntilNextLaunch".
   */
  public void clear() {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.clear();
    editor.apply();
  }

  public void setForecastPopupShowed(boolean forecastPopupShowed) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("forecastPopupShowed", forecastPopupShowed);
    editor.apply();
  }

  public String getAnnouncementDismissDate() {
    return prefsSupplier.get().getString("announcementDismissDate", "");
  }

  public void setForecastPopupState(String forecastPopupState) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("forecastPopupState", forecastPopupState);
    editor.apply();
  }

  public String getAnnouncementDismissId() {
    return prefsSupplier.get().getString("announcementDismissId", "");
  }

  /**
   * Stores the set under "gemOpened". getGemOpened returns null, not an empty set, when nothing
   * has been stored, so readers must check for null.
   */
  public void setGemOpened(Set<String> gemOpened) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putStringSet("gemOpened", gemOpened);
    editor.apply();
  }

  public String getAppInstallDate() {
    return prefsSupplier.get().getString("appInstallDate", "");
  }

  public void setGemPremiumPopupShowed(boolean gemPremiumPopupShowed) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("gemPremiumPopupShowed", gemPremiumPopupShowed);
    editor.apply();
  }

  public int getAppOpenTimes() {
    return prefsSupplier.get().getInt("appOpenTimes", 0);
  }

  public void setGemViewCount(int gemViewCount) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putInt("gemViewCount", gemViewCount);
    editor.apply();
  }

  public int getAppOpenTimesByDay() {
    return prefsSupplier.get().getInt("appOpenTimesByDay", 0);
  }

  public void setGemsRefreshReminderTipShowed(boolean gemsRefreshReminderTipShowed) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("gemsRefreshReminderTipShowed", gemsRefreshReminderTipShowed);
    editor.apply();
  }

  public boolean getCycleScopeShared() {
    return prefsSupplier.get().getBoolean("cycleScopeShared", false);
  }

  public void setGemsSwipeTutorialShowed(boolean gemsSwipeTutorialShowed) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("gemsSwipeTutorialShowed", gemsSwipeTutorialShowed);
    editor.apply();
  }

  /**
   * Defaults to the string "None", so an unset tutorial state compares equal to "None" rather than
   * to an empty value.
   */
  public String getCycleViewTutorial() {
    return prefsSupplier.get().getString("cycleViewTutorial", "None");
  }

  /**
   * clear() removes the guest token along with everything else. getGuestToken then falls back to
   * its default.
   */
  public void setGuestToken(String guestToken) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("guestToken", guestToken);
    editor.apply();
  }

  public boolean getEightDaysPremiumPopupShowed() {
    return prefsSupplier.get().getBoolean("eightDaysPremiumPopupShowed", false);
  }

  public void setInsightUnreadCount(int insightUnreadCount) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putInt("insightUnreadCount", insightUnreadCount);
    editor.apply();
  }

  public boolean getForecastPopupShowed() {
    return prefsSupplier.get().getBoolean("forecastPopupShowed", false);
  }

  public void setInsightUnreadDate(String insightUnreadDate) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("insightUnreadDate", insightUnreadDate);
    editor.apply();
  }

  /**
   * Defaults to "ToShow", so a popup state that was never written reads as "ToShow".
   */
  public String getForecastPopupState() {
    return prefsSupplier.get().getString("forecastPopupState", "ToShow");
  }

  public void setIsFcmRegistered(boolean isFcmRegistered) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("isFcmRegistered", isFcmRegistered);
    editor.apply();
  }

  /**
   * Returns null when "gemLogDay" was never stored, so callers must handle null before iterating.
   */
  public Set<String> getGemLogDay() {
    return prefsSupplier.get().getStringSet("gemLogDay", null);
  }

  public void setIsUnitMetric(boolean isUnitMetric) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("isUnitMetric", isUnitMetric);
    editor.apply();
  }

  public Set<String> getGemOpened() {
    return prefsSupplier.get().getStringSet("gemOpened", null);
  }

  public void setLastForecastReadMs(long lastForecastReadMs) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putLong("lastForecastReadMs", lastForecastReadMs);
    editor.apply();
  }

  public boolean getGemPremiumPopupShowed() {
    return prefsSupplier.get().getBoolean("gemPremiumPopupShowed", false);
  }

  public void setLastForecastUpdatedMs(long lastForecastUpdatedMs) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putLong("lastForecastUpdatedMs", lastForecastUpdatedMs);
    editor.apply();
  }

  public int getGemViewCount() {
    return prefsSupplier.get().getInt("gemViewCount", 0);
  }

  public void setLastOpenDate(String lastOpenDate) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("lastOpenDate", lastOpenDate);
    editor.apply();
  }

  public boolean getGemsRefreshReminderTipShowed() {
    return prefsSupplier.get().getBoolean("gemsRefreshReminderTipShowed", false);
  }

  public void setLastOpenEpochTimeMs(long lastOpenEpochTimeMs) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putLong("lastOpenEpochTimeMs", lastOpenEpochTimeMs);
    editor.apply();
  }

  public boolean getGemsSwipeTutorialShowed() {
    return prefsSupplier.get().getBoolean("gemsSwipeTutorialShowed", false);
  }

  public void setLastOpenInsightMs(long lastOpenInsightMs) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putLong("lastOpenInsightMs", lastOpenInsightMs);
    editor.apply();
  }

  public String getGuestToken() {
    return prefsSupplier.get().getString("guestToken", "");
  }

  public void setLastOpenRecommendDate(String lastOpenRecommendDate) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("lastOpenRecommendDate", lastOpenRecommendDate);
    editor.apply();
  }

  /**
   * Defaults to 1 rather than 0, so a fresh install, or the file after clear(), reports an unread
   * count of 1.
   */
  public int getInsightUnreadCount() {
    return prefsSupplier.get().getInt("insightUnreadCount", 1);
  }

  public void setLastOpenTrendMs(long lastOpenTrendMs) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putLong("lastOpenTrendMs", lastOpenTrendMs);
    editor.apply();
  }

  /**
   * Defaults to false, so after clear() the registration is reported as not done.
   */
  public boolean getIsFcmRegistered() {
    return prefsSupplier.get().getBoolean("isFcmRegistered", false);
  }

  public void setLuckySpinButtonShowTime(long luckySpinButtonShowTime) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putLong("luckySpinButtonShowTime", luckySpinButtonShowTime);
    editor.apply();
  }

  public boolean getIsUnitMetric() {
    return prefsSupplier.get().getBoolean("isUnitMetric", false);
  }

  public void setMeditationInfo(String meditationInfo) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("meditationInfo", meditationInfo);
    editor.apply();
  }

  /**
   * The forecast read time and the forecast update time are separate keys, and both are 0 until
   * written. On a fresh install, comparing them finds equal values.
   */
  public long getLastForecastReadMs() {
    return prefsSupplier.get().getLong("lastForecastReadMs", 0L);
  }

  public void setNewForecastShowDate(String newForecastShowDate) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("newForecastShowDate", newForecastShowDate);
    editor.apply();
  }

  public long getLastForecastUpdatedMs() {
    return prefsSupplier.get().getLong("lastForecastUpdatedMs", 0L);
  }

  public void setNextNewPeriodAlertDate(long nextNewPeriodAlertDate) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putLong("nextNewPeriodAlertDate", nextNewPeriodAlertDate);
    editor.apply();
  }

  /**
   * The last open moment is kept in two forms, this string and the long from
   * getLastOpenEpochTimeMs. They are written by separate setters, so they can disagree if only one
   * is updated.
   */
  public String getLastOpenDate() {
    return prefsSupplier.get().getString("lastOpenDate", "");
  }

  public void setNotificationLastReadTime(long notificationLastReadTime) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putLong("notificationLastReadTime", notificationLastReadTime);
    editor.apply();
  }

  public long getLastOpenEpochTimeMs() {
    return prefsSupplier.get().getLong("lastOpenEpochTimeMs", 0L);
  }

  public void setNtfSnackBarShowed(boolean ntfSnackBarShowed) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putBoolean("ntfSnackBarShowed", ntfSnackBarShowed);
    editor.apply();
  }

  public String getLastOpenRecommendDate() {
    return prefsSupplier.get().getString("lastOpenRecommendDate", "");
  }

  public void setOffersPopupState(String offersPopupState) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("offersPopupState", offersPopupState);
    editor.apply();
  }

  /**
   * The usage time and the use-day count are stored as raw values. No day counting or date
   * arithmetic happens in this class.
   */
  public long getLastUsageTime() {
    return prefsSupplier.get().getLong("lastUsageTime", 0L);
  }

  public void setLastUsageTime(long lastUsageTime) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putLong("lastUsageTime", lastUsageTime);
    editor.apply();
  }

  public int getUseDays() {
    return prefsSupplier.get().getInt("useDays", 0);
  }

  public void setUseDays(int useDays) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putInt("useDays", useDays);
    editor.apply();
  }

  /**
   * The date of birth is stored as a string under "userDob" and is not parsed here.
   */
  public String getUserDob() {
    return prefsSupplier.get().getString("userDob", "");
  }

  public void setUserDob(String userDob) {
    SharedPreferences.Editor editor = prefsSupplier.get().edit();
    editor.putString("userDob", userDob);
    editor.apply();
  }
}
