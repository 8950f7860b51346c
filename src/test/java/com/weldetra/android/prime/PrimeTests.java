package com.weldetra.android.prime;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.di.DaggerAppComponent;
import com.weldetra.android.eve.ui.landing.LoginSuccessAction;
import com.weldetra.android.trion.data.SimpleDate;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.BackendServer;

/** What prime's tests share: the app's component, a signed-up user, and waiting for replies. */
public final class PrimeTests {
  private PrimeTests() {}

  public static DaggerAppComponent component() {
    return (DaggerAppComponent) ((LexieApplication) RuntimeEnvironment.getApplication()).appComponent;
  }

  /**
   * Starts the backend stand-in empty, signs a user up with the app's UserClient and stores her as
   * the sign-up reply does; returns her token, which the app then sends on each call.
   */
  public static String signUp() {
    // AsyncTask's pool is shared by every test of the JVM, and a task another test left blocked
    // would starve this test's tasks: they get threads of their own.
    ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
    BackendServer.start().reset();
    JsonObject user = component().userClientProvider.get().signUp("Ann Lee", "ann@example.com", null, null,
        null, "secret1", new SimpleDate(1990, 1, 2)).toBlocking().first().getData();
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    new LoginSuccessAction(activity, null, true, null).storeUser(user);
    return user.get("encrypted_token").getAsString();
  }

  /** The backend stand-in's MFA state of the user with this token. */
  public static server.PrimeRoutes.Mfa mfa(String token) {
    java.util.Map<String, server.PrimeRoutes.Mfa> table =
        BackendServer.start().table("prime.mfa", java.util.concurrent.ConcurrentHashMap::new);
    return table.computeIfAbsent(token, k -> new server.PrimeRoutes.Mfa());
  }

  /** Runs the main looper until the condition holds (10 s at most), as network replies come in. */
  public static void await(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 10000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
    Assert.assertTrue(done.getAsBoolean());
  }
}
