package com.weldetra.android.eve.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.api.sync.LocalUpdater_Factory;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.db.model.Period;
import com.weldetra.android.eve.db.model.PushItem;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.db.service.PeriodService_Factory;
import com.weldetra.android.eve.event.TokenExpiredEvent;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.trion.base.Train;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.android.trion.rx.RxErrorHandlingCallAdapterFactory;
import com.weldetra.android.trion.utils.RequestUtils;
import com.google.common.collect.Range;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.BackendServer;
import server.CoreRoutes;

/** J4 + J5: a period logged offline is queued, pushed by users/sync, and pulled back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncManagerTest {
  BackendServer server;
  AccountManager accountManager;
  UserManager userManager;
  PeriodService periodService;
  SyncManager syncManager;

  @Before public void setUp() throws Exception {
    server = BackendServer.start();
    server.reset();
    Application app = RuntimeEnvironment.getApplication();
    FlowManager.init(app);
    OkHttpClient client = new OkHttpClient.Builder()
        .certificatePinner(RequestUtils.buildCertificatePinner()).build();
    UserApi userApi = new Retrofit.Builder().baseUrl("https://api.app-vendor.example/android/")
        .client(client).addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create()).build()
        .create(UserApi.class);
    accountManager = new AccountManager(app);
    userManager = new UserManager(app, accountManager, new DataItemCache(), null);
    LocalUpdater_Factory updaters =
        LocalUpdater_Factory.create(() -> app, DataItemCache::new, () -> userManager);
    LocalClient localClient = new LocalClient(updaters.get());
    periodService = PeriodService_Factory.create(() -> app, () -> localClient).get();
    syncManager = SyncManager_Factory.create(() -> userApi, updaters, () -> userManager,
        () -> null, () -> app, () -> accountManager).get();

    // a guest signs up; the app keeps the account token and the user
    com.weldetra.android.eve.model.User user = userApi.signUpGuest("", RequestBody.create(
        MediaType.parse("application/json"), "{\"guest_token\":\"g1\"}")).toBlocking().first().getData();
    String token = CoreRoutes.accounts(server).get(0).user.get("encrypted_token").getAsString();
    accountManager.register("Guest", "", token, user.getId());
    userManager.updateFromJson(new JSONObject().put("id", user.getId()));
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
    userManager.updateFromJson(new JSONObject());
    new com.weldetra.android.eve.model.UserPref(RuntimeEnvironment.getApplication()).setSyncToken("");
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
    new com.weldetra.android.eve.model.UserPref(RuntimeEnvironment.getApplication()).setSyncToken("x");
    assertFalse(syncManager.syncWithServer(false));
    assertTrue(subscriber.seen != null);
    assertEquals(1, new Select().from(PushItem.class).queryList().size());
    Train.getInstance().unregister(subscriber);
  }
}
