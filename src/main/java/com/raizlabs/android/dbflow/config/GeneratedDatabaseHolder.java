package com.raizlabs.android.dbflow.config;

import com.weldetra.android.eve.db.LexieDatabase;

/**
 * The app's databases, as DBFlow's processor lists them for FlowManager.init.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    putDatabaseForTable(new LexieDatabase());
  }
}
