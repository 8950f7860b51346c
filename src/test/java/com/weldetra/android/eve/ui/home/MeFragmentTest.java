package com.weldetra.android.eve.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.FragmentMeBinding;
import com.weldetra.android.eve.ui.me.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J10: home's Me tab shows a free user's page with the premium offer over the profile, and its
 * settings row opens the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
  @Test public void meTabOpensSettings() throws Exception {
    AppStart.server();
    HomeActivity home = HomeStart.open();
    home.binding.bottomNav.setSelectedItemId(R.id.nav_me);
    AppStart.await(() -> home.findViewById(R.id.setting) != null);
    FragmentMeBinding me = DataBindingUtil.getBinding(home.getSupportFragmentManager()
        .findFragmentByTag("home_tab_" + R.id.nav_me).requireView());
    AppStart.await(() -> me.overlayLayout.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, me.overlayLayout.getVisibility());
    assertEquals(View.GONE, me.contentLayout.getVisibility());
    home.findViewById(R.id.setting).performClick();
    assertEquals(SettingsActivity.class.getName(),
        AppStart.next().getComponent().getClassName());
  }
}
