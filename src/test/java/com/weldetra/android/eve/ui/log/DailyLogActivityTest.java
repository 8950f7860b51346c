/*
 * Follows one log entry across several screens, building each activity from the intent the
 * previous screen started (AppStart.next()). The same DailyLogActivity's dataItemService counts
 * items on a day three days back, before the save, after it and after the delete, so the count
 * goes before, before+1, before. The ChartActivity controller stays open through the ad check, the
 * gem check and the trends tab, and is destroyed at the end. The ad_units row seeded first is what
 * the save's slot request returns.
 */
package com.weldetra.android.eve.ui.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.DailyLogItemBinding;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.ui.ads.State;
import com.weldetra.android.eve.ui.chart.ChartActivity;
import com.weldetra.android.eve.ui.cycleday.HealthLogAdapter;
import com.weldetra.android.eve.ui.cycleday.HealthLogFragment;
import com.weldetra.android.eve.ui.gems.GemsContainerActivity;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.ui.trend.TrendActivity;
import com.weldetra.android.eve.ui.utils.DatePickerFragment;
import com.weldetra.android.eve.ui.widget.DailyLogTimeFragment;
import com.weldetra.android.trion.data.SimpleDate;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Home's add button opens the log; an item tapped, Next, a day picked in the time
 * dialog and Save store it as that day's data item, and the chart opens (its trends' Edit time
 * opens that dialog again, whose Delete removes the item). The save fetches the log
 * interstitial's slot from the server, and the chart tries the interstitial with it when the slot
 * arrives (its ad observer); no ad network serves here, so the load is marked failed and no
 * interstitial shows. The health-log gem, opened on its own in the gems pager, lists the logged
 * day (nothing in the app opens it: home drops this type (7) from the server's gems, and the app's
 * own builders of it have no caller).
 */
@RunWith(RobolectricTestRunner.class)
public class DailyLogActivityTest {

