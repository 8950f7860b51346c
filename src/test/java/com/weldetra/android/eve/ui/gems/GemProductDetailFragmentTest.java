/*
 * Creates account 77 with one home HTML gem (id 51) and one reply on thread key 51:510, logs in,
 * taps through home's tutorial and taps that gem. The page must load the gem's body into its
 * WebView and keep the bottom layout gone. The share must record one row naming item 51, and the
 * like must reach the server's likes relation for the account's token. The comment button must
 * open the RN shell. Opening the page again from the same intent then shows counts and a liked
 * state that come from the server.
 */
package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.CoreRoutes;
import server.PrimeRoutes;

/**
 * A member, logged in from the launcher, taps a home HTML gem: its page renders its content;
 * it is open, so no buy panel shows; her like of the gem's thread counts on the server and shows
 * when she opens the gem again; share asks the server for the gem's share.
 */
@RunWith(RobolectricTestRunner.class)
public class GemProductDetailFragmentTest {
  @Test public void htmlGemRendersItsContent() {
    String html = "{\"gem_id\":51,\"type\":11,\"gem_name\":\"Sleep well\",\"general_html_v1\":{\"id\":1,"
        + "\"attachment_id\":510,\"body\":\"<p>Sleep and your cycle</p>\",\"share_images\":[],"
        + "\"share_text\":\"Sleep and your cycle\"}}";
    BackendServer server = AppStart.server();
    AppStart.account(server, 77, "Ann");
    CoreRoutes.gems(server).add(new Gson().fromJson(html, JsonObject.class));
    // The thread key joins gem_id and attachment_id (51 and 510); this one reply gives the 1
    // comment counted at the end.
    server.<Map<String, List<JsonObject>>>table("gem_replies", java.util.HashMap::new)
        .put("51:510", List.of(new Gson().fromJson("{id:71,content:'I sleep less before it'}", JsonObject.class)));
    HomeActivity home = HomeStart.openAfter(AppStart.logIn("user77@example.com", "secret1"));
    AppStart.await(() -> home.getSupportFragmentManager().findFragmentByTag("home tutorial fragment") != null);
    HomeStart.tapThroughTutorial(home);
    // 1 is the number of gems on the server; tapHomeGem waits until home's list holds more items
    // than that.
    GemsContainerActivity activity = GemsStart.tapHomeGem(home, "Sleep well", 1);
    GemProductDetailFragment page = fragment(activity, GemProductDetailFragment.class);
    AppStart.await(() -> shadowOf(page.productBinding.webView).getLastLoadDataWithBaseURL() != null);
    assertTrue(shadowOf(page.productBinding.webView).getLastLoadDataWithBaseURL().data
        .contains("<p>Sleep and your cycle</p>"));
    // The gem is open, so the bottom layout stays gone.
    assertEquals(View.GONE, page.productBinding.bottomLayout.getVisibility());

    // The share asks the server for the gem's share (its sheet takes a picture of the rendered
    // html, which Robolectric's WebView does not render: the fact-or-fiction page's test follows a share to the sheet).
    RecyclerView list = GemsStart.comments(page.requireView());
    AppStart.tap(GemsStart.scrollTo(list, () -> list.findViewById(R.id.text_view_four)));
    java.util.Map<String, com.google.gson.JsonObject> shares = GemsStart.table("shares");
    AppStart.await(() -> !shares.isEmpty());
    // The share's item_id is the gem id 51.
    assertEquals("51", shares.values().iterator().next().get("item_id").getAsString());

    View like = GemsStart.scrollTo(list, () -> list.findViewById(R.id.text_view_two));
    AppStart.await(like::hasOnClickListeners); // the like takes taps once the gem's thread has come
    AppStart.tap(like);
    // Exactly one like row for the logged-in account's token.
    AppStart.await(() -> PrimeRoutes.relation(server, "likes", "token-77").size() == 1);
    // its comment button opens the reply form
    AppStart.tap(AppStart.withWords(page.requireView(), activity.getString(R.string.gem_comment_fab)));
    assertEquals(com.weldetra.android.freeway.rn.RNShellActivity.class.getName(), AppStart.next().getComponent().getClassName());
    AppStart.back(activity.getWindow()); // and opened again, as her tap on the home gem opened it
    // A new activity built from the old intent, so the counts below come from the server and not
    // from the tapped view's state.
    RecyclerView again = GemsStart.comments(fragment(Robolectric.buildActivity(GemsContainerActivity.class,
        activity.getIntent()).setup().get(), GemProductDetailFragment.class).requireView());
    TextView counts = (TextView) GemsStart.scrollTo(again, () -> again.findViewById(R.id.text_view_six));
    // One like from the tap above and the one reply stored on 51:510.
    assertEquals("1 like • 1 comment", counts.getText().toString());
    // Activated marks the like as made by the logged-in member.
    assertTrue(again.findViewById(R.id.text_view_two).isActivated());
  }
}
