/*
 * Holds typed references to the views of one screen layout and to an included share-bar layout,
 * built once from the inflated root. The static tables tell mapBindings where each view goes in a
 * 17-slot array: slot 0 is the root, slot 1 the included bar, and slots 2 to 16 the views listed
 * by id. The screen has no variables of its own. Its dirty state comes only from invalidateAll and
 * from change events of the included bar, and executeBindings clears that state and hands the work
 * to the bar. Instances come from bind, which checks the root's tag first.
 */
package com.weldetra.android.eve.databinding;

import com.weldetra.android.eve.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class ActivityCycleScopeBinding extends ViewDataBinding  {

    /**
     * The 17 matches the slot count given to mapBindings; this table marks slot 0, the root, as
     * holding the include that is placed in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(17);
    /**
     * Maps each listed view id to the slot that the matching cast in the constructor reads.
     */
    private static final SparseIntArray viewIds;
    static {
        includes.setIncludes(0, new String[] {"moment_and_share_bar"}, new int[] {1}, new int[] {R.layout.moment_and_share_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.scroll_view, 2);
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.header_text, 4);
        viewIds.put(R.id.secondary_text, 5);
        viewIds.put(R.id.primary_text, 6);
        viewIds.put(R.id.photo_view, 7);
        viewIds.put(R.id.image_view, 8);
        viewIds.put(R.id.progress_bar, 9);
        viewIds.put(R.id.frame_layout, 10);
        viewIds.put(R.id.label_text, 11);
        viewIds.put(R.id.badge_image, 12);
        viewIds.put(R.id.icon_view, 13);
        viewIds.put(R.id.subtitle_text, 14);
        viewIds.put(R.id.value_text, 15);
        viewIds.put(R.id.toolbar, 16);
    }
    public final MomentAndShareBarBinding momentAndShareBar;
    public final TextView primaryText;
    public final RelativeLayout container;
    public final Toolbar toolbar;
    public final TextView secondaryText;
    public final ImageView imageView;
    public final SimpleDraweeView photoView;
    public final ImageView iconView;
    private final RelativeLayout rootLayout;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView subtitleText;
    public final FrameLayout frameLayout;
    public final TextView headerText;
    public final ImageView badgeImage;
        /**
         * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2
         * before any binding runs.
         */
        private long dirtyFlags = -1;
    public ActivityCycleScopeBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument, 1, matches the single observed field handled in onFieldChange:
        // the included bar at local id 0.
        super(bindingComponent, root, 1);
        // The slots filled here must agree with the casts below; changing a slot number in viewIds
        // without changing the matching cast gives a ClassCastException or a wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewIds);
        this.momentAndShareBar = (MomentAndShareBarBinding) bindings[1];
        this.primaryText = (TextView) bindings[6];
        this.container = (RelativeLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[16];
        this.secondaryText = (TextView) bindings[5];
        this.imageView = (ImageView) bindings[8];
        this.photoView = (SimpleDraweeView) bindings[7];
        this.iconView = (ImageView) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, once the root has been mapped.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        this.scrollView = (ScrollView) bindings[2];
        this.labelText = (TextView) bindings[11];
        this.valueText = (TextView) bindings[15];
        this.subtitleText = (TextView) bindings[14];
        this.frameLayout = (FrameLayout) bindings[10];
        this.headerText = (TextView) bindings[4];
        this.badgeImage = (ImageView) bindings[12];
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not |=, so any earlier bits are dropped; bit 0x2 is set only
                // here.
                dirtyFlags = 0x2L;
        }
        // The included bar is invalidated too, so both layouts rebind on the next pass.
        momentAndShareBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included bar counts as pending here; the lock above covers only this
        // object's own flags.
        if (momentAndShareBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMomentAndShareBar((MomentAndShareBarBinding) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeMomentAndShareBar(MomentAndShareBarBinding MomentAndShareBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks the bar as changed; returning true asks the base class for a
                        // rebind.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock the setters use, so a change made
            // during the pass sets new bits instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With no views of its own to update, the pass only flushes the included bar's pending
        // work.
        momentAndShareBar.executePendingBindings();
    }
    public static ActivityCycleScopeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this tag is accepted; anything else, including a null tag,
        // throws a RuntimeException naming the tag.
        if (!"layout/activity_cycle_scope_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCycleScopeBinding(bindingComponent, view);
    }
}
