/*
 * Collects per-table results keyed by model class; getResult casts the stored raw entry to the
 * caller's type and returns null for a class that was never put.
 */
package com.weldetra.android.eve.api.sync;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class DbOperationResult {

  public Map<Class, DbTableOperationResult> resultsByTable = new HashMap<>();

  @SuppressWarnings("unchecked")
  public <T extends BaseModel> DbTableOperationResult<T> getResult(Class<T> cls) {
    return resultsByTable.get(cls);
  }

  public <T extends BaseModel> void putResult(Class<T> cls, DbTableOperationResult<T> result) {
    resultsByTable.put(cls, result);
  }
}
