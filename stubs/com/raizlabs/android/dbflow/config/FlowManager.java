/*
 * Stand-in for DBFlow 2's FlowManager (com.raizlabs.android:DBFlow-Core 2.x, not served): holds the
 * application context and the app's database definitions, and hands out their adapters. The
 * definitions come from the app's GeneratedDatabaseHolder, as DBFlow's annotation processor made it.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

import java.util.HashMap;
import java.util.Map;

public class FlowManager {
  public static final String DEFAULT_DATABASE_HOLDER_CLASSNAME =
      "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

  private static Context context;
  private static DatabaseHolder holder;
  private static final Map<Class<?>, TypeConverter> TYPE_CONVERTERS = new HashMap<>();

  static {
    // Only Boolean converters are registered here, while DBFlow also has default converters for
    // dates and calendars.
    TYPE_CONVERTERS.put(Boolean.class, new BooleanConverter());
    TYPE_CONVERTERS.put(boolean.class, new BooleanConverter());
  }

  public static synchronized void init(Context ctx) {
    context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    if (holder == null) {
      try {
        holder = (DatabaseHolder) Class.forName(DEFAULT_DATABASE_HOLDER_CLASSNAME)
            .getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("No GeneratedDatabaseHolder found", e);
      }
    }
  }

  public static Context getContext() {
    if (context == null) {
      throw new IllegalStateException("FlowManager.init(Context) was not called");
    }
    return context;
  }

  private static DatabaseHolder holder() {
    getContext();
    return holder;
  }

  public static BaseDatabaseDefinition getDatabase(String databaseName) {
    BaseDatabaseDefinition database = holder().getDatabase(databaseName);
    if (database == null) {
      throw new IllegalArgumentException("No database named " + databaseName);
    }
    return database;
  }

  public static BaseDatabaseDefinition getDatabaseForTable(Class<? extends Model> table) {
    BaseDatabaseDefinition database = holder().getDatabaseForTable(table);
    if (database == null) {
      throw new IllegalArgumentException("No database holds " + table.getName());
    }
    return database;
  }

  public static String getTableName(Class<? extends Model> table) {
    return getModelAdapter(table).getTableName();
  }

  @SuppressWarnings("unchecked")
  public static <ModelClass extends Model> ModelAdapter<ModelClass> getModelAdapter(
      Class<ModelClass> modelClass) {
    return (ModelAdapter<ModelClass>) getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
  }

  @SuppressWarnings("unchecked")
  public static <ModelClass extends Model> ModelContainerAdapter<ModelClass> getContainerAdapter(
      Class<ModelClass> modelClass) {
    return (ModelContainerAdapter<ModelClass>)
        getDatabaseForTable(modelClass).getModelContainerAdapterForTable(modelClass);
  }

  public static TypeConverter getTypeConverterForClass(Class<?> objectClass) {
    return TYPE_CONVERTERS.get(objectClass);
  }

  /** Closes the databases and forgets them (the next init opens them anew). */
  public static synchronized void destroy() {
    if (holder != null) {
      holder.destroy();
    }
    holder = null;
    context = null;
  }
}
