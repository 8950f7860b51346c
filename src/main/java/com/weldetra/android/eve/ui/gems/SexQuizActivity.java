/*
 * Shows a quiz intro screen (title, content and image) and starts QuizActivity when the user
 * chooses to take it. The quiz comes from saved state first, then from a serialized "quiz" extra,
 * then from a "quiz id" extra. For an id, it uses the quiz cached in GemsManager when the ids
 * match, and otherwise fetches it through UserClient behind a progress dialog. A failed fetch
 * closes the screen. The loaded quiz is kept in a field that is saved across recreation and read
 * by logging and by startQuiz.
 */
package com.weldetra.android.eve.ui.gems;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.ActivitySexQuizBinding;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.model.quiz.Quiz;
import com.weldetra.android.eve.ui.BaseActivity2;
import com.weldetra.android.eve.ui.utils.ToolbarUtil;
import com.weldetra.android.eve.util.ImageUtil;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.trion.rest.JsonDataResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SexQuizActivity extends BaseActivity2 {

  public static Intent createIntent(Context context, Quiz quiz) {
    Intent i = new Intent(context, SexQuizActivity.class);
    // Stored as a Serializable extra, which onCreate reads back with getSerializableExtra.
    i.putExtra("quiz", quiz);
    return i;
  }

  public static Intent createIntentForQuizId(Context context, int quizId) {
    Intent i = new Intent(context, SexQuizActivity.class);
    // The key contains a space and must match the hasExtra and getIntExtra lookups in onCreate
    // exactly.
    i.putExtra("quiz id", quizId);
    return i;
  }

  ActivitySexQuizBinding binding;
  ProgressDialog progressDialog;

  GemsManager gemsManager;
  UserClient userClient;

  Quiz quiz;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LexieApplication.getComponent(this).inject(this);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_sex_quiz);
    ToolbarUtil.setupToolbar(this, binding.toolbar, R.color.purple);
    // Saved state wins over the intent, so a recreated screen reuses the quiz it already showed
    // without fetching again. If none of the three sources is present, nothing is shown.
    if (savedInstanceState != null && savedInstanceState.containsKey("quiz")) {
      showQuiz((Quiz) savedInstanceState.get("quiz"));
    } else if (getIntent().hasExtra("quiz")) {
      showQuiz((Quiz) getIntent().getSerializableExtra("quiz"));
    } else if (getIntent().hasExtra("quiz id")) {
      // The dialog is shown before the cache check, so the cached branch dismisses it again
      // straight away.
      progressDialog = ProgressDialog.show(this, "", getString(R.string.please_wait));
      // hasExtra was checked above, so the default of 0 is not expected to be used.
      int quizId = getIntent().getIntExtra("quiz id", 0);
      // A cached quiz is reused only when its id equals the requested one; otherwise it is fetched
      // by id.
      if (gemsManager.getQuiz() != null && gemsManager.getQuiz().getId() == quizId) {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        showQuiz(gemsManager.getQuiz());
      } else {
        // The request runs on the IO scheduler and both callbacks run on the main thread, where
        // they touch the dialog and the views.
        subscribe(userClient.getQuiz(quizId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
            new Action1<JsonDataResponse<Quiz>>() {
              @Override
              public void call(JsonDataResponse<Quiz> quizJsonDataResponse) {
                onQuizLoaded(quizJsonDataResponse);
              }

              public void onQuizLoaded(JsonDataResponse<Quiz> quiz) {
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                showQuiz(quiz.getData());
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                onQuizLoadFailed(throwable);
              }

              public void onQuizLoadFailed(Throwable e) {
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                // A failed fetch leaves nothing to show, so the screen closes after the dialog is
                // dismissed.
                finish();
              }
            });
      }
    }
  }

  void showQuiz(Quiz quiz) {
    // This field feeds onSaveInstanceState, the impression log and startQuiz.
    this.quiz = quiz;
    binding.secondText.setText(quiz.getTitle());
    binding.firstText.setText(quiz.getContent());
    binding.photoView.setImageURI(ImageUtil.parseUri(quiz.getImage()));
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Nothing is saved while a fetch is still pending, so a recreation at that point repeats the
    // id lookup.
    if (quiz != null) {
      outState.putSerializable("quiz", quiz);
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void logPageImpression() {
    // Logs "-1" as the quiz id when no quiz has been shown yet, such as while a fetch is pending.
    Blaster.logEvent("page_impression_sex_quiz",
        LoggingUtil.buildParams("quiz_id", quiz == null ? "-1" : String.valueOf(quiz.getId())));
  }

  /**
   * Resets the quiz record in GemsManager before launching QuizActivity, then finishes, so going
   * back from the quiz does not return to this intro.
   */
  public void startQuiz(View view) {
    Blaster.logEvent("button_click_home_take_quiz");
    Intent intent = QuizActivity.createIntent(this, quiz);
    gemsManager.resetQuizRecord();
    startActivity(intent);
    finish();
  }
}
