/*
 * Stand-in for DBFlow 2's Model: a row that can save, insert, update and delete itself.
 */
package com.raizlabs.android.dbflow.structure;

public interface Model {
  void save();

  void delete();

  void update();

  void insert();

  boolean exists();
}
