/*
 * Turns profile edits into user record updates: each setter passes one field key and the new value
 * to UserService.updateUserFieldAsync. The userService field has no initializer, so
 * UserInfoUpdateListenerImpl_MembersInjector must fill it before any setter runs, or the call
 * throws a NullPointerException.
 */
package com.weldetra.android.eve.community;

import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.prime.community.ui.profile.ProfileEditListener;

public class UserInfoUpdateListenerImpl implements ProfileEditListener{

  UserService userService;
  @Override public void setFirstName(String firstName) {
    userService.updateUserFieldAsync("first_name", firstName);
  }

  @Override public void setLastName(String lastName) {
    userService.updateUserFieldAsync("last_name", lastName);
  }

  @Override public void setBio(String bio) {
    userService.updateUserFieldAsync("bio", bio);
  }

  @Override public void setLocation(String location) {
    userService.updateUserFieldAsync("location", location);
  }

  @Override public void setBackgroundImage(String backgroundImage) {
    userService.updateUserFieldAsync("background_image", backgroundImage);
  }

  @Override public void setProfileImage(String profileImage) {
    userService.updateUserFieldAsync("profile_image", profileImage);
  }
}
