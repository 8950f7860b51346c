/*
 * Holds typed references to a quiz screen's toolbar, photo view and four text views, mapped into a
 * 7-slot array with the root in slot 0. No values are bound and no fields are observed.
 * invalidateAll only sets a flag, which executeBindings clears without touching any view.
 * Instances come from bind after its tag check.
 */
package com.weldetra.android.eve.databinding;

import com.weldetra.android.eve.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class ActivitySexQuizBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.third_text, 2);
        viewIds.put(R.id.photo_view, 3);
        viewIds.put(R.id.second_text, 4);
        viewIds.put(R.id.first_text, 5);
        viewIds.put(R.id.fourth_text, 6);
    }
    public final TextView firstText;
    public final TextView secondText;
    public final SimpleDraweeView photoView;
    public final TextView thirdText;
    private final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView fourthText;
        /**
         * Starts with every bit set; invalidateAll in the constructor replaces it with 0x1.
         */
        private long dirtyFlags = -1;
    public ActivitySexQuizBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root at 0 and ids 1 to 6 from viewIds; the casts below read the
        // same slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done.
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[5];
        this.secondText = (TextView) bindings[4];
        this.photoView = (SimpleDraweeView) bindings[3];
        this.thirdText = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.fourthText = (TextView) bindings[6];
        // Links the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; hasPendingBindings stays true until the next pass.
                dirtyFlags = 0x1L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Zero observed fields were passed to the base constructor, so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together under the lock; the copy is not read
            // further because no view is bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivitySexQuizBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's by throwing a RuntimeException.
        if (!"layout/activity_sex_quiz_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySexQuizBinding(bindingComponent, view);
    }
}
