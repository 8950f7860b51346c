package com.weldetra.android.eve.ui.cycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.DailyLogItemBinding;
import com.weldetra.android.eve.db.model.DataItem;
import com.weldetra.android.eve.model.ForecastManager;
import com.weldetra.android.eve.ui.cycle.chart.RadarView;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.ui.log.DailyLogActivity;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.swerve.widget.PremiumStatusViewTest;
import com.weldetra.android.trion.data.SimpleDate;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import server.BackendServer;
import server.CoreRoutes;

/**
 * The server's forecast rules come down with the sync; she logs a symptom on the daily
 * log (or answers today's top on the cycle view) and the cycle view's forecast shows what she
 * logged: today's top with its name and animated icon, the next 7 days and the upcoming radar. With
 * nothing logged the tops are the crowd's; a free user sees them locked.
 */
@RunWith(RobolectricTestRunner.class)
public class SymptomForecastTest {
  /**
   * Rules as their name says: today's tops are what she logged today, the crowd's share one over
   * the cycles the rules get (else the crowd's headache and "faked it..."), cramps are forecast for
   * the next two days, the radar holds three symptoms.
   */
  static final String RULES = String.join("\n",
      "function day(d) { function two(n) { return (n < 10 ? '0' : '') + n; }",
      "  return d.getFullYear() + '/' + two(d.getMonth() + 1) + '/' + two(d.getDate()); }",
      "function forecast(days, cycles) {",
      "  var now = new Date(), today = day(now), mine = [], next = [];",
      "  days.forEach(function (d) { if (d.date == today) for (var id in d.symptom)",
      "    mine.push({date: today, id: +id, possibility: 0.6, crowd: 1 / cycles.length, level: 3}); });",
      "  for (var i = 1; i <= 2; i++)",
      "    next.push({date: day(new Date(now.getTime() + i * 86400000)), id: 2001, possibility: 0.4, level: 2});",
      "  var crowd = mine.length == 0;",
      "  return {today_tops: crowd ? [{id: 2002, possibility: 0.31, crowd: 0.45, level: 2},",
      "      {id: 11003, possibility: 0.22, crowd: 0.38, level: 1}] : mine, today_tops_from_crowd: crowd,",
      "    next_7days: next, next_7days_from_crowd: crowd,",
      "    upcoming_radar: [{id: 2001, possibility: 0.5}, {id: 2002, possibility: 0.3}, {id: 2003, possibility: 0.2}],",
      "    upcoming_radar_from_crowd: crowd,",
      "    possibility_along_cycles: [[{id: 2001, possibility: 0.1, level: 1}, {id: 2001, possibility: 0.5, level: 3}]],",
      "    possibility_along_cycles_from_crowd: crowd};",
      "}");

