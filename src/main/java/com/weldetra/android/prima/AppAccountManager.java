/*
 * Wraps the platform AccountManager for one App's account type: stores accounts with email, full
 * name and a flag string as user data plus an auth token, reads those back, and removes accounts.
 * queryAccountInfos goes the other way, querying other apps' account providers and turning their
 * rows into AccountInfo objects. AbstractAccountProvider uses the getters here to build its rows.
 */
package com.weldetra.android.prima;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Manages the accounts of the given app.
 */
public class AppAccountManager {
  public final App app;

  public final AccountManager accountManager;

  public final Context context;

  public AppAccountManager(Context appContext, App app) {
    this.context = appContext;
    this.accountManager = AccountManager.get(appContext);
    this.app = app;
  }

  /**
   * Adds the account with no password, then stores the token separately; flags is kept as a
   * decimal string so getFlag can parse it back.
   */
  public void addAccount(String accountName, String email, String fullName, String authToken, long flags) {
    Account account = new Account(accountName, app.getAccountType());
    Bundle userData = new Bundle();
    userData.putString("email", email);
    userData.putString("fullName", fullName);
    userData.putString("flag", String.valueOf(flags));

    accountManager.addAccountExplicitly(account, null, userData);
    setAuthToken(account, authToken);
  }

  public Account[] getAccounts() {
    return accountManager.getAccountsByType(app.getAccountType());
  }

  public App getApp() {
    return app;
  }

  public String getEmail(Account account) {
    return accountManager.getUserData(account, "email");
  }

  /**
   * A missing or empty flag reads as 0; a non-numeric string would make Long.valueOf throw
   * NumberFormatException.
   */
  public long getFlag(Account account) {
    String flagStr = accountManager.getUserData(account, "flag");
    if (TextUtils.isEmpty(flagStr)) {
      return 0L;
    } else {
      return Long.valueOf(flagStr);
    }
  }

  /**
   * Queries each app's provider with the full PROJECTION and reads columns by index, so that order
   * must match indexes 0 to 5 here. Apps whose provider is absent, returns null or throws are
   * skipped without notice, so the list may be empty.
   */
  public List<AccountInfo> queryAccountInfos(App[] apps) {
    ContentResolver resolver = context.getContentResolver();

    List<AccountInfo> accountInfoList = new ArrayList<>();
    for (App notifyApp : apps) {
      Cursor cursor;
      try {
        cursor =
            resolver.query(notifyApp.getContentUri(), AbstractAccountProvider.PROJECTION, null, null, null);
        if (cursor == null) continue;
      } catch (Exception e) {
        continue;
      }
      while (cursor.moveToNext()) {
        int appId = cursor.getInt(0);
        String appEmail = cursor.getString(1);
        String appAccountName = cursor.getString(2);
        String appUserName = cursor.getString(3);
        String appAuthToken = cursor.getString(4);
        int version = cursor.getInt(5);
        AccountInfo accountInfo = new AccountInfo(appId, appEmail, appAuthToken, appAccountName, appUserName, version);
        accountInfoList.add(accountInfo);
      }
      cursor.close();
    }
    return accountInfoList;
  }

  public String getFullName(Account account) {
    return accountManager.getUserData(account, "fullName");
  }

  /**
   * Only bit 0 counts: a flag of 3 (binary 11) is set, 2 (binary 10) is not.
   */
  public boolean isFlagSet(Account account) {
    return (getFlag(account) & 1L) > 0L;
  }

  /**
   * Returns the cached token for the fixed token type without prompting; a null account yields
   * null.
   */
  public String getAuthToken(Account account) {
    if (account == null) return null;
    return accountManager.peekAuthToken(account, "weldetra.com");
  }

  /**
   * Removes an account from the AccountManager. On API 22 and above the account
   * is removed explicitly, else the removal is requested and its result awaited.
   *
   * @param account The account to remove.
   */
  public void removeAccount(final Account account) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      accountManager.removeAccountExplicitly(account);
    } else {
      @SuppressWarnings("deprecation")
      AccountManagerFuture<Boolean> accountManagerFuture =
          accountManager.removeAccount(account, null, null);

      try {
        // getResult blocks until the removal finishes, and any failure is rethrown unchecked as
        // IllegalStateException.
        accountManagerFuture.getResult();
      } catch (OperationCanceledException | IOException | AuthenticatorException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /**
   * Uses the same token type as getAuthToken, so the token set here is what getAuthToken and the
   * provider's authToken column return.
   */
  public void setAuthToken(Account account, String authToken) {
    accountManager.setAuthToken(account, "weldetra.com", authToken);
  }
}
