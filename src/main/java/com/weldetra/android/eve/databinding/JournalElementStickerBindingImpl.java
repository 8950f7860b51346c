/*
 * Builds a sticker element binding. mapBindings fills five slots from sViewsWithIds, and the
 * constructor casts slots 4, 2, 1 and 3 into closeButton, frame, divider and sticker. It keeps the
 * root RelativeLayout from slot 0 and schedules a rebind. The dirty-flag methods share mDirtyFlags
 * under the object's lock, and executeBindings only clears it because nothing is bound.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class JournalElementStickerBindingImpl extends JournalElementStickerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots; slot 3 here holds sticker.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // view ids and their indices in the bindings array
        sViewsWithIds.put(R.id.content_divider, 1);
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.reply_body_image, 3);
        sViewsWithIds.put(R.id.close_button, 4);
    }
    public final android.widget.RelativeLayout mboundView0;

        public JournalElementStickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public JournalElementStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (com.weldetra.android.prime.sticker.StickerWrapperView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from all ones to 1 and requests the first rebind.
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
        // Every id is reported as set; nothing is kept.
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
            // No view changes; clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
