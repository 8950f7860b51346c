/*
 * Holds three reminder settings under the JSON keys named by the ATTR constants.
 * setupDefaultSetting fills in each null reminder with a default built from string resources and
 * emoji code points and leaves reminders already set as they are. The object passed in is changed
 * and returned; a null argument yields a new object.
 */
package com.weldetra.android.eve.model;

import android.content.Context;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.utils.EmojiUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationSetting implements Serializable {
  /**
   * Also used as the SerializedName keys, so changing a value changes the JSON format.
   */
  public final static String ATTR_GEM_REFRESH_REMINDER = "gem_refresh_reminder";
  public final static String ATTR_LOG_REMINDER = "log_reminder";
  public final static String ATTR_PILL_REMINDER = "pill_reminder";

  @SerializedName(ATTR_GEM_REFRESH_REMINDER)
  private ReminderSetting gemRefreshReminder;
  @SerializedName(ATTR_LOG_REMINDER)
  private ReminderSetting logReminder;
  @SerializedName(ATTR_PILL_REMINDER)
  private ReminderSetting pillReminder;

  /**
   * Each default is disabled (enabled 0, so isEnabled is false) with localTimeMins 10 * 60 = 600.
   * All three defaults are built even when unused, so context must be non-null because getString
   * runs every time.
   */
  public static NotificationSetting setupDefaultSetting(NotificationSetting existing, Context
      context) {
    if (existing == null) {
      existing = new NotificationSetting();
    }

    int gem = 0x1F48E;
    ReminderSetting gemReminder = new ReminderSetting(
        0,
        10 * 60,
        context.getString(R.string.gem_reminder_text, EmojiUtil.codePointToString(gem)));

    // Only a null reminder is replaced; an existing one is kept whether enabled or not.
    if (existing.getGemRefreshReminder() == null) {
      existing.gemRefreshReminder = gemReminder;
    }

    int log = 0x1F60D;
    ReminderSetting logReminder = new ReminderSetting(
        0,
        10 * 60,
        context.getString(R.string.log_reminder_text, EmojiUtil.codePointToString(log)));

    if (existing.getLogReminder() == null) {
      existing.logReminder = logReminder;
    }

    int pill = 0x1F48A;
    int clock = 0x23F0;
    // The pill text takes two formatted arguments, while the gem and log texts take one each.
    ReminderSetting pillReminder = new ReminderSetting(
        0,
        10 * 60,
        context.getString(R.string.pill_reminder_text, EmojiUtil.codePointToString(pill),
            EmojiUtil.codePointToString(clock)));

    if (existing.getPillReminder() == null) {
      existing.pillReminder = pillReminder;
    }

    return existing;
  }

  public ReminderSetting getGemRefreshReminder() {
    return gemRefreshReminder;
  }

  public ReminderSetting getLogReminder() {
    return logReminder;
  }

  public ReminderSetting getPillReminder() {
    return pillReminder;
  }
}
