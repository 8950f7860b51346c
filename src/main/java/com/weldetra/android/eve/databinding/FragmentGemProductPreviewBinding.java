/*
 * Holds final references to a BaseWebView and a ProgressBar. The constructor sets them once from
 * views its subclass has already found.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_gem_product_preview: one field per view that has an id.
 */
public abstract class FragmentGemProductPreviewBinding extends ViewDataBinding {
  /**
   * Typed as BaseWebView from the app's own ui.widget package rather than as the platform WebView.
   */
  public final com.weldetra.android.eve.ui.widget.BaseWebView webView;

  public final android.widget.ProgressBar progressBar;

  public FragmentGemProductPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.weldetra.android.eve.ui.widget.BaseWebView webView
      , android.widget.ProgressBar progressBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.progressBar = progressBar;
  }
}
