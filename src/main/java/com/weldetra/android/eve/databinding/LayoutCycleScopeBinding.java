/*
 * Holds typed references to the fifteen identified views of the layout_cycle_scope layout, such as
 * the bubble, title, countdown, price, value and progress views and the close and share buttons,
 * for callers that fill them in code. The constructor maps a sixteen-slot array once, clears the
 * root's layout tag and schedules a pass. With no variables or observed fields, that pass only
 * clears the dirty bit. The ids come from several R classes, and the R class on each entry decides
 * which id a slot is matched against.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.ui.widget.CountDownTextView;

public class LayoutCycleScopeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 15, and slot 0 is the root, found from its layout tag. Entries use
     * the R class named on each line, so the title and image ids come from the imported
     * com.facebook.R.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.close_button, 2);
        sViewsWithIds.put(com.weldetra.android.prime.R.id.bubble_arrow, 3);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.bubble_container, 4);
        sViewsWithIds.put(com.weldetra.android.swerve.R.id.content, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.action_container, 7);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.share_button, 8);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.progress_bar, 9);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.value_text, 10);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.price_text, 11);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.countdown_text, 12);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.scope_title_text, 13);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.footer_text, 14);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.icon_image, 15);
    }
    // views
    public final RelativeLayout bubbleContainer;
    public final TextView bubbleArrowText;
    public final TextView contentText;
    public final RelativeLayout rootLayout;
    public final CountDownTextView countDownText;
    public final TextView headerText;
    public final ImageView closeButton;
    public final SimpleDraweeView imageView;
    public final ImageView shareButton;
    public final ProgressBar progressBar;
    public final TextView footerText;
    public final TextView priceText;
    public final TextView valueText;
    public final FrameLayout actionContainer;
    public final TextView scopeTitleText;
    public final ImageView iconImage;
    // dirty flag
    private long dirtyFlags = -1;

    public LayoutCycleScopeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Field names and the slot each one reads do not always match the id mapped to that slot
        // above. For example, headerText reads slot 13, which is scope_title_text. Any change has
        // to be checked against the slot numbers.
        this.bubbleContainer = (RelativeLayout) bindings[4];
        this.bubbleArrowText = (TextView) bindings[3];
        this.contentText = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, which mapBindings() has already used; bind() rejects this
        // view afterwards.
        this.rootLayout.setTag(null);
        this.countDownText = (CountDownTextView) bindings[12];
        this.headerText = (TextView) bindings[13];
        this.closeButton = (ImageView) bindings[2];
        this.imageView = (SimpleDraweeView) bindings[6];
        this.shareButton = (ImageView) bindings[8];
        this.progressBar = (ProgressBar) bindings[9];
        this.footerText = (TextView) bindings[14];
        this.priceText = (TextView) bindings[11];
        this.valueText = (TextView) bindings[10];
        this.actionContainer = (FrameLayout) bindings[7];
        // Reads slot 1, which is the view with the title id from the imported R class.
        this.scopeTitleText = (TextView) bindings[1];
        this.iconImage = (ImageView) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static LayoutCycleScopeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag, null included, makes bind() throw.
        if (!"layout/layout_cycle_scope_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCycleScopeBinding(bindingComponent, view);
    }
}
