/*
 * Fills the fact binding. mapBindings uses the id table to put the container in slot 1 and the
 * toolbar in slot 2 of a three-slot array, the second constructor casts them into the base fields,
 * and slot 0 becomes the root RelativeLayout. With no variables, the class only keeps a dirty flag
 * that invalidateAll sets to 0x1 and executeBindings clears.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.R;

public class ActivityFactBindingImpl extends ActivityFactBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.toolbar_2, 2);
  }

  // views
  public final RelativeLayout rootLayout;

  // dirty flag
  public long mDirtyFlags = -1L;

  public ActivityFactBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Three slots: the root plus the two ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivityFactBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (Toolbar) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's tag, then setRootTag ties this binding to the root view so it can be found
    // from that view.
    this.rootLayout.setTag(null);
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
