/*
 * Gson parses this from the server's user JSON and also from the JSON that UserManager keeps in
 * UserPref, so the SerializedName keys must match the stored object's keys. Several flags arrive
 * as ints and the getters turn them into booleans. The only state changed after parsing is the
 * invited flag and the settings that getNotificationSetting fills in.
 */
package com.weldetra.android.eve.model;

import android.content.Context;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

/**
 * The app's user as the server sends it (log-in, sign-up, sync, search); also a searched user
 * shown for a best-friend invite.
 */
public class User extends UnStripable {
  @SerializedName("id") private long id;
  @SerializedName("first_name") private String firstName;
  @SerializedName("last_name") private String lastName;
  @SerializedName("email") private String email;
  @SerializedName("phone_num") private String phoneNum;
  @SerializedName("profile_image") private String profileImage;
  @SerializedName("cover_photo_url") private String coverPhotoUrl;
  @SerializedName("bio") private String bio;
  @SerializedName("location") private String location;
  @SerializedName("birthday") private long birthday;
  /**
   * Only exactly 1 counts as verified, temporary or BFF, while receive_push_notification counts
   * any non-zero value as on. A value of 2 therefore reads as pushes on but not verified.
   */
  @SerializedName("email_verified") private int emailVerified;
  @SerializedName("receive_push_notification") private int receivePushNotification;
  @SerializedName("time_created") private long timeCreated;
  @SerializedName("sync_token") private String syncToken;
  /** The log-in token that a sign-up or log-in reply carries, kept when the reply is handed on as JSON. */
  @SerializedName("encrypted_token") private String encryptedToken;
  @SerializedName("is_temporary") private int temporary;
  @SerializedName("is_bff") private int bff;
  /**
   * A plain boolean rather than an int flag. setInvited changes only this object; nothing here
   * sends it to the server.
   */
  @SerializedName("invited") private boolean invited;
  @SerializedName("notification_setting") private NotificationSetting notificationSetting;

  public long getId() {
    return id;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getEmail() {
    return email;
  }

  public String getPhoneNum() {
    return phoneNum;
  }

  public String getProfileImage() {
    return profileImage;
  }

  public String getCoverPhotoUrl() {
    return coverPhotoUrl;
  }

  public String getBio() {
    return bio;
  }

  public String getLocation() {
    return location;
  }

  public long getBirthday() {
    return birthday;
  }

  public boolean isEmailVerified() {
    return emailVerified == 1;
  }

  public boolean isReceivePushNotification() {
    return receivePushNotification != 0;
  }

  public int getReceivePushNotification() {
    return receivePushNotification;
  }

  public long getTimeCreated() {
    return timeCreated;
  }

  public String getSyncToken() {
    return syncToken;
  }

  public boolean isTemporary() {
    return temporary == 1;
  }

  public boolean isBFF() {
    return bff == 1;
  }

  public boolean isInvited() {
    return invited;
  }

  public void setInvited(boolean invited) {
    this.invited = invited;
  }

  /** The reminder settings, with the defaults filled in for the ones the user never set. */
  public NotificationSetting getNotificationSetting(Context context) {
    // The field is replaced by the filled result, so later calls start from the filled settings.
    // The Context is needed only because setupDefaultSetting takes one.
    notificationSetting = NotificationSetting.setupDefaultSetting(notificationSetting, context);
    return notificationSetting;
  }
}
