package com.weldetra.android.eve.ui.utils;

import android.view.View;

/** Fades the parts of a step screen in and out as the steps change. */
public class AnimateUtils {

  public static final long DURATION = 200;

  /** Makes the view visible and fades it in from transparent. */
  public static void show(View view) {
    view.animate().cancel();
    view.setAlpha(0f);
    view.setVisibility(View.VISIBLE);
    view.animate().alpha(1f).setDuration(DURATION).start();
  }

  /** Fades the view out, then takes it out of the layout. */
  public static void hide(View view) {
    view.animate().cancel();
    view.animate().alpha(0f).setDuration(DURATION).withEndAction(() -> view.setVisibility(View.GONE)).start();
  }
}
