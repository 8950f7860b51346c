/*
 * Coordinates the store clients for the premium screens. Construction starts the Play connection;
 * when it settles, the agent is ready and its listener is told. Product and purchase queries fan
 * out to the clients picked by clients() and are joined by collect. A purchase is launched at the
 * client chosen by clientOf with this agent as the response listener, so store callbacks are
 * forwarded to the agent's listener. A bought purchase then goes through verifyPurchase, which
 * uses verifyWithServer, finishes the purchase at the store and ends with updatePlans. redeem runs
 * the same server check over everything owned.
 */
package com.weldetra.android.freeway.premium

import android.app.Activity
import android.content.Context
import com.weldetra.android.freeway.di.IAppInfo
import com.weldetra.android.freeway.premium.iapclient.GoogleIapClient
import com.weldetra.android.freeway.premium.iapclient.IapClient
import com.weldetra.android.freeway.premium.iapclient.IapClientResponseListener
import com.weldetra.android.freeway.premium.iapclient.SamsungIapClient
import com.weldetra.android.freeway.premium.model.IapProduct
import com.weldetra.android.freeway.premium.model.IapPurchase
import com.weldetra.android.freeway.premium.prefs.PurchasePrefs
import com.weldetra.android.freeway.rest.RNApi
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Buys through every store this device has (the Play Store and the Galaxy Store), has the server
 * verify each purchase, then acknowledges or consumes it and refreshes the user's plans. A store
 * that can't be used here is left out of queries; a purchase counts only once the server says so.
 */
