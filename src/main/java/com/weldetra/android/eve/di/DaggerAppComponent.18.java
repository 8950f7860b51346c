package com.weldetra.android.eve.di;
import android.content.Context;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.LogApi;
import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.api.user.UserClient_Factory;
import com.weldetra.android.eve.api.user.UserClient_MembersInjector;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.HealthProfileService_Factory;
import com.weldetra.android.eve.db.service.HealthProfileService_MembersInjector;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.db.service.PeriodService_Factory;
import com.weldetra.android.eve.db.service.PeriodService_MembersInjector;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.PremiumManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.reminder.ReminderManager;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.RootActivity;
import com.weldetra.android.eve.ui.RootActivity_MembersInjector;
import com.weldetra.android.eve.ui.home.ForecastPopupActivity;
import com.weldetra.android.eve.ui.home.ForecastPopupActivity_MembersInjector;
import com.weldetra.android.eve.ui.landing.SignInActivity;
import com.weldetra.android.eve.ui.landing.SignInActivity_MembersInjector;
import com.weldetra.android.eve.ui.landing.SignUpActivity;
import com.weldetra.android.eve.ui.landing.SignUpActivity_MembersInjector;
import com.weldetra.android.eve.ui.landing.WelcomeActivity;
import com.weldetra.android.eve.ui.landing.WelcomeActivity_MembersInjector;
import com.weldetra.android.eve.ui.newsignup.NewSignUpActivity;
import com.weldetra.android.eve.ui.newsignup.NewSignUpActivity_MembersInjector;
import com.weldetra.android.freeway.bundle.BundleManager;
import com.weldetra.android.freeway.premium.BillingClientWrapper;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.premium.iapclient.GoogleIapClient;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityModulePartial;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.community.rn.ForumBridgeModule;
import com.weldetra.android.prime.community.rn.VideoPickerModule;
import com.weldetra.android.prime.di.PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent;
import com.weldetra.android.prime.di.PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.mfa.di.MFABinding_InjectMFACheckActivity$MFACheckActivitySubcomponent;
import com.weldetra.android.prime.mfa.ui.MFACheckActivity;
import com.weldetra.android.prime.mfa.ui.MFACheckActivity_MembersInjector;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.file.PhotoStore;
import com.weldetra.android.trion.widget.HomeAdsCache;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger-style component for the app graph. Each nested *SubcomponentFactory checks its activity
 * argument for null and returns a matching *SubcomponentImpl, whose inject method fills that
 * activity's fields from the component's providers and modules.
 */
public final class DaggerAppComponent implements AppComponent {
  public Provider<BuildInfo> buildInfoProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<GroupService> groupServiceProvider;

  public Provider<UserInfo> userInfoProvider;

  public Provider<AccountMissingHandler> accountMissingHandler;

  public Provider<ForumBridgeModule.Factory> forumBridgeModuleFactory;

  public Provider<VideoPickerModule.Factory> videoPickerModuleFactory;

  public Provider<RNPubSub> rnPubSub;

  public Provider<BundleManager> bundleManager;

  public Provider<RNUserPlanManager> rnUserPlanManager;

  public Provider<PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent.Factory> personalizationConfigFragmentSubcomponentFactoryProvider;

  public Provider<PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent.Factory> verifyCodeViewSubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent.Factory> stickerPackGatingDialogActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent.Factory> messageActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent.Factory> glowArticleActivitySubcomponentFactoryProvider;

  public Provider<LexieApplication> lexieApplicationProvider;

  public Provider<CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent.Factory> alcPricingTransparentActivitySubcomponentFactoryProvider;

  public Provider<Context> context;

  public Provider<AccountManager> accountManager;

  public Provider<BillingClientWrapper> billingClientWrapper;

  public Provider<GoogleIapClient> googleIapClient;

  public Provider<HomeAdsCache> homeAdsCache;

  public Provider<ReminderManager> reminderManager;

  public Provider<LogApi> logApi;

  public Provider<LoggerManager> loggerManager;

  public final LexieApplication application2;

  public final AppModule appModule;

