/*
 * Read-only accessors for a user's membership and verification flags, id, nickname, phone and
 * email.
 */
package com.weldetra.android.prime.user;

public interface UserInfo {

  boolean isMember();

  boolean isVerified();

  String getId();

  String getNickname();

  String getPhone();

  String getEmail();

}
