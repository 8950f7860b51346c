/*
 * Keeps a user's health profile in the preference store that BasePrefs opens under the name
 * HealthProfilePrefs, and sends edits as HEALTH_PROFILE update changes through localClient.
 * applyProfileJson writes incoming JSON into that store. It picks the int, long, float or string
 * setter from the column type DBFlow reports for each key. PERIOD_LENGTH is kept one lower in
 * stored and sent form than callers see: reads add one, and sendProfileUpdate subtracts one.
 */
package com.weldetra.android.eve.db.service;

import android.content.Context;

import com.weldetra.android.auto.pref.BasePrefs;
import com.weldetra.android.eve.api.sync.Change;
import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.api.sync.Operation;
import com.weldetra.android.eve.db.model.HealthProfile;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.BirthControlUpdateEvent;
import com.weldetra.android.trion.base.Train;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func0;

public class HealthProfileService extends BasePrefs {
    /**
     * Each constant holds the string used as the preference key, as the JSON key and as the column
     * name looked up on the HealthProfile adapter.
     */
    public enum HealthProfileKey {
        PERIOD_CYCLE("period_cycle"),
        PERIOD_LENGTH("period_length"), WEIGHT("weight"),
        HEIGHT("height"),
        CYCLE_REGULARITY("cycle_regularity"),
        BIRTH_CONTROL("birth_control"),
        BIRTH_CONTROL_START_DATE("birth_control_start"),
        RELATIONSHIP_STATUS("relationship_status");

        public final String key;

        HealthProfileKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public UserManager userManager;
    public LocalClient localClient;

    public HealthProfileService(Context context) {
        super(context, "HealthProfilePrefs");
    }

    /**
     * A missing key reads as "" here, 0f in getProfileFloat and -1 in getProfileLong and
     * getProfileInt, so those values also stand for unset.
     */
    public String getProfileString(HealthProfileKey key) {
        return getString(key.getKey(), "");
    }

    public float getProfileFloat(HealthProfileKey key) {
        return getFloat(key.getKey(), 0f);
    }

    public long getProfileLong(HealthProfileKey key) {
        return getLong(key.getKey(), -1L);
    }

    public int getProfileInt(HealthProfileKey key) {
        return getProfileIntOrDefault(key, -1);
    }

    /**
     * For PERIOD_LENGTH, one is added to both the stored value and the default. A stored 4 returns
     * 5, and a missing key with default -1 returns 0.
     */
    public int getProfileIntOrDefault(HealthProfileKey key, int defaultValue) {
        int profileValue = getInt(key.getKey(), defaultValue);
        if (key == HealthProfileKey.PERIOD_LENGTH) {
            return profileValue + 1;
        }
        return profileValue;
    }

    public void applyProfileJson(JSONObject json) {
        ModelContainerAdapter<HealthProfile> adapter =
                FlowManager.getContainerAdapter(HealthProfile.class);

        for (HealthProfileKey profileKey : HealthProfileKey.values()) {
            String key = profileKey.getKey();
            String prefsKey = profileKey.getKey();
            if (json.has(key)) {
                // The column's Java type on HealthProfile picks the setter. isInstance covers
                // boxed column types; for example, Integer.class accepts the boxed 0.
                Class<?> cls = adapter.getClassForColumn(prefsKey);
                if (cls == int.class || cls.isInstance(0)) {
                    // Values are copied as they arrive, with no PERIOD_LENGTH adjustment. optInt
                    // yields 0 if the value cannot be read as a number.
                    putInt(prefsKey, json.optInt(key));
                } else if (cls == long.class || cls.isInstance(0L)) {
                    putLong(prefsKey, json.optLong(key));
                } else if (cls == float.class || cls.isInstance(0f)) {
                    putFloat(prefsKey, (float) json.optDouble(key));
                } else {
                    // any other column type is stored as a string
                    putString(prefsKey, json.optString(key));
                }
            }
        }

        // Checked after the loop, so the event is posted only once every key from this JSON has
        // been stored.
        if (json.has(HealthProfileKey.BIRTH_CONTROL.getKey())) {
            // Notify listeners that the birth control setting changed
            Train.getInstance().post(new BirthControlUpdateEvent());
        }
    }

    /**
     * Sends one key plus the current user's id as an UPDATE change. For PERIOD_LENGTH, value must
     * be an Integer; it is lowered by one, so choosing 5 sends 4, which getProfileInt reads back
     * as 5 once stored. Only JSONException is caught, so a ClassCastException from that cast
     * propagates.
     */
    public void sendProfileUpdate(HealthProfileKey key, Object value) {
        JSONObject object = new JSONObject();
        try {
            if (key == HealthProfileKey.PERIOD_LENGTH) {
                value = ((int) value) - 1;
            }
            object.put("user_id", userManager.getUser().getId());
            object.put(key.getKey(), value);
            localClient.saveChanges(
                    Change.builder().dbKey(Change.DbKey.HEALTH_PROFILE).operation(Operation.UPDATE).data(object).build()
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Defers sendProfileUpdate to subscription with no scheduler set, then emits a single null.
     */
    public Observable<Void> updateProfileAsync(final HealthProfileKey key, final Object value) {
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override public Observable<Void> call() {
                sendProfileUpdate(key, value);
                return Observable.just(null);
            }
        });
    }
}
