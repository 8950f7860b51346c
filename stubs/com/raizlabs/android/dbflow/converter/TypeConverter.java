/*
 * Stand-in for DBFlow 2's TypeConverter: turns a model field's value into its column value and back.
 */
package com.raizlabs.android.dbflow.converter;

public abstract class TypeConverter<DataClass, ModelClass> {
  public abstract DataClass getDBValue(ModelClass model);

  public abstract ModelClass getModelValue(DataClass data);
}
