/*
 * Binds the item_insight layout: it keeps references to its views and the included
 * moment-and-share bar, and switches the item between an expanded and a collapsed look based on
 * the isExpanded flag. A change reported by the included bar sets bit 0x1 through onFieldChange(),
 * while invalidateAll() sets 0x4. executeBindings() takes both bits under the lock and reapplies
 * background, padding and body visibility only when the 0x6 mask is hit. It then always runs the
 * bar's own pending bindings. hasPendingBindings() is true while either this binding or the bar
 * has work.
 */
package com.weldetra.android.eve.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetra.android.prime.R;

public class ItemInsightBinding extends ViewDataBinding {

    /**
     * Sized for the eleven slots. Slot 1, the body layout, holds the moment_and_share_bar include,
     * whose binding is placed in slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Slots 5 to 10 are found by view id; slots 0 to 3 are tagged views, which is why the
     * constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"moment_and_share_bar"}, new int[]{4}, new int[]{com.weldetra.android.eve.R.layout.moment_and_share_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldetra.android.eve.R.id.action_layout, 5);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.avatar_image, 6);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.time_text, 7);
        sViewsWithIds.put(R.id.webView, 8);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.title_text, 9);
        sViewsWithIds.put(com.weldetra.android.eve.R.id.subtitle_text, 10);
    }
    // views
    public final MomentAndShareBarBinding momentAndShareBar;
    public final ImageView avatarImage;
    public final LinearLayout insightContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    private final RelativeLayout headerLayout;
    private final RelativeLayout bodyLayout;
    private final ImageView iconImage;
    public final RelativeLayout actionLayout;
    public final WebView webView;
    // variables
    private boolean isExpanded;
    // dirty flag
    private long dirtyFlags = -1;

    public ItemInsightBinding(DataBindingComponent bindingComponent, View root) {
        // The count of one is the single observed local field, id 0, which is the included bar
        // handled in onFieldChange().
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.momentAndShareBar = (MomentAndShareBarBinding) bindings[4];
        // This registers the included binding as this binding's container so its changes reach onFieldChange()
        // below.
        setContainedBinding(this.momentAndShareBar);
        this.avatarImage = (ImageView) bindings[6];
        this.insightContainer = (LinearLayout) bindings[2];
        this.insightContainer.setTag(null);
        this.titleText = (TextView) bindings[9];
        this.subtitleText = (TextView) bindings[10];
        this.timeText = (TextView) bindings[7];
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.bodyLayout = (RelativeLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.iconImage = (ImageView) bindings[3];
        this.iconImage.setTag(null);
        this.actionLayout = (RelativeLayout) bindings[5];
        this.webView = (WebView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the "all" bit. 0x1 marks a change in the included bar, and 0x2 is the
            // isExpanded bit tested through the 0x6 mask in executeBindings().
            dirtyFlags = 0x4L;
        }
        // Also marks the included bar dirty, so the executeBindingsOn() call in the next pass
        // rebinds it.
        momentAndShareBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar counts as pending here, since this binding's
        // executeBindings() is what runs it.
        if (momentAndShareBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included bar; any other id is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMomentAndShareBar((MomentAndShareBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to field id 0, the whole-object change, by setting bit 0x1. Any other id returns
     * false, so no rebind is requested for it.
     */
    private boolean onChangeMomentAndShareBar(MomentAndShareBarBinding ItemMomentAndShare, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int bodyLayoutVisibility = 0;
        float tempCompute0 = 0f;
        Drawable insightContainerDrawable = null;
        float tempCompute1 = 0f;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isExpanded = this.isExpanded;
        // Worked case: after invalidateAll() the flags are 0x4, 0x4 & 0x6 is non-zero, and every
        // value below is recomputed. After only a bar change the flags are 0x1, the mask gives 0,
        // and the views here are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // record which variant (expanded or collapsed) each value uses
                if (isExpanded) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            // Both padding values come from the same pair of dimension resources; getDimension()
            // returns pixels as a float.
            tempCompute0 = isExpanded ? insightContainer.getResources().getDimension(R.dimen.insight_icon_size_expanded) : insightContainer.getResources().getDimension(R.dimen.insight_icon_size_collapsed);
            bodyLayoutVisibility = isExpanded ? View.VISIBLE : View.GONE;
            insightContainerDrawable = isExpanded ? getDrawableFromResource(insightContainer, R.drawable.insight_container_expanded) : getDrawableFromResource(insightContainer, R.drawable.insight_container_collapsed);
            tempCompute1 = isExpanded ? iconImage.getResources().getDimension(R.dimen.insight_icon_size_expanded) : iconImage.getResources().getDimension(R.dimen.insight_icon_size_collapsed);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.insightContainer, insightContainerDrawable);
            // This adapter applies one padding value to all four sides of the view.
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.insightContainer, tempCompute0);
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.iconImage, tempCompute1);
            this.bodyLayout.setVisibility(bodyLayoutVisibility);
        }
        // Runs after this binding's own updates and regardless of the flags, so the bar's pending
        // bindings are executed on every pass.
        executeBindingsOn(momentAndShareBar);
    }

    public static ItemInsightBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag. The constructor clears that tag,
        // so binding the same view again fails.
        if (!"layout/item_insight_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInsightBinding(bindingComponent, view);
    }
}
