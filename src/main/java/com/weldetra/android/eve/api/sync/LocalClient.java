package com.weldetra.android.eve.api.sync;

import com.weldetra.android.eve.db.model.PushItem;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalClient {

  public final LocalUpdater localUpdater;

  public LocalClient(LocalUpdater localUpdater) {
    this.localUpdater = localUpdater;
  }

  /**
   * Save local data to database, applies the changes in it which will then be broadcast to
   * notify the views to update.
   *
   * @param changes list of {@link Change} to be saved.
   */
  public synchronized void saveChanges(Change... changes) {
    // Two builds are made: the full local copy, and a stripped copy queued for pushing to the
    // server.
    JSONObject local = buildJson(false, changes);
    JSONObject toSync = buildJson(true, changes);

    PushItem pushItem = new PushItem();
    pushItem.setData(toSync.toString());
    // nanoTime is monotonic and gives ordering only, not wall-clock time.
    pushItem.setTimeCreated(System.nanoTime());
    // The push item is inserted before the local apply, so it stays queued even if the apply
    // throws.
    pushItem.insert();

    localUpdater.applyChanges(local);
  }

  /**
   * With no changes, returns an empty object. A JSONException is rethrown unchecked and without
   * its cause.
   */
  public final JSONObject buildJson(boolean stripToSync, Change... changes) {
    JSONObject json = new JSONObject();
    try {
      for (Change change : changes) {
        change.applyTo(json, stripToSync);
      }
    } catch (JSONException e) {
      throw new IllegalStateException("JSONException during convert changes to JSONObject");
    }
    return json;
  }

  /**
   * Apply given changes to local database.
   *
   * @param changes list of {@link Change} to be saved.
   */
  public void applyChanges(Change... changes) {
    JSONObject local = buildJson(false, changes);
    localUpdater.applyChanges(local);
  }
}
