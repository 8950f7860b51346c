/*
 * Account content provider whose account manager is bound to App.LEXIE; creation always reports
 * success.
 */
package com.weldetra.android.eve.sync;

import com.weldetra.android.prima.AbstractAccountProvider;
import com.weldetra.android.prima.App;
import com.weldetra.android.prima.AppAccountManager;

public class SyncProvider extends AbstractAccountProvider {
  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public AppAccountManager getAppAccountManager() {
    // A new AppAccountManager is built on every call.
    return new AppAccountManager(getContext(), App.LEXIE);
  }
}
