/*
 * Stand-in for DBFlow 2's JSONModel: a row held in a JSONObject whose keys are the column names.
 */
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.structure.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONModel<ModelClass extends Model> extends BaseModelContainer<ModelClass, JSONObject> {
  public JSONModel(Class<ModelClass> table) {
    super(table);
  }

  public JSONModel(JSONObject jsonObject, Class<ModelClass> table) {
    super(table, jsonObject);
  }

  @Override public JSONObject newDataInstance() {
    return new JSONObject();
  }

  @Override public Object getValue(String columnName) {
    return data == null ? null : data.opt(columnName);
  }

  @Override public void put(String columnName, Object value) {
    if (data == null) {
      data = newDataInstance();
    }
    try {
      data.put(columnName, value == null ? JSONObject.NULL : value);
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
