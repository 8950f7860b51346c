/*
 * Abstract holder for a cycle day row's seven views, six text views and one image view, each
 * assigned once in the constructor.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class CycleDayRowBinding extends ViewDataBinding {

    public final TextView addNoteButton;
    public final TextView editTimeButton;
    public final TextView note;
    public final SimpleDraweeView icon;
    public final TextView time;
    public final TextView title;
    public final TextView trendArea;

    /**
     * The subclass fills these parameters from slots 6, 5, 7, 1, 2, 3 and 4 in that order, so
     * reordering them here means reordering its casts.
     */
    public CycleDayRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addNoteButton
        , TextView editTimeButton
        , TextView note
        , SimpleDraweeView icon
        , TextView time
        , TextView title
        , TextView trendArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNoteButton = addNoteButton;
        this.editTimeButton = editTimeButton;
        this.note = note;
        this.icon = icon;
        this.time = time;
        this.title = title;
        this.trendArea = trendArea;
    }
}
