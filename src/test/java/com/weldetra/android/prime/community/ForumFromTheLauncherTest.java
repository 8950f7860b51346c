package com.weldetra.android.prime.community;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.ui.me.BirthControlTopicsActivity;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.TopicReply;
import com.weldetra.android.prime.community.ui.ReplyCreatorActivity;
import com.weldetra.android.prime.community.ui.TopicCreatorActivity;
import com.weldetra.android.prime.community.ui.TopicDetailActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import server.BackendServer;
import server.CoreRoutes;

/**
 * Jobs 6 and 7 from the launcher: Ann, a member, logs in and opens her topic, which the birth
 * control article on the Me tab discusses; she edits it and replies to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumFromTheLauncherTest {
  private BackendServer server;
  private ActivityController<TopicDetailActivity> topic;

  @Before public void annOpensHerTopic() {
    server = AppStart.server();
    CoreRoutes.Account ann = new CoreRoutes.Account();
    ann.user = new Gson().fromJson("{id:77,email:'ann@example.com',first_name:'Ann',encrypted_token:'t77',is_temporary:0,receive_push_notification:1}", JsonObject.class);
    ann.password = "secret1";
    CoreRoutes.accounts(server).add(ann);
    server.<Map<Long, JsonObject>>table("prime.groups", java.util.concurrent.ConcurrentHashMap::new)
        .put(1000L, new Gson().fromJson("{id:1000,name:'Spring babies'}", JsonObject.class));
    JsonObject topic = new Gson().fromJson("{id:5000,group_id:1000,title:'First kicks',content:'When?',"
        + "count_replies:1,author:{id:77,first_name:'Ann'}}", JsonObject.class);
    topic.addProperty("time_created", System.currentTimeMillis() / 1000 - 3600);
    topics().put(5000L, topic);
    replies().add(new Gson().fromJson("{id:9000,topic_id:5000,content:'Week 18',author:{id:22,first_name:'Cid'}}", JsonObject.class));
    JsonObject articles = new JsonObject();
    articles.addProperty("name", "birth_control_topics");
    articles.addProperty("data", "[{\"articleId\": 12, \"title\": \"The pill\"}]");
    articles.addProperty("signature", "s1");
    CoreRoutes.attributes(server).put("birth_control_topics", articles);
    server.<Map<Long, JsonObject>>table("prime.articles", java.util.TreeMap::new)
        .put(12L, new Gson().fromJson("{reference_id:12,topic_id:5000}", JsonObject.class));

    HomeActivity home = HomeStart.openAfter(AppStart.logIn("ann@example.com", "secret1"));
    home.findViewById(com.weldetra.android.eve.R.id.nav_me).performClick();
    await(() -> home.findViewById(com.weldetra.android.eve.R.id.birth_control) != null);
    home.findViewById(com.weldetra.android.eve.R.id.birth_control).performClick();
    BirthControlTopicsActivity list =
        Robolectric.buildActivity(BirthControlTopicsActivity.class, AppStart.next()).setup().get();
    await(() -> list.topics.size() == 1);
    list.binding.topicsList.measure(0, 0);
    list.binding.topicsList.layout(0, 0, 480, 800);
    list.binding.topicsList.getChildAt(0).performClick();
    this.topic = Robolectric.buildActivity(TopicDetailActivity.class, AppStart.next()).setup();
    await(() -> shownReplies().size() == 1);
  }

  private Map<Long, JsonObject> topics() {
    return server.table("prime.topics", java.util.TreeMap::new);
  }

  private List<JsonObject> replies() {
    Map<Long, List<JsonObject>> table = server.table("prime.replies", java.util.concurrent.ConcurrentHashMap::new);
    return table.computeIfAbsent(5000L, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
  }

  /** The replies the topic's list shows. */
  private List<TopicReply> shownReplies() {
    ListView list = topic.get().findViewById(R.id.reply_list);
    List<TopicReply> shown = new java.util.ArrayList<>();
    for (int i = list.getHeaderViewsCount(); list.getAdapter() != null
        && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
      shown.add((TopicReply) list.getAdapter().getItem(i));
    }
    return shown;
  }

  /** Back on the topic from the screen it started, with that screen's result. */
  private void returnFrom(Intent started, android.app.Activity screen) {
    topic.pause();
    shadowOf(topic.get()).receiveResult(started, shadowOf(screen).getResultCode(), null);
    topic.resume();
  }

  /** Job 7: her reply, posted from the topic, shows on it as the reply the server links to her. */
  @Test public void replyShowsOnTheTopic() {
    TextView date = topic.get().findViewById(R.id.topic_date);
    assertEquals("1 hr. ago", date.getText().toString());

    topic.get().findViewById(R.id.add_reply_btn).performClick();
    Intent write = AppStart.next();
    ReplyCreatorActivity reply = Robolectric.buildActivity(ReplyCreatorActivity.class, write).setup().get();
    ((EditText) reply.findViewById(R.id.reply_text)).setText("Week 20 here");
    reply.findViewById(R.id.tool_bar_done).performClick();
    await(reply::isFinishing);
    assertEquals(2, replies().size());
    returnFrom(write, reply);
    await(() -> shownReplies().size() == 1 && "Week 20 here".equals(shownReplies().get(0).getContent()));
  }

  /** Job 6: her topic's edited title is kept by the server and shows on the topic. */
  @Test public void editedTitleShowsOnTheTopic() {
    topic.get().findViewById(R.id.topic_menu).performClick();
    ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_item_edit_post, 0);
    Intent edit = AppStart.next();
    TopicCreatorActivity editor = Robolectric.buildActivity(TopicCreatorActivity.class, edit).setup().get();
    EditText title = editor.findViewById(R.id.title_editor);
    assertEquals("First kicks", title.getText().toString());
    title.setText("First kicks at 18 weeks");
    editor.findViewById(R.id.tool_bar_done).performClick();
    await(editor::isFinishing);
    assertEquals("First kicks at 18 weeks", topics().get(5000L).get("title").getAsString());
    returnFrom(edit, editor);
    await(() -> "First kicks at 18 weeks".equals(String.valueOf(topic.get().getSupportActionBar().getTitle())));
  }
}
