/*
 * Registers, for each table model of the lexie database, the adapter that maps it to its table
 * and, for most models, a container adapter that maps key-value containers to the same table. It
 * also reports the database's name and version. The constructor fills the inherited modelAdapters
 * and modelContainerAdapters maps, keyed by model class, so a lookup by class finds the pair for
 * that table. All the registered tables belong to the one database that these two getters
 * describe.
 */
package com.weldetra.android.eve.db;

import com.weldetra.android.eve.db.model.DataItem;
import com.weldetra.android.eve.db.model.DataItem$Adapter;
import com.weldetra.android.eve.db.model.DataItem$Container;
import com.weldetra.android.eve.db.model.HealthProfile;
import com.weldetra.android.eve.db.model.HealthProfile$Adapter;
import com.weldetra.android.eve.db.model.HealthProfile$Container;
import com.weldetra.android.eve.db.model.Insight;
import com.weldetra.android.eve.db.model.Insight$Adapter;
import com.weldetra.android.eve.db.model.Insight$Container;
import com.weldetra.android.eve.db.model.Journal;
import com.weldetra.android.eve.db.model.Journal$Adapter;
import com.weldetra.android.eve.db.model.Journal$Container;
import com.weldetra.android.eve.db.model.LogItem;
import com.weldetra.android.eve.db.model.LogItem$Adapter;
import com.weldetra.android.eve.db.model.Notification;
import com.weldetra.android.eve.db.model.Notification$Adapter;
import com.weldetra.android.eve.db.model.Notification$Container;
import com.weldetra.android.eve.db.model.Period;
import com.weldetra.android.eve.db.model.Period$Adapter;
import com.weldetra.android.eve.db.model.Period$Container;
import com.weldetra.android.eve.db.model.PushItem;
import com.weldetra.android.eve.db.model.PushItem$Adapter;
import com.weldetra.android.eve.db.model.PushItem$Container;
import com.weldetra.android.eve.db.model.SyncableAttribute;
import com.weldetra.android.eve.db.model.SyncableAttribute$Adapter;
import com.weldetra.android.eve.db.model.SyncableAttribute$Container;
import com.weldetra.android.eve.db.model.User;
import com.weldetra.android.eve.db.model.User$Adapter;
import com.weldetra.android.eve.db.model.User$Container;
import com.raizlabs.android.dbflow.config.BaseDatabaseDefinition;

/**
 * The app's database "lexie": its tables and their adapters, as DBFlow's processor defines it.
 */
public final class LexieDatabase extends BaseDatabaseDefinition {
  /**
   * Returned by getDatabaseName as the name of the database that all the registered tables belong
   * to.
   */
  public static final String NAME = "lexie";
  /**
   * Returned by getDatabaseVersion. Every table is created with CREATE TABLE IF NOT EXISTS, which
   * leaves a table that is already present unchanged, so a schema change does not reach an
   * existing database through the creation queries alone.
   */
  public static final int VERSION = 1;

  /**
   * Each entry is keyed by the model's class, so putting the same class a second time replaces the
   * earlier adapter rather than adding another one.
   */
  public LexieDatabase() {
    modelAdapters.put(DataItem.class, new DataItem$Adapter());
    modelContainerAdapters.put(DataItem.class, new DataItem$Container());
    modelAdapters.put(HealthProfile.class, new HealthProfile$Adapter());
    modelContainerAdapters.put(HealthProfile.class, new HealthProfile$Container());
    modelAdapters.put(Insight.class, new Insight$Adapter());
    modelContainerAdapters.put(Insight.class, new Insight$Container());
    modelAdapters.put(Journal.class, new Journal$Adapter());
    modelContainerAdapters.put(Journal.class, new Journal$Container());
    // LogItem is the only model here that gets a model adapter but no container adapter, so a
    // container-adapter lookup by LogItem finds nothing in this definition.
    modelAdapters.put(LogItem.class, new LogItem$Adapter());
    modelAdapters.put(Notification.class, new Notification$Adapter());
    modelContainerAdapters.put(Notification.class, new Notification$Container());
    modelAdapters.put(Period.class, new Period$Adapter());
    modelContainerAdapters.put(Period.class, new Period$Container());
    modelAdapters.put(PushItem.class, new PushItem$Adapter());
    modelContainerAdapters.put(PushItem.class, new PushItem$Container());
    modelAdapters.put(SyncableAttribute.class, new SyncableAttribute$Adapter());
    modelContainerAdapters.put(SyncableAttribute.class, new SyncableAttribute$Container());
    modelAdapters.put(User.class, new User$Adapter());
    modelContainerAdapters.put(User.class, new User$Container());
  }

  @Override public String getDatabaseName() {
    return NAME;
  }

  @Override public int getDatabaseVersion() {
    return VERSION;
  }
}
