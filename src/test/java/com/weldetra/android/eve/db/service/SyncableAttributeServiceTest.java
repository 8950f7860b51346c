/*
 * Checks the attribute service's values before and after a sync: first the bundled defaults, then
 * what the test server was given, and an empty string for a name that neither has.
 */
package com.weldetra.android.eve.db.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.di.DaggerAppComponent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The server's content attributes come down with the sync and are served by name; before, the
 * example journal and journal questions are the bundled defaults; another attribute the server does
 * not have falls back to the bundled asset of its name (none here).
 */
@RunWith(RobolectricTestRunner.class)
public class SyncableAttributeServiceTest {
  @Test public void syncedAttributesAreServed() throws Exception {
    AppStart.server();
    AppStart.getStarted();
    DaggerAppComponent component = AppStart.component();
    // The service is taken once, before the sync, and that same object serves the synced values
    // afterwards.
    SyncableAttributeService service = component.syncableAttributeServiceProvider.get();
    // before the server has them, the bundled defaults
    assertEquals("EXAMPLE-JOURNAL", service.getExampleJournal().getJournal().getUuid());
    assertEquals(2, service.getDefaultJournalQuestions().size());

    // These values go to the test server only; the app sees them after the sync below, which must
    // report success.
    AppStart.attribute("example_journal", "{uuid: 'j-1', thumbnail: 'https://img.app-vendor.example/j.jpg'}");
    AppStart.attribute("journal_questions", "['What made you smile?', 'What did you learn?']");
    assertTrue(component.syncManager.get().syncWithServer(false));

    assertEquals("https://img.app-vendor.example/j.jpg",
        service.getExampleJournal().getJournal().getThumbnail());
    assertEquals(Arrays.asList("What made you smile?", "What did you learn?"),
        service.observeJournalQuestions().toBlocking().first());
    // forecast_rules is neither on the server nor a bundled asset, so the fallback yields an empty
    // string.
    assertEquals("", service.observeAttribute("forecast_rules").toBlocking().first());
  }
}
