/*
 * Lazily builds one ReactInstanceManager for the application and caches it. The first call to
 * getReactInstanceManager assembles the builder in this order: MainReactPackage, the fixed package
 * list, the injected package manager, and last the packages from IAppInfo. When isPremiumUser is
 * false, that first call also picks a JS bundle file on disk through BundleUtils. Later calls
 * return the cached instance, so changes to the fields after that have no effect. All four
 * injected fields must be set before the first call, because the build reads every one of them.
 */
package com.weldetra.android.freeway;

import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import com.brentvatne.react.ReactVideoPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.weldetra.android.freeway.bundle.BundleInfo;
import com.weldetra.android.freeway.bundle.BundleUtils;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.modules.FreewayPackageManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rn.RNExceptionHandler;
import com.google.gson.Gson;
import com.kevinresol.react_native_default_preference.RNDefaultPreferencePackage;
import com.reactnativecommunity.art.ARTPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.cameraroll.CameraRollPackage;
import com.reactnativecommunity.geolocation.GeolocationPackage;
import com.reactnativecommunity.imageeditor.ImageEditorPackage;
import com.reactnativecommunity.toolbarandroid.ReactToolbarPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.reactnativepagerview.PagerViewPackage;
import com.zoontek.rnpermissions.RNPermissionsPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class ReactInstanceManagerProvider {
  /**
   * Stays null until the first build; from then on every call returns this same object.
   */
  public ReactInstanceManager reactInstanceManager;

  public Application application;
  public RNPubSub pubSub;
  public FreewayPackageManager packageManager;
  public IAppInfo appInfo;

  /**
   * A mutable list, so packages added to it before the first build are included, and packages
   * added after it are not.
   */
  public List<ReactPackage> packages = new ArrayList<>(
    Arrays.asList(new AsyncStoragePackage(),
      new ARTPackage(),
      new CameraRollPackage(),
      new GeolocationPackage(),
      new ImageEditorPackage(),
      new PagerViewPackage(),
      new RNDefaultPreferencePackage(),
      new RNPermissionsPackage(),
      new ReactVideoPackage(),
      new RNCWebViewPackage(),
      new ReactToolbarPackage()));

  /**
   * Synchronized so that two threads racing on first use build only one manager.
   */
  public synchronized ReactInstanceManager getReactInstanceManager() {
    if (reactInstanceManager != null) {
      return reactInstanceManager;
    }

    // isPremiumUser sets developer support here and also skips the bundle-file block below, so a
    // premium user never gets an explicit bundle file from this method.
    ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
      .addPackage(new MainReactPackage())
      .addPackages(packages)
      .addPackage(packageManager)
      .setUseDeveloperSupport(appInfo.isPremiumUser())
      .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
      .setApplication(application)
      .setJSMainModulePath(appInfo.getUserId())
      .setNativeModuleCallExceptionHandler(new RNExceptionHandler(appInfo, this));

    if (!appInfo.isPremiumUser()) {
      Pair<String, BundleInfo> bundleConfig;
      // Logged-in users first get the bundle found by findBundleByCommitHash for the user agent,
      // and fall back to getLatestBundle with false if that is null. All other users go straight
      // to getLatestBundle with true.
      if (appInfo.isLoggedIn()) {
        bundleConfig = BundleUtils.findBundleByCommitHash(application.getApplicationContext(),
          appInfo.getUserAgent());
        Timber.i("apply bundle isDebug: " + bundleConfig);
        if (bundleConfig == null) {
          bundleConfig = BundleUtils.getLatestBundle(application.getApplicationContext(),
            appInfo.getUserAgent(), false);
        }
      } else {
        bundleConfig = BundleUtils.getLatestBundle(application.getApplicationContext(),
          appInfo.getUserAgent(), true);
      }

      // Both branches count on a non-null pair here. An empty or null location skips
      // setJSBundleFile and leaves the builder's default bundle source in place.
      String location = bundleConfig.first;
      BundleInfo info = bundleConfig.second;
      if (!TextUtils.isEmpty(location)) {
        Timber.i("Use Bundle: version: %s, location: %s\nBundle info: %s",
          info.getVersion(),
          location,
          new Gson().toJson(info));
        builder.setJSBundleFile(location);
      }
    }

    // App-specific packages are added after all the built-in ones, so they come last in the
    // builder's package order.
    for (ReactPackage reactPackage : appInfo.getReactPackages()) {
      builder.addPackage(reactPackage);
    }
    reactInstanceManager = builder.build();
    // Registering pubSub as the instance event listener lets it be told when the React context is
    // created.
    reactInstanceManager.addReactInstanceEventListener(pubSub);
    return reactInstanceManager;
  }
}
