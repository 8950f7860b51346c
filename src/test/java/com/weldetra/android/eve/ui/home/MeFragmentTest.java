package com.weldetra.android.eve.ui.home;

import static org.junit.Assert.assertEquals;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.me.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J10: home's Me tab shows the user's page, whose settings row opens the settings. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
  @Test public void meTabOpensSettings() throws Exception {
    HomeStart.server();
    HomeActivity home = HomeStart.open();
    home.binding.bottomNav.setSelectedItemId(R.id.nav_me);
    HomeStart.until(() -> home.findViewById(R.id.setting) != null);
    home.findViewById(R.id.setting).performClick();
    assertEquals(SettingsActivity.class.getName(),
        HomeStart.next(home).getComponent().getClassName());
  }
}
