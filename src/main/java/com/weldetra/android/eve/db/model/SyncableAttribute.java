/*
 * Plain record of one named attribute, stored and loaded through SyncableAttribute$Adapter with
 * name as the table key, so each name in NAMES has at most one row.
 */
package com.weldetra.android.eve.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Server-driven content kept by name (journal examples and questions, forecast rules, meditation
 * library); signature tells the server which version the app holds.
 */
public class SyncableAttribute extends BaseModel {
  /** Every attribute the app asks the server for. */
  public static final String[] NAMES =
      {"example_journal", "journal_questions", "forecast_rules", "meditation", "birth_control_topics"};

  /**
   * The primary key: SyncableAttribute$Adapter finds rows, updates them and tests existence by
   * this value alone.
   */
  private String name;
  private String data;
  private String signature;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }

  public String getSignature() {
    return signature;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }
}
