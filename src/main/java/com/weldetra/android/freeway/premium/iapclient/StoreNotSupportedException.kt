package com.weldetra.android.freeway.premium.iapclient

/**
 * The store cannot be used on this device (for example its app is missing).
 */
class StoreNotSupportedException(val store: String) : Exception("Store not supported: $store")
