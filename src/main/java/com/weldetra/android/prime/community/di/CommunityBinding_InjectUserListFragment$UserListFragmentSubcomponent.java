/*
 * Dagger Android subcomponent that injects a UserListFragment's members; its nested Factory
 * creates the injector for the given fragment.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.community.ui.UserListFragment;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectUserListFragment$UserListFragmentSubcomponent extends AndroidInjector<UserListFragment> {
  interface Factory extends AndroidInjector.Factory<UserListFragment> {
  }
}
