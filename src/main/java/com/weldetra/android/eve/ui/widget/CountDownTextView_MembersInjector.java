/*
 * Assigns the NewGemManager into a CountDownTextView's gemManager field, storing whatever is
 * passed.
 */
package com.weldetra.android.eve.ui.widget;

import com.weldetra.android.eve.gems.NewGemManager;

public final class CountDownTextView_MembersInjector {
  public static void injectGemManager(CountDownTextView instance, NewGemManager gemManager) {
    instance.gemManager = gemManager;
  }
}
