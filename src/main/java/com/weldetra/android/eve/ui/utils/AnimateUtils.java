/*
 * Static helpers that fade a view to full or zero alpha over 200 ms. Each first cancels any
 * running fade on the view, so the newest call wins.
 */
package com.weldetra.android.eve.ui.utils;

import android.view.View;

/**
 * Fades a view in (made visible first) or out (gone once faded), as the sign-up steps swap their
 * fields.
 */
public class AnimateUtils {

  static final long DURATION = 200;

  public static void show(final View view) {
    // Cancelling stops a running hide, so its end action does not set the view gone after this
    // show.
    view.animate().cancel();
    if (view.getVisibility() != View.VISIBLE) {
      view.setAlpha(0f);
      view.setVisibility(View.VISIBLE);
    }
    view.animate().alpha(1f).setDuration(DURATION).start();
  }

  public static void hide(final View view) {
    view.animate().cancel();
    // A view that is already gone or invisible is left as it is, with no fade.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    view.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
      @Override public void run() {
        view.setVisibility(View.GONE);
      }
    }).start();
  }
}
