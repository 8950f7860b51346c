/*
 * Shows the rules page in a WebView that is built in code and used as the whole content; the page
 * address and the title both come from string resources.
 */
package com.weldetra.android.prime.community.ui;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldetra.android.prime.R;

/**
 * Shows the community's rules page.
 */
public class CommunityRulesActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.community_rules_title);
    WebView webView = new WebView(this);
    setContentView(webView);
    webView.loadUrl(getString(R.string.community_rules_url));
  }
}
