/*
 * Connects a React Native component to a native ad-request view: each JS prop is copied onto the
 * view, converted first where needed, and JS commands are routed to methods on that view. Ad size
 * names are turned into AdSize values, either from a fixed table or from "<width>x<height>" text,
 * with BANNER as the fallback. Custom targeting is reduced to string-only pairs before it is
 * stored. The class also registers the direct events the view can send back and the two numeric
 * commands JS can call.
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
import java.util.regex.Pattern

class RNDFPNativeAdRequestViewManager : ViewGroupManager<RNDFPNativeAdRequestView>() {

  /**
   * Several names share one value: all three smart-banner names give SMART_BANNER. Any other name
   * goes to the custom parser, and anything it rejects, such as "huge" or "320x", becomes BANNER
   * instead of failing.
   */
  private fun getAdSizeFromString(size: String): AdSize {
    return when (size) {
      "banner" -> AdSize.BANNER
      "largeBanner" -> AdSize.LARGE_BANNER
      "mediumRectangle" -> AdSize.MEDIUM_RECTANGLE
      "fullBanner" -> AdSize.FULL_BANNER
      "leaderBoard" -> AdSize.LEADERBOARD
      "smartBanner" -> AdSize.SMART_BANNER
      "smartBannerPortrait" -> AdSize.SMART_BANNER
      "smartBannerLandscape" -> AdSize.SMART_BANNER
      else -> getCustomAdSizeFromString(size) ?: AdSize.BANNER
    }
  }

  // Parses sizes written as "<width>x<height>".
  private fun getCustomAdSizeFromString(size: String): AdSize? {
    // matches() must cover the whole string, so "320x50" passes but "a320x50" and "320x50px" do
    // not. Rejected text returns null so the caller can fall back.
    if (!customAdSizePattern.matcher(size).matches()) return null
    val split = size.split("x".toRegex(), 0).dropLastWhile { it.isEmpty() }
    val list = split.toTypedArray()
    // For "320x50" the split gives ["320", "50"], which yields AdSize(320, 50).
    if (list.size == 2) {
      val adWidth = list[0].toInt()
      val adHeight = list[1].toInt()
      return AdSize(adWidth, adHeight)
    }
    return null
  }

  override fun getName(): String {
    return REACT_CLASS
  }

  /**
   * The command names are what JS sends. The numbers they map to are the ids that receiveCommand
   * switches on, so both places must stay in step.
   */
  override fun getCommandsMap(): Map<String, Int> {
    return MapBuilder.of("loadRequest", COMMAND_LOAD_REQUEST, "didClickMenu", COMMAND_DID_CLICK_MENU)
  }

  override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
    val builder = MapBuilder.builder<String, Any>()
    // Each event is registered with a registrationName equal to its own name. The JS component
    // therefore receives it through a prop of that same name, for example onAdClosed.
    for (event in arrayOf(
      EVENT_SIZE_CHANGE,
      EVENT_BANNER_AD_LOADED,
      EVENT_NATIVE_AD_LOADED,
      EVENT_AD_FAILED_TO_LOAD,
      EVENT_AD_OPENED,
      EVENT_AD_CLOSED,
      EVENT_AD_LEFT_APPLICATION,
      EVENT_APP_EVENT
    )) {
      builder.put(event, MapBuilder.of("registrationName", event))
    }
    return builder.build()
  }

  @ReactProp(name = PROP_BSA_ACCOUNT_ID)
  fun setBsaPropAccountId(view: RNDFPNativeAdRequestView, bsaAccountId: String?) {
    view.bsaAccountId = bsaAccountId
  }

  @ReactProp(name = PROP_BSA_CONFIG_ID)
  fun setBsaPropConfigId(view: RNDFPNativeAdRequestView, bsaConfigId: String?) {
    view.bsaConfigId = bsaConfigId
  }

  @ReactProp(name = PROP_BSA_SERVER_URL)
  fun setBsaPropServerUrl(view: RNDFPNativeAdRequestView, bsaServerUrl: String?) {
    view.bsaServerUrl = bsaServerUrl
  }

  @ReactProp(name = PROP_AD_UNIT_ID)
  fun setPropAdUnitID(view: RNDFPNativeAdRequestView, adUnitID: String) {
    view.adUnitID = adUnitID
  }

  @ReactProp(name = PROP_APS_SIZE)
  fun setPropApsAdSize(view: RNDFPNativeAdRequestView, sizeString: String) {
    view.apsAdSize = getAdSizeFromString(sizeString)
  }

  @ReactProp(name = PROP_APS_SLOT_UUID)
  fun setPropApsSlotUUID(view: RNDFPNativeAdRequestView, apsSlotUUID: String?) {
    view.apsSlotUUID = apsSlotUUID
  }

  @ReactProp(name = PROP_AUTOLOAD)
  fun setPropAutoLoad(view: RNDFPNativeAdRequestView, isEnabled: Boolean) {
    // Only forwards the flag. What autoload triggers is decided by the view.
    view.setIsAutoLoad(isEnabled)
  }

  @ReactProp(name = PROP_BANNER_VIEW_TAG)
  fun setPropBannerViewTag(view: RNDFPNativeAdRequestView, bannerViewTag: Int?) {
    // A null tag is ignored, so the view keeps whatever container it already had instead of having
    // it cleared.
    if (bannerViewTag == null) return
    view.setBannerViewContainer(bannerViewTag)
  }

  // Accepted from JS but ignored.
  @ReactProp(name = PROP_CATEGORY_EXCLUSIONS)
  fun setContentUrl(view: RNDFPNativeAdRequestView, categoryExclusionsToUse: ReadableArray?) {
  }

  // Accepted from JS but ignored.
  @ReactProp(name = PROP_CONTENT_URL)
  fun setContentUrl(view: RNDFPNativeAdRequestView, contentUrl: String?) {
  }

  @ReactProp(name = PROP_CUSTOM_TARGETING)
  fun setPropCustomTargeting(view: RNDFPNativeAdRequestView, customTargets: ReadableMap?) {
    // A null map returns early and leaves the earlier targeting in place. Otherwise a new map
    // replaces the old one entirely.
    if (customTargets == null) return
    val keySetIterator = customTargets.keySetIterator()
    val targetMap = HashMap<String, String>()
    while (keySetIterator.hasNextKey()) {
      val nextKey = keySetIterator.nextKey()
      val type = customTargets.getType(nextKey)
      // Only string values are kept. For {section: "news", page: 2} the stored map is
      // {section=news}, because numbers, booleans and nested values are skipped.
      if (type === ReadableType.String) {
        val value = customTargets.getString(nextKey) ?: continue
        targetMap[nextKey] = value
      }
    }
    view.customTargetMap = targetMap
  }

  @ReactProp(name = PROP_DFP_AD_SIZES)
  fun setPropDfpAdSizes(view: RNDFPNativeAdRequestView, adSizeStrings: ReadableArray) {
    // Every entry goes through the same name-or-dimensions lookup as apsAdSize. ["banner",
    // "300x250", "bogus"] becomes [BANNER, 300x250, BANNER], keeping the original order and
    // length.
    view.validAdSizes = (adSizeStrings as ReadableNativeArray).toArrayList().map {
      getAdSizeFromString(it as String)
    }.toTypedArray()
  }

  @ReactProp(name = PROP_IS_ACTIVE)
  fun setPropIsActive(view: RNDFPNativeAdRequestView, isActive: Boolean) {
    view.setIsAdActive(isActive)
  }

  @ReactProp(name = PROP_NATIVE_VIEW_TAG)
  fun setPropNativeViewTag(view: RNDFPNativeAdRequestView, nativeAdViewTag: Int?) {
    // As with the banner tag, a null tag leaves the existing native view in place.
    if (nativeAdViewTag == null) return
    view.setNativeAdsView(nativeAdViewTag)
  }

  @ReactProp(name = PROP_PAGE_SOURCE)
  fun setPropPageSource(view: RNDFPNativeAdRequestView, pageSrc: String) {
    view.pageSource = pageSrc
  }

  @ReactProp(name = PROP_TEST_DEVICES)
  fun setPropTestDevices(view: RNDFPNativeAdRequestView, testDevices: ReadableArray) {
    // Each element is used as a string with no filtering, and the result replaces the view's
    // previous list.
    view.testDevices = (testDevices as ReadableNativeArray).toArrayList().map { it as String }.toTypedArray()
  }

  public override fun createViewInstance(reactContext: ThemedReactContext): RNDFPNativeAdRequestView {
    return RNDFPNativeAdRequestView(reactContext)
  }

  /**
   * Returning true stops React's layout from positioning this view's children, so the view has to
   * place them itself.
   */
  public override fun needsCustomLayoutForChildren(): Boolean {
    return true
  }

  /**
   * Ids that match neither constant are silently ignored.
   */
  override fun receiveCommand(root: RNDFPNativeAdRequestView, commandId: Int, args: ReadableArray?) {
    when (commandId) {
      COMMAND_LOAD_REQUEST -> root.onLoadAdsCommand()
      COMMAND_DID_CLICK_MENU -> {
        // didClickMenu expects its first argument to be an integer, which is passed to showAdMenu.
        root.showAdMenu(args!!.getInt(0))
      }
    }
  }

  companion object {
    /**
     * Requires one or more digits on each side of a single lowercase x. Signs, spaces and decimals
     * are rejected.
     */
    private val customAdSizePattern: Pattern = Pattern.compile("[0-9]+x[0-9]+")
    const val EVENT_AD_CLOSED = "onAdClosed"
    const val EVENT_AD_FAILED_TO_LOAD = "onAdFailedToLoad"
    const val EVENT_AD_LEFT_APPLICATION = "onAdLeftApplication"
    const val EVENT_AD_OPENED = "onAdOpened"
    const val EVENT_APP_EVENT = "onAppEvent"
    const val EVENT_BANNER_AD_LOADED = "onBannerViewLoaded"
    const val EVENT_NATIVE_AD_LOADED = "onNativeAdLoaded"
    const val EVENT_SIZE_CHANGE = "onSizeChange"
    private const val PROP_AD_UNIT_ID = "adUnitID"
    private const val PROP_APS_SIZE = "apsAdSize"
    private const val PROP_APS_SLOT_UUID = "apsSlotUUID"
    private const val PROP_AUTOLOAD = "autoLoad"
    private const val PROP_BANNER_VIEW_TAG = "bannerViewTag"
    private const val PROP_BSA_ACCOUNT_ID = "bsaAccountId"
    private const val PROP_BSA_CONFIG_ID = "bsaConfigId"
    private const val PROP_BSA_SERVER_URL = "bsaServerUrl"
    private const val PROP_CATEGORY_EXCLUSIONS = "categoryExclusions"
    private const val PROP_CONTENT_URL = "contentURL"
    private const val PROP_CUSTOM_TARGETING = "customTargeting"
    private const val PROP_DFP_AD_SIZES = "dfpAdSizes"
    private const val PROP_IS_ACTIVE = "isActive"
    private const val PROP_NATIVE_VIEW_TAG = "nativeAdViewTag"
    private const val PROP_PAGE_SOURCE = "pageSource"
    private const val PROP_TEST_DEVICES = "testDevices"
    /**
     * This name is what getName returns and what JS uses to find the native component.
     */
    private const val REACT_CLASS = "RNDFPNativeAdRequest"
    /**
     * These ids are the values exposed through getCommandsMap and compared in receiveCommand.
     */
    private const val COMMAND_LOAD_REQUEST = 1
    private const val COMMAND_DID_CLICK_MENU = 2
  }
}
