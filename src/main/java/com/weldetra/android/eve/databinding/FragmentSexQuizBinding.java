/*
 * Holds the views of a quiz layout, a frame, four text views and a Fresco SimpleDraweeView, as
 * final fields set in the constructor. Each field is assigned from the parameter of the same name.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.ui.widget.CountDownTextView;

public abstract class FragmentSexQuizBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final TextView textViewOne;
    public final TextView textViewTwo;
    /**
     * Fresco's image view; this binding only stores the reference, and loading images into it is
     * left to callers.
     */
    public final SimpleDraweeView simpleDraweeView;
    public final TextView textViewThree;
    public final TextView textViewFour;

    public FragmentSexQuizBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameLayout
            , CountDownTextView countDownTextView
            , TextView textViewOne
            , TextView textViewTwo
            , SimpleDraweeView simpleDraweeView
            , TextView textViewThree
            , TextView textViewFour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.simpleDraweeView = simpleDraweeView;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
    }

}
