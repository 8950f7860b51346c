/*
 * Supplies the host's server name and the base URL for page HTML; the host app implements it.
 */
package com.weldetra.android.swerve.di;

/**
 * The host's server: its host name (for image URL templates) and the base URL the fetched HTML
 * pages resolve against.
 */
public interface HostConfigProvider {
  String getHostUrl();

  String getBaseUrl();
}
