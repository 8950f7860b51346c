/*
 * Binds the home screen layout to a HomeFragment. The constructor maps 24 view slots into fields,
 * clears the tags of slots 0 to 5, tags the root and schedules a first bind. Setting the fragment
 * marks bit 0 of dirtyFlags and requests a rebind. executeBindings then takes and clears the flags
 * and, if bit 0 or 1 was set, wires five click views to cached listener objects that forward to
 * the fragment. dirtyFlags is the shared state, and every later read or write of it happens inside
 * synchronized (this).
 */
package com.weldetra.android.eve.databinding;

import com.weldetra.android.eve.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetra.android.eve.ui.home.HomeFragment;
import com.weldetra.android.trion.widget.HomeAdsCard;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class FragmentHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slots 6 to 23 come from
     * here; slots 0 to 5 are not listed and hold the root and the five click targets.
     */
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout linearLayout1;
    public final TextView textView1;
    public final LinearLayout linearLayout2;
    public final FrameLayout frameLayout1;
    public final FrameLayout frameLayout2;
    public final FloatingActionButton floatingActionButton;
    public final RelativeLayout relativeLayout1;
    public final LinearLayout linearLayout3;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final HomeAdsCard homeAdsCard;
    public final LinearLayout linearLayout4;
    public final TextView textView5;
    public final FrameLayout frameLayout3;
    public final RelativeLayout relativeLayout2;
    public final SwipyRefreshLayout swipyRefreshLayout;
    public final NestedScrollView nestedScrollView;
    public final RelativeLayout relativeLayout3;
    public final ImageView imageView;
    public final View tutorialView;
    public final TextView textView7;
    /**
     * The root (slot 0) and slot 2, which receives the invite-friend listener, have no public
     * field.
     */
    private final CoordinatorLayout coordinatorLayout;
    private final TextView textView6;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swipy_refresh_layout, 6);
        viewsWithIds.put(R.id.scroll_view, 7);
        viewsWithIds.put(R.id.linear_layout1, 8);
        viewsWithIds.put(R.id.frame_layout1, 9);
        viewsWithIds.put(R.id.frame_layout2, 10);
        viewsWithIds.put(R.id.relative_layout1, 11);
        viewsWithIds.put(R.id.text_view3, 12);
        viewsWithIds.put(R.id.linear_layout3, 13);
        viewsWithIds.put(R.id.linear_layout4, 14);
        viewsWithIds.put(R.id.home_ads_card, 15);
        viewsWithIds.put(R.id.frame_layout3, 16);
        viewsWithIds.put(R.id.linear_layout2, 17);
        viewsWithIds.put(R.id.relative_layout2, 18);
        viewsWithIds.put(R.id.text_view1, 19);
        viewsWithIds.put(R.id.floating_action_button, 20);
        viewsWithIds.put(R.id.relative_layout3, 21);
        viewsWithIds.put(R.id.image_view, 22);
        viewsWithIds.put(R.id.text_view7, 23);
    }

    // Bit 0: homeFragment changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;
    /**
     * The bound variable; executeBindings reads it once into a local after taking the flags.
     */
    private HomeFragment homeFragment;
    /**
     * Each listener object is created on the first bind that has a non-null fragment and is reused
     * by later binds, which only re-point it with init.
     */
    private FragmentHomeBinding$OnClickListenerImpl enjoyEveNoListener;
    private FragmentHomeBinding$OnClickListenerImpl1 tutorialListener;
    private FragmentHomeBinding$OnClickListenerImpl2 inviteFriendListener;
    private FragmentHomeBinding$OnClickListenerImpl3 enjoyEveYesListener;
    private FragmentHomeBinding$OnClickListenerImpl4 getMoreGemsListener;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // A slot count of 24 covers indexes 0 to 23, and 23 is the highest slot in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, view, 24, includes, viewsWithIds);
        this.linearLayout1 = (LinearLayout) bindings[8];
        this.textView1 = (TextView) bindings[19];
        this.linearLayout2 = (LinearLayout) bindings[17];
        this.frameLayout1 = (FrameLayout) bindings[9];
        this.frameLayout2 = (FrameLayout) bindings[10];
        this.floatingActionButton = (FloatingActionButton) bindings[20];
        this.relativeLayout1 = (RelativeLayout) bindings[11];
        this.linearLayout3 = (LinearLayout) bindings[13];
        // Slots 1 to 5 have their tag cleared here and receive a click listener in
        // executeBindings.
        this.textView2 = (TextView) bindings[3];
        this.textView2.setTag(null);
        this.textView3 = (TextView) bindings[12];
        this.textView4 = (TextView) bindings[4];
        this.textView4.setTag(null);
        this.homeAdsCard = (HomeAdsCard) bindings[15];
        this.linearLayout4 = (LinearLayout) bindings[14];
        this.textView5 = (TextView) bindings[1];
        this.textView5.setTag(null);
        this.frameLayout3 = (FrameLayout) bindings[16];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.textView6 = (TextView) bindings[2];
        this.textView6.setTag(null);
        this.relativeLayout2 = (RelativeLayout) bindings[18];
        this.swipyRefreshLayout = (SwipyRefreshLayout) bindings[6];
        this.nestedScrollView = (NestedScrollView) bindings[7];
        this.relativeLayout3 = (RelativeLayout) bindings[21];
        this.imageView = (ImageView) bindings[22];
        this.tutorialView = (View) bindings[5];
        this.tutorialView.setTag(null);
        this.textView7 = (TextView) bindings[23];
        // Views must all be resolved before invalidateAll(), because the first rebind writes listeners onto
        // them.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Requests a full rebind. Bit 1 alone is enough because executeBindings() checks the mask 0x3, which covers
     * both bits.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any flag bit is set, including the initial -1 that stays
        // until the first executeBindings.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * The field is written before the flag is set under the lock, so a bind that sees bit 0 also
     * sees the new fragment. Passing null clears all five click listeners on the next bind.
     */
    public void setHomeFragment(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 9 is the id used for the homeFragment variable, and setVariable accepts the same id.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is ignored and reported with false.
        if (9 == variableId) {
            setHomeFragment((HomeFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        FragmentHomeBinding$OnClickListenerImpl1 tutorialHomeFragmentStepTutorialIntoNextLevelAndroidViewViewNullHandler = null;
        FragmentHomeBinding$OnClickListenerImpl2 homeFragmentJsAmInviteToEarnGemsClickAndroidViewViewNullHandler = null;
        FragmentHomeBinding$OnClickListenerImpl4 homeFragmentOnGetMoreGemsClickAndroidViewViewNullHandler = null;
        FragmentHomeBinding$OnClickListenerImpl3 homeFragmentOnEnjoyEveYesClickAndroidViewViewNullHandler = null;
        FragmentHomeBinding$OnClickListenerImpl homeFragmentOnEnjoyEveNoClickAndroidViewViewNullHandler = null;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeFragment homeFragment = this.homeFragment;
        // Mask 0x3 catches a fragment change (bit 0) or a full rebind (bit 1), and the initial -1
        // has both. Example: after setHomeFragment alone the flags are 0x1, and 0x1 & 0x3 = 1, so
        // the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0 && (homeFragment != null)) {
            // With a null fragment this block is skipped and all five handlers stay null.
            homeFragmentOnEnjoyEveNoClickAndroidViewViewNullHandler = ((this.enjoyEveNoListener == null) ? (this.enjoyEveNoListener = new FragmentHomeBinding$OnClickListenerImpl()) : this.enjoyEveNoListener).init(homeFragment);
            tutorialHomeFragmentStepTutorialIntoNextLevelAndroidViewViewNullHandler = ((this.tutorialListener == null) ? (this.tutorialListener = new FragmentHomeBinding$OnClickListenerImpl1()) : this.tutorialListener).init(homeFragment);
            homeFragmentJsAmInviteToEarnGemsClickAndroidViewViewNullHandler = ((this.inviteFriendListener == null) ? (this.inviteFriendListener = new FragmentHomeBinding$OnClickListenerImpl2()) : this.inviteFriendListener).init(homeFragment);
            homeFragmentOnEnjoyEveYesClickAndroidViewViewNullHandler = ((this.enjoyEveYesListener == null) ? (this.enjoyEveYesListener = new FragmentHomeBinding$OnClickListenerImpl3()) : this.enjoyEveYesListener).init(homeFragment);
            homeFragmentOnGetMoreGemsClickAndroidViewViewNullHandler = ((this.getMoreGemsListener == null) ? (this.getMoreGemsListener = new FragmentHomeBinding$OnClickListenerImpl4()) : this.getMoreGemsListener).init(homeFragment);
        }
        // Runs even when the fragment is null, so setOnClickListener then receives null and
        // removes each view's previous listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.textView2.setOnClickListener(homeFragmentOnEnjoyEveNoClickAndroidViewViewNullHandler);
            this.textView4.setOnClickListener(homeFragmentOnEnjoyEveYesClickAndroidViewViewNullHandler);
            this.textView5.setOnClickListener(homeFragmentOnGetMoreGemsClickAndroidViewViewNullHandler);
            // textView6 (slot 2) is the invite-friend target, handled by OnClickListenerImpl2.
            this.textView6.setOnClickListener(homeFragmentJsAmInviteToEarnGemsClickAndroidViewViewNullHandler);
            this.tutorialView.setOnClickListener(tutorialHomeFragmentStepTutorialIntoNextLevelAndroidViewViewNullHandler);
        }
    }

    /**
     * Throws with the actual tag in the message for any view whose tag is not the fragment_home
     * layout tag. A matching view is bound through the constructor, which schedules the first
     * bind.
     */
    public static FragmentHomeBinding bind(View view, e bindingComponent) {
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
