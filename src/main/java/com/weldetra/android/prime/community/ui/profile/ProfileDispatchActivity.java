/*
 * Static helpers for author profiles, both routed through NativeNavigatorUtil by the author's id.
 * openProfile navigates at once, while createIntentForAuthor returns an intent for the caller to
 * start.
 */
package com.weldetra.android.prime.community.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.community.utils.GuestChecker;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;

/**
 * Opens an author's community profile; a guest is asked to sign in first.
 */
public class ProfileDispatchActivity {

  public static void openProfile(UserInfo userInfo, AccountMissingHandler handler,
      Activity activity, Author author, View transitionView, String source) {
    // Navigation happens only when GuestChecker.check returns true; otherwise nothing opens here.
    if (GuestChecker.check(userInfo, handler, activity)) {
      NativeNavigatorUtil.openUser(activity, author.getId());
    }
  }

  /** The author's community profile (the RN user page). */
  public static Intent createIntentForAuthor(Context context, Author author, String source) {
    return NativeNavigatorUtil.createRouteIntent(context,
        NativeNavigatorUtil.getUserPath(author.getId()));
  }
}
