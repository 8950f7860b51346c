package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertTrue;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.db.model.Journal;
import com.weldetra.android.trion.data.SimpleDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** G18: the moments page lists the user's moments by day; one saved today shows under "Today" on return. */
@RunWith(RobolectricTestRunner.class)
public class MomentFragmentTest {
  @Test public void savedMomentShowsUnderToday() {
    String moments = "{\"gem_id\":20,\"type\":20,\"gem_name\":\"My moments\"}";
    AppStart.server();
    AppStart.getStarted(moments);
    ActivityController<GemsContainerActivity> controller = Robolectric.buildActivity(
        GemsContainerActivity.class, GemsContainerActivity.Companion.createIntent(
            RuntimeEnvironment.getApplication(), GemsStart.gem(moments), new int[] {0, 0}, true)).setup();
    MomentFragment page = fragment(controller.get(), MomentFragment.class);

    Journal journal = new Journal();
    journal.setUuid("m-1");
    journal.setUserId(page.userManager.getUser().getId());
    journal.setDate(SimpleDate.now().toString());
    journal.setContent("[]");
    journal.setTimeCreated(System.currentTimeMillis() / 1000);
    page.journalService.createJournalAsync(journal).toBlocking().first();
    controller.pause().resume();
    assertTrue(GemsStart.shows(controller.get(), controller.get().getString(R.string.home_today)));
  }
}
