package com.weldetra.android.eve.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.trion.data.SimpleDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J8 and J17: home asks the server for the day's gems with the day's predictions and shows those
 * this app knows; a gem switched off in "my gems" and saved is stored off on the server and leaves
 * home.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGemSettingActivityTest {
  @Test public void savesAGemSwitchedOff() throws Exception {
    AppStart.server(); // the example journal is the bundled one
    HomeActivity home = HomeStart.open("{gem_id: 31, type: 3, title: Quiz, quiz: {id: 7}}",
        "{gem_id: 32, type: 6, title: Fact, fact_or_fiction: {id: 8}}", "{gem_id: 33, type: 999}");
    RecyclerView list = HomeStart.gemList(home);
    AppStart.await(() -> list.getAdapter().getItemCount() == 3);
    assertEquals(3, list.getAdapter().getItemCount()); // the date row and two gems: not the type this app lacks

    AppStart.tap(home.findViewById(R.id.actionBarMyGems));
    HomeGemSettingActivity settings =
        Robolectric.buildActivity(HomeGemSettingActivity.class, AppStart.next()).setup().get();
    AppStart.await(() -> settings.adapter.getCount() == 2);
    // home's own gem load has come back (a save while it is out is followed by no reload of its date)
    AppStart.await(() -> !settings.gemManager.getLoadingByDate().containsValue(true));
    // the day's request named the period that the onboarding logged, three days ago
    JsonObject asked = settings.gemManager.getRequestJsonByDate().get(SimpleDate.now());
    assertEquals(SimpleDate.now().minusDays(3).toString(), asked.get("pb").getAsString());
    assertEquals(SimpleDate.now().minusDays(3).toString(), asked.get("last_confirmed_pb").getAsString());
    assertEquals(2, settings.adapter.getCount());
    AppStart.await(() -> settings.binding.listView.getChildCount() == 2);
    AppStart.tap(settings.binding.listView.getChildAt(0).findViewById(R.id.toggle_switch));
    AppStart.tapMenuItem(settings, R.id.gem_setting_save);
    AppStart.await(settings::isFinishing);
    assertTrue(settings.isFinishing());
    assertEquals("Successfully saved", ShadowToast.getTextOfLatestToast());
    AppStart.await(() -> list.getAdapter().getItemCount() == 2);
    assertEquals(2, list.getAdapter().getItemCount());
  }
}
