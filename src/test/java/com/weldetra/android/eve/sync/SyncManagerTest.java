/*
 * Checks that periods logged on the phone reach the in-process backend and come back from it.
 * Creating a period queues a push item, and syncWithServer pushes that queue and pulls the
 * account's logged changes. The reply also moves the user's sync token. setUp must run before
 * every test: it starts the app's server setup and component and then takes the user, period and
 * sync services from that component, which all four tests share. The tests cover a push and pull
 * round trip, a duplicate period from a second phone, a rejected token, and sign-out.
 */
package com.weldetra.android.eve.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.di.DaggerAppComponent;
import com.weldetra.android.eve.db.model.Period;
import com.weldetra.android.eve.db.model.PushItem;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.event.TokenExpiredEvent;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.ui.RootActivity;
import com.weldetra.android.trion.base.Train;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.common.collect.Range;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.CoreRoutes;

/**
 * A period logged offline is queued, pushed by users/sync, and pulled back; the same period
 * logged on two phones comes down twice and the next one is still predicted; sign-out.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {
  /**
   * Dependency graph built by AppStart; tests that need more than the shared services (prediction,
   * health profile, loggers) read them from its providers.
   */
  DaggerAppComponent component;
  BackendServer server;
  UserManager userManager;
  PeriodService periodService;
  SyncManager syncManager;

  /**
   * The services are read from the component only after AppStart has started and got the app
   * going, so they come from that started graph.
   */
  @Before public void setUp() throws Exception {
    AppStart.server();
    AppStart.getStarted();
    component = AppStart.component();
    server = BackendServer.start();
    userManager = component.userManagerProvider.get();
    periodService = component.periodServiceProvider.get();
    syncManager = component.syncManager.get();
  }

  @Test public void loggedPeriodIsPushedAndPulledBack() {
    // A range of begin..begin+4 that starts three days ago ends tomorrow, so the period covers
    // today.
    SimpleDate begin = SimpleDate.now().minusDays(3);
    periodService.createPeriodFromRange(Range.closed(begin, begin.plusDays(4)));
    // Creating the period writes exactly one push item before any sync has run; the sync below
    // must drain it.
    assertEquals(1, new Select().from(PushItem.class).queryList().size());
    assertEquals(1, periodService.getAllPeriods().size());

    // A successful sync returns true and empties the queue, and the first account on the server
    // stores the period with its begin date under "pb".
    assertTrue(syncManager.syncWithServer(false));
    assertEquals(0, new Select().from(PushItem.class).queryList().size());
    CoreRoutes.Account account = CoreRoutes.accounts(server).get(0);
    JsonObject stored = account.tables.get("Period").values().iterator().next();
    assertEquals(begin.toString(), stored.get("pb").getAsString());
    // After this first push the server hands back sync token "1", which the user record keeps.
    assertEquals("1", userManager.getUser().getSyncToken());

    // a fresh install of the same account gets the period from the server
    new Delete().from(Period.class).query();
    // The token is reset only after the local periods are deleted, so the only way the period can
    // come back is from the server's log.
    new com.weldetra.android.eve.model.UserPref(RuntimeEnvironment.getApplication()).setSyncToken("");
    assertTrue(syncManager.syncWithServer(false));
    List<Period> periods = periodService.getAllPeriods();
    assertEquals(1, periods.size());
    // The end date under "pe" survives the round trip: begin+4, as it was created.
    assertEquals(begin.plusDays(4).toString(), periods.get(0).getPe());
  }

  /**
   * The server and the phone each hold an identical period with a different uuid, and both rows
   * come down; the check is that prediction still works with the duplicate present.
   */
  @Test public void samePeriodLoggedOnTwoPhonesIsPredictedOn() {
    SimpleDate begin = SimpleDate.now().minusDays(3);
    JsonObject otherPhones = new JsonObject(); // the same period, logged on her other phone
    otherPhones.addProperty("uuid", "OTHER-PHONE-1");
    otherPhones.addProperty("pb", begin.toString());
    otherPhones.addProperty("pe", begin.plusDays(4).toString());
    // Each log entry is a pair: the table operation, then the row. The server plays this pair out
    // to the phone on the next sync.
    CoreRoutes.accounts(server).get(0).log.add(
        new JsonObject[] {CoreRoutes.tableOp("Period", "create"), otherPhones});
    // The local copy is created after the server entry is added, so one sync both pushes it and
    // pulls the other phone's copy, which gives two rows.
    periodService.createPeriodFromRange(Range.closed(begin, begin.plusDays(4)));
    assertTrue(syncManager.syncWithServer(false));
    assertEquals(2, periodService.getAllPeriods().size());

    // she opens the app again: the launcher computes the cycles
    Context app = RuntimeEnvironment.getApplication();
    Robolectric.buildActivity(RootActivity.class,
        app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    // The engine is taken from the provider after the launcher has run, so it holds the cycles the
    // launcher computed.
    PredictionEngine engine = component.predictionEngineProvider.get();
    // With begin three days ago, begin+28 is 25 days from today. The two identical periods still
    // give one 28-day cycle start, not a zero-length cycle.
    assertEquals(begin.plusDays(28), engine.getPeriodRelatedData().getPeriodStartFor(SimpleDate.now()));
  }

  /**
   * Bus subscriber whose onEvent keeps the last TokenExpiredEvent it was given; seen stays null
   * until one is posted.
   */
  public static class Catcher {
    public TokenExpiredEvent seen;

    public void onEvent(TokenExpiredEvent event) {
      seen = event;
    }
  }

  /**
   * A stored token the server does not accept makes the sync return false. It posts a
   * TokenExpiredEvent on the shared Train bus and leaves the unsent push item queued for a later
   * sync.
   */
  @Test public void expiredTokenPostsEventAndKeepsQueue() {
    Catcher subscriber = new Catcher();
    Train.getInstance().register(subscriber);
    // A one-day range, today..today, is enough to queue one push item.
    periodService.createPeriodFromRange(Range.closed(SimpleDate.now(), SimpleDate.now()));
    new com.weldetra.android.eve.model.UserPref(RuntimeEnvironment.getApplication()).setSyncToken("x");
    assertFalse(syncManager.syncWithServer(false));
    assertTrue(subscriber.seen != null);
    assertEquals(1, new Select().from(PushItem.class).queryList().size());
    Train.getInstance().unregister(subscriber);
  }

  /**
   * Sign-out must push the queue before it wipes local data, so the period that was only local
   * still reaches the server.
   */
  @Test public void signOutPushesTheQueueThenForgetsTheUser() {
    SimpleDate begin = SimpleDate.now().minusDays(3);
    periodService.createPeriodFromRange(Range.closed(begin, begin.plusDays(4)));
    // The prediction engine is initialized first, so it holds cycles and the final check shows
    // that clearAllData emptied them.
    component.predictionEngineProvider.get().initialize();
    // clearAllData returns an observable; toBlocking().first() waits until every collaborator has
    // been cleared before the asserts run.
    userManager.clearAllData(syncManager, component.healthProfileServiceProvider.get(),
        component.predictionEngineProvider.get(), component.loggerManagerProvider.get(),
        component.rnUserPlanManager.get(), component.rnPubSub.get())
        .toBlocking().first();
    // The server's Period table holds the one pushed period, while the phone's user id has fallen
    // back to 0 and its periods, push queue and cycles are all empty.
    assertEquals(1, CoreRoutes.accounts(server).get(0).tables.get("Period").size());
    assertFalse(userManager.isLoggedIn());
    assertEquals(0, userManager.getUser().getId());
    assertTrue(periodService.getAllPeriods().isEmpty());
    assertTrue(new Select().from(PushItem.class).queryList().isEmpty());
    assertTrue(component.predictionEngineProvider.get().getAllCycles().isEmpty());
  }
}
