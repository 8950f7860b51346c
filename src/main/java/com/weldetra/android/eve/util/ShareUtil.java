/*
 * Requests the server's share content for an item off the main thread, and passes the result to a
 * ShareCallback on the main thread. The enum maps each kind of share to the number that is sent.
 */
package com.weldetra.android.eve.util;

import android.content.Context;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.model.quiz.QuizShare;
import com.weldetra.android.trion.rest.JsonDataResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Asks the server for the text of a share (users/share/get_activity_items) and hands it to the
 * screen, which then shares it with its image.
 */
public class ShareUtil {

  /** What is shared; the code is the share_type the server gets. */
  public enum ShareType {
    /**
     * Only these numbers are sent, never the ordinal, so reordering the constants leaves requests
     * unchanged.
     */
    QUIZ_RESULT(1),
    INSIGHT(2),
    CYCLE_SCOPE(3),
    GENERAL_GEM(4);

    private final int code;

    ShareType(int code) {
      this.code = code;
    }

    public int getCode() {
      return code;
    }
  }

  public interface ShareCallback {
    void onShared(QuizShare quizShare);
  }

  /**
   * Requests the share item of the given type and item id; the callback runs on the main thread
   * when the server answers rc 0. A failed request is only logged.
   */
  public static void shareQuiz(Context context, UserClient userClient, final ShareType type,
      final String itemId, final ShareCallback callback) {
    // The network call subscribes on the io scheduler; observeOn moves both callbacks to the main
    // thread, so the screen may touch views.
    userClient.shareQuiz(type.getCode(), itemId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<JsonDataResponse<QuizShare>>() {
          @Override public void call(JsonDataResponse<QuizShare> response) {
            // rc 0 alone is not enough: a success without data is logged as a warning, and the
            // callback never runs.
            if (response.getRc() == 0 && response.getData() != null) {
              callback.onShared(response.getData());
            } else {
              Timber.w("share %s %s failed: %s", type, itemId, response.getMessage());
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            Timber.e(throwable, "share %s %s", type, itemId);
          }
        });
  }
}
