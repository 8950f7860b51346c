/*
 * Records one change to a table and writes it into a sync JSON tree. The Builder sets the
 * Operation, the JSON data, the table name taken from a DbKey, and optional fields to leave out.
 * applyTo appends the data under target[table][action], so many changes can share one target.
 */
package com.weldetra.android.eve.api.sync;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * User data item model update in the syncing request.
 */
public class Change {

  public final Operation operation;

  public final JSONObject data;

  public final String tableName;

  public final String[] ignoredFields;

  public Change(Operation operation, JSONObject data, String tableName,
      String[] ignoredFields) {
    this.operation = operation;
    this.data = data;
    this.tableName = tableName;
    this.ignoredFields = ignoredFields;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates the table object and the action array on first use, then appends; e.g. two USER
   * changes with the same operation end up as {"User": {action: [data1, data2]}}.
   */
  public void applyTo(JSONObject target, boolean stripToSync) throws JSONException {
    JSONObject tableJson = target.optJSONObject(tableName);
    if (tableJson == null) {
      tableJson = new JSONObject();
      target.put(tableName, tableJson);
    }

    JSONArray changed = tableJson.optJSONArray(operation.getAction());
    if (changed == null) {
      changed = new JSONArray();
      tableJson.put(operation.getAction(), changed);
    }

    JSONObject dataToPut = data;
    // Ignored fields are removed from a copy made by reparsing data's text, so the caller's data
    // object is left unchanged; without stripping, the same object itself is appended.
    if (stripToSync && ignoredFields.length > 0) {
      dataToPut = new JSONObject(data.toString());
      for (String field : ignoredFields) {
        dataToPut.remove(field);
      }
    }
    changed.put(dataToPut);
  }

  public static class Builder {

    public Operation operation;

    public JSONObject data;

    public String tableName;

    /**
     * Defaults to an empty array so applyTo's length check works when fields is never called;
     * passing null here makes applyTo throw when stripping.
     */
    public String[] ignoredFields = new String[] {};

    public Builder operation(Operation operation) {
      this.operation = operation;
      return this;
    }

    public Builder data(JSONObject data) {
      this.data = data;
      return this;
    }

    public Builder dbKey(DbKey key) {
      this.tableName = key.toString();
      return this;
    }

    public Builder fields(String[] fields) {
      this.ignoredFields = fields;
      return this;
    }

    public Change build() {
      return new Change(operation, data, tableName, ignoredFields);
    }
  }

  /**
   * A serializable key to access a DB table
   */
  public enum DbKey {
    USER("User"), DATA_ITEM("DataItem"), PERIOD("Period"), HEALTH_PROFILE("HealthProfile"),
    NOTIFICATION("Notification"), INSIGHT("Insight"),
    JOURNAL("Journal"), BFF("bff"), BFF_JOURNAL("bff_journal"),
    SYNCABLE_ATTRIBUTE("syncable_attributes");

    private final String text;

    DbKey(String text) {
      this.text = text;
    }

    @Override
    public String toString() {
      return text;
    }
  }
}
