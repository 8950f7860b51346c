package com.weldetra.android.prime.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.firebase.database.FirebaseDatabase;
import com.weldetra.android.blurr.chat.ChatTestSupport;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.LexieRnHomeFragment;
import com.weldetra.android.freeway.pubsub.RNPubSub;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.CoreRoutes;

/**
 * Job 1: the home screen's community tab mounts the forum home page, and tells the page to show
 * the chat inbox once a chat waits unread.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityHomeRnFragmentTest {

  @Test public void theCommunityTabMountsTheForumHomeAndShowsTheInboxOnUnreadChat() {
    FirebaseDatabase.getInstance().getReference().setValue(null);
    AppStart.server();
    String ann = AppStart.signUp();
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    home.showTab(R.id.nav_community);
    LexieRnHomeFragment forum = (LexieRnHomeFragment) home.getSupportFragmentManager()
        .findFragmentByTag("home_tab_" + R.id.nav_community);
    assertEquals("main", forum.reactRootView.getJSModuleName());
    assertNull(forum.reactRootView.getAppProperties());

    // The page's JS side is absent: what the fragment sends it is kept here.
    List<Object> inboxShown = new CopyOnWriteArrayList<>();
    forum.pubSub = new RNPubSub(home) {
      @Override public synchronized void sendEvent(String name, Object data, boolean replay) {
        if (name.equals("event_chat_menu_updated")) inboxShown.add(data);
      }
    };
    BackendServer server = BackendServer.start();
    String bea = ChatTestSupport.user(server, 7, "Bea");
    long annId = CoreRoutes.byToken(server, ann).user.get("id").getAsLong();
    ChatTestSupport.request(bea, 7, ann, annId, false);
    AppStart.await(() -> inboxShown.contains(true));
  }
}
