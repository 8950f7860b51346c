package com.weldetra.android.eve.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.weldetra.android.eve.link.LinkDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J27: the web page loads its URL; the page's ready signal stays in it and hides the loading view,
 * and any other link leaves for the link dispatcher.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewShellActivityTest {

  @Test
  public void loadsThePageAndHandsOtherLinksOn() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewShellActivity.class)
        .putExtra("key_target_url", "https://app.vendor.example/help");
    WebViewShellActivity page = Robolectric.buildActivity(WebViewShellActivity.class, intent)
        .setup().get();
    assertEquals("https://app.vendor.example/help", shadowOf(page.binding.webView).getLastLoadedUrl());

    assertTrue(page.webViewClient.shouldOverrideUrlLoading(page.binding.webView,
        "https://app.vendor.example/lexiewebaction/dom_ready"));
    assertEquals(View.GONE, page.binding.progressBar.getVisibility());

    page.webViewClient.shouldOverrideUrlLoading(page.binding.webView, "https://app.vendor.example/eve/log");
    Intent next = shadowOf(page).getNextStartedActivity();
    assertEquals(LinkDispatcher.class.getName(), next.getComponent().getClassName());
    assertTrue(page.isFinishing());
  }
}
