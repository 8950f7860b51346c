/*
 * Static helpers that act on an activity's currently focused view and its window: hide or show the
 * input method, and size the window for dialog-styled activities.
 */
package com.weldetra.android.prime.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard and window helpers for the activities of this module.
 */
public class DeviceUtil {

  /**
   * Hides the soft keyboard from the focused view of the activity, if there is one.
   */
  public static void hideKeyboard(Activity activity) {
    View view = activity.getCurrentFocus();
    // Hiding needs the focused view's window token, so with no focused view nothing is done.
    if (view == null) return;
    InputMethodManager imm =
        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  public static void showKeyboard(Activity activity) {
    View view = activity.getCurrentFocus();
    InputMethodManager imm =
        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // With a focused view the keyboard is requested for it; without one, SHOW_FORCED toggles the
    // input method, which may also close a keyboard already open.
    if (view != null) {
      imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    } else {
      imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
  }

  /**
   * Lets a dialog-styled activity fill the screen and resize above the keyboard.
   */
  public static void setUpWindow(Activity activity) {
    activity.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
  }
}
