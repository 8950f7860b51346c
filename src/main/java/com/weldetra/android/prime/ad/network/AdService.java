package com.weldetra.android.prime.ad.network;

import com.weldetra.android.prime.ad.bean.SponsorAdResponse;
import com.weldetra.android.prime.community.rest.JsonDataResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit interface of the sponsored ads, on the account host's "/android/" API.
 */
public interface AdService {

  @GET("ads/sponsor")
  Observable<JsonDataResponse<SponsorAdResponse>> getSponsorAd(
      @Query("placement_id") String placementId);
}
