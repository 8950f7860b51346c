/*
 * Static-only helpers that send two analytics events through Blaster, each tagging the row with
 * its setting key. The private constructor stops instances.
 */
package com.weldetra.android.eve.ui.logging;

import com.weldetra.log.Blaster;

/**
 * Analytics events of the settings rows: a row opened for editing, and a value changed.
 */
public final class SettingsLogging {
  private SettingsLogging() {
  }

  public static void logSettingsButtonClick(String key) {
    Blaster.logEvent("button_click_settings_item", "setting_key", key);
  }

  public static void logSettingUpdate(String key, Object newValue) {
    // String.valueOf turns a null newValue into the text "null" instead of failing.
    Blaster.logEvent("settings_item_update", "setting_key", key, "setting_value",
        String.valueOf(newValue));
  }
}
