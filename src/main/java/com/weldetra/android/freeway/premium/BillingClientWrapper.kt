/*
 * Wraps one Play Billing client that connects lazily and shares a single connection attempt among
 * all callers waiting for it. Callers go through createConnectedSingle or whenConnected, which
 * subscribe to connectionSingle on the main thread. subscribeToConnection then answers at once,
 * starts a connection, or queues the subscriber. The state listener later resolves or fails every
 * queued subscriber together. Purchase updates from the client fan out to every registered
 * listener, and the remaining methods forward straight to the client.
 */
package com.weldetra.android.freeway.premium

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import java.util.concurrent.TimeUnit
import rx.Single
import rx.SingleSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import timber.log.Timber

class BillingClientWrapper(private val application: Application) :
    PurchasesUpdatedListener {

  /**
   * The wrapper registers itself as the purchase listener, so every update arrives in
   * onPurchasesUpdated.
   */
  private val billingClient = BillingClient.newBuilder(application)
      .enablePendingPurchases()
      .setListener(this).build()

  private var isConnected: Boolean = false
  private var isConnecting: Boolean = false

  /**
   * Rises by one per connection attempt and is what waiters receive, so a reconnect after one
   * disconnect hands out 2.
   */
  private var connectionCount = 0

  private val purchasesListeners: MutableList<PurchasesUpdatedListener> = ArrayList()

  /**
   * A set, so a subscriber queued twice is notified once; it is emptied after each setup result.
   */
  private val pendingSubscribers: MutableSet<SingleSubscriber<in Int>> = mutableSetOf()

  private fun subscribeToConnection(subscriber: SingleSubscriber<in Int>) {
    // Cases are checked in order: already connected answers now, idle starts a connection, and an
    // attempt in progress just queues the caller.
    when {
      isConnected -> {
        Timber.d("isConnected $connectionCount")
        subscriber.onSuccess(connectionCount)
      }
      !isConnecting -> {
        Timber.d("startConnect")
        isConnecting = true
        // Counted before startConnection, so the queued subscriber and any later waiter see the
        // new attempt number.
        ++connectionCount
        pendingSubscribers += subscriber
        billingClient.startConnection(billingClientStateListener)
      }
      else -> {
        pendingSubscribers += subscriber
        Timber.d("isConnecting")
      }
    }
  }

  /**
   * If setup has not finished within 2000 ms, the subscriber fails with a timeout instead of
   * waiting on the listener.
   */
  private val connectionSingle: @JvmSuppressWildcards Single<Int> = Single.create(
      Single.OnSubscribe<Int> { subscriber -> subscribeToConnection(subscriber) })
      .timeout(2000L, TimeUnit.MILLISECONDS)

  private val billingClientStateListener = object : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
      Timber.d("onBillingServiceDisconnected")
      // Only the flags are reset, so the next subscription starts a fresh connection attempt.
      isConnecting = false
      isConnected = false
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
      isConnecting = false
      // Any response code other than OK counts as a failed setup.
      isConnected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
      Timber.d("pendingConnectionQueries: ${billingResult.responseCode} ${pendingSubscribers.size}")
      if (isConnected) {
        pendingSubscribers.forEach { subscriber -> subscriber.onSuccess(connectionCount) }
      } else {
        pendingSubscribers.forEach { subscriber ->
          val throwable =
            Throwable("Connection failed(${billingResult.responseCode}): ${billingResult.debugMessage}")
          subscriber.onError(throwable)
        }
      }
      // Cleared in both branches so the next attempt starts with an empty queue.
      pendingSubscribers.clear()
    }
  }

  /**
   * Each wrapped operation gets its own 2000 ms limit, separate from the connection's.
   */
  private fun <R> Single.OnSubscribe<R>.createWithTimeout(): Single<R> {
    return Single.create(this).timeout(2000L, TimeUnit.MILLISECONDS)
  }

  private fun logError(e: Throwable) {
    Timber.w(e.toString())
  }

  fun acknowledgePurchase(purchaseToken: String, listener: AcknowledgePurchaseResponseListener) {
    val params = AcknowledgePurchaseParams.newBuilder()
        .setPurchaseToken(purchaseToken).build()
    billingClient.acknowledgePurchase(params, listener)
  }

  fun addPurchasesListener(listener: PurchasesUpdatedListener) {
    purchasesListeners += listener
  }

  fun consumePurchase(purchaseToken: String, listener: ConsumeResponseListener) {
    val params = ConsumeParams.newBuilder()
        .setPurchaseToken(purchaseToken).build()
    billingClient.consumeAsync(params, listener)
  }

  // Connecting has to happen on the main thread; a failed connection is retried once.
  fun <R> createConnectedSingle(sOS: Single.OnSubscribe<R>): Single<R> {
    // With retry(1) a failed or timed-out connection is tried once more, so up to two attempts
    // (about 4 s) pass before an error. The operation only runs after a successful connection.
    return connectionSingle.subscribeOn(AndroidSchedulers.mainThread()).retry(1)
        .flatMap { _ -> sOS.createWithTimeout() }
  }

  fun whenConnected(action: Action1<Int>) {
    // Failures after the retry are only logged as Timber warnings, and the action is not run.
    connectionSingle.subscribeOn(AndroidSchedulers.mainThread()).retry(1).subscribe(action, ::logError)
  }

  override fun onPurchasesUpdated(
      billingResult: BillingResult,
      purchases: List<Purchase>?
  ) {
    // The purchase list may be null and is passed on unchanged to each listener in registration
    // order.
    purchasesListeners.forEach { listener ->
      listener.onPurchasesUpdated(
          billingResult,
          purchases
      )
    }
  }

  fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
    // Only the response code is returned; the debug message of the BillingResult is dropped.
    return billingClient.launchBillingFlow(activity, params).responseCode
  }

  fun queryPurchases(skuType: String): Purchase.PurchasesResult {
    return billingClient.queryPurchases(skuType)
  }

  fun queryPurchaseHistory(
      @BillingClient.SkuType skuType: String,
      listener: PurchaseHistoryResponseListener
  ) {
    billingClient.queryPurchaseHistoryAsync(skuType, listener)
  }

  fun querySkuDetails(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
    billingClient.querySkuDetailsAsync(params, listener)
  }

}
