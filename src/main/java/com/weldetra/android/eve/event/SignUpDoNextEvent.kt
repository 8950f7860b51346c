/*
 * Event with an optional source string; @JvmOverloads also gives Java callers a no-argument
 * constructor.
 */
package com.weldetra.android.eve.event

class SignUpDoNextEvent @JvmOverloads constructor(val source: String? = null)
