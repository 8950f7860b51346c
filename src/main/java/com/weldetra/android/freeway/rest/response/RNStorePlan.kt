package com.weldetra.android.freeway.rest.response

/**
 * A plan the RN paywall asks about: its product id and whether it renews (a subscription).
 */
data class RNStorePlan(val productId: String, val renewable: Boolean)
