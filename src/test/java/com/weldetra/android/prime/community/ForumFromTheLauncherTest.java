/*
 * Follows account 77 from login through the Me tab's birth control row to the topic that article
 * 12 points at (topic 5000), and tests editing, replying and deleting there. Setup seeds the forum
 * data, adds a second reply with likes, adds a paid sticker pack, the article attribute and the
 * article-to-topic row. It then opens the topic through real taps and keeps its controller. reveal
 * scrolls a view into sight before taps, and returnFrom hands a finished editor's result back by
 * pausing and resuming the topic. shownReplies reads the list's rows.
 */
package com.weldetra.android.prime.community;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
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
import com.weldetra.android.prime.sticker.StickerPackGatingDialogActivity;
import com.weldetra.android.prime.sticker.StickerWrapperView;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * From the launcher: Ann, a member, logs in and opens her topic, which the birth
 * control article on the Me tab discusses (the tab's birth control row lists the articles that the
 * sync hands out; a tap asks the server for the article's topic; its title and reply show); she
 * edits it, replies to it and deletes it, tapping the topic's own buttons and fields.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumFromTheLauncherTest {
  private BackendServer server;
  /**
   * The controller is kept so returnFrom can pause and resume the topic around a result.
   */
  private ActivityController<TopicDetailActivity> topic;
  /**
   * The topics list is kept so deletedTopicSaysItIsGone can reopen the topic from it.
   */
  private BirthControlTopicsActivity list;

  @Before public void annOpensHerTopic() {
    server = AppStart.server();
    AppStart.account(server, 77, "Ann");
    ForumScreensTest.seed("{id:77,first_name:'Ann'}");
    // The first seeded reply is flagged low-rated, so its words are masked on the topic.
    ForumScreensTest.replies().get(0).addProperty("low_rating", true);
    // Reply 9001 on topic 5000, with two likes, sorts ahead of the other reply, so the topic's
    // count of replies is raised to 2 to match.
    ForumScreensTest.replies().add(new Gson().fromJson(
        "{id:9001,topic_id:5000,content:'Week 19',count_likes:2,author:{id:23,first_name:'Dee'}}", JsonObject.class));
    ForumScreensTest.topics().get(5000L).addProperty("count_replies", 2);
    // The paid pack paid1, priced $0.99, fills the picker's third tab and opens the purchase gate.
    server.<Map<String, JsonObject>>table("prime.sticker_packs", java.util.TreeMap::new).put("paid1",
        new Gson().fromJson("{pack_id:'paid1',pack_name:'Bump',purchase_type:'alc',price:'$0.99',thumbnail_url:'"
            + "https://forum.app-vendor.example/p.png',stickers:[{id:'paid1-s1',pack_id:'paid1',name:'Kick',"
            + "icon:'https://forum.app-vendor.example/s.png'}]}", JsonObject.class));
    // The birth control row lists one article, 12; the articles table maps 12 to topic 5000, which
    // is where the tap leads.
    AppStart.attribute("birth_control_topics", "[{\"articleId\": 12, \"title\": \"The pill\"}]");
    server.<Map<Long, JsonObject>>table("prime.articles", java.util.TreeMap::new)
        .put(12L, new Gson().fromJson("{reference_id:12,topic_id:5000}", JsonObject.class));

    // The login uses account 77's credentials, and home opens after it.
    HomeActivity home = HomeStart.openAfter(AppStart.logIn("user77@example.com", "secret1"));
    AppStart.tap(HomeStart.meRow(home, com.weldetra.android.eve.R.id.birth_control));
    list = Robolectric.buildActivity(BirthControlTopicsActivity.class, AppStart.next()).setup().get();
    // Articles load asynchronously, so the test waits for the one entry before tapping it.
    await(() -> list.topics.size() == 1);
    AppStart.tap(AppStart.withWords(list.binding.topicsList, "The pill"));
    Intent opened = AppStart.next();
    assertEquals(5000L, opened.getLongExtra("keyTopicId", 0));
    this.topic = Robolectric.buildActivity(TopicDetailActivity.class, opened).setup();
    await(() -> shownReplies().size() == 2);
    assertEquals(9001L, shownReplies().get(0).getId()); // by upvotes: Dee's liked reply first
  }

  /** The replies the topic's list shows. */
  private List<TopicReply> shownReplies() {
    ListView list = topic.get().findViewById(R.id.reply_list);
    List<TopicReply> shown = new java.util.ArrayList<>();
    // Header and footer rows are skipped; with no adapter the list is empty.
    for (int i = list.getHeaderViewsCount(); list.getAdapter() != null
        && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
      shown.add((TopicReply) list.getAdapter().getItem(i));
    }
    return shown;
  }

  /** Back on the topic from the screen it started, with that screen's result. */
  private void returnFrom(Intent started, android.app.Activity screen) {
    // Pausing, delivering the result and resuming mimic coming back from the started screen; no
    // result data is passed.
    topic.pause();
    shadowOf(topic.get()).receiveResult(started, shadowOf(screen).getResultCode(), null);
    topic.resume();
  }

  /** Scrolls the topic's list until the view, in its header or a row, shows whole on it. */
  private void reveal(View view) {
    ListView list = topic.get().findViewById(R.id.reply_list);
    int[] at = new int[2];
    int[] listAt = new int[2];
    for (int i = 0; i < 20; i++) {
      view.getLocationInWindow(at);
      list.getLocationInWindow(listAt);
      // below is how far the view's bottom lies under the list's bottom: a view at 900 with height
      // 100, in a list at 200 with height 700, gives 900 + 100 − 200 − 700 = 100, so the list
      // scrolls 100.
      int below = at[1] + view.getHeight() - listAt[1] - list.getHeight();
      if (below <= 0) return;
      // At most 20 scrolls are tried.
      list.scrollListBy(below);
      await(() -> true);
    }
  }

  /**
   * Her reply, her words in emoji and Cyrillic with a sticker from the picker below them,
   * posted from the topic's reply button, is kept as she wrote it and shows on the topic as the
   * reply the server links to her. (A sticker of the paid pack opens the pack's gate.)
   */
  @Test public void replyShowsOnTheTopic() {
    assertEquals("First kicks", topic.get().getSupportActionBar().getTitle().toString());
    TextView date = topic.get().findViewById(R.id.topic_date);
    assertEquals("1 hr. ago", date.getText().toString());
    TextView statistics = topic.get().findViewById(R.id.topic_statistics);
    // The statistics read "2 replies", then anything, then " · 1 view".
    assertTrue(statistics.getText().toString().matches("2 replies.* · 1 view"));
    ListView l = topic.get().findViewById(R.id.reply_list); // Cid's, rated low: the mask's words, not his
    // Selecting the last row brings the low-rated reply into the list's drawn rows.
    l.setSelection(l.getCount() - 1);
    await(() -> AppStart.shown(l, topic.get().getString(R.string.community_low_rating_title)) != null);
    // The masked reply's own words, "Week 18", must not be shown.
    assertTrue(AppStart.shown(l, "Week 18") == null);

    AppStart.tap(topic.get().findViewById(R.id.add_reply_btn));
    Intent write = AppStart.next();
    ReplyCreatorActivity reply = Robolectric.buildActivity(ReplyCreatorActivity.class, write).setup().get();
    TabLayout packs = reply.findViewById(R.id.l3);
    // The picker's packs load asynchronously; three tabs means the paid pack is present.
    await(() -> packs.getTabCount() == 3);
    // the paid pack's sticker opens its gate, which offers the pack for its price
    AppStart.tap(ForumScreensTest.stickerOf(reply, packs, 2, "Bump"));
    StickerPackGatingDialogActivity gate =
        Robolectric.buildActivity(StickerPackGatingDialogActivity.class, AppStart.next()).setup().get();
    TextView buy = gate.findViewById(R.id.i0);
    await(buy::isShown);
    // The gate's button text is R.string.i1 formatted with the pack's price.
    assertEquals(gate.getString(R.string.i1, "$0.99"), buy.getText().toString());
    AppStart.tap(ForumScreensTest.stickerOf(reply, packs, 1, "Hello"));
    StickerWrapperView chosen = reply.findViewById(R.id.sticker_holder);
    await(() -> chosen.sticker != null);
    EditText text = reply.findViewById(R.id.reply_text);
    AppStart.tap(text); // closes the picker
    // The first tap closes the picker, and only the second gives the field focus.
    AppStart.tap(text);
    assertTrue(text.hasFocus());
    // The text mixes a surrogate-pair emoji and Cyrillic to check that both reach the server
    // unchanged.
    text.setText("Week 20 here \uD83D\uDE0A у меня тоже");
    AppStart.tap(reply.findViewById(R.id.tool_bar_done));
    await(reply::isFinishing);
    // The new reply is the third on the server, after the two seeded ones.
    assertEquals(3, ForumScreensTest.replies().size());
    // The server stores the text exactly as typed, followed by a sticker element for the attached
    // sticker.
    assertEquals("Week 20 here \uD83D\uDE0A у меня тоже<sticker src=\"https://forum.app-vendor.example/s.png\"></sticker>",
        ForumScreensTest.replies().get(2).get("content").getAsString());
    returnFrom(write, reply);
    // After the return, the list shows a single reply whose content equals what the server stored.
    await(() -> shownReplies().size() == 1
        && ForumScreensTest.replies().get(2).get("content").getAsString().equals(shownReplies().get(0).getContent()));
  }

  /**
   * From the menu under her topic she edits it: the title and the body take her taps, and
   * the edited title is kept by the server and shows on the topic.
   */
  @Test public void editedTitleShowsOnTheTopic() {
    View menu = topic.get().findViewById(R.id.topic_menu);
    // The menu sits in the list's header, so it is scrolled whole into view before the tap.
    reveal(menu);
    AppStart.tap(menu);
    AppStart.tapMenuItem(topic.get(), R.id.menu_item_edit_post);
    Intent edit = AppStart.next();
    TopicCreatorActivity editor = Robolectric.buildActivity(TopicCreatorActivity.class, edit).setup().get();
    EditText body = editor.findViewById(R.id.content_editor);
    AppStart.tap(body);
    assertTrue(body.hasFocus());
    // The editor opens filled with topic 5000's body and title.
    assertEquals("When?", body.getText().toString());
    EditText title = editor.findViewById(R.id.title_editor);
    AppStart.tap(title);
    assertTrue(title.hasFocus());
    assertEquals("First kicks", title.getText().toString());
    title.setText("First kicks at 18 weeks \uD83D\uDC63");
    AppStart.tap(editor.findViewById(R.id.tool_bar_done));
    await(editor::isFinishing);
    // The server keeps the new title with its emoji intact.
    assertEquals("First kicks at 18 weeks \uD83D\uDC63", ForumScreensTest.topics().get(5000L).get("title").getAsString());
    returnFrom(edit, editor);
    // The action bar shows the new title only after the topic reloads on resume.
    await(() -> "First kicks at 18 weeks \uD83D\uDC63".equals(String.valueOf(topic.get().getSupportActionBar().getTitle())));
  }

  /** She deletes her topic from its menu; opened again from the article, it says it is gone and closes. */
  @Test public void deletedTopicSaysItIsGone() {
    View menu = topic.get().findViewById(R.id.topic_menu);
    reveal(menu);
    AppStart.tap(menu);
    AppStart.tapMenuItem(topic.get(), R.id.menu_item_delete_post);
    // Deleting asks for confirmation first; the positive button confirms.
    AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    await(topic.get()::isFinishing);
    // The article row still points at topic 5000, which no longer exists on the server.
    AppStart.tap(list.binding.topicsList.getChildAt(0));
    TopicDetailActivity again = Robolectric.buildActivity(TopicDetailActivity.class, AppStart.next()).setup().get();
    await(again::isFinishing);
    // A missing topic shows the community_topic_not_exist toast and closes itself.
    assertEquals(again.getString(R.string.community_topic_not_exist), ShadowToast.getTextOfLatestToast());
  }
}
