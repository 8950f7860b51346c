/*
 * Abstract base for a quiz result layout, exposing its root LinearLayout, an image and four text
 * views (title, subtitle, score and action) as public final fields. The subclass passes the views
 * in its own slot order, and the constructor stores the container argument in resultLayout and
 * each other argument under its own name.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutQuizResultBinding extends ViewDataBinding {

    public final TextView actionText;
    public final SimpleDraweeView imageView;
    public final LinearLayout resultLayout;
    public final TextView scoreText;
    public final TextView subtitleText;
    public final TextView titleText;

    public LayoutQuizResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionText
        , TextView subtitleText
        , LinearLayout resultLayoutContainer
        , TextView scoreText
        , SimpleDraweeView imageView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.imageView = imageView;
        this.resultLayout = resultLayoutContainer;
        this.scoreText = scoreText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
