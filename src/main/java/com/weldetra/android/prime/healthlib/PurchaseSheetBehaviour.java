/*
 * CoordinatorLayout behaviour that ties its view to any AppBarLayout sibling. Because
 * layoutDependsOn returns true only for an AppBarLayout, CoordinatorLayout calls
 * onDependentViewChanged whenever that bar moves or resizes. That method logs the dependency and
 * defers to the base class, so it reports no change to the child.
 */
package com.weldetra.android.prime.healthlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import timber.log.Timber;

public class PurchaseSheetBehaviour extends CoordinatorLayout.Behavior {


    public PurchaseSheetBehaviour() {
    }

    /**
     * CoordinatorLayout uses this two-argument constructor when the behaviour is declared in a
     * layout attribute.
     */
    public PurchaseSheetBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        if(dependency instanceof AppBarLayout){
            return true;
        }
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        Timber.d("onDependencViewvhaned" + dependency.toString());

        return super.onDependentViewChanged(parent, child, dependency);
    }
}
