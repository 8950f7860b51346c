/*
 * Exposes a dialog layout's title TextView and WebView as final fields, assigned once from the
 * views a subclass finds and passes in; the field count goes unchanged to ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.widget.LoadingView;

abstract public class TooltipDialogBinding extends ViewDataBinding {
    public final TextView titleView;
    public final WebView webView;

    public TooltipDialogBinding(Object bindingComponent, View root, int localFieldCount
            , LoadingView loadingView
            , TextView titleView
            , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.webView = webView;
    }
}
