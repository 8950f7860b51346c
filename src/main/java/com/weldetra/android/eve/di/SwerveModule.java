/*
 * Provides the objects the Swerve layer consumes: an empty BuildConfigInfo that overrides nothing,
 * a home-ads stream fetched with the account's auth token, a factory that turns query strings into
 * link intents, and the injected UserInfoImpl exposed as UserInfoForSwerve.
 */
package com.weldetra.android.eve.di;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.community.UserInfoImpl;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.swerve.di.BuildConfigInfo;
import com.weldetra.android.swerve.di.UserInfoForSwerve;
import com.weldetra.android.trion.di.LinkDispatcherIntentFactory;
import com.weldetra.android.trion.exception.ResponseCodeError;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.widget.HomeAdsCard;

import rx.Observable;
import rx.functions.Func1;

public class SwerveModule {
  public BuildConfigInfo provideBuildConfigInfo() {
    return new BuildConfigInfo() {
    };
  }

  public Observable<HomeAdsCard.HomeAds> fetchHomeAds(final UserApi userApi, final AccountManager accountManager) {
    // With no auth token, the stream emits a single null item and completes without any network
    // call, so subscribers must accept a null HomeAds.
    if (TextUtils.isEmpty(accountManager.getAuthToken())) {
      return Observable.just(null);
    }
    return userApi.getHomeAds(accountManager.getAuthToken())
        .flatMap(new Func1<JsonDataResponse<HomeAdsCard.HomeAds>, Observable<HomeAdsCard.HomeAds>>() {
          @Override
          public Observable<HomeAdsCard.HomeAds> call(JsonDataResponse<HomeAdsCard.HomeAds> response) {
            // Any nonzero rc becomes a ResponseCodeError carrying the server message, which
            // reaches subscribers as onError, while rc 0 emits the response data.
            if (response.getRc() != 0) {
              throw new ResponseCodeError(response.getMessage());
            }
            return Observable.just(response.getData());
          }
        });
  }

  public LinkDispatcherIntentFactory provideLinkDispatcherIntentFactory() {
    return new LinkDispatcherIntentFactory() {
      @Override
      public Intent create(Context context, String query, boolean directedWithinApp) {
        // Uri.parse does not validate its input, so a malformed query string reaches
        // LinkDispatcher as given.
        return LinkDispatcher.createLinkIntent(context, Uri.parse(query), directedWithinApp, -1L, -1);
      }
    };
  }

  public UserInfoForSwerve provideUserInfoForSwerve(UserInfoImpl userInfo) {
    return userInfo;
  }
}
