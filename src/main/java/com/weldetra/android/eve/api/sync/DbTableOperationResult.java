/*
 * Serializable pair of model lists, one for updated and one for deleted rows of a table; the
 * no-argument form starts both lists empty.
 */
package com.weldetra.android.eve.api.sync;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DbTableOperationResult<ExtendedBaseModel extends BaseModel> implements Serializable {

  public final List<ExtendedBaseModel> deleted;
  public final List<ExtendedBaseModel> updated;

  public DbTableOperationResult() {
    deleted = new ArrayList<>();
    updated = new ArrayList<>();
  }

  /**
   * Takes updated before deleted, the reverse of the field order, and keeps the given lists
   * themselves.
   */
  public DbTableOperationResult(List<ExtendedBaseModel> updated,
      List<ExtendedBaseModel> deleted) {
    this.deleted = deleted;
    this.updated = updated;
  }

  public List<ExtendedBaseModel> getDeleted() {
    return deleted;
  }

  public List<ExtendedBaseModel> getUpdated() {
    return updated;
  }
}
