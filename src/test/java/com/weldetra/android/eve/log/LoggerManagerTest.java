package com.weldetra.android.eve.log;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.LogApi;
import com.weldetra.android.eve.api.RestRequestInterceptor;
import com.weldetra.android.eve.api.RestRequestInterceptor_Factory;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.db.model.LogItem;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.trion.rx.RxErrorHandlingCallAdapterFactory;
import com.weldetra.android.trion.utils.RequestUtils;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.BackendServer;
import server.CoreRoutes;

/** J16: events are kept as LogItem rows and uploaded in batches to logs/sync, then removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoggerManagerTest {
  BackendServer server;
  LoggerManager loggerManager;

  @Before public void setUp() {
    server = BackendServer.start();
    server.reset();
    Application app = RuntimeEnvironment.getApplication();
    FlowManager.init(app);
    AccountManager accountManager = new AccountManager(app);
    UserManager userManager = new UserManager(app, accountManager, new DataItemCache(), null);
    RestRequestInterceptor interceptor = RestRequestInterceptor_Factory
        .create(() -> app, () -> accountManager, () -> userManager).get();
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor)
        .certificatePinner(RequestUtils.buildCertificatePinner()).build();
    LogApi logApi = new Retrofit.Builder().baseUrl("https://api.app-vendor.example/android/")
        .client(client).addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create()).build()
        .create(LogApi.class);
    loggerManager = new LoggerManager(app, logApi);
  }

  @After public void tearDown() {
    FlowManager.destroy();
  }

  @Test public void eventsAreStoredThenUploadedInBatchesOfFifty() {
    for (int i = 0; i < 60; i++) {
      loggerManager.logEvent("page_impression_home", java.util.Collections.singletonMap("n", "" + i));
    }
    assertEquals(50, LogItem.getAliveLogs(50).size());

    loggerManager.uploadLogs();

    List<JsonObject> uploaded = server.table("core.logs", java.util.ArrayList::new);
    assertEquals(60, uploaded.size());
    assertEquals("page_impression_home", uploaded.get(59).get("event_name").getAsString());
    assertEquals("59", uploaded.get(59).get("n").getAsString());
    assertEquals(0, new Select().count().from(LogItem.class).count());
  }
}
