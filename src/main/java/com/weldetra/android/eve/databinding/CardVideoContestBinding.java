/*
 * Abstract holder for a card's outer frame and the video contest view inside it, both set once in
 * the constructor.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.video.VideoContestView;

public abstract class CardVideoContestBinding extends ViewDataBinding {

    public final FrameLayout containerLayout;
    public final VideoContestView videoContextView;

    /**
     * The subclass passes slot 0 as containerLayout, so that field also serves as the card's root
     * view.
     */
    public CardVideoContestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout containerLayout
        , VideoContestView videoContextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.videoContextView = videoContextView;
    }
}
