/*
 * Stand-in for DBFlow 2's BaseModel: a Model written through its table's ModelAdapter.
 */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public abstract class BaseModel implements Model {
  @SuppressWarnings("unchecked")
  private ModelAdapter<BaseModel> adapter() {
    return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
  }

  @Override public void save() {
    adapter().save(this);
  }

  @Override public void delete() {
    adapter().delete(this);
  }

  @Override public void update() {
    adapter().update(this);
  }

  @Override public void insert() {
    adapter().insert(this);
  }

  @Override public boolean exists() {
    return adapter().exists(this);
  }
}
