package com.weldetra.android.prime.ui.widget;

import android.view.View;

/**
 * Prevents erroneously repeated rapid clicks on views.
 *
 * Subclasses handle their click events in {@link #onSingleClick(View)}.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
  public long lastClickTime = 0;

  /**
   * A single-click event occurred.
   *
   * @param v The view that was clicked.
   */
  public abstract void onSingleClick(View v);

  @Override
  public final void onClick(View v) {
    long time = System.currentTimeMillis();

    // The window is 500 ms and strict: a click exactly 500 ms after the last accepted one is
    // dropped. Ignored clicks do not move lastClickTime.
    if (time > lastClickTime + 500) {
      lastClickTime = time;
      onSingleClick(v);
    }
  }
}
