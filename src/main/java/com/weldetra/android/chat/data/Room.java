/*
 * Models a chat room read from the Firebase Realtime Database. The users map holds member ids as
 * keys. getTargetUserId picks the member who is not the signed-in user.
 */
package com.weldetra.android.chat.data;

import com.weldetra.android.chat.AuthenticationHandler;
import com.weldetra.android.trion.data.UnStripable;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

import java.io.Serializable;
import java.util.HashMap;

@IgnoreExtraProperties
public class Room extends UnStripable implements Serializable {

    private String entityId;
    /**
     * Keys are member user ids; only the keys are read here, the Boolean values are ignored.
     */
    public HashMap<String, Boolean> users;
    public long status;

    @PropertyName("time_created")
    public long timeCreated;

    @PropertyName("time_modified")
    public long timeModified;

    public Room() {
    }

    public Room(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    /**
     * Returns the first member id that differs from the signed-in user. For {"me": true, "u2":
     * true} it gives "u2". When every key is the current user it gives "". HashMap order is
     * unspecified, so with three or more members any other member may come back. users must be
     * non-null.
     */
    public String getTargetUserId() {
        String myUid = AuthenticationHandler.getCurrentUserId();
        for (String userId : users.keySet()) {
            if (!userId.equals(myUid)) {
                return userId;
            }
        }
        return "";
    }

    public void setUsers(HashMap<String, Boolean> users) {
        this.users = users;
    }
}