  public final FreewayModule freewayModule;

  public final CommunityModule communityModule;

  public final PrimeModule primeModule;

  public final CommunityModulePartial communityModulePartial;

  public final PrimaModule primaModule;

  public final VideoModule videoModule;

  public final SwerveModule swerveModule;

  /**
   * Holds no state. The activity passed to the constructor is dropped, and injection works only on
   * the instance given to inject.
   */
  public final class ForecastPopupActivitySubcomponentImpl
      implements UiBinding_InjectForecastPopupActivity$ForecastPopupActivitySubcomponent {
    public ForecastPopupActivitySubcomponentImpl(ForecastPopupActivity activity) {}

    @Override
    public void inject(ForecastPopupActivity activity) {
      injectForecastPopupActivity(activity);
    }

    /**
     * Calls get() on the provider for each field at injection time. Whether two activities receive
     * the same PremiumManager or UserManager depends on how those providers are built, not on this
     * class.
     */
    public final ForecastPopupActivity injectForecastPopupActivity(ForecastPopupActivity activity) {
      ForecastPopupActivity_MembersInjector.injectPremiumManager(activity,
          (PremiumManager) DaggerAppComponent.accessPremiumManagerProvider(DaggerAppComponent.this).get());
      ForecastPopupActivity_MembersInjector.injectUserManager(activity,
          (UserManager) DaggerAppComponent.accessUserManagerProvider(DaggerAppComponent.this).get());
      return activity;
    }
  }

  /**
   * Rejects a null activity with a NullPointerException from Preconditions.checkNotNull before any
   * subcomponent exists. Every other factory in this class follows the same rule.
   */
  public final class ForecastPopupActivitySubcomponentFactory
      implements UiBinding_InjectForecastPopupActivity$ForecastPopupActivitySubcomponent.Factory {
    public ForecastPopupActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectForecastPopupActivity$ForecastPopupActivitySubcomponent create(ForecastPopupActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ForecastPopupActivitySubcomponentImpl(activity);
    }
  }

