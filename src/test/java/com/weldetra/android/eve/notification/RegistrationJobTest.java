/*
 * Runs one registration job object through four states in order: nobody signed in, a signed-in
 * user not yet registered, the same user marked registered, and a second user after the first has
 * logged out through settings.
 */
package com.weldetra.android.eve.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.ui.me.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.CoreRoutes;

/**
 * The push token job, as the app's job creator makes it, waits for a signed-in user, skips a
 * device already registered (until she logs out and another logs in), and ends without Play
 * services (none on this machine) before it asks Firebase for a token.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobTest {

  @Test public void waitsForSignInSkipsRegisteredAndNeedsPlayServices() throws Exception {
    LexieApplication app = (LexieApplication) RuntimeEnvironment.getApplication();
    RegistrationJob job = (RegistrationJob) app.jobCreator.create("lexie.RegistrationJob");
    RegistrationJob.scheduleRegistration();
    // Scheduling adds exactly one request under the job's tag; the job itself is then run
    // directly, not through the job manager.
    assertEquals(1, JobManager.instance().getAllJobRequestsForTag("lexie.RegistrationJob").size());

    // With no user yet, the job asks to be run again later instead of failing.
    assertEquals(Job.Result.RESCHEDULE, job.onRunJob(null));

    AppStart.server();
    AppStart.logInAnn();
    // Signed in but unregistered, the job needs Play services, which are missing here, so it fails
    // and no token reaches the server.
    assertEquals(Job.Result.FAILURE, job.onRunJob(null));
    assertNull(CoreRoutes.accounts(BackendServer.start()).get(0).gcmToken);

    new AppPrefs(app).setIsFcmRegistered(true);
    // The registered flag alone lets it succeed, without asking for a token.
    assertEquals(Job.Result.SUCCESS, job.onRunJob(null));

    // she logs out (the settings' menu) and Bea logs in on the phone: it is not registered for Bea yet
    AppStart.tap(HomeStart.meRow(HomeStart.launch(), R.id.setting));
    AppStart.tapMenuItem(Robolectric.buildActivity(SettingsActivity.class, AppStart.next()).setup().get(), R.id.logout);
    AppStart.next(); // the app starts again
    AppStart.account(BackendServer.start(), 2, "Bea");
    AppStart.logIn("user2@example.com", "secret1");
    // Failing again shows that logging out cleared the registered flag, so the second user needs a
    // token of her own.
    assertEquals(Job.Result.FAILURE, job.onRunJob(null));
  }
}
