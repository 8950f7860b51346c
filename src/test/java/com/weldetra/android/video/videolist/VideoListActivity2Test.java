/*
 * Drives VideoListActivity2 under Robolectric against a BackendServer that each test fills with
 * vlogs, ad settings or contest data before the screen is built. The screen is opened either from
 * a tag link intent or from the intent that home's contest card starts. Each test takes the feed
 * as the activity's first fragment and waits with AppStart.await until its adapter catches up, and
 * where rows are read, until the RecyclerView has laid them out. Checks then cover both the screen
 * and the server's records: follower counts, the videos map and the reported relation. menuItem
 * and contest find the first row's menu icon and home's first contest.
 */
package com.weldetra.android.video.videolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonParser;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.ui.TopicCreatorActivity;
import com.weldetra.android.prime.ui.widget.TopicShareSheet;
import com.weldetra.android.video.MediaTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import server.BackendServer;
import server.CoreRoutes;
import server.MediaRoutes;
import server.PrimeRoutes;

/** The video tag link opens the feed of that tag's vlogs, newest first, from the server; follow. */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivity2Test {

  /**
   * For a user who is not ad-free, the tag's feed puts an ad row (id 0) where the server's ad
   * settings start, and then every interval.
   */
  @Test
  public void tagLinkOpensTheTagsFeed() {
    // Every server setting below is made before the activity is built, so it is in place for the
    // feed's first load.
    BackendServer server = AppStart.server();
    AppStart.logInAnn();
    // Ids 1 to 5 get titles "Day n" and only id 2 gets the tag period, so the ttc feed holds ids
    // 5, 4, 3 and 1, which the expected list shows in falling id order.
    for (int id = 1; id <= 5; id++) {
      MediaRoutes.addVideo(server, JsonParser.parseString("{\"id\":" + id + ",\"title\":\"Day " + id
          + "\",\"tags\":[\"" + (id == 2 ? "period" : "ttc") + "\"]}").getAsJsonObject());
    }
    // With start 0 and interval 3, ads take list positions 0 and 3, giving [ad, 5, 4, ad, 3, 1];
    // the next ad would sit at 6, past the last vlog, so the list stops at six.
    MediaRoutes.feedAds(server).addProperty("start", 0);
    MediaRoutes.feedAds(server).addProperty("interval", 3);

    // setup() runs create, start and resume without making the window visible, so this test checks
    // the adapter's data only, never laid-out rows.
    VideoListActivity2 screen = Robolectric.buildActivity(VideoListActivity2.class,
        MediaTestSupport.link("https://links.example/community/video/tag/ttc")).setup().get();
    // The cast holds only while the feed is the first fragment the activity adds to its support
    // fragment manager.
    VideoListFragment feed = (VideoListFragment) screen.getSupportFragmentManager().getFragments().get(0);
    // the toolbar shows the tag, and not the app's name beside it
    assertEquals("ttc", ((TextView) screen.findViewById(R.id.Y6)).getText().toString());
    // The label is read from the package manager, so the check follows whatever label the manifest
    // sets.
    assertNull(AppStart.shown(screen.findViewById(R.id.Y5), screen.getApplicationInfo().loadLabel(screen.getPackageManager()).toString()));
    // Six topics are the four ttc vlogs plus the two ad rows.
    AppStart.await(() -> feed.adapter.getTopicCount() == 6);
    assertEquals(Arrays.asList(0L, 5L, 4L, 0L, 3L, 1L), feed.adapter.getTopicIds());
  }

  /**
   * From the launcher: home's contest card opens the contest's feed, where a vlog's title
   * shows two lines and its "More" (a word to tap) the whole title with its tags; she follows the
   * vlog's author, and the forum's one follow store keeps it, and her author page counts her.
   */
  @Test
  public void moreAndFollowFromTheContestFeed() {
    BackendServer server = AppStart.server();
    // The board gets a text description and one contest whose tag, ttc, matches the single vlog
    // below, so the contest feed should hold exactly that vlog.
    MediaRoutes.contestBoard(server).add("description",
        JsonParser.parseString("{\"type\":\"pure_text\",\"text\":\"Join now\"}"));
    MediaRoutes.contestBoard(server).add("contests", JsonParser.parseString(
        "[{\"name\":\"TTC\",\"tag\":\"ttc\",\"logo\":\"\",\"background_image\":\"\"}]"));
    // Author id 31 is the id whose follower count is read back from the server after the follow
    // tap.
    MediaRoutes.addVideo(server, JsonParser.parseString("{\"id\":1,\"title\":\"Day 1 of trying: what the doctor said\","
        + "\"tags\":[\"ttc\",\"doctor\"],\"author\":{\"id\":31,\"first_name\":\"Dee\"}}").getAsJsonObject());
    HomeActivity home = HomeStart.open("{gem_id: 40, type: 100}");
    RecyclerView gems = HomeStart.gemList(home);
    // A one-element array lets the lambda store the view it finds, since a lambda can capture only
    // effectively final locals.
    View[] contest = new View[1];
    AppStart.await(() -> (contest[0] = contest(gems)) != null);
    // AppStart.next() then returns the intent that follows this tap, and the feed is built from
    // it, so the test covers what the card sends.
    AppStart.tap(HomeStart.scrolledTo(contest[0]));
    // visible() attaches and lays out the window; without it the RecyclerView would have no
    // children to read.
    VideoListActivity2 screen = Robolectric.buildActivity(VideoListActivity2.class, AppStart.next()).setup().visible().get();
    VideoListFragment feed = (VideoListFragment) screen.getSupportFragmentManager().getFragments().get(0);
    RecyclerView rows = screen.findViewById(R.id.recyclerView);
    // Both conditions are needed, because the adapter can hold the vlog before the list has laid
    // out its row.
    AppStart.await(() -> feed.adapter.getTopicCount() == 1 && rows.getChildCount() > 0);
    View row = rows.getChildAt(0);

    TextView more = row.findViewById(R.id.V6);
    assertEquals(screen.getString(R.string.video_feed_more), more.getText().toString());
    AppStart.tap(more);
    assertTrue(row.findViewById(R.id.O6).isShown());
    // The tags keep the server's order, each prefixed with # and separated by a space.
    assertEquals("#ttc #doctor", ((TextView) row.findViewById(R.id.X6)).getText().toString());

    // The follow is checked on the server first: the wait ends when author 31 has exactly one
    // follower, and only then is the button's new text read.
    AppStart.tap(AppStart.withWords(row, screen.getString(R.string.M0)));
    AppStart.await(() -> PrimeRoutes.followers(server, 31) == 1);
    assertEquals(screen.getString(R.string.N0), ((Button) row.findViewById(R.id.b0)).getText().toString());

    // share: the sheet lists the apps that take it, this app's topic form first, and opens the one tapped
    View share = row.findViewById(R.id.W6);
    // The rectangle is in the view's own coordinates and covers all of it; true asks for an
    // immediate scroll, so the view is in sight when tapped.
    share.requestRectangleOnScreen(new Rect(0, 0, share.getWidth(), share.getHeight()), true);
    AppStart.tap(share);
    GridView[] apps = new GridView[1];
    // The sheet is found by its fragment tag; waiting for more than one grid child ensures at
    // least one app entry is there besides the last one.
    AppStart.await(() -> (apps[0] = ((TopicShareSheet) screen.getSupportFragmentManager()
        .findFragmentByTag("TopicShareSheet")).getDialog().findViewById(R.id.B)).getChildCount() > 1);
    // the last entry, "More", shows a picture of an app's size
    assertEquals(apps[0].getChildAt(0).findViewById(R.id.l2).getHeight(),
        apps[0].getChildAt(apps[0].getChildCount() - 1).findViewById(R.id.l2).getHeight());
    // The first entry must lead to TopicCreatorActivity as the next activity started.
    AppStart.tap(apps[0].getChildAt(0));
    assertEquals(TopicCreatorActivity.class.getName(), AppStart.next().getComponent().getClassName());
  }

  /**
   * The feed's post menu: in a tag's feed she deletes her own vlog (confirmed), then reports the other,
   * the last one left; the server deletes hers and keeps her report, and the feed goes empty.
   * Her phone shows both rows at once: the row left is the one the list bound before the delete.
   */
  @Test
  @Config(qualifiers = "w411dp-h891dp")
  public void deleteOwnThenReportTheLastVlog() {
    BackendServer server = AppStart.server();
    // The token serves twice: it makes the second vlog hers, through the user looked up by it, and
    // it is the key under which the server records her report.
    String token = AppStart.logInAnn();
    MediaRoutes.addVideo(server, JsonParser.parseString(
        "{\"id\":1,\"title\":\"Day 1\",\"tags\":[\"ttc\"],\"author\":{\"id\":77,\"first_name\":\"Bo\"}}").getAsJsonObject());
    // Vlog 2 has the higher id and so comes first in the feed; that is why row 0's menu offers
    // delete, and once it is gone row 0 is vlog 1.
    MediaRoutes.addVideo(server, JsonParser.parseString("{\"id\":2,\"title\":\"Mine\",\"tags\":[\"ttc\"],\"author\":{\"id\":"
        + CoreRoutes.byToken(server, token).user.get("id") + ",\"first_name\":\"Ann\"}}").getAsJsonObject());
    // Her taps keep the screen in touch mode, as on a phone: out of it, the pause button of the
    // row's starting video took focus and the list scrolled the menu icon from under her tap.
    InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    VideoListActivity2 screen = Robolectric.buildActivity(VideoListActivity2.class,
        MediaTestSupport.link("https://links.example/community/video/tag/ttc")).setup().visible().get();
    VideoListFragment feed = (VideoListFragment) screen.getSupportFragmentManager().getFragments().get(0);
    RecyclerView rows = screen.findViewById(R.id.recyclerView);
    // A count of 2 alone is not enough, because menuItem reads row 0, which must already be laid
    // out.
    AppStart.await(() -> feed.adapter.getTopicCount() == 2 && rows.getChildCount() > 0);

    menuItem(screen, rows, R.id.delete);
    // The confirmation is the latest dialog shown; its positive button is tapped only once it has
    // a width, that is, once the dialog is laid out, so the tap lands on it.
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    AppStart.await(() -> confirm.getButton(AlertDialog.BUTTON_POSITIVE).getWidth() > 0);
    AppStart.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
    // The first wait sees id 2 leave the server's videos map; the second sees the adapter drop to
    // one topic.
    AppStart.await(() -> !MediaRoutes.videos(server).containsKey(2L));
    AppStart.await(() -> feed.adapter.getTopicCount() == 1);

    menuItem(screen, rows, R.id.report);
    // The row at index 1 of the report dialog's list is tapped; afterwards only the server's
    // reported set for the token is checked for vlog 1.
    AppStart.tapRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(1));
    AppStart.await(() -> PrimeRoutes.relation(server, "reported", token).contains(1L));
    // This is read right after the report reaches the server, with no wait of its own, so by then
    // the last row must already be gone.
    assertEquals(0, rows.getChildCount());
  }

  /** The first row's post menu, opened by a tap on its icon (scrolled into sight), and its item picked. */
  private static void menuItem(VideoListActivity2 screen, RecyclerView rows, int item) {
    // Only row 0 is used, so callers rely on the feed's order to know which vlog it is.
    View icon = rows.getChildAt(0).findViewById(R.id.c0);
    // Scrolls the whole icon into sight before the tap.
    icon.requestRectangleOnScreen(new Rect(0, 0, icon.getWidth(), icon.getHeight()), true);
    AppStart.tap(icon);
    AppStart.tapMenuItem(screen, item);
  }

  /** The first contest of home's contest card, once it shows. */
  private static View contest(RecyclerView gems) {
    // Walks the gem list's laid-out children; a child without a contestList yields null and is
    // skipped.
    for (int i = 0; i < gems.getChildCount(); i++) {
      RecyclerView contests = gems.getChildAt(i).findViewById(R.id.contestList);
      // A contest list counts as shown only when it has more than one child, and its first child
      // is returned.
      if (contests != null && contests.getChildCount() > 1) return contests.getChildAt(0);
    }
    // Null keeps the caller's await condition false, so the caller keeps waiting.
    return null;
  }
}
