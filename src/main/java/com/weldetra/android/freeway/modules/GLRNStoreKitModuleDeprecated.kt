/*
 * Bridges a React Native screen to in-app billing through an RNIapManager, exposed to JavaScript
 * as "GLRNStoreKit". Product fetches and purchases from JavaScript are not run directly: they are
 * queued as PremiumTask entries in pendingTasks. The queue is drained only once the manager exists
 * (it is created on host resume) and reports ready, either at enqueue time or when
 * onBillingClientSetupFinished fires. Fetch tasks resolve their promise with a product map.
 * Purchase tasks launch the billing flow and stay queued until onPurchasesUpdated or
 * onPurchaseError settles them by product id. Verification results come back from JavaScript
 * through updatePlansFromResponse, and isUserClicked gates the toasts and progress dialog.
 */
package com.weldetra.android.freeway.modules

import android.app.Activity
import android.app.ProgressDialog
import android.text.TextUtils
import android.widget.Toast

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableNativeArray
import com.weldetra.android.freeway.di.IAppInfo
import com.weldetra.android.freeway.premium.RNIapManager
import com.weldetra.android.freeway.premium.RNUserPlanManager
import com.weldetra.android.freeway.premium.prefs.PurchasePrefs
import com.weldetra.android.freeway.rest.response.RNStorePlan
import com.weldetra.android.prime.R
import com.weldetra.android.trion.utils.RXUtils

import timber.log.Timber

/**
 * Registers itself as a lifecycle listener in init and passes itself to the manager factory as the
 * billing listener, so both kinds of callback arrive here.
 */
