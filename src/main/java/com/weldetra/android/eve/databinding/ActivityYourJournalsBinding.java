/*
 * Holds typed references to a journals screen and binds one value, an ObservableInt index, to the
 * visibility of the empty-state container. setIndex registers the index as observed field 0 and
 * marks it dirty. Later changes to the index come back through onFieldChange, which marks it dirty
 * again. When either the index bit or the full-rebind bit is set, executeBindings shows the empty
 * container for an index of zero and hides it otherwise. All other views are only mapped once in
 * the constructor.
 */
package com.weldetra.android.eve.databinding;

import com.weldetra.android.eve.R;

import androidx.databinding.ObservableInt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class ActivityYourJournalsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.label_text, 3);
        viewIds.put(R.id.subtitle_text, 4);
        viewIds.put(R.id.recycler_view, 5);
        viewIds.put(R.id.photo_view, 6);
        viewIds.put(R.id.title_text, 7);
        viewIds.put(R.id.action_button, 8);
    }
    public final Button actionButton;
    public final RelativeLayout emptyContainer;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    public final SimpleDraweeView photoView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Toolbar toolbar;
    public final TextView labelText;
        /**
         * Null until setIndex is called; executeBindings treats null as zero.
         */
        private ObservableInt index;
        private long dirtyFlags = -1;
    public ActivityYourJournalsBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: the index, registered at local id 0.
        super(bindingComponent, root, 1);
        // Nine slots: the root at 0, the empty container at 1, and ids 2 to 8 from viewIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIds);
        this.actionButton = (Button) bindings[8];
        // Slot 1 has no entry in viewIds; this container is the only view the bindings update, and
        // its layout tag is cleared after mapping like the root's.
        this.emptyContainer = (RelativeLayout) bindings[1];
        this.emptyContainer.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoView = (SimpleDraweeView) bindings[6];
        this.titleText = (TextView) bindings[7];
        this.subtitleText = (TextView) bindings[4];
        this.toolbar = (Toolbar) bindings[2];
        this.labelText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind; bit 0x1 marks only an index change. The check 0x3
                // in executeBindings() covers both.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setIndex(ObservableInt index) {
        // Registering through updateRegistration(0, index) moves the change listener to the new ObservableInt, so
        // later set() calls reach onChangeIndex.
        updateRegistration(0, index);
        // Stored after the registration, so executeBindings reads the same object that is being
        // observed.
        this.index = index;
        synchronized(this) {
            // OR-ed in, so a pending full-rebind bit 0x2 is kept.
            dirtyFlags |= 0x1L;
        }
        // Property id 13 is the generated id for this variable; requestRebind() then schedules the rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the index registered in setIndex; no other id is handled.
                return onChangeIndex((ObservableInt) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeIndex(ObservableInt Index, int fieldId) {
        switch (fieldId) {
            // A change reported with fieldId 0 sets the index bit and returns true to ask for a
            // rebind; any other field id is ignored and returns false.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int indexZeroInt0 = 0;
        int index0 = 0;
        boolean indexZero = false;

        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes made while binding set
            // fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt index = this.index;
        if ((dirtyFlags & 0x3L) != 0) {

                    // Example: with no index set, index0 is 0 and the container is shown; after
                    // index.set(3), the change event sets 0x1, index0 becomes 3 and the container
                    // becomes GONE.
                    index0 = index != null ? index.get() : 0;


                    indexZero = (index0) == (0);
                if((dirtyFlags & 0x3L) != 0) {
                    if(indexZero) {
                            // Bits 0x4 and 0x8 only record the branch taken and are dropped at the
                            // end of executeBindings().
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // the empty view shows only while the index is zero
                    indexZeroInt0 = ((indexZero) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setVisibility runs only on a pass where bit 0x1 or 0x2 was set; otherwise the
            // container keeps its last visibility.
            this.emptyContainer.setVisibility(indexZeroInt0);
        }
    }
    public static ActivityYourJournalsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's.
        if (!"layout/activity_your_journals_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityYourJournalsBinding(bindingComponent, view);
    }
}
