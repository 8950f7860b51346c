/*
 * Stateless RxJava helpers for billing. The two SKU lookups wait for IapManager's support status,
 * then load in-app or subscription details for one product. fetchPlanConfig runs the plan-config
 * request on the io scheduler and passes the response to a step supplied by the caller.
 * getSkuListingDetails queries the billing processor for every product in a PlanConfig and merges
 * the answers into one list.
 */
package com.weldetra.android.swerve.util;

import com.weldetra.log.ErrorLogger;

import com.anjlab.android.iab.v3.SkuDetails;
import com.weldetra.android.swerve.IapManager;
import com.weldetra.android.swerve.rest.PremiumApi;
import com.weldetra.android.swerve.rest.response.Plan;
import com.weldetra.android.swerve.rest.response.PlanConfig;
import com.weldetra.android.trion.rest.JsonDataResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class IapUtils {

  public static Observable<SkuDetails> getInAppSkuDetails(
      final IapManager iapManager,
      final String productId
  ) {
    return iapManager.awaitSupportStatus()
        .subscribeOn(Schedulers.io())
        .flatMap(new Func1<IapManager.IapSupportStatus, Observable<SkuDetails>>() {
          @Override
          public Observable<SkuDetails> call(IapManager.IapSupportStatus iapSupportStatus) {
            // Anything short of full in-app and subscription support is only logged; the product
            // details are still requested whatever the status.
            if (iapSupportStatus != IapManager.IapSupportStatus.SUPPORT_INAPP_AND_SUBS) {
              ErrorLogger.warn("Iap Not Supported: %s", iapSupportStatus.toString());
            }

            return iapManager.loadProductDetails(productId);
          }
        });
  }

  public static Observable<SkuDetails> getSubscriptionSkuDetails(
      final IapManager iapManager,
      final String productId
  ) {
    return iapManager.awaitSupportStatus()
        .subscribeOn(Schedulers.io())
        .flatMap(new Func1<IapManager.IapSupportStatus, Observable<SkuDetails>>() {
          @Override
          public Observable<SkuDetails> call(IapManager.IapSupportStatus iapSupportStatus) {
            // Same status handling as the in-app lookup, but for subscription details.
            if (iapSupportStatus != IapManager.IapSupportStatus.SUPPORT_INAPP_AND_SUBS) {
              ErrorLogger.warn("Iap Not Supported: %s", iapSupportStatus.toString());
            }

            return iapManager.loadSubscriptionDetails(productId);
          }
        });
  }

  public static Observable<IapManager.IapSupportStatus> fetchPlanConfig(
      PremiumApi premiumApi,
      String planTag,
      Func1<JsonDataResponse<PlanConfig>, Observable<IapManager.IapSupportStatus>> onSuccess
  ) {

    ErrorLogger.debug("Fetching Plans");
    // Both subscribeOn and observeOn use io, so onSuccess runs off the main thread, and any UI
    // work in it must switch schedulers itself.
    return premiumApi.getPlanConfig(planTag)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .flatMap(onSuccess);
  }

  public static List<SkuDetails> getSkuListingDetails(
      PlanConfig planConfig,
      IapManager iapManager
  ) {
    ErrorLogger.debug("Getting Subscriptions Details");
    ArrayList<String> inappSkuIds = new ArrayList<>();
    ArrayList<String> subscriptionSkuIds = new ArrayList<>();

    // Renewable plans are looked up as subscriptions and the rest as one-time in-app products. For
    // plans A (renewable), B (one-time) and C (renewable), the result lists A and C before B, so
    // it does not follow plan order.
    for (Plan plan : planConfig.getPlans()) {
      if (plan.isRenewable()) {
        subscriptionSkuIds.add(plan.getProductId());
      } else {
        inappSkuIds.add(plan.getProductId());
      }
    }

    List<SkuDetails> skuDetailList = iapManager.getBillingProcessor().getSubscriptionListingDetails(subscriptionSkuIds);
    // A null answer becomes an empty list, so the method never returns null and in-app details can
    // always be appended.
    if (skuDetailList == null) {
      skuDetailList = new ArrayList<>();
    }

    List<SkuDetails> purchaseSkuDetailList = iapManager.getBillingProcessor().getPurchaseListingDetails(inappSkuIds);
    skuDetailList.addAll(
        purchaseSkuDetailList == null ?
            new ArrayList<SkuDetails>() :
            purchaseSkuDetailList
    );

    return skuDetailList;
  }
}
