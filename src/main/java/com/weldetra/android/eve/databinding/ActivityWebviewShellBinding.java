/*
 * Base binding that holds a ProgressBar, Toolbar and WebView, stored in that argument order after
 * ViewDataBinding is set up with the root and local field count.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebviewShellBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  public final WebView webView;

  public ActivityWebviewShellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
