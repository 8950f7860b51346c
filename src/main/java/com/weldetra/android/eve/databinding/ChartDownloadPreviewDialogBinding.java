/*
 * Abstract holder for a chart preview dialog's views and the LiveData flag that drives their
 * visibility. The subclass supplies the views once and implements setVisibilityData to store the
 * flag, observe it and schedule a rebind.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public abstract class ChartDownloadPreviewDialogBinding extends ViewDataBinding {

    public final View dividerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageButton closeButton;
    public final Button cancelButton;
    public final Button confirmButton;
    public final TextView messageView;
    public final FrameLayout containerLayout;
    /**
     * This field is neither final nor set here, so it stays null until setVisibilityData runs, and
     * the subclass reads a null as false.
     */
    public LiveData<Boolean> mVisibilityData;

    /**
     * The parameter order matches the casts in the subclass call, which reads slots 0 to 10 out of
     * order.
     */
    public ChartDownloadPreviewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView
        , TextView titleView
        , TextView subtitleView
        , ImageButton closeButton
        , Button cancelButton
        , ImageView firstImageView
        , Button confirmButton
        , ImageView secondImageView
        , TextView messageView
        , FrameLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.closeButton = closeButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageView = messageView;
        this.containerLayout = containerLayout;
    }
    /**
     * The implementation registers the LiveData as observed field 0, so later value changes rebind
     * the dialog.
     */
    public abstract void setVisibilityData(LiveData<Boolean> visibilityData);
}
