/*
 * Finds the views by id, casts each one into the parent constructor's argument order, and tags the
 * root so this binding can be fetched from its view. With no bound expressions, the dirty flag
 * only tracks a requested rebind: invalidateAll sets it and schedules one, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.weldetra.android.eve.R;

public class HomePeriodListEditorBindingImpl extends HomePeriodListEditorBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to its slot in the array that mapBindings returns; the constructor reads the
    // root from slot 0 and casts slots 1 to 7, so slot 1 becomes the title and slot 7 the list.
    sViewsWithIds.put(R.id.title_8, 1);
    sViewsWithIds.put(R.id.confirm, 2);
    sViewsWithIds.put(R.id.second, 3);
    sViewsWithIds.put(R.id.third, 4);
    sViewsWithIds.put(R.id.first, 5);
    sViewsWithIds.put(R.id.fourth, 6);
    sViewsWithIds.put(R.id.list_2, 7);
  }

  // views
  public final LinearLayout rootLayout;

  public HomePeriodListEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Length 8 is slot 0 for the root plus the seven ids mapped above.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public HomePeriodListEditorBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (PercentRelativeLayout) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (RecyclerView) bindings[7]
        , (TextView) bindings[1]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so a field change never marks this binding dirty.
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
