package com.weldetra.android.prima;

import static org.junit.Assert.assertEquals;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.sync.SyncProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.BackendServer;
import server.CoreRoutes;

/** Job 34: the app's account provider hands the signed-in account to a sibling app that asks. */
@RunWith(RobolectricTestRunner.class)
public class AccountProviderTest {

  @Test public void aSiblingAppReadsTheSignedInAccount() {
    AppStart.server();
    String token = AppStart.signUp();
    // The app keeps the user id as the account's flags, and an account with the low flag bit set
    // is not shared: a user with an even id is.
    if (CoreRoutes.byToken(BackendServer.start(), token).user.get("id").getAsLong() % 2 == 1) {
      AppStart.server();
      token = AppStart.signUp();
    }
    Robolectric.setupContentProvider(SyncProvider.class, "com.weldetra.android.eve.sync");
    AppAccountManager accounts = new AppAccountManager(RuntimeEnvironment.getApplication(), App.LEXIE);

    List<AccountInfo> infos = accounts.queryAccountInfos(new App[] {App.LEXIE});
    assertEquals(1, infos.size());
    assertEquals(App.LEXIE.getId(), infos.get(0).appId);
    assertEquals("ann@example.com", infos.get(0).email);
    assertEquals(token, infos.get(0).authToken);
  }
}