  public final class WelcomeActivitySubcomponentImpl
      implements UiBinding_InjectWelcomeActivity$WelcomeActivitySubcomponent {
    public WelcomeActivitySubcomponentImpl(WelcomeActivity activity) {}

    /**
     * Builds a new UserClient on each call, so every injected WelcomeActivity gets its own client.
     * Its constructor takes the context, the user client API provider and a UserManager that is
     * resolved right away through get().
     */
    public final UserClient userClient() {
      return injectUserClient(UserClient_Factory.newInstance(DaggerAppComponent.accessContext(DaggerAppComponent.this),
          DaggerAppComponent.accessUserClientApiProvider(DaggerAppComponent.this),
          (UserManager) DaggerAppComponent.accessUserManagerProvider(DaggerAppComponent.this).get()));
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    /**
     * Sets the field-injected members of a UserClient after construction, namely the
     * AccountManager and a Gson from AppModule. The constructor does not supply them, so a client
     * used before this call returns would be missing both.
     */
    public final UserClient injectUserClient(UserClient client) {
      UserClient_MembersInjector.injectAccountManager(client,
          (AccountManager) DaggerAppComponent.accessAccountManagerProvider(DaggerAppComponent.this).get());
      UserClient_MembersInjector.injectGson(client,
          AppModule_ProvideGsonFactory.provideGson(DaggerAppComponent.accessAppModule(DaggerAppComponent.this)));
      return client;
    }

    /**
     * Fills all fields before returning, with the UserClient first. Each provider's get() runs
     * during injection, so any provider that fails to build its object makes injection of this
     * activity fail.
     */
    public final WelcomeActivity injectWelcomeActivity(WelcomeActivity activity) {
      // userClient() builds a fresh client here instead of reading a shared provider, which gives
      // this activity a client no other screen sees.
      WelcomeActivity_MembersInjector.injectUserClient(activity, userClient());
      WelcomeActivity_MembersInjector.injectUserApi(activity, DaggerAppComponent.accessUserApi(DaggerAppComponent.this));
      WelcomeActivity_MembersInjector.injectBryoApi(activity, DaggerAppComponent.accessBryoApi(DaggerAppComponent.this));
      WelcomeActivity_MembersInjector.injectUserManager(activity,
          (UserManager) DaggerAppComponent.accessUserManagerProvider(DaggerAppComponent.this).get());
      WelcomeActivity_MembersInjector.injectAccountManager(activity,
          (AccountManager) DaggerAppComponent.accessAccountManagerProvider(DaggerAppComponent.this).get());
      WelcomeActivity_MembersInjector.injectPeriodService(activity,
          DaggerAppComponent.accessPeriodService(DaggerAppComponent.this));
      WelcomeActivity_MembersInjector.injectSyncManager(activity,
          (SyncManager) DaggerAppComponent.accessSyncManagerProvider(DaggerAppComponent.this).get());
      WelcomeActivity_MembersInjector.injectHealthProfileService(activity,
          DaggerAppComponent.accessHealthProfileService(DaggerAppComponent.this));
      WelcomeActivity_MembersInjector.injectPredictionEngine(activity,
          (PredictionEngine) DaggerAppComponent.accessPredictionEngineProvider(DaggerAppComponent.this).get());
      WelcomeActivity_MembersInjector.injectLoggerManager(activity,
          (LoggerManager) DaggerAppComponent.accessLoggerManagerProvider(DaggerAppComponent.this).get());
      WelcomeActivity_MembersInjector.injectRnUserPlanManager(activity,
          (RNUserPlanManager) DaggerAppComponent.accessRnUserPlanManagerProvider(DaggerAppComponent.this).get());
      WelcomeActivity_MembersInjector.injectRnPubSub(activity,
          (RNPubSub) DaggerAppComponent.accessRnPubSubProvider(DaggerAppComponent.this).get());
      return activity;
    }
  }

  public final class WelcomeActivitySubcomponentFactory
      implements UiBinding_InjectWelcomeActivity$WelcomeActivitySubcomponent.Factory {
    public WelcomeActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectWelcomeActivity$WelcomeActivitySubcomponent create(WelcomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WelcomeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects RootActivity mostly through Lazy wrappers, so UserManager, PredictionEngine and the
   * root lazy dependency are built only when the activity first calls get() on them.
   */
  public final class RootActivitySubcomponentImpl implements UiBinding_InjectRootActivity$RootActivitySubcomponent {
    public RootActivitySubcomponentImpl(RootActivity activity) {}

    @Override
    public void inject(RootActivity activity) {
      injectRootActivity(activity);
    }

    /**
     * DoubleCheck.lazy caches the first value its provider returns. Repeated get() calls on one
     * Lazy therefore return the same object, even if the provider underneath is unscoped. Each
     * injection creates new Lazy wrappers, so that caching holds per activity instance.
     */
    public final RootActivity injectRootActivity(RootActivity activity) {
      RootActivity_MembersInjector.injectUserManager(activity,
          DoubleCheck.lazy(DaggerAppComponent.accessUserManagerProvider(DaggerAppComponent.this)));
      // Unlike the other fields, the application is handed over directly and not wrapped in Lazy.
      RootActivity_MembersInjector.injectApplication(activity, DaggerAppComponent.accessApplication(DaggerAppComponent.this));
      RootActivity_MembersInjector.injectPredictionEngine(activity,
          DoubleCheck.lazy(DaggerAppComponent.accessPredictionEngineProvider(DaggerAppComponent.this)));
      RootActivity_MembersInjector.injectLazyDependency(activity,
          DoubleCheck.lazy(DaggerAppComponent.accessRootLazyDependencyProvider(DaggerAppComponent.this)));
      return activity;
    }
  }

  public final class RootActivitySubcomponentFactory
      implements UiBinding_InjectRootActivity$RootActivitySubcomponent.Factory {
    public RootActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectRootActivity$RootActivitySubcomponent create(RootActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RootActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same UserClient wiring as in WelcomeActivitySubcomponentImpl, but NewSignUpActivity receives
   * only the client, the user and Bryo APIs, and UserManager.
   */
  public final class NewSignUpActivitySubcomponentImpl
      implements UiBinding_InjectNewSignUpActivity$NewSignUpActivitySubcomponent {
    public NewSignUpActivitySubcomponentImpl(NewSignUpActivity activity) {}

    /**
     * Returns a new, fully injected UserClient on each call. It is used once per injection.
     */
    public final UserClient userClient() {
      return injectUserClient(UserClient_Factory.newInstance(DaggerAppComponent.accessContext(DaggerAppComponent.this),
          DaggerAppComponent.accessUserClientApiProvider(DaggerAppComponent.this),
          (UserManager) DaggerAppComponent.accessUserManagerProvider(DaggerAppComponent.this).get()));
    }

    @Override
    public void inject(NewSignUpActivity activity) {
      injectNewSignUpActivity(activity);
    }

    public final NewSignUpActivity injectNewSignUpActivity(NewSignUpActivity activity) {
      NewSignUpActivity_MembersInjector.injectUserClient(activity, userClient());
      NewSignUpActivity_MembersInjector.injectUserApi(activity, DaggerAppComponent.accessUserApi(DaggerAppComponent.this));
      NewSignUpActivity_MembersInjector.injectBryoApi(activity, DaggerAppComponent.accessBryoApi(DaggerAppComponent.this));
      NewSignUpActivity_MembersInjector.injectUserManager(activity,
          (UserManager) DaggerAppComponent.accessUserManagerProvider(DaggerAppComponent.this).get());
      return activity;
    }

    /**
     * Duplicates the member injection for UserClient found in the other sign-in and sign-up
     * subcomponents. If UserClient gains an injected field, every copy must be updated.
     */
    public final UserClient injectUserClient(UserClient client) {
      UserClient_MembersInjector.injectAccountManager(client,
          (AccountManager) DaggerAppComponent.accessAccountManagerProvider(DaggerAppComponent.this).get());
      UserClient_MembersInjector.injectGson(client,
          AppModule_ProvideGsonFactory.provideGson(DaggerAppComponent.accessAppModule(DaggerAppComponent.this)));
      return client;
    }
  }

  public final class NewSignUpActivitySubcomponentFactory
      implements UiBinding_InjectNewSignUpActivity$NewSignUpActivitySubcomponent.Factory {
    public NewSignUpActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectNewSignUpActivity$NewSignUpActivitySubcomponent create(NewSignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NewSignUpActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Unlike WelcomeActivity, which reads PeriodService and HealthProfileService from component
   * accessors, this subcomponent builds its own instances. Each injected SignUpActivity therefore
   * receives new service objects.
   */
  public final class SignUpActivitySubcomponentImpl
      implements UiBinding_InjectSignUpActivity$SignUpActivitySubcomponent {
    public SignUpActivitySubcomponentImpl(SignUpActivity activity) {}

    /**
     * Creates the service from the context, then injects UserManager and LocalClient. The service
     * is unusable until injectHealthProfileService has run on it.
     */
    public final HealthProfileService healthProfileService() {
      return injectHealthProfileService(
          HealthProfileService_Factory.newInstance(DaggerAppComponent.accessContext(DaggerAppComponent.this)));
    }

    /**
     * Creates the service from the context and then injects its LocalClient. That client is its
     * only member-injected field.
     */
    public final PeriodService periodService() {
      return injectPeriodService(PeriodService_Factory.newInstance(DaggerAppComponent.accessContext(DaggerAppComponent.this)));
    }

    public final UserClient userClient() {
      return injectUserClient(UserClient_Factory.newInstance(DaggerAppComponent.accessContext(DaggerAppComponent.this),
          DaggerAppComponent.accessUserClientApiProvider(DaggerAppComponent.this),
          (UserManager) DaggerAppComponent.accessUserManagerProvider(DaggerAppComponent.this).get()));
    }

    @Override
    public void inject(SignUpActivity activity) {
      injectSignUpActivity(activity);
    }

    public final HealthProfileService injectHealthProfileService(HealthProfileService service) {
      HealthProfileService_MembersInjector.injectUserManager(service,
          (UserManager) DaggerAppComponent.accessUserManagerProvider(DaggerAppComponent.this).get());
      HealthProfileService_MembersInjector.injectLocalClient(service,
          (LocalClient) DaggerAppComponent.accessLocalClientProvider(DaggerAppComponent.this).get());
      return service;
    }

    public final PeriodService injectPeriodService(PeriodService service) {
      PeriodService_MembersInjector.injectLocalClient(service,
          (LocalClient) DaggerAppComponent.accessLocalClientProvider(DaggerAppComponent.this).get());
      return service;
    }

    /**
     * Order matters only in that each helper, such as userClient(), periodService() or
     * healthProfileService(), must finish building its object before the result is handed to the
     * activity. Provider lookups for UserManager, AccountManager, SyncManager and PhotoStore
     * happen inline.
     */
    public final SignUpActivity injectSignUpActivity(SignUpActivity activity) {
      SignUpActivity_MembersInjector.injectUserClient(activity, userClient());
      SignUpActivity_MembersInjector.injectUserManager(activity,
          (UserManager) DaggerAppComponent.accessUserManagerProvider(DaggerAppComponent.this).get());
      SignUpActivity_MembersInjector.injectAccountManager(activity,
          (AccountManager) DaggerAppComponent.accessAccountManagerProvider(DaggerAppComponent.this).get());
      SignUpActivity_MembersInjector.injectPeriodService(activity, periodService());
      SignUpActivity_MembersInjector.injectHealthProfileService(activity, healthProfileService());
      SignUpActivity_MembersInjector.injectSyncManager(activity,
          (SyncManager) DaggerAppComponent.accessSyncManagerProvider(DaggerAppComponent.this).get());
      SignUpActivity_MembersInjector.injectUserApi(activity, DaggerAppComponent.accessUserApi(DaggerAppComponent.this));
      SignUpActivity_MembersInjector.injectGroupService(activity,
          DaggerAppComponent.accessGroupService(DaggerAppComponent.this));
      SignUpActivity_MembersInjector.injectPhotoStore(activity,
          (PhotoStore) DaggerAppComponent.accessPhotoStoreProvider(DaggerAppComponent.this).get());
      return activity;
    }

    public final UserClient injectUserClient(UserClient client) {
      UserClient_MembersInjector.injectAccountManager(client,
          (AccountManager) DaggerAppComponent.accessAccountManagerProvider(DaggerAppComponent.this).get());
      UserClient_MembersInjector.injectGson(client,
          AppModule_ProvideGsonFactory.provideGson(DaggerAppComponent.accessAppModule(DaggerAppComponent.this)));
      return client;
    }
  }

  public final class SignUpActivitySubcomponentFactory
      implements UiBinding_InjectSignUpActivity$SignUpActivitySubcomponent.Factory {
    public SignUpActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectSignUpActivity$SignUpActivitySubcomponent create(SignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SignUpActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Wiring mirrors SignUpActivitySubcomponentImpl: it builds its own PeriodService,
   * HealthProfileService and UserClient for each injection. It omits the user API, GroupService
   * and PhotoStore that sign-up also receives.
   */
  public final class SignInActivitySubcomponentImpl
      implements UiBinding_InjectSignInActivity$SignInActivitySubcomponent {
    public SignInActivitySubcomponentImpl(SignInActivity activity) {}

    public final HealthProfileService healthProfileService() {
      return injectHealthProfileService(
          HealthProfileService_Factory.newInstance(DaggerAppComponent.accessContext(DaggerAppComponent.this)));
    }

    public final PeriodService periodService() {
      return injectPeriodService(PeriodService_Factory.newInstance(DaggerAppComponent.accessContext(DaggerAppComponent.this)));
    }

    public final UserClient userClient() {
      return injectUserClient(UserClient_Factory.newInstance(DaggerAppComponent.accessContext(DaggerAppComponent.this),
          DaggerAppComponent.accessUserClientApiProvider(DaggerAppComponent.this),
          (UserManager) DaggerAppComponent.accessUserManagerProvider(DaggerAppComponent.this).get()));
    }

    @Override
    public void inject(SignInActivity activity) {
      injectSignInActivity(activity);
    }

    public final HealthProfileService injectHealthProfileService(HealthProfileService service) {
      HealthProfileService_MembersInjector.injectUserManager(service,
          (UserManager) DaggerAppComponent.accessUserManagerProvider(DaggerAppComponent.this).get());
      HealthProfileService_MembersInjector.injectLocalClient(service,
          (LocalClient) DaggerAppComponent.accessLocalClientProvider(DaggerAppComponent.this).get());
      return service;
    }

    public final PeriodService injectPeriodService(PeriodService service) {
      PeriodService_MembersInjector.injectLocalClient(service,
          (LocalClient) DaggerAppComponent.accessLocalClientProvider(DaggerAppComponent.this).get());
      return service;
    }

    /**
     * Six fields are set here. The three built objects come from this subcomponent's helpers, and
     * the manager singletons come from the outer component's providers.
     */
    public final SignInActivity injectSignInActivity(SignInActivity activity) {
      SignInActivity_MembersInjector.injectUserClient(activity, userClient());
      SignInActivity_MembersInjector.injectUserManager(activity,
          (UserManager) DaggerAppComponent.accessUserManagerProvider(DaggerAppComponent.this).get());
      SignInActivity_MembersInjector.injectSyncManager(activity,
          (SyncManager) DaggerAppComponent.accessSyncManagerProvider(DaggerAppComponent.this).get());
      SignInActivity_MembersInjector.injectAccountManager(activity,
          (AccountManager) DaggerAppComponent.accessAccountManagerProvider(DaggerAppComponent.this).get());
      SignInActivity_MembersInjector.injectPeriodService(activity, periodService());
      SignInActivity_MembersInjector.injectHealthProfileService(activity, healthProfileService());
      return activity;
    }

    public final UserClient injectUserClient(UserClient client) {
      UserClient_MembersInjector.injectAccountManager(client,
          (AccountManager) DaggerAppComponent.accessAccountManagerProvider(DaggerAppComponent.this).get());
      UserClient_MembersInjector.injectGson(client,
          AppModule_ProvideGsonFactory.provideGson(DaggerAppComponent.accessAppModule(DaggerAppComponent.this)));
      return client;
    }
  }

  public final class SignInActivitySubcomponentFactory
      implements UiBinding_InjectSignInActivity$SignInActivitySubcomponent.Factory {
    public SignInActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectSignInActivity$SignInActivitySubcomponent create(SignInActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SignInActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects the MFA check screen from component-level accessors, with no objects created per
   * subcomponent.
   */
  public final class MFACheckActivitySubcomponentImpl
      implements MFABinding_InjectMFACheckActivity$MFACheckActivitySubcomponent {
    public MFACheckActivitySubcomponentImpl(MFACheckActivity activity) {}

    @Override
    public void inject(MFACheckActivity activity) {
      injectMFACheckActivity(activity);
    }

    public final MFACheckActivity injectMFACheckActivity(MFACheckActivity activity) {
      MFACheckActivity_MembersInjector.injectMfaService(activity, DaggerAppComponent.accessMfaService(DaggerAppComponent.this));
      MFACheckActivity_MembersInjector.injectUserInfo(activity, DaggerAppComponent.accessUserInfo(DaggerAppComponent.this));
      // BuildInfo is obtained by calling the CommunityModule factory method directly, not through
      // buildInfoProvider. Any scoping applied to that provider does not reach this value.
      MFACheckActivity_MembersInjector.injectBuildInfo(activity,
          CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(
              DaggerAppComponent.accessCommunityModule(DaggerAppComponent.this)));
      return activity;
    }
  }

  public final class MFACheckActivitySubcomponentFactory
      implements MFABinding_InjectMFACheckActivity$MFACheckActivitySubcomponent.Factory {
    public MFACheckActivitySubcomponentFactory() {}

    @Override
    public MFABinding_InjectMFACheckActivity$MFACheckActivitySubcomponent create(MFACheckActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MFACheckActivitySubcomponentImpl(activity);
    }
  }
}
