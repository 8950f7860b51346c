/*
 * Shows a quiz outcome. createIntent packs the result, quiz title and quiz id as extras, and
 * onCreate unpacks them into a QuizResultFragment placed in the result container.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ActivityQuizResultBinding;
import com.weldetra.android.eve.model.quiz.Result;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.ui.utils.ToolbarUtil;

import dagger.android.AndroidInjection;

public class QuizResultActivity extends LexieBaseActivity {
  public ActivityQuizResultBinding binding;

  public static Intent createIntent(Context context, Result result, String title, long quizId) {
    Intent intent = new Intent(context, QuizResultActivity.class);
    intent.putExtra("result", result);
    intent.putExtra("title", title);
    intent.putExtra("quiz_id", quizId);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz_result);

    ToolbarUtil.setupToolbarWithCloseIcon(this, binding.toolbar, R.color.black);

    // Null when QuizActivity found no result range containing the score.
    Result result = (Result) getIntent().getSerializableExtra("result");
    String title = getIntent().getStringExtra("title");
    // A missing quiz id reads as 0.
    long quizId = getIntent().getLongExtra("quiz_id", 0L);
    QuizResultFragment quizResultFragment =
        QuizResultFragment.createWithResult(result, title, quizId);
    // Uses replace with the tag "quiz_result", so the container holds only this fragment.
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.quiz_result_container, quizResultFragment, "quiz_result")
        .commit();
  }

  @Override
  public void onContentReady() {

  }

}
