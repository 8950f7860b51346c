package com.weldetra.android.freeway;

import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.di.FreewayModule;
import com.weldetra.android.freeway.premium.IapAgent;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rest.RNApi;
import com.weldetra.android.swerve.Swerve;

import okhttp3.OkHttpClient;
import org.robolectric.RuntimeEnvironment;

/** Swerve over the RN API without the certificate pin, for the premium jobs that need that server. */
public final class UnpinnedSwerve {
  private UnpinnedSwerve() {}

  /**
   * The app pins the certificate of account.app.example, the RN API's host (RequestUtils), which
   * the stand-in cannot show, so there the app's own calls are refused. For the jobs that need
   * that server, this gives Swerve what LexieApplication gives it, the plan manager and the store
   * agents, over the RN API as FreewayModule builds it, on a client that sends the user's token as
   * the app's interceptor does, without the pin. Returns the agents' factory.
   */
  public static IapAgent.Factory init(String token) {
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
}