  @Test
  public void savedItemIsStoredAndChartOpens() {
    AppStart.server().<Map<String, Map<String, Object>>>table("ad_units", ConcurrentHashMap::new)
        .put("/eve/log_interstitial", Map.of("ad_unit", "/eve/log_interstitial", "ad_unit_id", "/1/log"));
    HomeActivity home = HomeStart.open();
    AppStart.tap(home.findViewById(R.id.addLogFab));
    DailyLogActivity activity =
        Robolectric.buildActivity(DailyLogActivity.class, AppStart.next()).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // The returned view is not used here; the call checks that the list has rendered these words.
    AppStart.withWords(activity.binding.logList, "Did you get some?"); // the first row's title
    // the first row's items stand side by side: its second item shows beside the first
    DailyLogItemBinding second = null;
    for (ArrayList<DailyLogItemBinding> row : activity.rows) {
      // The second == null guard keeps the first row that matches, even though the loop runs over
      // all rows.
      if (second == null && row.size() > 1 && row.get(1).getRoot().isShown()) second = row.get(1);
    }
    SimpleDate day = SimpleDate.now().minusDays(3);
    // A baseline count, so the later checks do not depend on items already stored on that day.
    int before = activity.dataItemService.getDataItemsOnDate(day).size();
    AppStart.tap(second.getRoot());
    // titleText serves as Next here and brings up timeFragment, the "when?" dialog.
    AppStart.tap(activity.binding.titleText);
    // The "when?" dialog takes the day she picks
    DailyLogTimeFragment when = activity.timeFragment;
    AppStart.tap(when.binding.titleView);
    // The tag here is "date picker" with a space, unlike the sign-up screen's "datePicker".
    DatePickerDialog picker = (DatePickerDialog) ((DatePickerFragment) activity
        .getSupportFragmentManager().findFragmentByTag("date picker")).getDialog();
    // getZeroBasedMonth matches DatePickerDialog's zero-based month argument.
    picker.updateDate(day.getYear(), day.getZeroBasedMonth(), day.getDayOfMonth());
    AppStart.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    // The dialog title shows the picked day as its toString with slashes replaced by dashes.
    assertEquals(day.toString().replace("/", "-"), when.binding.titleView.getText().toString());
    AppStart.tap(((AlertDialog) when.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    Intent intent = AppStart.next();
    assertEquals(ChartActivity.class.getName(), intent.getComponent().getClassName());
    // The item is stored after the chart intent is started, so the count is polled rather than
    // read once.
    AppStart.await(() -> activity.dataItemService.getDataItemsOnDate(day).size() == before + 1);

    ActivityController<ChartActivity> opened = Robolectric.buildActivity(ChartActivity.class, intent).setup();
    DFPAdsManager ads = opened.get().getDfpAdManager();
    // With no ad network available, the load state settles at AD_LOADED_FAIL.
    AppStart.await(() -> ads.getAdLiveData().getValue().getLoadState() == State.AD_LOADED_FAIL);
    assertEquals("/1/log", ads.getAdLiveData().getValue().getRequestConfig().getAdUnitId());
    // Once the load fails, no fragment is added under the interstitial's tag.
    assertNull(opened.get().getSupportFragmentManager().findFragmentByTag("interstitial ad"));
    // The health-log gem lists the day
    GemsContainerActivity gems = Robolectric.buildActivity(GemsContainerActivity.class, GemsContainerActivity
        .Companion.createSingleGemIntent(home, Gems.GemsPlaceHolderBuilder.createInsightGem(home))).setup().get();
    // The HealthLogFragment page may attach and bind after setup, so every poll rescans the
    // pager's fragments.
    AppStart.await(() -> {
      for (Fragment page : gems.getSupportFragmentManager().getFragments()) {
        RecyclerView list = page instanceof HealthLogFragment ? page.requireView().findViewById(R.id.health_log_list) : null;
        // The adapter's dates must contain the exact SimpleDate that was logged.
        if (list != null && ((HealthLogAdapter) list.getAdapter()).dates.contains(day)) return true;
      }
      return false;
    });
    // on its trends, the item's Edit time opens the time dialog, whose Delete removes the item
    ChartActivity chart = opened.get();
    // The trends tip overlay is tapped away first, so the tab layout beneath it can take the tap.
    AppStart.tap(AppStart.withWords(chart.findViewById(R.id.tutorialOverlay), chart.getString(R.string.chart_tip_trends)));
    AppStart.tap(AppStart.withWords(chart.findViewById(R.id.tabLayout), chart.getString(R.string.chart_tab_trend)));
    View pager = chart.findViewById(R.id.view_pager);
    AppStart.await(() -> {
      pager.computeScroll(); // the page slides in, as the screen draws it
      return AppStart.shown(pager, chart.getString(R.string.home_log_edit_time)) != null;
    });
    // the note's counter and the trend show
    AppStart.tap(AppStart.withWords(pager, chart.getString(R.string.add_note)));
    // text_view_2 is the note's counter; it must be both visible and laid out with a width.
    View v = ShadowDialog.getLatestDialog().findViewById(R.id.text_view_2);
    assertTrue(v.isShown() && v.getWidth() > 0);
    ShadowDialog.getLatestDialog().dismiss();
    AppStart.tap(AppStart.withWords(pager, chart.getString(R.string.home_entry_trends)));
    TrendActivity t = Robolectric.buildActivity(TrendActivity.class, AppStart.next()).setup().get();
    AppStart.await(() -> t.findViewById(R.id.cycle_view_2) != null);
    // Checks the vertical order without overlap: primary_text_2 ends above status_view, which ends
    // above tertiary_text.
    assertTrue(t.findViewById(R.id.cycle_view_2).getWidth() > 0 && t.findViewById(R.id.primary_text_2).getBottom()
        <= (v = t.findViewById(R.id.status_view)).getTop() && v.getBottom() <= t.findViewById(R.id.tertiary_text).getTop());
    // scrolledTo brings the Edit time control into view inside the pager before the tap.
    AppStart.tap(HomeStart.scrolledTo(AppStart.shown(pager, chart.getString(R.string.home_log_edit_time))));
    AppStart.tap(AppStart.withWords(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chart.getString(R.string.delete)));
    // The delete returns the day's count to the baseline taken before the save.
    AppStart.await(() -> activity.dataItemService.getDataItemsOnDate(day).size() == before);
    // Closed, so that its cycle observers do not outlive the test.
    opened.pause().stop().destroy();
  }
}
