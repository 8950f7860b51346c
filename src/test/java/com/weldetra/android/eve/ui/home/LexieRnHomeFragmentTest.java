/*
 * Opens home through RootActivity with the community action, as the app's shortcut does, and
 * checks which React Native module each tab mounts. The community tab mounts "main" with no app
 * properties. After the offers item is tapped, the offers tab carries "/offers" as the `url` of
 * its `initialProps` bundle.
 */
package com.weldetra.android.eve.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.RootActivity;
import com.weldetra.android.eve.ui.recommend.RnRecommendFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The community shortcut opens home on the community tab, whose React Native view mounts
 * "main"; the offers tab mounts it at "/offers".
 */
@RunWith(RobolectricTestRunner.class)
public class LexieRnHomeFragmentTest {

  @Test
  public void communityAndOffersTabsMountTheirRNPages() {
    // Needs a running test server and a signed-in user, so RootActivity forwards to home.
    AppStart.server();
    AppStart.logInAnn();
    Robolectric.buildActivity(RootActivity.class, new Intent(HomeActivity.ACTION_COMMUNITY)
        .setClass(RuntimeEnvironment.getApplication(), RootActivity.class)).setup(); // the app's shortcut
    // `AppStart.next` returns the intent RootActivity started, so home gets the action the
    // shortcut carried.
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, AppStart.next()).setup().get();
    LexieRnHomeFragment community = (LexieRnHomeFragment) home.getSupportFragmentManager()
        .findFragmentByTag("home_tab_" + R.id.nav_community);
    assertEquals("main", community.reactRootView.getJSModuleName());
    // Null properties: "main" is mounted with no initial props.
    assertNull(community.reactRootView.getAppProperties());

    // Tapping the item attaches the offers fragment under the same "home_tab_" plus menu-id tag
    // scheme.
    AppStart.tapMenuItem(home, R.id.nav_offers);
    RnRecommendFragment offers = (RnRecommendFragment) home.getSupportFragmentManager()
        .findFragmentByTag("home_tab_" + R.id.nav_offers);
    // The page path travels inside `initialProps` and not as the module name.
    assertEquals("/offers",
        offers.reactRootView.getAppProperties().getBundle("initialProps").getString("url"));
  }
}
