package com.weldetra.android.eve.ui.journal;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.FriendItemBinding;
import com.weldetra.android.eve.ui.widget.BindingHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;
import server.CoreRoutes;
import server.UiRoutes;

/**
 * A friend found by her email is sent a best-friend invite, and her row, searched again, shows
 * it pending; an address with no user is invited to the app by mail from the header. She taps an
 * app invite and leaves before it comes: back on the screen, its "Loading..." is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBestFriendActivityTest {
  @Test public void friendFoundByEmailIsInvited() {
    AppStart.server();
    CoreRoutes.Account ann = CoreRoutes.byToken(BackendServer.start(), AppStart.logInAnn());
    AppStart.account(BackendServer.start(), 88, "Bea");
    AddBestFriendActivity activity = Robolectric.buildActivity(AddBestFriendActivity.class,
        AddBestFriendActivity.createIntent(RuntimeEnvironment.getApplication(), "bff_section_title"))
        .setup().visible().get();
    assertFalse(activity.binding.headerLayout.isShown()); // no invite before a search

    activity.binding.searchView.setQuery("user88@example.com", true);
    AppStart.await(() -> activity.contacts.size() == 1);
    AppStart.await(() -> activity.binding.friendsList.findViewHolderForLayoutPosition(0) != null);
    FriendItemBinding row = (FriendItemBinding)
        ((BindingHolder) activity.binding.friendsList.findViewHolderForLayoutPosition(0)).getBinding();
    assertEquals("Bea", row.textViewFour.getText().toString());
    assertEquals(activity.getString(R.string.add), row.textViewOne.getText().toString());
    AppStart.tap(row.textViewOne);
    String invited = activity.getString(R.string.invitation_success, "Bea");
    AppStart.await(() -> invited.equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(UiRoutes.bffInvites(BackendServer.start())
        .get(ann.user.get("encrypted_token").getAsString()).contains("88"));
    // searched again, her row (the server's answer) shows the invite pending
    activity.binding.searchView.setQuery("user88@example.com", true);
    AppStart.await(() -> AppStart.shown(activity.binding.friendsList, activity.getString(R.string.pending)) != null);

    // an address that no user has: the header offers to invite it, and a tap mails the invite
    activity.binding.searchView.setQuery("cy@example.com", true);
    AppStart.await(() -> activity.binding.headerLayout.isShown()
        && activity.binding.subtitleText.getText().toString().contains("cy@example.com"));
    AppStart.tap(activity.binding.headerLayout);
    Intent mail = AppStart.next();
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:cy%40example.com", mail.getDataString());

    // she types on: the last search's results and invite go until she searches again
    activity.binding.searchView.setQuery("Cy Łopez 🌼", false);
    assertFalse(activity.binding.headerLayout.isShown());
  }

  @Test public void leavingWhileTheInviteLoadsClosesItsDialog() {
    AppStart.server();
    AppStart.logInAnn();
    // she taps SMS and at once goes home and back (a tap that idles would let the stand-in's answer
    // in first); she tries again while the answer beat her (it opens the SMS app)
    Intent sms;
    int tries = 0;
    do {
      ActivityController<AddBestFriendActivity> screen = Robolectric.buildActivity(AddBestFriendActivity.class,
          AddBestFriendActivity.createIntent(RuntimeEnvironment.getApplication(), "bff_section_title"))
          .setup().visible();
      AppStart.withWords(screen.get().binding.inviteView, screen.get().getString(R.string.invite_sms)).performClick();
      Dialog loading = ShadowDialog.getLatestDialog();
      assertTrue(loading.isShowing());
      screen.pause().stop().restart().start().resume();
      AppStart.await(() -> !loading.isShowing());
      sms = shadowOf(screen.get()).getNextStartedActivity();
    } while (sms != null && ++tries < 20);
  }
}
