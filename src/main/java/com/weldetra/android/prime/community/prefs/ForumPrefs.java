/*
 * Stores the recently used sticker names as one string preference, joined with a three-pipe
 * separator.
 */
package com.weldetra.android.prime.community.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.weldetra.android.auto.pref.BasePrefs;

public class ForumPrefs extends BasePrefs{

  public static final String PREFS_NAME = "ForumPrefs";

  public ForumPrefs(Context context) {
    super(context, PREFS_NAME);
  }

  /**
   * get recent used stickers
   */
  public String[] getRecentStickers() {
    String recentStickers = getString("prime.recent_used_sticker", "");
    // TextUtils.split takes a regex, so the pipes are escaped to match the literal separator
    // written by saveRecentStickers; the default empty string yields an empty array.
    return TextUtils.split(recentStickers, "\\|\\|\\|");
  }


  /**
   * save recent used stickers
   */
  public void saveRecentStickers(String[] recentStickers) {
    putString("prime.recent_used_sticker",
        TextUtils.join("|||", recentStickers));
  }
}
