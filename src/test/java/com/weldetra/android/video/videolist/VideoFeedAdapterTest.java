package com.weldetra.android.video.videolist;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.weldetra.android.eve.di.PrimaModule;
import com.weldetra.android.prime.R;
import com.weldetra.android.video.rest.AdsInfo;
import com.weldetra.android.video.rest.VideoTopic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** V1: for a user who is not ad-free, the feed puts an ad row at the start and then every interval, across pages. */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedAdapterTest {

  @Test
  public void adRowsAtStartAndEveryIntervalAcrossPages() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
    activity.setTheme(R.style.MediaTheme);
    android.app.Application app = activity.getApplication();
    SimpleCache cache = new SimpleCache(new File(app.getCacheDir(), "feed"), new NoOpCacheEvictor(),
        new StandaloneDatabaseProvider(app));
    VideoFeedAdapter adapter = new VideoFeedAdapter(activity, activity, new PrimaModule().provideThumbor(), "tag",
        new RecyclerView(activity), cache, true);
    AdsInfo ads = new AdsInfo();
    ads.setStart(0);
    ads.setInterval(3);

    adapter.setData(videos(1, 4), ads);
    // ad rows (id 0) at 0 and 3; the list shows a footer after the rows
    assertEquals(Arrays.asList(0L, 1L, 2L, 0L, 3L, 4L), adapter.getTopicIds());
    assertEquals(7, adapter.getItemCount());

    // the next page goes on counting from where the interval stood
    adapter.mergeData(videos(5, 3));
    assertEquals(Arrays.asList(0L, 1L, 2L, 0L, 3L, 4L, 5L, 6L, 0L, 7L), adapter.getTopicIds());
  }

  private static List<VideoTopic> videos(long firstId, int count) {
    List<VideoTopic> list = new ArrayList<>();
    for (long id = firstId; id < firstId + count; id++) {
      VideoTopic topic = new VideoTopic();
      topic.setId(id);
      topic.setCountViews((int) id * 10);
      list.add(topic);
    }
    return list;
  }
}
