/*
 * Holds a row's TrendCycleView and title TextView as final fields. The constructor takes the title
 * first and the cycle view second, the reverse of the field order, and forwards the rest to
 * ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.trend.TrendCycleView;

abstract public class TrendCycleRowBinding extends ViewDataBinding {
    public final TrendCycleView cycleView;
    public final TextView titleView;

    public TrendCycleRowBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
            , TrendCycleView cycleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cycleView = cycleView;
        this.titleView = titleView;
    }
}
