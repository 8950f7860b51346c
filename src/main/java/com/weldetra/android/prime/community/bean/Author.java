/*
 * Holds a community author profile as Gson reads it from the JSON fields named in the annotations,
 * and derives display values from it. Integer flag fields read as true only when they equal 1. The
 * numeric type chooses a badge whose string, color and icon come from resources, and the display
 * name falls back from the first name to the last.
 */
package com.weldetra.android.prime.community.bean;

import android.content.Context;
import android.text.TextUtils;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.data.UnStripable;
import com.weldetra.android.prime.utils.Identifiable;
import com.google.gson.annotations.SerializedName;

public class Author extends UnStripable implements Identifiable {
  /**
   * Each badge bundles a description string, a color and an icon resource. NORMAL uses 0 for all
   * three, which getBadgeDescription tests to return no text.
   */
  public enum TypeBadge {
    ADMIN_AUTHOR(R.string.badge_admin, R.color.badge_admin, R.drawable.ic_badge_admin),
    EXPERT_AUTHOR(R.string.badge_expert, R.color.badge_expert, R.drawable.ic_badge_expert),
    VERIFIED_AUTHOR(R.string.badge_verified, R.color.badge_verified, R.drawable.ic_badge_verified),
    STAFF_AUTHOR(R.string.badge_staff, R.color.badge_staff, R.drawable.ic_badge_staff),
    NORMAL(0, 0, 0);

    private int badgeDescriptionRes;
    private int badgeDescriptionColorRes;
    private int badgeIconRes;

    TypeBadge(int badgeDescriptionRes, int badgeDescriptionColorRes,
              int badgeIconRes) {
      this.badgeDescriptionRes = badgeDescriptionRes;
      this.badgeDescriptionColorRes = badgeDescriptionColorRes;
      this.badgeIconRes = badgeIconRes;
    }

    public int getBadgeDescriptionColorRes() {
      return badgeDescriptionColorRes;
    }

    public int getBadgeIconRes() {
      return badgeIconRes;
    }

    public int getDefaultBadgeDescriptionRes() {
      return badgeDescriptionRes;
    }
  }

  /**
   * Serves as the Identifiable id, so adapters deduplicate and key rows by it.
   */
  @SerializedName("id")
  private long id;

  @SerializedName("type")
  private int type;

  @SerializedName("first_name")
  private String firstName;

  @SerializedName("last_name")
  private String lastName;

  @SerializedName("badge")
  private String badgeDescription;

  @SerializedName("background_image")
  private String backgroundImage;

  @SerializedName("profile_image")
  private String profileImage;

  @SerializedName("bio")
  private String bio;

  @SerializedName("location")
  private String location;

  @SerializedName("lock_chat")
  private boolean lockChat;

  @SerializedName("chat_off")
  private int chatOff;

  @SerializedName("followings_count")
  private int followingCnt;

  @SerializedName("followers_count")
  private int followerCnt;

  @SerializedName("upvote_count")
  private int upVoteCount;

  @SerializedName("website")
  private String website;

  @SerializedName("posts_count")
  private int postsCount;

  /**
   * getAge reads this as seconds since the epoch.
   */
  @SerializedName("birthday")
  private long birthday;

  @SerializedName("profile_visit_count")
  private int profileVisitCount;

  @SerializedName("groups_count")
  private int followedGroupCnt;

  @SerializedName("score")
  private float score;

  @SerializedName("discoverable")
  private int discoverable;

  @SerializedName("phone_number")
  private String phoneNum;

  @SerializedName("signature_on")
  private int signatureOn;

  @SerializedName("hide_posts")
  private int hidePosts;

  @SerializedName("brief1")
  private String brief1;

  @SerializedName("brief2")
  private String brief2;

  @SerializedName("brief3")
  private String brief3;

  @SerializedName("is_premium")
  private boolean isPremium;
  
  @SerializedName("hide_from_web_community")
  private boolean hideFromWebCommunity;

