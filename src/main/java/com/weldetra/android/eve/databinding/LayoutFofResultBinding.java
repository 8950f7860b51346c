/*
 * Abstract base that exposes five views of a result layout (title, content and action texts, an
 * image and a progress bar) as public final fields. The subclass passes six views to the
 * constructor, one of them a CountDownTextView, and the constructor stores five of them under
 * their field names.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.ui.widget.CountDownTextView;

public abstract class LayoutFofResultBinding extends ViewDataBinding {

    public final TextView actionText;
    public final TextView contentText;
    public final SimpleDraweeView imageView;
    public final ProgressBar progressBar;
    public final TextView titleText;

    public LayoutFofResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionText
        , CountDownTextView fofCountDown
        , SimpleDraweeView imageView
        , TextView contentText
        , ProgressBar progressBar
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.contentText = contentText;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }
}
