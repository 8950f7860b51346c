/*
 * Creates the binding for a layout rooted in a ConstraintLayout. Six views found by id are cast
 * into the parent, which keeps the title and subtitle. With no bound expressions, the dirty flag
 * only records a requested rebind, and setVariable accepts any variable without storing it.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;
import com.weldetra.android.eve.ui.home.HollowOutTutorialView;
import com.weldetra.android.eve.ui.utils.HollowOutTextView;

public class HomeTutorialHealthLogBindingImpl extends HomeTutorialHealthLogBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 6 must match the casts below: slot 1 becomes the tutorial view, slot 6 the title
    // and slot 5 the subtitle. Two entries use raw ids.
    sViewsWithIds.put(R.id.hollow_out_view, 1);
    sViewsWithIds.put(R.id.addHealthLogButton, 2);
    sViewsWithIds.put(2131296525, 3);
    sViewsWithIds.put(2131296794, 4);
    sViewsWithIds.put(R.id.text, 5);
    sViewsWithIds.put(R.id.title, 6);
  }

  // views
  public final ConstraintLayout rootLayout;

  public HomeTutorialHealthLogBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Length 7 is the root at slot 0 plus the six mapped views.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public HomeTutorialHealthLogBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (HollowOutTextView) bindings[2]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[6]
        , (HollowOutTutorialView) bindings[1]
        , (TextView) bindings[5]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, replacing its all-ones value with the single invalidate
    // bit before the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // No bound expressions; only the dirty flags are cleared.
    synchronized (this) {
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True from invalidateAll until executeBindings clears the flag.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every variable is accepted.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
