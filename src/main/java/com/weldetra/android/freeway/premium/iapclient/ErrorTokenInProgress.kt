/*
 * Exception holding only a token string, with no message or cause.
 */
package com.weldetra.android.freeway.premium.iapclient

class ErrorTokenInProgress(val token: String) : Exception()
