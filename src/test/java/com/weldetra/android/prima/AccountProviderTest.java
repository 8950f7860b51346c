package com.weldetra.android.prima;

import static org.junit.Assert.assertEquals;

import com.weldetra.android.eve.sync.SyncProvider;
import com.weldetra.android.prime.PrimeTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Job 34: the app's account provider hands its signed-in account (not a flagged one) to a sibling
 * app that queries it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PrimeTestApplication.class)
public class AccountProviderTest {

  @Test public void aSiblingAppReadsTheAccount() {
    Robolectric.setupContentProvider(SyncProvider.class, "com.weldetra.android.eve.sync");
    AppAccountManager accounts = new AppAccountManager(RuntimeEnvironment.getApplication(), App.LEXIE);
    accounts.addAccount("ann", "ann@example.com", "Ann Lee", "token-1", 0);
    accounts.addAccount("hidden", "hidden@example.com", "Hidden", "token-2", 1);

    List<AccountInfo> infos = accounts.queryAccountInfos(new App[] {App.LEXIE});
    assertEquals(1, infos.size());
    assertEquals(App.LEXIE.getId(), infos.get(0).appId);
    assertEquals("ann@example.com", infos.get(0).email);
    assertEquals("token-1", infos.get(0).authToken);
  }
}
