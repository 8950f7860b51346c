/*
 * Holds final references to the insight screen's four texts, its WebView, the actions LinearLayout
 * and the binding of the included moment and share bar. The constructor sets them all once.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for one insight: its date, title, subtitle and body texts, the web view of its HTML body,
 * and the actions layout that holds the included moment and share bar.
 */
public abstract class FragmentInsightBinding extends ViewDataBinding {

  public final LinearLayout actionsLayout;

  public final TextView contentText;

  public final TextView dateText;

  /**
   * This is the included layout's own binding object, not a view, so the bar's views are reached
   * through it.
   */
  public final MomentAndShareBarBinding momentAndShareBar;

  public final TextView subtitleText;

  public final TextView titleText;

  public final WebView webView;

  /**
   * The parameters are in name order, not layout order. Four TextViews sit among them, so a
   * subclass that swaps two of them still compiles but binds the wrong text.
   */
  public FragmentInsightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionsLayout, TextView contentText, TextView dateText,
      MomentAndShareBarBinding momentAndShareBar, TextView subtitleText, TextView titleText,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsLayout = actionsLayout;
    this.contentText = contentText;
    this.dateText = dateText;
    this.momentAndShareBar = momentAndShareBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.webView = webView;
  }
}
