package com.weldetra.android.freeway.di;

import android.content.Intent;

import com.facebook.react.ReactPackage;

import java.util.Map;

/**
 * Expose necessary properties or functions from mothership to React-Native.
 */
public interface IAppInfo {
  String getDeviceId();

  String getAppVersionName();

  String getUserId();

  int getVersionCode();

  String getAccessToken();

  boolean isDebuggable();

  String getCountryCode();

  String getLocale();

  boolean isAnalyticsEnabled();

  boolean isFirstLaunch();

  String getBuildType();

  boolean isPremiumUser();

  void reportException(Exception e);

  boolean isLoggedIn();

  boolean isNetworkConnected();

  void restartApp();

  boolean isTestMode();

  /**
   * Returned as Object so this interface does not depend on the host's component type; callers
   * must cast.
   */
  Object getRootComponent();

  String getApiBaseUrl();

  /**
   * Extra packages the host registers with the React Native instance.
   */
  ReactPackage[] getReactPackages();

  /**
   * Builds an Intent for the host screen that shows the named fragment.
   */
  Intent createActivityIntent(String fragmentName);

  String getPackageName();

  String getFeedbackUrl();

  String getUserAgent();

  void trackEvent(String s, Map<String, String> properties);

}
