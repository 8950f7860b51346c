/*
 * Runs a quiz with one fragment per question, stacking question fragments in a container.
 * currentStep counts the questions shown and drives the row of progress dots. Answers go into the
 * GemsManager quiz record, keyed by question id. After the last answer, the record is submitted to
 * the server, and the returned answer token plus the locally scored result open the result screen.
 * Going back removes the newest question fragment, or closes the activity on the first question.
 * After recreation, the quiz comes from saved state and the step count is recovered from the
 * fragment back stack.
 */
package com.weldetra.android.eve.ui.gems;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.ForumClient;
import com.weldetra.android.eve.databinding.ActivityQuizBinding;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.model.quiz.Option;
import com.weldetra.android.eve.model.quiz.Question;
import com.weldetra.android.eve.model.quiz.Quiz;
import com.weldetra.android.eve.model.quiz.Result;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.eve.util.PixelUtil;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.rx.WebSuccessAction;
import com.weldetra.log.Blaster;

import dagger.android.AndroidInjection;

import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuizActivity extends LexieBaseActivity {

  @Inject public ForumClient forumClient;
  @Inject public GemsManager gemsManager;
  public Quiz quiz;
  public ActivityQuizBinding binding;


  public ProgressDialog progressDialog;
  /**
   * Counts the question fragments shown: 1 on the first question, up to the question count. It is
   * also the index of the next question to add.
   */
  public int currentStep = 0;

  public static Intent createIntent(Context context, Quiz quiz) {
    Intent intent = new Intent(context, QuizActivity.class);
    intent.putExtra("quiz", quiz);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz);
    setSupportActionBar(binding.toolbar);

    // Saved state takes priority over the launch intent, so a recreated screen keeps the quiz it
    // was showing.
    if (savedInstanceState != null && savedInstanceState.containsKey("quiz")) {
      setupQuiz((Quiz) savedInstanceState.get("quiz"));
    } else if (getIntent().hasExtra("quiz")) {
      setupQuiz((Quiz) getIntent().getSerializableExtra("quiz"));
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Follows the same rule as back(): step back a question unless on the first one.
        if (currentStep > 1) {
          navigateQuestion(false);
        } else {
          finish();
        }
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onBackPressed() {
    back(null);
  }

  @Override
  public void onContentReady() {
    // do nothing
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (quiz != null) {
      outState.putSerializable("quiz", quiz);
    }

  }

  public Result findResult(Quiz quiz) {
    // Returns the first result whose inclusive point range contains the score, or null if none
    // does. For example, a score of 5 matches a result spanning 4 to 6.
    int score = calculateScore(quiz);
    Result targetResult = null;
    for (Result result : quiz.getResults()) {
      if (score >= result.getMinPoints() && score <= result.getMaxPoints()) {
        targetResult = result;
        break;
      }
    }
    return targetResult;
  }

  public final int calculateScore(Quiz quiz) {
    int score = 0;
    Question[] questions = quiz.getQuestions();
    for (Question question : questions) {
      // Unanswered questions add nothing, and so does a stored option id that matches none of the
      // question's options.
      if (gemsManager.getQuizRecord().getRecord().containsKey(question.getId())) {
        long selectedOptionId = gemsManager.getQuizRecord().getRecord().get(question.getId());
        for (Option option : question.getOptions()) {
          if (option.getId() == selectedOptionId) {
            score += option.getPoints();
            break;
          }
        }
      }
    }
    return score;
  }

  public QuizFragment createQuestionFragment(Question question) {

    QuizFragment fragment;
    // The layout depends only on the first option's image, so every question needs at least one
    // option.
    if (TextUtils.isEmpty(question.getOptions()[0].getImage())) {
      fragment = new ListQuizFragment();
    } else {
      fragment = new GridQuizFragment();
    }
    Bundle args = new Bundle();
    args.putSerializable("question", question);
    fragment.setArguments(args);
    return fragment;
  }

  public void setupQuiz(Quiz quiz) {

    this.quiz = quiz;

    binding.contentLayout.removeAllViews();
    // init dots
    for (int i = 0; i < quiz.getQuestions().length; i++) {
      ImageView dot = new ImageView(this);
      dot.setImageResource(R.drawable.dot_purple);
      int padding = (int) PixelUtil.dpToPx(this, 5.0F);
      dot.setPadding(padding, padding, padding, padding);
      binding.contentLayout.addView(dot);
    }

    FragmentManager fm = getSupportFragmentManager();
    if (fm.getBackStackEntryCount() > 0) {
      // Question fragments restored after recreation already hold the progress.
      currentStep = fm.getBackStackEntryCount();
    } else {
      FragmentTransaction ft = fm.beginTransaction();
      // The first question goes in with replace and no tag. navigateQuestion never removes it,
      // because it only steps back while currentStep is above 1.
      ft.replace(R.id.container, createQuestionFragment(quiz.getQuestions()[0]));
      ft.addToBackStack(null);
      ft.commit();
      currentStep++;
    }
    updateProgressDots();
  }

  /**
   * called when an option is selected
   *
   * @param questionId question id
   * @param optionId   option id
   */
  public void selectOption(long questionId, long optionId) {
    Blaster.logEvent("button_click_quiz_select",
        LoggingUtil.buildParams("question_id", String.valueOf(questionId), "quiz_id",
            String.valueOf(quiz.getId()), "option_id", String.valueOf(optionId)));
    // Recorded before navigating so that, on the last question, submitQuiz sends this answer too.
    gemsManager.getQuizRecord().getRecord().put(questionId, optionId);
    navigateQuestion(true);
  }

  public void navigateQuestion(boolean next) {
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right);

    if (next) {
      // For example, with 3 questions and currentStep 2, question index 2 is added with tag "2"
      // and the step becomes 3. At step 3 the quiz is submitted instead.
      if (currentStep < quiz.getQuestions().length) {
        ft.add(R.id.container, createQuestionFragment(quiz.getQuestions()[currentStep]),
            String.valueOf(currentStep));
        ft.addToBackStack(null).commit();
        currentStep++;
      } else {
        // the last one , so no next question
        submitQuiz();
      }
    } else {
      // The newest question was added with tag currentStep - 1, so this removes it before its back
      // stack entry is popped.
      ft.remove(fm.findFragmentByTag(String.valueOf(currentStep - 1))).commit();
      fm.popBackStackImmediate();
      currentStep--;
    }
    updateProgressDots();
  }

  public void submitQuiz() {

    progressDialog =
        ProgressDialog.show(this, "", getString(R.string.sex_quiz_submit_waiting));
    forumClient.submitQuiz(
        quiz.getId(), gemsManager.getQuizRecord().getRecord())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new WebSuccessAction<JsonDataResponse<Map<String, Object>>>() {

          @Override
          public void onSuccess(JsonDataResponse<Map<String, Object>> result) {
            if (progressDialog != null && progressDialog.isShowing()) {
              progressDialog.dismiss();
            }
            // Saves the server's answer token in the quiz record before opening the result screen.
            // That screen gets the locally scored result, which is null if no range matched.
            gemsManager.getQuizRecord()
                .setAnswerToken(result.getData().get("answer_token").toString());

            if (progressDialog != null && progressDialog.isShowing()) {
              progressDialog.dismiss();
            }
            Intent intent =
                QuizResultActivity.createIntent(QuizActivity.this, findResult(quiz), quiz.getTitle(),
                    quiz.getId());
            startActivity(intent);
            // Closing here means Back on the result screen does not return to the finished quiz.
            finish();
          }
        }, new WebFailAction(getApplicationContext()) {

          @Override
          public void call(Throwable t) {
            super.call(t);
            // On failure the user stays on the last question with the answers kept, so answering
            // it again calls submitQuiz again.
            if (progressDialog != null && progressDialog.isShowing()) {
              progressDialog.dismiss();
            }
          }
        });
  }

  public void updateProgressDots() {
    for (int i = 0; i < binding.contentLayout.getChildCount(); i++) {
      // The first currentStep dots are purple and the rest gray. For example, step 2 of 4 shows
      // two purple dots and two gray ones.
      if (i < currentStep) {
        ((ImageView) binding.contentLayout.getChildAt(i)).setImageResource(R.drawable.dot_purple);
      } else {
        ((ImageView) binding.contentLayout.getChildAt(i)).setImageResource(R.drawable.dot_gray);
      }
    }
  }

  public void back(View view) {
    // currentStep is 1 on the first question, so Back closes the quiz there instead of removing
    // its only fragment.
    if (currentStep <= 1) {
      finish();
    } else {
      navigateQuestion(false);
    }
  }

  public void finish(View view) {
    // Logs the dismiss event before closing the screen.
    Blaster.logEvent("button_click_home_dismiss_quiz");
    finish();
  }

}
