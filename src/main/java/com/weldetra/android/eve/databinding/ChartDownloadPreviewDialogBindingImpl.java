/*
 * Binds a chart preview dialog and keeps three of its views in step with one LiveData<Boolean>.
 * setVisibilityData stores the LiveData, registers it as local field 0 and marks bit 0x1, and a
 * later value change reaches onFieldChange, which marks the same bit. executeBindings reads the
 * current value and shows either the cancel button or the confirm button together with the
 * message. Bit 0x2 is the invalidate-all bit, so both paths pass the 0x3 test.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.weldetra.android.eve.R;

public class ChartDownloadPreviewDialogBindingImpl extends ChartDownloadPreviewDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids map to slots 5 to 10, while slots 0 to 4 are absent from the map and are read in the
     * constructor as the container, scroll view, message, confirm and cancel views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chartHolder, 5);
        // This entry is keyed by a literal resource id, and its slot 6 becomes the closeButton
        // argument.
        sViewsWithIds.put(2131296713, 6);
        sViewsWithIds.put(R.id.second_image_view, 7);
        sViewsWithIds.put(R.id.subtitle_view_2, 8);
        sViewsWithIds.put(R.id.chartSubTitle, 9);
        sViewsWithIds.put(R.id.first_image_view, 10);
    }
    public final HorizontalScrollView scrollView;

    public ChartDownloadPreviewDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ChartDownloadPreviewDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (ImageButton) bindings[6]
            , (Button) bindings[4]
            , (ImageView) bindings[10]
            , (Button) bindings[3]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[0]
            );
        // The tags on slots 0 to 4 are cleared after lookup, and setRootTag then attaches this
        // binding to root.
        this.cancelButton.setTag(null);
        this.scrollView = (HorizontalScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.confirmButton.setTag(null);
        this.messageView.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than 0x1 so that the invalidate-all bit stays apart from the
                // LiveData change bit, and executeBindings accepts either one.
                mDirtyFlags = 0x2L;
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
    public void setVisibilityData(LiveData<Boolean> visibilityData) {
        // Moves the observer at local field 0 from any previous LiveData to this one, and a null
        // argument just drops the old observer.
        updateLiveDataRegistration(0, visibilityData);
        this.mVisibilityData = visibilityData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Schedules executeBindings so the new value is applied even if the LiveData never changes
        // again.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibilityData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVisibilityData(LiveData<Boolean> VisibilityData, int fieldId) {
        // LiveData observers report fieldId 0, and returning true tells the base class to schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int visibilityDataViewVISIBLEViewGONE = 0;
        int visibilityDataViewGONEViewVISIBLE = 0;
        LiveData<Boolean> visibilityData = mVisibilityData;
        Boolean visibilityDataValue = null;
        boolean visibilityDataViewVISIBLEViewGONEVisibilityDataViewVISIBLEVisibilityDataViewGONE = false;

        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during binding
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null LiveData and a LiveData with no value both give null, which safeUnbox turns
            // into false.
            visibilityDataValue = ((visibilityData) != null) ? visibilityData.getValue() : null;
            visibilityDataViewVISIBLEViewGONEVisibilityDataViewVISIBLEVisibilityDataViewGONE = ViewDataBinding.safeUnbox(visibilityDataValue);
            if((dirtyFlags & 0x3L) != 0) {
                if(visibilityDataViewVISIBLEViewGONEVisibilityDataViewVISIBLEVisibilityDataViewGONE) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // For example, a value of false or null gives GONE for the cancel button and VISIBLE
            // for the confirm button and the message.
            visibilityDataViewVISIBLEViewGONE = ((visibilityDataViewVISIBLEViewGONEVisibilityDataViewVISIBLEVisibilityDataViewGONE) ? (View.VISIBLE) : (View.GONE));
            visibilityDataViewGONEViewVISIBLE = ((visibilityDataViewVISIBLEViewGONEVisibilityDataViewVISIBLEVisibilityDataViewGONE) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // a true value shows the cancel button and hides the confirm button and message
            this.cancelButton.setVisibility(visibilityDataViewVISIBLEViewGONE);
            this.confirmButton.setVisibility(visibilityDataViewGONEViewVISIBLE);
            this.messageView.setVisibility(visibilityDataViewGONEViewVISIBLE);
        }
    }
    // all bits set until the first invalidateAll()
    public long mDirtyFlags = 0xffffffffffffffffL;
}
