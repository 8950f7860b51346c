/*
 * Converts React Native bridge data into other shapes: ReadableArray and ReadableMap into org.json
 * values, an object's instance fields into a WritableMap by reflection, and a ReadableNativeMap
 * into a flat map of strings. The two JSON converters call each other for nested maps and arrays,
 * so any nesting depth is copied. toStringMap reports values it cannot flatten by throwing its
 * nested Error subclass rather than skipping them.
 */
package com.weldetra.android.freeway.util;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * This class has a set of utility methods for mapping data objects
 * into react-native friendly map objects.
 *
 */
public class RnMapUtil {

  /**
   * Null elements are kept as JSONObject.NULL, so the JSON array matches the input's length
   * and indexes.
   */
  public static JSONArray toJsonArray(ReadableArray array) throws JSONException {
    JSONArray json = new JSONArray();
    for (int i = 0; i < array.size(); i++) {
      // Each element is copied by its bridge type; maps and arrays recurse through toJsonObject
      // and toJsonArray.
      switch (array.getType(i)) {
        case Null:
          json.put(JSONObject.NULL);
          break;
        case Boolean:
          json.put(array.getBoolean(i));
          break;
        case Number:
          // Numbers are read with getDouble, so every number, even an integer such as 3, is stored
          // as a double.
          json.put(array.getDouble(i));
          break;
        case String:
          json.put(array.getString(i));
          break;
        case Map:
          json.put(toJsonObject(array.getMap(i)));
          break;
        case Array:
          json.put(toJsonArray(array.getArray(i)));
      }
    }
    return json;
  }

  /**
   * As in toJsonArray, nulls are kept here as JSONObject.NULL so the key survives.
   */
  public static JSONObject toJsonObject(ReadableMap map) throws JSONException {
    JSONObject json = new JSONObject();
    ReadableMapKeySetIterator it = map.keySetIterator();
    while (it.hasNextKey()) {
      String key = it.nextKey();
      // Keys are visited in the iterator's order, and numbers are again read as doubles.
      switch (map.getType(key)) {
        case Null:
          json.put(key, JSONObject.NULL);
          break;
        case Boolean:
          json.put(key, map.getBoolean(key));
          break;
        case Number:
          json.put(key, map.getDouble(key));
          break;
        case String:
          json.put(key, map.getString(key));
          break;
        case Map:
          json.put(key, toJsonObject(map.getMap(key)));
          break;
        case Array:
          json.put(key, toJsonArray(map.getArray(key)));
          break;
      }
    }
    return json;
  }

  public static WritableMap convertObjectToWritableMap(Object object) {
    // object must be non-null, because toString is called on it before any field is read.
    Timber.i("Ready to convert Object to WritableMap. Object: %s", object.toString());
    WritableMap map = Arguments.createMap();
    // Only fields declared on the object's own class are visited; inherited fields are not read.
    for (Field field : object.getClass().getDeclaredFields()) {
      Class<?> fieldType = field.getType();
      // setAccessible lets private fields be read below; it runs even for static fields that are
      // then skipped.
      field.setAccessible(true);
      if (Modifier.isStatic(field.getModifiers())) {
        continue; // Skip static fields
      }

      String fieldName = field.getName();
      // If @SerializedName annotation exists, use it in the WritableMap
      SerializedName serializedName = field.getAnnotation(SerializedName.class);
      if (serializedName != null) {
        // A field userName annotated with @SerializedName("user_name") is written under the key
        // user_name.
        fieldName = serializedName.value();
      }
      try {
        // Only int, double, String and long fields produce entries; boolean, float, boxed and
        // nested object fields fall through with no key.
        if (fieldType == int.class) {
          map.putInt(fieldName, field.getInt(object));
        } else if (fieldType == double.class) {
          map.putDouble(fieldName, field.getDouble(object));
        } else if (fieldType == String.class || fieldType == long.class) {
          // String and long type fields are put as strings
          Object value = field.get(object);
          if (value == null) {
            map.putNull(fieldName);
          } else {
            // A long such as 1234567890123 becomes the string "1234567890123", which keeps digits
            // a JS double could lose past 2^53.
            map.putString(fieldName, String.valueOf(value));
          }
        }
        Timber.i("Serialized name : %s", fieldName);
      } catch (IllegalAccessException e) {
        // A failed read on one field is logged and the loop continues, so the map simply lacks
        // that key.
        Timber.e(e, "convertObjectToWritableMap");
      }
    }
    Timber.i("Converted WritableMap: %s", map);
    return map;
  }

  public static class ReadableNativeMapValueNotStringError extends Error {
    public ReadableNativeMapValueNotStringError(String key) {
      super("Could not convert non-string value for key: " + key);
    }
  }

  public static Map<String, String> toStringMap(ReadableNativeMap readable)
      throws ReadableNativeMapValueNotStringError {
    if (readable == null) {
      // A null input gives an empty, immutable map rather than throwing.
      return Collections.emptyMap();
    }

    ReadableMapKeySetIterator iterator = readable.keySetIterator();
    Map<String, String> result = new HashMap<>();
    while (iterator.hasNextKey()) {
      String key = iterator.nextKey();
      String valueString;
      ReadableType valueType = readable.getType(key);
      if (valueType == ReadableType.String) {
        valueString = readable.getString(key);
      } else if (valueType == ReadableType.Null) {
        // Null values become the empty string, so the key stays in the result.
        valueString = "";
      } else if (valueType == ReadableType.Boolean) {
        valueString = String.valueOf(readable.getBoolean(key));
      } else if (valueType == ReadableType.Number) {
        // Numbers are truncated to long
        long longValue = (long) readable.getDouble(key);
        // The cast truncates toward zero: 3.9 becomes "3" and -2.5 becomes "-2".
        valueString = String.valueOf(longValue);
      } else {
        // Maps and arrays cannot be flattened, so the first one met aborts the whole conversion
        // and no partial map is returned.
        throw new ReadableNativeMapValueNotStringError(key);
      }
      result.put(key, valueString);
    }
    return result;
  }
}
