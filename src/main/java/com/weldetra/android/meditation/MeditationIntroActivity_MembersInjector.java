/*
 * Static helper that assigns a supplied Thumbor to a MeditationIntroActivity's thumbor field,
 * replacing any previous value.
 */
package com.weldetra.android.meditation;

import com.squareup.pollexor.Thumbor;

public final class MeditationIntroActivity_MembersInjector {
  public static void injectThumbor(MeditationIntroActivity instance, Thumbor thumbor) {
    instance.thumbor = thumbor;
  }
}
