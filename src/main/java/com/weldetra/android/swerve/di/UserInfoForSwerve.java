/*
 * A one-method view of the user, used only for the first name.
 */
package com.weldetra.android.swerve.di;

/**
 * The user as the premium screens greet them.
 */
public interface UserInfoForSwerve {
  String getFirstName();
}
