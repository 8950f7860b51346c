/*
 * Maps incoming deep-link URIs to integer route codes. The static block registers host and path
 * patterns once, when the class is first loaded, on the UriMatcher held in uriMatcher2, and
 * matchCode only reads that matcher. Several patterns share a code, for example 205 for
 * eve/gopremium and for premium on both hosts, so a caller learns the route but not which URI form
 * arrived. In the patterns, '#' matches one all-digit path segment and '*' matches any one
 * segment.
 */
package com.weldetra.android.eve.link;

import android.content.UriMatcher;
import android.net.Uri;

import com.weldetra.android.prime.link.BaseLinkMatcher;

/**
 * all deep link routes
 */
public class LinkMatcher extends BaseLinkMatcher {

  /**
   * Obtained from BaseLinkMatcher.getUriMatcher() and filled by the static block below, so the
   * routes here are added to whatever that call returns.
   */
  public final static UriMatcher uriMatcher2 = BaseLinkMatcher.getUriMatcher();

  static {

    // A null path matches the host with no path segments, so the bare app host and its "eve" path
    // both give 200.
    uriMatcher2.addURI("app.vendor.example", null, 200);
    uriMatcher2.addURI("app.vendor.example", "eve", 200);
    uriMatcher2.addURI("vendor.example", null, 201);
    uriMatcher2.addURI("app.vendor.example", "lexiewebaction", 100);
    uriMatcher2.addURI("app.vendor.example", "lexiewebaction/store_preview/preview_hidden", 103);
    uriMatcher2.addURI("app.vendor.example", "lexiewebaction/store_preview/preview_show", 102);
    uriMatcher2.addURI("app.vendor.example", "lexiewebaction/store_preview/dom_ready", 105);
    uriMatcher2.addURI("app.vendor.example", "lexiewebaction/dom_ready", 106);
    // "lexiewebaction/buygem/12" gives 101, while "lexiewebaction/buygem/abc" matches nothing
    // because '#' accepts digits only.
    uriMatcher2.addURI("app.vendor.example", "lexiewebaction/buygem/#", 101);
    uriMatcher2.addURI("app.vendor.example", "lexiewebaction/openmygem/#", 104);

    uriMatcher2.addURI("app.vendor.example", "eve/gopremium", 205);
    uriMatcher2.addURI("app.vendor.example", "eve/gem/add_to_home/#", 224);

    uriMatcher2.addURI("vendor.example", "signup", 202);
    // daily_log and period_log on the short host share 203 and 204 with eve/log and eve/calendar
    // on the app host below.
    uriMatcher2.addURI("vendor.example", "daily_log", 203);
    uriMatcher2.addURI("vendor.example", "period_log", 204);

    uriMatcher2.addURI("app.vendor.example", "eve/log", 203);
    uriMatcher2.addURI("app.vendor.example", "eve/calendar", 204);
    // community
    uriMatcher2.addURI("app.vendor.example", "eve/community", 206);
    // notification center
    uriMatcher2.addURI("app.vendor.example", "eve/notifications", 207);

    // premium rewards
    uriMatcher2.addURI("app.vendor.example", "eve/premium_rewards", 208);

    // premium rewards popup
    uriMatcher2.addURI("app.vendor.example", "eve/premium_popup", 222);

    uriMatcher2.addURI("app.vendor.example", "premium", 205);
    // '*' admits one extra segment of any text, so "premium/x" gives 205 but "premium/x/y" does
    // not match.
    uriMatcher2.addURI("app.vendor.example", "premium/*", 205);
    uriMatcher2.addURI("vendor.example", "premium", 205);
    uriMatcher2.addURI("vendor.example", "premium/*", 205);

    // accept BFF
    uriMatcher2.addURI("app.vendor.example", "accept_bff/*", 209);

    // add moment
    uriMatcher2.addURI("app.vendor.example", "add_moment", 210);

    // peek moment
    uriMatcher2.addURI("app.vendor.example", "peek_moment/*", 211);

    // settings
    uriMatcher2.addURI("app.vendor.example", "settings", 212);

    // premium rewards
    uriMatcher2.addURI("app.vendor.example", "premium_rewards", 208);
    uriMatcher2.addURI("vendor.example", "premium_rewards", 208);

    uriMatcher2.addURI("app.vendor.example", "eve/me", 213);
    uriMatcher2.addURI("app.vendor.example", "eve/gem_store", 214);
    uriMatcher2.addURI("app.vendor.example", "eve/bff/add", 215);

    // moment preview
    uriMatcher2.addURI("app.vendor.example", "eve/gem/#/preview", 216);

    // moment store products
    uriMatcher2.addURI("app.vendor.example", "eve/gem_store/gem/#", 217);

    uriMatcher2.addURI("app.vendor.example", "eve/gem_store/category/*", 218);

    // Matching counts whole segments, so "eve/gem/12/open/3" gives 221 and "eve/gem/12/open" gives
    // 229; neither pattern catches the other's URIs.
    uriMatcher2.addURI("app.vendor.example", "eve/gem/#/open/#", 221);

    uriMatcher2.addURI("app.vendor.example", "eve/gem/#/open", 229);

    uriMatcher2.addURI("app.vendor.example", "eve/gem/invite", 223);

    uriMatcher2.addURI("app.vendor.example", "android_redirect", 300);
    uriMatcher2.addURI("vendor.example", "android_redirect", 300);

    // quiz
    uriMatcher2.addURI("app.vendor.example", "eve/quiz/#", 219);

    // cycle page
    uriMatcher2.addURI("app.vendor.example", "eve/cycle", 220);

    uriMatcher2.addURI("app.vendor.example", "profile/edit", 226);

    uriMatcher2.addURI("app.vendor.example", "eve/meditation", 227);

    uriMatcher2.addURI("app.vendor.example", "eve/gem/redeem", 228);

    uriMatcher2.addURI("app.vendor.example", "eve/cycle_scope", 231);

    uriMatcher2.addURI("app.vendor.example", "eve/cycle_analysis", 232);
    uriMatcher2.addURI("app.vendor.example", "eve/cycle_chart", 233);
    uriMatcher2.addURI("app.vendor.example", "eve/meditation/all", 230);

    uriMatcher2.addURI("app.vendor.example", "eve/logging", 225);

  }

  /**
   * Returns the code of the registered pattern that matches uri, or -1 from UriMatcher when none
   * does; a partial path such as "lexiewebaction/store_preview" never received a code of its own
   * and so gives -1.
   */
  public static int matchCode(Uri uri) {
    return uriMatcher2.match(uri);
  }

}
