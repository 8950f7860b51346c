/*
 * With account 1 signed in and an unread chat request from account 7, the forum fragment on home's
 * community tab emits an event_chat_menu_updated event with data true to its page. The test finds
 * that event among the calls recorded on the fragment's pubSub React context.
 */
package com.weldetra.android.prime.community;

import com.facebook.react.bridge.ReadableMap;
import com.weldetra.android.blurr.chat.ChatTestSupport;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.ui.home.LexieRnHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The forum home on home's community tab tells its page to show the chat inbox while a
 * chat waits unread (the tab's mount is LexieRnHomeFragmentTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityHomeRnFragmentTest {

  @Test public void theForumHomeShowsTheInboxOnUnreadChat() {
    // The test makes two accounts, sends a chat request from 7 to 1, and signs 1 in so the request
    // is waiting for them.
    BackendServer server = ChatTestSupport.server();
    AppStart.account(server, 1, "Ann");
    AppStart.account(server, 7, "Bea");
    ChatTestSupport.request(7, 1, false);
    ChatTestSupport.signIn(1);

    HomeActivity home = HomeStart.launch();
    AppStart.tapMenuItem(home, R.id.nav_community);
    // Home tags each tab's fragment with "home_tab_" plus the tab's menu id.
    LexieRnHomeFragment forum = (LexieRnHomeFragment) home.getSupportFragmentManager()
        .findFragmentByTag("home_tab_" + R.id.nav_community);
    // What the page's JS side (absent here) was sent: emit("newEvent", {name, data}).
    AppStart.await(() -> forum.pubSub.reactContext != null && forum.pubSub.reactContext.jsCalls.stream()
        .map(call -> (Object[]) call[1])
        .anyMatch(args -> args != null && args.length == 2 && args[1] instanceof ReadableMap
            && "event_chat_menu_updated".equals(((ReadableMap) args[1]).getString("name"))
            && ((ReadableMap) args[1]).getBoolean("data")));
  }
}
