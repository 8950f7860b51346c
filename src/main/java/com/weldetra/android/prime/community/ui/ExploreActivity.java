/*
 * Lists groups to explore in a GroupListFragment. onCreate takes the title from a resource and
 * builds an ExploredGroupsLoader with both arguments 0. It tags the list with page type 6 and the
 * title, then injects the fragment and adds it as the whole content.
 */
package com.weldetra.android.prime.community.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weldetra.android.prime.base.PrimeBaseActivity;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.loader.ExploredGroupsLoader;
import com.weldetra.android.prime.community.ui.utils.PageInfo;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.rest.CommunityService;

/**
 * Lets the user explore the forum's groups.
 */
public class ExploreActivity extends PrimeBaseActivity {

  CommunityService communityService;

  public static Intent createIntent(Context context) {
    return new Intent(context, ExploreActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHomeAsUpEnabled(true);
    setTitle(R.string.community_explore_title);
    // This is skipped on recreation, when the fragment manager restores the fragment already
    // added; adding it again would show two lists.
    if (savedInstanceState == null) {
      GroupListFragment fragment = new GroupListFragment();
      fragment.setArguments(ListItemLoaderFragment.createArguments(
          new ExploredGroupsLoader(0, 0), new PageInfo(6, String.valueOf(getTitle()))));
      CommunityComponentGetter.getComponent(this).inject(fragment);
      getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, fragment)
          .commit();
    }
  }
}
