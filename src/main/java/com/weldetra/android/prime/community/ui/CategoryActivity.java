/*
 * Shows the groups of one category in a GroupListFragment. createIntent packs the category id and
 * name into extras. onCreate uses the name as the title and builds a CategoryGroupLoader from the
 * id. It tags the list with page type 6 and that title, injects the fragment and adds it as the
 * whole content.
 */
package com.weldetra.android.prime.community.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weldetra.android.prime.base.PrimeBaseActivity;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.loader.CategoryGroupLoader;
import com.weldetra.android.prime.community.ui.utils.PageInfo;

/**
 * Lists the groups of one category.
 */
public class CategoryActivity extends PrimeBaseActivity {

  public static Intent createIntent(Context context, long categoryId, String name) {
    Intent intent = new Intent(context, CategoryActivity.class);
    intent.putExtra("keyCategoryId", categoryId);
    intent.putExtra("keyName", name);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHomeAsUpEnabled(true);
    setTitle(getIntent().getStringExtra("keyName"));
    // This runs only on first creation; after a recreate the fragment manager restores the
    // fragment already added, and adding another would stack a second list.
    if (savedInstanceState == null) {
      GroupListFragment fragment = new GroupListFragment();
      // A missing category id falls back to 0, and the tab name is the title just set from the
      // name extra.
      fragment.setArguments(ListItemLoaderFragment.createArguments(
          new CategoryGroupLoader(getIntent().getLongExtra("keyCategoryId", 0)), new PageInfo(6, String.valueOf(getTitle()))));
      CommunityComponentGetter.getComponent(this).inject(fragment);
      getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, fragment)
          .commit();
    }
  }
}
