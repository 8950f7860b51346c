/*
 * Maps the comment item layout into a nineteen-slot array and passes eighteen of the slots to the
 * parent constructor by position, keeping slot 0 as the root frame. sViewsWithIds decides which
 * view lands in which slot, and the constructor's cast list decides which parent parameter each
 * slot feeds, so the two must change together. No expressions are bound: after construction,
 * invalidateAll sets a single dirty flag and executeBindings clears it.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.R;
import com.weldetra.android.prime.community.ui.customizeview.AuthorWithBadgeImageView;
import com.weldetra.android.prime.sticker.StickerWrapperView;

public class ItemCommentLayoutBindingImpl extends ItemCommentLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The values 1 to 18 are slots. One id comes from another package's R class and one is given
     * as a bare number, but each still maps to exactly one slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pin_mark, 1);
        sViewsWithIds.put(R.id.pin_icon, 2);
        sViewsWithIds.put(2131296538, 3);
        sViewsWithIds.put(R.id.reply_body_text, 4);
        sViewsWithIds.put(R.id.reply_body_image, 5);
        sViewsWithIds.put(R.id.body_text_2, 6);
        sViewsWithIds.put(com.facebook.R.id.action_container, 7);
        sViewsWithIds.put(R.id.reply_name_text, 8);
        sViewsWithIds.put(R.id.like_count_text, 9);
        sViewsWithIds.put(R.id.more_icon, 10);
        sViewsWithIds.put(R.id.like_icon, 11);
        sViewsWithIds.put(R.id.reply_container, 12);
        sViewsWithIds.put(R.id.quote_author_image, 13);
        sViewsWithIds.put(R.id.quote_name_text, 14);
        sViewsWithIds.put(R.id.quote_body_text, 15);
        sViewsWithIds.put(R.id.separator, 16);
        sViewsWithIds.put(R.id.panel_container, 17);
        sViewsWithIds.put(R.id.reply_author_image, 18);
    }

    // views
    public final FrameLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    public ItemCommentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the highest slot, 18, plus one for the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast pairs a slot with a parameter position. Slot 7 (action_container) is the first
     * argument, actionContainer; slot 3, the bare-number id, feeds authorImage; and slot 16
     * (R.id.separator) becomes divider.
     */
    public ItemCommentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[7]
                , (AuthorWithBadgeImageView) bindings[3]
                , (TextView) bindings[6]
                , (View) bindings[16]
                , (ImageView) bindings[11]
                , (ImageView) bindings[10]
                , (RelativeLayout) bindings[17]
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[9]
                , (AuthorWithBadgeImageView) bindings[18]
                , (StickerWrapperView) bindings[5]
                , (RelativeLayout) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (AuthorWithBadgeImageView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Drops the root's layout tag once mapBindings has read it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the one flag so the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and stands for a full refresh.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so there is no observable field to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, clearing the flag completes the rebind.
            this.dirtyFlags = 0;
        }
    }
}
