/*
 * Signs in account 1 through the chat test helpers, seeds two forum users and opens the contacts
 * screen, which has no contacts. It taps the empty state's button and builds the recommended
 * people screen from the intent that tap started for a result. It waits for the list to hold both
 * users, checks the first row's name, then checks the title and that the up button finishes the
 * activity. Rows are read through the HeaderViewListAdapter's wrapped adapter, so header rows are
 * skipped.
 */
package com.weldetra.android.prime.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weldetra.android.blurr.chat.ChatTestSupport;
import com.weldetra.android.blurr.chat.ui.contact.ContactActivity;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.ui.RecommendedPeopleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.BackendServer;

/** The recommended people list, opened from her empty contacts, loads from the forum. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedPeopleActivityTest {

  @Test public void listsThePeopleTheForumRecommends() {
    BackendServer server = ChatTestSupport.server();
    AppStart.account(server, 1, "Ann");
    ChatTestSupport.signIn(1);
    // The TreeMap keeps users in id order, 11 before 12, which is the order the first-row check
    // relies on.
    Map<Long, JsonObject> users = server.table("prime.forum_users", java.util.TreeMap::new);
    for (long id : new long[] {11, 12}) {
      JsonObject user = new JsonObject();
      user.addProperty("id", id);
      // User 11 gets "Bea", the name expected in the first row; 12 gets "Cid".
      user.addProperty("first_name", id == 11 ? "Bea" : "Cid");
      users.put(id, user);
    }

    // Her contacts, none as yet: their button opens the people to follow.
    ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class).setup().get();
    // The button is found by its text, so the test waits for that text to show in emptyScroll
    // before tapping it.
    AppStart.await(() -> AppStart.shown(contacts.emptyScroll, contacts.getString(R.string.D)) != null);
    AppStart.tap(AppStart.withWords(contacts.emptyScroll, contacts.getString(R.string.D)));
    // The window is attached before resume: the list drops a page that comes back while the
    // fragment is not yet visible.
    RecommendedPeopleActivity activity = Robolectric.buildActivity(RecommendedPeopleActivity.class,
        shadowOf(contacts).getNextStartedActivityForResult().intent)
        .create().start().postCreate(null).visible().resume().get();
    ListView list = activity.findViewById(R.id.list_view);
    // Both seeded users must be in the wrapped adapter: a count of 2.
    AppStart.await(() -> list.getAdapter() != null
        && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2);
    // getView with a null convertView builds a new row for position 0 instead of reading one
    // already laid out.
    View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
    assertEquals("Bea", ((TextView) row.findViewById(R.id.user_item_name)).getText().toString());

    // under its title, with the up arrow back
    AppStart.withWords(activity.getWindow().getDecorView(), "People to follow");
    // "Navigate up" is the text the lookup matches for the up button, and tapping it should finish
    // the screen.
    AppStart.tap(AppStart.withWords(activity.getWindow().getDecorView(), "Navigate up"));
    assertTrue(activity.isFinishing());
  }
}
