/*
 * Event class built from a page source string, which it does not keep as a property.
 */
package com.weldetra.android.eve.event

class GoRecommendTabEvent(pageSource: String)
