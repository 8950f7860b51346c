/*
 * Stores one read flag per tag in the "Journal" file. A tag that was never set reads as false.
 */
package com.weldetra.android.eve.pref;

import android.content.Context;

import com.weldetra.android.auto.pref.BasePrefs;

public class JournalPrefs extends BasePrefs {

  public JournalPrefs(Context context) {
    super(context, "Journal");
  }

  public void setRead(String tag, boolean read) {
    // For example, the tag "a" is stored under the key "a_read".
    putBoolean(tag + "_read", read);
  }

  // has been read
  public boolean isRead(String tag) {
    return getBoolean(tag + "_read", false);
  }

}
