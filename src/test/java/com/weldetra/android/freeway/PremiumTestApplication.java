package com.weldetra.android.freeway;

import android.app.Application;
import android.content.Intent;

import com.weldetra.android.ads.BaseDFPAdsManager;
import com.weldetra.android.freeway.bundle.BundleDownloader;
import com.weldetra.android.freeway.bundle.BundleManager;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.di.MeditationImpl;
import com.weldetra.android.freeway.modules.FreewayPackageManager;
import com.weldetra.android.freeway.modules.GLRNStoreKitModule;
import com.weldetra.android.freeway.modules.NativeNavigatorModule;
import com.weldetra.android.freeway.premium.BillingClientWrapper;
import com.weldetra.android.freeway.premium.Constants;
import com.weldetra.android.freeway.premium.DebugPremiumStatus;
import com.weldetra.android.freeway.premium.DebugPremiumStatus_MembersInjector;
import com.weldetra.android.freeway.premium.IapAgent;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.premium.iapclient.GoogleIapClient;
import com.weldetra.android.freeway.premium.iapclient.SamsungIapClient;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rest.RNApi;
import com.weldetra.android.freeway.rn.BaseRNActivity;
import com.weldetra.android.freeway.rn.BaseRNActivity_MembersInjector;
import com.weldetra.android.freeway.rn.ads.RNDFPAdsView;
import com.weldetra.android.freeway.rn.ads.RNDFPAdsView_MembersInjector;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.swerve.BasePricingActivity;
import com.weldetra.android.swerve.BasePricingActivity_MembersInjector;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.swerve.widget.PremiumStatusView;
import com.weldetra.android.swerve.widget.PremiumStatusView_MembersInjector;
import com.weldetra.android.trion.rx.RxErrorHandlingCallAdapterFactory;

import com.facebook.react.ReactPackage;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Until the app's own component builds, this joins the premium part the way the generated
 * component and LexieApplication do: RNApi on the account host signed in as TOKEN, the plan
 * manager and store agent handed to Swerve, the RN host's members and the RN package manager.
 * The host's IAppInfo answers as eve's FreewayModule does ("lexie" bundle, not premium, not
 * logged in); links the RN navigator opens are kept in {@link #openedLinks}.
 */
public class PremiumTestApplication extends Application implements HasAndroidInjector {
  public static final String TOKEN = "premium-test-token";

  public final List<String> openedLinks = new ArrayList<>();
  public IAppInfo appInfo;
  public RNApi api;
  public RNPubSub pubSub;
  public RNUserPlanManager planManager;
  public IapAgent.Factory agents;
  public ReactInstanceManagerProvider reactProvider;
  public BundleManager bundleManager;

  @Override public void onCreate() {
    super.onCreate();
    appInfo = (IAppInfo) Proxy.newProxyInstance(IAppInfo.class.getClassLoader(),
        new Class<?>[]{IAppInfo.class}, (p, m, a) -> {
          switch (m.getName()) {
            case "getUserId": case "getUserAgent": return "lexie";
            case "getReactPackages": return new ReactPackage[0];
            case "getFeedbackUrl": return getPackageName();
            // A signed-in user's "hide ad": the ad-free premium page, as PremiumManager opens it.
            case "createActivityIntent": return NativeNavigatorUtil.createPremiumHashtagIntent(this,
                Constants.FeatureTag.AD_FREE.getTag(), "dfp-ad:" + a[0]);
            default: return m.getReturnType() == boolean.class ? false : null;
          }
        });
    api = new Retrofit.Builder().baseUrl("https://account.app.example/android/")
        .client(new OkHttpClient.Builder().addInterceptor(c -> c.proceed(
            c.request().newBuilder().header("Authorization", TOKEN).build())).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create()).build().create(RNApi.class);
    pubSub = new RNPubSub(this);
    planManager = new RNUserPlanManager(api, pubSub, this);
    agents = new IapAgent.Factory(this, appInfo, api,
        new GoogleIapClient(this, new BillingClientWrapper(this), appInfo),
        new SamsungIapClient(this, appInfo), planManager);
    Swerve.init(this, planManager, agents.create(), false);

    bundleManager = new BundleManager();
    bundleManager.context = this;
    bundleManager.api = api;
    bundleManager.appInfo = appInfo;
    bundleManager.downloader = new BundleDownloader(this, appInfo);
    bundleManager.downloader.pubSub = pubSub;
    BuildInfo buildInfo = new BuildInfo() {
      @Override public boolean isRelease() { return true; }
      @Override public boolean isProduction() { return true; }
      @Override public boolean isDebug() { return false; }
      @Override public String getForumApiUrl() { return "https://forum.app-vendor.example/android/"; }
      @Override public String getChatUrl() { return "https://chat.example/chat"; }
      @Override public String getAccountHostUrl() { return "https://account.app-vendor.example"; }
      @Override public String getForumHostUrl() { return "https://forum.app-vendor.example"; }
      @Override public String getAppName() { return "app"; }
    };
    MeditationImpl meditation = (MeditationImpl) Proxy.newProxyInstance(MeditationImpl.class.getClassLoader(),
        new Class<?>[]{MeditationImpl.class}, (p, m, a) -> null);
    reactProvider = new ReactInstanceManagerProvider();
    reactProvider.application = this;
    reactProvider.appInfo = appInfo;
    reactProvider.pubSub = pubSub;
    reactProvider.packageManager = new FreewayPackageManager(() -> buildInfo, appInfo, meditation,
        new GLRNStoreKitModule.Factory(appInfo, agents),
        new NativeNavigatorModule.Factory((context, link, back) -> {
          openedLinks.add(link);
          return new Intent(Intent.ACTION_VIEW);
        }, appInfo), bundleManager);
  }

  @Override public AndroidInjector<Object> androidInjector() {
    return instance -> {
      if (instance instanceof BaseRNActivity) {
        BaseRNActivity_MembersInjector.injectReactInstanceManagerProvider((BaseRNActivity) instance, reactProvider);
        BaseRNActivity_MembersInjector.injectAppInfo((BaseRNActivity) instance, appInfo);
        BaseRNActivity_MembersInjector.injectPubSub((BaseRNActivity) instance, pubSub);
      } else if (instance instanceof RNDFPAdsView) {
        RNDFPAdsView_MembersInjector.injectAppInfo((RNDFPAdsView) instance, appInfo);
        RNDFPAdsView_MembersInjector.injectAdsManager((RNDFPAdsView) instance, new BaseDFPAdsManager(this));
      } else if (instance instanceof DebugPremiumStatus) {
        DebugPremiumStatus_MembersInjector.injectIapAgentFactory((DebugPremiumStatus) instance, agents);
        DebugPremiumStatus_MembersInjector.injectUserPlanManager((DebugPremiumStatus) instance, planManager);
      } else if (instance instanceof BasePricingActivity) {
        BasePricingActivity_MembersInjector.injectIapAgentFactory((BasePricingActivity) instance, agents);
      } else if (instance instanceof PremiumStatusView) {
        PremiumStatusView_MembersInjector.injectUserInfo((PremiumStatusView) instance, () -> "Ann");
      }
    };
  }
}
