/*
 * Callback with one setter per editable profile field, each taking the new value as a string,
 * images included.
 */
package com.weldetra.android.prime.community.ui.profile;

/**
 * Told by the profile editor what the user changed, so the host app can store it.
 */
public interface ProfileEditListener {

  void setFirstName(String firstName);

  void setLastName(String lastName);

  void setBio(String bio);

  void setLocation(String location);

  void setBackgroundImage(String backgroundImage);

  void setProfileImage(String profileImage);
}
