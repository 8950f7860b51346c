/*
 * Fills the topics binding. mapBindings places the two id-mapped views in slots 1 and 2 of a
 * three-slot array; slot 2 becomes the topics RecyclerView, slot 1 the LinearLayout argument, and
 * slot 0 the root RelativeLayout. With nothing bound, the class only tracks a pending flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.R;

public class ActivityBirthControlTopicsBindingImpl extends ActivityBirthControlTopicsBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.container_4, 1);
    sViewsWithIds.put(R.id.container, 2);
  }

  // views
  public final RelativeLayout rootLayout;

  // dirty flag
  public long mDirtyFlags = -1L;

  public ActivityBirthControlTopicsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivityBirthControlTopicsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (LinearLayout) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's layout tag before setRootTag links this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 keeps hasPendingBindings true until executeBindings resets the flag.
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
      // Accepts no variables, so every id returns false.
      return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
