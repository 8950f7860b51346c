/*
 * List fragment for Author items whose adapter needs the page info and the injected user info and
 * account handler.
 */
package com.weldetra.android.prime.community.ui;

import android.app.Activity;

import com.weldetra.android.prime.community.adapter.IdentifiableListAdapter;
import com.weldetra.android.prime.community.adapter.UserListAdapter;
import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;

import dagger.android.support.AndroidSupportInjection;

public class UserListFragment extends ListItemLoaderFragment<Author> {

  public UserInfo userInfo;

  public AccountMissingHandler accountMissingHandler;

  @Override
  public IdentifiableListAdapter<Author> createAdapter() {
    // Runs from onViewCreated, so injection in onAttach and the arguments must already be in
    // place; getPageInfo throws if the page info is missing.
    return new UserListAdapter(getActivity(), this, getPageInfo(), userInfo, accountMissingHandler);
  }

  @Override
  public void onAttach(Activity activity) {
    // Injection comes before super.onAttach so that groupService, userInfo and
    // accountMissingHandler are set before any later lifecycle step uses them.
    AndroidSupportInjection.inject(this);
    super.onAttach(activity);
  }
}
