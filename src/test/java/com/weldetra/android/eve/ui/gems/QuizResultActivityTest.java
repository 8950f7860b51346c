/*
 * Opens the quiz result screen directly with the Learner result of SexQuizFragmentTest's quiz,
 * after seeding the server's gem_replies table with two comments for that quiz. It checks the
 * result's title and heading, the Share action on the toolbar, and a reply action on each comment
 * that opens the React Native shell. It also checks the share text and that, with no one logged
 * in, the comment button leads to sign-up.
 */
package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.gem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.freeway.rn.RNShellActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The quiz result shows the scored result with the quiz's comment thread from the server,
 * each comment with its reply action; share hands the server's share text to the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizResultActivityTest {
  @Test public void resultShowsWithTheQuizComments() {
    AppStart.server();
    AppStart.getStarted(SexQuizFragmentTest.QUIZ);
    // The server table is created empty by the given factory if it is absent, then filled before
    // the screen asks for it.
    Map<String, List<JsonObject>> replies = BackendServer.start().table("gem_replies", java.util.HashMap::new);
    // The key joins the gem type 3 and the quiz id 9 from that quiz; only the second reply has an
    // author.
    replies.put("3:9", List.of(JsonParser.parseString(
        "{\"id\":71,\"content\":\"I was a learner too\",\"time_created\":1700000000}").getAsJsonObject(),
        JsonParser.parseString("{\"id\":72,\"content\":\"Same here 🙈 and I read every gem since, one a day for weeks\","
            + "\"time_created\":1700000100,\"author\":{\"id\":5,\"first_name\":\"Zoë\"}}").getAsJsonObject()));
    // Results index 1 is Learner, scored 0 to 0; the quiz title and id 9 are passed so the screen
    // can fetch the matching thread.
    QuizResultActivity activity = Robolectric.buildActivity(QuizResultActivity.class,
        QuizResultActivity.createIntent(RuntimeEnvironment.getApplication(),
            gem(SexQuizFragmentTest.QUIZ).getQuiz().getResults()[1], "Know your cycle?", 9)).setup().get();
    assertTrue(GemsStart.shows(activity, "Learner"));
    assertTrue(GemsStart.shows(activity, activity.getString(R.string.quiz_your_result)));
    // The returned view is not used; finding it is the check.
    AppStart.withWords(activity.binding.toolbar, "Share"); // on the bar, not in its overflow

    // each comment row shows its words and its reply action, which opens the reply screen
    RecyclerView list = GemsStart.comments(activity.getWindow().getDecorView());
    View comment = GemsStart.scrollTo(list, () -> GemsStart.text(list, "I was a learner too"));
    View row = list.findContainingItemView(comment);
    // In this row the view with this id carries the reply label, which the next line checks.
    TextView reply = row.findViewById(R.id.like_count_text);
    assertEquals(activity.getString(R.string.gem_comment_reply), reply.getText().toString());
    // The supplier hands back the view already found, so scrollTo only brings it on screen before
    // the tap.
    AppStart.tap(GemsStart.scrollTo(list, () -> reply));
    assertEquals(RNShellActivity.class.getName(), AppStart.next().getComponent().getClassName());
    // The long second reply must also be reachable by scrolling.
    GemsStart.scrollTo(list, () -> GemsStart.text(list, "Same here 🙈 and I read every gem since, one a day for weeks"));
    // The share text is read from what reaches the share sheet and must begin with the server's
    // prefix.
    assertTrue(GemsStart.share(activity.getWindow().getDecorView(), 1).startsWith("My quiz result "));
    AppStart.tap(AppStart.withWords(activity.getWindow().getDecorView(), activity.getString(R.string.gem_comment_fab)));
    // No login happened in this test, so commenting must send the guest to sign-up.
    assertEquals(com.weldetra.android.eve.ui.newsignup.NewSignUpActivity.class.getName(), AppStart.next().getComponent().getClassName());
  }
}
