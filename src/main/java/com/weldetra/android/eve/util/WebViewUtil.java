/*
 * Applies one fixed set of WebView settings. setup only calls configureWebView, which calls
 * initWebView and then sets the background colour, so all three entry points leave the same
 * settings on the view.
 */
package com.weldetra.android.eve.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Sets up the app's web views (gem pages and the web shell): scripts and page storage on, the
 * page fitted to the view's width.
 */
public class WebViewUtil {

  public static void initWebView(WebView webView) {
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    // Together with the wide viewport below, a page that declares a wide viewport is zoomed out
    // until its width fits the view.
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);
  }

  /** As initWebView, and paints the view's background with the colour until the page draws. */
  public static void configureWebView(WebView webView, int backgroundColor) {
    initWebView(webView);
    webView.setBackgroundColor(backgroundColor);
  }

  public static void setup(WebView webView, int backgroundColor) {
    configureWebView(webView, backgroundColor);
  }
}
