package com.weldetra.android.ads.rest

import com.weldetra.android.trion.rest.JsonDataResponse
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

/**
 * The settings of an ad slot by its name: ad unit, sizes, Amazon slot, Nativo section, frequency.
 */
interface AdsApi {
  @GET("ads/ad_unit")
  fun getDFPAdUnitId(@Query("ad_unit") adUnit: String): Observable<JsonDataResponse<DFPAdUnitIdResponse>>
}
