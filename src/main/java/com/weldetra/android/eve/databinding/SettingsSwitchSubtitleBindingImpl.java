/*
 * Binds the switch row with icon and subtitle. mapBindings returns five slots: the RelativeLayout
 * root in 0 and four id-matched views in 1 to 4. The constructor reorders them into the parent's
 * switch, icon, subtitle, title parameters. The class binds no data and only tracks a pending
 * rebind in dirtyFlags.
 */
package com.weldetra.android.eve.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class SettingsSwitchSubtitleBindingImpl extends SettingsSwitchSubtitleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.icon, 2);
        // This key is a literal id; whichever view has it fills slot 3 and becomes subtitleView.
        sViewsWithIds.put(2131298011, 3);
        sViewsWithIds.put(R.id.switch_view, 4);
    }

    public final RelativeLayout mboundView0;

    public SettingsSwitchSubtitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the highest mapped slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SettingsSwitchSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the switch, 2 the icon, 3 the subtitle and 1 the title; only the first two
        // casts would catch a mismatch with the map.
        super(bindingComponent, root, 0
                , (SwitchCompat) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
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

    // non-zero while a rebind is pending
    public long dirtyFlags = 0xffffffffffffffffL;
}
