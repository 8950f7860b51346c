/*
 * Adapts Play Billing to the IapClient interface. Calls that need the billing service are wrapped
 * by the wrapper's createConnectedSingle. Product queries fill the skuDetails map that
 * launchPurchaseFlow reads, so a product must be queried before its purchase is launched. The
 * pending fields link a launched flow to the onPurchasesUpdated callback, which the wrapper
 * delivers to this object as registered at construction. Consume and acknowledge make one call per
 * purchase and answer the listener once, after the last reply.
 */
package com.weldetra.android.freeway.premium.iapclient

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.weldetra.android.freeway.di.IAppInfo
import com.weldetra.android.freeway.premium.BillingClientWrapper
import com.weldetra.android.freeway.premium.model.IapProduct
import com.weldetra.android.freeway.premium.model.IapPurchase
import rx.Single
import timber.log.Timber

/**
 * The Play Store through Play Billing. A purchase flow needs the product's SkuDetails, so every
 * product queried is kept by id; the outcome of a flow comes back through onPurchasesUpdated.
 */
class GoogleIapClient(
    private val application: Application,
    private val billingClientWrapper: BillingClientWrapper,
    private val appInfo: IAppInfo
) : IapClientWithProductCache(), PurchasesUpdatedListener {

  /**
   * Filled only by querySkuDetails and never cleared; a later query replaces the entry for an id.
   */
  private val skuDetails = mutableMapOf<String, SkuDetails>()
  /**
   * Only one flow is tracked at a time, so a second launch overwrites these fields before the
   * first flow answers.
   */
  private var pendingProduct: IapProduct? = null
  private var pendingAlcGlowId: String? = null
  private var pendingListener: IapClientResponseListener? = null

  init {
    // Registers for purchase updates once, at construction.
    billingClientWrapper.addPurchasesListener(this)
  }

  /**
   * Emits once billing is connected; fails when the Play Store's billing service is unavailable.
   */
  fun connect(): Single<Boolean> =
      billingClientWrapper.createConnectedSingle(Single.OnSubscribe { it.onSuccess(true) })

  /**
   * Maps this app's type names to Play sku types. Any other value, such as "all", gives both,
   * in-app first.
   */
  private fun skuTypes(type: String): List<String> = when (type) {
    IapProduct.typeInapp -> listOf(BillingClient.SkuType.INAPP)
    IapProduct.typeSubs -> listOf(BillingClient.SkuType.SUBS)
    else -> listOf(BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS)
  }

  /**
   * Ids are split on commas, so "a,b" becomes ["a","b"]. There is one query per sku type, and the
   * zip fails if any of them fails.
   */
  override fun queryProductsDirect(productIds: String, type: String): Single<List<IapProduct>> {
    val ids = productIds.split(",")
    return Single.zip(skuTypes(type).map { skuType -> querySkuDetails(ids, skuType) }) { lists ->
      lists.flatMap { it as List<IapProduct> }
    }
  }

  private fun querySkuDetails(ids: List<String>, skuType: String): Single<List<IapProduct>> {
    val params = SkuDetailsParams.newBuilder().setSkusList(ids).setType(skuType).build()
    return billingClientWrapper.createConnectedSingle(Single.OnSubscribe<List<IapProduct>> { s ->
      billingClientWrapper.querySkuDetails(params) { result, details ->
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
          s.onSuccess((details ?: emptyList()).map { sku ->
            skuDetails[sku.sku] = sku
            sku.toIapProduct()
          })
        } else {
          // A non-OK code fails this Single, carrying the code and the debug message.
          s.onError(Exception("querySkuDetails failed(${result.responseCode}): ${result.debugMessage}"))
        }
      }
    })
  }

  override fun launchPurchaseFlow(
      product: IapProduct,
      oldPurchaseToken: String?,
      activity: Activity,
      listener: IapClientResponseListener
  ) {
    // A product becomes buyable only after a product query here has returned it.
    val sku = skuDetails[product.productId]
    if (sku == null) {
      listener.onPurchased(false, "product not loaded", IapClient.UNKNOWN_RESPONSE_CODE, null, product)
      return
    }
    val builder = BillingFlowParams.newBuilder().setSkuDetails(sku)
    // The a-la-carte account rides along with the purchase and comes back on it.
    oldPurchaseToken?.let { builder.setObfuscatedAccountId(it) }
    // The pending state is set before launching so that onPurchasesUpdated can match the flow's
    // result.
    pendingProduct = product
    pendingAlcGlowId = oldPurchaseToken
    pendingListener = listener
    val code = billingClientWrapper.launchBillingFlow(activity, builder.build())
    // A flow that did not start is answered at once. Clearing pendingListener makes any later
    // update for it be ignored.
    if (code != BillingClient.BillingResponseCode.OK) {
      pendingListener = null
      listener.onPurchased(false, "billing flow failed", code, null, product)
    }
  }

  override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
    // Updates that arrive with no launched flow, or after the flow was already answered, are
    // ignored.
    val product = pendingProduct ?: return
    val listener = pendingListener ?: return
    pendingListener = null
    // Only the purchase whose skus contain the pending product id is used. For example, an OK
    // update carrying only another sku is still reported as a failure.
    val purchase = purchases?.firstOrNull { it.skus.contains(product.productId) }
    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchase != null) {
      // The a-la-carte id given at launch is attached to the purchase ahead of any id Play stored
      // on it.
      listener.onPurchased(true, billingResult.debugMessage, billingResult.responseCode,
          purchase.toIapPurchase(product.type, pendingAlcGlowId), product)
    } else {
      listener.onPurchased(false, billingResult.debugMessage, billingResult.responseCode, null, product)
    }
  }

  override fun queryPurchases(productType: String): Single<List<IapPurchase>> {
    return billingClientWrapper.createConnectedSingle(Single.OnSubscribe<List<IapPurchase>> { s ->
      val purchases = skuTypes(productType).flatMap { skuType ->
        val result = billingClientWrapper.queryPurchases(skuType)
        // A failing sku type fails the whole query and returns without onSuccess, discarding the
        // results already gathered.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
          s.onError(Exception("queryPurchases failed(${result.responseCode})"))
          return@OnSubscribe
        }
        // Play's SUBS maps to typeSubs and everything else to in-app, which toIapPurchase marks
        // consumable. The null id makes toIapPurchase fall back to the account id stored on the
        // purchase.
        val type = if (skuType == BillingClient.SkuType.SUBS) IapProduct.typeSubs else IapProduct.typeInapp
        (result.purchasesList ?: emptyList()).map { it.toIapPurchase(type, null) }
      }
      s.onSuccess(purchases)
    })
  }

  /**
   * Purchases of the given type that this account ever made, even ones no longer owned.
   */
  fun queryPurchaseHistory(productType: String): Single<List<IapPurchase>> {
    // Only the first sku type is used, so "all" asks for in-app history alone.
    val skuType = skuTypes(productType).first()
    return billingClientWrapper.createConnectedSingle(Single.OnSubscribe<List<IapPurchase>> { s ->
      billingClientWrapper.queryPurchaseHistory(skuType) { result, records ->
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
          // History records carry no order id or account, so these purchases have an empty orderId
          // and no alcGlowId. They count as acknowledged and not consumable.
          s.onSuccess((records ?: emptyList()).map { r ->
            IapPurchase(r.purchaseToken, r.skus.firstOrNull().orEmpty(), r.purchaseTime, "", null,
                true, false, productType, IapProduct.storeGoogle)
          })
        } else {
          s.onError(Exception("queryPurchaseHistory failed(${result.responseCode})"))
        }
      }
    })
  }

  override fun consumePurchases(purchases: List<IapPurchase>, listener: IapClientResponseListener) {
    // An empty list never calls the listener.
    if (purchases.isEmpty()) return
    val consumed = mutableListOf<IapPurchase>()
    // answered counts the replies. The listener is told once, when answered reaches
    // purchases.size, with the debug message of the last reply.
    var answered = 0
    purchases.forEach { purchase ->
      billingClientWrapper.consumePurchase(purchase.token) { result, _ ->
        if (result.responseCode == BillingClient.BillingResponseCode.OK) consumed.add(purchase)
        if (++answered == purchases.size) {
          // Success requires every purchase to be consumed; for example, 2 of 3 gives false. All
          // purchases are passed, then the consumed ones.
          listener.onConsumed(consumed.size == purchases.size, result.debugMessage, purchases, consumed)
        }
      }
    }
  }

  override fun acknowledgePurchases(purchases: List<IapPurchase>, listener: IapClientResponseListener) {
    // Purchases already acknowledged need no call and count as done from the start.
    val pending = purchases.filter { !it.acknowledged }
    if (pending.isEmpty()) {
      // With nothing pending, the answer comes at once with every purchase counted as
      // acknowledged; unlike consume, an empty list also gets this answer.
      listener.onAcknowledged(true, "", purchases, purchases)
      return
    }
    val acknowledged = purchases.filter { it.acknowledged }.toMutableList()
    var answered = 0
    pending.forEach { purchase ->
      billingClientWrapper.acknowledgePurchase(purchase.token) { result ->
        if (result.responseCode == BillingClient.BillingResponseCode.OK) acknowledged.add(purchase)
        if (++answered == pending.size) {
          Timber.d("acknowledgePurchases: ${acknowledged.size} of ${purchases.size}")
          // Example: 3 purchases, 1 already acknowledged, and 2 calls of which 1 succeeds gives 2
          // of 3, so success is false.
          listener.onAcknowledged(acknowledged.size == purchases.size, result.debugMessage, purchases, acknowledged)
        }
      }
    }
  }
}

/**
 * Converts Play details to an IapProduct. Zero introductory cycles become an empty string, and 3
 * becomes "3".
 */
private fun SkuDetails.toIapProduct(): IapProduct = IapProduct(
    sku,
    if (type == BillingClient.SkuType.SUBS) IapProduct.typeSubs else IapProduct.typeInapp,
    IapProduct.storeGoogle,
    title,
    description,
    price,
    priceAmountMicros,
    priceCurrencyCode,
    introductoryPrice,
    introductoryPriceAmountMicros,
    if (introductoryPriceCycles > 0) introductoryPriceCycles.toString() else "",
    introductoryPricePeriod
)

/**
 * A passed alcGlowId wins; only when it is null is Play's stored account id used. In-app purchases
 * are marked consumable, and the product id is the first sku.
 */
private fun Purchase.toIapPurchase(type: String, alcGlowId: String?): IapPurchase = IapPurchase(
    purchaseToken,
    skus.firstOrNull().orEmpty(),
    purchaseTime,
    orderId,
    alcGlowId ?: accountIdentifiers?.obfuscatedAccountId,
    isAcknowledged,
    type == IapProduct.typeInapp,
    type,
    IapProduct.storeGoogle
)
