/*
 * A store-neutral purchase model, plus helpers for Samsung data. One helper parses purchase dates
 * to epoch milliseconds; the others map Samsung type names and ProductVo into IapProduct.
 */
package com.weldetra.android.freeway.premium.model

import com.samsung.android.sdk.iap.lib.vo.ProductVo
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A purchase as one store reports it. The token is what the server verifies; alcGlowId names the
 * account an a-la-carte product was bought for and is set again from the server's answer before a
 * purchase is verified.
 */
data class IapPurchase(
    val token: String,
    val productId: String,
    val purchaseTime: Long,
    val orderId: String,
    var alcGlowId: String?,
    val acknowledged: Boolean,
    val consumable: Boolean,
    val type: String,
    val store: String
) {
  fun toDebugString(): String =
      "$store:$productId ($type) order $orderId time $purchaseTime token $token alc $alcGlowId " +
          "acknowledged $acknowledged consumable $consumable"
}

/**
 * Samsung dates come as "yyyy-MM-dd HH:mm:ss"; an unreadable date gives 0.
 */
fun parsePurchaseTime(date: String?): Long {
  // Null or empty input returns 0 without parsing.
  if (date.isNullOrEmpty()) return 0
  return try {
    // Parsed with the US locale in the device's default time zone. A null parse result also gives
    // 0.
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date)?.time ?: 0
  } catch (e: ParseException) {
    0
  }
}

/**
 * Samsung names its types "item" and "subscription".
 */
fun String?.toSamsungProductType(): String =
    if (this == "subscription") IapProduct.typeSubs else IapProduct.typeInapp

/**
 * Samsung gives a decimal price, so micros are rounded: 4.99 gives 4990000 and the price string
 * "4.99". A missing price gives 0 micros and the string "0.0".
 */
fun ProductVo.toSamsungIapProduct(): IapProduct {
  val amount = itemPrice ?: 0.0
  return IapProduct(
      itemId,
      type.toSamsungProductType(),
      IapProduct.storeSamsung,
      itemName.orEmpty(),
      itemDesc.orEmpty(),
      amount.toString(),
      Math.round(amount * 1_000_000),
      currencyCode.orEmpty()
  )
}
