package com.weldetra.android.swerve;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rest.RNApi;
import com.weldetra.android.trion.rx.RxErrorHandlingCallAdapterFactory;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.BackendServer;

/**
 * The gates Swerve keeps: premium (and with it the ad-free switch) only while a premium plan runs
 * by the server's time, and the legacy Play Store engine refuses to start without a licence key,
 * which the app never sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwerveGatesTest {
  private BackendServer server;
  private RNUserPlanManager planManager;

  @Before
  public void setUp() {
    server = BackendServer.start();
    server.reset();
    Application app = RuntimeEnvironment.getApplication();
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(c -> c.proceed(c.request().newBuilder().header("Authorization", "user-1").build()))
        .build();
    RNApi api = new Retrofit.Builder().baseUrl("https://account.app.example/android/").client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create()).build().create(RNApi.class);
    planManager = new RNUserPlanManager(api, new RNPubSub(app), app);
    Swerve.init(app, planManager, null, false);
  }

  private void serverPlan(long secondsLeft) {
    Map<String, List<Map<String, Object>>> plans = server.table("user_plans", ConcurrentHashMap::new);
    plans.put("user-1", List.of(Map.of("plan", "premium",
        "time_expired", System.currentTimeMillis() / 1000 + secondsLeft)));
    planManager.fetchUserPlansFromServer().toBlocking().first();
  }

  @Test
  public void premiumAndAdFreeOnlyWhileThePlanRuns() {
    assertFalse(Swerve.getInstance().hasPlan(Constants.Plans.PREMIUM));
    assertFalse(Swerve.getInstance().isAdFree());

    serverPlan(-60);
    assertFalse(Swerve.getInstance().isSubscribed());
    assertFalse(Swerve.getInstance().isAdFree());

    planManager.clearCache();
    serverPlan(3600);
    assertTrue(Swerve.getInstance().isSubscribed());
    assertTrue(Swerve.getInstance().isAdFree());
  }

  @Test
  public void theLegacyEngineNeedsALicenceKey() {
    assertThrows(NullPointerException.class, () -> Swerve.createIapManager(null));
    assertThrows(NullPointerException.class, Swerve::obtainIapManager);
  }
}
