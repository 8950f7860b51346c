/*
 * Serves as the base for the comment loading item binding, which exposes no views of its own and
 * only forwards the root and field count to ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCommentLoadingBinding extends ViewDataBinding {

    public ItemCommentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
