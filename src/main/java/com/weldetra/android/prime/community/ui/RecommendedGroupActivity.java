/*
 * Lists recommended groups of one kind in a GroupListFragment. createIntent stores the kind as an
 * int, together with a title. onCreate shows the title and builds a RecommendedGroupLoader from
 * the kind, using 0 if it is missing. It tags the list with page type 6 and the title, injects the
 * fragment and adds it as the content.
 */
package com.weldetra.android.prime.community.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weldetra.android.prime.base.PrimeBaseActivity;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.loader.RecommendedGroupLoader;
import com.weldetra.android.prime.community.ui.utils.PageInfo;

/**
 * Lists the recommended groups of one kind (featured, popular, hot...).
 */
public class RecommendedGroupActivity extends PrimeBaseActivity {

  public static Intent createIntent(Context context, int categoryType, String title) {
    Intent intent = new Intent(context, RecommendedGroupActivity.class);
    intent.putExtra("keyCategoryType", categoryType);
    intent.putExtra("keyTitle", title);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHomeAsUpEnabled(true);
    setTitle(getIntent().getStringExtra("keyTitle"));
    // This runs only on first creation; on a recreate the fragment manager brings back the
    // fragment already added.
    if (savedInstanceState == null) {
      GroupListFragment fragment = new GroupListFragment();
      fragment.setArguments(ListItemLoaderFragment.createArguments(
          new RecommendedGroupLoader(getIntent().getIntExtra("keyCategoryType", 0)), new PageInfo(6, String.valueOf(getTitle()))));
      CommunityComponentGetter.getComponent(this).inject(fragment);
      getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, fragment)
          .commit();
    }
  }
}
