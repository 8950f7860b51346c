/*
 * Shows the intro card for one quiz and starts the quiz when the button is tapped. The quiz comes
 * from saved state, from the serialized arguments, or by id. An id is resolved from the
 * GemsManager cache when it matches; otherwise it is fetched from the server behind a progress
 * dialog. The quiz is stored by bindQuiz, which startQuiz and the ad reload read.
 */
package com.weldetra.android.eve.ui.gems;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.FragmentSexQuizBinding;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.model.quiz.Quiz;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;
import com.weldetra.android.eve.ui.ads.GemAdsFragment;
import com.weldetra.android.eve.util.ImageUtil;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.log.Blaster;

import dagger.android.support.AndroidSupportInjection;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SexQuizFragment extends GemAdsFragment {

  /**
   * Carries only the id, so onViewCreated has to resolve the quiz from the cache or the server.
   */
  public static SexQuizFragment createWithQuizId(int quizId) {
    SexQuizFragment fragment = new SexQuizFragment();
    Bundle args = new Bundle();
    args.putInt("quiz_id", quizId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Stores the page index under the literal key "GemPageSelectedEvent.KEY_PAGE_INDEX"; this class
   * itself never reads it back.
   */
  public static SexQuizFragment createWithQuiz(Quiz quiz, int pageIndex) {
    SexQuizFragment fragment = new SexQuizFragment();
    Bundle args = new Bundle();
    args.putSerializable("quiz", quiz);
    args.putInt("GemPageSelectedEvent.KEY_PAGE_INDEX", pageIndex);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Reloads the sponsor ad into frameLayout, keyed by quiz id; for example quiz 12 gives
   * "quiz:12", and "0" is used when no quiz is bound. It returns false if the host is not a
   * BaseActivity.
   */
  @Override
  public boolean onPremiumLost() {
    FragmentActivity activity = getActivity();
    if (activity instanceof BaseActivity) {
      String gemId = quiz != null ? String.valueOf(quiz.getId()) : "0";
      adsManager.loadAd((BaseActivity) activity, EveNativoAdsManger.AdUnit.GEM_SPONSOR,
          "quiz:" + gemId, binding.frameLayout);
      return true;
    }
    return false;
  }

  public void bindQuiz(Quiz quiz) {
    this.quiz = quiz;
    binding.textViewTwo.setText(quiz.getTitle());
    binding.textViewOne.setText(quiz.getContent());
    binding.simpleDraweeView.setImageURI(ImageUtil.parseUri(quiz.getImage()));
  }

  /**
   * Resets the quiz record before launching QuizActivity so that a new attempt starts clean. It
   * then finishes the host, so going back does not return to this intro.
   */
  public void startQuiz() {
    Blaster.logEvent("button_click_home_take_quiz");
    Intent intent = QuizActivity.createIntent(getContext(), quiz);
    gemsManager.resetQuizRecord();
    startActivity(intent);
    getActivity().finish();
  }

  @Override
  public void onAttach(Context context) {
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sex_quiz, container, false);
    return binding.getRoot();
  }

  /**
   * Checks saved state first, then the "quiz" argument, then "quiz_id". If none is present,
   * nothing is bound, but the start button is still wired.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (savedInstanceState != null && savedInstanceState.containsKey("quiz")) {
      bindQuiz((Quiz) savedInstanceState.get("quiz"));
    } else if (getArguments().containsKey("quiz")) {
      bindQuiz((Quiz) getArguments().get("quiz"));
    } else if (getArguments().containsKey("quiz_id")) {
      // Shown before the cache check and dismissed on every path, including the cache hit.
      loadingDialog = ProgressDialog.show(getContext(), "", getString(R.string.sex_quiz_loading));
      final int quizId = getArguments().getInt("quiz_id", 0);
      // A cached quiz is used only when its id matches, which avoids a network call.
      if (gemsManager.getQuiz() != null && gemsManager.getQuiz().getId() == quizId) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
          loadingDialog.dismiss();
        }
        bindQuiz(gemsManager.getQuiz());
      } else {
        // The request runs on the io scheduler and binds on the main thread; the subscription ends
        // when the fragment stops.
        subscribeUntilStopWithError(userClient.getQuiz(quizId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            new Action1<JsonDataResponse<Quiz>>() {
              @Override public void call(JsonDataResponse<Quiz> quizJsonDataResponse) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                  loadingDialog.dismiss();
                }
                bindQuiz(quizJsonDataResponse.getData());
              }
            }, new Action1<Throwable>() {
              // A failed load leaves nothing to show, so the host activity is closed.
              @Override public void call(Throwable throwable) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                  loadingDialog.dismiss();
                }
                getActivity().finish();
              }
            });
      }
    }
    binding.textViewFour.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startQuiz();
      }
    });
  }

  public Quiz quiz;
  /**
   * Non-null only after an id-based load has started.
   */
  public ProgressDialog loadingDialog;
  public FragmentSexQuizBinding binding;
  public GemsManager gemsManager;
  public EveNativoAdsManger adsManager;
  public UserClient userClient;
}
