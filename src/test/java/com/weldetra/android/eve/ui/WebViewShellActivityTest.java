/*
 * Opens the web page with a target URL and checks its layout and its URL routing. The page's
 * webViewClient decides each link: the ready-signal URL is handled inside the page, and any other
 * URL starts the link dispatcher and closes the page.
 */
package com.weldetra.android.eve.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.weldetra.android.eve.link.LinkDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web page loads its URL below the toolbar, with the loading view clear of it; the page's
 * ready signal stays in it and hides the loading view,
 * and any other link leaves for the link dispatcher.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewShellActivityTest {

  @Test
  public void loadsThePageAndHandsOtherLinksOn() {
    // The page takes its URL from the "key_target_url" extra.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewShellActivity.class)
        .putExtra("key_target_url", "https://app.vendor.example/help");
    WebViewShellActivity page = Robolectric.buildActivity(WebViewShellActivity.class, intent)
        .setup().get();
    assertEquals("https://app.vendor.example/help", shadowOf(page.binding.webView).getLastLoadedUrl());
    // the loading view shows clear of the toolbar, and the page takes the screen below it
    Rect toolbar = new Rect();
    Rect loading = new Rect();
    page.binding.toolbar.getGlobalVisibleRect(toolbar);
    page.binding.progressBar.getGlobalVisibleRect(loading);
    // The toolbar's and the loading view's on-screen rectangles must not overlap.
    assertFalse(Rect.intersects(toolbar, loading));
    // The web view's height is the content height less the toolbar's. For example, content 1000 px
    // high with a 56 px toolbar gives a web view 944 px high.
    assertEquals(page.binding.toolbar.getRootView().findViewById(android.R.id.content).getHeight()
        - toolbar.height(), page.binding.webView.getMeasuredHeight());

    // The ready-signal URL returns true, so it stays in the page, and it hides the loading view.
    assertTrue(page.webViewClient.shouldOverrideUrlLoading(page.binding.webView,
        "https://app.vendor.example/lexiewebaction/dom_ready"));
    assertEquals(View.GONE, page.binding.progressBar.getVisibility());

    // Any other URL starts LinkDispatcher, and the page finishes itself.
    page.webViewClient.shouldOverrideUrlLoading(page.binding.webView, "https://app.vendor.example/eve/log");
    Intent next = shadowOf(page).getNextStartedActivity();
    assertEquals(LinkDispatcher.class.getName(), next.getComponent().getClassName());
    assertTrue(page.isFinishing());
  }
}
