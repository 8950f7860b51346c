/*
 * Builds the vlog post form directly, giving it a video file, its length and a cover written to
 * the cache directory, and then drives its child screens. Each chooser is started for a result and
 * run as its own activity, and its result code and intent are handed back to the form by hand, so
 * the form only sees a choice after receiveResult. The server's video store is counted before and
 * after an untitled Post to show that nothing was sent. The final check opens the tag's feed
 * through a link and expects the new post first, with its hint.
 */
package com.weldetra.android.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.prime.R;
import com.weldetra.android.video.videolist.VideoListActivity2;
import com.weldetra.android.video.videolist.VideoListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import server.BackendServer;
import server.MediaRoutes;

/**
 * The native vlog post form (no screen of the app starts it; it opens as its DI binding has
 * it, with a trimmed video and its cover): she picks a hot topic and a group (the group chooser
 * turns with the phone first), taps Post with no title (nothing is sent), then types a title in
 * emoji and non-Latin letters, marks it sensitive and posts it; the tag's feed shows it behind
 * its sensitive-content hint.
 */
@RunWith(RobolectricTestRunner.class)
public class PostVideoActivityTest {

  @Test
  public void postsASensitiveVlogThatTheTagsFeedShows() throws Exception {
    BackendServer server = AppStart.server();
    AppStart.logInAnn();
    // One stored video tagged ttc makes ttc the single topic the chooser lists, and it is the
    // second topic the feed counts at the end.
    MediaRoutes.addVideo(server, JsonParser.parseString("{\"title\":\"Day 1\",\"tags\":[\"ttc\"]}").getAsJsonObject());
    // One section with one group gives the chooser two rows: the section header, then its group.
    MediaRoutes.groups(server).add(JsonParser.parseString(
        "{\"section_name\":\"My groups\",\"groups\":[{\"id\":\"5\",\"name\":\"TTC support\",\"thumbnail_64\":\"\"}]}")
        .getAsJsonObject());
    Application app = RuntimeEnvironment.getApplication();
    File video = new File(app.getCacheDir(), "trimmed.mp4");
    // Real files must exist at the paths the form is given.
    Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
    File cover = new File(app.getCacheDir(), "cover.jpg");
    Files.write(cover.toPath(), new byte[] {1});
    PostVideoActivity form = Robolectric.buildActivity(PostVideoActivity.class, new Intent(app, PostVideoActivity.class)
        .putExtra("videoPath", video.getPath()).putExtra("videoLength", 5000L).putExtra("imagePath", cover.getPath()))
        .setup().visible().get();

    AppStart.tap(form.findViewById(R.id.z4));
    Intent pickTopics = shadowOf(form).getNextStartedActivityForResult().intent;
    ChooseTopicActivity topics = Robolectric.buildActivity(ChooseTopicActivity.class, pickTopics).setup().visible().get();
    RecyclerView topicList = topics.findViewById(R.id.e4);
    // The topic list is waited on until its one topic is bound.
    AppStart.await(() -> topicList.getChildCount() == 1);
    AppStart.tap(topicList.getChildAt(0));
    AppStart.tap(topics.findViewById(R.id.A4));
    // The form receives the chooser's own result code and intent, as if the chooser had returned.
    shadowOf(form).receiveResult(pickTopics, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
    assertEquals("ttc", ((TextView) form.findViewById(R.id.f6)).getText().toString());

    AppStart.tap(HomeStart.scrolledTo(form.findViewById(R.id.x4)));
    Intent pickGroup = shadowOf(form).getNextStartedActivityForResult().intent;
    ActivityController<ChooseGroupActivity> groups =
        Robolectric.buildActivity(ChooseGroupActivity.class, pickGroup).setup().visible();
    // recreate puts the chooser through a configuration change before its list is read, so the
    // rows must survive the rebuild.
    groups.recreate();
    RecyclerView groupList = groups.get().findViewById(R.id.e4);
    AppStart.await(() -> groupList.getChildCount() == 2);  // the section, then its group
    AppStart.tap(groupList.getChildAt(1));
    shadowOf(form).receiveResult(pickGroup, shadowOf(groups.get()).getResultCode(), shadowOf(groups.get()).getResultIntent());

    // The count before the untitled Post is kept for comparison.
    int before = MediaRoutes.videos(server).size();
    AppStart.tap(HomeStart.scrolledTo(form.findViewById(R.id.x3)));
    // The condition never holds, so this waits 500 ms for any request the tap might have sent.
    AppStart.await(() -> false, 500);
    assertFalse(form.isFinishing());
    // An unchanged count means the untitled Post sent nothing, and the open form shows it stayed
    // on screen.
    assertEquals(before, MediaRoutes.videos(server).size());

    ((EditText) form.findViewById(R.id.d6)).setText("Мой день 🌙 日記");
    // Per the class comment, this tap marks the post sensitive before Post is tapped.
    AppStart.tap(HomeStart.scrolledTo(form.findViewById(R.id.e7)));
    AppStart.tap(HomeStart.scrolledTo(form.findViewById(R.id.x3)));
    AppStart.await(form::isFinishing);
    // reduce((a, b) -> b) yields the last value in the store's iteration order, taken here as the
    // newest post.
    JsonObject posted = MediaRoutes.videos(server).values().stream().reduce((a, b) -> b).get();
    assertEquals("Мой день 🌙 日記", posted.get("title").getAsString());
    // 5 is the id of the only group seeded above.
    assertEquals("5", posted.get("group_id").getAsString());

    VideoListActivity2 feedScreen = Robolectric.buildActivity(VideoListActivity2.class,
        MediaTestSupport.link("https://links.example/community/video/tag/ttc")).setup().visible().get();
    VideoListFragment feed = (VideoListFragment) feedScreen.getSupportFragmentManager().getFragments().get(0);
    RecyclerView rows = feedScreen.findViewById(R.id.recyclerView);
    // Two topics means the seeded video plus the new post.
    AppStart.await(() -> feed.adapter.getTopicCount() == 2 && rows.getChildCount() > 0);
    View newest = rows.getChildAt(0);
    assertEquals("Мой день 🌙 日記", ((TextView) newest.findViewById(R.id.P6)).getText().toString());
    // The sensitive hint view must be visible on the newest row.
    assertTrue(newest.findViewById(R.id.f7).isShown());
    assertTrue(((TextView) newest.findViewById(R.id.Z6)).getText().toString().endsWith("last reply Just now"));
  }
}
