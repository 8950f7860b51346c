/*
 * Plain record for one queued push, saved and loaded by the ORM base class through
 * PushItem$Adapter, which fills in id on insert.
 */
package com.weldetra.android.eve.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Local changes waiting to be pushed to the server: data is the JSON of one saveChanges call.
 */
public class PushItem extends BaseModel {
  /**
   * Stays 0 until the row is inserted; PushItem$Adapter treats any id above 0 as already stored.
   */
  private long id;
  private String data;
  private long timeCreated;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }

  public long getTimeCreated() {
    return timeCreated;
  }

  public void setTimeCreated(long timeCreated) {
    this.timeCreated = timeCreated;
  }
}
