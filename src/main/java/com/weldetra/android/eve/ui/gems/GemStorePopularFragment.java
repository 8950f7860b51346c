/*
 * Gives the gem store list its popular-products variant: it builds a banner header with its own
 * click-logging event, fetches popular products with the current auth token, and reloads the gems
 * after a successful redeem.
 */
package com.weldetra.android.eve.ui.gems;

import android.os.Bundle;

import com.weldetra.android.eve.event.RedeemSucceedEvent;
import com.weldetra.android.eve.model.gems.GemProduct;
import com.weldetra.android.trion.rest.JsonDataResponse;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

/**
 * Subcatagory for 'Popular' product type.
 */
public class GemStorePopularFragment extends GemStoreListFragment {

  @Override protected GemStoreBannerView createHeaderView() {
    GemStoreBannerView headerView = new GemStoreBannerView(getContext());
    headerView.setLoggingEvent("button_click_gem_store_try_for_free");
    return headerView;
  }

  /**
   * Each call reads the auth token afresh, so every load uses the token current at that moment.
   */
  @Override protected Observable<JsonDataResponse<List<GemProduct>>> createRequest() {
    return userApi.getPopularProducts(accountManager.getAuthToken());
  }

  public static GemStorePopularFragment newInstance() {

    GemStorePopularFragment f = new GemStorePopularFragment();
    // Arguments go in a Bundle so the value survives fragment recreation.
    Bundle args = new Bundle();
    args.putInt("keyGemStoreListPageSrc", 1);
    f.setArguments(args);
    return f;
  }

  @SuppressWarnings("unused") public void onEventMainThread(RedeemSucceedEvent event) {
    Timber.i("Redeem succeed GemCatePopular");
    loadGems();
  }
}
