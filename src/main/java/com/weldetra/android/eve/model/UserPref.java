/*
 * Keeps the whole user as one JSON string in the preferences. Every getter parses the full object
 * through getUserJson, and every put rewrites all of it. A missing key gives null for a string and
 * 0 for a number.
 */
package com.weldetra.android.eve.model;

import android.content.Context;

import com.weldetra.android.auto.pref.BasePrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The logged-in user's fields as the server last sent them, kept as one JSON object ("user") in
 * the "UserPref" preferences; UserManager writes it.
 */
public class UserPref extends BasePrefs {
  public static final String KEY_USER = "user";

  public UserPref(Context context) {
    super(context, "UserPref");
  }

  public JSONObject getUserJson() {
    try {
      // "{}" is the fallback passed to getString, and stored text that is not valid JSON gives an
      // empty object, so callers never get null. The next write then replaces the unreadable text.
      return new JSONObject(getString(KEY_USER, "{}"));
    } catch (JSONException e) {
      return new JSONObject();
    }
  }

  public void setUserJson(JSONObject json) {
    putString(KEY_USER, json.toString());
  }

  public void put(String field, Object value) {
    // The read, the change and the write are separate steps with no lock here, so callers that
    // write from several threads must order the writes themselves.
    JSONObject json = getUserJson();
    try {
      json.put(field, value);
    } catch (JSONException e) {
      // JSONObject.put throws for a null name or a NaN or infinite number, and that exception is
      // rethrown here unchecked.
      throw new IllegalArgumentException(e);
    }
    setUserJson(json);
  }

  public long getUserId() {
    return getUserJson().optLong("id");
  }

  public String getFirstName() {
    return getUserJson().optString("first_name", null);
  }

  public String getLastName() {
    return getUserJson().optString("last_name", null);
  }

  public String getEmail() {
    return getUserJson().optString("email", null);
  }

  public long getBirthday() {
    return getUserJson().optLong("birthday");
  }

  public String getProfileImage() {
    return getUserJson().optString("profile_image", null);
  }

  public void setProfileImage(String profileImage) {
    put("profile_image", profileImage);
  }

  public String getCoverPhotoUrl() {
    return getUserJson().optString("cover_photo_url", null);
  }

  public String getPhoneNumber() {
    return getUserJson().optString("phone_num", null);
  }

  public String getBio() {
    return getUserJson().optString("bio", null);
  }

  public String getLocation() {
    return getUserJson().optString("location", null);
  }

  public long getReceivePushNotification() {
    return getUserJson().optLong("receive_push_notification");
  }

  public long getTimeCreated() {
    return getUserJson().optLong("time_created");
  }

  public String getSyncToken() {
    return getUserJson().optString("sync_token", null);
  }

  public void setSyncToken(String syncToken) {
    put("sync_token", syncToken);
  }
}
