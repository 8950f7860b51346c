/*
 * Forwards calls to a ForumApi taken from its Provider on every call. It adds the account auth
 * token and a JSON body for quiz submission. accountManager is set by field injection after
 * construction, so submitQuiz needs that injection done first.
 */
package com.weldetra.android.eve.api.user;

import android.content.Context;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.google.gson.JsonObject;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Observable;

public class ForumClient {
  public final Provider<ForumApi> apiProvider;
  @Inject public AccountManager accountManager;

  @Inject public ForumClient(Context context, Provider<ForumApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public Observable<JsonObject> getTopicId(long articleId) {
    return apiProvider.get().getTopicId(articleId);
  }

  public Observable<JsonDataResponse<Map<String, Object>>> submitQuiz(long quizId,
      Map<Long, Long> selectedOptions) {
    // With quizId 7 and {3: 12} the body is {"quiz_id":7,"selected_options":{"3":12}}.
    ApiParameter apiParam = new ApiParameter.Builder().
        addObject("quiz_id", quizId).
        addObject("selected_options", selectedOptions).
        build();
    String token = accountManager.getAuthToken();
    return apiProvider.get().submitQuiz(token, apiParam.toRequestBody());
  }

}
