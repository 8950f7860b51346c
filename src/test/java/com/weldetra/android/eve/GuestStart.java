package com.weldetra.android.eve;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.weldetra.android.eve.di.DaggerAppComponent;
import com.weldetra.android.eve.ui.landing.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;

/**
 * A new user's start: the welcome screen's "Get started" signs a guest up on the backend stand-in,
 * LoginSuccessAction stores the reply's account and syncs, and the next screen opens. The tests
 * then take what they need from the component that the manifest's application built.
 */
public final class GuestStart {
  public static DaggerAppComponent component() {
    return (DaggerAppComponent) ((LexieApplication) RuntimeEnvironment.getApplication()).appComponent;
  }

  public static DaggerAppComponent signUp() throws InterruptedException {
    BackendServer.start().reset();
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    welcome.binding.primaryButton.performClick();
    for (int i = 0; i < 100 && !welcome.isFinishing(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    if (!component().userManagerProvider.get().isLoggedIn()) {
      throw new IllegalStateException("the guest sign-up did not finish");
    }
    shadowOf(welcome).getNextStartedActivity(); // the onboarding, which the tests do not follow
    return component();
  }
}
