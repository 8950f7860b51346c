/*
 * Activity that hosts a recommended user list under its own title, with the up button going back.
 * The list fragment gets its arguments from createArguments, pairing a RecommendedPeopleLoader
 * with a PageInfo.
 */
package com.weldetra.android.prime.community.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.base.PrimeBaseActivity;
import com.weldetra.android.prime.community.loader.RecommendedPeopleLoader;
import com.weldetra.android.prime.community.ui.utils.PageInfo;

public class RecommendedPeopleActivity extends PrimeBaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recommended_people);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(R.string.title_recommended_people);
    }

    setHomeAsUpEnabled(true);

    // On recreation the fragment manager restores the fragment together with its arguments, so
    // adding it again would stack a second copy.
    if (savedInstanceState == null) {
      Fragment fragment =  new RecommendedUserListFragment();
      fragment.setArguments(ListItemLoaderFragment
          .createArguments(new RecommendedPeopleLoader(),
              new PageInfo(18, "")));
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.root, fragment)
          .commit();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    // False is returned for every item, home included.
    return false;
  }
}
