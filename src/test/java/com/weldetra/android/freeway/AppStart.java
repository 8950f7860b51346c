package com.weldetra.android.freeway;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.di.FreewayModule;
import com.weldetra.android.eve.ui.landing.LoginSuccessAction;
import com.weldetra.android.eve.ui.landing.WelcomeActivity;
import com.weldetra.android.freeway.premium.IapAgent;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rest.RNApi;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.trion.data.SimpleDate;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import server.BackendServer;

/**
 * How the premium tests begin, on the manifest's application: the backend stand-in is started
 * empty and, from the welcome screen, a user signs up as the sign-up screen sends it;
 * LoginSuccessAction stores the reply's user and token. The token is returned: the stand-in tells
 * users apart by it. (A guest from "Get started" keeps no token: the reply passes through eve's
 * User, which has no encrypted_token.)
 */
public final class AppStart {
  private AppStart() {}

  public static String signUp() {
    BackendServer.start().reset();
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    welcome.userClient.signUpWithOptions("Ann Lee", "ann@example.com", null, null, null, "secret-1",
            SimpleDate.fromEpochSeconds(631152000L), false)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LoginSuccessAction(welcome, null, true, null), e -> {
          throw new AssertionError(e);
        });
    await(welcome::isFinishing);
    while (shadowOf(welcome).getNextStartedActivity() != null) {
      // The next screen (home) is not followed.
    }
    return welcome.userManager.getUserToken();
  }

  /**
   * The app pins the certificate of account.app.example, the RN API's host (RequestUtils), which
   * the stand-in cannot show, so there the app's own calls are refused. For the jobs that need
   * that server, this gives Swerve what LexieApplication gives it, the plan manager and the store
   * agents, over the RN API as FreewayModule builds it, on a client that sends the user's token as
   * the app's interceptor does, without the pin. Returns the agents' factory.
   */
  public static IapAgent.Factory unpinnedSwerve(String token) {
    LexieApplication app = (LexieApplication) RuntimeEnvironment.getApplication();
    RNApi api = new FreewayModule().createRnApi(new OkHttpClient.Builder().addInterceptor(c -> c.proceed(
        c.request().newBuilder().header("Authorization", token).build())).build());
    RNUserPlanManager plans = new RNUserPlanManager(api, new RNPubSub(app), app);
    IapAgent.Factory given = app.iapAgentFactory;
    IapAgent.Factory agents = new IapAgent.Factory(app, given.getAppInfo(), api, given.getGoogleIapClient(),
        given.getSamsungIapClient(), plans);
    Swerve.init(app, plans, agents.create(), false);
    return agents;
  }

  /** Runs the main looper until the condition holds, for 10 seconds at most. */
  public static void await(BooleanSupplier done) {
    await(done, 10000);
  }

  public static void await(BooleanSupplier done, long millis) {
    long end = System.currentTimeMillis() + millis;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }
}
