/*
 * Holds final references to the Me screen's views, together with the MeFragment variable that a
 * subclass binds. The views are header images and texts, the app bar with its collapsing toolbar
 * and toolbar, a nested scroll view, two cards, frame containers and a profile ad view. The
 * constructor takes all forty-six views in one fixed order and only stores them, passing the
 * binding component, root and local field count to the base class. The fragment reaches this
 * binding only through bindFragment, which each concrete subclass must define.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.home.MeFragment;

/**
 * Binding for the Me screen (fragment_me): the profile header, the premium cards, the twelve
 * row containers and the app-family list; its one variable is the fragment, whose onClickItem
 * handles the rows.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
    /**
     * The avatar, cover and background are three separate ImageView fields, filled in that order.
     */
    public final android.widget.ImageView avatarImage;
    public final android.widget.ImageView coverImage;
    public final android.widget.ImageView backgroundImage;
    public final android.widget.TextView nameText;
    public final android.widget.ImageView editImage;
    public final android.widget.TextView ageText;
    public final android.widget.ImageView genderIcon;
    public final android.widget.TextView completionRateText;
    /**
     * meView15 and meView16 are typed only as View, so anything beyond View methods needs a cast.
     */
    public final android.view.View meView15;
    public final android.view.View meView16;
    /**
     * firstCard and secondCard are AndroidX CardViews.
     */
    public final androidx.cardview.widget.CardView firstCard;
    public final androidx.cardview.widget.CardView secondCard;
    /**
     * The numbered containers are not declared in number order; sixthContainer comes before
     * fifthContainer here and in the constructor.
     */
    public final android.widget.FrameLayout sixthContainer;
    public final android.widget.FrameLayout fifthContainer;
    public final android.widget.ImageView meImageView43;
    /**
     * Typed as ProfileAdView from the app's own ui.ads package.
     */
    public final com.weldetra.android.eve.ui.ads.ProfileAdView adView;
    public final android.widget.LinearLayout actionsLayout;
    public final android.widget.FrameLayout thirdContainer;
    public final android.widget.LinearLayout statsLayout;
    public final android.widget.TextView actionText;
    public final android.widget.FrameLayout fourthContainer;
    public final android.widget.TextView tryForFreeText;
    public final android.widget.FrameLayout ninthContainer;
    public final android.widget.TextView summaryText;
    public final android.widget.FrameLayout twelfthContainer;
    /**
     * The AppBarLayout, CollapsingToolbarLayout and Toolbar are held as three separate fields.
     */
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView meTextView29;
    public final android.widget.FrameLayout secondContainer;
    public final android.widget.TextView meTextView39;
    public final android.widget.TextView meTextView26;
    public final android.widget.ImageView meImageView24;
    /**
     * contentLayout and overlayLayout are both ConstraintLayouts, so keep them apart when
     * reordering parameters.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.ImageView meImageView20;
    public final android.widget.RelativeLayout meRelativeLayout19;
    public final android.widget.FrameLayout seventhContainer;
    public final android.widget.FrameLayout tenthContainer;
    public final android.widget.FrameLayout eighthContainer;
    /**
     * A NestedScrollView from AndroidX core.
     */
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.FrameLayout headerContainer;
    public final android.widget.ImageView meImageView22;
    public final android.widget.FrameLayout eleventhContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout overlayLayout;
    /**
     * firstContainer is the last container in field order, after eleventhContainer.
     */
    public final android.widget.FrameLayout firstContainer;
    public final android.widget.TextView meTextView38;

    /**
     * The bound fragment. It is protected so a subclass's bindFragment can store it, and it holds
     * null until a subclass assigns it.
     */
    protected MeFragment mFragment;

    /**
     * The parameters map one to one onto the fields in declaration order. Several types repeat:
     * thirteen FrameLayouts (the twelve numbered containers plus headerContainer), ten TextViews
     * and nine ImageViews. A subclass that passes two views of the same type in the wrong order
     * still compiles but binds the wrong views.
     */
    public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatarImage
        , android.widget.ImageView coverImage
        , android.widget.ImageView backgroundImage
        , android.widget.TextView nameText
        , android.widget.ImageView editImage
        , android.widget.TextView ageText
        , android.widget.ImageView genderIcon
        , android.widget.TextView completionRateText
        , android.view.View meView15
        , android.view.View meView16
        , androidx.cardview.widget.CardView firstCard
        , androidx.cardview.widget.CardView secondCard
        , android.widget.FrameLayout sixthContainer
        , android.widget.FrameLayout fifthContainer
        , android.widget.ImageView meImageView43
        , com.weldetra.android.eve.ui.ads.ProfileAdView adView
        , android.widget.LinearLayout actionsLayout
        , android.widget.FrameLayout thirdContainer
        , android.widget.LinearLayout statsLayout
        , android.widget.TextView actionText
        , android.widget.FrameLayout fourthContainer
        , android.widget.TextView tryForFreeText
        , android.widget.FrameLayout ninthContainer
        , android.widget.TextView summaryText
        , android.widget.FrameLayout twelfthContainer
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView meTextView29
        , android.widget.FrameLayout secondContainer
        , android.widget.TextView meTextView39
        , android.widget.TextView meTextView26
        , android.widget.ImageView meImageView24
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.ImageView meImageView20
        , android.widget.RelativeLayout meRelativeLayout19
        , android.widget.FrameLayout seventhContainer
        , android.widget.FrameLayout tenthContainer
        , android.widget.FrameLayout eighthContainer
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.FrameLayout headerContainer
        , android.widget.ImageView meImageView22
        , android.widget.FrameLayout eleventhContainer
        , androidx.constraintlayout.widget.ConstraintLayout overlayLayout
        , android.widget.FrameLayout firstContainer
        , android.widget.TextView meTextView38
    ) {
        // Only these three values go to ViewDataBinding; the views are stored below and never read
        // or changed here.
        super(_bindingComponent, _root, _localFieldCount);
        // Each line copies one parameter into the final field of the same name. When adding a
        // view, keep the field, the parameter and this assignment in the same place in all three
        // lists.
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.backgroundImage = backgroundImage;
        this.nameText = nameText;
        this.editImage = editImage;
        this.ageText = ageText;
        this.genderIcon = genderIcon;
        this.completionRateText = completionRateText;
        this.meView15 = meView15;
        this.meView16 = meView16;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        // Keeps the same out-of-number order as the fields, with sixth before fifth.
        this.sixthContainer = sixthContainer;
        this.fifthContainer = fifthContainer;
        this.meImageView43 = meImageView43;
        this.adView = adView;
        this.actionsLayout = actionsLayout;
        this.thirdContainer = thirdContainer;
        this.statsLayout = statsLayout;
        this.actionText = actionText;
        this.fourthContainer = fourthContainer;
        this.tryForFreeText = tryForFreeText;
        this.ninthContainer = ninthContainer;
        this.summaryText = summaryText;
        this.twelfthContainer = twelfthContainer;
        // The app bar, the collapsing toolbar and the toolbar are stored in the same order as
        // their parameters.
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.meTextView29 = meTextView29;
        this.secondContainer = secondContainer;
        this.meTextView39 = meTextView39;
        this.meTextView26 = meTextView26;
        this.meImageView24 = meImageView24;
        this.contentLayout = contentLayout;
        this.meImageView20 = meImageView20;
        this.meRelativeLayout19 = meRelativeLayout19;
        this.seventhContainer = seventhContainer;
        this.tenthContainer = tenthContainer;
        this.eighthContainer = eighthContainer;
        // The scroll view and headerContainer are stored next to each other, as in the parameter
        // list.
        this.scrollView = scrollView;
        this.headerContainer = headerContainer;
        this.meImageView22 = meImageView22;
        this.eleventhContainer = eleventhContainer;
        this.overlayLayout = overlayLayout;
        this.firstContainer = firstContainer;
        this.meTextView38 = meTextView38;
    }

    /**
     * Sets the MeFragment variable; each concrete subclass decides how it stores the fragment and
     * what rebind follows.
     */
    public abstract void bindFragment(MeFragment fragment);
}
