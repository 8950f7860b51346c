/*
 * Gives typed access to an invite popup's views: an action button, an image view, a text view and
 * a SimpleDraweeView photo. No variables are bound, so callers set content and clicks directly.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBranchInvitePopupBinding extends ViewDataBinding {
    public final android.widget.Button actionButton;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView textView;
    public final com.facebook.drawee.view.SimpleDraweeView photoView;

    /**
     * The parameter order is action button, image, text, photo; the subclass casts its slots 4, 1,
     * 3 and 2 in that order.
     */
    public FragmentBranchInvitePopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , android.widget.ImageView imageView
        , android.widget.TextView textView
        , com.facebook.drawee.view.SimpleDraweeView photoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.textView = textView;
        this.photoView = photoView;
    }
}
