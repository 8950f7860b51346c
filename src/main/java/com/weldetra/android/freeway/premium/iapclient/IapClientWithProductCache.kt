/*
 * Answers product queries from an LRU cache keyed by product id, falling back to the subclass's
 * direct query and caching each returned product on success. The cache is used only when every
 * requested id is present.
 */
package com.weldetra.android.freeway.premium.iapclient

import android.util.LruCache
import com.weldetra.android.freeway.premium.model.IapProduct
import rx.Single
import timber.log.Timber

abstract class IapClientWithProductCache : IapClient {
    /**
     * Default sizeOf counts entries, so up to 1024*1024 products fit.
     */
    val productsCache = LruCache<String, IapProduct>(1024 * 1024)

    override fun queryProducts(
        productIds: String,
        type: String
    ): Single<List<IapProduct>> {
        return getCachedProducts(productIds)
            ?.apply { Timber.d("queryProductsUsingCache") }
            ?.let { Single.just(it) }
            ?: queryProductsDirect(productIds, type).doOnSuccess { products ->
                products.forEach { product ->
                    productsCache.put(product.productId, product)
                }
            }
    }

    /**
     * Returns the cached products for the comma-separated [productIds],
     * or null if the ids are empty or any of them is not cached
     */
    fun getCachedProducts(productIds: String): List<IapProduct>? {
        if (productIds.isEmpty()) {
            return null
        }
        val products = mutableListOf<IapProduct>()
        for (id in productIds.split(",")) {
            // One missing id forces a full direct query: "a,b" with only a cached refetches both.
            val product = productsCache[id] ?: return null
            products.add(product)
        }
        return products
    }

    abstract fun queryProductsDirect(
        productIds: String,
        type: String
    ): Single<List<IapProduct>>
}
