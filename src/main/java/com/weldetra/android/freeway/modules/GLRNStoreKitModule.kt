/*
 * Connects React Native to in-app purchasing through an IapAgent. requestProducts and buyProduct
 * queue PremiumTask entries, and performPendingTasks runs them once the agent exists and reports
 * ready. The agent is created in onHostResume, and onIapClientReady runs the queue again. A fetch
 * queries purchases, then products from all stores, merges them into productsCache and resolves
 * the JS promise with a product map. A purchase picks a cached product for the plan and starts the
 * store flow, and the agent callbacks then resolve the task, reject it, or offer a retry with
 * another store's product. Work on pendingTasks runs inside synchronized blocks on it, and settled
 * tasks are dropped by rebuilding the list without the finished ones.
 */
package com.weldetra.android.freeway.modules

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.text.TextUtils
import android.widget.Toast
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableNativeArray
import com.facebook.react.bridge.WritableMap
import com.weldetra.android.freeway.di.IAppInfo
import com.weldetra.android.freeway.premium.IapAgent
import com.weldetra.android.freeway.premium.IapAgentEventListener
import com.weldetra.android.freeway.premium.getSkusWithIntroductoryPrice
import com.weldetra.android.freeway.premium.getSkusWithProductId
import com.weldetra.android.freeway.premium.hasProductIds
import com.weldetra.android.freeway.premium.model.IapProduct
import com.weldetra.android.freeway.premium.model.IapPurchase
import com.weldetra.android.freeway.premium.prefs.PurchasePrefs
import com.weldetra.android.freeway.rest.response.RNStorePlan
import com.weldetra.android.prime.R
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.util.Currency
import java.util.UUID

/**
 * Registers for lifecycle events in init, because onHostResume creates the agent, and receives
 * agent results as its IapAgentEventListener.
 */
class GLRNStoreKitModule(reactContext: ReactApplicationContext, val iAppInfo: IAppInfo, private val iapAgentFactory: IapAgent.Factory) : BaseReactContextBaseJavaModule(iAppInfo, reactContext), LifecycleEventListener, IapAgentEventListener {

    /**
     * Keeps the app info and agent factory so a module can be built once a ReactApplicationContext
     * is available.
     */
    class Factory(val appInfo: IAppInfo, val iapAgentFactory: IapAgent.Factory) {

        fun create(reactContext: ReactApplicationContext): GLRNStoreKitModule {
            return GLRNStoreKitModule(reactContext, appInfo, iapAgentFactory)
        }
    }

    private val purchasePrefs: PurchasePrefs

    /**
     * Created on the first onHostResume and cleared in onHostDestroy. While it is null, the
     * methods that need it return early and queued tasks wait.
     */
    private var iapAgent: IapAgent? = null
    /**
     * Shown by onPurchased while the purchase is verified, and dismissed by notifyVerifyResult or
     * onPlanUpdated.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * JS requests whose promise is not yet settled. Each prune replaces the list with a filtered
     * copy instead of removing entries in place.
     */
    private var pendingTasks = mutableListOf<PremiumTask>()

    /**
     * Latest successful purchase from onPurchased. updatePlansFromResponse uses it to choose
     * between verifying this purchase and refreshing plans.
     */
    private var purchase: IapPurchase? = null

    /**
     * Products from every fetch, one entry per store and product id pair. A new fetch replaces
     * matching pairs and keeps the rest, so products fetched earlier can still be bought.
     */
    private var productsCache: List<IapProduct> = listOf()

    enum class PremiumTaskType {
        FetchProducts,
        Purchase
    }

    /**
     * plan is set only for Purchase tasks and plans only for FetchProducts tasks.
     * purchasedProducts holds the products whose purchase attempt failed, so later picks skip
     * them.
     */
    class PremiumTask(val type: PremiumTaskType, val promise: Promise, val plan: RNStorePlan?, val plans: ArrayList<RNStorePlan>?) {
        val purchasedProducts = mutableSetOf<IapProduct>()
        /**
         * Set when the promise is settled, and every prune then drops the task.
         */
        var finished = false
    }

    init {
        reactContext.addLifecycleEventListener(this)
        purchasePrefs = PurchasePrefs(reactContext.applicationContext)
    }

    /**
     * Runs the queue at once; if the agent is missing or not ready, the task waits for
     * onIapClientReady.
     */
    private fun addFetchProductsTask(plans: ArrayList<RNStorePlan>, promise: Promise) {
        synchronized(pendingTasks) { pendingTasks.add(PremiumTask(PremiumTaskType.FetchProducts, promise, null, plans)) }
        performPendingTasks()
    }

