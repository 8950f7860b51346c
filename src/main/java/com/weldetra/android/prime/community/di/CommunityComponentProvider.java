/*
 * One getter that returns the CommunityComponent2 whose inject overloads fill the listed classes.
 */
package com.weldetra.android.prime.community.di;

/**
 * Implemented by the application, so any context reaches the community injector.
 */
public interface CommunityComponentProvider {

  CommunityComponent2 getCommunityComponent();
}
