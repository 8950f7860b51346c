/*
 * Seeds two articles, one free and one paid, into the server's articles table before each test,
 * then opens the article home and checks its rows and footer. Tapping a row makes the home record
 * an intent, and the test builds the article screen from it itself, because Robolectric does not
 * launch started activities. The free article must show its content with no purchase card and let
 * its references toggle. The paid one must come back with no access and no content.
 */
package com.weldetra.android.prime.healthlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import server.BackendServer;

/**
 * The health library lists the forum's articles; a free one opens in full, a paid
 * one the user did not buy stays locked (no content, the locked-articles footer for a user with no
 * plan).
 */
@RunWith(RobolectricTestRunner.class)
public class HealthLibraryTest {
  /**
   * Holds the server's articles table, filled anew for each test by setUp.
   */
  private Map<Long, JsonObject> articles;

  @Before public void setUp() {
    BackendServer server = AppStart.server();
    AppStart.logInAnn();
    // The rows put into this table are what the article screens receive, so they are added after
    // server() has made the server and before any screen opens.
    articles = server.table("prime.articles", java.util.TreeMap::new);
    articles.put(7L, article(7, "Cycles 101", false));
    articles.put(8L, article(8, "Fertility deep dive", true));
  }

  /**
   * Builds one article row with the field names the table uses; the product id is derived from the
   * id, so article 8 gets article_8.
   */
  private static JsonObject article(long id, String title, boolean paid) {
    JsonObject a = new JsonObject();
    a.addProperty("reference_id", id);
    a.addProperty("title", title);
    a.addProperty("introduction", "by Dr. Lee");
    a.addProperty("content", "<p>" + title + " in full</p>");
    a.addProperty("preview_content", "<p>preview</p>");
    a.addProperty("thumbnail", "https://forum.app-vendor.example/a.png");
    a.addProperty("android_product_id", "article_" + id);
    a.addProperty("is_paid", paid);
    a.addProperty("reference", "<p>Sources</p>");
    return a;
  }

  @Test public void homeListsArticlesAndLocksThePaidOne() {
    GlowArticleHomeActivity home = Robolectric.buildActivity(GlowArticleHomeActivity.class,
        GlowArticleHomeActivity.createIntent(RuntimeEnvironment.getApplication()))
        .setup().get();
    RecyclerView list = home.findViewById(R.id.v_list);
    // Four items are expected for two articles. The test then reads positions 1 and 2 as the free
    // and paid rows and scrolls to 3 for the footer, so any change to the list's layout moves
    // these indexes.
    AppStart.await(() -> list.getAdapter().getItemCount() == 4 && home.footerHolder != null);
    View paid = list.findViewHolderForAdapterPosition(2).itemView;
    assertEquals("Fertility deep dive", ((TextView) paid.findViewById(R.id.v_article_title)).getText());
    AppStart.withWords(paid, home.getString(R.string.article_locked));
    AppStart.withWords(list.findViewHolderForAdapterPosition(1).itemView, home.getString(R.string.article_free));

    // Opening an article reads it from the forum.
    AppStart.tap(list.findViewHolderForAdapterPosition(1).itemView);
    // getNextStartedActivity consumes the recorded intent, so each tap on a row is followed by
    // exactly one such read before the next tap.
    GlowArticleActivity article = Robolectric.buildActivity(GlowArticleActivity.class,
        shadowOf(home).getNextStartedActivity()).setup().get();
    // The article is fetched asynchronously, so its fields are only asserted once it is non-null.
    AppStart.await(() -> article.article != null);
    assertEquals("Cycles 101", article.titleView.getText().toString());
    assertEquals(View.VISIBLE, article.articleContent.getVisibility());
    assertEquals(View.GONE, article.purchaseCard.getVisibility());
    // below its title, on the screen, its references open by a tap
    View references = GlowArticleActivity.getFullWebView(article);
    // Only a change in visibility is asserted, so the check holds whether the references start
    // shown or hidden.
    int shown = references.getVisibility();
    AppStart.tap(AppStart.withWords(article.getWindow().getDecorView(), article.getString(R.string.article_references)));
    assertNotEquals(shown, references.getVisibility());

    // The paid one shows no content to a user who did not buy it.
    AppStart.tap(paid);
    GlowArticleActivity locked = Robolectric.buildActivity(GlowArticleActivity.class,
        shadowOf(home).getNextStartedActivity()).setup().get();
    AppStart.await(() -> locked.article != null);
    // For the paid row, the article that was loaded carries no access and null content, and the
    // purchase card stays hidden as well.
    assertEquals(false, locked.article.getCanAccess());
    assertEquals(null, locked.article.getContent());
    assertEquals(View.GONE, locked.purchaseCard.getVisibility());
    assertEquals(locked.getString(R.string.S1), locked.premiumHint.getText().toString());
    // The footer sits below the article rows, so the list is scrolled before its text is searched
    // for.
    list.scrollToPosition(3); // below the rows
    AppStart.await(() -> AppStart.shown(list, "Unlock more articles with Premium") != null);
  }
}
