/*
 * Stand-in for DBFlow 2's BaseDatabaseDefinition: one SQLite database on Android's SQLite, with the
 * adapters of its tables; the tables are created from the adapters' creation queries.
 */
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseDatabaseDefinition {
  protected final Map<Class<? extends Model>, ModelAdapter> modelAdapters = new LinkedHashMap<>();
  protected final Map<Class<? extends Model>, ModelContainerAdapter> modelContainerAdapters =
      new LinkedHashMap<>();

  private SQLiteOpenHelper helper;

  public abstract String getDatabaseName();

  public abstract int getDatabaseVersion();

  public List<ModelAdapter> getModelAdapters() {
    return new ArrayList<>(modelAdapters.values());
  }

  public ModelAdapter getModelAdapterForTable(Class<? extends Model> table) {
    return modelAdapters.get(table);
  }

  public ModelContainerAdapter getModelContainerAdapterForTable(Class<? extends Model> table) {
    return modelContainerAdapters.get(table);
  }

  private synchronized SQLiteOpenHelper getHelper() {
    if (helper == null) {
      helper = new SQLiteOpenHelper(FlowManager.getContext(), getDatabaseName() + ".db", null,
          getDatabaseVersion()) {
        @Override public void onCreate(SQLiteDatabase db) {
          createTables(db);
        }

        @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
          // Runs the creation queries again and no migrations, while DBFlow runs the database's
          // migrations on upgrade.
          createTables(db);
        }
      };
    }
    return helper;
  }

  private void createTables(SQLiteDatabase db) {
    for (ModelAdapter adapter : modelAdapters.values()) {
      db.execSQL(adapter.getCreationQuery());
    }
  }

  public SQLiteDatabase getWritableDatabase() {
    return getHelper().getWritableDatabase();
  }

  synchronized void close() {
    if (helper != null) {
      helper.close();
      helper = null;
    }
  }
}
