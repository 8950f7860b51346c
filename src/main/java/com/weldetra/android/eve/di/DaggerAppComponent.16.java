package com.weldetra.android.eve.di;

import android.app.Application;
import android.content.Context;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.RestRequestInterceptor;
import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.api.user.UserClient_Factory;
import com.weldetra.android.eve.api.user.UserClient_MembersInjector;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.db.service.InsightService;
import com.weldetra.android.eve.db.service.InsightService_Factory;
import com.weldetra.android.eve.db.service.InsightService_MembersInjector;
import com.weldetra.android.eve.db.service.NotificationService;
import com.weldetra.android.eve.db.service.NotificationService_Factory;
import com.weldetra.android.eve.db.service.NotificationService_MembersInjector;
import com.weldetra.android.eve.gems.GemStoreManager;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.invite.InviteManager;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.eve.link.LinkDispatcher_MembersInjector;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.log.LoggingJob;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.notification.RegistrationJob;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.reminder.ReminderManager;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;
import com.weldetra.android.eve.ui.alert.NotificationFragment;
import com.weldetra.android.eve.ui.alert.NotificationFragment_MembersInjector;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeActivity_MembersInjector;
import com.weldetra.android.eve.ui.landing.ResetPasswordDialogFragment;
import com.weldetra.android.eve.ui.landing.ResetPasswordDialogFragment_MembersInjector;
import com.weldetra.android.eve.ui.onboarding.PeriodEditorLogActivity;
import com.weldetra.android.eve.ui.onboarding.PeriodEditorLogActivity_MembersInjector;
import com.weldetra.android.eve.ui.trend.TrendActivity;
import com.weldetra.android.eve.ui.trend.TrendActivity_MembersInjector;
import com.weldetra.android.eve.ui.utils.NewPeriodFragment;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.eve.util.PremiumUtil_Factory;
import com.weldetra.android.eve.util.PremiumUtil_MembersInjector;
import com.weldetra.android.freeway.ReactInstanceManagerProvider;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rn.BaseRNActivity_MembersInjector;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityModulePartial;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.community.rn.ForumBridgeModule;
import com.weldetra.android.prime.community.rn.VideoPickerModule;
import com.weldetra.android.prime.di.PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent;
import com.weldetra.android.prime.di.PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.link.CommunityLinkDispatcher;
import com.weldetra.android.prime.security.PrivacyManager;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.widget.HomeAdsCache;
import com.weldetra.android.trion.widget.HomeAdsCard;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * The application-level component. Each nested Impl fills the fields of one screen or dispatcher
 * from this component's providers and accessors. Each nested Factory is the only place that checks
 * for a null target.
 */
public final class DaggerAppComponent implements AppComponent {

  public Provider<GroupService> groupService;
  public Provider<UserInfo> userInfoProvider;
  public Provider<AccountMissingHandler> accountMissingHandler;
  public Provider<Application> application;
  public Provider<ForumBridgeModule.Factory> forumBridgeModuleFactory;
  public Provider<VideoPickerModule.Factory> videoPickerModuleFactory;
  public Provider<LoggingJob> loggingJob;
  public Provider<RegistrationJob> registrationJob;
  public Provider<RNUserPlanManager> rnUserPlanManager;
  public Provider<PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent.Factory> ratingFlowSubcomponentFactory;
  public Provider<PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent.Factory> verifyCodeViewSubcomponentFactory;
  public Provider<CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent.Factory> primeBaseActivitySubcomponentFactory;
  public Provider<CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent.Factory> initChatActivitySubcomponentFactory;
  public Provider<CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent.Factory> messageActivitySubcomponentFactory;
  public Provider<CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent.Factory> glowArticleActivitySubcomponentFactory;
  public Provider<CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent.Factory> glowArticleHomeActivityFactory;
  public Provider<LexieApplication> lexieApplicationProvider;
  public Provider<Context> context;
  public Provider<AccountManager> accountManager;
  public Provider<DataItemCache> dataItemCache;
  public Provider<Retrofit> retrofit;
  public Provider<com.weldetra.android.eve.api.user.UserApi> userApiProvider;
  public Provider<Observable<HomeAdsCard.HomeAds>> homeAdsObservable;
  public Provider<HomeAdsCache> homeAdsCache;
  public Provider<ReminderManager> reminderManager;
  public Provider<UserManager> userManager;
  public Provider<RestRequestInterceptor> restRequestInterceptor;
  public Provider<OkHttpClient> okHttpClient2;
  public Provider<Gson> gson;
  public Provider<LoggerManager> loggerManager;
  public Provider<LocalClient> localClient;
  public final LexieApplication application2;
  public final AppModule appModule;
  public final FreewayModule freewayModule;
  public final CommunityModule communityModule;
  public final PrimeModule primeModule;
  public final CommunityModulePartial communityModulePartial;
  public final PrimaModule primaModule;
  public final VideoModule videoModule;
  public final SwerveModule swerveModule;

