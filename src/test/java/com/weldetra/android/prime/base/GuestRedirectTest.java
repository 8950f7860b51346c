/*
 * When a GuestNotAllowedEvent is posted on the Train bus, the screen in front starts
 * NewSignUpActivity for a result with request code 1000. The test checks this on
 * GroupCreatorActivity, built with an empty category array.
 */
package com.weldetra.android.prime.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.weldetra.android.eve.ui.newsignup.NewSignUpActivity;
import com.weldetra.android.prime.community.bean.Category;
import com.weldetra.android.prime.community.event.GuestNotAllowedEvent;
import com.weldetra.android.prime.community.ui.GroupCreatorActivity;
import com.weldetra.android.trion.base.Train;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A guest stopped by the forum is sent to sign-up (1000) from the screen in front. */
@RunWith(RobolectricTestRunner.class)
public class GuestRedirectTest {

  @Test public void aGuestNotAllowedEventAsksForAnAccount() {
    GroupCreatorActivity screen = Robolectric.buildActivity(GroupCreatorActivity.class,
        GroupCreatorActivity.createIntent(RuntimeEnvironment.getApplication(), new Category[0]))
        .setup().get();

    // The result is read right after posting, with no wait, so the screen must handle the event
    // during the post.
    Train.getInstance().post(new GuestNotAllowedEvent());

    ShadowActivity.IntentForResult signUp = shadowOf(screen).getNextStartedActivityForResult();
    // The sign-up request must carry request code 1000.
    assertEquals(1000, signUp.requestCode);
    assertEquals(NewSignUpActivity.class.getName(), signUp.intent.getComponent().getClassName());
  }
}
