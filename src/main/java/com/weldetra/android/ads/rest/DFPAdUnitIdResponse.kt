/*
 * Holds one ad slot's settings parsed by Gson and uses them to build a request config and to
 * splice ads into a content list. Every constructor parameter has a default, so Kotlin emits a
 * no-arg constructor and any key absent from the JSON keeps its default.
 */
package com.weldetra.android.ads.rest

import com.weldetra.android.ads.AdRequestConfig
import com.weldetra.android.trion.data.UnStripable
import com.google.gson.annotations.SerializedName
import timber.log.Timber

class DFPAdUnitIdResponse(

    @SerializedName("ad_unit")
    var adUnit: String? = null,
    @SerializedName("ad_unit_id")
    var adUnitId: String? = null,
    @SerializedName("aps_ad_size")
    var apsAdSize: GlowAdSize? = null,
    @SerializedName("aps_refresh_interval")
    var apsResfreshInterval: Int = 0,
    @SerializedName("aps_slot_uuid")
    var apsSlotUUID: String? = null,
    @SerializedName("bsa_account_id")
    var bsaAccountId: String? = null,
    @SerializedName("bsa_config_id")
    var bsaConfigId: String? = null,
    @SerializedName("bsa_refresh_interval")
    var bsaResfreshInterval: Int = 0,
    @SerializedName("bsa_server_url")
    var bsaServerUrl: String? = null,
    @SerializedName("ad_frequency")
    var frequency: Int = 0,
    @SerializedName("nativo_section_url")
    var nativoSectionUrl: String? = null,
    @SerializedName("refresh_interval")
    var refreshInterval: Int = 0,
    @SerializedName("ad_position")
    var startPosition: Int = 0,
    @SerializedName("dfp_ad_sizes")
    var adSizes: List<GlowAdSize> = emptyList()

) : UnStripable() {

  /**
   * A null adUnitId becomes an empty string, and adCount is filled from refreshInterval.
   */
  fun createAdRequestConfig(uuid: String, isNativeAdFormatOnly: Boolean): AdRequestConfig {
    return AdRequestConfig(
        uuid = uuid,
        adUnitId = adUnitId.orEmpty(),
        adSizes = adSizes,
        defaultAdSize = apsAdSize,
        slotUuid = apsSlotUUID,
        adCount = refreshInterval,
        nativeSectionUrl = nativoSectionUrl,
        nativeAdsOnly = isNativeAdFormatOnly)
  }

  /**
   * The generator receives this response and the index its result will occupy in the returned
   * list.
   */
  fun <T> generateNewListWithAds(list: List<T>,
                                 generator: (DFPAdUnitIdResponse, index: Int) -> T): List<T> {
    Timber.d("insertAds2List:adUnit:$adUnit freq:$frequency startPos:$startPosition")
    // The input list is returned as is when adUnit is null or empty, when the list is empty, or
    // when startPosition lies past its end.
    return if (adUnit.isNullOrEmpty() || startPosition > list.size || list.isEmpty()) {
      list
    } else {
      val newList = mutableListOf<T>()
      // With frequency > 0, an ad goes before each item whose index minus startPosition divides
      // evenly by frequency. Example: five posts, start 1, freq 2 gives p0, ad, p1, p2, ad, p3,
      // p4. Items before startPosition never get ads.
      if (frequency > 0) {
        list.forEachIndexed { index, post ->
          if (index >= startPosition && (index - startPosition) % frequency == 0) {
            newList.add(generator(this, newList.size))
          }
          newList.add(post)
        }
      } else {
        // When frequency is zero or negative, one ad is inserted at startPosition. A startPosition
        // equal to the size appends it: three posts with start 3 give p0, p1, p2, ad. A negative
        // startPosition makes add throw IndexOutOfBoundsException.
        newList.addAll(list)
        newList.add(startPosition, generator(this, startPosition))
      }
      newList
    }
  }
}
