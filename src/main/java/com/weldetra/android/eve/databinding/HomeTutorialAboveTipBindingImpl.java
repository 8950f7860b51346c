/*
 * Creates the binding for a tip layout rooted in a ConstraintLayout. The arrow, content container,
 * title and text are found by id and cast into the parent, which keeps the arrow and both text
 * views. Nothing is bound by expression, so the dirty flag only tracks a requested rebind between
 * invalidateAll and executeBindings.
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

public class HomeTutorialAboveTipBindingImpl extends HomeTutorialAboveTipBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Two entries use raw ids and the others come from the imported R class. Slots 1 to 4 must
    // line up with the casts below, so slot 4 is passed as the title and slot 3 as the subtitle.
    sViewsWithIds.put(2131296525, 1);
    sViewsWithIds.put(2131296794, 2);
    sViewsWithIds.put(R.id.text, 3);
    sViewsWithIds.put(R.id.title, 4);
  }

  // views
  public final ConstraintLayout rootLayout;

  public HomeTutorialAboveTipBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Length 5 holds the root at slot 0 and the four mapped views.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public HomeTutorialAboveTipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
    // No field is observed, so field changes never mark this binding dirty.
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
