/*
 * Binds one contact row. The contact sets textViewOne's background and text colour and the name
 * shown in textViewFour, and the selection flag switches between textViewOne and the ImageView in
 * slot 3. A click on textViewOne passes the contact to the activity through mCallback1 and
 * _internalCallbackOnClick. Each setter stores its value, ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and updates only the
 * views whose inputs changed.
 */
package com.weldetra.android.eve.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.generated.callback.OnClickListener;
import com.weldetra.android.eve.model.Contacts;
import com.weldetra.android.eve.model.User;
import com.weldetra.android.eve.ui.journal.AddBestFriendActivity;

public class FriendItemBindingImpl extends FriendItemBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Only three views are keyed by id. mapBindings fills slots 1 to 3 from the layout's
        // binding tags, which is why the constructor clears those tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.text_view_two_3, 4);
        viewsWithIds.put(R.id.photo_image, 5);
        viewsWithIds.put(R.id.text_view_three_2, 6);
    }

    public final LinearLayout mboundView0;
    public final ImageView mboundView3;
    public final View.OnClickListener mCallback1;

    public FriendItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                includedLayouts, viewsWithIds));
    }

    public FriendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes textViewOne, slot 1 becomes textViewFour and slot 4 (text_view_two_3)
        // becomes textViewTwo.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (SimpleDraweeView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
        );
        this.textViewOne.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.textViewFour.setTag(null);
        setRootTag(root);
        // Created once with id 1; _internalCallbackOnClick receives this id.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x8 bit also matches the 0x9 and 0xa masks in executeBindings, so a full pass
            // recomputes every view and attaches the click listener.
            dirtyFlags = 0x8L;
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
        return false;
    }

    @Override
    public void setActivity(AddBestFriendActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies registered property-change callbacks before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setContacts(Contacts Contacts) {
        this.mContacts = Contacts;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets a fresh bit and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String javaLangStringContactsName = null;
        Drawable androidGraphicsDrawableDrawableTextViewOneAndroidContextContextTextViewOneContextDrawableContactsIsEveUserBgAddFriendBgInviteFriend = null;
        boolean contactsIsEveUser = false;
        int textViewOneAndroidColorBlueTextViewOneContextColorContactsIsEveUserWhiteTextViewOneContextColorBlue = 0;
        java.lang.String contactsUserFirstNameLocalizedContactsUserFirstName = null;
        int mboundView3AndroidVisibilityInt8VISIBLE = 0;
        int textViewOneAndroidVisibilityIntTextViewOneVISIBLE = 0;

        // A 0x9 match means the contact changed or everything was invalidated, and a null contact
        // counts as isEveUser false. Example: for a contact with isEveUser() true, 0x200 is added
        // and textViewOne gets bg_add_friend with white text; otherwise 0x100 is added with
        // bg_invite_friend and blue text.
        if ((dirtyFlags & 0x9L) != 0) {
            contactsIsEveUser = mContacts != null ? mContacts.isEveUser() : false;
            if((dirtyFlags & 0x9L) != 0) {
                if(contactsIsEveUser) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
            int textViewOneCtx = contactsIsEveUser ? R.drawable.bg_add_friend : R.drawable.bg_invite_friend;
            androidGraphicsDrawableDrawableTextViewOneAndroidContextContextTextViewOneContextDrawableContactsIsEveUserBgAddFriendBgInviteFriend = AppCompatResources.getDrawable(textViewOne.getContext(), textViewOneCtx);
            textViewOneAndroidColorBlueTextViewOneContextColorContactsIsEveUserWhiteTextViewOneContextColorBlue = contactsIsEveUser ? getColorFromResource(textViewOne, R.color.white) : getColorFromResource(textViewOne, R.color.blue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(mSelected) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            // A selected row shows the slot-3 image and hides textViewOne, and an unselected row
            // does the reverse, so exactly one of the two is visible.
            mboundView3AndroidVisibilityInt8VISIBLE = mSelected ? android.view.View.VISIBLE : android.view.View.GONE;
            textViewOneAndroidVisibilityIntTextViewOneVISIBLE = mSelected ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Only the non-isEveUser branch above sets bit 0x100, so the contact's own name is read
        // only in that case.
        if ((dirtyFlags & 0x100L) != 0) {
            if (mContacts != null) {
                javaLangStringContactsName = mContacts.getName();
            }
        }
        // Bit 0x200 comes from the isEveUser branch; a missing User leaves the text null.
        if ((dirtyFlags & 0x200L) != 0) {
            if (mContacts != null) {
                User contactsUser = mContacts.getUser();
                if (contactsUser != null) {
                    contactsUserFirstNameLocalizedContactsUserFirstName = contactsUser.getFirstName();
                }
            }
        }
        // For a contact with isEveUser false, its name replaces the first name; otherwise the
        // first name read above stays. Outside a 0x9 pass the value is nulled, but it is applied
        // to textViewFour only under 0x9 anyway.
        if ((dirtyFlags & 0x9L) != 0) {
            if(!contactsIsEveUser) {
                contactsUserFirstNameLocalizedContactsUserFirstName = javaLangStringContactsName;
            }
        } else {
            contactsUserFirstNameLocalizedContactsUserFirstName = null;
        }


        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.textViewOne, androidGraphicsDrawableDrawableTextViewOneAndroidContextContextTextViewOneContextDrawableContactsIsEveUserBgAddFriendBgInviteFriend);
            this.textViewOne.setTextColor(textViewOneAndroidColorBlueTextViewOneContextColorContactsIsEveUserWhiteTextViewOneContextColorBlue);
            TextViewBindingAdapter.setText(this.textViewFour, contactsUserFirstNameLocalizedContactsUserFirstName);
        }
        // mCallback1 never changes, so the listener is attached only on the full pass that
        // invalidateAll starts.
        if ((dirtyFlags & 0x8L) != 0) {
            this.textViewOne.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.textViewOne.setVisibility(textViewOneAndroidVisibilityIntTextViewOneVISIBLE);
            this.mboundView3.setVisibility(mboundView3AndroidVisibilityInt8VISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time, so the contact passed is the latest one set,
        // possibly null. sourceId is not checked because mCallback1 is the only callback here, and
        // with no activity set the click does nothing.
        com.weldetra.android.eve.model.Contacts mContacts = this.mContacts;
        boolean mActivityJavaLangObjectNull = false;
        com.weldetra.android.eve.ui.journal.AddBestFriendActivity mActivity = this.mActivity;


        mActivityJavaLangObjectNull = (mActivity) != (null);
        if (mActivityJavaLangObjectNull) {



            mActivity.addBestFriend(mContacts);
        }
    }
    // dirty flag: 0x1 contacts, 0x2 selected, 0x4 activity, 0x8 invalidate all
    public long dirtyFlags = 0xffffffffffffffffL;

}
