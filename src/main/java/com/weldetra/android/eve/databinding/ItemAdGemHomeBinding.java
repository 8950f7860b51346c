/*
 * Declares the typed view fields for the ad gem home item layout. A subclass maps the layout and
 * passes five views to the constructor, which stores each one in its field after handing the root
 * and field count to ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;

public abstract class ItemAdGemHomeBinding extends ViewDataBinding {
    public final HexagonCircleGemView gemView;
    public final TextView info;
    public final TextView sponsorUrl;
    public final TextView sponsored;
    public final TextView title;

    public ItemAdGemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HexagonCircleGemView gemView
            , TextView info
            , TextView sponsorUrl
            , TextView sponsored
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gemView = gemView;
        this.info = info;
        this.sponsorUrl = sponsorUrl;
        this.sponsored = sponsored;
        this.title = title;
    }

}
