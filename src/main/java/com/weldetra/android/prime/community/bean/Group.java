/*
 * Holds a community group read by Gson and builds values from it: a URI for the group page, and
 * letter placeholder drawables tinted by the group's category color. Two groups are equal when
 * their ids match, whatever their other fields, and hashCode uses the same id. The placeholders
 * take their text from a short name of one or two capital letters made from the group name.
 */
package com.weldetra.android.prime.community.bean;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.weldetra.android.prime.community.ui.customizeview.TextDrawable;
import com.weldetra.android.prime.data.UnStripable;
import com.weldetra.android.prime.utils.Identifiable;
import com.weldetra.android.prime.utils.PixelConverter;
import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

public class Group extends UnStripable implements Identifiable {
  public final static long INVALID_ID = -1L;

  @SerializedName("id")
  private long id;

  @SerializedName("name")
  private String name;

  @SerializedName("description")
  private String description;

  @SerializedName("image")
  private String image;

  @SerializedName("category_color")
  private String categoryColor;

  @SerializedName("creator_name")
  private String creatorName;

  @SerializedName("subscribed")
  private boolean subscribed;

  @SerializedName("admin_only")
  private boolean adminOnly;

  @SerializedName("members_display")
  private String membersDisplay;

  @SerializedName("disclaimer")
  private Disclaimer disclaimer;

  public Group() {
  }

  public Group(long id, String name) {
    this.id = id;
    this.name = name;
  }

  /**
   * Builds an http URI whose path is forum/group followed by the id, e.g. id 42 ends in
   * /forum/group/42.
   */
  public static Uri createUri(long groupId) {
    Uri.Builder uriBuilder = new Uri.Builder();
    uriBuilder.scheme("http");
    uriBuilder.authority("community.example");
    uriBuilder.appendPath("forum");
    uriBuilder.appendPath("group");
    uriBuilder.appendPath(String.valueOf(groupId));
    return uriBuilder.build();
  }

  @Override
  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public String getImage() {
    return image;
  }

  public String getCategoryColor() {
    return categoryColor;
  }

  public String getCreatorName() {
    return creatorName;
  }

  public Uri getUri() {
    return createUri(id);
  }

  public boolean isSubscribed() {
    return subscribed;
  }

  public void setSubscribed(boolean subscribed) {
    this.subscribed = subscribed;
  }

  public boolean getAdminOnly() {
    return adminOnly;
  }

  public String getMembersDisplay() {
    return membersDisplay;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Group)) {
      return false;
    }
    Group that = (Group) o;
    // Compares ids only, so a partly filled group equals a full one with the same id.
    return this.id == that.id;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(id);
  }

  private String getShortName() {
    String name = getName();

    // A null or empty name gives the single letter G.
    if (TextUtils.isEmpty(name)) {
      return "G";
    } else {
      name = name.trim();
    }

    String[] strArray = name.split(" +");
    if (strArray.length <= 1) {
      // A single word yields its first and last characters, e.g. garden becomes GN; a one-letter
      // name such as x becomes XX.
      return (name.substring(0, 1)
          + name.substring(name.length() - 1, name.length())).toUpperCase();
    } else {
      String firstWord = "";
      for (int i = 0; i < strArray.length; ++i) {
        if (TextUtils.isEmpty(strArray[i])) {
          continue;
        }
        // After trimming, the first word cannot be empty, so this takes its first letter on the
        // first pass. The result pairs that letter with the last word's first letter, e.g. Blue
        // Sky Club becomes BC.
        firstWord = strArray[0].substring(0, 1);
        break;
      }
      return (firstWord +
          strArray[strArray.length - 1].substring(0, 1)).toUpperCase();
    }
  }

  public static Drawable generatePlaceholderImage(Group mGroup, int shapeCode,
                                                  int borderThickness, int defaultColor) {

    int color = defaultColor;

    if (mGroup.getCategoryColor() != null) {
      // Color.parseColor throws IllegalArgumentException for a string it cannot parse; a null
      // category color keeps defaultColor.
      color = Color.parseColor(mGroup.getCategoryColor());
    }

    // half-transparent variant of the group color
    int translucentColor = 0x80000000 | (0x00FFFFFF & color);

    // The translucent value keeps the RGB bits and forces alpha to 0x80, e.g. 0xFF3366CC becomes
    // 0x803366CC. It is passed to the builder alongside the opaque color.
    Drawable drawable = TextDrawable.builder(
        mGroup.getShortName(),
        translucentColor).color(color).defaultShape().build();
    return drawable;
  }

  public static Drawable generateRoundCornerPlaceholderImage(
      Context context, int borderThicknessDp, Group mGroup,
      int width, int height, int defaultColor) {

    int color = defaultColor;

    if (mGroup.getCategoryColor() != null) {
      color = Color.parseColor(mGroup.getCategoryColor());
    }

    // half-transparent variant of the group color
    int translucentColor = 0x80000000 | (0x00FFFFFF & color);

    // Uses the same coloring as generatePlaceholderImage, but with a rounded-rectangle shape given
    // borderThicknessDp converted to pixels.
    Drawable drawable = TextDrawable.builder(
        mGroup.getShortName(),
        translucentColor).color(color).roundRect(PixelConverter.dpToPx(context, borderThicknessDp)).
        build();

    return drawable;
  }

  public Disclaimer getDisclaimer() {
    return disclaimer;
  }
}
