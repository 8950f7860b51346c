package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;
import com.weldetra.android.eve.ui.gems.VectorRatingBar;

/**
 * The fields are assigned from arguments with unrelated names. For example, ratingBarFour comes
 * from ratingBar and countText from textView, so only the constructor shows the pairing.
 */
public abstract class ItemCycleScopeGemHomeBinding extends ViewDataBinding {
    public final TextView countText;
    public final ImageView levelImage;
    public final HexagonCircleGemView gemView;
    public final VectorRatingBar ratingBarFour;
    public final VectorRatingBar ratingBarOne;
    public final VectorRatingBar ratingBarThree;
    public final VectorRatingBar ratingBarTwo;

    /**
     * ratingBarContainer is accepted but not stored. The argument order has to match the subclass
     * call.
     */
    public ItemCycleScopeGemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , VectorRatingBar ratingBar
            , HexagonCircleGemView hexagonCircleGemView
            , VectorRatingBar vectorRatingBar
            , VectorRatingBar vectorRatingBar1
            , GridLayout ratingBarContainer
            , VectorRatingBar vectorRatingBar2
            , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = textView;
        this.levelImage = imageView;
        // The rating bars are wired out of name order. ratingBarOne comes from vectorRatingBar,
        // ratingBarTwo from vectorRatingBar1 and ratingBarThree from vectorRatingBar2.
        this.ratingBarOne = vectorRatingBar;
        this.gemView = hexagonCircleGemView;
        this.ratingBarTwo = vectorRatingBar1;
        this.ratingBarThree = vectorRatingBar2;
        this.ratingBarFour = ratingBar;
    }

}
