/*
 * Two routes into TooltipActivity. The first goes from home through the calendar's info button: it
 * checks the dialog's title and loaded page, then checks that going back from the dialog finishes
 * the activity. The second starts from a link: the term in its path is loaded as a keyword search,
 * and its query parameter becomes the activity's source.
 */
package com.weldetra.android.eve.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.calendar.CalendarActivity;
import com.weldetra.android.eve.ui.home.HomeStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The term tooltip dialog, as the calendar's info button opens it, and from a tooltip link. */
@RunWith(RobolectricTestRunner.class)
public class TooltipActivityTest {

  @Test public void termTooltipShowsTheTermPageAndClosingFinishes() {
    AppStart.server();
    // HomeStart.open gives home, whose calendar entry starts the calendar; the calendar is then
    // built from that intent.
    AppStart.tap(HomeStart.open().findViewById(R.id.entryIconCalendar));
    CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, AppStart.next()).setup().get();
    AppStart.tap(calendar.findViewById(R.id.infoButton)); // the calendar's info
    // The info button starts TooltipActivity, which hosts the dialog.
    TooltipActivity activity = Robolectric.buildActivity(TooltipActivity.class, AppStart.next()).setup().get();
    // The dialog fragment is added after setup; idling lets its transaction run before it is
    // looked up.
    ShadowLooper.idleMainLooper();
    TooltipActivity.TipsDialogFragment dialog = (TooltipActivity.TipsDialogFragment)
        activity.getSupportFragmentManager().findFragmentByTag("TipsDialogFragment");
    assertEquals(activity.getString(R.string.period_track_info_title),
        ((TextView) dialog.getDialog().findViewById(R.id.title)).getText().toString());
    WebView webView = dialog.getDialog().findViewById(R.id.web_view);
    // The web view's shadow records the last page asked for; no page actually loads.
    assertEquals("https://site.example/term/period_editor_tips", shadowOf(webView).getLastLoadedUrl());

    // Back on the dialog's window dismisses it, and the activity finishes with it.
    AppStart.back(dialog.getDialog().getWindow());
    ShadowLooper.idleMainLooper();
    assertTrue(activity.isFinishing());
  }

  @Test public void keywordLinkWithoutPathFlagSearchesTheTerm() {
    // Started from a link with no screen before it: the term is the link's path, and source is its
    // query parameter.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TooltipActivity.class)
        .setData(android.net.Uri.parse("glow://tooltip/ovulation?source=calendar"));
    TooltipActivity activity = Robolectric.buildActivity(TooltipActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    TooltipActivity.TipsDialogFragment dialog = (TooltipActivity.TipsDialogFragment)
        activity.getSupportFragmentManager().findFragmentByTag("TipsDialogFragment");
    WebView webView = dialog.getDialog().findViewById(R.id.web_view);
    assertEquals("https://site.example/term?keyword=ovulation", shadowOf(webView).getLastLoadedUrl());
    // source is taken from the link's query parameter.
    assertEquals("calendar", activity.source);
  }
}
