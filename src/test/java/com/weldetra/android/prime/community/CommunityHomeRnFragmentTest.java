package com.weldetra.android.prime.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.LexieRnHomeFragment;
import com.weldetra.android.prime.PrimeTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the home screen's community tab mounts the forum home page. */
@RunWith(RobolectricTestRunner.class)
public class CommunityHomeRnFragmentTest {

  @Test public void theCommunityTabMountsTheForumHome() {
    PrimeTests.signUp();
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    home.showTab(R.id.nav_community);
    LexieRnHomeFragment forum = (LexieRnHomeFragment) home.getSupportFragmentManager()
        .findFragmentByTag("home_tab_" + R.id.nav_community);
    assertEquals("main", forum.reactRootView.getJSModuleName());
    assertNull(forum.reactRootView.getAppProperties());
  }
}
