/*
 * Fills the add-best-friend binding from an inflated view tree. The static table maps each view id
 * to a slot, mapBindings collects the views into an eleven-slot array, and the second constructor
 * casts each slot into the base-class fields, keeping slot 0 as the root CoordinatorLayout. No
 * expressions are bound, so the dirty-flag methods only track whether a rebind is pending, and
 * executeBindings just clears the flags.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.journal.AddBestFriendActivity;
import com.weldetra.android.eve.ui.widget.BottomInviteView;

public class ActivityAddBestFriendBindingImpl extends ActivityAddBestFriendBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers here must match the casts in the second constructor; for example, the search view
   * id maps to 3, and bindings[3] becomes searchView. Slot 0 is kept for the root and is not
   * listed.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.avatar_view, 1);
    sViewsWithIds.put(2131298144, 2);
    sViewsWithIds.put(R.id.search_view, 3);
    sViewsWithIds.put(R.id.friends_list, 4);
    sViewsWithIds.put(R.id.scroll_view, 5);
    sViewsWithIds.put(R.id.invite_text, 6);
    sViewsWithIds.put(R.id.header_layout, 7);
    sViewsWithIds.put(R.id.subtitle_text, 8);
    sViewsWithIds.put(R.id.title_text_11, 9);
    sViewsWithIds.put(R.id.invite_view, 10);
  }

  // views
  public final CoordinatorLayout rootLayout;

  // dirty flag
  public long mDirtyFlags = -1L;

  public ActivityAddBestFriendBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Eleven slots cover the root in 0 and the ten ids in 1 through 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ActivityAddBestFriendBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[1]
        , (BottomInviteView) bindings[10]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[6]
        , (NestedScrollView) bindings[5]
        , (SearchView) bindings[3]
        , (Toolbar) bindings[2]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    // Clears the tag the layout left on the root, then setRootTag attaches this binding to the
    // root view so it can be looked up from that view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit this class sets; any nonzero value makes hasPendingBindings report
        // true until executeBindings resets it to 0.
        mDirtyFlags = 0x2L;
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
  public void setActivity(AddBestFriendActivity Activity) {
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
