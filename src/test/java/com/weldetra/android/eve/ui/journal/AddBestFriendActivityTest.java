package com.weldetra.android.eve.ui.journal;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertTrue;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.FriendItemBinding;
import com.weldetra.android.eve.ui.widget.BindingHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;
import server.CoreRoutes;
import server.UiRoutes;

/** J2: a friend found by her email is sent a best-friend invite, and her row then shows it pending. */
@RunWith(RobolectricTestRunner.class)
public class AddBestFriendActivityTest {
  @Test public void friendFoundByEmailIsInvited() {
    AppStart.server();
    CoreRoutes.Account ann = CoreRoutes.byToken(BackendServer.start(), AppStart.signUp());
    CoreRoutes.Account bea = new CoreRoutes.Account();
    bea.user.addProperty("id", 88L);
    bea.user.addProperty("first_name", "Bea");
    bea.user.addProperty("email", "bea@example.com");
    CoreRoutes.accounts(BackendServer.start()).add(bea);
    AddBestFriendActivity activity = Robolectric.buildActivity(AddBestFriendActivity.class,
        AddBestFriendActivity.createIntent(RuntimeEnvironment.getApplication(), "bff_section_title"))
        .setup().visible().get();

    activity.binding.searchView.setQuery("bea@example.com", true);
    AppStart.await(() -> activity.contacts.size() == 1);
    activity.binding.friendsList.measure(0, 0);
    activity.binding.friendsList.layout(0, 0, 1000, 2000);
    FriendItemBinding row = (FriendItemBinding)
        ((BindingHolder) activity.binding.friendsList.findViewHolderForLayoutPosition(0)).getBinding();
    row.textViewOne.performClick();
    String invited = activity.getString(R.string.invitation_success, "Bea");
    AppStart.await(() -> invited.equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(UiRoutes.bffInvites(BackendServer.start())
        .get(ann.user.get("encrypted_token").getAsString()).contains("88"));
    assertTrue(activity.contacts.get(0).getUser().isInvited());
  }
}
