package com.weldetra.android.eve.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.weldetra.android.eve.CoreTestGraph;
import com.weldetra.android.eve.job.AppJobCreator;
import com.weldetra.android.eve.pref.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.CoreRoutes;

/**
 * J12: the push token job, as the job creator makes it, waits for a signed-in user, skips a
 * device already registered, and ends without Play services (none on this machine) before it
 * asks Firebase for a token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegistrationJobTest {

  @Test public void waitsForSignInSkipsRegisteredAndNeedsPlayServices() throws Exception {
    CoreTestGraph graph = new CoreTestGraph();
    JobManager.create(graph.app);
    AppJobCreator creator = new AppJobCreator(() -> null, () -> null,
        RegistrationJob_Factory.create(() -> graph.userApi, () -> graph.accountManager,
            () -> graph.app));
    RegistrationJob job = (RegistrationJob) creator.create("lexie.RegistrationJob");
    RegistrationJob.scheduleRegistration();
    assertEquals(1, JobManager.instance().getAllJobRequestsForTag("lexie.RegistrationJob").size());

    assertEquals(Job.Result.RESCHEDULE, job.onRunJob(null));

    graph.signUpGuest();
    assertEquals(Job.Result.FAILURE, job.onRunJob(null));
    assertNull(CoreRoutes.accounts(graph.server).get(0).gcmToken);

    new AppPrefs(graph.app).setIsFcmRegistered(true);
    assertEquals(Job.Result.SUCCESS, job.onRunJob(null));
  }
}
