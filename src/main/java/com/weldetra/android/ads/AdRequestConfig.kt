/*
 * Holds the parameters for one ad request and turns its size lists into the size objects that the
 * two ad libraries expect. resolveAdSizes first tries cachedAdSizes, which is assigned after
 * construction, then the GlowAdSize list, and then falls back to a single medium rectangle.
 * getDtbAdSizes builds one DTBAdSize from defaultAdSize, or from the medium rectangle, tagged with
 * slotUuid.
 */
package com.weldetra.android.ads

import com.amazon.device.ads.DTBAdSize
import com.weldetra.android.ads.rest.GlowAdSize
import com.google.android.gms.ads.AdSize

/**
 * Encapsulates ad request parameters and cached ad objects
 */
class AdRequestConfig(
  val uuid: String,
  val adUnitId: String,
  val adSizes: List<GlowAdSize>,
  val defaultAdSize: GlowAdSize?,
  val slotUuid: String?,
  val adCount: Int,
  var nativeSectionUrl: String? = null,
  val nativeAdsOnly: Boolean = false
) {
  // set after construction
  var cachedAdSizes: Array<AdSize>? = null
  var targetingParams: Map<String, String>? = null
  var keywords: Array<String>? = null

  /**
   * Determine admob adSizes
   */
  fun resolveAdSizes(): Array<AdSize> {
    return when {
      // A cached array that is non-null but empty falls through to the next case, so assigning an
      // empty array does not block the size list.
      !cachedAdSizes.isNullOrEmpty() -> cachedAdSizes!!

      adSizes.isNotEmpty() -> {
        val paramAdSizes = adSizes.map { gas ->
          AdSize(gas.width, gas.height)
        }
        paramAdSizes.toTypedArray()
      }
      else -> arrayOf(AdSize.MEDIUM_RECTANGLE)
    }
  }

  fun getDtbAdSizes(): Array<DTBAdSize> {
    // This ignores adSizes and cachedAdSizes and always returns exactly one size.
    return if (defaultAdSize != null) {
      arrayOf(DTBAdSize(defaultAdSize.width, defaultAdSize.height, slotUuid))
    } else {
      arrayOf(
        DTBAdSize(
          AdSize.MEDIUM_RECTANGLE.width,
          AdSize.MEDIUM_RECTANGLE.height, slotUuid
        )
      )
    }
  }

  override fun toString(): String {
    val adSizeStr = cachedAdSizes?.joinToString(",", "[", "]") { it.toString() } ?: "null"
    return "uuid: $uuid, adUnit: $adUnitId, " +
      "nativeSectionUrl: $nativeSectionUrl, " +
      "nativeAdsOnly: $nativeAdsOnly, " +
      "adSize: $adSizeStr"
  }
}
