package com.weldetra.android.eve.prediction

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

/**
 * Keeps the fields of PredictionEngine listed in its excluded field names out of Gson serialization.
 */
class PredictionEngineGsonExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(fieldAttributes: FieldAttributes): Boolean {
        // Matches by field name only, so a same-named field in any other serialized class is
        // skipped too.
        return PredictionEngine.excludedFieldNames.toList().contains(fieldAttributes.name)
    }

    /**
     * No whole type is excluded; filtering happens per field.
     */
    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        return false
    }
}
