/*
 * Lets each host app supply its build flags and server addresses through the abstract getters,
 * while the concrete methods derive the rest from them. getBaseUrl, getChatConfig, isDebugBuild
 * and getReportInfo forward to abstract getters, and the CommunityComponent methods map staging to
 * non-production and the host to the forum host URL. The ad and advertising-id switches have
 * defaults that a subclass can override.
 */
package com.weldetra.android.prime.community.di;

/**
 * The host app's build flags and server addresses, as the community, chat and account code needs
 * them. It is also the community's config (host, staging).
 */
public abstract class BuildInfo implements CommunityComponent {

  public abstract boolean isRelease();

  public abstract boolean isProduction();

  public abstract boolean isDebug();

  /** Base URL of the forum's REST API. */
  public abstract String getForumApiUrl();

  public abstract String getChatUrl();

  /** The forum's REST base URL, as the community and chat clients and the RN bridge take it. */
  public String getBaseUrl() {
    return getForumApiUrl();
  }

  /** What the chat manager is configured with: the chat server's address. */
  public String getChatConfig() {
    return getChatUrl();
  }

  public boolean isDebugBuild() {
    return isDebug();
  }

  /** Host of the account server; its REST API lives under "/android/". */
  public abstract String getAccountHostUrl();

  public abstract String getForumHostUrl();

  public abstract String getAppName();

  /** Whether the advertising id may be read to sync the ad-personalization opt-out. */
  public boolean allowsAdvertisingId() {
    return true;
  }

  /** Whether the device's own ads settings replace the in-app personalization switch. */
  public boolean useDeviceAdsSettings() {
    // Returning false leaves the in-app switch in charge unless a subclass overrides this.
    return false;
  }

  /** Whether React Native screens may show Nativo ads. */
  public boolean isNativoAdEnabled() {
    return true;
  }

  /** The app's version name, as its manifest and its requests (app_version) give it. */
  public String versionName() {
    return "2.4.1";
  }

  /** What a support mail names as its app. */
  public String getReportInfo() {
    return getAppName();
  }

  @Override
  public boolean isStaging() {
    // Staging means anything that is not production, so a release build that isn't production also
    // counts as staging.
    return !isProduction();
  }

  @Override
  public String getHost() {
    return getForumHostUrl();
  }
}
