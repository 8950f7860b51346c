/*
 * Models a chat user's profile in the Firebase Realtime Database. entityId is the user's key and
 * is not itself a stored property. ref() locates the user's node from it. serialize() produces the
 * map of profile fields the app writes.
 */
package com.weldetra.android.chat.data;

import android.text.TextUtils;

import com.weldetra.android.chat.FirebasePaths;
import com.weldetra.android.trion.data.UnStripable;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@IgnoreExtraProperties
public class User extends UnStripable implements Serializable {

    private String entityId;

    @PropertyName("full_name")
    public String fullName;

    @PropertyName("first_name")
    public String firstName;

    @PropertyName("profile_image")
    public String profileImage;

    @PropertyName("raw_uid")
    public String rawUid;

    public User() {
    }

    public User(String entityId) {
        this.entityId = entityId;
    }

    /**
     * Takes the key from the Firebase Auth uid, so the database node and the signed-in account
     * share an id.
     */
    public User(FirebaseUser user) {
        entityId = user.getUid();
    }

    /**
     * Requires entityId to be set, via a constructor or setEntityId, before calling.
     */
    public DatabaseReference ref() {
        return FirebasePaths.getUserRef(entityId);
    }

    /**
     * Covers only the three profile fields; raw_uid and entityId are not included in the written
     * map.
     */
    public Map<String, Object> serialize() {
        Map<String, Object> result = new HashMap<>();
        result.put("first_name", firstName);
        result.put("full_name", fullName);
        result.put("profile_image", profileImage);
        return result;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    /**
     * Returns "" in place of null so callers can concatenate or compare without a null check.
     */
    public String getRawUid() {
        return rawUid == null ? "" : rawUid;
    }

    public void setRawUid(String rawUid) {
        this.rawUid = rawUid;
    }

    /**
     * Parses raw_uid as a number and returns 0 when it is missing, empty or not a valid long. For
     * example "123" gives 123, "abc" gives 0, and null gives 0.
     */
    public long getRawUidLong() {
        if (TextUtils.isEmpty(rawUid)) return 0;
        try {
            return Long.parseLong(rawUid);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
