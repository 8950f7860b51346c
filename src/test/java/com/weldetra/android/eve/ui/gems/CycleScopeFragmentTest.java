/*
 * Opens the pager on a cycle scope gem whose pb date is two days before today. The test checks the
 * gem's content and day number, and that the server's cycle_scope_views table counted a view. It
 * then taps the premium cover, the share and the comment button. Each tap's started intent is read
 * with AppStart.next() in order, so every assert must follow its own tap.
 */
package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.trion.data.SimpleDate;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cycle scope page shows today's scope under the premium covers of a free user; a tap on
 * a cover opens premium; share hands the server's share text to the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class CycleScopeFragmentTest {
  @Test public void freeUserSeesTheScopeUnderPremiumCovers() {
    String scope = "{\"gem_id\":12,\"type\":2,\"gem_name\":\"Cycle scope\",\"cycle_scope\":{\"content\":"
        + "\"A calm day\",\"reference_id\":77,\"pb\":\"" + SimpleDate.now().minusDays(2) + "\"}}";
    GemsContainerActivity activity = GemsStart.openPager(scope);
    CycleScopeFragment page = fragment(activity, CycleScopeFragment.class);
    assertTrue(GemsStart.shows(activity, "A calm day"));
    // Day 3: pb is today minus 2 days, and the expected string counts pb itself as day 1, so today
    // is day 3.
    assertTrue(GemsStart.shows(activity, activity.getString(R.string.cycle_scope_day_num, 3)));
    Map<String, Integer> views = GemsStart.table("cycle_scope_views");
    // The view count arrives after the page shows; the wait ends once any entry in the table is
    // above zero.
    AppStart.await(() -> views.values().stream().anyMatch(n -> n > 0));

    // the day's scores lie under the cover, which she scrolls to and taps
    View cover = GemsStart.scrollTo(GemsStart.comments(page.requireView()),
        () -> activity.findViewById(R.id.premiumCover0));
    // The cover's bottom title must read the try-it-free text before it is tapped.
    assertEquals(activity.getString(R.string.cycle_scope_try_it_free),
        ((TextView) cover.findViewById(R.id.cycleScopeTitleBottom)).getText().toString());
    AppStart.tap(cover);
    Intent premium = AppStart.next();
    assertEquals(RNPremiumActivity.class.getName(), premium.getComponent().getClassName());

    // The share helper requires exactly one kept share of type 3 and returns the sheet's text,
    // which must begin with the scope phrase.
    assertTrue(GemsStart.share(page.requireView(), 3).startsWith("My cycle scope "));
    // its comment button asks a guest to sign up first
    AppStart.tap(AppStart.withWords(page.requireView(), activity.getString(R.string.gem_comment_fab)));
    // No log-in happens in this test, so the comment tap sends the guest to sign up.
    assertEquals(com.weldetra.android.eve.ui.newsignup.NewSignUpActivity.class.getName(), AppStart.next().getComponent().getClassName());
  }
}