  static BackendServer serverWithRules() {
    BackendServer server = AppStart.server();
    AppStart.attribute("forecast_rules", RULES);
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
    if (cycle.findViewById(R.id.tutorialText).isShown()) CycleViewActivityTest.tapThroughTips(cycle);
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

  @Test public void crampsLoggedOnTheDailyLogTopTheForecast() {
    HomeActivity home = premiumHome(serverWithRules());
    AppStart.tap(home.findViewById(R.id.addLogFab));
    DailyLogActivity log =
        Robolectric.buildActivity(DailyLogActivity.class, AppStart.next()).setup().get();
    DailyLogItemBinding[] cramps = new DailyLogItemBinding[1];
    int[] row = {0};
    AppStart.await(() -> { // she scrolls down to the symptoms
      log.binding.logList.scrollToPosition(row[0]++);
      shadowOf(Looper.getMainLooper()).idle();
      for (List<DailyLogItemBinding> items : log.rows) {
        for (DailyLogItemBinding item : items) {
          if (item != null && item.getItem().type == 2 && item.getItem().value == 1) cramps[0] = item;
        }
      }
      return cramps[0] != null;
    });
    AppStart.tap(HomeStart.scrolledTo(cramps[0].getRoot()));
    AppStart.tap(log.binding.titleText);
    AppStart.tap(((AlertDialog) log.timeFragment.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    AppStart.next(); // the chart; she goes back home
    // the chart opens at once; her log is saved, and the forecast run on it, in the background
    ForecastManager forecast = AppStart.component().forecastManagerProvider.get();
    AppStart.await(() -> forecast.getResultLiveData().getValue() != null
        && !forecast.getResultLiveData().getValue().getTodayTopsFromCrowd());

    CycleViewActivity cycle = cycleView(home);
    List<View> cards = cards(cycle);
    assertEquals(1, cards.size());
    View card = cards.get(0);
    assertEquals("Cramps", text(card, R.id.symptomName));
    ImageView icon = card.findViewById(R.id.symptomPic);
    assertTrue(icon.isShown() && icon.getHeight() > 0);
    assertEquals(3, ((AnimationDrawable) icon.getDrawable()).getNumberOfFrames());
    int cycles = AppStart.component().predictionEngineProvider.get().getAllCycles().size(); // the rules got them
    assertEquals(100.0 / cycles + "% of users like you logged Cramps", text(card, R.id.crowdLoggedText));
    assertEquals("You logged Cramps.", text(card, R.id.loggedView));
    AppStart.tap(HomeStart.scrolledTo(card.findViewById(R.id.explanationLayout)));
    AppStart.await(() -> cycle.getSupportFragmentManager().findFragmentByTag("explanation") != null);

    LinearLayout next7Days = cycle.findViewById(R.id.listContent);
    assertEquals(2, next7Days.getChildCount());
    assertEquals(SimpleDate.now().plusDays(1).formatPattern("MMM dd"),
        CycleViewActivityTest.shown(next7Days.getChildAt(0).findViewById(R.id.date)));
    assertEquals("Cramps", text(next7Days.getChildAt(1), R.id.name));
    RadarView radar = cycle.findViewById(R.id.radarView);
    HomeStart.scrolledTo(radar);
    assertEquals("Bloating", radar.dataList.get(2).getLabel());
  }

  /**
   * She has logged nothing (on a Turkish phone): the crowd's top asks whether she feels it, and her
   * yes logs it.
   */
  @Test @Config(qualifiers = "tr-rTR") public void yesToTheCrowdsTopLogsIt() {
    HomeActivity home = premiumHome(serverWithRules());
    CycleViewActivity cycle = cycleView(home);
    View headache = cards(cycle).get(0);
    assertEquals("Headache", text(headache, R.id.symptomName));
    assertEquals("Yes", text(headache, R.id.yesBtn));
    ImageView faked = cards(cycle).get(1).findViewById(R.id.symptomPic); // "Faked It..."'s frames
    assertEquals(3, ((AnimationDrawable) faked.getDrawable()).getNumberOfFrames());
    AppStart.tap(headache.findViewById(R.id.yesBtn));
    DialogFragment ask =
        (DialogFragment) cycle.getSupportFragmentManager().findFragmentByTag("checkSymptom");
    AppStart.tap(ask.requireView().findViewById(R.id.saveBtn));

    AppStart.await(() -> cycle.findViewById(R.id.cardVP) != null
        && ((ViewGroup) cycle.findViewById(R.id.cardVP)).getChildCount() == 1
        && text(((ViewGroup) cycle.findViewById(R.id.cardVP)).getChildAt(0), R.id.loggedView)
            .equals("You logged Headache."));
    DataItem logged = AppStart.component().dataItemServiceProvider.get().getTodayDataItems().get(0);
    assertEquals(2002, logged.getType() * 1000 + logged.getValue());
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
    Intent premium = AppStart.next();
    assertEquals(RNPremiumActivity.class.getName(), premium.getComponent().getClassName());
    assertEquals("forecast", premium.getBundleExtra("initialProps").getString("hashtag"));
    AppStart.tap(HomeStart.scrolledTo(cycle.findViewById(R.id.goPremiumBtn2))); // the upcoming cycle's Unlock
    assertEquals(RNPremiumActivity.class.getName(), AppStart.next().getComponent().getClassName());
    Canvas canvas = new Canvas(); // the two cards' dots: round, the selected one's colour differs
    HomeStart.scrolledTo(cycle.findViewById(R.id.dotTab)).draw(canvas);
    ShadowCanvas dots = shadowOf(canvas);
    RectF dot = dots.getDrawnOval(1).oval;
    assertTrue(dots.getOvalPaintHistoryCount() == 2 && dot.width() > 0 && dot.width() == dot.height()
        && dots.getDrawnOval(0).paint.getColor() != dots.getDrawnOval(1).paint.getColor());
  }

  /** On another phone her periods and the rules come with the first sync: the forecast runs on them. */
  @Test public void anotherPhoneForecastsOnceTheRulesCome() throws Exception {
    JsonObject period = new JsonObject(); // logged on her first phone
    period.addProperty("uuid", "P-1");
    period.addProperty("pb", SimpleDate.now().minusDays(3).toString());
    period.addProperty("pe", SimpleDate.now().plusDays(1).toString());
    AppStart.account(serverWithRules(), 1, "Ann").log.add(new JsonObject[] {CoreRoutes.tableOp("Period", "create"), period});
    Intent home = AppStart.logIn("user1@example.com", "secret1");

    CycleViewActivity cycle =
        cycleView(Robolectric.buildActivity(HomeActivity.class, home).setup().get());
    assertEquals("Headache", text(cards(cycle).get(0), R.id.symptomName));
  }
}
