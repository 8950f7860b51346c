/*
 * Tracks purchase tokens in two string sets of the Purchase preference group: addNewToken records
 * a token as new, and verifyToken moves it into the verified set that isTokenVerified checks.
 */
package com.weldetra.android.swerve.prefs;

import android.content.Context;

import com.weldetra.android.auto.pref.BasePrefs;

import java.util.Set;

public class PurchasePrefs extends BasePrefs {
  public PurchasePrefs(Context context) {
    super(context, "Purchase");
  }

  public boolean isTokenVerified(String token) {
    return stringSetContains("verified_token_set", token);
  }

  public void verifyToken(String token) {
    Set<String> newTokens = getStringSet("new_token_set", (Set<String>) null);
    // The new set is rewritten only when the token was in it; the token is added to the verified
    // set either way.
    if (newTokens != null && newTokens.remove(token)) {
      putStringSet("new_token_set", newTokens);
    }
    addToStringSet("verified_token_set", token);
  }

  public void addNewToken(String token) {
    addToStringSet("new_token_set", token);
  }
}
