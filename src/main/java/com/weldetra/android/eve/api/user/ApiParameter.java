/*
 * Wraps a Gson JsonObject that the Builder fills key by key and skips null values for. Nested
 * parameters are embedded as JSON trees, and toString supplies the JSON text used as an OkHttp
 * request body.
 */
package com.weldetra.android.eve.api.user;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * Builds a JSON parameter object that is sent to retrofit APIs as a plain text request body.
 * Use ApiParameter.Builder to fill in the values.
 */
public final class ApiParameter {

  public final JsonObject json;

  public ApiParameter(JsonObject json) {
    this.json = json;
  }

  /**
   * The body text is the compact JSON from toString, so a parameter holding quiz_id 5 sends
   * {"quiz_id":5} with a text/plain content type.
   */
  public RequestBody toRequestBody() {
    return RequestBody.create(MediaType.parse("text/plain"), toString());
  }

  public static class Builder {
    public JsonObject json;

    public Builder() {
      json = new JsonObject();
    }

    public ApiParameter build() {
      return new ApiParameter(json);
    }

    /**
     * A null value leaves the key absent instead of writing JSON null. An exception while adding
     * is logged, the key is skipped and the builder is still returned.
     */
    public Builder addParameter(String key, ApiParameter value) {
      if (value == null) {
        return this;
      }
      try {
        json.add(key, ApiParameter.getJson(value));
      } catch (Exception e) {
        Timber.e(e, e.getMessage());
      }
      return this;
    }

    public Builder addObject(String key, Object value) {
      if (value == null) {
        return this;
      }
      try {
        // A new Gson converts the value with default rules, so a Map<Long, Long> becomes an object
        // with string keys.
        json.add(key, new Gson().toJsonTree(value));
      } catch (Exception e) {
        Timber.e(e, e.getMessage());
      }
      return this;
    }
  }

  public static JsonObject getJson(ApiParameter apiParameter) {
    return apiParameter.json;
  }

  @Override public String toString() {
    return json.toString();
  }

}
