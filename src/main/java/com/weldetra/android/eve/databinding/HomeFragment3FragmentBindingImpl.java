/*
 * Binds the home screen to a HomeFragment3ViewModel. It finds thirty-three views, observes six
 * LiveData values taken from the model, and on each pass copies their current values into the text
 * or visibility of six views. Changes come in either through setViewModel, which raises the model
 * bit, or through a LiveData update that onFieldChange routes to a per-source bit. executeBindings
 * snapshots and clears these bits, re-reads only the sources whose masks overlap them,
 * re-registers each LiveData it reads in a fixed slot, and writes only the views whose masks
 * match, so views tied to unchanged sources are left as they are.
 */
package com.weldetra.android.eve.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.CycleThumbnailView;
import com.weldetra.android.eve.ui.home.HomeFragment3ViewModel;
import com.weldetra.android.eve.ui.utils.HollowOutTextView;
import com.google.android.material.appbar.AppBarLayout;

public class HomeFragment3FragmentBindingImpl extends HomeFragment3FragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 32 are found by view id through this map; slots 0 to 8 are the views that carry
     * binding tags, and the constructor clears each of those tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.entryIconPremium, 9);
        sViewsWithIds.put(R.id.alertBottomBar, 10);
        sViewsWithIds.put(R.id.backgroundImage, 11);
        sViewsWithIds.put(R.id.appBarLayout, 12);
        sViewsWithIds.put(2131298144, 13);
        sViewsWithIds.put(R.id.insights_image, 14);
        sViewsWithIds.put(R.id.actionBarAlert, 15);
        sViewsWithIds.put(R.id.actionBarMyGems, 16);
        sViewsWithIds.put(R.id.actionBarInsight, 17);
        sViewsWithIds.put(R.id.actionBarInsightDot, 18);
        sViewsWithIds.put(R.id.addHealthLogButton, 19);
        sViewsWithIds.put(R.id.cycleThumbnail, 20);
        sViewsWithIds.put(R.id.divider, 21);
        sViewsWithIds.put(R.id.entryIconCalendar, 22);
        sViewsWithIds.put(R.id.entryIconCycleAnalysis, 23);
        sViewsWithIds.put(R.id.entryIconTrends, 24);
        sViewsWithIds.put(R.id.entryIconForecast, 25);
        sViewsWithIds.put(R.id.entryTextCalendar, 26);
        sViewsWithIds.put(R.id.entryTextCycleAnalysis, 27);
        sViewsWithIds.put(R.id.entryTextTrends, 28);
        sViewsWithIds.put(R.id.entryTextForecast, 29);
        sViewsWithIds.put(2131297761, 30);
        sViewsWithIds.put(R.id.backToTopFAB, 31);
        sViewsWithIds.put(R.id.addLogFab, 32);
    }
    /**
     * The root, the inner constraint layout and the actions row are kept only here, in slots 0, 5
     * and 8, because the parent constructor has no parameters for them.
     */
    public final FrameLayout rootFrame;
    public final ConstraintLayout constraintRoot;
    public final LinearLayout actionsLayout;
    // Bits 0-5 mark the view model's LiveData fields, bit 6 the view model itself.
    public long mDirtyFlags = -1L;

    public HomeFragment3FragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public HomeFragment3FragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots and matches the six LiveData sources registered
        // in executeBindings. Arguments reach the parent by position, so several views land in
        // fields whose names differ from their ids, and the slot order must follow the parent's
        // parameter list exactly.
        super(bindingComponent, root, 6
            , (ImageView) bindings[15]
            , (ImageView) bindings[2]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[16]
            , (TextView) bindings[1]
            , (ImageView) bindings[14]
            , (HollowOutTextView) bindings[19]
            , (FrameLayout) bindings[32]
            , (View) bindings[10]
            , (AppBarLayout) bindings[12]
            , (FrameLayout) bindings[31]
            , (ImageView) bindings[11]
            , (Barrier) bindings[21]
            , (CycleThumbnailView) bindings[20]
            , (TextView) bindings[7]
            , (ImageView) bindings[22]
            , (ImageView) bindings[23]
            , (ImageView) bindings[25]
            , (View) bindings[9]
            , (ImageView) bindings[24]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[29]
            , (TextView) bindings[28]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[30]
            , (Toolbar) bindings[13]
            );
        this.back.setTag(null);
        this.appBarGoPremium.setTag(null);
        this.dotLoopSubtitle.setTag(null);
        this.count.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[5];
        this.constraintRoot.setTag(null);
        this.actionsLayout = (LinearLayout) bindings[8];
        this.actionsLayout.setTag(null);
        this.nextTitle.setTag(null);
        this.next.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies outside the six source bits and the model bit, yet every mask in
                // executeBindings contains it, so a full invalidation re-reads all six sources and
                // rewrites all six bound views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(HomeFragment3ViewModel ViewModel) {
        // The model is stored before bit 0x40 is set; that bit is in all six read masks, so
        // replacing the model re-reads every LiveData from the new model and moves each
        // observation slot over to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 subtitle, 1 count, 2
        // premium, 3 loading, 4 title, 5 days left. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelCount((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeModelIsPremium((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeModelTitle((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeModelDaysLeft((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below maps its source to one dirty bit, from 0x1 for slot 0 up to 0x20 for slot
     * 5, and accepts only a fieldId of 0; returning true asks the base class for a rebind, and
     * false leaves the flags as they were.
     */
    public final boolean onChangeModelSubtitle(MutableLiveData<String> ModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelCount(MutableLiveData<Integer> ModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelIsPremium(LiveData<Boolean> ModelIsPremium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelIsLoading(MutableLiveData<Boolean> ModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTitle(MutableLiveData<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelDaysLeft(MutableLiveData<Integer> ModelDaysLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being set raises new bits and gets its own pass instead of being wiped out by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every block below works on the same model, even if setViewModel runs
        // in the meantime.
        HomeFragment3ViewModel viewModel = mViewModel;
        String premiumText;
        int loadingVisibility;
        String countdownTitle;
        String countdownSubtitle;
        String countText;
        int daysLeftVisibility;
        int countVisibility;

        // 0xff covers the six source bits, the model bit and the full-invalidation bit; when none
        // of them is set there is nothing to read and every value keeps its default.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is the subtitle bit plus the model and full-invalidation bits; each later block
            // follows the same pattern with its own source bit, for example 0xc2 for count and
            // 0xe0 for days left.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<String> subtitleData = viewModel != null ? viewModel.getCountdownSubtitle() : null;
                // Binds slot 0 to whichever LiveData the model now returns, so later subtitle
                // updates come back through onFieldChange with id 0.
                updateLiveDataRegistration(0, subtitleData);
                countdownSubtitle = subtitleData != null ? subtitleData.getValue() : null;
            } else {
                // Defaults in the else branches, such as this null or the 0 visibilities below (0
                // is View.VISIBLE), never reach a view, because each view is written only under
                // the same mask that would have taken the if branch.
                countdownSubtitle = null;
            }

            long countDirty = dirtyFlags & 0xc2L;
            if (countDirty != 0) {
                LiveData<Integer> countData = viewModel != null ? viewModel.getDataItemCount() : null;
                updateLiveDataRegistration(1, countData);
                Integer itemCount = countData != null ? countData.getValue() : null;
                // safeUnbox turns a null count into 0, which hides the view, while the text comes
                // from the boxed value and stays null. For example, 3 gives "3" and VISIBLE, 0
                // gives "0" and GONE, and null gives no text and GONE.
                int itemCountValue = ViewDataBinding.safeUnbox(itemCount);
                countText = itemCount != null ? itemCount.toString() : null;
                boolean hasItems = itemCountValue > 0;
                if (countDirty != 0) {
                    dirtyFlags |= hasItems ? 0x2000L : 0x1000L;
                }
                countVisibility = hasItems ? View.VISIBLE : View.GONE;
            } else {
                countText = null;
                countVisibility = 0;
            }

            long premiumDirty = dirtyFlags & 0xc4L;
            if (premiumDirty != 0) {
                LiveData<Boolean> premiumData = viewModel != null ? viewModel.isPremium() : null;
                updateLiveDataRegistration(2, premiumData);
                // A null or missing flag unboxes to false, so the go-premium string is shown until
                // the model reports true, which switches to the my-premium string.
                boolean isPremium = ViewDataBinding.safeUnbox(premiumData != null ? premiumData.getValue() : null);
                if (premiumDirty != 0) {
                    dirtyFlags |= isPremium ? 0x800L : 0x400L;
                }
                Resources resources = appBarGoPremium.getResources();
                premiumText = resources.getString(isPremium
                        ? com.weldetra.android.eve.R.string.home_appbar_my_premium
                        : com.weldetra.android.eve.R.string.home_appbar_go_premium);
            } else {
                premiumText = null;
            }

            long loadingDirty = dirtyFlags & 0xc8L;
            if (loadingDirty != 0) {
                LiveData<Boolean> loadingData = viewModel != null ? viewModel.isLoading() : null;
                updateLiveDataRegistration(3, loadingData);
                // A null flag also counts as not loading and gives GONE.
                boolean isLoading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                if (loadingDirty != 0) {
                    dirtyFlags |= isLoading ? 0x200L : 0x100L;
                }
                loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
            } else {
                loadingVisibility = 0;
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<String> titleData = viewModel != null ? viewModel.getCountdownTitle() : null;
                updateLiveDataRegistration(4, titleData);
                countdownTitle = titleData != null ? titleData.getValue() : null;
            } else {
                countdownTitle = null;
            }

            long daysLeftDirty = dirtyFlags & 0xe0L;
            if (daysLeftDirty != 0) {
                LiveData<Integer> daysLeftData = viewModel != null ? viewModel.getDaysLeftMarker() : null;
                updateLiveDataRegistration(5, daysLeftData);
                // The view is visible only for a marker above zero; zero, negative values and null
                // hide it, so 5 shows it and 0 hides it.
                boolean hasDaysLeft = ViewDataBinding.safeUnbox(daysLeftData != null ? daysLeftData.getValue() : null) > 0;
                if (daysLeftDirty != 0) {
                    dirtyFlags |= hasDaysLeft ? 0x8000L : 0x4000L;
                }
                daysLeftVisibility = hasDaysLeft ? View.VISIBLE : View.GONE;
            } else {
                daysLeftVisibility = 0;
            }
        } else {
            countVisibility = 0;
            countText = null;
            premiumText = null;
            daysLeftVisibility = 0;
            loadingVisibility = 0;
            countdownSubtitle = null;
            countdownTitle = null;
        }

        // Each write below is guarded by the same mask as the block that computed its value, so a
        // count-only change (flags 0x2) updates just the count view's text and visibility and
        // leaves the other five views alone.
        if ((dirtyFlags & 0xe0L) != 0) {
            // The days-left marker drives the visibility of the view held in back.
            this.back.setVisibility(daysLeftVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.appBarGoPremium, premiumText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The loading state shows or hides dotLoopSubtitle and leaves its text unchanged.
            this.dotLoopSubtitle.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.count, countText);
            this.count.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.nextTitle, countdownTitle);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.next, countdownSubtitle);
        }
    }
}
