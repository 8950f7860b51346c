package com.weldetra.android.eve.ui.insight;

import static org.junit.Assert.assertNotNull;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J21: home's insight icon pops the insights up. */
@RunWith(RobolectricTestRunner.class)
public class InsightPopupFragmentTest {
  @Test public void insightIconPopsUp() throws Exception {
    HomeStart.server();
    HomeActivity home = HomeStart.open();
    home.findViewById(R.id.actionBarInsight).performClick();
    HomeStart.until(() -> home.getSupportFragmentManager().findFragmentByTag("insight pop up") != null);
    assertNotNull(home.getSupportFragmentManager().findFragmentByTag("insight pop up"));
  }
}
