/*
 * Opens the quiz gem page from home and checks the quiz title and the countdown. A second gem is
 * added to the server, then the main looper is run a whole day, so the countdown reaches midnight,
 * hides and reloads the day's gems until the manager holds two. The take-quiz button on the
 * reloaded page must start QuizActivity with quiz 9 and finish the gems container.
 */
package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.model.quiz.Quiz;
import com.weldetra.android.eve.ui.widget.CountDownTextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;
import server.CoreRoutes;

/**
 * The quiz page, from its home gem, shows the day's quiz; its gem countdown ticks to
 * midnight, then hides and reloads the day's gems from the server; a tap on "take the quiz" opens
 * the quiz and closes the gems.
 */
@RunWith(RobolectricTestRunner.class)
public class SexQuizFragmentTest {
  /**
   * One question: option 11 scores 1, which is Expert's range of 1 to 1, and option 12 scores 0,
   * which is Learner's. QuizResultActivityTest reuses this quiz too.
   */
  static final String QUIZ = "{\"gem_id\":3,\"type\":3,\"gem_name\":\"Quiz\",\"quiz\":{\"id\":9,"
      + "\"title\":\"Know your cycle?\",\"content\":\"One question\",\"questions\":[{\"id\":1,"
      + "\"title\":\"Is a cycle 28 days?\",\"options\":[{\"id\":11,\"title\":\"Often not\",\"points\":1},"
      + "{\"id\":12,\"title\":\"Always\",\"points\":0}]}],\"results\":[{\"id\":1,\"title\":\"Expert\","
      + "\"content\":\"You know it\",\"min_points\":1,\"max_points\":1},{\"id\":2,\"title\":\"Learner\","
      + "\"content\":\"Read on\",\"min_points\":0,\"max_points\":0}]}}";

  @Test public void takeQuizOpensTheQuiz() {
    GemsContainerActivity activity = GemsStart.openFromHome("Quiz", QUIZ);
    SexQuizFragment page = fragment(activity, SexQuizFragment.class);
    assertEquals("Know your cycle?", page.binding.textViewTwo.getText().toString());
    CountDownTextView countdown = page.requireView().findViewById(R.id.count_down_text_view);
    String left = countdown.getText().toString();
    // Only the shape of the time is checked, since the time left depends on when the test runs;
    // the text is passed as the failure message.
    assertTrue(left, left.matches("Refresh gems in: \\d\\d:\\d\\d:\\d\\d"));
    // The gem is added before the clock moves, so the reload after midnight returns two gems.
    CoreRoutes.gems(BackendServer.start()).add(JsonParser.parseString(GemsContainerActivityTest.FOF).getAsJsonObject());
    // A full day is always enough to pass midnight, whatever time is left.
    ShadowLooper.idleMainLooper(1, TimeUnit.DAYS);
    assertEquals(View.GONE, countdown.getVisibility());
    NewGemManager gems = AppStart.component().newGemManagerProvider.get();
    // Two means the reload brought both the quiz and the added gem.
    AppStart.await(() -> gems.getGemsListLiveData().getValue().size() == 2);

    AppStart.tap(AppStart.withWords(activity.getWindow().getDecorView(), activity.getString(R.string.gem_take_quiz))); // the reloaded page
    Intent quiz = AppStart.next();
    assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
    assertEquals(9, ((Quiz) quiz.getSerializableExtra("quiz")).getId());
    // The gems container closes as the quiz opens.
    assertTrue(activity.isFinishing());
  }
}
