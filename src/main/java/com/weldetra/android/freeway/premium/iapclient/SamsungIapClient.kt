/*
 * Adapts the Samsung in-app purchase SDK to the app's IapClient contract for buying, consuming,
 * acknowledging and querying products and purchases. Product and purchase lookups become rx
 * Singles whose subscribers are queued as QueryTask entries in a shared list. executeTasks starts
 * only the head task while busy is false. Each response handler emits to its subscriber and then
 * calls finishTask, which removes the task, clears busy and starts the next one. Purchase and
 * consume calls skip the queue and report straight to an IapClientResponseListener, and while the
 * SDK helper is null, queued queries fail with StoreNotSupportedException.
 */
package com.weldetra.android.freeway.premium.iapclient

import android.app.Activity
import android.app.Application
import com.weldetra.android.freeway.di.IAppInfo
import com.weldetra.android.freeway.premium.model.IapProduct
import com.weldetra.android.freeway.premium.model.IapPurchase
import com.weldetra.android.freeway.premium.model.parsePurchaseTime
import com.weldetra.android.freeway.premium.model.toSamsungIapProduct
import com.weldetra.android.freeway.premium.model.toSamsungProductType
import com.weldetra.android.freeway.premium.prefs.PurchasePrefs
import com.samsung.android.sdk.iap.lib.helper.HelperDefine
import com.samsung.android.sdk.iap.lib.helper.HelperUtil
import com.samsung.android.sdk.iap.lib.helper.IapHelper
import com.samsung.android.sdk.iap.lib.vo.ConsumeVo
import com.samsung.android.sdk.iap.lib.vo.ErrorVo
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo
import com.samsung.android.sdk.iap.lib.vo.ProductVo
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo
import java.util.UUID
import java.util.concurrent.TimeUnit
import rx.Single
import rx.SingleSubscriber
import timber.log.Timber

