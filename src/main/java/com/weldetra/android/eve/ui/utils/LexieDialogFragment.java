/*
 * Base dialog fragment that adds duplicate-show checks. isDialogShowing reports the live dialog,
 * hasFragmentWithTag extends that with a tag lookup, and showIfNotShown shows the dialog only when
 * both that and the given manager find nothing. Subclasses widen isDialogShowing to include their
 * child pickers.
 */
package com.weldetra.android.eve.ui.utils;

import androidx.fragment.app.FragmentManager;

import com.weldetra.android.trion.base.BaseDialogFragment;

public class LexieDialogFragment extends BaseDialogFragment {

  public boolean isDialogShowing() {
    return getDialog() != null && getDialog().isShowing();
  }

  public boolean hasFragmentWithTag(String tag) {
    // Returns true for any tag while this fragment's own dialog is up.
    if (isDialogShowing()) {
      return true;
    }

    if (getFragmentManager() == null) {
      return false;
    }

    if (getFragmentManager().findFragmentByTag(tag) == null) {
      return false;
    }

    return true;
  }

  public void showIfNotShown(FragmentManager manager, String tag) {
    if (!hasFragmentWithTag(tag) && manager.findFragmentByTag(tag) == null) {
      super.show(manager, tag);
    }
  }
}
