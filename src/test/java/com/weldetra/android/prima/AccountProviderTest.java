package com.weldetra.android.prima;

import static org.junit.Assert.assertEquals;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.sync.SyncProvider;
import com.weldetra.android.eve.ui.landing.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.CoreRoutes;

/** Job 34: the app's account provider hands the signed-in account to a sibling app that asks. */
@RunWith(RobolectricTestRunner.class)
public class AccountProviderTest {

  @Test public void aSiblingAppReadsTheSignedInAccount() {
    CoreRoutes.Account account = new CoreRoutes.Account();
    account.user.addProperty("id", 77L); // an odd id: were it the account's flags, it would hide her
    account.user.addProperty("email", "ann@example.com");
    account.user.addProperty("encrypted_token", "token-77");
    account.password = "secret1";
    CoreRoutes.accounts(AppStart.server()).add(account);
    SignInActivity signIn = Robolectric.setupActivity(SignInActivity.class);
    signIn.binding.emailInput.setText("ann@example.com");
    signIn.binding.password.setText("secret1");
    signIn.binding.signInButton.performClick();
    AppStart.await(signIn::isFinishing);

    Robolectric.setupContentProvider(SyncProvider.class, "com.weldetra.android.eve.sync");
    AppAccountManager accounts = new AppAccountManager(RuntimeEnvironment.getApplication(), App.LEXIE);
    List<AccountInfo> infos = accounts.queryAccountInfos(new App[] {App.LEXIE});
    assertEquals(1, infos.size());
    assertEquals(App.LEXIE.getId(), infos.get(0).appId);
    assertEquals("ann@example.com", infos.get(0).email);
    assertEquals("token-77", infos.get(0).authToken);
  }
}
