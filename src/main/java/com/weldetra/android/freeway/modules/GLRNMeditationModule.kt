/*
 * Exposes meditation packages to React Native JavaScript as "GLRNMeditation" and hands every call
 * to the injected MeditationImpl. The list call resolves its promise directly, while the open and
 * play calls need a current activity.
 */
package com.weldetra.android.freeway.modules

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.weldetra.android.freeway.di.IAppInfo
import com.weldetra.android.freeway.di.MeditationImpl

class GLRNMeditationModule(
    appInfo: IAppInfo, reactContext: ReactApplicationContext,
    val meditationImpl: MeditationImpl,
) : BaseReactContextBaseJavaModule(appInfo, reactContext) {
  override fun getName(): String = "GLRNMeditation"

  @ReactMethod
  fun fetchAllMeditationPackages(promise: Promise) {
    promise.resolve(meditationImpl.getMeditationList())
  }

  @ReactMethod
  fun openPackage(packageId: String) {
    // With no foreground activity the request is dropped and JavaScript gets no signal.
    val activity = currentActivity ?: return
    meditationImpl.startMeditation(activity, packageId)
  }

  @ReactMethod
  fun playMeditation(packageId: String, sessionId: String) {
    val activity = currentActivity ?: return
    meditationImpl.openMeditation(activity, packageId, sessionId)
  }
}
