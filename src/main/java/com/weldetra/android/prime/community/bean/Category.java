/*
 * Holds one category as Gson reads it, and parcels only its id, name and colour. createFromParcel
 * reads these back in the order writeToParcel writes them, so the two must change together, and a
 * parcelled copy always has null sampled groups.
 */
package com.weldetra.android.prime.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.weldetra.android.prime.data.UnStripable;
import com.google.gson.annotations.SerializedName;

/**
 * A group category with its colour and a few sample groups; parcelled to the group creator
 * without the sample groups.
 */
public class Category extends UnStripable implements Parcelable {

  @SerializedName("id")
  private long id;

  @SerializedName("name")
  private String name;

  @SerializedName("color")
  private String color;

  @SerializedName("sampled_groups")
  private Group[] sampledGroups;

  public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
    public Category createFromParcel(Parcel source) {
      // Built with the no-argument constructor, so any field not read below keeps its default
      // value.
      Category category = new Category();
      category.id = source.readLong();
      category.name = source.readString();
      category.color = source.readString();
      return category;
    }

    public Category[] newArray(int size) {
      return new Category[size];
    }
  };

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getColor() {
    return color;
  }

  public Group[] getSampledGroups() {
    return sampledGroups;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id);
    dest.writeString(name);
    dest.writeString(color);
  }
}
