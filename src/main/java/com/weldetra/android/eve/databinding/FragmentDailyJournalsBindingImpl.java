/*
 * Finds the daily journals views once and, each time the fragment variable changes, attaches click
 * listeners that forward to it. setFragment stores the fragment, sets bit 1 and requests a rebind.
 * executeBindings then clears the flags and sets listeners on myMomentsText and inviteText.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.journal.DailyJournalsFragment;

public class FragmentDailyJournalsBindingImpl extends FragmentDailyJournalsBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 3 hold the two texts and the list; slot 0 is the root LinearLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.my_moments_text, 1);
    sViewsWithIds.put(R.id.invite_text, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  public final android.widget.LinearLayout mboundView0;

  public FragmentDailyJournalsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public FragmentDailyJournalsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, Object variable) {
    // Refuses every id, so the fragment can be set only by calling setFragment directly.
    return false;
  }

  @Override
  public void setFragment(DailyJournalsFragment fragment) {
    this.mFragment = fragment;
    synchronized(this) {
      // OR keeps any bit already set; this layout uses only bit 1.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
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
    // Read once into a local, so the lambdas keep this fragment even if mFragment changes later.
    final DailyJournalsFragment fragment = mFragment;
    // A null fragment attaches nothing. Listeners from an earlier binding are left as they were.
    if (fragment != null) {
      this.myMomentsText.setOnClickListener(v -> fragment.openMyMoments());
      this.inviteText.setOnClickListener(v -> fragment.inviteBestFriend());
    }
  }

  /**
   * All bits set until the constructor's invalidateAll lowers it to 1. The initializer runs before
   * that body, so the 1 stands.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