class IapAgent(
    private val context: Context,
    private val appInfo: IAppInfo,
    private val rnApi: RNApi,
    private val googleIapClient: GoogleIapClient,
    private val samsungIapClient: SamsungIapClient,
    private val userPlanManager: RNUserPlanManager
) : IapClientResponseListener {

  /**
   * Holds the dependencies so that a new agent, and with it a new Play connection, can be made on
   * demand.
   */
  class Factory(
      val context: Context,
      val appInfo: IAppInfo,
      val rnApi: RNApi,
      val googleIapClient: GoogleIapClient,
      val samsungIapClient: SamsungIapClient,
      val userPlanManager: RNUserPlanManager
  ) {
    fun create(): IapAgent =
        IapAgent(context, appInfo, rnApi, googleIapClient, samsungIapClient, userPlanManager)
  }

  /**
   * Verified tokens and purchase stubs persist here across agents.
   */
  private val purchasePrefs = PurchasePrefs(context)
  private var listener: IapAgentEventListener? = null
  /**
   * ready becomes true once the Play connection settles, whether it succeeded or failed. destroyed
   * stops a late connection result from reaching the listener.
   */
  private var ready = false
  private var destroyed = false

  /**
   * Connecting starts at construction and the result arrives on the main thread. A failure is
   * logged and still makes the agent ready, with Google marked unsupported.
   */
  init {
    googleIapClient.connect()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onStoresReady(true) }, { e ->
          Timber.w("Play billing unavailable: $e")
          onStoresReady(false)
        })
  }

  private fun onStoresReady(googleSupported: Boolean) {
    // After destroy the result is dropped, so ready stays false.
    if (destroyed) return
    ready = true
    // Only a listener that is already set hears this; a listener set later should call isReady
    // instead.
    listener?.onIapClientReady(googleSupported, googleSupported)
  }

  fun isReady(): Boolean = ready

  fun setListener(listener: IapAgentEventListener?) {
    this.listener = listener
  }

  /**
   * Any store name other than google or samsung, such as "all" or "current", asks both clients,
   * Samsung first.
   */
  private fun clients(store: String): List<IapClient> = when (store) {
    IapProduct.storeGoogle -> listOf(googleIapClient)
    IapProduct.storeSamsung -> listOf(samsungIapClient)
    else -> listOf(samsungIapClient, googleIapClient)
  }

  /**
   * Anything other than samsung goes to Google, including "all".
   */
  private fun clientOf(store: String): IapClient =
      if (store == IapProduct.storeSamsung) samsungIapClient else googleIapClient

  /**
   * Products of the given type (or "all") from every store; a store that fails is left out, and
   * only when every store fails does the query fail.
   */
  fun queryProducts(productIds: String, type: String): Single<List<IapProduct>> =
      collect(clients(IapProduct.storeAll).map { it.queryProducts(productIds, type) })

  /**
   * Purchases the given store (or every store) reports as owned.
   */
  fun queryPurchases(store: String): Single<List<IapPurchase>> =
      collect(clients(store).map { it.queryPurchases(IapProduct.storeAll) })

  /**
   * A failing query's error is recorded and replaced by an empty stream, so the merge itself never
   * fails, and results arrive in whatever order the stores answer. errors is synchronized because
   * the stores can fail on different threads. For example, if Samsung fails and Google returns 3
   * products, the result is those 3. If every store fails, the first recorded error is thrown. An
   * empty list of queries gives an empty result.
   */
  private fun <T> collect(queries: List<Single<List<T>>>): Single<List<T>> {
    val errors = mutableListOf<Throwable>()
    return Observable.merge(queries.map { q ->
      q.toObservable().onErrorResumeNext { e: Throwable ->
        synchronized(errors) { errors.add(e) }
        Observable.empty()
      }
    }).toList().map { lists ->
      if (lists.isEmpty() && errors.isNotEmpty()) throw errors[0]
      lists.flatten()
    }.toSingle()
  }

  /**
   * The a-la-carte account is passed to the store client as its oldPurchaseToken argument. The
   * outcome returns through onPurchased below.
   */
  fun launchPurchase(product: IapProduct, alcGlowId: String?, activity: Activity) {
    clientOf(product.store).launchPurchaseFlow(product, alcGlowId, activity, this)
  }

  /**
   * Subscriptions this account has bought before, with their products; also kept by the plan
   * manager.
   */
  fun requestSubscriptionHistory(): Single<Map<IapPurchase, IapProduct>> =
      googleIapClient.queryPurchaseHistory(IapProduct.typeSubs)
          .flatMap { history ->
            val ids = history.joinToString(",") { it.productId }
            // An empty history skips the product query. Otherwise the ids are joined with commas,
            // such as "a,b".
            if (ids.isEmpty()) Single.just(emptyMap())
            else googleIapClient.queryProducts(ids, IapProduct.typeSubs).map { products ->
              val byId = products.associateBy { it.productId }
              // A purchase whose product the Play Store did not return is dropped, so the map can
              // be smaller than the history and the non-null assertion cannot fail.
              history.filter { byId.containsKey(it.productId) }.associateWith { byId[it.productId]!! }
            }
          }
          .doOnSuccess { userPlanManager.updateSubscriptions(it) }

  /**
   * Finishes a purchase: unless the server has already verified it (verified), asks the server
   * first; a refused purchase goes no further. A verified one is recorded, consumed or
   * acknowledged at its store, and the plans are fetched again.
   */
  fun verifyPurchase(verified: Boolean, purchase: IapPurchase) {
    // The stub is written before verification, so a refused or failed purchase still leaves a stub
    // behind.
    purchasePrefs.addPurchaseStub(purchase)
    // Passing verified as true skips the server round trip.
    val verification: Observable<Boolean> = if (verified) Observable.just(true) else verifyWithServer(purchase)
    verification.observeOn(AndroidSchedulers.mainThread()).subscribe({ success ->
      if (!success) {
        listener?.onVerified(false, "purchase refused by the server", listOf(purchase), emptyList())
        return@subscribe
      }
      // The token is recorded as verified before the store step. The store step's outcome comes
      // later through onConsumed or onAcknowledged.
      purchasePrefs.verifyToken(purchase.token)
      val client = clientOf(purchase.store)
      // Consumable purchases are consumed so they can be bought again; all others are only
      // acknowledged.
      if (purchase.consumable) client.consumePurchases(listOf(purchase), this)
      else client.acknowledgePurchases(listOf(purchase), this)
      // Success is reported without waiting for the consume or acknowledge step to finish.
      listener?.onVerified(true, "", listOf(purchase), listOf(purchase))
      updatePlans(listener)
    }, { e ->
      Timber.w("verifyPurchase failed: $e")
      listener?.onVerified(false, e.toString(), listOf(purchase), emptyList())
    })
  }

  /**
   * A purchase is accepted only when both the response's rc and its data status are 0; a missing
   * data object counts as refused. The call runs on the IO scheduler.
   */
  private fun verifyWithServer(purchase: IapPurchase): Observable<Boolean> =
      rnApi.verifyIap(appInfo.feedbackUrl, purchase.orderId, purchase.productId, purchase.token,
          purchase.alcGlowId, purchase.store)
          .subscribeOn(Schedulers.io())
          .map { it.rc == 0 && it.data?.status == 0 }

  /**
   * Fetches the user's plans from the server and tells the listener whether premium is active.
   */
  fun updatePlans(planListener: IapAgentEventListener?) {
    userPlanManager.fetchUserPlansFromServer()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ plans ->
          val premium = userPlanManager.hasActivePlan(Constants.Plans.PREMIUM, plans)
          // The plan names are joined with commas, such as "premium,bbt_chart". Null userPlans
          // gives an empty string.
          planListener?.onPlanUpdated(premium, plans.userPlans?.joinToString(",") { it.plan }.orEmpty())
        }, { e ->
          planListener?.onPlanUpdated(false, e.toString())
        })
  }

  /**
   * Sends every owned purchase of every store to the server again; tells the callback how many
   * the server accepted.
   */
  fun redeem(callback: (Boolean, String) -> Unit) {
    // Purchases are checked one at a time, in order, by concatMap. A failing server call ends the
    // whole redeem with an error.
    queryPurchases(IapProduct.storeAll)
        .toObservable()
        .flatMap { purchases ->
          Observable.from(purchases).concatMap { p -> verifyWithServer(p).map { ok -> Pair(p, ok) } }.toList()
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ results ->
          results.filter { it.second }.forEach { purchasePrefs.verifyToken(it.first.token) }
          val accepted = results.count { it.second }
          // Examples: 3 owned and 0 accepted reports failure. 3 owned and 1 accepted reports "1 of
          // 3 purchases redeemed". Nothing owned reports "0 of 0 purchases redeemed" as a success
          // and still refreshes the plans.
          if (results.isNotEmpty() && accepted == 0) {
            callback(false, "No purchase was accepted")
          } else {
            callback(true, "$accepted of ${results.size} purchases redeemed")
            updatePlans(listener)
          }
        }, { e -> callback(false, e.toString()) })
  }

  /**
   * Running subscriptions are not cancelled; their results later find no listener.
   */
  fun destroy() {
    destroyed = true
    listener = null
  }

  /**
   * These three overrides pass store callbacks straight to the agent's listener, if one is set.
   */
  override fun onPurchased(success: Boolean, errorMessage: String, billingResponseCode: Int,
      purchase: IapPurchase?, product: IapProduct) {
    listener?.onPurchased(success, errorMessage, billingResponseCode, purchase, product)
  }

  override fun onAcknowledged(success: Boolean, errorMessage: String,
      ackedPurchases: List<IapPurchase>, failedPurchases: List<IapPurchase>) {
    listener?.onAcknowledged(success, errorMessage, ackedPurchases, failedPurchases)
  }

  override fun onConsumed(success: Boolean, errorMessage: String,
      consumedPurchases: List<IapPurchase>, failedPurchases: List<IapPurchase>) {
    listener?.onConsumed(success, errorMessage, consumedPurchases, failedPurchases)
  }
}
