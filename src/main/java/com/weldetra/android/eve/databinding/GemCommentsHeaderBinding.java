/*
 * Holds the views of a gem comments header, six text views, a frame and two plain views, as final
 * fields. Each field is assigned from the constructor parameter of the same name, and since the
 * parameters are positional, callers must keep their order.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GemCommentsHeaderBinding extends ViewDataBinding {
    public final TextView textViewOne;
    public final TextView textViewTwo;
    public final TextView textViewThree;
    public final TextView textViewFour;
    public final TextView textViewFive;
    public final FrameLayout frameLayout;
    public final TextView textViewSix;
    /**
     * Typed as plain View, so calling any widget-specific method needs a cast.
     */
    public final View viewOne;
    public final View viewTwo;

    public GemCommentsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textViewOne
            , RelativeLayout relativeLayout
            , TextView textViewTwo
            , TextView textViewThree
            , TextView textViewFour
            , TextView textViewFive
            , RelativeLayout relativeLayout2
            , FrameLayout frameLayout
            , TextView textViewSix
            , View viewOne
            , View viewTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
        this.textViewFive = textViewFive;
        this.frameLayout = frameLayout;
        this.textViewSix = textViewSix;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
    }

}
