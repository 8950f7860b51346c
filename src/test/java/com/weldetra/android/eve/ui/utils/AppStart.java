package com.weldetra.android.eve.ui.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.di.DaggerAppComponent;
import com.weldetra.android.eve.job.SyncJob;
import com.weldetra.android.eve.ui.landing.LoginSuccessAction;
import com.weldetra.android.trion.data.SimpleDate;
import com.evernote.android.job.JobManager;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.CoreRoutes;

/** The app's start for this part's tests: its component, a user signed up on the stand-in, waiting for replies. */
public final class AppStart {
  private AppStart() {}

  public static DaggerAppComponent component() {
    return (DaggerAppComponent) ((LexieApplication) RuntimeEnvironment.getApplication()).appComponent;
  }

  /**
   * Starts the backend stand-in empty, signs Ann up (password secret1) with the app's UserClient and
   * stores her as the sign-up reply does; returns her account on the stand-in.
   */
  public static CoreRoutes.Account signUp() {
    BackendServer server = BackendServer.start();
    server.reset();
    JsonObject user = component().userClientProvider.get().signUp("Ann Lee", "ann@example.com", null, null,
        null, "secret1", new SimpleDate(1990, 1, 2)).toBlocking().first().getData();
    new LoginSuccessAction(Robolectric.buildActivity(Activity.class).get(), null, true, null).storeUser(user);
    return CoreRoutes.byToken(server, user.get("encrypted_token").getAsString());
  }

  /**
   * Runs the sync that the screen asked the job manager for, as the job manager runs it (no job
   * scheduler runs jobs here): waits for the request, then runs its job.
   */
  public static void runRequestedSync() {
    if (!idleUntil(() -> !JobManager.instance().getAllJobRequestsForTag("glow.syncJob.now").isEmpty())) {
      throw new AssertionError("no sync was asked for");
    }
    JobManager.instance().cancelAllForTag("glow.syncJob.now");
    LexieApplication app = (LexieApplication) RuntimeEnvironment.getApplication();
    ((SyncJob) app.jobCreator.create("glow.syncJob.now")).onRunJob(null);
  }

  /** Runs the main looper, waiting for background work, until the condition holds (10 s at most). */
  public static boolean idleUntil(BooleanSupplier condition) {
    for (int i = 0; i < 200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return true;
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    return false;
  }
}
