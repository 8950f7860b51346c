/*
 * Two home tests. The first checks the gem list's rows and layout, where the first tutorial tip's
 * arrow sits against the calendar's words, and that the calendar icon opens the calendar. The
 * second takes the fragment's own view model and calls refillGemsIfLow twice, each time waiting
 * for the gem manager to hold one more earlier day.
 */
package com.weldetra.android.eve.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.ui.calendar.CalendarActivity;
import com.weldetra.android.trion.data.SimpleDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home shows the day's gems from the server, and its calendar icon opens the calendar; her first
 * tutorial tip's arrow points up at the calendar's words, with the tip's words under it;
 * reaching the list's end loads the gems of one more day before, each time.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragment3Test {
  @Test public void showsGemsAndOpensCalendar() throws Exception {
    AppStart.server();
    // The gem is given as lenient JSON, with bare keys and values.
    HomeActivity home = HomeStart.open("{gem_id: 31, type: 3, title: Quiz, quiz: {id: 7}}");
    RecyclerView list = HomeStart.gemList(home);
    AppStart.await(() -> list.getAdapter().getItemCount() > 1);
    assertEquals(2, list.getAdapter().getItemCount()); // the date row, then the gem
    AppStart.await(() -> list.getChildCount() > 1);
    // The title's left edge is at or right of the gem image's right edge, so it sits beside the
    // image, not over it.
    assertTrue(list.getChildAt(1).findViewById(R.id.title).getLeft() >= list.getChildAt(1).findViewById(R.id.gem_view).getRight());

    View arrow = ((HomeTutorialFragment) home.getSupportFragmentManager()
        .findFragmentByTag("home tutorial fragment")).getBinding().belowTipBinding.arrow;
    // The arrow is placed once the tutorial is laid out, so its position is read only after it
    // shows.
    AppStart.await(arrow::isShown);
    int[] at = new int[2];
    int[] target = new int[2];
    arrow.getLocationOnScreen(at);
    home.findViewById(R.id.entryTextCalendar).getLocationOnScreen(target);
    // The arrow's top sits exactly at the bottom of the calendar's words.
    assertEquals(target[1] + home.findViewById(R.id.entryTextCalendar).getHeight(), at[1]);
    // Centres are compared as integer halves, so the arrow is centred horizontally under the
    // words.
    assertEquals(target[0] + home.findViewById(R.id.entryTextCalendar).getWidth() / 2, at[0] + arrow.getWidth() / 2);
    // The tip's words start right where the arrow ends.
    assertEquals(arrow.getBottom(), ((View) arrow.getParent()).findViewById(R.id.text).getTop());

    AppStart.tap(home.findViewById(R.id.entryIconCalendar));
    assertEquals(CalendarActivity.class.getName(),
        AppStart.next().getComponent().getClassName());
  }

  @Test public void reachingTheListsEndLoadsOneDayMoreEachTime() throws Exception {
    AppStart.server();
    HomeActivity home = HomeStart.open("{gem_id: 31, type: 3, title: Quiz, quiz: {id: 7}}");
    NewGemManager gems = AppStart.component().newGemManagerProvider.get();
    // Today's gems must be in before any refill, so the first refill asks for yesterday.
    AppStart.await(() -> gems.getGemsByDate().containsKey(SimpleDate.now()));
    // A provider on the fragment returns the same view model instance the fragment uses, not a new
    // one.
    HomeFragment3ViewModel model = new ViewModelProvider((HomeFragment3) home.getSupportFragmentManager()
        .findFragmentByTag("home_tab_" + R.id.nav_home)).get(HomeFragment3ViewModel.class);
    // Loop 1 waits for today minus one day and loop 2 for today minus two, so each refill must add
    // exactly one earlier day.
    for (int days = 1; days <= 2; days++) {
      SimpleDate before = SimpleDate.now().plusDays(-days);
      model.refillGemsIfLow(); // what the list does when she scrolls to its end
      AppStart.await(() -> gems.getGemsByDate().containsKey(before));
    }
  }
}