class SamsungIapClient(private val application: Application, private val appInfo: IAppInfo) :
    IapClientWithProductCache() {

    //region Iap Helper
    private val purchasePrefs = PurchasePrefs(application)

    /**
     * Set only in init and read here only in log messages.
     */
    private var isAvailable = false

    /**
     * FIFO queue whose head is the task in flight; entries leave only through finishTask.
     */
    private val tasks = mutableListOf<QueryTask>()

    // true while a queued task is running; tasks are executed one at a time
    private var busy = false

    /**
     * Stays null unless init ran setup; every SDK call goes through a null check or safe call.
     */
    private var iapHelper: IapHelper? = null

    init {
        // Setup happens only when appInfo.isFirstLaunch is true; otherwise iapHelper remains null.
        if (appInfo.isFirstLaunch) {
            isAvailable = HelperUtil.e(application)
            if (isAvailable) {
                iapHelper = IapHelper.n(application)
                // Production mode only when accessToken equals exactly "release"; any other value
                // selects test mode.
                val mode = if (appInfo.accessToken == "release") {
                    HelperDefine.OperationMode.OPERATION_MODE_PRODUCTION
                } else {
                    HelperDefine.OperationMode.OPERATION_MODE_TEST
                }

                iapHelper?.x(mode)
            }
        }
    }

    override fun launchPurchaseFlow(
        iapProduct: IapProduct, alcGlowId: String?,
        activity: Activity, responseListener: IapClientResponseListener
    ) {
        Timber.d(
            "purchaseProduct: isAvailable:$isAvailable iapHelper:${iapHelper != null}\n${iapProduct.toDebugString()}"
        )
        // A fresh random request id is made for every launch.
        val requestId = UUID.randomUUID().toString()

        // With a null helper nothing runs and responseListener is never called; the callback
        // carries the product and alcGlowId so the handler can build the IapPurchase.
        iapHelper?.z(
            iapProduct.productId,
            requestId, true
        ) { errorVo: ErrorVo?, purchaseVo: PurchaseVo? ->
            handlePurchaseResponse(responseListener, iapProduct, alcGlowId, errorVo, purchaseVo)
        }
    }

    override fun queryPurchases(pType: String): Single<List<IapPurchase>> {
        // Single.create runs on each subscription, so every subscriber enqueues its own task; with
        // no result within 20 seconds the Single fails with a timeout.
        return Single.create<List<IapPurchase>> { s ->
            enqueuePurchaseQuery(pType, this, s)
        }.timeout(20, TimeUnit.SECONDS)
    }

    override fun consumePurchases(
        purchases: List<IapPurchase>,
        responseListener: IapClientResponseListener
    ) {
        // An empty list returns at once and the listener is never called.
        if (purchases.isEmpty()) return
        Timber.d("consumeProducts: isAvailable:$isAvailable iapHelper:${iapHelper != null}")
        Timber.d("consumeProducts: \n${purchases.joinToString(separator = "\n") { "${it.toDebugString()}" }}")

        // All tokens go in one call as a comma-joined string, e.g. tokens "a" and "b" become
        // "a,b".
        iapHelper?.l(
            purchases.joinToString(",") { it.token }
        ) { errorVo, consumeList ->
            handleConsumeResponse(responseListener, purchases, errorVo, consumeList)
        }
    }

    override fun acknowledgePurchases(
        purchases: List<IapPurchase>,
        responseListener: IapClientResponseListener
    ) {
        if (purchases.isEmpty()) return
        Timber.d("acknowledgeProducts: isAvailable:$isAvailable iapHelper:${iapHelper != null}")
        Timber.d("acknowledgeProducts: \n${purchases.joinToString(separator = "\n") { "${it.toDebugString()}" }}")
        
        // Reports success at once with no SDK call, passing the same list as both the requested
        // and the acknowledged purchases.
        responseListener.onAcknowledged(
            true,
            "samsumg pay no need to acknowledge", purchases, purchases
        )
    }

    override fun queryProductsDirect(
        productIds: String,
        productType: String
    ): Single<List<IapProduct>> {
        // Product lookups time out after 10 seconds, half the purchase-query limit.
        return Single.create<List<IapProduct>> { s ->
            enqueueProductQuery(productIds, productType, this, s)
        }.timeout(10, TimeUnit.SECONDS)
    }
    //endregion

    //region Helper Methods
    private class QueryTask constructor(
        val taskType: Type, val productIds: String,
        val type: String, val subscriber: SingleSubscriber<Any>
    ) {
        /**
         * PRODUCT tasks are routed to executeQueryProducts and PURCHASE tasks to
         * executeQueryPurchases.
         */
        enum class Type {
            PRODUCT,
            PURCHASE
        }
    }

    /**
     * busy must be cleared before executeTasks, or the guard there would return without starting
     * the next task.
     */
    private fun finishTask(task: QueryTask) {
        tasks.remove(task)
        busy = false
        executeTasks()
    }

    private fun failNotSupported(task: QueryTask) {
        // The error is emitted before finishTask so the queue still advances past the failed task.
        task.subscriber.onError(StoreNotSupportedException(IapProduct.storeSamsung))
        finishTask(task)
    }

    private fun executeQueryProducts(task: QueryTask) {
        Timber.d("queryProducts: ${task.productIds} ${task.type} \nisAvailable:$isAvailable iapHelper:${iapHelper != null}")
        // Marked busy before the SDK call so tasks enqueued meanwhile wait their turn.
        busy = true

        val helper = iapHelper
        if (helper == null) {
            failNotSupported(task)
        } else {
            helper.p(
                task.productIds
            ) { errorVo, vo ->
                handleQueryProductsResponse(task, this@SamsungIapClient, errorVo, vo)
            }
        }
    }

    private fun executeQueryPurchases(task: QueryTask) {
        busy = true

        // Maps the app's type to the SDK string, e.g. IapProduct.typeSubs gives "subscription";
        // any other type throws.
        val productType = when (task.type) {
            IapProduct.typeInapp -> "item"
            IapProduct.typeSubs -> "subscription"
            IapProduct.storeAll -> "all"
            else -> throw Exception("queryPurchase invalid type: ${task.type}")
        }

        Timber.d("queryPurchases: isAvailable:$isAvailable iapHelper:${iapHelper != null}")
        val helper = iapHelper
        val started: Boolean? = helper?.o(
            productType
        ) { errorVo, vo ->
            handleQueryPurchasesResponse(this@SamsungIapClient, task, errorVo, vo)
        }
        // started is null when helper is null, so the task fails as not supported instead of
        // waiting for a callback.
        if (started == null) {
            failNotSupported(task)
        }
    }

    private fun executeTasks() {
        // Keeps at most one query in flight.
        if (busy) {
            return
        }
        if (tasks.isNotEmpty()) {
            // Only the head is started; it stays in the list until finishTask, so tasks run in
            // enqueue order.
            val task = tasks[0]
            when (task.taskType) {
                QueryTask.Type.PRODUCT -> {
                    executeQueryProducts(task)
                }
                QueryTask.Type.PURCHASE -> {
                    executeQueryPurchases(task)
                }
            }
        }
    }
    //endregion

    companion object {
        fun enqueueProductQuery(
            productIds: String,
            type: String,
            client: SamsungIapClient,
            subscriber: SingleSubscriber<*>
        ) {
            // The unchecked cast lets one QueryTask type hold both product and purchase
            // subscribers.
            client.tasks.add(
                QueryTask(
                    QueryTask.Type.PRODUCT,
                    productIds,
                    type,
                    subscriber as SingleSubscriber<Any>
                )
            )
            client.executeTasks()
        }

        private fun handleQueryProductsResponse(
            task: QueryTask,
            client: SamsungIapClient,
            errorVo: ErrorVo?,
            vo: ArrayList<ProductVo>?
        ) {
            Timber.d("queryProductsResp: ${errorVo?.a() ?: "errorVo null"}")
            Timber.d(
                "queryProductsResp: ${vo?.joinToString("\n") { it.dump() }}"
            )
            // Success requires a non-null errorVo whose b() is 0; a null product list then yields
            // an empty list rather than an error.
            if (errorVo != null && errorVo.b() == 0) {
                task.subscriber.onSuccess(vo?.map { it.toSamsungIapProduct() } ?: emptyList<IapProduct>())
            } else {
                // Every other case emits a plain Exception with no message.
                task.subscriber.onError(Exception())
            }

            // Runs on both paths so the queue always advances.
            client.finishTask(task)
        }

        fun enqueuePurchaseQuery(
            type: String,
            client: SamsungIapClient,
            subscriber: SingleSubscriber<*>
        ) {
            client.tasks.add(
                QueryTask(QueryTask.Type.PURCHASE, "", type, subscriber as SingleSubscriber<Any>)
            )
            client.executeTasks()
        }

        private fun handleQueryPurchasesResponse(
            client: SamsungIapClient, task: QueryTask,
            errorVo: ErrorVo?, vo: ArrayList<OwnedProductVo>?
        ) {
            Timber.d("queryPurchasesResp: ${errorVo?.a() ?: "errorVo null"}")
            Timber.d(
                "queryPurchasesResp: ${vo?.joinToString("\n") { it.dump() }}"
            )

            if (errorVo != null && errorVo.b() == 0) {
                // Saved stubs matched by token and Samsung store supply orderId and alcGlowId;
                // without a match orderId is "" and alcGlowId null.
                val stubs = client.purchasePrefs.purchaseStubs
                val purchaseData = (vo ?: emptyList()).map { owned ->
                    val type = owned.type.toSamsungProductType()
                    val token = owned.x()
                    val orderId =
                        stubs.find { it.token == token && it.store == IapProduct.storeSamsung }
                    IapPurchase(
                        token,
                        owned.itemId,
                        parsePurchaseTime(owned.purchaseDate),
                        orderId?.orderId ?: "",
                        orderId?.alcGlowId,
                        true,
                        owned.isConsumable,
                        type,
                        IapProduct.storeSamsung
                    )
                }
                task.subscriber.onSuccess(purchaseData)
            } else {
                task.subscriber.onError(Exception())
            }

            client.finishTask(task)
        }

        private fun handleConsumeResponse(
            responseListener: IapClientResponseListener,
            purchases: List<IapPurchase>,
            errorVo: ErrorVo?,
            consumeList: ArrayList<ConsumeVo>?
        ) {
            Timber.d("consumeProductsResp: ${errorVo?.a() ?: "errorVo null"}")
            Timber.d(
                "consumeProductsResp: ${consumeList?.joinToString("\n") { it.dump() } ?: "consumeList null"}"
            )
            if (errorVo != null && errorVo.b() == 0) {
                // A null consumeList still counts as success, but with no purchase marked
                // consumed.
                if (consumeList == null) {
                    responseListener.onConsumed(
                        true, errorVo.errorString, purchases,
                        emptyList()
                    )
                } else {
                    // Keeps the purchases whose token appears among the b() values, e.g. tokens t1
                    // and t2 with values [t2] give only the t2 purchase.
                    val consumeTokenSet = consumeList.map { it.b() }
                    val consumedPurchases = purchases.filter { consumeTokenSet.contains(it.token) }
                    responseListener.onConsumed(true, errorVo.errorString, purchases, consumedPurchases)
                }
            } else {
                // A null errorVo falls back to IapClient.UNKNOWN_ERROR_MESSAGE.
                responseListener.onConsumed(
                    false, errorVo?.errorString ?: IapClient.UNKNOWN_ERROR_MESSAGE,
                    purchases, emptyList()
                )
            }
        }

        private fun handlePurchaseResponse(
            responseListener: IapClientResponseListener,
            iapProduct: IapProduct,
            alcGlowId: String?,
            errVo: ErrorVo?,
            vo: PurchaseVo?
        ) {
            Timber.d("purchaseProductResp: ${errVo?.a() ?: "errorVo null"}")
            Timber.d("purchaseProductResp: ${vo?.a() ?: "purchaseVo null"}")
            // Also needs a non-null vo; its purchaseId becomes the purchase token and alcGlowId is
            // passed through from the launch call.
            if (errVo != null && errVo.b() == 0 && vo != null) {
                val purchase = IapPurchase(
                    vo.purchaseId,
                    vo.itemId,
                    parsePurchaseTime(vo.purchaseDate),
                    vo.orderId,
                    alcGlowId,
                    true,
                    vo.isConsumable,
                    vo.type.toSamsungProductType(),
                    IapProduct.storeSamsung
                )
                responseListener.onPurchased(
                    true,
                    errVo.errorString,
                    errVo.b(),
                    purchase,
                    iapProduct
                )
            } else {
                // On failure the code falls back to UNKNOWN_RESPONSE_CODE and no purchase is
                // passed.
                responseListener.onPurchased(
                    false, errVo?.errorString ?: IapClient.UNKNOWN_ERROR_MESSAGE,
                    errVo?.b() ?: IapClient.UNKNOWN_RESPONSE_CODE, null, iapProduct
                )
            }
        }
    }
}
