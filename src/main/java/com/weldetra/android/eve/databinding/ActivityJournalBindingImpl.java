/*
 * Concrete journal binding that turns the editing variable into view state. setEditing stores the
 * value, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * copies and clears the flags under the object lock; when either bit is set, it shows or hides the
 * container and the dropdown text and restyles hintText. mapBindings fills 11 slots. Slots 0 to 3
 * are not in sViewsWithIds and have their tags cleared after mapping, and slots 4 to 10 are looked
 * up by id.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.weldetra.android.eve.R;

public class ActivityJournalBindingImpl extends ActivityJournalBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot table for slots 4 to 10; slots 0 to 3 are filled without an entry here.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131298144, 4);
    sViewsWithIds.put(R.id.check_box, 5);
    sViewsWithIds.put(R.id.status_text, 6);
    sViewsWithIds.put(R.id.check_none, 7);
    sViewsWithIds.put(R.id.check_all, 8);
    sViewsWithIds.put(R.id.pack_list, 9);
    sViewsWithIds.put(2131297598, 10);
  }

  // views
  public final RelativeLayout rootLayout;

  /**
   * Field kept only in this class; it gets the same visibility as container on every pass.
   */
  public final TextView dropdownText;

  public ActivityJournalBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ActivityJournalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // hintText is taken from slot 1 and container from slot 3, neither of which appears in
    // sViewsWithIds; the rest follow the id table above.
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[6],
        (android.widget.ImageView) bindings[8],
        (android.widget.ImageView) bindings[7],
        (android.widget.CheckBox) bindings[5],
        (android.widget.LinearLayout) bindings[3],
        (android.widget.TextView) bindings[1],
        (androidx.recyclerview.widget.RecyclerView) bindings[9],
        (com.weldetra.android.prime.sticker.PackPickerView) bindings[10],
        (androidx.appcompat.widget.Toolbar) bindings[4]);
    // Clears layout tags on the views mapped without ids, now that they have been found.
    this.container.setTag(null);
    this.hintText.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dropdownText = (android.widget.TextView) bindings[2];
    this.dropdownText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 marks a full rebind. executeBindings tests dirtyFlags & 3, so either this bit or bit
      // 1 from setEditing triggers recomputation.
      dirtyFlags = 2;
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
  public void setEditing(boolean Editing) {
    // The value is stored before the flag is set, so any pass that sees the flag also reads the
    // new value.
    this.editing = Editing;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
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
    // The flags are copied and reset under the lock. A setEditing call that arrives during this
    // pass then sets its bit again for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // editing is read once, so every view in this pass uses the same value.
    boolean editing = this.editing;

    int viewEditingViewInvisibleViewGone = 0;
    android.graphics.drawable.Drawable drawableLeft = null;
    boolean hintTextClickable = false;
    int valDarkPeriwinkleTextColor = 0;
    android.graphics.drawable.Drawable bgHintTextAndroidRippleForegroundBroundedRadioRadioneIdselectableItemBackgroundBorderless = null;
    // Worked case: after invalidateAll the flags are 2, and 2 & 3 = 2, so all values are computed;
    // after setEditing alone they are 1, and 1 & 3 = 1, which also triggers recomputation.
    if ((dirtyFlags & 3) != 0) {
      // mark which branch of each editing-dependent expression is in use
      if ((dirtyFlags & 3) != 0) {
        if (editing) {
          dirtyFlags |= 8;
          dirtyFlags |= 32;
          dirtyFlags |= 128;
          dirtyFlags |= 512;
          dirtyFlags |= 2048;
        } else {
          dirtyFlags |= 4;
          dirtyFlags |= 16;
          dirtyFlags |= 64;
          dirtyFlags |= 256;
          dirtyFlags |= 1024;
        }
      }

      // VISIBLE while editing and GONE otherwise; both container and dropdownText use this value.
      viewEditingViewInvisibleViewGone = editing ? android.view.View.VISIBLE : android.view.View.GONE;
      // Shows the drop-down arrow only while editing; null removes the arrow when not editing.
      drawableLeft = editing ? AppCompatResources.getDrawable(hintText.getContext(), R.drawable.ic_arrow_drop_down_purple_24dp) : null;
      hintTextClickable = editing;
      // The color is resolved against hintText's context: dark_periwinkle_two while editing,
      // gray_3 otherwise.
      valDarkPeriwinkleTextColor = ViewDataBinding.getColorFromResource(hintText, editing ? R.color.dark_periwinkle_two : R.color.gray_3);
      // Uses an unbounded ripple while editing and a null background otherwise, matching hintText
      // being clickable only while editing.
      bgHintTextAndroidRippleForegroundBroundedRadioRadioneIdselectableItemBackgroundBorderless = editing ? AppCompatResources.getDrawable(hintText.getContext(), R.drawable.ripple_unbounded) : null;
    }
    // Views are touched only under the same condition as the computation above, so a pass with no
    // relevant bit set leaves them unchanged.
    if ((dirtyFlags & 3) != 0) {
      this.container.setVisibility(viewEditingViewInvisibleViewGone);
      this.hintText.setTextColor(valDarkPeriwinkleTextColor);
      this.hintText.setClickable(hintTextClickable);
      ViewBindingAdapter.setBackground(this.hintText, bgHintTextAndroidRippleForegroundBroundedRadioRadioneIdselectableItemBackgroundBorderless);
      // setDrawableLeft replaces only the left compound drawable of hintText.
      TextViewBindingAdapter.setDrawableLeft(this.hintText, drawableLeft);
      this.dropdownText.setVisibility(viewEditingViewInvisibleViewGone);
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}
