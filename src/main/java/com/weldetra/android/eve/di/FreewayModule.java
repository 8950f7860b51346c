/*
 * Builds the objects the Freeway and meditation features consume: an IAppInfo backed by the
 * account, user and device helpers, a MeditationImpl that exports the music library to React
 * Native and opens meditation screens, a Retrofit-built RNApi, and pass-through bindings for
 * Context and the ads manager. The factory classes in this package call these methods. Each call
 * returns a fresh anonymous object or Retrofit instance, and the module keeps no state of its own.
 * The IAppInfo queries the account and user managers when each method is asked instead of copying
 * their values, so each answer reflects the managers' state at that moment.
 */
package com.weldetra.android.eve.di;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.brentvatne.react.ReactVideoPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.weldetra.android.ads.BaseDFPAdsManager;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.model.PremiumManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.ui.alert.AlertActivity;
import com.weldetra.android.eve.ui.newsignup.NewSignUpActivity;
import com.weldetra.android.eve.util.DeviceUtil;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.di.MeditationImpl;
import com.weldetra.android.freeway.premium.Constants;
import com.weldetra.android.freeway.rest.RNApi;
import com.weldetra.android.freeway.util.RnMapUtil;
import com.weldetra.android.meditation.MeditationCategoryActivity;
import com.weldetra.android.meditation.MeditationDetailActivity;
import com.weldetra.android.meditation.audio.content.AudioPackage;
import com.weldetra.android.meditation.audio.content.MTSession;
import com.weldetra.android.meditation.audio.content.MusicLibrary;
import com.weldetra.android.meditation.audio.content.PackageBriefItem;
import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.prime.community.rn.ForumReactPackage;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.trion.rx.RxErrorHandlingCallAdapterFactory;
import com.weldetra.log.Blaster;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class FreewayModule {

  /**
   * The forum package arrives as a Provider and is resolved only inside getReactPackages, so it is
   * built each time React packages are requested rather than when this IAppInfo is created.
   */
  public IAppInfo createAppInfo(
      final Context context,
      final AccountManager accountManager,
      final UserManager userManager,
      final Provider<ForumReactPackage> forumReactPackageProvider) {
    return new IAppInfo() {
      @Override
      public boolean isDebuggable() {
        return Swerve.getInstance().isDebuggable();
      }

      @Override
      public int getVersionCode() {
        return 0;
      }

      @Override
      public String getAppVersionName() {
        return accountManager.getAuthToken();
      }

      @Override
      public boolean isTestMode() {
        return userManager.isTemporary();
      }

      @Override
      public String getDeviceId() {
        return DeviceUtil.getDeviceId(context);
      }

      @Override
      public String getLocale() {
        return String.valueOf(400301);
      }

      @Override
      public boolean isPremiumUser() {
        return false;
      }

      @Override
      public boolean isFirstLaunch() {
        return false;
      }

      @Override
      public String getBuildType() {
        return DeviceUtil.getBuildType();
      }

      @Override
      public void reportException(Exception e) {
        Timber.e(e, "React Native exception");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            Toast.makeText(context, R.string.react_exception, Toast.LENGTH_LONG).show();
          }
        });
      }

      @Override
      public boolean isNetworkConnected() {
        return isDebuggable() && Swerve.getInstance().isNetworkConnected();
      }

      @Override
      public void restartApp() {
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may be a non-Activity context, from
        // which startActivity throws without it.
        Intent intent = new Intent(context, AlertActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      }

      @Override
      public Object getRootComponent() {
        return userManager.getUser();
      }

      @Override
      public String getApiBaseUrl() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context.getApplicationContext());
      }

      @Override
      public String getAccessToken() {
        return "release";
      }

      @Override
      public String getUserId() {
        return "lexie";
      }

      @Override
      public String getUserAgent() {
        return "lexie";
      }

      @Override
      public String getCountryCode() {
        return "4.3.1";
      }

      @Override
      public ReactPackage[] getReactPackages() {
        // A new ReactVideoPackage is created on every call, alongside the forum package resolved
        // from its provider.
        return new ReactPackage[]{forumReactPackageProvider.get(), new ReactVideoPackage()};
      }

      @Override
      public Intent createActivityIntent(String source) {
        // Temporary users are sent to sign-up tagged with the ad-free feature, and registered
        // users go to the premium navigator with the source prefixed, so source "feed" becomes
        // "dfp-ad:feed".
        if (userManager.isTemporary()) {
          return NewSignUpActivity.createIntent(context, "premium_" + Constants.FeatureTag.AD_FREE.getTag());
        } else {
          return PremiumManager.INSTANCE.createNavigatorIntent(
              context, Constants.FeatureTag.AD_FREE.getTag(),
              "dfp-ad:" + source);
        }
      }

      @Override
      public String getPackageName() {
        return Long.toString(userManager.getUser().getId());
      }

      @Override
      public String getFeedbackUrl() {
        return context.getPackageName();
      }

      @Override
      public void trackEvent(String name, Map<String, String> params) {
        Blaster.logEvent(name, params);
      }

      @Override
      public boolean isLoggedIn() {
        return false;
      }

      @Override
      public boolean isAnalyticsEnabled() {
        return false;
      }
    };
  }

  /**
   * Returns the context unchanged; the factory that wraps this method adds the non-null check.
   */
  public Context provideContext(Context context) {
    return context;
  }

  /**
   * The returned MeditationImpl holds no state, and each method works from its arguments and the
   * MusicLibrary singleton.
   */
  public MeditationImpl createMeditationImpl() {
    return new MeditationImpl() {
      @Override
      public void startMeditation(Activity activity, String source) {
        activity.startActivity(MeditationCategoryActivity.createIntent(activity, source));
      }

      @Override
      public WritableArray getMeditationList() {
        // Builds one React Native map per audio package, adding a "sessions" array and a
        // "brief_v2" array to the converted package fields; an empty library yields an empty
        // array.
        List<AudioPackage> packages = MusicLibrary.INSTANCE.getAllPackages();
        WritableArray array = Arguments.createArray();
        for (AudioPackage audioPackage : packages) {
          WritableMap writableMap = RnMapUtil.convertObjectToWritableMap(audioPackage);
          WritableArray sessionArray = Arguments.createArray();
          for (MTSession session : audioPackage.getSessions()) {
            WritableMap sessionMap = RnMapUtil.convertObjectToWritableMap(session);
            // free and package_id are put after conversion, so they replace any same-named keys
            // the converter produced and tie each session map to its package id.
            sessionMap.putBoolean("free", session.getFree());
            sessionMap.putString("package_id", audioPackage.getId());
            sessionArray.pushMap(sessionMap);
          }
          writableMap.putArray("sessions", sessionArray);
          WritableArray briefArray = Arguments.createArray();
          for (PackageBriefItem packageBriefItem : audioPackage.getBrief()) {
            briefArray.pushMap(RnMapUtil.convertObjectToWritableMap(packageBriefItem));
          }
          writableMap.putArray("brief_v2", briefArray);
          array.pushMap(writableMap);
        }
        return array;
      }

      @Override
      public void openMeditation(Activity activity, String packageId, String sessionId) {
        activity.startActivity(MeditationDetailActivity.Companion.createIntent(activity, sessionId));
      }
    };
  }

  /**
   * Builds a new Retrofit instance on each call, on the account host that BuildInfo names, using
   * the injected client and RxErrorHandlingCallAdapterFactory for call adaptation.
   */
  public RNApi createRnApi(OkHttpClient okHttpClient, BuildInfo buildInfo) {
    // The "/android/" suffix ends in a slash, which Retrofit requires of a base URL; a host value
    // H becomes H/android/, and relative endpoint paths in RNApi resolve beneath it.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(buildInfo.getAccountHostUrl() + "/android/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build();
    return retrofit.create(RNApi.class);
  }

  /**
   * Binds the DFPAdsManager instance under the BaseDFPAdsManager type, so consumers of the base
   * type get the concrete manager.
   */
  public BaseDFPAdsManager provideBaseAdsManager(DFPAdsManager dfpAdsManager) {
    return dfpAdsManager;
  }
}
