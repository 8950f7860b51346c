/*
 * Seeds the shared forum data and starts the app as a guest through AppStart.getStarted, then
 * checks that the reply button on topic 5000 leads to NewSignUpActivity. After logInAnn, the same
 * helper leads to ReplyCreatorActivity. reply builds a new TopicDetailActivity on every call, so
 * the second check sees the signed-in state.
 */
package com.weldetra.android.prime.community;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.newsignup.NewSignUpActivity;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.ui.ReplyCreatorActivity;
import com.weldetra.android.prime.community.ui.TopicDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A guest (a temporary user, whose push notifications are on too) who taps a topic's reply button
 * is sent to sign-up; once she has signed up, the same tap opens the reply form.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestCheckerTest {

  @Test public void aGuestIsSentToSignUpAndAMemberGoesOn() {
    // The server is started before seeding, because seed writes into its tables.
    AppStart.server();
    ForumScreensTest.seed("{id:21,first_name:'Bea'}");
    AppStart.getStarted();
    assertEquals(NewSignUpActivity.class.getName(), reply().getComponent().getClassName());
    AppStart.logInAnn();
    assertEquals(ReplyCreatorActivity.class.getName(), reply().getComponent().getClassName());
  }

  /** Her tap on the reply button of the topic, as its link opens it; returns the screen it opens. */
  private static Intent reply() {
    TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
        TopicDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 5000L)).setup().get();
    // The topic's title shows in the reply list once it has loaded, and the button is tapped only
    // after that.
    AppStart.await(() -> AppStart.shown(topic.findViewById(R.id.reply_list), "First kicks") != null);
    AppStart.tap(topic.findViewById(R.id.add_reply_btn));
    // Returns the next started intent, whichever screen the tap chose.
    return AppStart.next();
  }
}
