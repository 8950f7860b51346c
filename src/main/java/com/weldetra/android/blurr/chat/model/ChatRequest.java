/*
 * Holds one chat request between a sender and a target user, each identified both by a numeric
 * user id and by a client token, filled by Gson and passed between components as a Parcel. The raw
 * status int is exposed only through getStatus, which maps it to the Status enum. isPlaceholder
 * and isFromMe carry no @SerializedName and are set through the chaining setters.
 */
package com.weldetra.android.blurr.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.weldetra.android.prime.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public class ChatRequest extends UnStripable implements Parcelable {
  @SerializedName("id")
  private long id;

  @SerializedName("tgt_user_id")
  private long targetUserId;

  @SerializedName("user_id")
  private long senderUserId;

  @SerializedName("tgt_user_client_token")
  private String targetUserClientToken;

  @SerializedName("user_client_token")
  private String senderUserClientToken;

  @SerializedName("status")
  private int status;

  @SerializedName("src")
  private int src;

  /**
   * Stays -1 when the JSON has no time_modified, and that -1 then appears in the deletion mark.
   */
  @SerializedName("time_modified")
  private long timeModified = -1;

  private boolean isPlaceholder = false;

  private boolean isFromMe;

  public String getDeletionMark() {
    // Combines id, status and modification time, so the mark changes whenever the status or the
    // time changes; for id 42, status 2 and time 1000 it is "42-2-1000", and with no time it is
    // "42-2--1".
    return id + "-" + status + "-" + timeModified;
  }

  public long getId() {
    return id;
  }

  public String getSenderUserClientToken() {
    return senderUserClientToken;
  }

  public long getSenderUserId() {
    return senderUserId;
  }

  public int getSrc() {
    return src;
  }

  public Status getStatus() {
    // Values 1 to 3 map to pending, accepted and rejected; 0 and any other number fall back to
    // STATUS_NONE.
    switch (status) {
      case 1:
        return Status.STATUS_PENDING;
      case 2:
        return Status.STATUS_ACCEPTED;
      case 3:
        return Status.STATUS_REJECTED;
    }
    return Status.STATUS_NONE;
  }

  public String getTargetUserClientToken() {
    return targetUserClientToken;
  }

  public long getTargetUserId() {
    return targetUserId;
  }

  public long getTimeModified() {
    return timeModified;
  }

  public boolean isFromMe() {
    return isFromMe;
  }

  public boolean isPlaceholder() {
    return isPlaceholder;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * timeModified is written last, so a parcelled copy keeps its time and deletion mark.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.id);
    dest.writeLong(this.targetUserId);
    dest.writeLong(this.senderUserId);
    dest.writeString(this.targetUserClientToken);
    dest.writeString(this.senderUserClientToken);
    dest.writeInt(this.status);
    // Flags are written as single bytes that the Parcel constructor reads back with != 0, and both
    // sides must keep this field order.
    dest.writeByte(this.isPlaceholder ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isFromMe ? (byte) 1 : (byte) 0);
    dest.writeInt(this.src);
    dest.writeLong(this.timeModified);
  }

  public ChatRequest() {
  }

  public ChatRequest(Parcel in) {
    this.id = in.readLong();
    this.targetUserId = in.readLong();
    this.senderUserId = in.readLong();
    this.targetUserClientToken = in.readString();
    this.senderUserClientToken = in.readString();
    this.status = in.readInt();
    this.isPlaceholder = in.readByte() != 0;
    this.isFromMe = in.readByte() != 0;
    this.src = in.readInt();
    this.timeModified = in.readLong();
  }

  public static final Parcelable.Creator<ChatRequest> CREATOR =
      new Parcelable.Creator<ChatRequest>() {
        @Override public ChatRequest createFromParcel(Parcel source) {
          return new ChatRequest(source);
        }

        @Override public ChatRequest[] newArray(int size) {
          return new ChatRequest[size];
        }
      };

  public void setId(long id) {
    this.id = id;
  }

  public enum Status {
    STATUS_NONE, STATUS_PENDING, STATUS_ACCEPTED, STATUS_REJECTED
  }

  /**
   * Returns this so the flag setters can be chained; setId, unlike these, returns nothing.
   */
  public ChatRequest setIsFromMe(boolean isFromMe) {
    this.isFromMe = isFromMe;
    return this;
  }

  public ChatRequest setIsPlaceholder(boolean isPlaceholder) {
    this.isPlaceholder = isPlaceholder;
    return this;
  }
}
