/*
 * Preference subclass whose only constructor passes a null context and null name to BasePrefs.
 */
package com.weldetra.android.eve.pref;

import com.weldetra.android.auto.pref.BasePrefs;

public class QuizPrefs extends BasePrefs {

  protected QuizPrefs() {
    super(null, null);
  }
}
