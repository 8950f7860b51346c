/*
 * Declares the chart tab's binding type with no view fields or variables. The constructor passes
 * the component, root and local field count straight to ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the chart tab (fragment_chart); ChartFragment reads its views by id, so the binding
 * holds no fields and no variables.
 */
public abstract class FragmentChartBinding extends ViewDataBinding {

    public FragmentChartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
