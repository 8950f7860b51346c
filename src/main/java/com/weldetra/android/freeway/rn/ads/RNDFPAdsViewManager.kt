/*
 * Bridges React Native props, one command and five direct events onto RNDFPAdsView. Props arrive
 * as JS strings, arrays and maps and are converted here before being set on the view: sizes
 * through parseSize and targeting into a string map. JS receives each event under a registration
 * name equal to the event's own name.
 */
package com.weldetra.android.freeway.rn.ads

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableNativeArray
import com.facebook.react.bridge.ReadableType
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.google.android.gms.ads.AdSize

/**
 * Exposes RNDFPAdsView (a banner slot that loads its ad once attached) to JS.
 */
class RNDFPAdsViewManager : ViewGroupManager<RNDFPAdsView>() {
  override fun getName(): String = REACT_CLASS

  override fun createViewInstance(reactContext: ThemedReactContext): RNDFPAdsView = RNDFPAdsView(reactContext)

  /**
   * Returning true means the native view lays out its children, not React's layout.
   */
  override fun needsCustomLayoutForChildren(): Boolean = true

  /**
   * JS sends "showMenu" as command 1, which receiveCommand matches.
   */
  override fun getCommandsMap(): Map<String, Int> = MapBuilder.of("showMenu", COMMAND_SHOW_MENU)

  override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
    val builder = MapBuilder.builder<String, Any>()
    for (event in arrayOf(RNDFPAdsView.EVENT_LOADED, RNDFPAdsView.EVENT_FAILED_TO_LOAD,
        RNDFPAdsView.EVENT_SIZE_CHANGE, RNDFPAdsView.EVENT_AD_OPENED, RNDFPAdsView.EVENT_AD_CLOSED)) {
      builder.put(event, MapBuilder.of("registrationName", event))
    }
    return builder.build()
  }

  @ReactProp(name = "adUnitID")
  fun setPropAdUnitID(view: RNDFPAdsView, adUnitID: String?) {
    view.adUnitID = adUnitID
  }

  @ReactProp(name = "apsSlotUUID")
  fun setPropApsSlotUUID(view: RNDFPAdsView, apsSlotUUID: String?) {
    view.apsSlotUUID = apsSlotUUID
  }

  @ReactProp(name = "apsAdSize")
  fun setPropApsAdSize(view: RNDFPAdsView, size: String?) {
    // A malformed size such as "300" gives null.
    view.apsAdSize = size?.let { parseSize(it) }
  }

  @ReactProp(name = "dfpAdSizes")
  fun setPropDfpAdSizes(view: RNDFPAdsView, sizes: ReadableArray) {
    // Entries that do not parse are dropped, so ["320x50","bad"] keeps one size.
    view.validAdSizes = (sizes as ReadableNativeArray).toArrayList().mapNotNull { parseSize(it as String) }.toTypedArray()
  }

  @ReactProp(name = "pageSource")
  fun setPropPageSource(view: RNDFPAdsView, pageSource: String?) {
    // Null becomes an empty string.
    view.pageSource = pageSource.orEmpty()
  }

  @ReactProp(name = "testDevices")
  fun setPropTestDevices(view: RNDFPAdsView, testDevices: ReadableArray) {
    view.testDevices = (testDevices as ReadableNativeArray).toArrayList().map { it as String }.toTypedArray()
  }

  @ReactProp(name = "customTargeting")
  fun setPropCustomTargeting(view: RNDFPAdsView, targets: ReadableMap?) {
    // A null map leaves the earlier targeting in place.
    if (targets == null) return
    val map = HashMap<String, String>()
    val it = targets.keySetIterator()
    while (it.hasNextKey()) {
      val key = it.nextKey()
      // Only string values are kept; values of other types, and null strings, are skipped.
      if (targets.getType(key) == ReadableType.String) map[key] = targets.getString(key) ?: continue
    }
    view.customTargetMap = map
  }

  override fun receiveCommand(root: RNDFPAdsView, commandId: Int, args: ReadableArray?) {
    // The first argument is read as an int and passed to showMenu; other command ids are ignored.
    if (commandId == COMMAND_SHOW_MENU) root.showMenu(args!!.getInt(0))
  }

  /** "<width>x<height>", or null. */
  private fun parseSize(size: String): AdSize? {
    // Example: "300x250" gives width 300 and height 250. "300x" splits into two parts but the
    // empty height fails to parse, so it gives null.
    val parts = size.split("x")
    if (parts.size != 2) return null
    val width = parts[0].toIntOrNull() ?: return null
    val height = parts[1].toIntOrNull() ?: return null
    return AdSize(width, height)
  }

  companion object {
    const val REACT_CLASS = "RNDFPAdsView"
    private const val COMMAND_SHOW_MENU = 1
  }
}
