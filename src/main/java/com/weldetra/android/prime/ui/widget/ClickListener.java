/*
 * Adapter over OnSingleClickListener: each onSingleClick call is passed straight to onViewClicked,
 * so subclasses implement only that method.
 */
package com.weldetra.android.prime.ui.widget;

import android.view.View;

/**
 * A click listener that drops repeated rapid clicks; subclasses handle the click in
 * {@link #onViewClicked(View)}.
 */
public abstract class ClickListener extends OnSingleClickListener {

  public abstract void onViewClicked(View v);

  @Override
  public void onSingleClick(View v) {
    onViewClicked(v);
  }
}
