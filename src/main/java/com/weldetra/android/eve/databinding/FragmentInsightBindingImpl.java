/*
 * Builds the insight binding from one walk of the view tree, which also places the included moment
 * and share bar's binding in slot 2. The bar is registered as contained and is the one local
 * field, so invalidation, the pending check and each binding pass all reach it. The dirty flags
 * use 0x2 for a full rebind and 0x1 for a change reported by the bar. executeBindings clears both
 * flags and then runs the bar's own pass.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;

/**
 * Binding for fragment_insight. It binds no variables; its one local field watches the included
 * moment and share bar.
 */
public class FragmentInsightBindingImpl extends FragmentInsightBinding {

  /**
   * The actions layout (slot 1) includes the moment and share bar, whose binding fills slot 2.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

  /**
   * Slots 3 to 7 come after the include's slots and run from date_text to web_view.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(1, new String[] {"moment_and_share_bar"}, new int[] {2},
        new int[] {R.layout.moment_and_share_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.date_text, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.subtitle_text, 5);
    sViewsWithIds.put(R.id.content_text, 6);
    sViewsWithIds.put(R.id.web_view, 7);
  }

  // views
  public final LinearLayout rootLayout;

  public FragmentInsightBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has eight slots: the root, the actions layout, the bar's binding and the five
    // mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public FragmentInsightBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are not in parameter order: for example, contentText comes from slot 6 and
    // dateText from slot 3, as the id map sets them.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (MomentAndShareBarBinding) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (WebView) bindings[7]
    );
    // Slot 1 has no entry in the id map, so like the root it is located by its tag, which is
    // cleared once found.
    this.actionsLayout.setTag(null);
    // Makes this binding the bar's container, so the bar's rebinds run through this binding.
    setContainedBinding(this.momentAndShareBar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is invalidate all; 0x1 marks a change in the included bar.
      mDirtyFlags = 0x2L;
    }
    // Invalidates the bar too, so a full rebind reaches it.
    momentAndShareBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Once this binding's flags are clear, any pending work depends on the bar.
    return momentAndShareBar.hasPendingBindings();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included bar; reports for any other field return false.
    switch (localFieldId) {
      case 0:
        return onChangeMomentAndShareBar((MomentAndShareBarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeMomentAndShareBar(MomentAndShareBarBinding momentAndShareBar,
      int fieldId) {
    // Only field id 0 marks the bar dirty, and returning true tells the base class the change was
    // taken.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the bar's pending bindings in the same pass, after this binding's flags have been
    // cleared.
    executeBindingsOn(momentAndShareBar);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
