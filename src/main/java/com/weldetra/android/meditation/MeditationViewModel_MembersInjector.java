/*
 * Static helper that assigns a supplied MTInterface to a MeditationViewModel's mtInterface field,
 * replacing any previous value.
 */
package com.weldetra.android.meditation;

import com.weldetra.android.meditation.di.MTInterface;

public final class MeditationViewModel_MembersInjector {
  public static void injectMtInterface(MeditationViewModel instance, MTInterface mtInterface) {
    instance.mtInterface = mtInterface;
  }
}
