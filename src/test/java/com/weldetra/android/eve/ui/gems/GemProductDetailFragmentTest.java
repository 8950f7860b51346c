package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;

/**
 * G8: a home HTML gem's page renders its content in the gem page; it is open, so no buy panel
 * shows; share asks the server for the gem's share.
 */
@RunWith(RobolectricTestRunner.class)
public class GemProductDetailFragmentTest {
  @Test public void htmlGemRendersItsContent() {
    String html = "{\"gem_id\":51,\"type\":11,\"gem_name\":\"Sleep well\",\"general_html_v1\":{\"id\":1,"
        + "\"attachment_id\":510,\"body\":\"<p>Sleep and your cycle</p>\",\"share_images\":[],"
        + "\"share_text\":\"Sleep and your cycle\"}}";
    GemsContainerActivity activity = GemsStart.openPager(html);
    GemProductDetailFragment page = fragment(activity, GemProductDetailFragment.class);
    AppStart.await(() -> shadowOf(page.productBinding.webView).getLastLoadDataWithBaseURL() != null);
    assertTrue(shadowOf(page.productBinding.webView).getLastLoadDataWithBaseURL().data
        .contains("<p>Sleep and your cycle</p>"));
    assertEquals(View.GONE, page.productBinding.bottomLayout.getVisibility());

    // The share asks the server for the gem's share (its sheet takes a picture of the rendered
    // html, which Robolectric's WebView does not render: G7's test follows a share to the sheet).
    androidx.recyclerview.widget.RecyclerView list = GemsStart.comments(page.requireView());
    AppStart.tap(GemsStart.scrollTo(list, () -> list.findViewById(R.id.text_view_four)));
    java.util.Map<String, com.google.gson.JsonObject> shares = GemsStart.table("shares");
    AppStart.await(() -> !shares.isEmpty());
    assertEquals("51", shares.values().iterator().next().get("item_id").getAsString());
    AppStart.tap(AppStart.shown(page.requireView(), activity.getString(R.string.gem_comment_fab)));
    assertEquals(com.weldetra.android.eve.ui.newsignup.NewSignUpActivity.class.getName(), AppStart.next().getComponent().getClassName());
  }
}
