/*
 * Creates a quiz element binding. mapBindings fills a twelve-slot array from sViewsWithIds, and
 * the constructor casts slots 1 to 11 into the parent's parameter order. It keeps the root
 * RelativeLayout from slot 0 and schedules a rebind. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object's lock; nothing is bound, so a rebind only
 * resets the flag.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldetra.android.eve.R;

public class JournalElementQuizBindingImpl extends JournalElementQuizBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // view ids and their indices in the bindings array
        sViewsWithIds.put(R.id.content_divider, 1);
        sViewsWithIds.put(R.id.frame, 2);
        // Slot 3 is passed as questionDivider.
        sViewsWithIds.put(R.id.image_margin_view, 3);
        sViewsWithIds.put(R.id.container, 4);
        // Slot 5, subtitle, becomes questionText.
        sViewsWithIds.put(R.id.subtitle, 5);
        // Slot 6 is option1, while option_two and option_three land in option2 and option3.
        sViewsWithIds.put(R.id.option_one, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.option_two, 8);
        sViewsWithIds.put(R.id.option_three, 9);
        sViewsWithIds.put(R.id.submit_button, 10);
        sViewsWithIds.put(R.id.close_button, 11);
    }
    public final android.widget.RelativeLayout mboundView0;

        public JournalElementQuizBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve is one past the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public JournalElementQuizBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In parent parameter order: slot 11 is closeButton, 9 is option3, 8 is option2, 5
        // is questionText and 10 is submitButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all views are stored, turning mDirtyFlags from all ones into 1 and requesting
        // the first rebind.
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
            // Stays pending from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports any id as set and stores nothing.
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
            // Resetting the flag is the whole rebind; the views are left untouched.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor sets 1, and 0 after a rebind.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
