/*
 * Abstract base for a home layout binding that exposes two menu text views as public fields. Its
 * constructor takes a longer list of the layout's views, including images, an app bar, a toolbar,
 * a recycler and a tooltip layout.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.ui.widget.HomeTooltipLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentReHomeBinding extends ViewDataBinding {

    public final TextView menu1;

    public final TextView menu2;

    /**
     * Subclasses must pass views in exactly this order; menu1 is the fifth argument and menu2 the
     * seventh.
     */
    public FragmentReHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView exploreImage, ImageView gemsImage, ImageView eventsImage, ImageView lifeImage, TextView menu1, ImageView insightsImage, TextView menu2, AppBarLayout appBar, CollapsingToolbarLayout collapse, ImageView exploreImage2, RelativeLayout circle, RecyclerView recycler, Toolbar topToolbar, HomeTooltipLayout tooltip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menu1 = menu1;
        this.menu2 = menu2;
    }
}
