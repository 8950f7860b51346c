package com.weldetra.android.prime.community;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.ui.GroupDetailActivity;
import com.weldetra.android.prime.community.ui.StickerReplyActivity;
import com.weldetra.android.prime.community.ui.TopicCreatorActivity;
import com.weldetra.android.prime.community.ui.TopicDetailActivity;
import com.weldetra.android.prime.sticker.PackPickerView;
import com.weldetra.android.prime.sticker.StickerPackGatingDialogActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * The native forum's screens, signed in, against the backend stand-in (a
 * topic opened, edited and replied to from the launcher: ForumFromTheLauncherTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ForumScreensTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private BackendServer server;
  private String token;

  @Before public void seedAGroupWithATopicAReplyAndAStickerPack() {
    server = AppStart.server();
    token = AppStart.logInAnn();
    seed("{id:21,first_name:'Bea'}");
  }

  /** Group 1000 with topic 5000 by the author, written an hour ago, and Cid's reply; a free sticker pack. */
  static void seed(String author) {
    BackendServer.start().<Map<Long, JsonObject>>table("prime.groups", java.util.concurrent.ConcurrentHashMap::new)
        .put(1000L, new Gson().fromJson("{id:1000,name:'Spring babies',category_id:7}", JsonObject.class));
    JsonObject topic = new Gson().fromJson("{id:5000,group_id:1000,title:'First kicks',content:'When?',"
        + "count_replies:1,author:" + author + "}", JsonObject.class);
    topic.addProperty("time_created", System.currentTimeMillis() / 1000 - 3600);
    topics().put(5000L, topic);
    BackendServer.start().<Map<String, JsonObject>>table("prime.sticker_packs", java.util.TreeMap::new).put("free1",
        new Gson().fromJson("{pack_id:'free1',pack_name:'Hello',purchase_type:'free',thumbnail_url:'"
            + "https://forum.app-vendor.example/p.png',stickers:[{id:'free1-s1',pack_id:'free1',name:'Wave',"
            + "icon:'https://forum.app-vendor.example/s.png'}]}", JsonObject.class));
    replies().add(new Gson().fromJson("{id:9000,topic_id:5000,content:'Week 18',author:{id:22,first_name:'Cid'}}", JsonObject.class));
  }

  /** A premium sticker pack, "Bump", beside the free one. */
  private void premiumPack() {
    server.<Map<String, JsonObject>>table("prime.sticker_packs", java.util.TreeMap::new).put("prem1",
        new Gson().fromJson("{pack_id:'prem1',pack_name:'Bump',purchase_type:'premium',pack_gating_title:'Bump is premium',"
            + "thumbnail_url:'https://forum.app-vendor.example/p.png',stickers:[{id:'prem1-s1',pack_id:'prem1',"
            + "icon:'https://forum.app-vendor.example/s.png'}]}", JsonObject.class));
  }

  /** The group's page; its window is attached before resume, as the list drops a page that comes back unseen. */
  private GroupDetailActivity groupPage(long id) {
    return Robolectric.buildActivity(GroupDetailActivity.class, GroupDetailActivity.createIntent(app, id))
        .create().start().postCreate(null).visible().resume().get();
  }

  static Map<Long, JsonObject> topics() {
    return BackendServer.start().table("prime.topics", java.util.TreeMap::new);
  }

  static List<JsonObject> replies() {
    Map<Long, List<JsonObject>> table = BackendServer.start().table("prime.replies", java.util.concurrent.ConcurrentHashMap::new);
    return table.computeIfAbsent(5000L, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
  }

  /**
   * A poll written from the create button of a group she joined (its menu's "poll") is
   * posted in that group, and opens as a poll to vote in.
   */
  @Test public void topicCreatorPostsInTheGroup() {
    server.<Map<String, java.util.Set<Long>>>table("prime.subscribed", java.util.concurrent.ConcurrentHashMap::new)
        .put(token, new java.util.HashSet<>(java.util.Set.of(1000L)));
    GroupDetailActivity page = groupPage(1000L);
    ListView topics = page.findViewById(R.id.list_view);
    // The group comes by a request of its own (its title with it); till then the menu starts nothing.
    await(() -> topics.getAdapter() != null
        && topics.getAdapter().getCount() - topics.getHeaderViewsCount() - topics.getFooterViewsCount() == 1
        && "Spring babies".equals(String.valueOf(page.getSupportActionBar().getTitle())));
    ViewGroup menu = page.findViewById(R.id.topic_create_fab_menu);
    AppStart.tap(menu.getChildAt(3)); // opens the menu
    java.util.Set<Integer> pictures = new java.util.HashSet<>(); // one of its own for each kind of topic
    for (int i = 0; i < 3; i++) {
      pictures.add(((GradientDrawable) ((ImageView) menu.getChildAt(i)).getDrawable()).getColor().getDefaultColor());
    }
    assertEquals(3, pictures.size());
    View poll = null;
    for (int i = 0; i < 3; i++) {
      if (page.getString(R.string.community_create_poll_hint).contentEquals(menu.getChildAt(i).getContentDescription())) {
        poll = menu.getChildAt(i);
      }
    }
    AppStart.tap(poll);
    TopicCreatorActivity activity = Robolectric.buildActivity(TopicCreatorActivity.class,
        shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
    EditText title = activity.findViewById(R.id.title_editor);
    AppStart.tap(title);
    assertTrue(title.hasFocus());
    title.setText("Names");
    EditText body = activity.findViewById(R.id.content_editor);
    AppStart.tap(body);
    assertTrue(body.hasFocus());
    body.setText("Ideas for a girl?");
    ViewGroup options = activity.findViewById(R.id.vote_form);
    ((EditText) options.getChildAt(0)).setText("Ava");
    ((EditText) options.getChildAt(1)).setText("Mia");
    AppStart.tap(activity.findViewById(R.id.tool_bar_done));
    await(activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    JsonObject posted = topics().get(5001L);
    assertEquals("Names", posted.get("title").getAsString());
    assertEquals("Ann", posted.getAsJsonObject("author").get("first_name").getAsString());
    TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
        TopicDetailActivity.createIntent(app, 5001L)).setup().get();
    await(() -> AppStart.shown(topic.findViewById(R.id.reply_list), "Mia") != null);
    assertEquals("Ideas for a girl?\n\n" + topic.getString(R.string.vote_tip),
        ((TextView) topic.findViewById(R.id.topic_content)).getText().toString());
  }

  /** A post cut off by her leaving the app leaves no progress over the screen she comes back to. */
  @Test public void aPostCutOffByLeavingLeavesNoProgressOnReturn() {
    ActivityController<TopicCreatorActivity> screen = Robolectric.buildActivity(TopicCreatorActivity.class,
        TopicCreatorActivity.createIntent(app, 1000L, "Spring babies", TopicCreatorActivity.TOPIC_TYPE.TOPIC)).setup();
    ((EditText) screen.get().findViewById(R.id.title_editor)).setText("Names");
    ((EditText) screen.get().findViewById(R.id.content_editor)).setText("Ideas for a girl?");
    AppStart.tap(screen.get().findViewById(R.id.tool_bar_done));
    Dialog progress = ShadowDialog.getLatestDialog();
    screen.pause().stop().restart().start().resume();
    await(() -> !progress.isShowing());
  }

  /**
   * The group page lists the group's topics under its card, which counts the members the
   * server has; its menu joins the group. A group with no topic says so under its card.
   */
  @Test public void groupPageListsItsTopicsAndJoins() {
    server.<Map<String, java.util.Set<Long>>>table("prime.subscribed", java.util.concurrent.ConcurrentHashMap::new)
        .put("another member", new java.util.HashSet<>(java.util.Set.of(1000L)));
    GroupDetailActivity activity = groupPage(1000L);
    ListView list = activity.findViewById(R.id.list_view);
    // The group's title and card come by a request of their own, apart from its topics.
    await(() -> list.getAdapter() != null
        && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1
        && "Spring babies".equals(String.valueOf(activity.getSupportActionBar().getTitle())));
    assertEquals("Spring babies", activity.getSupportActionBar().getTitle().toString());
    TextView members = activity.findViewById(R.id.tv_group_members);
    assertEquals("Members: 1", members.getText().toString());
    // the group's picture (its initials) and its category's line show on its card
    assertTrue(activity.findViewById(R.id.image_avatar).getHeight() > 1
        && activity.findViewById(R.id.group_category_color_line).getHeight() > 0);

    AppStart.tapMenuItem(activity, R.id.menu_join_group);
    Map<String, java.util.Set<Long>> joined = server.table("prime.subscribed", java.util.concurrent.ConcurrentHashMap::new);
    await(() -> joined.containsKey(token) && joined.get(token).contains(1000L));

    server.<Map<Long, JsonObject>>table("prime.groups", java.util.concurrent.ConcurrentHashMap::new)
        .put(1001L, new Gson().fromJson("{id:1001,name:'Autumn babies',category_id:7}", JsonObject.class));
    GroupDetailActivity empty = groupPage(1001L);
    View message = empty.findViewById(R.id.empty_container);
    await(() -> message.isShown());
    TextView said = (TextView) ((ViewGroup) message).getChildAt(0);
    assertEquals(empty.getString(R.string.community_empty_group), said.getText().toString());
    assertTrue(said.getHeight() > 0);
  }

  /**
   * On the quick sticker screen, a sticker of a premium pack opens the pack's gate,
   * whose premium button leads to the premium screen; a free sticker picked there is posted as a reply.
   */
  @Test public void stickerReplyPostsThePickedSticker() {
    premiumPack();
    StickerReplyActivity activity = Robolectric.buildActivity(StickerReplyActivity.class,
        StickerReplyActivity.createIntent(app, 5000L)).setup().get();
    PackPickerView picker = activity.findViewById(R.id.pack_picker);
    TabLayout packs = activity.findViewById(R.id.l3);
    await(() -> packs.getTabCount() == 3);
    AppStart.tap(stickerOf(activity, packs, 2, "Bump"));
    Intent opened = AppStart.next();
    assertEquals("prem1-s1", opened.getStringExtra("sticker_id"));
    StickerPackGatingDialogActivity gate =
        Robolectric.buildActivity(StickerPackGatingDialogActivity.class, opened).setup().get();
    await(() -> ((TextView) gate.findViewById(R.id.j5)).length() > 0);
    assertEquals("Bump is premium", ((TextView) gate.findViewById(R.id.j5)).getText().toString());
    assertEquals(View.GONE, gate.findViewById(R.id.i0).getVisibility());
    AppStart.tap(AppStart.withWords(gate.getWindow().getDecorView(), gate.getString(R.string.go_premium)));
    ShadowActivity.IntentForResult premium = shadowOf(gate).getNextStartedActivityForResult();
    assertEquals(710, premium.requestCode);
    assertEquals(NativeNavigatorUtil.createPremiumHashtagIntent(app, "sticker", "x").getComponent(),
        premium.intent.getComponent());

    AppStart.tap(stickerOf(activity, packs, 1, "Hello"));
    await(() -> picker.selectedSticker != null);
    TextView send = activity.findViewById(R.id.w3);
    assertEquals("Send", send.getText().toString());
    AppStart.tap(send);
    await(activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(2, replies().size());
  }

  /** A pack the server withdraws while the picker is open leaves the next pack at its tab. */
  @Test public void pickerShowsTheUpdatedPackAtItsTab() {
    premiumPack();
    StickerReplyActivity activity = Robolectric.buildActivity(StickerReplyActivity.class,
        StickerReplyActivity.createIntent(app, 5000L)).setup().get();
    TabLayout packs = activity.findViewById(R.id.l3);
    await(() -> packs.getTabCount() == 3);
    server.<Map<String, JsonObject>>table("prime.sticker_packs", java.util.TreeMap::new).remove("free1");
    ((PackPickerView) activity.findViewById(R.id.pack_picker)).mPackManager.scheduleRefresh(0L);
    await(() -> packs.getTabCount() == 2);
    stickerOf(activity, packs, 1, "Bump");
  }

  /** The first sticker of the pack (its tab and name), once the pager has slid to it. */
  static View stickerOf(Activity screen, TabLayout packs, int tab, String pack) {
    AppStart.tap(packs.getTabAt(tab).view);
    View pager = screen.findViewById(R.id.d5);
    for (int i = 0; i < 20; i++) {
      // The pager slides to the pack, frame by frame.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      pager.computeScroll();
    }
    RecyclerView[] stickers = new RecyclerView[1];
    await(() -> {
      for (int i = 0; i < ((ViewGroup) pager).getChildCount(); i++) {
        View page = ((ViewGroup) pager).getChildAt(i);
        TextView name = page.findViewById(R.id.j3);
        if (name != null && pack.contentEquals(name.getText())) stickers[0] = page.findViewById(R.id.k5);
      }
      return stickers[0] != null && stickers[0].getChildCount() == 1;
    });
    return stickers[0].getChildAt(0);
  }
}
