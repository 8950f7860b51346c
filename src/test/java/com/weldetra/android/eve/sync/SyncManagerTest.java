package com.weldetra.android.eve.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.weldetra.android.eve.CoreTestGraph;
import com.weldetra.android.eve.db.model.Period;
import com.weldetra.android.eve.db.model.PushItem;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.event.TokenExpiredEvent;
import com.weldetra.android.eve.job.AppJobCreator;
import com.weldetra.android.eve.job.SyncJob;
import com.weldetra.android.eve.api.LogApi;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rest.RNApi;
import com.weldetra.android.trion.base.Train;
import com.weldetra.android.trion.data.SimpleDate;
import com.evernote.android.job.JobManager;
import com.google.common.collect.Range;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.BackendServer;
import server.CoreRoutes;

/** J4 + J5: a period logged offline is queued, pushed by users/sync, and pulled back; sign-out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncManagerTest {
  CoreTestGraph graph;
  BackendServer server;
  UserManager userManager;
  PeriodService periodService;
  SyncManager syncManager;

  @Before public void setUp() throws Exception {
    graph = new CoreTestGraph();
    server = graph.server;
    userManager = graph.userManager;
    periodService = graph.periodService;
    syncManager = SyncManager_Factory.create(() -> graph.userApi, graph.updaters,
        () -> userManager, () -> null, () -> graph.app, () -> graph.accountManager).get();
    graph.signUpGuest();
  }

  @After public void tearDown() {
    FlowManager.destroy();
  }

  @Test public void loggedPeriodIsPushedAndPulledBack() {
    SimpleDate begin = SimpleDate.now().minusDays(3);
    periodService.createPeriodFromRange(Range.closed(begin, begin.plusDays(4)));
    assertEquals(1, new Select().from(PushItem.class).queryList().size());
    assertEquals(1, periodService.getAllPeriods().size());

    assertTrue(syncManager.syncWithServer(false));
    assertEquals(0, new Select().from(PushItem.class).queryList().size());
    CoreRoutes.Account account = CoreRoutes.accounts(server).get(0);
    JsonObject stored = account.tables.get("Period").values().iterator().next();
    assertEquals(begin.toString(), stored.get("pb").getAsString());
    assertEquals("1", userManager.getUser().getSyncToken());

    // a fresh install of the same account gets the period from the server
    new Delete().from(Period.class).query();
    new com.weldetra.android.eve.model.UserPref(graph.app).setSyncToken("");
    assertTrue(syncManager.syncWithServer(false));
    List<Period> periods = periodService.getAllPeriods();
    assertEquals(1, periods.size());
    assertEquals(begin.plusDays(4).toString(), periods.get(0).getPe());
  }

  public static class Catcher {
    public TokenExpiredEvent seen;

    public void onEvent(TokenExpiredEvent event) {
      seen = event;
    }
  }

  @Test public void expiredTokenPostsEventAndKeepsQueue() {
    Catcher subscriber = new Catcher();
    Train.getInstance().register(subscriber);
    periodService.createPeriodFromRange(Range.closed(SimpleDate.now(), SimpleDate.now()));
    new com.weldetra.android.eve.model.UserPref(graph.app).setSyncToken("x");
    assertFalse(syncManager.syncWithServer(false));
    assertTrue(subscriber.seen != null);
    assertEquals(1, new Select().from(PushItem.class).queryList().size());
    Train.getInstance().unregister(subscriber);
  }

  @Test public void signOutPushesTheQueueThenForgetsTheUser() {
    SimpleDate begin = SimpleDate.now().minusDays(3);
    periodService.createPeriodFromRange(Range.closed(begin, begin.plusDays(4)));
    graph.engine.initialize();
    RNPubSub pubSub = new RNPubSub(graph.app);
    userManager.clearAllData(syncManager, graph.profile, graph.engine,
        new LoggerManager(graph.app, graph.retrofit.create(LogApi.class)),
        new RNUserPlanManager(graph.retrofit.create(RNApi.class), pubSub, graph.app), pubSub)
        .toBlocking().first();
    assertEquals(1, CoreRoutes.accounts(server).get(0).tables.get("Period").size());
    assertFalse(userManager.isLoggedIn());
    assertEquals(0, userManager.getUser().getId());
    assertTrue(periodService.getAllPeriods().isEmpty());
    assertTrue(new Select().from(PushItem.class).queryList().isEmpty());
    assertTrue(graph.engine.getAllCycles().isEmpty());
  }

  @Test public void syncRequestIsScheduledAsASyncJob() {
    JobManager jobs = JobManager.create(graph.app);
    AppJobCreator creator = new AppJobCreator(SyncJob::new, () -> null, () -> null);
    jobs.addJobCreator(creator);
    SyncService.requestSync(graph.app);
    assertEquals(1, jobs.getAllJobRequestsForTag("glow.syncJob.now").size());
    assertTrue(creator.create("glow.syncJob.now") instanceof SyncJob);
  }
}
