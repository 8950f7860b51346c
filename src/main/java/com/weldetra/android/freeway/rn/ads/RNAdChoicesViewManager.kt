/*
 * Registers AdChoicesView as a React Native component, creating each instance with the themed
 * React context.
 */
package com.weldetra.android.freeway.rn.ads

import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.google.android.gms.ads.nativead.AdChoicesView

class RNAdChoicesViewManager : ViewGroupManager<AdChoicesView>() {

  override fun getName(): String {
    // JavaScript code must refer to this exact name to mount the component.
    return RN_CLS_NAME
  }

  override fun createViewInstance(reactContext: ThemedReactContext): AdChoicesView {
    return AdChoicesView(reactContext)
  }

  companion object {
    private const val RN_CLS_NAME = "RNGADAdChoicesView"
  }
}