    private fun addPurchaseTask(plan: RNStorePlan, promise: Promise) {
        synchronized(pendingTasks) { pendingTasks.add(PremiumTask(PremiumTaskType.Purchase, promise, plan, null)) }
        performPendingTasks()
    }

    /**
     * Builds {products, invalid_identifiers}. For example, ids [a, b] with product a returned by
     * two stores give one entry for a and invalid_identifiers [b].
     */
    private fun createRNRespProducts(planIdentifiers: List<String>, products: List<IapProduct>, purchases: List<IapPurchase>): WritableMap {
        // Product ids the user already bought; these get no introductory price.
        val purchasedProductIds = purchases.map { it.productId }

        // The same product id may come from several stores: prefer the Samsung one, else take the first
        val productMap = products.groupBy { it.productId }.mapValues { (_, value) ->
            value.firstOrNull { it.store == IapProduct.storeSamsung }
                    ?: run { value[0] }
        }
        // One JS map per product id; prices go out as strings of micro units.
        val productsMap = productMap.values.toList().map { product ->
            Arguments.createMap().apply {
                putString("product_id", product.productId)
                putString("title", product.title)
                putString("description", product.description)
                putString("price_amount_micros", product.priceAmountMicros.toString())
                putString("price_currency_code", product.priceCurrencyCode)
                // Currency.getInstance throws IllegalArgumentException for a code it does not
                // know, which fails the whole map step.
                putString("price_currency_symbol", Currency.getInstance(product.priceCurrencyCode).symbol)
                if (product.productId !in purchasedProductIds && product.introductoryPriceCycles.isNotEmpty()) {
                    val introductoryPrice = Arguments.createMap().apply {
                        putString("price_amount_micros", product.introductoryPriceAmountMicros.toString())
                        putString("period_number_of_units", product.introductoryPriceCycles)
                        putString("period_unit", product.introductoryPricePeriod)
                    }
                    // introductory price is only valid when this is the first time subscribing to this product
                    putMap("introductory_price", introductoryPrice)
                }
            }
        }

        // The top-level response object handed to the fetch promise.
        return Arguments.createMap().apply {
            putArray("products", Arguments.createArray().apply {
                productsMap.forEach {
                    pushMap(it)
                }
            })
            putArray("invalid_identifiers", Arguments.createArray().apply {
                (planIdentifiers.toSet() - products.map { it.productId }.toSet()).forEach {
                    pushString(it)
                }
            })
        }
    }

    /**
     * Wraps the purchase in a "transaction" map for the buy promise.
     */
    private fun createRNRespPurchase(purchase: IapPurchase): WritableMap {
        return Arguments.createMap().apply {
            putMap("transaction",
                    Arguments.createMap().apply {
                        putString("store", purchase.store)
                        // TextUtils.isEmpty also treats null as empty, so a purchase without an
                        // order id gets a new random UUID on each call.
                        putString("transaction_id", if (TextUtils.isEmpty(purchase.orderId)) UUID.randomUUID().toString() else purchase.orderId)
                        putString("product_id", purchase.productId)
                        putString("token", purchase.token)
                        putString("package_name", iAppInfo.feedbackUrl)
                        putString("alc_glow_id", purchase.alcGlowId)
                    }
            )
        }
    }

    /**
     * Rejects with the numeric code as a string, marks the task finished and prunes inside the
     * lock. The toast is shown afterwards, outside it.
     */
    private fun finishPurchaseTaskOnFailed(task: PremiumTask, code: Int, msg: String) {
        synchronized(pendingTasks) {
            task.promise.reject(code.toString(), msg)
            task.finished = true
            pendingTasks = pendingTasks.filter { !it.finished }.toMutableList()
        }
        showToast(String.format("Purchase Failed: code: %d", code))
    }

    /**
     * Needs a Purchase task, since plan is dereferenced with !!. For example, if the cache holds
     * the plan's id from storeSamsung and storeGoogle, the first call returns the Samsung one.
     * After that fails and is added to purchasedProducts, the next call returns the Google one,
     * and after both it returns null.
     */
    private fun getProductToPurchase(task: PremiumTask): IapProduct? {
        val plan = task.plan!!
        val planId = plan.productId

        val filteredProducts = productsCache.filter {
            // contains relies on IapProduct equality, so a failed product is skipped only if the
            // cached entry equals the one the callback reported.
            it.productId == planId && !task.purchasedProducts.contains(it)
        }

        // Prefer the Samsung store product; otherwise fall back to the Google one
        val p = filteredProducts.firstOrNull { it.store == IapProduct.storeSamsung }
        if (p == null) {
            return filteredProducts.firstOrNull { it.store == IapProduct.storeGoogle }
        } else {
            return p
        }
    }

