/*
 * Answers the Android account system for this app's account type. Only getAuthToken returns data:
 * it reads back the token already stored for the account and type, without asking the user or any
 * server. Adding, confirming and updating credentials return null, and hasFeatures answers false
 * for every request.
 */
package com.weldetra.android.prima;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

/**
 * The account system's authenticator for this app's accounts: accounts are added by the app
 * itself when the user signs in, and their token is the one the app stored.
 */
public class Authenticator extends AbstractAccountAuthenticator {

  private final Context context;

  public Authenticator(Context context) {
    super(context);
    this.context = context;
  }

  @Override
  public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
    throw new UnsupportedOperationException();
  }

  /** Accounts are only added by the app at sign-in, so the system gets nothing to show. */
  @Override
  public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
      String authTokenType, String[] requiredFeatures, Bundle options) {
    return null;
  }

  @Override
  public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
      Bundle options) {
    return null;
  }

  /** Hands out the token the app stored for the account. */
  @Override
  public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
      String authTokenType, Bundle options) {
    Bundle result = new Bundle();
    // The result carries the account's name and type along with the token, which is the form the
    // account manager takes as a direct answer.
    result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
    result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
    // peekAuthToken only reads what is stored, so the token is null when none was stored for this
    // type, and the key is still put in the result.
    result.putString(AccountManager.KEY_AUTHTOKEN,
        AccountManager.get(context).peekAuthToken(account, authTokenType));
    return result;
  }

  @Override
  public String getAuthTokenLabel(String authTokenType) {
    // The token type string serves as its own label.
    return authTokenType;
  }

  @Override
  public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
      String authTokenType, Bundle options) {
    return null;
  }

  @Override
  public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
      String[] features) {
    Bundle result = new Bundle();
    // Every feature check answers false, whatever features are asked for.
    result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
    return result;
  }
}
