/*
 * Holds one shared account's app id, email, token, account and user names and version number, all
 * set once by the constructor and never changed.
 */
package com.weldetra.android.prima;

/**
 * An account that another of the apps shares through its account provider.
 */
public class AccountInfo {
  public final int appId;
  public final String email;
  public final String authToken;
  public final String accountName;
  public final String userName;
  public final int version;

  public AccountInfo(int appId, String email, String authToken, String accountName,
      String userName, int version) {
    this.appId = appId;
    this.email = email;
    this.authToken = authToken;
    this.accountName = accountName;
    this.userName = userName;
    this.version = version;
  }
}
