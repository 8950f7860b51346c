/*
 * Registers this feature's native modules with React Native. For each React context it takes a
 * factory from each of the two providers and builds one ForumBridgeModule and one
 * VideoPickerModule, in that order. It adds no view managers.
 */
package com.weldetra.android.prime.community.rn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

public class ForumReactPackage implements ReactPackage {

  public final Provider<ForumBridgeModule.Factory> bridgeModuleFactoryProvider;
  public final Provider<VideoPickerModule.Factory> videoPickerModuleFactoryProvider;

  public ForumReactPackage(Provider<ForumBridgeModule.Factory> bridgeModuleFactoryProvider,
                           Provider<VideoPickerModule.Factory> videoPickerModuleFactoryProvider) {
    this.bridgeModuleFactoryProvider = bridgeModuleFactoryProvider;
    this.videoPickerModuleFactoryProvider = videoPickerModuleFactoryProvider;
  }

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    List<NativeModule> modules = new ArrayList<>();
    // The providers are read on each call rather than at construction, so factories are obtained
    // only when React asks for modules.
    modules.add(bridgeModuleFactoryProvider.get().create(reactContext));
    modules.add(videoPickerModuleFactoryProvider.get().create(reactContext));
    return modules;
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // An empty list, since this package adds no native views.
    return Collections.emptyList();
  }
}
