/*
 * Passes a UserInfoImpl to SwerveModule.provideUserInfoForSwerve and returns the UserInfoForSwerve
 * it yields. A null result throws a NullPointerException with a fixed message.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.community.UserInfoImpl;
import com.weldetra.android.swerve.di.UserInfoForSwerve;

import dagger.internal.Preconditions;

public final class SwerveModule_ProvideUserInfoForSwerveFactory {
  public static UserInfoForSwerve provideUserInfoForSwerve(SwerveModule instance,
      UserInfoImpl userInfoImpl) {
    return Preconditions.checkNotNull(instance.provideUserInfoForSwerve(userInfoImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
