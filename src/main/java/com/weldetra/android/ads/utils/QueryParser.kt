package com.weldetra.android.ads.utils

import android.net.UrlQuerySanitizer
import android.text.TextUtils

object QueryParser {
    /**
     * Creates a [Map] with key/value pairs for each query parameter.
     *
     * @param query the query parameters from a parsed url
     */
    fun parse(query: String?): Map<String, String> {
        // Null and empty queries both return an empty map without touching the sanitizer.
        if (TextUtils.isEmpty(query)) {
            return emptyMap()
        }

        val sanitizer = UrlQuerySanitizer()
        // Without this, parameters never registered on the sanitizer are dropped from the parsed
        // list.
        sanitizer.setAllowUnregisteredParamaters(true)
        sanitizer.parseQuery(query)

        val paramValues = HashMap<String, String>()
        for (param in sanitizer.parameterList) {
            // A repeated key keeps the value of its last occurrence in the list.
            paramValues[param.mParameter] = param.mValue
        }
        return paramValues
    }
}
