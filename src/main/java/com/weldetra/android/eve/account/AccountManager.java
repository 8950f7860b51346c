/*
 * Keeps one account with its auth token in an AppAccountManager created for App.LEXIE. register
 * removes every account it finds and then adds one. The other methods act on the first account
 * returned, and do nothing or return null when there is none.
 */
package com.weldetra.android.eve.account;

import android.accounts.Account;
import android.content.Context;
import android.text.TextUtils;

import com.weldetra.android.prima.App;
import com.weldetra.android.prima.AppAccountManager;

/**
 * Pre-configured AppAccountManager
 */
public class AccountManager {

  public final AppAccountManager appAccounts;

  public AccountManager(Context context) {
    appAccounts = new AppAccountManager(context, App.LEXIE);
  }

  public void register(String name, String email, String token, long userId) {
    removeAllAccounts();
    // With userId 1 or an empty name, the first argument becomes "Example app" instead; e.g.
    // register("x", e, t, 5) passes "x", while register("x", e, t, 1) passes "Example app".
    if (userId != 1 && !TextUtils.isEmpty(name)) {
      appAccounts.addAccount(name, email, name, token, 0);
    } else {
      appAccounts.addAccount("Example app", email, name, token, 0);
    }
  }

  public Account getAccount() {
    final Account[] accounts = appAccounts.getAccounts();
    return (accounts == null || accounts.length == 0) ? null : accounts[0];
  }

  public String getAuthToken() {
    final Account account = getAccount();
    return account != null ? appAccounts.getAuthToken(account) : null;
  }

  public void removeAllAccounts() {
    final Account[] accounts = appAccounts.getAccounts();
    if (accounts != null) {
      for (Account account : accounts) {
        appAccounts.removeAccount(account);
      }
    }
  }

  public void updateToken(String token) {
    final Account account = getAccount();
    if (account != null) {
      appAccounts.setAuthToken(account, token);
    }
  }
}
