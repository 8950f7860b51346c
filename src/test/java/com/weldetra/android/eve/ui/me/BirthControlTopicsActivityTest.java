package com.weldetra.android.eve.ui.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.prime.community.ui.TopicDetailActivity;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;
import server.CoreRoutes;

/**
 * The Me tab's birth control row lists the articles that the sync hands out under
 * birth_control_topics; a tap asks the server for the article's forum topic and opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class BirthControlTopicsActivityTest {
  @Test public void syncedTopicOpensItsForumTopic() throws Exception {
    BackendServer server = AppStart.server();
    JsonObject topics = new JsonObject();
    topics.addProperty("name", "birth_control_topics");
    topics.addProperty("data", "[{\"articleId\": 12, \"title\": \"The pill\"}]");
    topics.addProperty("signature", "s1");
    CoreRoutes.attributes(server).put("birth_control_topics", topics);
    JsonObject article = new JsonObject();
    article.addProperty("reference_id", 12L);
    article.addProperty("topic_id", 345L);
    server.<Map<Long, JsonObject>>table("prime.articles", TreeMap::new).put(12L, article);
    HomeActivity home = HomeStart.open();
    AppStart.tap(HomeStart.meRow(home, R.id.birth_control));
    BirthControlTopicsActivity screen =
        Robolectric.buildActivity(BirthControlTopicsActivity.class, AppStart.next()).setup().get();
    AppStart.await(() -> screen.topics.size() == 1);
    assertEquals("The pill", screen.topics.get(0).getTitle());
    AppStart.tap(AppStart.withWords(screen.binding.topicsList, "The pill"));
    Intent topic = AppStart.next();
    assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
    assertEquals(345L, topic.getLongExtra("keyTopicId", 0));
  }
}
