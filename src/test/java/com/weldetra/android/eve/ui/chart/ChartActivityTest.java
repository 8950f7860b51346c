/*
 * Opens the chart from home's trends icon for several kinds of user, each test starting its own
 * stubbed server, and reads the chart's view model, tutorial overlay, tab pager and download
 * preview. openChart checks the launched intent and builds the activity from it. tips taps through
 * the tutorial in the order its tips appear, and preview opens the download fragment through its
 * menu item. Each test destroys its controller at the end so the activity's observers stop.
 */
package com.weldetra.android.eve.ui.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.db.model.DataItem;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.ui.log.DailyLogActivity;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.swerve.widget.PremiumStatusViewTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/**
 * Home's trends icon opens the chart (with no cycle to choose for a user with no period
 * yet, after a tutorial tip on its trends), drawn under the unlock mask for a free user, whose
 * "Try for free" opens the premium page; its trends tab offers the daily log; its download item
 * opens the preview, locked, with the demo chart captured into its image, and its Unlock opens the
 * premium page; a premium user with nothing logged is told how to fill the chart, and her preview
 * downloads her chart.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {
  @Test public void aMemberWithNoPeriodHasNoCycleToChoose() {
    AppStart.server();
    AppStart.logInAnn(); // signed up, with no period logged: no cycle to choose
    ActivityController<ChartActivity> opened = openChart(HomeStart.launch());
    // A ViewModelProvider on the same activity returns the instance the activity already holds, so
    // the test sees the cycles the screen itself loaded.
    ChartViewModel model = new ViewModelProvider(opened.get()).get(ChartViewModel.class);
    // Waiting for a non-null list tells "not loaded" apart from "loaded and empty", which the
    // spinner count of 0 then checks.
    AppStart.await(() -> model.getCycles().getValue() != null);
    assertEquals(0, ((Spinner) opened.get().findViewById(R.id.cycleSpinner)).getCount());
    // the chart's tutorial, on its first opening: a tap on its tip goes on
    tips(opened.get(), R.string.chart_tip_trends);
    assertFalse(opened.get().findViewById(R.id.tutorialOverlay).isShown());
    opened.pause().stop().destroy();
  }

  @Test public void trendsOpenTheChartAndItsDownload() throws Exception {
    AppStart.server();
    ActivityController<ChartActivity> opened = openChart(HomeStart.open());
    ChartActivity chart = opened.get();
    // the tip's arrow stands under the Trends tab, over the tip's words
    View arrow = chart.findViewById(R.id.arrowUp);
    // The left edge stays 0 until the overlay has placed the arrow, so the positions below are
    // read only after layout.
    AppStart.await(() -> arrow.getLeft() > 0);
    Rect at = new Rect();
    Rect tab = new Rect();
    arrow.getGlobalVisibleRect(at);
    ((View) AppStart.withWords(chart.findViewById(R.id.tabLayout), chart.getString(R.string.chart_tab_trend)).getParent())
        .getGlobalVisibleRect(tab);
    View words = AppStart.withWords(chart.findViewById(R.id.tutorialOverlay), chart.getString(R.string.chart_tip_trends));
    // In window coordinates the arrow's centre falls inside the tab's horizontal span and its top
    // sits at or below the tab's bottom; it shares a parent with the tip's words and ends above
    // them.
    assertTrue(at.centerX() > tab.left && at.centerX() < tab.right && at.top >= tab.bottom
        && arrow.getParent() == words.getParent() && arrow.getBottom() <= words.getTop());
    tips(chart, R.string.chart_tip_trends);
    // The mask may be inflated late, so it is checked for existence before its visibility is read.
    AppStart.await(() -> chart.findViewById(R.id.premiumMask) != null
        && chart.findViewById(R.id.premiumMask).getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, chart.findViewById(R.id.premiumMask).getVisibility());
    AppStart.tap(AppStart.withWords(chart.findViewById(R.id.premiumMask), chart.getString(R.string.me_try_for_free)));
    // The premium page receives its target inside initialProps; the free trial leads to the
    // premium home route.
    assertEquals("/premium/home", AppStart.next().getBundleExtra("initialProps").getString("url"));

    // its trends tab: with nothing logged it says so, and its add-log button opens the daily log
    AppStart.tap(AppStart.withWords(chart.findViewById(R.id.tabLayout), chart.getString(R.string.chart_tab_trend)));
    // Advances the main looper's clock by a second, so the tab switch and its page animation run
    // to their end.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    chart.findViewById(R.id.view_pager).computeScroll(); // the page slides in, as the screen draws it
    // The empty-state text is found only once shown; its parent is the trends page, and the page's
    // parent holds the add-log button.
    View trends = (View) AppStart.shown(chart.findViewById(R.id.view_pager), chart.getString(R.string.trend_no_logs)).getParent();
    AppStart.tap(((View) trends.getParent()).findViewById(R.id.addLogFAB));
    assertEquals(DailyLogActivity.class.getName(), AppStart.next().getComponent().getClassName());

    View preview = preview(chart);
    // a free user gets the sample chart's note and the unlock offer, not the download
    AppStart.withWords(preview, chart.getString(R.string.chart_download_sample_note));
    // A null from shown means no visible view carries the download's words, so a free user has no
    // download.
    assertNull(AppStart.shown(preview, chart.getString(R.string.menu_download)));
    AppStart.tap(AppStart.withWords(preview, chart.getString(R.string.unlock)));
    // The unlock hands the premium page the hashtag cycle_chart instead of a url.
    assertEquals("cycle_chart", AppStart.next().getBundleExtra("initialProps").getString("hashtag"));
    // the demo chart and its summary are captured into the preview image
    AppStart.await(() -> ((ImageView) preview.findViewById(R.id.chartDownloadImage)).getDrawable() != null);
    // Closed, so that its cycle observers do not outlive the test (the engine stays on Train).
    opened.pause().stop().destroy();
  }

  /** A symptom stored with a value that no log item has (another version's) leaves her chart to load. */
  @Test public void anEntryOfNoKnownItemLeavesTheChartLoading() {
    AppStart.server();
    HomeActivity home = HomeStart.open();
    DataItem unknown = new DataItem();
    unknown.setType(2); // symptoms
    unknown.setValue(999);
    // The time is in seconds since the epoch, hence the division by 1000.
    unknown.setTime(System.currentTimeMillis() / 1000);
    // The item is stored through the app's own service before the chart opens, so the chart's
    // first load includes it.
    AppStart.component().dataItemServiceProvider.get().sendCreateChanges(unknown);
    ActivityController<ChartActivity> opened = openChart(home);
    ChartViewModel model = new ViewModelProvider(opened.get()).get(ChartViewModel.class);
    AppStart.await(() -> model.getDailyItems().getValue() != null);
    // The item counts as data, yet no most frequent item can be named from it, which keeps the
    // chart in its loading state.
    assertTrue(model.getHasDataItem());
    assertNull(model.getMostFrequentItem());
    opened.pause().stop().destroy();
  }

  /** A premium user's preview offers her chart's download, and no unlock. */
  @Test public void premiumUserDownloadsHerChart() {
    BackendServer server = AppStart.server();
    Intent onboarding = AppStart.getStarted();
    // The plan is placed on the server before home opens; the await below holds until the app
    // reports premium.
    PremiumStatusViewTest.serverPlan(server, 86400);
    HomeActivity home = HomeStart.openAfter(onboarding);
    AppStart.await(() -> Swerve.getInstance().isPremium());
    ActivityController<ChartActivity> opened = openChart(home);
    // nothing logged yet: the chart says how to fill it
    AppStart.await(() -> AppStart.shown(opened.get().findViewById(R.id.view_pager), home.getString(R.string.chart_no_logs)) != null);
    // A premium user gets the summary tip before the trends tip, and tips are tapped in the order
    // they show.
    tips(opened.get(), R.string.chart_tip_summary, R.string.chart_tip_trends);
    View preview = preview(opened.get());
    assertNull(AppStart.shown(preview, home.getString(R.string.unlock)));
    AppStart.tap(AppStart.withWords(preview, home.getString(R.string.menu_download)));
    // The download hands the chart to the system share chooser.
    assertEquals(Intent.ACTION_CHOOSER, AppStart.next().getAction());
    opened.pause().stop().destroy();
  }

  /** Her tap on each tip of the chart's tutorial, which shows on the chart's first opening. */
  private static void tips(ChartActivity chart, int... tips) {
    // Each tap goes to the overlay view that carries the tip's words, so the list has to follow
    // the tutorial's order.
    for (int tip : tips) AppStart.tap(AppStart.withWords(chart.findViewById(R.id.tutorialOverlay), chart.getString(tip)));
  }

  /** The download preview, as a user opens it: a tap on the menu's download. */
  private static View preview(ChartActivity chart) {
    AppStart.tapMenuItem(chart, R.id.download);
    AppStart.await(
        () -> chart.getSupportFragmentManager().findFragmentByTag("chart download preview") != null);
    return chart.getSupportFragmentManager().findFragmentByTag("chart download preview").requireView();
  }

  private static ActivityController<ChartActivity> openChart(HomeActivity home) {
    AppStart.tap(home.findViewById(R.id.entryIconTrends));
    Intent intent = AppStart.next();
    assertEquals(ChartActivity.class.getName(), intent.getComponent().getClassName());
    // setup runs the activity through create, start, resume and visible, so the caller gets a
    // laid-out screen.
    return Robolectric.buildActivity(ChartActivity.class, intent).setup();
  }
}
