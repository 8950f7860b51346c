package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.fact.FactQuestionFragment;
import com.weldetra.android.eve.ui.fact.FactResultFragment;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G7: the fact-or-fiction page shows the statement; a vote is posted and the result shows; share
 * hands the server's share text to the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class FOFFragmentTest {
  @Test public void voteIsPostedAndTheResultShows() {
    GemsContainerActivity activity = GemsStart.openPager(GemsContainerActivityTest.FOF);
    FactQuestionFragment question = fragment(activity, FactQuestionFragment.class);
    assertEquals("Cramps are in your head",
        ((TextView) question.getView().findViewById(R.id.option_one_view)).getText().toString());

    question.getView().findViewById(R.id.question_view).performClick();
    Map<String, Map<String, Object>> answers = GemsStart.table("gem_answers");
    AppStart.await(() -> answers.values().stream().anyMatch(a -> Boolean.TRUE.equals(a.get("fof:5"))));
    FactResultFragment result = fragment(activity, FactResultFragment.class);
    assertTrue(GemsStart.share(result.requireView(), 4).startsWith("A gem "));
  }
}
