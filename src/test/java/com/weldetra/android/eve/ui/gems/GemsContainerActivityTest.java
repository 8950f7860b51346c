package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.gem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.pref.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * G1: a tap on a home gem opens the pager on that gem among today's gems from the server; a swipe
 * to another gem counts it as viewed; back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class GemsContainerActivityTest {
  static final String FOF = "{\"gem_id\":16,\"type\":6,\"gem_name\":\"Fact or fiction\","
      + "\"fact_or_fiction\":{\"id\":5,\"content\":\"Cramps are in your head\",\"is_fact\":false}}";
  static final String MORE = "{\"gem_id\":40,\"type\":99,\"gem_name\":\"More\"}";

  @Test public void homeGemOpensThePagerOnThatGem() {
    AppStart.server();
    AppStart.getStarted(MORE, FOF);
    GemsContainerActivity activity = Robolectric.buildActivity(GemsContainerActivity.class,
        GemsContainerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), gem(FOF),
            new int[] {10, 10}, true)).setup().get();
    ViewPager pager = activity.findViewById(R.id.gems_pager);
    AppStart.await(() -> pager.getAdapter().getCount() == 2);
    assertEquals(1, pager.getCurrentItem());
    assertTrue(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1) instanceof FOFFragment);

    // a swipe to the other gem counts it as viewed
    AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
    int viewed = prefs.getGemViewCount();
    pager.setCurrentItem(0);
    assertEquals(viewed + 1, prefs.getGemViewCount());

    activity.onBackPressed();
    AppStart.await(activity::isFinishing);
  }
}
