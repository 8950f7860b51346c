/*
 * Fills the popup binding from an inflated view tree. mapBindings gathers views into an eight-slot
 * array using the id table, and the second constructor casts the slots into the base-class
 * arguments, while slot 0 becomes the root RelativeLayout field. No variables or expressions are
 * bound, so setVariable and onFieldChange always return false, and executeBindings only clears the
 * dirty flag.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.R;

public class ActivityBffPopupBindingImpl extends ActivityBffPopupBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 through 7; slot 0 is kept for the root and is not in the table.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.solo_chicken, 1);
    sViewsWithIds.put(R.id.close_button, 2);
    sViewsWithIds.put(R.id.root_layout, 3);
    sViewsWithIds.put(R.id.popup_image, 4);
    sViewsWithIds.put(R.id.popup_badge, 5);
    sViewsWithIds.put(R.id.popup_title, 6);
    sViewsWithIds.put(R.id.popup_message, 7);
  }

  // views
  public final RelativeLayout rootLayout;

  // dirty flag
  public long mDirtyFlags = -1L;

  public ActivityBffPopupBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 8 is one slot for the root plus the seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ActivityBffPopupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[3]
        , (SimpleDraweeView) bindings[4]
        , (TextView) bindings[6]
        , (ImageView) bindings[2]
        , (SimpleDraweeView) bindings[1]
        , (TextView) bindings[7]
        , (SimpleDraweeView) bindings[5]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit 0x1 and requests a rebind, so a first executeBindings pass follows
    // construction.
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
