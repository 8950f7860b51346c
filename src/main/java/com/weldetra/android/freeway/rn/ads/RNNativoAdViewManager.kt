/*
 * Exposes RNNativoAdView to React Native under the name RNNativoAdView. Three props are forwarded
 * to the view's setters, three event names are exported as direct events, and a command map links
 * names to numeric ids that receiveCommand handles. Each instance is built with the themed
 * context, which the view needs for its Activity and for sending events.
 */
package com.weldetra.android.freeway.rn.ads

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

/**
 * The view manager for Nativo ads rendering
 */
class RNNativoAdViewManager : ViewGroupManager<RNNativoAdView>() {

  companion object {
    const val EVENT_SIZE_CHANGE = "onSizeChange"
    const val EVENT_AD_LOADED = "onAdLoaded"
    const val EVENT_APP_EVENT = "onAppEvent"

    private const val COMMAND_ON_SIZE_CHANGED = 0
    private const val COMMAND_ON_AD_LOADED = 1

    private const val PROP_IS_ACTIVE = "isActive"
    private const val PROP_AD_STYLE = "adStyle"
    private const val PROP_SECTION_URL = "sectionURL"
    private const val RN_CLS_NAME = "RNNativoAdView"
  }


  // Override the commands map
  override fun getCommandsMap(): MutableMap<String, Int> {
    // The command names reuse the event name strings, so JS dispatches commands by those names.
    return MapBuilder.of(
      EVENT_SIZE_CHANGE, COMMAND_ON_SIZE_CHANGED,
      EVENT_AD_LOADED, COMMAND_ON_AD_LOADED
    )
  }

  // Override the direct event names
  override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
    // Each event is registered with its own name as registrationName, so the JS prop of that name
    // receives the events the view sends.
    return MapBuilder.builder<String, Any>().apply {
      val eventNames = listOf(
        EVENT_SIZE_CHANGE,
        EVENT_AD_LOADED,
        EVENT_APP_EVENT
      )
      for (name in eventNames) {
        this.put(name, MapBuilder.of("registrationName", name))
      }
    }.build()
  }

  // Properties

  @ReactProp(name = PROP_AD_STYLE)
  fun setPropAdStyle(adView: RNNativoAdView, adStyle: String) {
    adView.setAdStyle(adStyle)
  }


  @ReactProp(name = PROP_IS_ACTIVE)
  fun setPropIsActive(adView: RNNativoAdView, isActive: Boolean) {
    adView.setIsAdActive(isActive)
  }

  @ReactProp(name = PROP_SECTION_URL)
  fun setPropSectionUrl(adView: RNNativoAdView, sectionUrl: String) {
    adView.setSectionUrl(sectionUrl)
  }


  // Create the view
  override fun createViewInstance(reactContext: ThemedReactContext): RNNativoAdView {
    return RNNativoAdView(reactContext)
  }

  // commands
  override fun receiveCommand(root: RNNativoAdView, commandId: Int, args: ReadableArray?) {
    when (commandId) {
      // The size command needs at least two integer arguments, and a null args array throws; other
      // command ids fall through without effect.
      COMMAND_ON_SIZE_CHANGED -> root.onSizeCommand(args!!.getInt(0), args.getInt(1))
    }
  }

  // view manager name
  override fun getName(): String {
    return RN_CLS_NAME
  }

  // need custom layout for children
  override fun needsCustomLayoutForChildren(): Boolean {
    // Returning true stops React Native from laying out this view's children, which is why the
    // view measures and places them itself.
    return true
  }
}
