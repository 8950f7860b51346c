package com.weldetra.android.eve.ui.gems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.pref.AppPrefs;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A tap on a home gem opens the pager on that gem among today's gems from the server, its
 * pages below the toolbar; a swipe to another gem counts it as viewed; after more swipes the
 * refresh reminder tip asks, and its "Yes" sets the reminder; back closes.
 */
@RunWith(RobolectricTestRunner.class)
public class GemsContainerActivityTest {
  static final String FOF = "{\"gem_id\":16,\"type\":6,\"gem_name\":\"Fact or fiction\","
      + "\"fact_or_fiction\":{\"id\":5,\"content\":\"Cramps are in your head\",\"is_fact\":false}}";
  static final String MORE = "{\"gem_id\":40,\"type\":99,\"gem_name\":\"More\"}";

  @Test public void homeGemOpensThePagerOnThatGem() {
    GemsContainerActivity activity = GemsStart.openFromHome("Fact or fiction", MORE, FOF, SexQuizFragmentTest.QUIZ);
    AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
    prefs.setGemsSwipeTutorialShowed(true);
    ViewPager pager = activity.findViewById(R.id.gems_pager);
    // the days before today that home's end loaded (how many depends on how far its drags reached), then today's
    NewGemManager gems = AppStart.component().newGemManagerProvider.get();
    AppStart.await(() -> !gems.getLoadingByDate().containsValue(true)
        && pager.getAdapter().getCount() == gems.getGemsListLiveData().getValue().size());
    int today = pager.getAdapter().getCount() - 3;
    assertEquals(today + 1, pager.getCurrentItem());
    assertTrue(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(today + 1) instanceof FOFFragment);
    // the page's statement shows below the toolbar, and no tip lies over it yet
    assertTrue(pager.getTop() >= activity.binding.gemsToolbar.getBottom());
    assertTrue(GemsStart.shows(activity, "Cramps are in your head"));
    assertFalse(activity.binding.gemReminderTip.getRoot().isShown());
    assertFalse(activity.binding.tipOverlay.isShown());

    // a swipe to the other gem counts it as viewed
    int viewed = prefs.getGemViewCount();
    AppStart.swipe(pager, 0.8f, 0);
    assertEquals(today, pager.getCurrentItem());
    assertEquals(viewed + 1, prefs.getGemViewCount());

    // swiped on to the quiz, she is asked whether to be reminded of new gems: "Yes" sets it
    for (float across : new float[] {-0.8f, -0.8f, 0.8f, -0.8f}) AppStart.swipe(pager, across, 0);
    ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    AppStart.await(() -> activity.binding.gemReminderTip.getRoot().isShown());
    assertTrue(GemsStart.shows(activity, activity.getString(R.string.gem_refresh_tip_title)));
    assertEquals(activity.getString(R.string.dialog_yes),
        activity.binding.gemReminderTip.actionText.getText().toString());
    AppStart.tap(activity.binding.gemReminderTip.actionText);
    assertFalse(activity.binding.gemReminderTip.getRoot().isShown());
    assertTrue(prefs.getGemsRefreshReminderTipShowed());
    AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
    assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

    AppStart.back(activity.getWindow());
    AppStart.await(activity::isFinishing);
  }

  /** The pager, turned with the phone, comes back on its page and still pages. */
  @Test public void pagerTurnedWithThePhoneStillPages() {
    AppStart.server();
    AppStart.getStarted(MORE, FOF);
    ActivityController<GemsContainerActivity> controller = Robolectric.buildActivity(GemsContainerActivity.class,
        GemsContainerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), GemsStart.gem(FOF),
            new int[] {10, 10}, true)).setup();
    AppStart.await(() -> ((ViewPager) controller.get().findViewById(R.id.gems_pager)).getAdapter().getCount() == 2);

    controller.recreate();
    GemsContainerActivity turned = controller.get();
    ViewPager pager = turned.findViewById(R.id.gems_pager);
    AppStart.await(() -> pager.getAdapter().getCount() == 2);
    assertTrue(GemsStart.shows(turned, "Cramps are in your head"));
    AppStart.swipe(pager, 0.8f, 0); // to the end page
    AppStart.tap(GemsStart.text(turned.getWindow().getDecorView(), turned.getString(R.string.gem_get_more)));
    assertEquals("/eve/gem_store", AppStart.next().getBundleExtra("initialProps").getString("url"));
  }
}
