/*
 * Unchecked exception that carries an optional phone number and country code.
 */
package com.weldetra.android.prime.mfa.rest

class MFAException constructor(
    val phone: String? = null,
    val countryCode: String? = null
) : RuntimeException()
