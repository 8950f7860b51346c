/*
 * Gson-mapped, Serializable profile record for a post author. Most fields bind to snake_case JSON
 * keys through @SerializedName. Keys missing from the JSON leave numbers at zero, booleans false
 * and strings null, except bio. Setters let callers change a parsed instance, for example after a
 * follow action.
 */
package com.weldetra.android.video.rest;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Author extends UnStripable implements Serializable {

  /**
   * Starts as the empty string, so an instance whose bio is never set or deserialized returns ""
   * rather than null.
   */
  @SerializedName("bio")
  private String bio = "";

  private long birthdday;

  @SerializedName("first_name")
  private String firstName;

  @SerializedName("followed_by_viewer")
  private boolean followedByViewer;

  @SerializedName("followers_count")
  private int followersCount;

  /**
   * Unannotated as well, so it binds to a JSON key named id.
   */
  private long id;

  /**
   * The getter for this flag is isPremium() and the setter is setPremium(), not the usual
   * getX/setX pair.
   */
  @SerializedName("is_premium")
  private boolean isPremium;

  @SerializedName("posts_count")
  private int postsCount;

  @SerializedName("profile_image")
  private String profileImage;

  @SerializedName("type")
  private int type;

  @SerializedName("upvote_count")
  private int upvoteCount;

  public final String getBio() {
    return bio;
  }

  public final long getBirthdday() {
    return birthdday;
  }

  public final String getFirstName() {
    return firstName;
  }

  public final boolean getFollowedByViewer() {
    return followedByViewer;
  }

  public final int getFollowersCount() {
    return followersCount;
  }

  public final long getId() {
    return id;
  }

  public final int getPostsCount() {
    return postsCount;
  }

  public final String getProfileImage() {
    return profileImage;
  }

  public final int getType() {
    return type;
  }

  public final int getUpvoteCount() {
    return upvoteCount;
  }

  public final boolean isPremium() {
    return isPremium;
  }

  public final void setBio(String bio) {
    this.bio = bio;
  }

  public final void setBirthdday(long birthdday) {
    this.birthdday = birthdday;
  }

  public final void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public final void setFollowedByViewer(boolean followedByViewer) {
    this.followedByViewer = followedByViewer;
  }

  public final void setFollowersCount(int followersCount) {
    this.followersCount = followersCount;
  }

  public final void setId(long id) {
    this.id = id;
  }

  public final void setPostsCount(int postsCount) {
    this.postsCount = postsCount;
  }

  public final void setPremium(boolean isPremium) {
    this.isPremium = isPremium;
  }

  public final void setProfileImage(String profileImage) {
    this.profileImage = profileImage;
  }

  public final void setType(int type) {
    this.type = type;
  }

  public final void setUpvoteCount(int upvoteCount) {
    this.upvoteCount = upvoteCount;
  }
}
