/*
 * Binds a product layout whose bottom container includes the same button layout three times, each
 * as a child binding observed as local field 0, 1 or 2. A child change sets that child's dirty
 * bit, invalidateAll sets bit 3 and invalidates every child, hasPendingBindings also asks each
 * child, and executeBindings clears the parent's flags before running each child's bindings. The
 * constructor registers the children with setContainedBinding so this parent drives them.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;

public class LayoutGemProductBindingImpl extends LayoutGemProductBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; slot 1, the bottom LinearLayout, holds three include tags whose
        // child bindings land in slots 2, 3 and 4, all inflated from the same button layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"premium_style_bottom_button", "premium_style_bottom_button", "premium_style_bottom_button"},
            new int[] {2, 3, 4},
            new int[] {R.layout.premium_style_bottom_button, R.layout.premium_style_bottom_button, R.layout.premium_style_bottom_button});
        // Views with ids take slots 5 to 7 after the includes; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298317, 5);
        sViewsWithIds.put(R.id.frame_layout_2, 6);
        sViewsWithIds.put(R.id.title_text_3, 7);
    }
    // Bits 0-2 mark changes in the three included buttons, bit 3 a full rebind.
    public long mDirtyFlags = -1L;

    public LayoutGemProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutGemProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives one observed field per included button, matching the ids
        // 0 to 2 that onFieldChange dispatches.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.weldetra.android.eve.databinding.PremiumStyleBottomButtonBinding) bindings[2]
            , (com.weldetra.android.eve.databinding.PremiumStyleBottomButtonBinding) bindings[3]
            , (com.weldetra.android.eve.databinding.PremiumStyleBottomButtonBinding) bindings[4]
            , (com.weldetra.android.eve.ui.widget.BaseWebView) bindings[5]
            );
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        // Links each child to this parent, so a rebind the child requests is forwarded to and run
        // through this binding.
        setContainedBinding(this.firstButton);
        setContainedBinding(this.secondButton);
        setContainedBinding(this.thirdButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Exactly bit 3 is set; the children's bits are not needed because each child is
                // invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        firstButton.invalidateAll();
        secondButton.invalidateAll();
        thirdButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first; the children are asked only when this binding is clean, and
        // the first child with pending work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstButton.hasPendingBindings()) {
            return true;
        }
        if (secondButton.hasPendingBindings()) {
            return true;
        }
        if (thirdButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the first, second and third button; any other id returns false,
        // meaning nothing here changed.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstButton((com.weldetra.android.eve.databinding.PremiumStyleBottomButtonBinding) object, fieldId);
            case 1 :
                return onChangeSecondButton((com.weldetra.android.eve.databinding.PremiumStyleBottomButtonBinding) object, fieldId);
            case 2 :
                return onChangeThirdButton((com.weldetra.android.eve.databinding.PremiumStyleBottomButtonBinding) object, fieldId);
        }
        return false;
    }
    // A field id of 0 means the whole included binding changed.
    public final boolean onChangeFirstButton(com.weldetra.android.eve.databinding.PremiumStyleBottomButtonBinding FirstButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // From a clean state this makes the flags 0x1; if the third button had already
                    // changed, 0x4 | 0x1 gives 0x5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondButton(com.weldetra.android.eve.databinding.PremiumStyleBottomButtonBinding SecondButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 is the second button's mark; after invalidateAll, 0x8 | 0x2 gives 0xA.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdButton(com.weldetra.android.eve.databinding.PremiumStyleBottomButtonBinding ThirdButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared before the children run, so a change reported while they rebind
        // leaves a new bit set instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstButton);
        executeBindingsOn(secondButton);
        executeBindingsOn(thirdButton);
    }

}
