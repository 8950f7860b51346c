/*
 * Binds one contact row: a single text view shows contactName and, when tapped, calls
 * selectContact on the bound AddBestFriendActivity with the name and the bottomSheet value. Each
 * setter records a dirty bit (0x1 for the name, 0x2 for the activity, 0x4 for bottomSheet, 0x8 for
 * a full refresh) and requests a rebind. executeBindings then applies only what those bits
 * require. The click handler reads the fields when the tap happens, so it uses the values set most
 * recently.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.weldetra.android.eve.ui.journal.AddBestFriendActivity;

public class ItemContactInfoBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final IncludedLayouts sIncludes =
    null;
  /**
   * No ids are mapped; the only view is the root text view, found by its binding tag.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final TextView nameView;
  // variables
  private String contactName;
  private com.weldetra.android.eve.ui.journal.AddBestFriendActivity activity;
  private android.support.design.widget.c bottomSheet;
  // values
  private long dirtyFlags = -1;
  /**
   * Created once with source id 1, and attached to nameView only on a full refresh.
   */
  private final View.OnClickListener mCallback6;


  public ItemContactInfoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // One slot: the text view is both the root and the only bound view.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.nameView = (TextView) bindings[0];
    this.nameView.setTag(null);
    setRootTag(root);
    mCallback6 = new OnClickListener(this, 1);
    // rebind dirty flags
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  public void setContactName(String ContactName) {
    this.contactName = ContactName;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding under the id this setter uses; setActivity and
    // setBottomSheet use 1 and 8.
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  public void setActivity(com.weldetra.android.eve.ui.journal.AddBestFriendActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public void setBottomSheet(android.support.design.widget.c BottomSheet) {
    this.bottomSheet = BottomSheet;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    java.lang.String contactName = this.contactName;
    com.weldetra.android.eve.ui.journal.AddBestFriendActivity activity = this.activity;
    android.support.design.widget.c bottomSheet = this.bottomSheet;

    // The listener is attached only when 0x8 is set, as it is by the constructor's invalidateAll,
    // so later variable changes do not reattach it.
    if ((dirtyFlags & 0x8L) != 0) {
      this.nameView.setOnClickListener(mCallback6);
    }
    // 0x9 is 0x1|0x8: the text is reset after setContactName or a full refresh, but setting only
    // the activity (0x2) leaves it untouched.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.nameView, contactName);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

    java.lang.String contactName = this.contactName;
    com.weldetra.android.eve.ui.journal.AddBestFriendActivity activity = this.activity;
    android.support.design.widget.c bottomSheet = this.bottomSheet;
    // activity != null
    boolean activityJavaLangObjectNull = false;
    com.weldetra.android.eve.ui.journal.AddBestFriendActivity activity1 = null;



    // With no activity bound, a tap does nothing; contactName and bottomSheet may still be null
    // when they are passed to selectContact.
    activityJavaLangObjectNull = (activity) != (null);
    if (activityJavaLangObjectNull) {




      activity1 = activity;

      activity1.selectContact(contactName, bottomSheet);
    }
  }
  public static ItemContactInfoBinding bind(View view, DataBindingComponent bindingComponent) {
    // Refuses a view that was not inflated from this layout.
    if (!"layout/item_contact_info_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemContactInfoBinding(bindingComponent, view);
  }
}
