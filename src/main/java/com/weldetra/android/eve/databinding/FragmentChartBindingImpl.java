/*
 * Gives the chart binding a root and nothing else. No views are mapped, hasPendingBindings is
 * always false and executeBindings does nothing, so invalidateAll schedules an empty rebind.
 * setVariable returns false for every id.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentChartBindingImpl extends FragmentChartBinding {

    public FragmentChartBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
