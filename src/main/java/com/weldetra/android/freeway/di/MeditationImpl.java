package com.weldetra.android.freeway.di;

import android.app.Activity;

import com.facebook.react.bridge.WritableArray;

/**
 * Interface to integrate meditation in React Native context.
 */

public interface MeditationImpl {
  WritableArray getMeditationList();

  /**
   * Opens a specific card within a rail; startMeditation takes a single id instead.
   */
  void openMeditation(Activity activity, String railId, String cardId);

  void startMeditation(Activity activity, String id);
}
