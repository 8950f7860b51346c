/*
 * Binds what the community screens need: it maps app implementations onto the community
 * interfaces, supplies a fixed production BuildInfo, builds an AdService on the account host from
 * the injected client and Gson, and passes the OkHttpClient through unchanged. No method keeps
 * state; each call returns either its argument or a new object.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.community.GoogleAppIndexingServiceImpl;
import com.weldetra.android.eve.community.UserInfoImpl;
import com.weldetra.android.prime.ad.network.AdService;
import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.prime.community.indexing.AppIndexingService;
import com.weldetra.android.prime.community.ui.profile.UserProfileActivity;
import com.weldetra.android.prime.link.CommunityLinkDispatcher;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.rx.RxErrorHandlingCallAdapterFactory;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CommunityModule {

  /**
   * The injected UserInfoImpl is handed out as the UserInfo interface, so community code depends
   * only on that interface.
   */
  public UserInfo provideUserInfo(UserInfoImpl userInfo) {
    return userInfo;
  }

  /** The forum's topic pages report what they show to Google's App Indexing. */
  public AppIndexingService provideGoogleAppIndexingService(GoogleAppIndexingServiceImpl service) {
    return service;
  }

  /**
   * The background a premium author's card shows when she set none: the premium card drawable. No
   * default image URL is had for this build, so a card loading one keeps its own placeholder.
   */
  public UserProfileActivity.PlaceholderProvider provideDefaultBgImageGetter() {
    return new UserProfileActivity.PlaceholderProvider() {
      @Override
      public String getDefaultBackgroundImage() {
        return null;
      }

      @Override
      public int getPlaceholderRes() {
        return R.drawable.profile_card_background_premium;
      }
    };
  }

  public AdService provideAdService(OkHttpClient client, Gson gson) {
    // Unlike AppModule.provideAdsApi, this Retrofit uses the injected Gson, so its responses are
    // parsed with that configuration.
    return new Retrofit.Builder()
        .baseUrl("https://account.app-vendor.example/android/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build()
        .create(AdService.class);
  }

  public BuildInfo provideBuildInfo() {
    // Values are fixed: release and production are true and debug false, so any check on these
    // flags behaves as a production release build.
    return new BuildInfo() {
      @Override
      public boolean isRelease() {
        return true;
      }

      @Override
      public boolean isProduction() {
        return true;
      }

      @Override
      public boolean isDebug() {
        return false;
      }

      @Override
      public String getForumApiUrl() {
        return "https://forum.app-vendor.example/android/";
      }

      @Override
      public String getChatUrl() {
        return "https://chat.example/chat";
      }

      @Override
      public String getAccountHostUrl() {
        return "https://account.app-vendor.example";
      }

      @Override
      public String getForumHostUrl() {
        return "https://forum.app-vendor.example";
      }

      @Override
      public String getAppName() {
        return "Sample Android";
      }
    };
  }

  /**
   * Returns its argument as is, so the community code receives the same client instance it was
   * given.
   */
  public OkHttpClient provideOkHttpClient(OkHttpClient client) {
    return client;
  }

  public CommunityLinkDispatcher.PushLinkDispatcherFactory provideLinkDispatcherFactory() {
    // The empty body compiles only if PushLinkDispatcherFactory declares no abstract method, so
    // this instance keeps every default behaviour.
    return new CommunityLinkDispatcher.PushLinkDispatcherFactory() {};
  }
}
