/*
 * Represents a chat user who is parsed from JSON by Gson's field names, built from a community
 * Author, or passed between Android components through a Parcel. The Parcel constructor and
 * writeToParcel must keep the same field order, and CREATOR uses that constructor to rebuild
 * copies. Badge display takes two steps: the numeric type picks an Author.TypeBadge, and
 * getBadgeDescription falls back to that badge's string resource when the server sent no badge
 * text.
 */
package com.weldetra.android.blurr.chat.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.data.UnStripable;
import com.google.gson.annotations.SerializedName;
import com.layer.atlas.provider.Participant;

import java.util.concurrent.ConcurrentHashMap;

public class BlurrParticipant extends UnStripable implements Parcelable, Participant {

  private static ConcurrentHashMap<String, Bitmap> placeholderCache =
      new ConcurrentHashMap<>();

  @SerializedName("name")
  private String name;

  @SerializedName("user_client_token")
  private String chatAuthenticatedUid;

  @SerializedName("id")
  private long glowId;

  @SerializedName("bio")
  private String bio;

  @SerializedName("is_premium")
  private boolean isPremium;

  @SerializedName("type")
  private int type;

  @SerializedName("badge")
  private String badgeDescription;

  @SerializedName("lock_chat")
  private boolean lockChat;

  @SerializedName("profile_image")
  private String avatarUrl;

  public BlurrParticipant() {
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; booleans come back from ints,
   * where any non-zero value means true.
   */
  public BlurrParticipant(Parcel in) {
    name = in.readString();
    chatAuthenticatedUid = in.readString();
    glowId = in.readLong();
    avatarUrl = in.readString();
    bio = in.readString();
    isPremium = in.readInt() != 0;
    lockChat = in.readInt() != 0;
  }

  /**
   * Copies the first name, id, image, premium flag and lock flag from the Author;
   * chatAuthenticatedUid stays null, so getId returns null until setId is called.
   */
  public static BlurrParticipant newParticipantFromAuthor(Author author) {
    return new BlurrParticipant()
        .setName(author.getFirstName())
        .setGlowId(author.getId())
        .setAvatarUrl(author.getProfileImage())
        .setIsPremium(author.isPremiumUser())
        .setLockChat(author.isLockChat());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeString(chatAuthenticatedUid);
    dest.writeLong(glowId);
    dest.writeString(avatarUrl);
    dest.writeString(bio);
    // Booleans are stored as 1 or 0 ints to match the readInt() != 0 checks in the Parcel
    // constructor.
    dest.writeInt(isPremium() ? 1 : 0);
    dest.writeInt(isLockChat() ? 1 : 0);
  }

  public BlurrParticipant(String name, String chatAuthenticatedUid) {
    this.name = name;
    this.chatAuthenticatedUid = chatAuthenticatedUid;
  }

  public Uri getAvatarUrl() {
    // A null or empty URL yields null rather than an empty Uri, so callers detect a missing avatar
    // with a null check.
    return TextUtils.isEmpty(avatarUrl) ? null : Uri.parse(avatarUrl);
  }

  public String getBadgeDescription(Context context) {
    // Server-sent badge text wins; otherwise the default resource for the badge type is used, and
    // a resource id of zero or less gives an empty string, so the Context is only used on the
    // fallback path.
    if (!TextUtils.isEmpty(badgeDescription)) {
      return badgeDescription;
    }
    int descriptionRes = getBadgeInfo().getDefaultBadgeDescriptionRes();
    return descriptionRes > 0 ? context.getResources().getText(descriptionRes)
        .toString() : "";
  }

  public Author.TypeBadge getBadgeInfo() {
    // Types 3 and 11 both map to the admin badge, and any unlisted value gives NORMAL, including 0
    // when the JSON has no type; for example, type 17 returns STAFF_AUTHOR.
    switch (type) {
      case 3:
        return Author.TypeBadge.ADMIN_AUTHOR;
      case 11:
        return Author.TypeBadge.ADMIN_AUTHOR;
      case 16:
        return Author.TypeBadge.EXPERT_AUTHOR;
      case 17:
        return Author.TypeBadge.STAFF_AUTHOR;
      case 18:
        return Author.TypeBadge.VERIFIED_AUTHOR;
    }
    return Author.TypeBadge.NORMAL;
  }

  public String getBio() {
    return bio;
  }

  public long getGlowId() {
    return glowId;
  }

  /**
   * Returns the chat client token, not the numeric glowId; the two identifiers are held in
   * separate fields.
   */
  public String getId() {
    return chatAuthenticatedUid;
  }

  public String getName() {
    return name;
  }

  public boolean isLockChat() {
    return lockChat;
  }

  public boolean isPremium() {
    return isPremium;
  }

  /**
   * Setters return this so they can be chained, as newParticipantFromAuthor does.
   */
  public BlurrParticipant setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
    return this;
  }

  public BlurrParticipant setBio(String bio) {
    this.bio = bio;
    return this;
  }

  public BlurrParticipant setGlowId(long glowId) {
    this.glowId = glowId;
    return this;
  }

  public BlurrParticipant setId(String chatAuthenticatedUid) {
    this.chatAuthenticatedUid = chatAuthenticatedUid;
    return this;
  }

  public BlurrParticipant setIsPremium(boolean isPremium) {
    this.isPremium = isPremium;
    return this;
  }

  public BlurrParticipant setLockChat(boolean lockChat) {
    this.lockChat = lockChat;
    return this;
  }

  public BlurrParticipant setName(String name) {
    this.name = name;
    return this;
  }

  public static final Parcelable.Creator<BlurrParticipant> CREATOR =
      new Parcelable.Creator<BlurrParticipant>() {
        @Override
        public BlurrParticipant createFromParcel(Parcel in) {
          return new BlurrParticipant(in);
        }

        @Override
        public BlurrParticipant[] newArray(int size) {
          return new BlurrParticipant[size];
        }
      };
}
