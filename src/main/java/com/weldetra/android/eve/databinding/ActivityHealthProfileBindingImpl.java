/*
 * Maps a six-slot array from the inflated tree, keeps the NestedScrollView root in slot 0 and
 * passes the other five views to the parent constructor. With no variables, includes or observed
 * fields, the only state is mDirtyFlags. invalidateAll sets it to 0x1 and schedules a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings just clears it.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import com.weldetra.android.eve.R;

public class ActivityHealthProfileBindingImpl extends ActivityHealthProfileBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The constructor casts read slots 1 to 5 by these same numbers, so this map and the casts
    // must change together.
    sViewsWithIds.put(R.id.recycler_view_3, 1);
    sViewsWithIds.put(R.id.graph_container, 2);
    sViewsWithIds.put(R.id.content_frame, 3);
    sViewsWithIds.put(R.id.title_3, 4);
    sViewsWithIds.put(R.id.empty_text, 5);
  }

  /* Flag for invalidateAll() */
  public long mDirtyFlags = 0xffffffffffffffffL;

  // views
  @NonNull
  public final NestedScrollView root;

  public ActivityHealthProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ActivityHealthProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order rather than slot order: title is slot 4, the
    // frame slot 3 and the list slot 1.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (FrameLayout) bindings[3]
        , (RecyclerView) bindings[1]
        , (FragmentContainerView) bindings[2]
        , (TextView) bindings[5]
        );
    this.root = (NestedScrollView) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // Runs after field initializers, so the flags end at 0x1 rather than all ones.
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
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
