/*
 * Models one user's link to another chat participant as read from the Firebase Realtime Database.
 * It holds the shared room, the latest message, creation, modification and removal times, an
 * unread counter, a hidden flag and a numeric status. The class only carries data, exposed through
 * both public fields and getters/setters for Firebase mapping.
 */
package com.weldetra.android.chat.data;

import com.weldetra.android.trion.data.UnStripable;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

import java.io.Serializable;

@IgnoreExtraProperties
public class Relation extends UnStripable implements Serializable {
    /**
     * Status codes for the status field. They are ints while status is a long, so comparisons
     * widen the constant.
     */
    public static final int INIT = 0;
    public static final int STATUS_REQUEST = 1;
    public static final int STATUS_WAIT_TO_ACCEPT = 2;
    public static final int STATUS_SUCCESS = 3;
    public static final int REQ_REJ_ACTIVE = 4;
    public static final int REQ_REJ_PASSIVE = 5;

    @PropertyName("room_id")
    public String roomId;

    /**
     * Deserialized as a nested Message using that class's own key mappings.
     */
    @PropertyName("last_message")
    public Message lastMessage;

    @PropertyName("time_created")
    public long timeCreated;

    @PropertyName("time_modified")
    public long timeModified;

    @PropertyName("time_removed")
    public long timeRemoved;

    public String targetUserId;
    public long unread;
    public long status;

    public boolean hidden;

    public Relation() {
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getTimeCreated() {
        return timeCreated;
    }

    public void setTimeCreated(long timeCreated) {
        this.timeCreated = timeCreated;
    }

    public long getTimeModified() {
        return timeModified;
    }

    public void setTimeModified(long timeModified) {
        this.timeModified = timeModified;
    }

    public long getTimeRemoved() {
        return timeRemoved;
    }

    public void setTimeRemoved(long timeRemoved) {
        this.timeRemoved = timeRemoved;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public long getUnread() {
        return unread;
    }

    public void setUnread(long unread) {
        this.unread = unread;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }


}
