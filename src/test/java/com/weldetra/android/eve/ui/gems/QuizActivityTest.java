package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static com.weldetra.android.eve.ui.gems.GemsStart.gem;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.model.quiz.Result;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** G5: the last answer, a tap on its option, submits the quiz to the server and opens the result it scores. */
@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
  @Test public void answeringSubmitsAndOpensTheScoredResult() {
    AppStart.server();
    AppStart.getStarted(SexQuizFragmentTest.QUIZ);
    QuizActivity activity = Robolectric.buildActivity(QuizActivity.class, QuizActivity.createIntent(
        RuntimeEnvironment.getApplication(), gem(SexQuizFragmentTest.QUIZ).getQuiz())).setup().get();
    RecyclerView options = fragment(activity, ListQuizFragment.class).getView().findViewById(R.id.container);
    AppStart.await(() -> options.findViewHolderForAdapterPosition(1) != null);
    ListQuizFragment.OptionViewHolder first = (ListQuizFragment.OptionViewHolder) options.findViewHolderForAdapterPosition(1);
    assertEquals("Often not", first.itemBinding.tvTitle.getText().toString());
    AppStart.tap(first.itemBinding.item);

    Intent result = AppStart.next();
    assertEquals(QuizResultActivity.class.getName(), result.getComponent().getClassName());
    assertEquals("Expert", ((Result) result.getSerializableExtra("result")).getTitle());
    Map<String, Map<String, Object>> answers = GemsStart.table("gem_answers");
    assertEquals("{\"1\":11}", answers.values().iterator().next().get("quiz:9"));
  }
}
