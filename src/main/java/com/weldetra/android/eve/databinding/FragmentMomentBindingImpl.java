/*
 * Connects the moment-screen layout to a MomentFragment through the button's click. The
 * constructor resolves three view slots and builds one callback object. setMomentFragment, or
 * setVariable with id 8, stores the fragment and marks it dirty, while executeBindings attaches
 * the callback only on a full rebind. On click, _internalCallbackOnClick reads whatever fragment
 * is stored at that moment and calls its onAddMomentClicked, doing nothing while none is set.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.gems.MomentFragment;

/**
 * Routes fab clicks through a generated callback with id 1, which leads to _internalCallbackOnClick.
 */
public class FragmentMomentBindingImpl extends FragmentMomentBinding implements com.weldetra.android.eve.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler is found by id, in slot 2; the root (slot 0) and the button (slot 1)
        // come from binding tags, making three slots in all.
        sViewsWithIds.put(R.id.recycler_view_5, 2);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback1;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentMomentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentMomentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                );
        this.floatingActionButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldetra.android.eve.generated.callback.OnClickListener(this, 1);
        // The callback is built before invalidateAll, so it already exists when the first pass
        // attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 8 is the generated id for the fragment variable.
        if (8 == variableId) {
            setMomentFragment((MomentFragment) variable);
            return true;
        }
        // Any other id is declined with false, which tells the caller this binding has no such
        // variable.
        return false;
    }

    @Override
    public void setMomentFragment(MomentFragment MomentFragment) {
        this.mMomentFragment = MomentFragment;
        synchronized (this) {
            // Bit 0x1 only marks the fragment as changed; executeBindings ignores it, because the
            // callback looks the fragment up at click time.
            mDirtyFlags |= 0x1L;
        }
        // Property id 8 is the same id that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Tests 0x2 alone: flags 0x1 after setMomentFragment give 0x1 & 0x2 = 0, so the listener
        // attached by the constructor's 0x2 pass stays as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.floatingActionButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls

    @Override
    public final void _internalCallbackOnClick(int callbackId, View sourceView) {
        // localize variables for thread safety
        com.weldetra.android.eve.ui.gems.MomentFragment MomentFragment = mMomentFragment;
        // MomentFragment != null
        boolean MomentFragmentJavaLangObjectNull = (MomentFragment) != (null);
        // The only callback here has id 1, and a click that comes before any fragment is set is
        // dropped by this check.
        if (MomentFragmentJavaLangObjectNull) {


            MomentFragment.onAddMomentClicked();
        }
    }
}
