/*
 * Registers MediaViewWrapper with React Native under the name RNGADMediaView. Each instance is
 * built from the themed context, and its children keep React Native's own layout.
 */
package com.weldetra.android.freeway.rn.ads

import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager

class RNMediaViewManager : ViewGroupManager<MediaViewWrapper>() {

  companion object {
    private const val RN_CLS_NAME = "RNGADMediaView"
  }

  override fun createViewInstance(reactContext: ThemedReactContext): MediaViewWrapper {
    return MediaViewWrapper(reactContext)
  }

  override fun needsCustomLayoutForChildren(): Boolean {
    // children are laid out by React Native itself
    return false
  }

  override fun getName(): String {
    return RN_CLS_NAME
  }
}
