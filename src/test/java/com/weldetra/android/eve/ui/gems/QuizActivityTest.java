/*
 * Tests the quiz flow from link to result. takeQuiz reaches the quiz as a link would, through
 * LinkDispatcher to the gem's detail screen and its take-quiz button, and returns the intent that
 * button started; both tests build QuizActivity from it. Answers are taps on rows of the list
 * fragment, then on the grid fragment for the picture question. The last answer must start
 * QuizResultActivity with the scored result and leave the answers in the server's gem_answers
 * table. The second test recreates the activity between the questions to check that the quiz keeps
 * its place and its points.
 */
package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.eve.link.LinkDispatcherTest;
import com.weldetra.android.eve.model.quiz.Result;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Each answer is a tap on its option; the next question covers the last one (a tap where the
 * last one's options showed answers nothing); the last answer submits the quiz to the server and
 * opens the result it scores.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
  /**
   * Only options 11 and 21 carry a point, so answering both gives 2, inside Expert's range of 2 to
   * 2; any other pair scores at most 1, which is Learner.
   */
  static final String QUIZ = "{\"gem_id\":3,\"type\":3,\"gem_name\":\"Quiz\",\"quiz\":{\"id\":9,"
      + "\"title\":\"Know your cycle?\",\"questions\":[{\"id\":1,\"title\":\"Is a cycle 28 days?\","
      + "\"options\":[{\"id\":11,\"title\":\"Often not\",\"points\":1},{\"id\":12,\"title\":\"Always\"},"
      + "{\"id\":13,\"title\":\"Only when you are on the pill, and even then not always 🤔\"},"
      + "{\"id\":14,\"title\":\"No idea\"}]},{\"id\":2,\"title\":\"Which one is the uterus?\","
      + "\"options\":[{\"id\":21,\"title\":\"This\",\"image\":\"https://site.example/a.png\",\"points\":1},"
      + "{\"id\":22,\"title\":\"That\",\"image\":\"https://site.example/b.png\"}]}],"
      + "\"results\":[{\"id\":1,\"title\":\"Expert\",\"min_points\":2,\"max_points\":2},"
      + "{\"id\":2,\"title\":\"Learner\",\"min_points\":0,\"max_points\":1}]}}";

  /** The quiz's link opens its screen, which shows the quiz (from the server); its button takes it. */
  static Intent takeQuiz() {
    AppStart.server();
    AppStart.getStarted(QUIZ);
    // The dispatcher is expected to start two activities: the detail screen first, which is read
    // here, then home.
    Robolectric.buildActivity(LinkDispatcher.class, LinkDispatcherTest.outside("https://app.vendor.example/eve/quiz/9")).setup();
    GemDetailActivity detail = Robolectric.buildActivity(GemDetailActivity.class, AppStart.next()).setup().get();
    // Home is taken off the queue so that the next read after the tap gets the quiz intent.
    AppStart.next(); // home, under it
    assertTrue(GemsStart.shows(detail, "Know your cycle?"));
    AppStart.tap(AppStart.withWords(detail.getWindow().getDecorView(), detail.getString(R.string.gem_take_quiz)));
    // The intent is returned unbuilt, so each test can build the activity with or without its
    // controller.
    return AppStart.next();
  }

  @Test public void answeringSubmitsAndOpensTheScoredResult() {
    QuizActivity activity = Robolectric.buildActivity(QuizActivity.class, takeQuiz()).setup().get();
    RecyclerView options = fragment(activity, ListQuizFragment.class).getView().findViewById(R.id.container);
    // Position 1 holds the first option, so position 4 is the fourth, "No idea"; waiting for it
    // means every option row is bound.
    AppStart.await(() -> options.findViewHolderForAdapterPosition(4) != null);
    ListQuizFragment.OptionViewHolder first = (ListQuizFragment.OptionViewHolder) options.findViewHolderForAdapterPosition(1);
    assertEquals("Often not", first.itemBinding.tvTitle.getText().toString());
    // The view is kept before answering so its old spot can be tapped once the next question
    // covers it.
    View last = options.findViewHolderForAdapterPosition(4).itemView;
    // Option 11 is worth 1 point.
    AppStart.tap(first.itemBinding.item);

    // the picture question covers the first; a tap where "No idea" showed answers nothing
    GridQuizFragment second = fragment(activity, GridQuizFragment.class);
    assertTrue(GemsStart.shows(activity, "Which one is the uterus?"));
    AppStart.tap(last);
    // Nothing started means the stray tap neither answered nor submitted.
    assertNull(shadowOf(activity).getNextStartedActivity());
    // Option 21 brings the total to 1 + 1 = 2.
    AppStart.tap(GemsStart.text(second.requireView(), "This"));

    Intent result = AppStart.next();
    assertEquals(QuizResultActivity.class.getName(), result.getComponent().getClassName());
    // A total of 2 falls in Expert's range, so Expert is the result passed on.
    assertEquals("Expert", ((Result) result.getSerializableExtra("result")).getTitle());
    Map<String, Map<String, Object>> answers = GemsStart.table("gem_answers");
    // The stored answer for quiz 9 maps each question id to the chosen option id, 1 to 11 and 2 to
    // 21; the table's only row is read.
    assertEquals("{\"1\":11,\"2\":21}", answers.values().iterator().next().get("quiz:9"));
  }

  /** Turned with the phone on the second question, the quiz stays there, and its answer submits it. */
  @Test public void turnedOnTheSecondQuestionItGoesOn() {
    ActivityController<QuizActivity> controller = Robolectric.buildActivity(QuizActivity.class, takeQuiz()).setup();
    RecyclerView options = fragment(controller.get(), ListQuizFragment.class).getView().findViewById(R.id.container);
    AppStart.await(() -> options.findViewHolderForAdapterPosition(1) != null);
    // Option 11 answers the first question and scores 1.
    AppStart.tap(((ListQuizFragment.OptionViewHolder) options.findViewHolderForAdapterPosition(1)).itemBinding.item);
    // The grid fragment is looked up to make sure the second question is showing before the turn.
    fragment(controller.get(), GridQuizFragment.class);

    // The activity is destroyed and rebuilt as on a configuration change, so the question and the
    // first answer must come back from saved state.
    controller.recreate();
    QuizActivity turned = controller.get();
    assertTrue(GemsStart.shows(turned, "Which one is the uterus?"));
    AppStart.tap(GemsStart.text(fragment(turned, GridQuizFragment.class).requireView(), "This"));
    // Expert proves the first point survived the turn: option 21 alone gives 1, which is only
    // Learner.
    assertEquals("Expert", ((Result) AppStart.next().getSerializableExtra("result")).getTitle());
  }
}
