package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class CycleDayRowBinding extends ViewDataBinding {

    /**
     * The field names below do not follow the slot order the subclass passes them in.
     */
    public final TextView weekdayView;
    public final TextView dayNumberView;
    public final TextView monthView;
    public final SimpleDraweeView imageView;
    public final TextView statusView;
    public final TextView noteView;
    public final TextView flagView;

    /**
     * The argument order is fixed by the subclass constructor's bindings indices.
     */
    public CycleDayRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView weekdayView
        , TextView dayNumberView
        , TextView monthView
        , SimpleDraweeView imageView
        , TextView statusView
        , TextView noteView
        , TextView flagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weekdayView = weekdayView;
        this.dayNumberView = dayNumberView;
        this.monthView = monthView;
        this.imageView = imageView;
        this.statusView = statusView;
        this.noteView = noteView;
        this.flagView = flagView;
    }
}