  public final class NewPeriodFragmentSubcomponentFactory implements UiBinding_InjectNewPeriodFragment$NewPeriodFragmentSubcomponent.Factory {
    @Override
    public UiBinding_InjectNewPeriodFragment$NewPeriodFragmentSubcomponent create(
        NewPeriodFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new NewPeriodFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The subcomponent keeps no state. The fragment given to the constructor is dropped, and only
   * the instance later passed to inject is filled.
   */
  public final class ResetPasswordDialogFragmentSubcomponentImpl implements UiBinding_InjectResetPasswordDialogFragment$ResetPasswordDialogFragmentSubcomponent {
    public ResetPasswordDialogFragmentSubcomponentImpl(ResetPasswordDialogFragment fragment) {
    }

    public final ResetPasswordDialogFragment injectResetPasswordDialogFragment(
        ResetPasswordDialogFragment instance) {
      // The user client comes from the outer component through its static accessor.
      // DaggerAppComponent.this is the instance whose providers are used.
      ResetPasswordDialogFragment_MembersInjector.setUserClient(instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(ResetPasswordDialogFragment fragment) {
      injectResetPasswordDialogFragment(fragment);
    }
  }

  public final class ResetPasswordDialogFragmentSubcomponentFactory implements UiBinding_InjectResetPasswordDialogFragment$ResetPasswordDialogFragmentSubcomponent.Factory {
    public ResetPasswordDialogFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectResetPasswordDialogFragment$ResetPasswordDialogFragmentSubcomponent create(
        ResetPasswordDialogFragment fragment) {
      // A null fragment is rejected here. Injection therefore never runs on null.
      Preconditions.checkNotNull(fragment);
      return new ResetPasswordDialogFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The activity given to the constructor is ignored. Only the inject argument receives the health
   * profile service.
   */
  public final class PeriodEditorLogActivitySubcomponentImpl implements UiBinding_InjectPeriodEditorLogActivity$PeriodEditorLogActivitySubcomponent {
    public PeriodEditorLogActivitySubcomponentImpl(PeriodEditorLogActivity activity) {
    }

    public final PeriodEditorLogActivity injectPeriodEditorLogActivity(
        PeriodEditorLogActivity instance) {
      PeriodEditorLogActivity_MembersInjector.injectHealthProfileService(instance, DaggerAppComponent.getHealthProfileService(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(PeriodEditorLogActivity activity) {
      injectPeriodEditorLogActivity(activity);
    }
  }

  public final class PeriodEditorLogActivitySubcomponentFactory implements UiBinding_InjectPeriodEditorLogActivity$PeriodEditorLogActivitySubcomponent.Factory {
    public PeriodEditorLogActivitySubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectPeriodEditorLogActivity$PeriodEditorLogActivitySubcomponent create(
        PeriodEditorLogActivity activity) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new PeriodEditorLogActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The constructor discards the dispatcher. Every dependency is resolved again on each inject
   * call, so two dispatchers injected through one subcomponent can get different non-shared
   * objects.
   */
  public final class LinkDispatcherSubcomponentImpl implements UiBinding_InjectLinkDispatcher$LinkDispatcherSubcomponent {
    public LinkDispatcherSubcomponentImpl(LinkDispatcher dispatcher) {
    }

    public final PremiumUtil createPremiumUtil() {
      return injectPremiumUtil(PremiumUtil_Factory.create(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    public final LinkDispatcher injectLinkDispatcher(LinkDispatcher instance) {
      // Each Provider.get() result is cast to the declared field type. Whether repeated calls
      // return one instance depends on the provider behind the accessor.
      LinkDispatcher_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      // This PremiumUtil is created per LinkDispatcher injection and is filled with its
      // UserManager before it is handed over.
      LinkDispatcher_MembersInjector.injectPremiumUtil(instance, createPremiumUtil());
      LinkDispatcher_MembersInjector.injectSyncManager(instance, (SyncManager) DaggerAppComponent.getSyncManagerProvider(DaggerAppComponent.this).get());
      LinkDispatcher_MembersInjector.injectHealthProfileService(instance, DaggerAppComponent.getHealthProfileService(DaggerAppComponent.this));
      LinkDispatcher_MembersInjector.injectUserClient(instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      LinkDispatcher_MembersInjector.injectPredictionEngine(instance, (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      // A new CommunityLinkDispatcher is constructed on every injection. Nothing is taken from the
      // graph for it.
      LinkDispatcher_MembersInjector.injectCommunityLinkDispatcher(instance, new CommunityLinkDispatcher());
      LinkDispatcher_MembersInjector.injectGemManager(instance, (NewGemManager) DaggerAppComponent.getNewGemManagerProvider(DaggerAppComponent.this).get());
      LinkDispatcher_MembersInjector.injectUserApi(instance, DaggerAppComponent.getUserApi(DaggerAppComponent.this));
      LinkDispatcher_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      LinkDispatcher_MembersInjector.injectPeriodService(instance, DaggerAppComponent.getPeriodService(DaggerAppComponent.this));
      LinkDispatcher_MembersInjector.injectLoggerManager(instance, (LoggerManager) DaggerAppComponent.getLoggerManagerProvider(DaggerAppComponent.this).get());
      LinkDispatcher_MembersInjector.injectPlanManager(instance, (RNUserPlanManager) DaggerAppComponent.getRnUserPlanManagerProvider(DaggerAppComponent.this).get());
      LinkDispatcher_MembersInjector.injectPubSub(instance, (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }

    public final PremiumUtil injectPremiumUtil(PremiumUtil instance) {
      // The UserManager comes from the same provider that LinkDispatcher itself uses just above.
      PremiumUtil_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    @Override
    public void inject(LinkDispatcher dispatcher) {
      injectLinkDispatcher(dispatcher);
    }
  }

  public final class LinkDispatcherSubcomponentFactory implements UiBinding_InjectLinkDispatcher$LinkDispatcherSubcomponent.Factory {
    public LinkDispatcherSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectLinkDispatcher$LinkDispatcherSubcomponent create(LinkDispatcher dispatcher) {
      // A null dispatcher is rejected here with a NullPointerException.
      Preconditions.checkNotNull(dispatcher);
      return new LinkDispatcherSubcomponentImpl(dispatcher);
    }
  }

  /**
   * The constructor does not keep the fragment. All work happens in inject.
   */
  public final class NotificationFragmentSubcomponentImpl implements UiBinding_InjectNotificationFragment$NotificationFragmentSubcomponent {
    public NotificationFragmentSubcomponentImpl(NotificationFragment fragment) {
    }

    public final NotificationService createNotificationService() {
      // NotificationService_Factory.create takes no arguments here. All of the service's
      // dependencies are set afterward by member injection.
      return injectNotificationService(NotificationService_Factory.create());
    }

    public final NotificationService injectNotificationService(NotificationService instance) {
      // LocalClient is injected under the name syncClient on the service.
      NotificationService_MembersInjector.injectSyncClient(instance, (LocalClient) DaggerAppComponent.getLocalClientProvider(DaggerAppComponent.this).get());
      NotificationService_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      NotificationService_MembersInjector.injectContext(instance, DaggerAppComponent.getAppContext(DaggerAppComponent.this));
      return instance;
    }

    public final NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      // A new NotificationService is built for each fragment injection.
      NotificationFragment_MembersInjector.injectNotificationService(instance, createNotificationService());
      NotificationFragment_MembersInjector.injectAdsManager(instance, (DFPAdsManager) DaggerAppComponent.getDfpAdsManagerProvider(DaggerAppComponent.this).get());
      NotificationFragment_MembersInjector.injectDependency(instance, DaggerAppComponent.getNotificationFragmentDependency(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(NotificationFragment fragment) {
      injectNotificationFragment(fragment);
    }
  }

  public final class NotificationFragmentSubcomponentFactory implements UiBinding_InjectNotificationFragment$NotificationFragmentSubcomponent.Factory {
    public NotificationFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectNotificationFragment$NotificationFragmentSubcomponent create(
        NotificationFragment fragment) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new NotificationFragmentSubcomponentImpl(fragment);
    }
  }

  public final class TrendActivitySubcomponentImpl implements UiBinding_InjectTrendActivity$TrendActivitySubcomponent {
    public TrendActivitySubcomponentImpl(TrendActivity activity) {
    }

    /**
     * The prediction engine comes from the component provider. The data item service comes from
     * the outer accessor on each call.
     */
    public final TrendActivity injectTrendActivity(TrendActivity instance) {
      TrendActivity_MembersInjector.injectPredictionEngine(instance, (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      TrendActivity_MembersInjector.injectDataItemService(instance, DaggerAppComponent.getDataItemService(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(TrendActivity activity) {
      injectTrendActivity(activity);
    }
  }

  public final class TrendActivitySubcomponentFactory implements UiBinding_InjectTrendActivity$TrendActivitySubcomponent.Factory {
    public TrendActivitySubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectTrendActivity$TrendActivitySubcomponent create(TrendActivity activity) {
      // A null activity is rejected here with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new TrendActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The constructor ignores the activity. HomeActivity's object graph is assembled entirely in
   * injectHomeActivity.
   */
  public final class HomeActivitySubcomponentImpl implements UiBinding_InjectHomeActivity$HomeActivitySubcomponent {
    public HomeActivitySubcomponentImpl(HomeActivity activity) {
    }

    public final InsightService createInsightService() {
      // InsightService is constructed with the application context and then receives its
      // LocalClient through member injection.
      return injectInsightService(InsightService_Factory.create(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    public final NotificationService createNotificationService() {
      return injectNotificationService(NotificationService_Factory.create());
    }

    public final PremiumUtil createPremiumUtil() {
      return injectPremiumUtil(PremiumUtil_Factory.create(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    public final UserClient createUserClient() {
      // The group service is passed as a provider rather than a resolved instance, so the client
      // resolves it itself. This UserClient is built fresh for each HomeActivity injection, while
      // the reset-password path asks the outer component through getUserClient.
      return injectUserClient(UserClient_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this), DaggerAppComponent.getGroupServiceProvider(DaggerAppComponent.this), (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get()));
    }

    public final PremiumUtil injectPremiumUtil(PremiumUtil instance) {
      PremiumUtil_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    public final InsightService injectInsightService(InsightService instance) {
      // The LocalClient provider's get() is called once per InsightService built.
      InsightService_MembersInjector.injectLocalClient(instance, (LocalClient) DaggerAppComponent.getLocalClientProvider(DaggerAppComponent.this).get());
      return instance;
    }

    public final NotificationService injectNotificationService(NotificationService instance) {
      // This duplicates the notification-service wiring in NotificationFragmentSubcomponentImpl.
      // Both must be kept in step when the service gains or loses members.
      NotificationService_MembersInjector.injectSyncClient(instance, (LocalClient) DaggerAppComponent.getLocalClientProvider(DaggerAppComponent.this).get());
      NotificationService_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      NotificationService_MembersInjector.injectContext(instance, DaggerAppComponent.getAppContext(DaggerAppComponent.this));
      return instance;
    }

    public final UserClient injectUserClient(UserClient instance) {
      UserClient_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      // Gson comes from calling the module's provideGson directly on each injection, not from the
      // component's gson provider field.
      UserClient_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.provideGson(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      return instance;
    }

    public final HomeActivity injectHomeActivity(HomeActivity instance) {
      // The three BaseRNActivity members are injected before the HomeActivity members, so
      // base-class fields are set first. The React instance manager provider and the pub/sub are
      // injected again below through HomeActivity_MembersInjector, and each of those calls invokes
      // get() on its own.
      BaseRNActivity_MembersInjector.injectReactInstanceManagerProvider(instance, (ReactInstanceManagerProvider) DaggerAppComponent.getReactInstanceManagerProvider(DaggerAppComponent.this).get());
      BaseRNActivity_MembersInjector.injectAppInfo(instance, DaggerAppComponent.getAppInfo(DaggerAppComponent.this));
      BaseRNActivity_MembersInjector.injectPubSub(instance, (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      HomeActivity_MembersInjector.injectPredictionEngine(instance, (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      HomeActivity_MembersInjector.injectSyncManager(instance, (SyncManager) DaggerAppComponent.getSyncManagerProvider(DaggerAppComponent.this).get());
      HomeActivity_MembersInjector.injectLoggerManager(instance, (LoggerManager) DaggerAppComponent.getLoggerManagerProvider(DaggerAppComponent.this).get());
      HomeActivity_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      HomeActivity_MembersInjector.injectDataItemCache(instance, (DataItemCache) DaggerAppComponent.getDataItemCacheProvider(DaggerAppComponent.this).get());
      HomeActivity_MembersInjector.injectHealthProfileService(instance, DaggerAppComponent.getHealthProfileService(DaggerAppComponent.this));
      // The PremiumUtil, NotificationService, UserClient and InsightService below come from this
      // subcomponent's create methods. Each injection builds new objects, so they are not shared
      // with other screens.
      HomeActivity_MembersInjector.injectPremiumUtil(instance, createPremiumUtil());
      HomeActivity_MembersInjector.injectNotificationService(instance, createNotificationService());
      HomeActivity_MembersInjector.injectUserClient(instance, createUserClient());
      HomeActivity_MembersInjector.injectUserApi(instance, DaggerAppComponent.getUserApi(DaggerAppComponent.this));
      HomeActivity_MembersInjector.injectGemStoreManager(instance, (GemStoreManager) DaggerAppComponent.getGemStoreManagerProvider(DaggerAppComponent.this).get());
      HomeActivity_MembersInjector.injectInviteManager(instance, (InviteManager) DaggerAppComponent.getInviteManagerProvider(DaggerAppComponent.this).get());
      // The context injected here is the application context from the outer component, not the
      // activity being injected.
      HomeActivity_MembersInjector.injectContext(instance, DaggerAppComponent.getAppContext(DaggerAppComponent.this));
      HomeActivity_MembersInjector.injectPeriodService(instance, DaggerAppComponent.getPeriodService(DaggerAppComponent.this));
      HomeActivity_MembersInjector.injectIapApi(instance, DaggerAppComponent.getIapApi(DaggerAppComponent.this));
      HomeActivity_MembersInjector.injectInsightService(instance, createInsightService());
      HomeActivity_MembersInjector.injectRnUserPlanManager(instance, (RNUserPlanManager) DaggerAppComponent.getRnUserPlanManagerProvider(DaggerAppComponent.this).get());
      HomeActivity_MembersInjector.injectNativoAdsManager(instance, (EveNativoAdsManger) DaggerAppComponent.getEveNativoAdsManagerProvider(DaggerAppComponent.this).get());
      // This is a second get() on the same provider used at the top of this method. It is the same
      // instance only if that provider returns one.
      HomeActivity_MembersInjector.injectReactInstanceManagerProvider(instance, (ReactInstanceManagerProvider) DaggerAppComponent.getReactInstanceManagerProvider(DaggerAppComponent.this).get());
      HomeActivity_MembersInjector.injectRnPubSub(instance, (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      HomeActivity_MembersInjector.injectGdprApi(instance, DaggerAppComponent.getGdprApi(DaggerAppComponent.this));
      HomeActivity_MembersInjector.injectPrivacyManager(instance, (PrivacyManager) DaggerAppComponent.getPrivacyManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }
  }

  public final class HomeActivitySubcomponentFactory implements UiBinding_InjectHomeActivity$HomeActivitySubcomponent.Factory {
    public HomeActivitySubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectHomeActivity$HomeActivitySubcomponent create(HomeActivity activity) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new HomeActivitySubcomponentImpl(activity);
    }
  }
}
