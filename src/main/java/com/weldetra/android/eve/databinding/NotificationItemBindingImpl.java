/*
 * Fills a notification row from a NotificationFragment.NotificationInterface.
 * setNotificationInterface stores the object, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings then reads the title, the button texts, the link, thumbnail and unread flags and
 * the two other texts, and pushes them into the views. Three reusable click listener classes
 * forward clicks on the action, second and hide buttons back to that same interface. The setter
 * and executeBindings share the dirty flags, and they read or swap them only under the binding's
 * own lock.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import com.facebook.R;
import com.weldetra.android.eve.ui.alert.NotificationFragment;

public class NotificationItemBindingImpl extends NotificationItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title id is listed here, and it lands in slot 9, which the constructor casts to
        // RelativeLayout. The other slots the constructor reads do not come from this table.
        sViewsWithIds.put(R.id.title, 9);
    }
    // views
    public final android.widget.RelativeLayout layout;
    public final android.widget.TextView titleView;
    // listeners
    public OnClickListenerImpl titleClickListener;
    /**
     * Each listener is created on the first pass that has a non-null interface and is reused
     * afterwards; setValue re-points it at whatever interface is current.
     */
    public OnClickListenerImpl1 subtitleClickListener;
    public OnClickListenerImpl2 actionClickListener;

    public NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 to 9, match the highest index the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the base parameter order. For example, the action button comes
        // from slot 5, the icon from slot 1 and the image from slot 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Each bound view's tag is reset to null once the view has been found.
        this.actionButton.setTag(null);
        this.secondButton.setTag(null);
        this.text2.setTag(null);
        this.hideButton.setTag(null);
        // The root comes from slot 0 and the title text from slot 2; only this subclass keeps
        // these two.
        this.layout = (android.widget.RelativeLayout) bindings[0];
        this.layout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.icon.setTag(null);
        this.image.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Called last, so every view field is set before a rebind is requested; it replaces the
        // all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, which leaves bit 0x1 for a changed interface; executeBindings
                // handles either bit the same way.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered; the base was given a local
        // field count of 0.
        return false;
    }

    @Override
    public void setNotificationInterface(NotificationFragment.NotificationInterface notificationInterface) {
        // Each call sets bit 0x1 even when the same object is passed again, so the row is rebound
        // on every call.
        this.notificationInterface = notificationInterface;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setter call that arrives
            // while views are being updated therefore sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass works from one interface even if
        // the setter runs meanwhile.
        NotificationFragment.NotificationInterface notificationInterface = this.notificationInterface;
        java.lang.String title = null;
        java.lang.String firstButtonText = null;
        java.lang.String secondButtonText = null;
        java.lang.String text2Text = null;
        java.lang.String timeTextValue = null;
        android.view.View.OnClickListener firstButtonBindingOnClick = null;
        android.view.View.OnClickListener secondButtonBindingOnClick = null;
        android.view.View.OnClickListener hideBindingOnClick = null;
        int actionButtonVisibility = 0;
        int secondButtonVisibility = 0;
        int iconVisibility = 0;
        int imageVisibility = 0;

        // Mask 0x3 covers both the interface bit and the invalidate-all bit; when neither is set,
        // nothing is recomputed or applied.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean hasFirstLink = false;
            boolean hasSecondLink = false;
            boolean imageVisible = false;
            boolean iconVisible = false;

                // With a null interface, every text, every listener and every flag keeps its
                // initial value. The four toggled views then end up GONE, their texts are set to
                // null and no click listeners are attached.
                if (notificationInterface != null) {
                        if (titleClickListener == null) {
                            titleClickListener = new OnClickListenerImpl();
                        }
                        // titleClickListener is an OnClickListenerImpl, whose onClick calls
                        // onSecondButtonClick, and it is the listener later set on secondButton.
                        secondButtonBindingOnClick = titleClickListener.setValue(notificationInterface);
                    title = notificationInterface.getTitle();
                    firstButtonText = notificationInterface.getFirstButtonText();
                    secondButtonText = notificationInterface.getSecondButtonText();
                    hasSecondLink = notificationInterface.hasSecondLink();
                        if (subtitleClickListener == null) {
                            subtitleClickListener = new OnClickListenerImpl1();
                        }
                        // subtitleClickListener calls onFirstButtonClick and goes on actionButton,
                        // the view that shows the first button text.
                        firstButtonBindingOnClick = subtitleClickListener.setValue(notificationInterface);
                    hasFirstLink = notificationInterface.hasFirstLink();
                    imageVisible = notificationInterface.hasThumbnail();
                    iconVisible = notificationInterface.isUnread();
                        if (actionClickListener == null) {
                            actionClickListener = new OnClickListenerImpl2();
                        }
                        // actionClickListener calls onHideClick and goes on hideButton.
                        hideBindingOnClick = actionClickListener.setValue(notificationInterface);
                    text2Text = notificationInterface.getText2();
                    timeTextValue = notificationInterface.getTimeText();
                }

            // Each of these four checks records the chosen branch of one flag in the local copy of
            // the dirty flags only. For example, hasSecondLink true adds 0x20 and false adds 0x10.
            if ((dirtyFlags & 0x3L) != 0) {
                if(hasSecondLink) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(hasFirstLink) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(imageVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(iconVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                    // False maps to GONE rather than INVISIBLE, so the view takes no space in the
                    // row. For example, hasSecondLink false gives secondButton GONE.
                    secondButtonVisibility = hasSecondLink ? android.view.View.VISIBLE : android.view.View.GONE;
                    imageVisibility = imageVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                    iconVisibility = iconVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                    actionButtonVisibility = hasFirstLink ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view is written in the same pass, so a new interface refreshes all texts,
            // listeners and visibilities together.
            this.actionButton.setOnClickListener(firstButtonBindingOnClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, firstButtonText);
            this.actionButton.setVisibility(actionButtonVisibility);
            this.secondButton.setOnClickListener(secondButtonBindingOnClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondButton, secondButtonText);
            this.secondButton.setVisibility(secondButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2, text2Text);
            this.hideButton.setOnClickListener(hideBindingOnClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            this.icon.setVisibility(iconVisibility);
            this.image.setVisibility(imageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public NotificationFragment.NotificationInterface notificationInterface;

        /**
         * Returns null for a null interface so the view gets no listener; otherwise it returns
         * this same instance, now pointing at v.
         */
        public OnClickListenerImpl setValue(NotificationFragment.NotificationInterface v) {
            this.notificationInterface = v;
            return v == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // The stored interface is not checked here; executeBindings attaches this listener
            // only after setValue got a non-null interface.
            this.notificationInterface.onSecondButtonClick(view);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwarding to onFirstButtonClick; executeBindings
     * attaches it to actionButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public NotificationFragment.NotificationInterface notificationInterface;

        public OnClickListenerImpl1 setValue(NotificationFragment.NotificationInterface v) {
            this.notificationInterface = v;
            return v == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.notificationInterface.onFirstButtonClick(view);
        }
    }
    /**
     * Same pattern again, forwarding to onHideClick; executeBindings attaches it to hideButton.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public NotificationFragment.NotificationInterface notificationInterface;

        public OnClickListenerImpl2 setValue(NotificationFragment.NotificationInterface v) {
            this.notificationInterface = v;
            return v == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.notificationInterface.onHideClick(view);
        }
    }
    // dirty flag: 0x1 notificationInterface changed, 0x2 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
