/*
 * Stores one event, sets the log alarm and fires it, then runs by hand the service that the
 * alarm's receiver starts. It checks that the event reaches the test server and that the stored
 * rows are gone.
 */
package com.weldetra.android.eve.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.db.model.LogItem;
import com.weldetra.log.Blaster;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.CoreRoutes;

/** The legacy path: the log alarm reaches LogAlarmReceiver, whose LoggingService uploads the stored events. */
@RunWith(RobolectricTestRunner.class)
public class LoggingServiceTest {
  @Test public void logAlarmStartsTheServiceThatUploads() throws Exception {
    AppStart.server();
    AppStart.getStarted();
    Blaster.logEvent("page_impression_me");
    // Storing happens away from the test's own flow, so the test waits at most 100 times 20 ms,
    // two seconds, for a row that holds the event.
    for (int i = 0; i < 100 && new Select().from(LogItem.class).queryList().stream()
        .noneMatch(log -> log.getData().contains("page_impression_me")); i++) {
      Thread.sleep(20);
    }
    Application app = RuntimeEnvironment.getApplication();
    LoggingService.scheduleAlarm(app);
    // Sending the alarm's PendingIntent posts the broadcast; idling the main looper then runs
    // LogAlarmReceiver, which only asks for the service to be started.
    shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
    shadowOf(Looper.getMainLooper()).idle();

    // Robolectric records started services without running them, so the LoggingService intent is
    // picked out and handled directly, synchronously, on this thread.
    Intent started = shadowOf(app).getAllStartedServices().stream().filter(intent -> intent.getComponent() != null
        && intent.getComponent().getClassName().equals(LoggingService.class.getName())).findFirst().get();
    Robolectric.buildIntentService(LoggingService.class, started).create().handleIntent();
    assertTrue(CoreRoutes.accounts(BackendServer.start()).get(0).logs.stream()
        .anyMatch(log -> log.get("event_name").getAsString().equals("page_impression_me")));
    assertEquals(0, new Select().count().from(LogItem.class).count());
  }
}
