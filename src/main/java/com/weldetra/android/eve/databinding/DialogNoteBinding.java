/*
 * Gives typed access to a note dialog's label TextView and its EditText for the note. No variables
 * are bound, so callers read and write these views directly.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogNoteBinding extends ViewDataBinding {
    public final android.widget.TextView textView;
    public final android.widget.EditText noteInput;

    public DialogNoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        , android.widget.EditText noteInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.noteInput = noteInput;
    }
}
