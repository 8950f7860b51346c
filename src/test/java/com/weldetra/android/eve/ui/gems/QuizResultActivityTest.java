package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.gem;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldetra.android.eve.AppStart;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * G6: the quiz result shows the scored result with the quiz's comment thread from the server;
 * share hands the server's share text to the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizResultActivityTest {
  @Test public void resultShowsWithTheQuizComments() {
    AppStart.server();
    AppStart.getStarted(SexQuizFragmentTest.QUIZ);
    Map<String, List<JsonObject>> replies = BackendServer.start().table("gem_replies", java.util.HashMap::new);
    replies.put("3:9", List.of(JsonParser.parseString(
        "{\"id\":71,\"content\":\"I was a learner too\",\"time_created\":1700000000}").getAsJsonObject()));
    QuizResultActivity activity = Robolectric.buildActivity(QuizResultActivity.class,
        QuizResultActivity.createIntent(RuntimeEnvironment.getApplication(),
            gem(SexQuizFragmentTest.QUIZ).getQuiz().getResults()[1], "Know your cycle?", 9)).setup().get();
    assertTrue(GemsStart.shows(activity, "Learner"));
    assertTrue(GemsStart.shows(activity, "I was a learner too"));
    assertTrue(GemsStart.share(activity.getWindow().getDecorView(), 1).startsWith("My quiz result "));
  }
}
