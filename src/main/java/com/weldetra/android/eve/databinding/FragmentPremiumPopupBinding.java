/*
 * Collects the premium popup layout's views into fields: an avatar image (a Fresco
 * SimpleDraweeView), the title, description and price texts, the badge and close icons, and a
 * subscribe text button. No data is bound and no observables are registered, so the binding passes
 * only clear the dirty flag. The popup's content is set by the code that reads these fields.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.R;

public class FragmentPremiumPopupBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes =
    null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven ids map to indices 1 to 7; index 0 is left for the root frame layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar_image, 1);
    sViewsWithIds.put(R.id.description_text, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.price_text, 4);
    sViewsWithIds.put(R.id.close_icon, 5);
    sViewsWithIds.put(R.id.badge_icon, 6);
    sViewsWithIds.put(R.id.subscribe_button, 7);
  }
  // views
  public final TextView priceText;
  public final ImageView badgeIcon;
  /**
   * The root is private here; callers reach it through getRoot instead.
   */
  private final FrameLayout rootLayout;
  public final TextView titleText;
  public final ImageView closeIcon;
  public final SimpleDraweeView avatarImage;
  public final TextView descriptionText;
  public final TextView subscribeButton;
  // values
  private long dirtyFlags = -1;

  public FragmentPremiumPopupBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Eight slots: one for each id above plus one for the root.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.priceText = (TextView) bindings[4];
    this.badgeIcon = (ImageView) bindings[6];
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the binding tag that mapBindings used to find the root.
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.closeIcon = (ImageView) bindings[5];
    this.avatarImage = (SimpleDraweeView) bindings[1];
    this.descriptionText = (TextView) bindings[2];
    this.subscribeButton = (TextView) bindings[7];
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // The first and only dirty bit; hasPendingBindings reports it until executeBindings runs.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty because the constructor reserved no observable slots.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  public static FragmentPremiumPopupBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects a view from any other layout with a RuntimeException.
    if (!"layout/fragment_premium_popup_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentPremiumPopupBinding(bindingComponent, view);
  }
}