    /**
     * A missing or finishing activity must not receive dialogs or toasts.
     */
    private fun isUISafe(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing
    }

    /**
     * Closes the verifying dialog and reports the result in a toast, but only when an activity can
     * show UI.
     */
    private fun notifyVerifyResult(success: Boolean) {
        val currentActivity = currentActivity
        if (currentActivity != null && isUISafe(currentActivity)) {
            val pd = progressDialog
            if (pd != null && pd.isShowing) {
                pd.dismiss()
            }
            showToast(currentActivity.getString(if (success) R.string.freeway_verify_success else R.string.freeway_verify_failed))
        }
    }

    /**
     * Returns without settling anything when there is no agent, leaving the task queued.
     */
    private fun performFetchProducts(fetchTask: PremiumTask) {
        val agent = iapAgent ?: return

        val planIdentifiers = fetchTask.plans!!.map { it.productId }

        Timber.d("performFetchProducts")

        val mod = this@GLRNStoreKitModule
        // Purchases come first because the product response needs them to leave out introductory
        // prices.
        agent.queryPurchases(IapProduct.storeAll)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ purchases ->
                    fetchProductsAndPurchases(agent, planIdentifiers, mod, fetchTask, purchases)
                }, {
                    // A failed purchase query is treated as no purchases, so the fetch still goes
                    // ahead.
                    val purchases = listOf<IapPurchase>()
                    fetchProductsAndPurchases(agent, planIdentifiers, mod, fetchTask, purchases)
                })

    }

    /**
     * Product ids are sent as one comma-joined string, and every store is queried.
     */
    private fun fetchProductsAndPurchases(agent: IapAgent, planIdentifiers: List<String>, mod: GLRNStoreKitModule, fetchTask: PremiumTask, purchases: List<IapPurchase>) {
        agent.queryProducts(planIdentifiers.joinToString(","), IapProduct.storeAll)
                .observeOn(AndroidSchedulers.mainThread())
                .map { products ->
                    val mutableProducts = products.toMutableList()
                    // The store:productId keys of this query; cached entries with the same key are
                    // dropped in favour of the new ones.
                    val ids = mutableProducts.map { "${it.store}:${it.productId}" }
                    val retainedProducts = mod.productsCache.filter {
                        val sp = "${it.store}:${it.productId}"
                        !ids.contains(sp)
                    }
                    mutableProducts.addAll(retainedProducts)
                    mod.productsCache = mutableProducts

                    Timber.d("performFetchProducts: " + products.joinToString(separator = "\n") { p ->
                        p.toString()
                    })
                    // The response lists only this query's products, not retained cache entries.
                    mod.createRNRespProducts(planIdentifiers, products, purchases)
                }
                .subscribe({ products ->
                    synchronized(mod.pendingTasks) {
                        // Settling, marking finished and pruning happen under one lock, matching
                        // the other paths that change pendingTasks.
                        fetchTask.promise.resolve(products)
                        fetchTask.finished = true

                        mod.pendingTasks = mod.pendingTasks.filter { !it.finished }.toMutableList()
                    }
                }, { err ->
                    Timber.d("performFetchProducts: $err")
                    synchronized(mod.pendingTasks) {
                        // Any query or mapping error, including a currency lookup failure, rejects
                        // the JS promise.
                        fetchTask.promise.reject(err)
                        fetchTask.finished = true
                        mod.pendingTasks = mod.pendingTasks.filter { !it.finished }.toMutableList()
                    }
                }
                )
    }


    /**
     * Called when a task is added and when the agent reports ready. It does nothing until the
     * agent is ready.
     */
    private fun performPendingTasks() {
        if (pendingTasks.isEmpty()) {
            return
        }

        val agent = iapAgent
        if (agent != null && agent.isReady()) {
            synchronized(pendingTasks) {
                pendingTasks.forEach {
                    when (it.type) {
                        PremiumTaskType.FetchProducts -> {
                            performFetchProducts(it)
                        }
                        PremiumTaskType.Purchase -> {
                            // Returns null when the cache has no usable product for the plan, for
                            // example when products were never requested, and the task is then
                            // rejected with code 1.
                            val product = getProductToPurchase(it)
                            if (product == null) {
                                finishPurchaseTaskOnFailed(it, 1, "unknown error. should not happen")
                            } else {
                                // The task stays pending after launch and is settled later by
                                // onPurchased.
                                performPurchase(product)
                            }
                        }
                    }
                }
                pendingTasks = pendingTasks.filter { !it.finished }.toMutableList()
            }
        }
    }

    /**
     * Without an agent or a current activity nothing is launched, and the task stays pending.
     */
    private fun performPurchase(product: IapProduct) {
        val agent = iapAgent ?: return
        val activity = currentActivity ?: return
        agent.launchPurchase(product, null, activity)
    }

    /**
     * The next product is launched only if the user taps the positive button. With no usable
     * activity no dialog appears and the task stays pending.
     */
    private fun retryPurchase(purchaseTask: PremiumTask, product: IapProduct) {
        val activity = currentActivity
        if (activity != null && isUISafe(activity)) {
            AlertDialog.Builder(activity)
                    .setMessage(R.string.freeway_purchase_retry_message)
                    .setPositiveButton(R.string.freeway_purchase_retry) { _, _ -> performPurchase(product) }
                    .show()
        }
    }

    private fun showToast(it: String) {
        val activity = currentActivity
        if (activity != null && isUISafe(activity))
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
    }

    //region RN bridge

    @ReactMethod
    fun buyProduct(planConfig: ReadableMap, promise: Promise) {
        Timber.d("RNPremiumActivity: buyProduct")
        val pid = planConfig.getString("product_id")!!
        val renewable = planConfig.getBoolean("renewable")
        val plan = RNStorePlan(pid, renewable)
        addPurchaseTask(plan, promise)
    }

    /**
     * Shown to JS as module constants, telling it that introductory prices are supported.
     */
    override fun getConstants(): Map<String, Any>? {
        val constants = HashMap<String, Any>()
        constants.put("support_introductory_price", true)
        return constants
    }

    @ReactMethod
    fun getStoreInfo(promise: Promise) {
        Timber.d("getStoreInfo Entry")
        val agent = iapAgent ?: return

        agent.queryPurchases(IapProduct.storeCurrent)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    Timber.d("getStoreInfo purchases: " + it.joinToString(separator = "\n") { p -> p.toDebugString() })
                    // maxByOrNull gives null for an empty list, so the store is null and the
                    // answer falls to "Play Store".
                    val store = it.maxByOrNull { p -> p.purchaseTime }
                    store?.store
                }
                .subscribe({
                    Timber.d("getStoreInfo store " + it)
                    if (it == IapProduct.storeSamsung) {
                        val map = Arguments.createMap().apply {
                            putString("storeName", "Galaxy Store")
                        }
                        promise.resolve(map)
                    } else {
                        val map = Arguments.createMap().apply {
                            putString("storeName", "Play Store")
                        }
                        promise.resolve(map)
                    }
                }, { err ->
                    val map = Arguments.createMap().apply {
                        putString("storeName", "Play Store")
                    }
                    promise.resolve(map)
                })
    }

    //region LifecycleEventListener
    override fun onHostPause() {
    }

    /**
     * Creates the agent only once per module. The listener is set right away so the readiness
     * callback can run queued tasks.
     */
    override fun onHostResume() {
        if (iapAgent == null) {
            iapAgent = iapAgentFactory.create()
            iapAgent?.setListener(this)
        }
    }

    /**
     * Clears the field before destroying the agent, so the next onHostResume builds a new one.
     */
    override fun onHostDestroy() {
        iapAgent?.also { agent ->
            iapAgent = null
            agent.destroy()
        }
    }
    //endregion

    //region IapAgentEventListener
    override
    fun onAcknowledged(success: Boolean, msg: String, purchases: List<IapPurchase>, acknowledgedPurchases: List<IapPurchase>) {
        Timber.d("onAcknowledged: " + success + " " + msg)
    }

    override
    fun onConsumed(success: Boolean, msg: String, purchases: List<IapPurchase>, consumedPurchases: List<IapPurchase>) {
        Timber.d("onConsumed: " + success + " " + msg)
    }

    override
    /**
     * Runs the queue whatever the support and subscription flags report.
     */
    fun onIapClientReady(support: Boolean, subscription: Boolean) {
        performPendingTasks()
    }

    override
    /**
     * Only closes the verifying dialog; no toast is shown here.
     */
    fun onPlanUpdated(rc: Boolean, desc: String) {
        if (isUISafe(currentActivity)) {
            progressDialog?.takeIf { it.isShowing }?.also { progressDialog?.dismiss() }
        }

    }

    override
    /**
     * Both paths match the first pending Purchase task whose plan has the product's id. On
     * failure, the product is marked as tried and another store's product is offered for retry, or
     * the task is rejected with the store's response code. On success, the purchase is stored and
     * the task resolved.
     */
    fun onPurchased(rc: Boolean, desc: String, responseCode: Int, purchase: IapPurchase?, product: IapProduct) {
        Timber.d("onPurchased: $rc $desc ${responseCode} \n" + purchase?.toDebugString() + " \n" + product.toDebugString())
        if (!rc || purchase == null) {
            synchronized(pendingTasks) {
                val purchaseTask = pendingTasks.firstOrNull { task ->
                    task.type == PremiumTaskType.Purchase && task.plan?.productId == product.productId }
                if (purchaseTask != null) {
                    purchaseTask.purchasedProducts.add(product)
                    val nextProduct = getProductToPurchase(purchaseTask)
                    if (nextProduct != null) {
                        retryPurchase(purchaseTask, nextProduct)
                    } else {
                        finishPurchaseTaskOnFailed(purchaseTask, responseCode, desc)
                    }
                }
            }
            return
        }

        purchase.also {
            this.purchase = it
            synchronized(pendingTasks) {
                val task = pendingTasks.firstOrNull { task ->
                    task.type == PremiumTaskType.Purchase && task.plan?.productId == product.productId }
                if (task != null) {
                    synchronized(pendingTasks) {
                        task.promise.resolve(createRNRespPurchase(purchase))
                        task.finished = true

                        pendingTasks = pendingTasks.filter { !it.finished }.toMutableList()
                    }
                }
            }
        }

        val activity = currentActivity
        if (isUISafe(activity)) {
            // A verifying dialog is opened after the promise resolves. It stays until
            // notifyVerifyResult or onPlanUpdated dismisses it.
            progressDialog = ProgressDialog.show(activity!!, "", activity.getString(R.string.freeway_verifying))
        }
    }

    override
    fun onVerified(rcAck: Boolean, desc: String, purchases: List<IapPurchase>, verified: List<IapPurchase>) {
        // The verifying dialog closes and the toast shows rcAck as the result.
        notifyVerifyResult(rcAck)
    }
    //endregion

    @ReactMethod
    fun requestProducts(planConfigs: ReadableArray, promise: Promise) {
        Timber.d("RNPremiumActivity: requestProducts " + planConfigs)
        val plans = ArrayList<RNStorePlan>()
        (planConfigs as ReadableNativeArray).run {
            for (i in 0 until size()) {
                val config = getMap(i)!!
                plans.add(RNStorePlan(config.getString("product_id")!!, config.getBoolean("renewable")))
            }
        }
        addFetchProductsTask(plans, promise)

    }

    @ReactMethod
    fun requestSubscriptionHistory(promise: Promise) {
        Timber.d("requestSubscriptionHistory")
        val agent = iapAgent ?: run {
            return
        }
        agent.requestSubscriptionHistory()
                .subscribe({ purchaseHistories ->
                    Timber.d("requestSubscriptionHistory " + purchaseHistories.size)
                    val data = Arguments.createMap()

                    data.run {
                        // usedFreeTrial is whatever hasProductIds reports for the history.
                        putBoolean("usedFreeTrial", purchaseHistories.hasProductIds())
                        val usedIntroIds = purchaseHistories.getSkusWithIntroductoryPrice()
                        val usedFreTrialIds = purchaseHistories.getSkusWithProductId()
                        val usedIntroIdsArray = Arguments.createArray()
                        usedIntroIds.forEach { usedIntroIdsArray.pushString(it) }
                        val usedFreTrialIdsArray = Arguments.createArray()
                        usedFreTrialIds.forEach { usedFreTrialIdsArray.pushString(it) }
                        putArray("usedIntroductoryIds", usedIntroIdsArray)
                        putArray("usedFreeTrialIds", usedFreTrialIdsArray)
                    }

                    promise.resolve(data)
                }, {
                })

    }

    @ReactMethod
    fun updatePlansFromResponse(response: ReadableMap) {
        Timber.d("RNPremiumActivity: updatePlansFromResponse " + response)
        if (response.getInt("rc") == 0 && response.getInt("status") == 0) {
            if (purchase == null) {
                iapAgent?.updatePlans(this)
            } else {
                val productId = response.getString("product_id")!!
                purchase!!.alcGlowId = response.getString("alc_glow_id")
                productId == purchase!!.productId
                iapAgent?.verifyPurchase(true, purchase!!)
            }
        } else {
            notifyVerifyResult(false)
        }
    }

    /**
     * The name JS uses to reach this module.
     */
    override fun getName(): String {
        return "GLRNStoreKit"
    }
    //endregion
}
