package com.weldetra.android.prime;

import android.app.Application;

import com.weldetra.android.prima.gdpr.GDPRActivity;
import com.weldetra.android.prima.gdpr.GDPRActivity_MembersInjector;
import com.weldetra.android.prima.rest.GDPRApi;
import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.prime.mfa.rest.MFAService;
import com.weldetra.android.prime.mfa.ui.MFACheckActivity;
import com.weldetra.android.prime.mfa.ui.MFACheckActivity_MembersInjector;
import com.weldetra.android.prime.mfa.ui.MFAConfirmActivity;
import com.weldetra.android.prime.mfa.ui.MFAConfirmActivity_MembersInjector;
import com.weldetra.android.prime.security.PrivacyManager;
import com.weldetra.android.prime.security.RemoteConfigService;
import com.weldetra.android.prime.security.SecurityCheck;
import com.weldetra.android.prime.service.UserApi;
import com.weldetra.android.prime.ui.widget.PersonalizationConfigFragment;
import com.weldetra.android.prime.ui.widget.PersonalizationConfigFragment_MembersInjector;
import com.weldetra.android.prime.ui.widget.VerifyCodeView;
import com.weldetra.android.prime.ui.widget.VerifyCodeView_MembersInjector;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.rx.RxErrorHandlingCallAdapterFactory;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Until the app's own component builds, this joins prime's screens the way its generated
 * injectors do: the "prime" Retrofit on the account host's "/android/" API, signed in as TOKEN,
 * with SecurityCheck registered as the app registers it.
 */
public class PrimeTestApplication extends Application implements HasAndroidInjector {
  public static final String TOKEN = "prime-test-token";

