/*
 * Keeps an in-memory map of participants keyed by id, filled lazily from a JSON array stored in
 * SharedPreferences and written back in full after each addition. Both public entry points call
 * loadParticipants first, so the cache holds the stored entries before any read or merge. Because
 * saving rewrites the whole map, entries loaded earlier survive alongside new ones. Every access
 * to the map is synchronized on the map itself.
 */
package com.weldetra.android.blurr.chat.model;

import com.weldetra.log.ErrorLogger;

import android.content.Context;
import android.content.SharedPreferences;

import com.layer.atlas.provider.Participant;
import com.layer.atlas.provider.ParticipantProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlurrParticipantProvider implements ParticipantProvider {
  /**
   * Keyed by participant id; also serves as the lock object for every read and write of the cache.
   */
  private final Map<String, BlurrParticipant> participants;

  private Context context;

  public BlurrParticipantProvider(Context context) {
    this.context = context;
    participants = new HashMap<String, BlurrParticipant>();
  }

  @Override
  public Map<String, Participant> getMatchingParticipants(
      String s, Map<String, Participant> stringParticipantMap) {
    // we don't use this
    return null;
  }

  @Override public Participant getParticipant(String participantId){
    // Returns null when the id is neither cached nor stored.
    loadParticipants();
    synchronized (participants) {
      return participants.get(participantId);
    }
  }

  public BlurrParticipantProvider addParticipants(List<BlurrParticipant> newParticipants) {
    // Loading before merging matters: saveParticipants writes the whole map, so skipping the load
    // would overwrite stored entries with only the new ones.
    loadParticipants();
    synchronized (participants) {
      for (BlurrParticipant p : newParticipants) {
        // A duplicate id replaces the earlier entry, so the last participant with a given id wins.
        participants.put(p.getId(), p);
      }
    }
    // Called after the lock is released; saveParticipants takes the same lock again.
    saveParticipants();
    return this;
  }

  // loads participants from shared preferences if none are cached yet
  private boolean loadParticipants() {
    synchronized (participants) {
      // Any non-empty map counts as already loaded, so storage is read at most once while entries
      // exist. A stored empty array is re-read on every call.
      if (participants.size() > 0) {
        return true;
      }

      SharedPreferences sp =
          context.getSharedPreferences("participant_provider_key",
              Context.MODE_PRIVATE);
      String json = sp.getString("json", null);
      // Nothing stored yet: the map stays empty and callers see null lookups.
      if (json == null) {
        return false;
      }
      try {
        JSONArray jsonArray = new JSONArray(json);
        List<BlurrParticipant> participantList = parseParticipants(jsonArray);
        for (BlurrParticipant p : participantList) {
          participants.put(p.getId(), p);
        }
      } catch (JSONException e) {
        ErrorLogger.logMessage(e.getMessage());
        return false;
      }
      return true;
    }
  }

  // saves the participants to shared preferences as JSON
  private boolean saveParticipants() {
    synchronized (participants) {
      try {
        SharedPreferences sp =
            context.getSharedPreferences("participant_provider_key",
                Context.MODE_PRIVATE);
        JSONArray participantJsonArray = toJsonArray(participants.values());
        String json = participantJsonArray.toString();
        // commit writes synchronously on the calling thread while the lock is held.
        sp.edit().putString("json", json).commit();
        return true;
      } catch (JSONException e) {
        ErrorLogger.logMessage(e.getMessage());
        return false;
      }
    }
  }

  private static List<BlurrParticipant> parseParticipants(JSONArray jsonArray)
      throws JSONException {
    List<BlurrParticipant> result = new ArrayList<>(jsonArray.length());
    for (int i = 0; i < jsonArray.length(); i++) {
      JSONObject jo = jsonArray.getJSONObject(i);
      // Missing keys do not fail: optString yields an empty string and optLong yields 0.
      result.add(new BlurrParticipant().setId(jo.optString("id"))
          .setName(jo.optString("name"))
          .setAvatarUrl(jo.optString("avatarUrl"))
          .setGlowId(jo.optLong("glowId"))
          .setBio(jo.optString("bio")));
    }
    return result;
  }

  private static JSONArray toJsonArray(Collection<BlurrParticipant> participants)
      throws JSONException {
    JSONArray array = new JSONArray();
    for (BlurrParticipant p : participants) {
      JSONObject jo = new JSONObject();
      jo.put("id", p.getId());
      jo.put("name", p.getName());
      jo.put("avatarUrl", p.getAvatarUrl());
      jo.put("glowId", p.getGlowId());
      jo.put("bio", p.getBio());
      array.put(jo);
    }
    return array;
  }
}
