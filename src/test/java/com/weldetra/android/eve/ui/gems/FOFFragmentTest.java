/*
 * Votes on the fact-or-fiction gem, whose statement has is_fact false. The test checks the vote in
 * the server's gem_answers table, the wrong-answer result, the hidden link line, the share and the
 * guest's comment tap. The second test votes, recreates the activity as a rotation does, and
 * checks that the result still shows the wrong title and not the right one.
 */
package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.fact.FactQuestionFragment;
import com.weldetra.android.eve.ui.fact.FactResultFragment;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The fact-or-fiction page shows the statement; a tap on "Fact" posts the vote and the result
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

    // The fiction button is only looked up, not tapped; the tap goes to the fact button.
    AppStart.withWords(question.requireView(), activity.getString(R.string.fact_answer_fiction));
    AppStart.tap(AppStart.withWords(question.requireView(), activity.getString(R.string.fact_answer_fact)));
    Map<String, Map<String, Object>> answers = GemsStart.table("gem_answers");
    // The answer is keyed fof:5, after FOF's statement id 5, and a TRUE value is the fact vote;
    // the wait holds until some answer row carries it.
    AppStart.await(() -> answers.values().stream().anyMatch(a -> Boolean.TRUE.equals(a.get("fof:5"))));
    FactResultFragment result = fragment(activity, FactResultFragment.class);
    // the statement came with no source link: no empty link line is offered to tap
    assertTrue(GemsStart.shows(activity, activity.getString(R.string.fact_wrong_title)));
    assertFalse(result.requireView().findViewById(R.id.content_text).isShown());
    // The result page's one kept share must be of type 4.
    assertTrue(GemsStart.share(result.requireView(), 4).startsWith("A gem "));
    AppStart.tap(AppStart.withWords(result.requireView(), activity.getString(R.string.gem_comment_fab)));
    assertEquals(com.weldetra.android.eve.ui.newsignup.NewSignUpActivity.class.getName(), AppStart.next().getComponent().getClassName());
  }

  /** The result of a wrong vote, turned with the phone, still says that it was wrong. */
  @Test public void resultTurnedWithThePhoneKeepsTheVote() {
    AppStart.server();
    AppStart.getStarted(GemsContainerActivityTest.FOF);
    // Built by hand so that the controller can recreate it; the intent matches the one
    // GemsStart.open builds.
    ActivityController<GemsContainerActivity> controller = Robolectric.buildActivity(GemsContainerActivity.class,
        GemsContainerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
            GemsStart.gem(GemsContainerActivityTest.FOF), new int[] {0, 0}, true)).setup();
    FactQuestionFragment question = fragment(controller.get(), FactQuestionFragment.class);
    AppStart.tap(AppStart.withWords(question.requireView(), question.getString(R.string.fact_answer_fact)));
    // Waiting for the result fragment makes sure the vote has taken effect before the recreate.
    fragment(controller.get(), FactResultFragment.class);

    controller.recreate();
    GemsContainerActivity turned = controller.get();
    // The condition never holds, so this waits out its whole timeout before the screen is read.
    AppStart.await(() -> false, 1000);
    View screen = turned.getWindow().getDecorView();
    assertNotNull(AppStart.shown(screen, turned.getString(R.string.fact_wrong_title)));
    // The right-answer title must be absent, so a restored state that lost or flipped the vote
    // fails here.
    assertNull(AppStart.shown(screen, turned.getString(R.string.fact_correct_title)));
  }
}
