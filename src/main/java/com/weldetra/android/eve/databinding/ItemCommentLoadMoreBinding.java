/*
 * Declares the text and progress bar fields for the load-more comment item. The subclass passes
 * both views in, and the constructor stores them after handing the root and field count to
 * ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCommentLoadMoreBinding extends ViewDataBinding {
    public final TextView loadMoreText;
    public final ProgressBar progressBar;

    public ItemCommentLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView loadMoreText
            , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadMoreText = loadMoreText;
        this.progressBar = progressBar;
    }

}