  private final Retrofit retrofit = new Retrofit.Builder()
      .baseUrl("https://account.app-vendor.example/android/")
      .client(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
          chain.request().newBuilder().header("Authorization", TOKEN).build())).build())
      .addConverterFactory(GsonConverterFactory.create())
      .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
      .build();
  public final MFAService mfaService = retrofit.create(MFAService.class);
  public final UserApi userApi = retrofit.create(UserApi.class);
  public final GDPRApi gdprApi = retrofit.create(GDPRApi.class);
  public final UserInfo userInfo = new UserInfo() {
    @Override public boolean isMember() { return true; }
    @Override public boolean isVerified() { return true; }
    @Override public String getId() { return "1"; }
    @Override public String getNickname() { return "Ann"; }
    @Override public String getPhone() { return "5551234567"; }
    @Override public String getEmail() { return "ann@example.com"; }
  };
  public final BuildInfo buildInfo = new BuildInfo() {
    @Override public boolean isRelease() { return true; }
    @Override public boolean isProduction() { return true; }
    @Override public boolean isDebug() { return false; }
    @Override public String getForumApiUrl() { return "https://forum.app-vendor.example/android/"; }
    @Override public String getChatUrl() { return "https://chat.example/chat"; }
    @Override public String getAccountHostUrl() { return "https://account.app-vendor.example"; }
    @Override public String getForumHostUrl() { return "https://forum.app-vendor.example"; }
    @Override public String getAppName() { return "app"; }
  };
  public PrivacyManager privacyManager;
  /** The forum's list and topic API, as the community module builds it. */
  public final com.weldetra.android.prime.community.rest.CommunityService communityService =
      new com.weldetra.android.prime.community.di.CommunityModulePartial().provideCommunityService(
          buildInfo, new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
              chain.request().newBuilder().header("Authorization", TOKEN).build())).build());
  private com.weldetra.android.prime.sticker.PackManager packManager;

  /** The sticker packs, kept as the app keeps them (one manager for the process). */
  public synchronized com.weldetra.android.prime.sticker.PackManager packManager() {
    if (packManager == null) {
      packManager = new com.weldetra.android.prime.sticker.PackManager(this, groupService);
    }
    return packManager;
  }

  private com.weldetra.android.freeway.premium.IapAgent.Factory iapAgentFactory;

  /** The store purchases, and Swerve on the user's plans, as the app sets them up. */
  public synchronized com.weldetra.android.freeway.premium.IapAgent.Factory iapAgentFactory() {
    if (iapAgentFactory == null) {
      com.weldetra.android.freeway.rest.RNApi rnApi =
          retrofit.create(com.weldetra.android.freeway.rest.RNApi.class);
      com.weldetra.android.freeway.di.IAppInfo appInfo = (com.weldetra.android.freeway.di.IAppInfo)
          java.lang.reflect.Proxy.newProxyInstance(getClassLoader(),
              new Class<?>[] {com.weldetra.android.freeway.di.IAppInfo.class},
              (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
      com.weldetra.android.freeway.premium.RNUserPlanManager plans =
          new com.weldetra.android.freeway.premium.RNUserPlanManager(rnApi,
              new com.weldetra.android.freeway.pubsub.RNPubSub(this), this);
      iapAgentFactory = new com.weldetra.android.freeway.premium.IapAgent.Factory(this, appInfo, rnApi,
          new com.weldetra.android.freeway.premium.iapclient.GoogleIapClient(this,
              new com.weldetra.android.freeway.premium.BillingClientWrapper(this), appInfo),
          new com.weldetra.android.freeway.premium.iapclient.SamsungIapClient(this, appInfo), plans);
      com.weldetra.android.swerve.Swerve.init(this, plans, iapAgentFactory.create(), false);
    }
    return iapAgentFactory;
  }

  /** The statuses the account-missing handler was called with. */
  public final java.util.List<Integer> accountMissing = new java.util.ArrayList<>();
  /** The forum's GroupService as the community module builds it, signed in as TOKEN. */
  public final com.weldetra.android.prime.community.rest.GroupService groupService =
      new com.weldetra.android.prime.community.di.CommunityModulePartial().provideGroupService(
          buildInfo, new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
              chain.request().newBuilder().header("Authorization", TOKEN).build())).build());

  /** Runs the main looper until the condition holds (10 s at most), as network replies come in. */
  public static void await(java.util.function.BooleanSupplier done) {
    long end = System.currentTimeMillis() + 10000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
    org.junit.Assert.assertTrue(done.getAsBoolean());
  }

  /** The backend stand-in's MFA state of the signed-in user. */
  public static server.PrimeRoutes.Mfa mfa(server.BackendServer server) {
    java.util.Map<String, server.PrimeRoutes.Mfa> table =
        server.table("prime.mfa", java.util.concurrent.ConcurrentHashMap::new);
    return table.computeIfAbsent(TOKEN, k -> new server.PrimeRoutes.Mfa());
  }

  @Override public void onCreate() {
    super.onCreate();
    privacyManager = new PrivacyManager(this, () -> userApi, () -> userInfo, () -> userInfo,
        buildInfo);
    registerActivityLifecycleCallbacks(new SecurityCheck(this,
        () -> retrofit.create(RemoteConfigService.class), buildInfo, () -> privacyManager));
  }

  @Override public AndroidInjector<Object> androidInjector() {
    return instance -> {
      if (instance instanceof MFACheckActivity) {
        MFACheckActivity_MembersInjector.injectMfaService((MFACheckActivity) instance, mfaService);
      } else if (instance instanceof MFAConfirmActivity) {
        MFAConfirmActivity_MembersInjector.injectMfaService((MFAConfirmActivity) instance, mfaService);
      } else if (instance instanceof VerifyCodeView) {
        VerifyCodeView_MembersInjector.injectMfaService((VerifyCodeView) instance, mfaService);
      } else if (instance instanceof GDPRActivity) {
        GDPRActivity_MembersInjector.injectGdprApi((GDPRActivity) instance, gdprApi);
      } else if (instance instanceof com.weldetra.android.prime.community.ui.GroupCreatorActivity) {
        com.weldetra.android.prime.community.ui.GroupCreatorActivity_MembersInjector.injectGroupService(
            (com.weldetra.android.prime.community.ui.GroupCreatorActivity) instance, groupService);
        com.weldetra.android.prime.community.ui.GroupCreatorActivity_MembersInjector.injectAccountMissingHandler(
            (com.weldetra.android.prime.community.ui.GroupCreatorActivity) instance,
            (context, status) -> accountMissing.add(status));
      } else if (instance instanceof com.weldetra.android.prime.sticker.StickerPackGatingDialogActivity) {
        com.weldetra.android.prime.sticker.StickerPackGatingDialogActivity_MembersInjector.injectPackManager(
            (com.weldetra.android.prime.sticker.StickerPackGatingDialogActivity) instance, packManager());
      } else if (instance instanceof com.weldetra.android.prime.base.PrimeBaseActivity) {
        ((com.weldetra.android.prime.base.PrimeBaseActivity) instance).accountMissingHandler =
            (context, status) -> accountMissing.add(status);
      } else if (instance instanceof com.weldetra.android.prime.community.ui.UserListFragment) {
        com.weldetra.android.prime.community.ui.UserListFragment f =
            (com.weldetra.android.prime.community.ui.UserListFragment) instance;
        com.weldetra.android.prime.community.ui.UserListFragment_MembersInjector.injectGroupService(f, communityService);
        com.weldetra.android.prime.community.ui.UserListFragment_MembersInjector.injectUserInfo(f, userInfo);
      } else if (instance instanceof com.weldetra.android.prime.community.ui.customizeview.FollowButton) {
        com.weldetra.android.prime.community.ui.customizeview.FollowButton b =
            (com.weldetra.android.prime.community.ui.customizeview.FollowButton) instance;
        com.weldetra.android.prime.community.ui.customizeview.FollowButton_MembersInjector.injectGroupService(b, groupService);
        com.weldetra.android.prime.community.ui.customizeview.FollowButton_MembersInjector.injectUserInfo(b, userInfo);
        com.weldetra.android.prime.community.ui.customizeview.FollowButton_MembersInjector.injectAccountMissingHandler(b,
            () -> (context, status) -> accountMissing.add(status));
      } else if (instance instanceof com.weldetra.android.prime.ad.ui.BaseSponsorAdView) {
        com.weldetra.android.prime.ad.AdManager adManager = new com.weldetra.android.prime.ad.AdManager(this);
        adManager.service = retrofit.create(com.weldetra.android.prime.ad.network.AdService.class);
        ((com.weldetra.android.prime.ad.ui.BaseSponsorAdView) instance).adManager = adManager;
      } else if (instance instanceof com.weldetra.android.prime.community.ui.customizeview.BlockButton) {
        com.weldetra.android.prime.community.ui.customizeview.BlockButton b =
            (com.weldetra.android.prime.community.ui.customizeview.BlockButton) instance;
        com.weldetra.android.prime.community.ui.customizeview.BlockButton_MembersInjector.injectGroupService(b, groupService);
        com.weldetra.android.prime.community.ui.customizeview.BlockButton_MembersInjector.injectUserInfo(b, userInfo);
      } else if (instance instanceof com.weldetra.android.prime.healthlib.GlowArticleHomeActivity) {
        com.weldetra.android.prime.healthlib.GlowArticleHomeActivity a =
            (com.weldetra.android.prime.healthlib.GlowArticleHomeActivity) instance;
        com.weldetra.android.prime.healthlib.GlowArticleHomeActivity_MembersInjector.injectGroupService(a, groupService);
        com.weldetra.android.prime.healthlib.GlowArticleHomeActivity_MembersInjector.injectIapFactory(a, iapAgentFactory());
      } else if (instance instanceof com.weldetra.android.prime.healthlib.GlowArticleActivity) {
        com.weldetra.android.prime.healthlib.GlowArticleActivity a =
            (com.weldetra.android.prime.healthlib.GlowArticleActivity) instance;
        com.weldetra.android.prime.healthlib.GlowArticleActivity_MembersInjector.injectGroupService(a, groupService);
        com.weldetra.android.prime.healthlib.GlowArticleActivity_MembersInjector.injectIapAgentFactory(a, iapAgentFactory());
      } else if (instance instanceof com.weldetra.android.prime.ui.widget.RatingFlow) {
        com.weldetra.android.prime.ui.widget.RatingFlow f = (com.weldetra.android.prime.ui.widget.RatingFlow) instance;
        com.weldetra.android.prime.ui.widget.RatingFlow_MembersInjector.injectUserInfo(f, () -> userInfo);
        com.weldetra.android.prime.ui.widget.RatingFlow_MembersInjector.injectUserPlanManager(f,
            () -> com.weldetra.android.swerve.Swerve.getPlanManager());
        com.weldetra.android.prime.ui.widget.RatingFlow_MembersInjector.injectBuildInfo(f, buildInfo);
      } else if (instance instanceof PersonalizationConfigFragment) {
        PersonalizationConfigFragment f = (PersonalizationConfigFragment) instance;
        PersonalizationConfigFragment_MembersInjector.injectPrivacyManager(f, privacyManager);
        PersonalizationConfigFragment_MembersInjector.injectMfaService(f, mfaService);
        PersonalizationConfigFragment_MembersInjector.injectBuildInfo(f, buildInfo);
      }
    };
  }
}
