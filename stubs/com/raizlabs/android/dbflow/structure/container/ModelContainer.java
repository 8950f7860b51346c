/*
 * Stand-in for DBFlow 2's ModelContainer: a row held as column name to value, not as a model object.
 */
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.structure.Model;

public interface ModelContainer<ModelClass extends Model, DataClass> {
  Object getValue(String columnName);

  void put(String columnName, Object value);

  DataClass getData();

  ModelClass toModel();

  Class<ModelClass> getTable();
}
