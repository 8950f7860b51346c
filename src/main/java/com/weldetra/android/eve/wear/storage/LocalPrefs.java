/*
 * Persists the watch's cycle list as one JSON string under a single key of a named preference
 * store. The main screen can then show the last synced cycles before a fresh sync arrives.
 */
package com.weldetra.android.eve.wear.storage;

import android.content.Context;
import android.text.TextUtils;

import com.weldetra.android.eve.wear.base.BasePrefs;
import com.weldetra.android.eve.wearlib.Cycle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class LocalPrefs extends BasePrefs {
  public LocalPrefs(Context context) {
    super(context, "wear.LocalPrefs");
  }

  public void saveCycles(ArrayList<Cycle> cycles) {
    if (cycles == null) {
      // Null is stored as an empty string, which loadCycles turns back into null.
      saveString("cycles.with_prediction_1", "");
    } else {
      Gson gson = new Gson();
      ArrayList<Map<String, String>> pastCycles = new ArrayList<>();
      for (Cycle cycle : cycles) {
        // Each cycle is stored as the string map from toMap. loadCycles rebuilds it through
        // the Cycle(Map) constructor.
        pastCycles.add(cycle.toMap());
      }
      saveString("cycles.with_prediction_1", gson.toJson(pastCycles));
    }
  }

  public ArrayList<Cycle> loadCycles() {
    String json = getString("cycles.with_prediction_1", "");
    // A missing or empty value returns null rather than an empty list, so callers must check for
    // null.
    if (TextUtils.isEmpty(json)) return null;

    Gson gson = new Gson();
    // Gson needs the full generic type to rebuild each element as a Map<String, String> for the
    // Cycle(Map) constructor.
    Type type = new TypeToken<ArrayList<Map<String, String>>>() {
    }.getType();
    ArrayList<Cycle> cycles = new ArrayList<>();

    for (Map<String, String> cycleMap : (ArrayList<Map<String, String>>) gson.fromJson(json, type)) {
      cycles.add(new Cycle(cycleMap));
    }

    return cycles;
  }
}
