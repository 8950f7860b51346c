/*
 * Connects the me-screen layout to a MeFragment by attaching click listeners. The constructor
 * fills 47 view slots from the inflated tree and hands them to the base binding. bindFragment
 * stores the fragment and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both then request a
 * rebind. executeBindings later takes and clears the flags under the instance lock; if either bit
 * was set, it attaches one shared OnClickListenerImpl to twelve containers, and that listener
 * forwards each click to the fragment's onClickItem. A null fragment installs null listeners
 * instead.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.MeFragment;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the bindings array, which mapBindings fills. For
     * example, the view with R.id.me_toolbar goes to slot 30 and is then passed on as the Toolbar
     * argument.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 0 through 14 have no entry here; mapBindings places the root and those views
        // from their binding tags instead.
        sViewsWithIds.put(R.id.me_view_15, 15);
        sViewsWithIds.put(R.id.me_view_16, 16);
        sViewsWithIds.put(R.id.me_app_bar_layout, 17);
        sViewsWithIds.put(R.id.me_collapsing_toolbar, 18);
        sViewsWithIds.put(R.id.me_relative_layout_19, 19);
        sViewsWithIds.put(R.id.me_image_view_20, 20);
        sViewsWithIds.put(R.id.me_constraint_layout_21, 21);
        sViewsWithIds.put(R.id.me_image_view_22, 22);
        sViewsWithIds.put(R.id.me_image_view_23, 23);
        sViewsWithIds.put(R.id.me_image_view_24, 24);
        sViewsWithIds.put(R.id.me_constraint_layout_25, 25);
        sViewsWithIds.put(R.id.me_text_view_26, 26);
        sViewsWithIds.put(R.id.me_text_view_27, 27);
        sViewsWithIds.put(R.id.me_text_view_28, 28);
        sViewsWithIds.put(R.id.me_text_view_29, 29);
        sViewsWithIds.put(R.id.me_toolbar, 30);
        sViewsWithIds.put(R.id.me_image_view_31, 31);
        sViewsWithIds.put(R.id.me_image_view_32, 32);
        sViewsWithIds.put(R.id.me_image_view_33, 33);
        sViewsWithIds.put(R.id.me_image_view_34, 34);
        sViewsWithIds.put(R.id.me_text_view_35, 35);
        sViewsWithIds.put(R.id.me_text_view_36, 36);
        sViewsWithIds.put(com.facebook.R.id.scrollView, 37);
        sViewsWithIds.put(R.id.me_text_view_38, 38);
        sViewsWithIds.put(R.id.me_text_view_39, 39);
        sViewsWithIds.put(R.id.me_linear_layout_40, 40);
        sViewsWithIds.put(R.id.me_ad_view, 41);
        sViewsWithIds.put(R.id.me_text_view_42, 42);
        sViewsWithIds.put(R.id.me_image_view_43, 43);
        sViewsWithIds.put(R.id.me_linear_layout_44, 44);
        sViewsWithIds.put(R.id.me_text_view_45, 45);
        sViewsWithIds.put(R.id.me_frame_layout_46, 46);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    public OnClickListenerImpl mFragmentOnClickItemVie;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 47 is the slot count: the root at 0 plus indices 1 through 46, and 46 is the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    public FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slots in the base constructor's parameter order, not index order, each with a
        // cast, so a view whose real type differs from its cast makes construction throw
        // ClassCastException. The leading 0 is the count of observed local fields.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.TextView) bindings[36]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.TextView) bindings[35]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.TextView) bindings[27]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[16]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[43]
                , (com.weldetra.android.eve.ui.ads.ProfileAdView) bindings[41]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.FrameLayout) bindings[46]
                , (android.widget.LinearLayout) bindings[44]
                , (android.widget.TextView) bindings[45]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[42]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.TextView) bindings[28]
                , (android.widget.FrameLayout) bindings[14]
                , (com.google.android.material.appbar.AppBarLayout) bindings[17]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[18]
                , (androidx.appcompat.widget.Toolbar) bindings[30]
                , (android.widget.TextView) bindings[29]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[26]
                , (android.widget.ImageView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[10]
                , (androidx.core.widget.NestedScrollView) bindings[37]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.FrameLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[38]
                );
        // Once the slots are filled, the binding tags on the tagged views and the root are
        // cleared, and setRootTag then records this binding on the root view.
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.fourthContainer.setTag(null);
        this.fifthContainer.setTag(null);
        this.sixthContainer.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerContainer.setTag(null);
        this.seventhContainer.setTag(null);
        this.eighthContainer.setTag(null);
        this.ninthContainer.setTag(null);
        this.tenthContainer.setTag(null);
        this.eleventhContainer.setTag(null);
        this.twelfthContainer.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the full-rebind bit, so the containers get their listeners
        // (null until a fragment is bound) even if bindFragment is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing; a pending 0x1 needs no keeping because executeBindings
            // tests both bits with one mask. This also replaces the initial -1L during
            // construction.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a setter or invalidateAll until the next executeBindings clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    public void bindFragment(MeFragment Fragment) {
        // The fragment is stored before the flag is set and the rebind requested, so the scheduled
        // pass reads this fragment.
        this.mFragment = Fragment;
        synchronized (this) {
            // OR keeps a pending 0x2: flags 0x2 after construction become 0x3, and the next pass
            // still runs once.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 6, then schedules a rebind instead of binding at once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one synchronized block means a bit set by another thread
            // between the two steps cannot be wiped unseen.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The fragment is read once into a local, so the whole pass uses one value even if
        // bindFragment runs meanwhile.
        MeFragment Fragment = this.mFragment;
        OnClickListenerImpl Fragment1 = null;

        // Mask 0x3 covers both the fragment bit and the full-rebind bit; with flags 0, no view is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // Fragment == null ? null : Fragment::onClickItem
            if (Fragment == null) {
                Fragment1 = null;
            } else {
                // One listener is created on first need and cached, then pointed at the current
                // fragment, so binding a new fragment reuses it.
                Fragment1 = mFragmentOnClickItemVie;
                if (Fragment1 == null) {
                    Fragment1 = new OnClickListenerImpl();
                    mFragmentOnClickItemVie = Fragment1;
                }
                Fragment1 = Fragment1.setValue(Fragment);
            }
        }
        // The same listener object goes to all twelve containers, and onClickItem receives the
        // clicked view as its argument; firstCard and secondCard get no listener here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstContainer.setOnClickListener(Fragment1);
            this.secondContainer.setOnClickListener(Fragment1);
            this.fourthContainer.setOnClickListener(Fragment1);
            this.fifthContainer.setOnClickListener(Fragment1);
            this.sixthContainer.setOnClickListener(Fragment1);
            this.headerContainer.setOnClickListener(Fragment1);
            this.seventhContainer.setOnClickListener(Fragment1);
            this.eighthContainer.setOnClickListener(Fragment1);
            this.ninthContainer.setOnClickListener(Fragment1);
            this.tenthContainer.setOnClickListener(Fragment1);
            this.eleventhContainer.setOnClickListener(Fragment1);
            this.twelfthContainer.setOnClickListener(Fragment1);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements View.OnClickListener {
        public MeFragment value;

        public OnClickListenerImpl setValue(MeFragment value) {
            this.value = value;
            // Returns null for a null fragment so the caller installs no listener, rather than one
            // with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The clicked view is passed straight to the fragment; within this binding, the
            // listener is installed only while value is non-null.
            this.value.onClickItem(arg0);
        }
    }
}
