/*
 * BuildInfo implements this and derives both values from its build getters.
 */
package com.weldetra.android.prime.community.di;

/**
 * The community's server config: its host, and whether it is the staging one.
 */
public interface CommunityComponent {

  boolean isStaging();

  String getHost();
}
