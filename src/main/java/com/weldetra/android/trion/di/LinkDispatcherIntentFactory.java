package com.weldetra.android.trion.di;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intent used to dispatch a link.
 */
public interface LinkDispatcherIntentFactory {

  /**
   * Creates an intent for the given link.
   */
  Intent create(Context context, String link, boolean isInAppLink);
}
