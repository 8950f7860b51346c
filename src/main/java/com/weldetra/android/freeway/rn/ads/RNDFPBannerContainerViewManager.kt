/*
 * Registers RNDFPBannerContainerView as a React Native component and creates one per instance;
 * returning true from needsCustomLayoutForChildren leaves child layout to the view itself.
 */
package com.weldetra.android.freeway.rn.ads

import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager

class RNDFPBannerContainerViewManager : ViewGroupManager<RNDFPBannerContainerView>() {
  override fun createViewInstance(reactContext: ThemedReactContext): RNDFPBannerContainerView {
    return RNDFPBannerContainerView(reactContext)
  }

  override fun getName(): String {
    return REACT_CLASS
  }

  companion object {
    const val REACT_CLASS = "RNDFPBannerContainerView"
  }

  override fun needsCustomLayoutForChildren(): Boolean {
    return true
  }
}
