package com.weldetra.android.eve;

import android.app.Application;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.api.sync.LocalUpdater_Factory;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.api.user.UserClient_Factory;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.db.service.PeriodService_Factory;
import com.weldetra.android.eve.db.service.SyncableAttributeService;
import com.weldetra.android.eve.model.ForecastManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.prediction.PredictionEngine_Factory;
import com.weldetra.android.trion.rx.RxErrorHandlingCallAdapterFactory;
import com.weldetra.android.trion.utils.RequestUtils;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.BackendServer;
import server.CoreRoutes;

/** The core data layer joined as AppModule and the generated factories join it, for tests. */
public class CoreTestGraph {
  public final Application app = RuntimeEnvironment.getApplication();
  public final BackendServer server = BackendServer.start();
  public final AccountManager accountManager;
  public final UserManager userManager;
  public final Retrofit retrofit;
  public final UserApi userApi;
  public final UserClient userClient;
  public final LocalUpdater_Factory updaters;
  public final PeriodService periodService;
  public final HealthProfileService profile;
  public final PredictionEngine engine;

  public CoreTestGraph() {
    server.reset();
    FlowManager.init(app);
    OkHttpClient client = new OkHttpClient.Builder()
        .certificatePinner(RequestUtils.buildCertificatePinner()).build();
    retrofit = new Retrofit.Builder().baseUrl("https://api.app-vendor.example/android/")
        .client(client).addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create()).build();
    userApi = retrofit.create(UserApi.class);
    accountManager = new AccountManager(app);
    userManager = new UserManager(app, accountManager, new DataItemCache(), null);
    userClient = UserClient_Factory.create(() -> app, () -> userApi, () -> userManager,
        () -> accountManager, Gson::new).get();
    updaters = LocalUpdater_Factory.create(() -> app, DataItemCache::new, () -> userManager);
    LocalClient localClient = new LocalClient(updaters.get());
    periodService = PeriodService_Factory.create(() -> app, () -> localClient).get();
    profile = new HealthProfileService(app);
    engine = PredictionEngine_Factory.create(() -> app, () -> new ForecastManager(app),
        () -> periodService, () -> profile, () -> userManager,
        () -> new SyncableAttributeService(app), () -> null).get();
  }

  /** Signs a guest up on the backend stand-in and keeps the account as the app does. */
  public void signUpGuest() throws Exception {
    com.weldetra.android.eve.model.User user = userApi.signUpGuest("", RequestBody.create(
        MediaType.parse("application/json"), "{\"guest_token\":\"g1\"}")).toBlocking().first().getData();
    String token = CoreRoutes.accounts(server).get(0).user.get("encrypted_token").getAsString();
    accountManager.register("Guest", "", token, user.getId());
    userManager.updateFromJson(new JSONObject().put("id", user.getId()));
  }
}
