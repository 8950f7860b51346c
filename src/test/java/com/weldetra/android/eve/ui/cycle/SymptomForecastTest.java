package com.weldetra.android.eve.ui.cycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.common.collect.Range;
import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.DailyLogItemBinding;
import com.weldetra.android.eve.db.model.DataItem;
import com.weldetra.android.eve.di.DaggerAppComponent;
import com.weldetra.android.eve.ui.cycle.chart.RadarView;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.ui.log.DailyLogActivity;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.swerve.widget.PremiumStatusViewTest;
import com.weldetra.android.trion.data.SimpleDate;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;
import server.CoreRoutes;

/**
 * J8 and J15: the server's forecast rules come down with the sync; with nothing logged the cycle
 * view's today's tops are the crowd's, and a free user sees them locked.
 */
@RunWith(RobolectricTestRunner.class)
public class SymptomForecastTest {
  /**
   * Rules as their name says: today's tops are what she logged today (else the crowd's headache
   * and bloating), cramps are forecast for the next two days, the radar holds three symptoms.
   */
  static final String RULES = String.join("\n",
      "function day(d) { function two(n) { return (n < 10 ? '0' : '') + n; }",
      "  return d.getFullYear() + '/' + two(d.getMonth() + 1) + '/' + two(d.getDate()); }",
      "function forecast(days, cycles) {",
      "  var now = new Date(), today = day(now), mine = [], next = [];",
      "  days.forEach(function (d) { if (d.date == today) for (var id in d.symptom)",
      "    mine.push({date: today, id: +id, possibility: 0.6, crowd: 0.5, level: 3}); });",
      "  for (var i = 1; i <= 2; i++)",
      "    next.push({date: day(new Date(now.getTime() + i * 86400000)), id: 2001, possibility: 0.4, level: 2});",
      "  var crowd = mine.length == 0;",
      "  return {today_tops: crowd ? [{id: 2002, possibility: 0.31, crowd: 0.45, level: 2},",
      "      {id: 2003, possibility: 0.22, crowd: 0.38, level: 1}] : mine, today_tops_from_crowd: crowd,",
      "    next_7days: next, next_7days_from_crowd: crowd,",
      "    upcoming_radar: [{id: 2001, possibility: 0.5}, {id: 2002, possibility: 0.3}, {id: 2003, possibility: 0.2}],",
      "    upcoming_radar_from_crowd: crowd,",
      "    possibility_along_cycles: [[{id: 2001, possibility: 0.1, level: 1}, {id: 2001, possibility: 0.5, level: 3}]],",
      "    possibility_along_cycles_from_crowd: crowd};",
      "}");

  static BackendServer serverWithRules() {
    BackendServer server = AppStart.server();
    JsonObject rules = new JsonObject();
    rules.addProperty("name", "forecast_rules");
    rules.addProperty("data", RULES);
    rules.addProperty("signature", "r1");
    CoreRoutes.attributes(server).put("forecast_rules", rules);
    return server;
  }

  /** Home for a user whose premium plan the server holds. */
  static HomeActivity premiumHome(BackendServer server) {
    Intent onboarding = AppStart.getStarted();
    PremiumStatusViewTest.serverPlan(server, 30 * 86400);
    HomeActivity home = HomeStart.openAfter(onboarding);
    AppStart.await(() -> Swerve.getInstance().isPremium());
    return home;
  }

  static CycleViewActivity cycleView(HomeActivity home) {
    AppStart.tap(home.findViewById(R.id.cycleThumbnail));
    CycleViewActivity cycle =
        Robolectric.buildActivity(CycleViewActivity.class, AppStart.next()).setup().get();
    AppStart.await(() -> ((ViewGroup) cycle.findViewById(R.id.cardVP)).getChildCount() > 0);
    return cycle;
  }

  /** The today's tops cards, by their symptom's name, once the pager shows the first whole. */
  static List<View> cards(CycleViewActivity cycle) {
    ViewGroup pager = cycle.findViewById(R.id.cardVP);
    List<View> cards = new ArrayList<>();
    for (int i = 0; i < pager.getChildCount(); i++) cards.add(pager.getChildAt(i));
    HomeStart.scrolledTo(cards.get(0));
    return cards;
  }

  static String text(View card, int id) {
    return ((TextView) card.findViewById(id)).getText().toString();
  }

  /** A free user: the crowd's top is locked (its name lies under the lock) and Unlock offers premium. */
  @Test public void aFreeUsersTopsAreLocked() {
    serverWithRules();
    CycleViewActivity cycle = cycleView(HomeStart.open());
    View card = cards(cycle).get(0);
    View name = card.findViewById(R.id.symptomName);
    View lock = card.findViewById(R.id.lockSymptomName);
    Rect nameRect = new Rect();
    Rect lockRect = new Rect();
    assertTrue(name.getGlobalVisibleRect(nameRect) && lock.getGlobalVisibleRect(lockRect));
    assertTrue(lock.isShown() && lockRect.contains(nameRect));
    assertFalse(card.findViewById(R.id.symptomPic).isShown());
    AppStart.tap(card.findViewById(R.id.unlockBtn));
    assertEquals(Swerve.createPricingIntent(cycle, null, "forecast", "today tops").getComponent(),
        AppStart.next().getComponent());
  }
}
