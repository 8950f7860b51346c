/*
 * Supplies React Native with this app's native modules and view managers each time a React context
 * asks for them. The constructor only stores injected collaborators; createNativeModules and
 * createViewManagers build new instances from them for the given context. Navigator and store-kit
 * modules come from injected factories because they need the context, and the other modules are
 * constructed directly with the shared IAppInfo.
 */
package com.weldetra.android.freeway.modules;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.weldetra.android.freeway.bundle.BundleManager;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.di.MeditationImpl;
import com.weldetra.android.freeway.rn.ads.RNAdChoicesViewManager;
import com.weldetra.android.freeway.rn.ads.RNDFPAdsViewManager;
import com.weldetra.android.freeway.rn.ads.RNDFPBannerContainerViewManager;
import com.weldetra.android.freeway.rn.ads.RNDFPNativeAdRequestViewManager;
import com.weldetra.android.freeway.rn.ads.RNDFPNativeAdViewManager;
import com.weldetra.android.freeway.rn.ads.RNMediaViewManager;
import com.weldetra.android.freeway.rn.ads.RNNativoAdViewManager;
import com.weldetra.android.prime.community.di.BuildInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * FreewayPackageManager registers NativeModules and NativeViews into a common list for RN to render into JS layers.
 */
public class FreewayPackageManager implements ReactPackage {

  /**
   * Held as a Provider so build info is read only when view managers are created, not when this
   * package is built.
   */
  public final Provider<BuildInfo> buildInfoProvider;
  public final IAppInfo appInfo;
  public final MeditationImpl meditation;
  public final GLRNStoreKitModule.Factory storeKitFactory;
  public final NativeNavigatorModule.Factory navigatorFactory;
  public BundleManager bundleManager;

  public FreewayPackageManager(
      Provider<BuildInfo> buildInfoProvider,
      IAppInfo appInfo,
      MeditationImpl meditation,
      GLRNStoreKitModule.Factory storeKitFactory,
      NativeNavigatorModule.Factory navigatorFactory,
      BundleManager bundleManager
  ) {
    this.buildInfoProvider = buildInfoProvider;
    this.appInfo = appInfo;
    this.meditation = meditation;
    this.storeKitFactory = storeKitFactory;
    this.navigatorFactory = navigatorFactory;
    this.bundleManager = bundleManager;
  }

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Each call returns new module instances bound to the context passed in; all five receive the
    // same reactContext.
    List<NativeModule> modules = new ArrayList<>();
    modules.add(navigatorFactory.create(reactContext));
    modules.add(new AppInfoModule(appInfo, reactContext, bundleManager));
    modules.add(new NativePubSubModule(appInfo, reactContext));
    modules.add(storeKitFactory.create(reactContext));
    modules.add(new GLRNMeditationModule(appInfo, reactContext, meditation));
    return modules;
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // Six ad view managers are always registered; a seventh is added only when the build enables
    // Nativo ads.
    List<ViewManager> modules = new ArrayList<>();
    modules.add(new RNDFPAdsViewManager());
    modules.add(new RNDFPNativeAdRequestViewManager());
    modules.add(new RNDFPNativeAdViewManager());
    modules.add(new RNMediaViewManager());
    modules.add(new RNAdChoicesViewManager());
    modules.add(new RNDFPBannerContainerViewManager());
    // Checked on every call through the provider, so the result follows whatever BuildInfo the
    // provider returns at that moment.
    if (buildInfoProvider.get().isNativoAdEnabled()) {
      modules.add(new RNNativoAdViewManager());
    }
    return modules;
  }
}
