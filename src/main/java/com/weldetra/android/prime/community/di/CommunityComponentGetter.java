/*
 * Fetches the community component from the application context, which must implement
 * CommunityComponentProvider. The Fragment overload goes through its activity, so a fragment with
 * no activity fails the not-null check.
 */
package com.weldetra.android.prime.community.di;

import android.content.Context;
import androidx.fragment.app.Fragment;

import com.google.common.base.Preconditions;

public class CommunityComponentGetter {

  public static CommunityComponent2 getComponent(Fragment fragment) {
    return getComponent(fragment.getActivity());
  }

  public static CommunityComponent2 getComponent(Context context) {
    Preconditions.checkNotNull(context);
    Context applicationContext = context.getApplicationContext();
    Preconditions.checkArgument(applicationContext instanceof CommunityComponentProvider);
    return CommunityComponentProvider.class.cast(applicationContext).getCommunityComponent();
  }
}
