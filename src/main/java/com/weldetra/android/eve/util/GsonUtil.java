/*
 * Creates Gson instances that skip any field whose declared type is exactly ModelAdapter and leave
 * every other field in; shouldSkipClass uses equals, so subclasses of ModelAdapter are not
 * skipped.
 */
package com.weldetra.android.eve.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class GsonUtil {
    public static ExclusionStrategy exclusionStrategy = new ExclusionStrategy() {
        @Override public boolean shouldSkipField(FieldAttributes f) {
            return false;
        }

        @Override public boolean shouldSkipClass(Class<?> clazz) {
            return clazz.equals(ModelAdapter.class);
        }
    };

    public static Gson createGson() {
        return new GsonBuilder()
                .setExclusionStrategies(exclusionStrategy).create();
    }
}
