/*
 * Concrete binding for the gems-invite layout. It binds no variables and observes nothing, so it
 * only locates views and tracks one dirty bit. The two-argument constructor has
 * ViewDataBinding.mapBindings walk the root view and fill a 17-slot array, using sViewsWithIds to
 * place each listed id in its slot. The three-argument constructor then casts those slots into the
 * superclass fields and takes slot 0 as the root layout. invalidateAll sets the dirty bit and asks
 * for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class ActivityInviteForGemsBindingImpl extends ActivityInviteForGemsBinding {
  /**
   * No included layouts are mapped for this screen, so mapBindings receives null.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its index in the bindings array. Index 0 is the root and indices 1 to 16 are
   * filled below, which is why 17 is passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131298144, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.bonus_text, 3);
    sViewsWithIds.put(R.id.reward_text, 4);
    sViewsWithIds.put(R.id.title_text_10, 5);
    sViewsWithIds.put(R.id.invite_view, 6);
    sViewsWithIds.put(R.id.description_text, 7);
    sViewsWithIds.put(R.id.hint_text_2, 8);
    sViewsWithIds.put(R.id.footer_text, 9);
    sViewsWithIds.put(R.id.copy_text, 10);
    sViewsWithIds.put(R.id.code_text, 11);
    sViewsWithIds.put(R.id.linear_container, 12);
    sViewsWithIds.put(R.id.share_text, 13);
    sViewsWithIds.put(R.id.scroll_container, 14);
    sViewsWithIds.put(R.id.frame_container, 15);
    sViewsWithIds.put(R.id.invite_button_text, 16);
  }

  // views
  public final RelativeLayout rootLayout;

  /**
   * Inflation entry point: collects the layout's views into 17 slots, one more than the highest
   * index in sViewsWithIds, and hands them to the array constructor.
   */
  public ActivityInviteForGemsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public ActivityInviteForGemsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must agree with the slot its id was put in above, or construction throws
    // ClassCastException. For example, bindings[6] must be the BottomInviteView. Local field count
    // 0 means no observable fields.
    super(bindingComponent, root, 0,
        (com.weldetra.android.eve.ui.widget.BottomInviteView) bindings[6],
        (android.widget.FrameLayout) bindings[15],
        (android.widget.LinearLayout) bindings[12],
        (com.facebook.drawee.view.SimpleDraweeView) bindings[2],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[7],
        (android.widget.ScrollView) bindings[14],
        (android.widget.TextView) bindings[16],
        (android.widget.TextView) bindings[13],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[3],
        (androidx.appcompat.widget.Toolbar) bindings[1]);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag the binding layout left on this view once the view has been mapped.
    this.rootLayout.setTag(null);
    // setRootTag links this binding to root so the framework can retrieve the binding from the
    // view later.
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, even though that pass has nothing to
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only flag this binding uses.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so a pass only clears the flag; afterwards hasPendingBindings returns
    // false until the next invalidateAll.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}