  /**
   * A non-empty server badge text wins. Otherwise the badge's default string resource is used, and
   * a badge whose resource is 0, such as NORMAL, yields an empty string.
   */
  public String getBadgeDescription(Context context) {
    if (!TextUtils.isEmpty(badgeDescription)) {
      return badgeDescription;
    }

    TypeBadge badge = getBadgeInfo();
    if (badge.getDefaultBadgeDescriptionRes() > 0) {
      return context.getResources().getText(badge.getDefaultBadgeDescriptionRes())
          .toString();
    } else {
      return "";
    }
  }

  public TypeBadge getBadgeInfo() {
    // Types 3 and 11 both map to the admin badge. Any type not listed, including 0 when the JSON
    // field is absent, gets NORMAL.
    switch (type) {
      case 3:
      case 11:
        return TypeBadge.ADMIN_AUTHOR;
      case 16:
        return TypeBadge.EXPERT_AUTHOR;
      case 17:
        return TypeBadge.STAFF_AUTHOR;
      case 18:
        return TypeBadge.VERIFIED_AUTHOR;
    }
    return TypeBadge.NORMAL;
  }

  public String getBackgroundImage() {
    return backgroundImage;
  }

  public void setBackgroundImage(String backgroundImage) {
    this.backgroundImage = backgroundImage;
  }

  public String getProfileImage() {
    return profileImage;
  }

  public void setProfileImage(String profileImage) {
    this.profileImage = profileImage;
  }

  public String getBio() {
    return bio;
  }

  public void setBio(String bio) {
    this.bio = bio;
  }

  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public String getPhoneNum() {
    return phoneNum;
  }

  public boolean isLockChat() {
    return lockChat;
  }

  public boolean isChatOff() {
    // Any value other than 1, such as 0 or 2, reads as false.
    return chatOff == 1 ? true : false;
  }

  public String getFirstName() {
    // Falls back to the last name when the first name is null or empty, so an author with only a
    // last name still shows it. getRealFirstName gives the raw first name.
    if (!TextUtils.isEmpty(firstName)) {
      return firstName;
    } else {
      return lastName;
    }
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public int getFollowingCnt() {
    return followingCnt;
  }

  public int getFollowerCnt() {
    return followerCnt;
  }

  public int getUpVoteCount() {
    return upVoteCount;
  }

  public int getPostsCount() {
    return postsCount;
  }

  public long getBirthday() {
    return birthday;
  }

  public int getAge() {
    // Divides the elapsed seconds by 31536000, the number of seconds in a 365-day year, and
    // truncates: a birthday 63072000 seconds ago gives 2, and one 63000000 seconds ago gives 1.
    Long now = System.currentTimeMillis() / 1000;
    long delta = now - birthday;
    // get difference in years
    return (int) (delta / 31536000);
  }

  public int getFollowedGroupCnt() {
    return followedGroupCnt;
  }

  public String getWebsite() {
    return website;
  }

  public boolean isDiscoverable() {
    return discoverable == 1 ? true : false;
  }

  public boolean isSignatureOn() {
    return signatureOn == 1 ? true : false;
  }

  /**
   * Gives the same result as shouldHidePosts.
   */
  public boolean getHidePosts() {
    return hidePosts == 1 ? true : false;
  }

  public String getBrief1() {
    return brief1;
  }

  public String getBrief2() {
    return brief2;
  }

  public String getBrief3() {
    return brief3;
  }

  public boolean isPremiumUser() {
    return isPremium;
  }
  
  public boolean isHideFromWebCommunity() {
    return hideFromWebCommunity;
  }

  @Override
  public long getId() {
    return id;
  }

  public String getLastName() {
    return lastName;
  }

  public void setId(long id) {
    this.id = id;
  }

  public int getProfileVisitCount() {
    return profileVisitCount;
  }

  public String getRealFirstName() {
    return firstName;
  }

  public boolean shouldHidePosts() {
    return hidePosts == 1;
  }

  public void setHidePosts(boolean hidePosts) {
    // Stores the flag as 1 or 0 to match the integer field the JSON carries.
    this.hidePosts = hidePosts ? 1 : 0;
  }
}
