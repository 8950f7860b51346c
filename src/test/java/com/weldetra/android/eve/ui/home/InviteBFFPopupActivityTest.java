/*
 * Starts the find-a-best-friend popup directly with the channel extra "1" and checks that its
 * primary button stays hidden. It then taps the secondary button and expects AddBestFriendActivity
 * to be started and the popup to be finishing.
 */
package com.weldetra.android.eve.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.journal.AddBestFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The find-a-best-friend popup, with no app invite dialog, continues to adding a best friend. */
@RunWith(RobolectricTestRunner.class)
public class InviteBFFPopupActivityTest {

  @Test
  public void continueOpensAddBestFriend() {
    // The popup is opened on its own, with no home behind it; only the "channel" extra is set.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteBFFPopupActivity.class)
        .putExtra("channel", "1");
    InviteBFFPopupActivity popup = Robolectric.buildActivity(InviteBFFPopupActivity.class, intent)
        .setup().get();
    // With no app invite dialog, the primary button is gone.
    assertEquals(View.GONE, popup.binding.primaryButton.getVisibility());
    AppStart.tap(popup.binding.secondaryButton);
    // Reads the start request straight from the shadow rather than through `AppStart.next`.
    Intent next = shadowOf(popup).getNextStartedActivity();
    assertEquals(AddBestFriendActivity.class.getName(), next.getComponent().getClassName());
    // The popup closes itself as it hands over.
    assertTrue(popup.isFinishing());
  }
}
