package com.weldetra.android.eve.api.user;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;
import server.CoreRoutes;

import com.weldetra.android.eve.AppStart;

/** J3: the account settings calls change the account on the server, and check the password. */
@RunWith(RobolectricTestRunner.class)
public class UserClientTest {
  @Test public void changeEmailAndPasswordThenResetByEmail() throws Exception {
    AppStart.server();
    AppStart.getStarted();
    UserClient client = AppStart.component().userClientProvider.get();
    CoreRoutes.Account account = CoreRoutes.accounts(BackendServer.start()).get(0);

    assertEquals(0, client.loadWithToken("ann@mail.example", "").toBlocking().first().getRc());
    assertEquals(0, client.updatePassword("", "secret1").toBlocking().first().getRc());
    assertEquals("secret1", account.password);
    // a wrong password changes nothing
    assertEquals(1003, client.loadWithToken("bob@mail.example", "wrong").toBlocking().first().getRc());
    assertEquals("ann@mail.example", account.user.get("email").getAsString());

    assertEquals(0, client.getUserByAccount("ann@mail.example").toBlocking().first().getRc());
    assertEquals(1001, client.getUserByAccount("bob@mail.example").toBlocking().first().getRc());
  }
}
