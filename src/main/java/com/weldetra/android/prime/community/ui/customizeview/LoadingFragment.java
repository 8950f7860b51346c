/*
 * A frameless, translucent loading dialog that the user cannot cancel, which follows the host's
 * fullscreen mode and dismisses itself when paused.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.weldetra.android.prime.R;

public class LoadingFragment extends DialogFragment {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setCancelable(false);
    // Reads the host window's flags, so this needs the fragment attached to an activity; a
    // fullscreen host gets a fullscreen theme, so the dialog keeps the status bar hidden.
    boolean overrideFullScreen =
        (getActivity().getWindow().getAttributes().flags
            & WindowManager.LayoutParams.FLAG_FULLSCREEN) > 0;
    this.setStyle(DialogFragment.STYLE_NO_FRAME,
        overrideFullScreen ?
            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen :
            android.R.style.Theme_Translucent_NoTitleBar);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_loading, container, false);
  }

  @Override public void onPause() {
    super.onPause();
    // Allowing state loss avoids an exception when the state is already saved, and the dialog
    // never stays through a pause.
    dismissAllowingStateLoss();
  }
}
