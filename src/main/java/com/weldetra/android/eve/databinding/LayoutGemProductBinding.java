/*
 * Abstract base for a product layout, exposing its containers, title, web view and three included
 * button bindings as public final fields. The subclass maps the views, builds the three nested
 * PremiumStyleBottomButtonBinding objects from included layouts and passes everything in, and the
 * constructor stores each argument in the field of the same name. The button fields are bindings,
 * not views, so their own views are reached through them.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.widget.BaseWebView;

public abstract class LayoutGemProductBinding extends ViewDataBinding {

    public final PremiumStyleBottomButtonBinding firstButton;
    public final LinearLayout bottomLayout;
    public final FrameLayout frameLayout;
    public final PremiumStyleBottomButtonBinding secondButton;
    public final PremiumStyleBottomButtonBinding thirdButton;
    public final TextView titleText;
    public final LinearLayout topLayout;
    public final BaseWebView webView;

    public LayoutGemProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , LinearLayout topLayout
        , FrameLayout frameLayout
        , LinearLayout bottomLayout
        , PremiumStyleBottomButtonBinding firstButton
        , PremiumStyleBottomButtonBinding secondButton
        , PremiumStyleBottomButtonBinding thirdButton
        , BaseWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.bottomLayout = bottomLayout;
        this.frameLayout = frameLayout;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.webView = webView;
    }
}
