/*
 * Supplies the signed-in user's token for the purchase code.
 */
package com.weldetra.android.swerve.di;

/**
 * The signed-in user as the purchase payload names them.
 */
public interface UserManager2 {
  String getUserToken();
}