class GLRNStoreKitModuleDeprecated(
  val iAppInfo: IAppInfo,
  val rnIapManagerFactory: RNIapManager.Factory,
  val userPlanManager: RNUserPlanManager,
  reactContext: ReactApplicationContext
) : BaseReactContextBaseJavaModule(iAppInfo, reactContext),
  LifecycleEventListener,
  RNIapManager.BillingUpdatesListener {

  /**
   * Stays null until the first onHostResume that has an activity; every task path returns early
   * while it is null, so queued tasks simply wait.
   */
  var iapManager: RNIapManager? = null
  //持久化存储一些purchase数据, 比如最近买过的purchaseToken
  var purchasePrefs = PurchasePrefs(reactContext)
  /**
   * Shown in onPurchasesUpdated while a user-started purchase is verified, and dismissed by
   * onUserPlanCacheUpdated or by a failed onPurchaseDone.
   */
  private var progressDialog: ProgressDialog? = null
  /**
   * Accessed under a lock on the list object; each drain or settle pass replaces it with a new
   * list holding only tasks whose isDone is false.
   */
  private var pendingTasks = mutableListOf<PremiumTask>()
  /**
   * Set when a purchase is performed and cleared by onUserPlanCacheUpdated; while false,
   * onPurchaseDone does nothing and no progress dialog is shown.
   */
  private var isUserClicked = false

  override fun getName(): String {
    return "GLRNStoreKit"
  }

  override fun getConstants(): Map<String, Any> {
    return HashMap<String, Any>().apply {
      put("support_introductory_price", true)
    }
  }

  /**
   * The null check means later resumes reuse the manager created on the first resume that had an
   * activity.
   */
  override fun onHostResume() {
    currentActivity?.let {
      if (iapManager == null) {
        iapManager = rnIapManagerFactory.create(this)
      }
    }
  }

  override fun onHostPause() {
  }

  override fun onHostDestroy() {
    // Clears the field first, so later task calls see no manager, and then calls startConnection
    // on the instance that was held.
    iapManager.let {
      iapManager = null
      it?.startConnection()
    }
  }

  @ReactMethod
  fun requestSubscriptionHistory(promise: Promise) {
    // Resolves with usedFreeTrial plus two string arrays of product ids taken from the user plan
    // manager.
    Arguments.createMap().apply {
      putBoolean("usedFreeTrial", userPlanManager.hasUsedFreeTrial())
      val usedIntroductoryIds = Arguments.createArray().apply {
        for (pid in userPlanManager.usedIntroductoryIds()) {
          pushString(pid)
        }
      }
      val usedFreeTrialIds = Arguments.createArray().apply {
        for (pid in userPlanManager.usedFreeTrialIds()) {
          pushString(pid)
        }
      }

      putArray("usedIntroductoryIds", usedIntroductoryIds)
      putArray("usedFreeTrialIds", usedFreeTrialIds)
      promise.resolve(this)
    }
  }

  @ReactMethod
  fun updatePlansFromResponse(response: ReadableMap) {
    Timber.d("RNPremiumActivity: updatePlansFromResponse $response")
    // A purchase counts as verified only when both rc and status are 0. For example, rc 0 with
    // status 1 reports unverified with empty id and token, which onRNVerifySuccess ignores.
    val resCode = response.getInt("rc")
    if (resCode != 0) {
      onRNVerifySuccess(false, false, "", "", null)
    } else {
      val status: Int = response.getInt("status")
      if (status != 0) {
        onRNVerifySuccess(false, false, "", "", null)
      } else {
        onRNVerifySuccess(
          true,
          response.getBoolean("renewable"),
          response.getString("product_id")!!,
          response.getString("token")!!,
          response.getString("alc_glow_id")
        )
      }
    }
  }

  // rn 动态获取sku列表
  @ReactMethod
  fun requestProducts(planConfigs: ReadableArray, promise: Promise) {
    Timber.d("RNPremiumActivity: requestProducts $planConfigs")
    // Each element must be a map with product_id and renewable; a missing product_id fails the
    // non-null assertion.
    val items = planConfigs as ReadableNativeArray
    val list = ArrayList<RNStorePlan>()
    for (i in 0 until items.size()) {
      val plan = items.getMap(i)!!
      list.add(
        RNStorePlan(
          plan.getString("product_id")!!,
          plan.getBoolean("renewable")
        )
      )
    }
    // Queued rather than run, so a request made before billing is ready resolves once setup
    // finishes.
    addFetchSkuListTask(list, promise)
  }

  //rn 调起google play购买流程
  @ReactMethod
  fun buyProduct(planConfig: ReadableMap, promise: Promise) {
    Timber.d("RNPremiumActivity: buyProduct")
    val productId = planConfig.getString("product_id")!!
    val renewable = planConfig.getBoolean("renewable")
    addPurchaseTask(RNStorePlan(productId, renewable), promise)
  }

  /**
   * Works out which requested ids the store did not return: asking for A and B and getting details
   * only for A pushes B into the array handed to buildProductMap.
   */
  private fun performFetchSkuList(
    productIds: ArrayList<RNStorePlan>,
    introProductIds: List<String>?,
    promise: Promise
  ) {
    // Returns without settling the promise when there is no usable activity or no manager.
    if (!isUISafe(currentActivity)) return
    val manager = iapManager ?: return
    manager.querySkuDetails(productIds).map { skuList ->
      val array = Arguments.createArray()
      val skuIds = mutableListOf<String?>()
      for (skuDetails in skuList) {
        skuIds.add(skuDetails.sku)
      }
      for (product in productIds) {
        if (!skuIds.contains(product.productId)) {
          array.pushString(product.productId)
        }
      }
      // When introductory prices are disabled, an empty intro list is passed so none are applied.
      if (iAppInfo.disableIntroductoryPrice() == true) {
        manager.buildProductMap(
          skuList,
          array,
          listOf()
        )
      } else {
        manager.buildProductMap(
          skuList,
          array,
          introProductIds ?: listOf()
        )
      }
    }.observeOn(RXUtils.a()).subscribe(
      {
        if (isUISafe(currentActivity)) {
          Timber.d("RNPremiumActivity: performFetchSkuList result: $it")
          promise.resolve(it)
        }
      },
      {
        if (isUISafe(currentActivity)) {
          Timber.d("RNPremiumActivity: performFetchSkuList error: $it")
          promise.reject(it)
        }
      }
    )
  }

  /**
   * Fetches introductory product ids first; if that query fails, the fetch still runs with a null
   * intro list, which is treated as empty.
   */
  private fun performFetchSkuList(productIds: ArrayList<RNStorePlan>, promise: Promise) {
    Timber.d("RNPremiumActivity: performFetchSkuList, productIds: $productIds")
    iapManager?.let {
      it.querySkus()
        .observeOn(RXUtils.a())
        .subscribe(
          { skus ->
            performFetchSkuList(productIds, skus, promise)
          },
          {
            performFetchSkuList(productIds, null, promise)
          }
        )
    }
  }

  fun addFetchSkuListTask(
    planConfigs: ArrayList<RNStorePlan>,
    promise: Promise
  ) {
    synchronized(pendingTasks) {
      pendingTasks.add(
        PremiumTask(
          PremiumTaskType.FetchSkuDetails,
          promise,
          planConfigs = planConfigs
        )
      )
    }
    // Runs at once if the manager is ready; otherwise the task stays queued until
    // onBillingClientSetupFinished.
    performPendingTasks()
  }

  fun addPurchaseTask(planConfig: RNStorePlan, promise: Promise) {
    synchronized(pendingTasks) {
      pendingTasks.add(
        PremiumTask(
          PremiumTaskType.Purchase,
          promise,
          plan = planConfig
        )
      )
    }

    performPendingTasks()
  }

  private fun performPendingTasks() {
    Timber.d("RNPremiumActivity: performPendingTasks")
    val manager = iapManager ?: return

    val isManagerReady = manager.isReady()
    // An empty queue or a manager still setting up leaves every task in place for a later pass.
    if (!isManagerReady || pendingTasks.isEmpty()) {
      Timber.d("RNPremiumActivity: not ready or nothing to run")
      return
    }

    synchronized(pendingTasks) {
      for (task in pendingTasks) {
        when (task.type) {
          // Fetch tasks are marked done before they run, so the filter below drops them whatever
          // their outcome.
          PremiumTaskType.FetchSkuDetails -> {
            task.isDone = true
            performFetchSkuList(task.planConfigs!!, task.promise)
          }

          PremiumTaskType.Purchase -> {
            // Purchase tasks are only marked processed, so they survive the filter and remain
            // available for onPurchasesUpdated or onPurchaseError to match.
            task.processed = true
            performPurchase(task.plan!!, task.promise, task)
          }
        }
      }
      pendingTasks = pendingTasks.filter { !it.isDone }.toMutableList()
    }
  }

  private fun performPurchase(plan: RNStorePlan, promise: Promise, task: PremiumTask) {
    isUserClicked = true
    Timber.d("RNPremiumActivity subscribe productId: $plan")
    // isDone is already set once a purchase task has been rejected or settled by a purchase
    // callback.
    if (task.isDone) return
    iapManager?.let { manager ->
      val listener = object : SkuDetailsResponseListener {
        override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
          val responseCode = billingResult.responseCode
          val activity = currentActivity
          if (activity == null) {
            return
          } else if (!isUISafe(activity)) return

          // Only the first returned SKU detail is used; a non-OK code or an empty list rejects
          // with "Client error" and marks the task done.
          if (responseCode == BillingResponseCode.OK && skuDetailsList != null && skuDetailsList.isNotEmpty()) {
            val skuDetails = skuDetailsList.first()
            manager.launchPurchaseFlow(skuDetails, activity, false, null)
          } else {
            promise.reject("Client error", "Invalid subscribe request")
            task.isDone = true
          }
        }
      }
      // Renewable plans are looked up as subscriptions, others as in-app products.
      if (plan.renewable) {
        manager.querySubsSkuDetails(listOf(plan.productId), listener)
      } else {
        manager.queryInAppSkuDetails(listOf(plan.productId), listener)
      }
    }
  }

  override fun onBillingClientSetupFinished() {
    Timber.d("RNPremiumActivity: onBillingInitialized")
    performPendingTasks()
  }

  /**
   * Any finished consume, whatever the response code, is reported as a success.
   */
  override fun onConsumeFinished(responseCode: Int, purchaseInfo: RNIapManager.PurchaseInfo) {
    onPurchaseDone(true)
  }

  override fun onPurchaseVerified(
    verified: Boolean,
    purchaseInfo: RNIapManager.PurchaseInfo
  ) {
    // Consumable purchases are skipped here; their success is reported through onConsumeFinished.
    if (purchaseInfo.isConsumable) return
    onPurchaseDone(true)
  }

  private fun onPurchaseDone(success: Boolean) {
    if (!isUserClicked) return
    val activityFinal = currentActivity ?: return
    if (!isUISafe(activityFinal)) return

    if (success) {
      showToast(activityFinal.getString(R.string.freeway_verify_success))
    } else {
      progressDialog?.let {
        if (it.isShowing) {
          it.dismiss()
        }
      }
      showToast(activityFinal.getString(R.string.freeway_verify_failed))
    }
  }

  fun onRNVerifySuccess(
    verified: Boolean,
    renewable: Boolean,
    productId: String,
    purchaseToken: String,
    alcGlowId: String?
  ) {
    // Only verified results are stored; a non-empty alcGlowId sets the third PurchaseInfo argument
    // to true.
    if (verified) {
      iapManager?.storePurchase(
        purchaseToken,
        RNIapManager.PurchaseInfo(productId, alcGlowId, !TextUtils.isEmpty(alcGlowId))
      )
    }
  }

  override fun onPurchasesUpdated(purchases: List<Purchase>) {
    Timber.d("RNPremiumActivity: onProductPurchased")
    val purchasesProductIds = mutableListOf<String?>()
    for (purchase in purchases) {
      purchasesProductIds.add(purchase.sku)
    }

    val manager = iapManager ?: return
    synchronized(pendingTasks) {
      val tasks = mutableListOf<PremiumTask>()
      for (task in pendingTasks) {
        if (task.type != PremiumTaskType.Purchase) continue
        // Only purchase tasks whose product id is among the updated purchases are settled; fetch
        // tasks and unmatched purchases stay queued.
        if (purchasesProductIds.contains(task.plan?.productId)) {
          tasks.add(task)
        }
      }
      for (task in tasks) {
        // Each selected task's id is known to be in purchases, so a match is found; if several
        // purchases share a sku, the first one is used.
        val purchase = purchases.firstOrNull {
          task.plan?.productId == it.sku
        }!!
        // The latest purchase token is stored in purchasePrefs before the promise resolves.
        purchasePrefs.saveLastPurchaseToken(purchase.purchaseToken)
        task.isDone = true
        task.promise.resolve(manager.purchaseToMap(purchase))
      }
      pendingTasks = pendingTasks.filter { !it.isDone }.toMutableList()
    }
    currentActivity?.let {
      if (isUISafe(it)) {
        // The progress dialog covers the wait for verification and is dismissed by
        // onUserPlanCacheUpdated.
        if (isUserClicked) {
          progressDialog = ProgressDialog.show(
            it,
            "",
            it.getString(R.string.freeway_verify_purchase)
          )
        }
      }
    }
  }

  override fun onPurchaseError(code: Int, errorMessage: String) {
    Timber.d("RNPremiumActivity: onBillingError, errorCode: $code")
    // Every pending purchase task is rejected with the code as a string, regardless of which
    // product failed.
    synchronized(pendingTasks) {
      val tasks = mutableListOf<PremiumTask>()
      for (task in pendingTasks) {
        if (task.type == PremiumTaskType.Purchase) {
          tasks.add(task)
        }
      }
      for (task in tasks) {
        task.promise.reject(
          code.toString(),
          "Purchase failed"
        )
        task.isDone = true
      }
      pendingTasks = pendingTasks.filter { !it.isDone }.toMutableList()
    }
    // The toast is shown even when no purchase task was pending.
    showToast(String.format("Purchase Failed: code: %d", code))
  }

  fun onUserPlanCacheUpdated(success: Boolean) {
    if (!isUISafe(currentActivity)) return
    // Clearing the flag stops later purchase callbacks from showing toasts or a dialog until the
    // next purchase is performed.
    isUserClicked = false
    progressDialog?.let {
      if (it.isShowing) {
        it.dismiss()
      }
    }
  }

  private fun showToast(text: String) {
    // No toast is shown when there is no activity or it is finishing.
    if (currentActivity == null || currentActivity!!.isFinishing) return
    Toast.makeText(currentActivity, text, Toast.LENGTH_SHORT).show()
  }

  private fun isUISafe(activity: Activity?): Boolean {
    return activity != null && !activity.isFinishing
  }

  /**
   * plan is set for Purchase tasks and planConfigs for FetchSkuDetails tasks; performPendingTasks
   * asserts non-null on the one matching the type.
   */
  class PremiumTask(
    val type: PremiumTaskType,
    val promise: Promise,
    val plan: RNStorePlan? = null,
    val planConfigs: ArrayList<RNStorePlan>? = null
  ) {
    var processed: Boolean = false
    /**
     * Decides removal from the queue; a task stays queued until this flag is true.
     */
    var isDone = false
  }

  enum class PremiumTaskType {
    FetchSkuDetails,
    Purchase
  }

  init {
    // Registering here means the onHostResume callbacks can create the manager.
    reactContext.addLifecycleEventListener(this)
  }
}
