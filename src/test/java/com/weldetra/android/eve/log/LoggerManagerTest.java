package com.weldetra.android.eve.log;

import static org.junit.Assert.assertEquals;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.db.model.LogItem;
import com.weldetra.log.Blaster;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.CoreRoutes;

/**
 * Events logged app-wide reach the receiver that the app's start sets, are kept as LogItem
 * rows, and the logging job uploads them to the user's logs/sync in batches of 50, then removes them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggerManagerTest {
  @Test public void eventsAreStoredThenUploadedByTheLoggingJob() throws Exception {
    AppStart.server();
    AppStart.getStarted();
    for (int i = 0; i < 60; i++) {
      Blaster.logEvent("page_impression_home", "n", "" + i);
    }
    // stored one by one in order, after the events of her way in: wait for the last of hers
    for (int i = 0; i < 100 && new Select().from(LogItem.class).queryList().stream()
        .noneMatch(log -> log.getData().contains("\"n\":\"59\"")); i++) {
      Thread.sleep(50);
    }
    assertEquals(50, LogItem.getAliveLogs(50).size());

    LoggingJob job = (LoggingJob) ((LexieApplication) RuntimeEnvironment.getApplication()).jobCreator.create("lexie.LoggingJob");
    java.util.concurrent.FutureTask<Object> worker = new java.util.concurrent.FutureTask<>(() -> job.onRunJob(null)); // the job refuses the main thread
    new Thread(worker).start();
    worker.get();

    List<JsonObject> uploaded = CoreRoutes.accounts(BackendServer.start()).get(0).logs.stream().filter(log -> log.get("event_name").getAsString().equals("page_impression_home"))
        .collect(Collectors.toList());
    assertEquals(60, uploaded.size());
    assertEquals("59", uploaded.get(59).get("n").getAsString());
    assertEquals(0, new Select().count().from(LogItem.class).count());
  }
}
