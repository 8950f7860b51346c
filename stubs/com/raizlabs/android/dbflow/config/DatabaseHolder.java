/*
 * Stand-in for DBFlow 2's DatabaseHolder: the app's generated holder registers its databases here.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DatabaseHolder {
  protected final Map<String, BaseDatabaseDefinition> databaseNameMap = new LinkedHashMap<>();

  public void putDatabaseForTable(BaseDatabaseDefinition databaseDefinition) {
    databaseNameMap.put(databaseDefinition.getDatabaseName(), databaseDefinition);
  }

  public BaseDatabaseDefinition getDatabase(String databaseName) {
    return databaseNameMap.get(databaseName);
  }

  public BaseDatabaseDefinition getDatabaseForTable(Class<? extends Model> table) {
    for (BaseDatabaseDefinition database : databaseNameMap.values()) {
      if (database.getModelAdapterForTable(table) != null) {
        return database;
      }
    }
    return null;
  }

  void destroy() {
    for (BaseDatabaseDefinition database : databaseNameMap.values()) {
      database.close();
    }
  }
}
