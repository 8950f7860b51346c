/*
 * Same adapter as ClickListener under another method name: onSingleClick forwards every call
 * unchanged to the abstract onViewClick.
 */
package com.weldetra.android.prime.ui.widget;

import android.view.View;

/**
 * A click listener that drops repeated rapid clicks; subclasses handle the click in
 * {@link #onViewClick(View)}.
 */
public abstract class OnViewClickListener extends OnSingleClickListener {

  public abstract void onViewClick(View v);

  @Override
  public void onSingleClick(View v) {
    onViewClick(v);
  }
}
