/*
 * Creates an insight element binding from an inflated tree. mapBindings fills nine slots from
 * sViewsWithIds, and the constructor casts them into the parent's parameter order, keeps the root
 * RelativeLayout and schedules a rebind. invalidateAll, hasPendingBindings and executeBindings
 * read and write mDirtyFlags under the object's lock. Because nothing is bound, a rebind only sets
 * it back to 0.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class JournalElementInsightBindingImpl extends JournalElementInsightBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // view ids and their indices in the bindings array
        sViewsWithIds.put(R.id.content_divider, 1);
        // Slot 2 becomes contentFrame and must be a RelativeLayout for the cast to succeed.
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.image_margin_view, 3);
        sViewsWithIds.put(R.id.container, 4);
        // Slot 5, subtitle, is passed as timeText.
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.close_button, 8);
    }
    public final android.widget.RelativeLayout mboundView0;

        public JournalElementInsightBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 and the eight mapped ids at 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public JournalElementInsightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slot 7 becomes content and slot 6
        // becomes title.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from all ones to 1 and requests the first rebind once every view is
        // stored.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every id as set without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind; no view is changed.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
