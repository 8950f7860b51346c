/*
 * Base for question screens: reads the question passed as the "question" argument when created,
 * and forwards a chosen option to the hosting QuizActivity together with that question's id.
 */
package com.weldetra.android.eve.ui.gems;

import android.os.Bundle;

import com.weldetra.android.eve.model.quiz.Question;
import com.weldetra.android.eve.ui.LexieBaseFragment;

public abstract class QuizFragment extends LexieBaseFragment {

  public Question question;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null && getArguments().containsKey("question")) {
      question = (Question) getArguments().getSerializable("question");
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Needs a QuizActivity host and a question argument.
   */
  public void chooseOption(long optionId) {
    ((QuizActivity) getActivity()).selectOption(question.getId(), optionId);

  }
}
