package com.weldetra.android.freeway.premium.iapclient

import android.app.Activity
import com.weldetra.android.freeway.premium.model.IapProduct
import com.weldetra.android.freeway.premium.model.IapPurchase
import rx.Single

interface IapClient {

    /**
     * Get available iap products
     *
     * @param productIds Ids of In-App products.Split by commas.
     * @param type
     */
    fun queryProducts(productIds: String, type: String): Single<List<IapProduct>>


    fun launchPurchaseFlow(
        product: IapProduct,
        oldPurchaseToken: String?,
        activity: Activity,
        listener: IapClientResponseListener
    )

    /**
     * Get Purchase products
     */
    fun queryPurchases(productType: String): Single<List<IapPurchase>>


    /**
     * Outcome of consuming the given purchases is reported through the listener rather than a
     * return value.
     */
    fun consumePurchases(purchases: List<IapPurchase>, listener: IapClientResponseListener)
    fun acknowledgePurchases(purchases: List<IapPurchase>, listener: IapClientResponseListener)

    companion object {
        /**
         * Response code for an unknown error
         */
        val UNKNOWN_RESPONSE_CODE = -1

        /**
         * Message for an unknown error
         */
        val UNKNOWN_ERROR_MESSAGE = "unknown error"
    }

    /**
     * Map purchases of the given [type] to their corresponding [IapProduct],
     * skipping purchases whose product is not returned
     */
    fun queryPurchasedProducts(type: String): Single<Map<IapPurchase, IapProduct>> {
        // Example: purchases for ids "a" and "b" with only "a" returned map just the "a" purchase.
        return queryPurchases(type)
            .flatMap { purchases ->
                val productIds = purchases.joinToString(",") { it.productId }
                // No purchases yield an empty id string; returning early avoids querying products
                // with an empty id list.
                if (productIds.isEmpty()) {
                    return@flatMap Single.just(mapOf<IapPurchase, IapProduct>())
                }
                queryProducts(productIds, type).map { products ->
                    val productMap = products.associateBy { it.productId }
                    val validProductIds = products.map { it.productId }
                    // Purchases whose product id is missing from the query result are dropped, so
                    // the non-null assertion below cannot fail.
                    purchases.filter { validProductIds.contains(it.productId) }
                        .associateWith {
                            productMap[it.productId]!!
                        }
                }
            }
    }
}
