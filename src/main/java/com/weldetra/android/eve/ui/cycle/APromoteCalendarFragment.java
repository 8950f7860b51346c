/*
 * Shows a dialog with a transparent window holding the tip layout, placed at the x and y that were
 * passed to show(). show() stores the coordinates in the arguments bundle, so they survive the
 * fragment being recreated. onCreateView reads them back to place the tip, and a click anywhere on
 * the root dismisses the dialog.
 */
package com.weldetra.android.eve.ui.cycle;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.weldetra.android.eve.R;

/**
 * The cycle page's tip that points at the calendar entry: a see-through overlay with the tip set
 * at the entry's place on screen; a tap anywhere closes it.
 */
public class APromoteCalendarFragment extends DialogFragment {
  public static final String TAG = "APromoteCalendarFragment";
  public static final String ARG_X = "x";
  public static final String ARG_Y = "y";

  public static APromoteCalendarFragment show(FragmentManager manager, int x, int y) {
    APromoteCalendarFragment fragment = new APromoteCalendarFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_X, x);
    args.putInt(ARG_Y, y);
    fragment.setArguments(args);
    // Shown under TAG, so callers can find the open instance through the same FragmentManager.
    fragment.show(manager, TAG);
    return fragment;
  }

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Clearing the window background lets the page beneath show through around the tip.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    return dialog;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_promote_calendar, container, false);
    View tip = view.findViewById(R.id.promote_calendar_tip);
    // setX and setY place the tip relative to its parent view in pixels, so x=120 puts its left
    // edge 120 px in. A fragment created without show() has no arguments, and requireArguments
    // then throws.
    tip.setX(requireArguments().getInt(ARG_X));
    tip.setY(requireArguments().getInt(ARG_Y));
    // The listener sits on the root view, so a tap on the tip or on the empty overlay closes it.
    view.setOnClickListener(v -> dismiss());
    return view;
  }
}
