/*
 * Builds a cycle-scope element binding from an inflated view tree. mapBindings fills a nine-slot
 * array using sViewsWithIds, and the constructor casts each slot and passes it to the abstract
 * parent. It then keeps the root and schedules a rebind. mDirtyFlags is shared by invalidateAll,
 * hasPendingBindings and executeBindings under the object's lock, and since no variables or
 * expressions exist, a rebind only resets it to 0.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class JournalElementCycleScopeBindingImpl extends JournalElementCycleScopeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // view ids and their indices in the bindings array
        sViewsWithIds.put(R.id.content_divider, 1);
        sViewsWithIds.put(R.id.frame, 2);
        // Slot 3 is passed as the parent's separator view.
        sViewsWithIds.put(R.id.image_margin_view, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        // Slot 6, the text view, is the one passed as title.
        sViewsWithIds.put(R.id.text, 6);
        // Slot 7 is cast to SimpleDraweeView for photo, so that id must name such a view or the
        // cast throws.
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.close_button, 8);
    }
    public final android.widget.RelativeLayout mboundView0;

        public JournalElementCycleScopeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine is one more than the highest slot, 8, leaving slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public JournalElementCycleScopeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's parameters, not slot order: for example slot 8
        // becomes closeButton and slot 1 becomes divider.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // No variable is stored; every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to the views; clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
