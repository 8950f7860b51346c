/*
 * Preferences holder whose constructor passes null for both base-class arguments.
 */
package com.weldetra.android.trion.prefs;

import com.weldetra.android.auto.pref.BasePrefs;

public class WhatIsNewPrefs extends BasePrefs {

  protected WhatIsNewPrefs() {
    super(null, null);
  }

}
