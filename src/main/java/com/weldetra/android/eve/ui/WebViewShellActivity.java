/*
 * Shows a single web page in a WebView under a toolbar. onCreate reads the url from the
 * "key_target_url" extra, sets up the toolbar and WebView, starts loading, shows the progress bar
 * and then installs the link-intercepting client. A tapped link either stays here and hides the
 * progress bar through notifyDomReady and onDomReady, or is sent to another screen and closes this
 * one.
 */
package com.weldetra.android.eve.ui;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ActivityWebviewShellBinding;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.eve.link.LinkMatcher;
import com.weldetra.android.eve.ui.utils.ToolbarUtil;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.eve.util.WebViewUtil;
import com.weldetra.android.trion.base.BaseActivity;

import timber.log.Timber;

public class WebViewShellActivity extends BaseActivity {

  public ActivityWebviewShellBinding binding;

  public String targetUrl;
  public WebViewClient webViewClient;

  public final void setupWebViewClient() {
    webViewClient = new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Timber.d("shouldOverrideUrlLoading url: " + url);
        // LinkMatcher code 106 keeps the user on this screen. Any other code builds an intent
        // through LinkDispatcher, starts it and finishes this activity.
        if (LinkMatcher.matchCode(Uri.parse(url)) != 106) {
          // hand the url over to the link dispatcher and leave this page
          startActivity(LinkDispatcher.createLinkIntent(WebViewShellActivity.this, Uri.parse(url), true, -1,
              -1));
          finish();
        } else {
          // the link stays in this web view, hide the loading view
          notifyDomReady(WebViewShellActivity.this);
        }

        LoggingUtil.logLink(Uri.parse(url));
        // Returning true in every branch tells the WebView not to load the url itself. The link is
        // logged in both cases.
        return true;
      }
    };
    binding.webView.setWebViewClient(webViewClient);
  }

  // hides the loading view once the page is ready
  public final void onDomReady() {
    Timber.i("domReady");
    binding.progressBar.setVisibility(View.GONE);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    targetUrl = getIntent().getStringExtra("key_target_url");

    binding = DataBindingUtil.setContentView(this, R.layout.activity_webview_shell);
    ToolbarUtil.setupToolbar(this, binding.toolbar, R.color.black);
    WebViewUtil.setup(binding.webView, Color.WHITE);
    binding.webView.loadUrl(targetUrl);
    binding.progressBar.setVisibility(View.VISIBLE);
    setupWebViewClient();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar's home button finishes the activity, and the call still goes on to super.
      case android.R.id.home:
        finish();
    }
    return super.onOptionsItemSelected(item);
  }

  public static void notifyDomReady(WebViewShellActivity activity) {
    activity.onDomReady();
  }
}
