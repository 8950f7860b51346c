package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertEquals;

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

/**
 * G18: the moments page lists the user's moments by day; one saved today shows under "Today" on
 * return; the squad header's "add a best friend" asks the guest to sign up first.
 */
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
    androidx.recyclerview.widget.RecyclerView list = page.binding.recyclerView;
    GemsStart.scrollTo(list, () -> GemsStart.text(list, controller.get().getString(R.string.home_today)));

    // the squad header's "add a best friend" asks a guest to sign up first
    android.view.View add = GemsStart.scrollTo(list,
        () -> GemsStart.text(list, controller.get().getString(R.string.add_best_friend)));
    AppStart.tap(add);
    assertEquals(com.weldetra.android.eve.ui.newsignup.NewSignUpActivity.class.getName(),
        AppStart.next().getComponent().getClassName());
    // and its button adds a moment
    AppStart.tap(AppStart.withWords(page.requireView(), controller.get().getString(R.string.moment_add)));
    assertEquals(com.weldetra.android.eve.ui.journal.JournalActivity.class.getName(),
        AppStart.next().getComponent().getClassName());
  }
}
