/*
 * The link-to-intent factory the base library needs from the app's component, exposed under two
 * accessor names.
 */
package com.weldetra.android.trion.di;

/**
 * What the base library's screens take from the app's component: the factory that turns a link
 * into the app's intent.
 */
public interface TrionComponent {
  LinkDispatcherIntentFactory getDeepLinkRouter();

  LinkDispatcherIntentFactory deepLinkManager();
}
