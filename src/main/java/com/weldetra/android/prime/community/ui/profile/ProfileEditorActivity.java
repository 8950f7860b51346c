/*
 * Static factory for the edit-profile intent. The intent comes from NativeNavigatorUtil given only
 * the context, so it is the same for any user id or source.
 */
package com.weldetra.android.prime.community.ui.profile;

import android.content.Context;
import android.content.Intent;

import com.weldetra.android.freeway.util.NativeNavigatorUtil;

/**
 * The user's own profile editor, which is the React Native edit-profile page.
 */
public class ProfileEditorActivity {

  public static Intent createIntent(Context context, long userId, String source) {
    return NativeNavigatorUtil.createEditProfileIntent(context);
  }
}
