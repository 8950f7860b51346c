/*
 * Connects in-app billing, through Play Billing's PurchasesUpdatedListener, to React Native data
 * types and RxJava observables, and defines the purchase record it stores. PurchaseInfo is
 * serialized with Gson under the names in its SerializedName annotations. A purchase's identity
 * rests on its order id when it has one, and otherwise on a key built from its product id,
 * optional alc id and consumable flag.
 */
package com.weldetra.android.freeway.premium

import android.app.Activity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.weldetra.android.freeway.rest.response.RNStorePlan
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import rx.Observable

class RNIapManager : PurchasesUpdatedListener {

    interface BillingUpdatesListener

    /**
     * Gson writes productId, alcId and consumable under the JSON names shown; acknowledged
     * defaults to false and cannot be read from outside the class.
     */
    class PurchaseInfo(
        @SerializedName("productId")
        val productId: String,
        @SerializedName("alcGlowId")
        val alcId: String?,
        @SerializedName("isConsumable")
        val consumable: Boolean,
        @SerializedName("isAcknowledged")
        private var acknowledged: Boolean = false
    ) {
        /**
         * Built once at construction by string concatenation: productId "a" with consumable true
         * gives "atrue", and adding alcId "x" gives "axtrue"; it is serialized as "id".
         */
        @SerializedName("id")
        private var key = if (alcId == null) {
            productId + consumable.toString()
        } else {
            productId + alcId + consumable.toString()
        }

        /**
         * Can only be assigned inside PurchaseInfo and starts null, so equals falls back to the
         * key comparison until it is set.
         */
        @SerializedName("orderId")
        var orderId: String? = null
            private set
        
        // Purchases with an order id are compared by it, otherwise by the derived key
        override fun equals(other: Any?): Boolean {
            return when {
                other == null -> false
                other !is PurchaseInfo -> false
                else -> orderId?.let {
                    // This return leaves equals at once, so an instance with an order id never
                    // equals one without, even when their keys match.
                    return it == other.orderId
                } ?: return key == other.key
            }
        }
    }

    class Factory {
        fun create(listener: BillingUpdatesListener): RNIapManager {
            TODO()
        }
    }

    enum class IapSupportStatus {
        INITIALIZING,
        SUPPORT_IN_APP,
        SUPPORT_INAPP_AND_SUBS,
        SUPPORT_NONE,
        UNKNOWN,
    }

    fun isReady() : Boolean {
        TODO()
    }

    fun storePurchase(alcId: String?, purchaseInfo: PurchaseInfo) {
        TODO()
    }

    fun purchaseToMap(purchase: Purchase): WritableMap {
        TODO()
    }

    fun queryInAppSkuDetails(skuList: List<String>, skuDetailsResponseListener: SkuDetailsResponseListener) {
        TODO()
    }

    fun querySubsSkuDetails(skuList: List<String>, skuDetailsResponseListener: SkuDetailsResponseListener) {
        TODO()
    }

    fun querySkus(): Observable<List<String>> {
        TODO()
    }

    fun querySkuDetails(plans: ArrayList<RNStorePlan>): Observable<List<SkuDetails>> {
        TODO()
    }

    fun startConnection() {
        TODO()
    }

    fun buildProductMap(skus: List<SkuDetails>, supportedSkus: WritableArray,  allSkus: List<String>): WritableMap {
        TODO()
    }

    fun launchPurchaseFlow(skuDetails: SkuDetails, act: Activity, handleBackPress: Boolean, alcId: String) {
        TODO()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        TODO()
    }
}
