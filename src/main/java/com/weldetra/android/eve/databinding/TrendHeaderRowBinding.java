/*
 * Exposes a header row's icon ImageView and three TextViews as final fields set once from the
 * constructor.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class TrendHeaderRowBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    /**
     * The three text views share a type, so passing primary, secondary and tertiary in another
     * order compiles and runs but puts each text in the wrong view.
     */
    public TrendHeaderRowBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView
            , TextView primaryText
            , TextView secondaryText
            , TextView tertiaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
