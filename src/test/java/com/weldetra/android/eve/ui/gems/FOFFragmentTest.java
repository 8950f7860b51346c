package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * G7: the fact-or-fiction page shows the statement; a tap on "Fact" posts the vote and the result
 * shows (with no link line for a statement that has no link); share hands the server's share text
 * to the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class FOFFragmentTest {
  @Test public void voteIsPostedAndTheResultShows() {
    GemsContainerActivity activity = GemsStart.openPager(GemsContainerActivityTest.FOF);
    FactQuestionFragment question = fragment(activity, FactQuestionFragment.class);
    assertEquals("Cramps are in your head",
        ((TextView) question.getView().findViewById(R.id.option_one_view)).getText().toString());

    AppStart.withWords(question.requireView(), activity.getString(R.string.fact_answer_fiction));
    AppStart.tap(AppStart.withWords(question.requireView(), activity.getString(R.string.fact_answer_fact)));
    Map<String, Map<String, Object>> answers = GemsStart.table("gem_answers");
    AppStart.await(() -> answers.values().stream().anyMatch(a -> Boolean.TRUE.equals(a.get("fof:5"))));
    FactResultFragment result = fragment(activity, FactResultFragment.class);
    // the statement came with no source link: no empty link line is offered to tap
    assertTrue(GemsStart.shows(activity, activity.getString(R.string.fact_wrong_title)));
    assertFalse(result.requireView().findViewById(R.id.content_text).isShown());
    assertTrue(GemsStart.share(result.requireView(), 4).startsWith("A gem "));
    AppStart.tap(AppStart.withWords(result.requireView(), activity.getString(R.string.gem_comment_fab)));
    assertEquals(com.weldetra.android.eve.ui.newsignup.NewSignUpActivity.class.getName(), AppStart.next().getComponent().getClassName());
  }
}
