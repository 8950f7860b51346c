/*
 * Drives the start-a-chat flow from the recommended-people list under Robolectric, against the
 * BackendServer and Firebase that ChatTestSupport sets up. setUp registers Ann (1) and Bea (2),
 * puts Bea into the forum users table so the list has exactly one row, and signs Ann in. Each test
 * then goes through chatWithBea, which builds the list and taps Bea's chat button, and
 * tapOnDialog, which answers the dialog that follows. The first test sends a request, has Bea
 * accept it under her own sign-in, and expects a second tap to start MessageActivity with that
 * room; the second expects the premium page when Bea has lock_chat and Ann's only plan is
 * bbt_chart.
 */
package com.weldetra.android.blurr.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.weldetra.android.blurr.chat.ChatTestSupport;
import com.weldetra.android.blurr.chat.ui.gating.InitChatActivity;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.ui.RecommendedPeopleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import server.BackendServer;
import server.CoreRoutes;
import server.PremiumRoutes;

/**
 * Ann taps "chat" on Bea among the recommended people; she is asked to send a request
 * first; once Bea accepts, the same tap opens their room. If Bea lets only premium members chat,
 * the premium page opens instead (a plan other than premium does not let Ann in).
 */
@RunWith(RobolectricTestRunner.class)
public class InitChatActivityTest {
  /**
   * Kept after setUp so a test can still change Bea's user JSON on the server before the list
   * screen is built.
   */
  private CoreRoutes.Account beaAccount;

  @Before public void setUp() {
    BackendServer server = ChatTestSupport.server();
    AppStart.account(server, 1, "Ann");
    beaAccount = AppStart.account(server, 2, "Bea");
    JsonObject bea = new JsonObject();
    bea.addProperty("id", 2);
    bea.addProperty("first_name", "Bea");
    // Bea's row, keyed by her id 2, is the single entry the list is expected to show; chatWithBea
    // waits for a count of exactly 1.
    server.<Map<Long, JsonObject>>table("prime.forum_users", java.util.TreeMap::new).put(2L, bea);
    // Ann signs in last, after both accounts exist, so every screen built below acts as her.
    ChatTestSupport.signIn(1);
  }

  /** The recommended people, as the forum's discover page opens them; taps chat on Bea. */
  private RecommendedPeopleActivity chatWithBea() {
    // The lifecycle is run through resume so the list is laid out; AppStart.tap refuses a view
    // that has no size.
    RecommendedPeopleActivity people = Robolectric.buildActivity(RecommendedPeopleActivity.class)
        .create().start().postCreate(null).visible().resume().get();
    ListView list = people.findViewById(R.id.list_view);
    // The ListView wraps its rows in a HeaderViewListAdapter, so the count is read from the
    // wrapped adapter; waiting for the chat button as well makes sure Bea's row is bound, not only
    // counted.
    AppStart.await(() -> list.getAdapter() != null
        && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1
        && list.findViewById(R.id.chat_button) != null);
    AppStart.tap(list.findViewById(R.id.chat_button));
    return people;
  }

  /** Taps the dialog's button of these words (beside "Not now"). */
  private void tapOnDialog(int words) {
    // The dialog only appears after the app has asked the server, so its window is read once an
    // AlertDialog is the latest dialog.
    AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    // The returned view is not used: withWords fails the test when no shown view has R.string.N's
    // text, so this line only asserts that the other button is there.
    AppStart.withWords(dialog, dialog.getContext().getString(R.string.N));
    AppStart.tap(AppStart.withWords(dialog, dialog.getContext().getString(words)));
  }

  @Test public void requestThenOpenRoom() {
    RecommendedPeopleActivity people = chatWithBea();
    // While the server is asked, the start-a-chat dialog has words.
    InitChatActivity starting =
        (InitChatActivity) people.getSupportFragmentManager().findFragmentByTag("InitChatActivity");
    // The dialog is read as soon as chatWithBea returns, while the server is still being asked;
    // none of its shown texts may be empty.
    assertFalse(ChatTestSupport.shownTexts(starting.getDialog().getWindow().getDecorView()).contains(""));
    // R.string.p is the button that sends the request; the fragment tagged InitChatActivity is
    // then expected to go away.
    tapOnDialog(R.string.p);
    AppStart.await(() -> people.getSupportFragmentManager().findFragmentByTag("InitChatActivity") == null);
    // Asked directly through ChatTestSupport's chat API, the availability check for Bea must now
    // return code 8004.
    assertEquals(8004, ChatTestSupport.chat().checkAvailability(2).toBlocking().first().getRc());

    // Bea accepts the request that is waiting in her relations.
    String roomId = (String) ((Map<?, ?>) FirebaseDatabase.getInstance().read("relations/u2/u1")).get("room_id");
    // Only Bea can accept, so the sign-in switches to her for the accept and back to Ann before
    // the second tap.
    ChatTestSupport.signIn(2);
    ChatTestSupport.chat().acceptChatRequest(roomId, 1).toBlocking().first();
    ChatTestSupport.signIn(1);

    // A fresh list screen is built, and the same tap must now start MessageActivity, waited for
    // through this screen's shadow.
    RecommendedPeopleActivity again = chatWithBea();
    AppStart.await(() -> shadowOf(again).peekNextStartedActivity() != null);
    Intent started = shadowOf(again).getNextStartedActivity();
    assertEquals(MessageActivity.class.getName(), started.getComponent().getClassName());
    // The started chat must carry the room id read from Bea's relations, so the accepted room is
    // the one that opens.
    assertEquals(roomId, started.getStringExtra("room_id"));
  }

  @Test public void lockedChatOpensPremiumPage() {
    // Set on Bea's account user before chatWithBea builds the list, so the server already holds it
    // when the app asks.
    beaAccount.user.addProperty("lock_chat", true);
    // Ann's plan is the BBT chart's, not premium
    PremiumRoutes.userPlans(BackendServer.start()).put("token-1",
        java.util.List.of(Map.of("plan", "bbt_chart", "time_expired", System.currentTimeMillis() / 1000 + 86400)));
    // The plan above is filed under token-1, the token AppStart.account gives Ann, and it expires
    // 86400 s from now, so it is current; only its kind keeps her out.
    RecommendedPeopleActivity people = chatWithBea();
    // R.string.v is the dialog button tapped here, after which the premium page must start.
    tapOnDialog(R.string.v);
    AppStart.await(() -> shadowOf(people).peekNextStartedActivity() != null);
    Intent started = shadowOf(people).getNextStartedActivity();
    assertEquals(RNPremiumActivity.class.getName(), started.getComponent().getClassName());
    // For this case the server's availability check for Bea returns code 8011.
    assertEquals(8011, ChatTestSupport.chat().checkAvailability(2).toBlocking().first().getRc());
  }
}
