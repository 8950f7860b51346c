/*
 * Gives typed access to the WebView of a fragment layout, so callers load content into it
 * directly.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentAdBinding extends ViewDataBinding {
    public final android.webkit.WebView webView;

    public FragmentAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
