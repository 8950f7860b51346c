/*
 * A store-neutral product model. GoogleIapClient and the Samsung mapping both build it, and the
 * companion's strings are the type and store names compared throughout the clients and the agent.
 */
package com.weldetra.android.freeway.premium.model

/**
 * A product as one store sells it. The same product id may come from several stores, so a
 * product is told apart by store and id. Prices are in micros of the currency, so 4990000 stands
 * for 4.99.
 */
data class IapProduct(
    val productId: String,
    val type: String,
    val store: String,
    val title: String,
    val description: String,
    val price: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val introductoryPrice: String = "",
    val introductoryPriceAmountMicros: Long = 0,
    val introductoryPriceCycles: String = "",
    val introductoryPricePeriod: String = ""
) {
  /** The store's stock-keeping unit: the product id. */
  val sku: String get() = productId

  /**
   * Example: "google:gold (subs) Gold 4990000 USD". The intro part is appended only when an
   * introductory price is set.
   */
  fun toDebugString(): String =
      "$store:$productId ($type) $title $priceAmountMicros $priceCurrencyCode" +
          if (introductoryPrice.isEmpty()) "" else " intro $introductoryPrice x$introductoryPriceCycles $introductoryPricePeriod"

  companion object {
    /** A one-time product; "all" as a type asks for one-time products and subscriptions alike. */
    val typeInapp = "inapp"
    val typeSubs = "subs"

    val storeGoogle = "google"
    val storeSamsung = "samsung"

    /** Every store, and as a product type every type. */
    val storeAll = "all"

    /** The stores this device can buy from. */
    val storeCurrent = "current"
  }
}
