/*
 * Writes user profile updates as USER changes through the injected LocalClient, and reads or
 * deletes User rows in DBFlow directly. Writes come in three forms: the synchronous
 * updateUserField, AsyncTask background runs, and deferred observables. deleteUser bypasses the
 * sync client and then posts BFFChanged on the Train bus so listeners can refresh.
 */
package com.weldetra.android.eve.db.service;

import android.os.AsyncTask;

import com.weldetra.android.eve.api.sync.Change;
import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.api.sync.Operation;
import com.weldetra.android.eve.db.model.User;
import com.weldetra.android.eve.event.BFFChanged;
import com.weldetra.android.trion.base.Train;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class UserService {

  /**
   * Injected by UserService_Factory after construction.
   */
  public LocalClient syncClient;

  /**
   * Deletes the matching rows locally with no sync change, then posts the event on the io thread
   * after the delete query has run.
   */
  public Observable<Void> deleteUser(final long userId) {
    return Observable.defer(new Func0<Observable<Void>>() {
      @Override public Observable<Void> call() {
        new Delete()
            .from(User.class)
            .where(Condition.column("user_id").is(userId))
            .query();
        Train.getInstance().post(new BFFChanged());
        return Observable.just(null);
      }
    }).subscribeOn(Schedulers.io());
  }

  public Observable<List<User>> observeUsers() {
    return Observable.defer(new Func0<Observable<List<User>>>() {
      @Override public Observable<List<User>> call() {
        return Observable.just(new Select()
            .from(User.class)
            .queryList());
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Builds and saves the change on an AsyncTask background thread, so the method returns before
   * the save; JSON errors are only logged.
   */
  public void updatePhoneNumber(final String phoneNumber, final String phoneCountryCode) {
    new AsyncTask<Void, Void, Void>() {

      @Override public Void doInBackground(Void... params) {
        JSONObject json = new JSONObject();
        try {
          json.put("phone_num", phoneNumber);
          json.put("phone_country_code", phoneCountryCode);
          Change change = Change.builder()
              .dbKey(Change.DbKey.USER)
              .operation(Operation.UPDATE)
              .data(json)
              .build();
          syncClient.saveChanges(change);
        } catch (JSONException e) {
          Timber.e(e, e.getMessage());
        }
        return null;
      }
    }.execute();
  }

  /**
   * The change carries only the one field: field "name" with data "A" sends {"name":"A"}, with no
   * user id in the JSON. It runs on the caller's thread.
   */
  public void updateUserField(final String field, final Object data) {
    JSONObject json = new JSONObject();
    try {
      json.put(field, data);
      Change change = Change.builder()
          .dbKey(Change.DbKey.USER)
          .operation(Operation.UPDATE)
          .data(json)
          .build();
      syncClient.saveChanges(change);
    } catch (JSONException e) {
      Timber.e(e, e.getMessage());
    }
  }

  public void updateUserFieldAsync(final String field, final Object data) {
    new AsyncTask<Void, Void, Void>() {
      @Override public Void doInBackground(Void... params) {
        updateUserField(field, data);
        return null;
      }
    }.execute();
  }

  /**
   * No subscribeOn is set here, so the update runs on the subscribing thread, unlike
   * updateUserFieldAsync.
   */
  public Observable<Void> observeUpdateUserField(final String field, final Object data) {
    return Observable.defer(new Func0<Observable<Void>>() {
      @Override public Observable<Void> call() {
        updateUserField(field, data);
        return Observable.just(null);
      }
    });
  }
}
