/*
 * Plain DBFlow model with a numeric id, first and last name, profile image and bio, each reached
 * through a getter and setter pair; it inherits BaseModel, so any saving or loading goes through
 * that base class.
 */
package com.weldetra.android.eve.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A best friend (BFF) of the user, as the sync sends them; user_id is the key.
 */
public class User extends BaseModel {
  /**
   * Nothing in the shown code marks a column or key; as a primitive long, id reads 0 until setId
   * is called.
   */
  private long id;
  private String firstName;
  private String lastName;
  private String profileImage;
  private String bio;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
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
}
