/*
 * Opens the pager on one sponsored gem whose ad body is an HTML button that calls
 * AdInterface.callToAction. The test checks that the WebView was loaded with that HTML. It then
 * calls the registered JavaScript interface directly, as the button's click would, and expects the
 * link dispatcher to start with the same address.
 */
package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.link.LinkDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sponsored gem page shows the ad's HTML; its call to action opens the link in the app. */
@RunWith(RobolectricTestRunner.class)
public class ADFragmentTest {
  @Test public void adPageShowsTheAdAndItsCallToActionOpensTheLink() {
    String ad = "{\"gem_id\":21,\"type\":21,\"gem_name\":\"Sponsored\",\"ad\":{\"html_body\":"
        + "\"<button onclick=\\\"AdInterface.callToAction('https://site.example/offer')\\\">Go</button>\"}}";
    GemsContainerActivity activity = GemsStart.openPager(ad);
    WebView webView = fragment(activity, ADFragment.class).getView().findViewById(R.id.web_view);
    // Robolectric's WebView runs no script, so only the loaded data is checked for the call.
    assertTrue(shadowOf(webView).getLastLoadData().data.contains("AdInterface.callToAction"));

    ((AdInterface) shadowOf(webView).getJavascriptInterface("AdInterface")).callToAction("https://site.example/offer");
    Intent link = AppStart.next();
    assertEquals(LinkDispatcher.class.getName(), link.getComponent().getClassName());
    assertEquals("https://site.example/offer", link.getData().toString());
  }
}
