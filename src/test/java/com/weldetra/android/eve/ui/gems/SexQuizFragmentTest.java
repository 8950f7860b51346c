package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.model.quiz.Quiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G4: the quiz page shows the day's quiz; a tap on "take the quiz" opens the quiz and closes the gems. */
@RunWith(RobolectricTestRunner.class)
public class SexQuizFragmentTest {
  static final String QUIZ = "{\"gem_id\":3,\"type\":3,\"gem_name\":\"Quiz\",\"quiz\":{\"id\":9,"
      + "\"title\":\"Know your cycle?\",\"content\":\"One question\",\"questions\":[{\"id\":1,"
      + "\"title\":\"Is a cycle 28 days?\",\"options\":[{\"id\":11,\"title\":\"Often not\",\"points\":1},"
      + "{\"id\":12,\"title\":\"Always\",\"points\":0}]}],\"results\":[{\"id\":1,\"title\":\"Expert\","
      + "\"content\":\"You know it\",\"min_points\":1,\"max_points\":1},{\"id\":2,\"title\":\"Learner\","
      + "\"content\":\"Read on\",\"min_points\":0,\"max_points\":0}]}}";

  @Test public void takeQuizOpensTheQuiz() {
    GemsContainerActivity activity = GemsStart.openPager(QUIZ);
    SexQuizFragment page = fragment(activity, SexQuizFragment.class);
    assertEquals("Know your cycle?", page.binding.textViewTwo.getText().toString());

    AppStart.tap(AppStart.withWords(page.requireView(), activity.getString(com.weldetra.android.eve.R.string.gem_take_quiz)));
    Intent quiz = AppStart.next();
    assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
    assertEquals(9, ((Quiz) quiz.getSerializableExtra("quiz")).getId());
    assertTrue(activity.isFinishing());
  }
}
