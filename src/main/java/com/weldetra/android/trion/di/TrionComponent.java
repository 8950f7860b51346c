package com.weldetra.android.trion.di;

/**
 * What trion's screens take from the host app: the router that turns an in-app link into the
 * intent of its screen.
 */
public interface TrionComponent {
  LinkDispatcherIntentFactory getDeepLinkRouter();
}
