package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;
import com.weldetra.android.eve.ui.gems.VectorRatingBar;

/**
 * The fields are assigned from arguments with unrelated names. For example, energyScore comes
 * from ratingBar and title from textView, so only the constructor shows the pairing.
 */
public abstract class ItemCycleScopeGemHomeBinding extends ViewDataBinding {
    public final TextView title;
    public final ImageView emoji;
    public final HexagonCircleGemView gemView;
    public final VectorRatingBar energyScore;
    public final VectorRatingBar healthScore;
    public final VectorRatingBar sexScore;
    public final VectorRatingBar loveScore;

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
        this.title = textView;
        this.emoji = imageView;
        // The rating bars are wired out of name order. healthScore comes from vectorRatingBar,
        // loveScore from vectorRatingBar1 and sexScore from vectorRatingBar2.
        this.healthScore = vectorRatingBar;
        this.gemView = hexagonCircleGemView;
        this.loveScore = vectorRatingBar1;
        this.sexScore = vectorRatingBar2;
        this.energyScore = ratingBar;
    }

}
