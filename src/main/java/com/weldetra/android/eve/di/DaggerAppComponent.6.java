package com.weldetra.android.eve.di;

import android.app.Application;
import android.content.Context;
import com.weldetra.android.ads.rest.AdsApi;
import com.weldetra.android.blurr.chat.receiver.BlurrPushNotificationReceiver;
import com.weldetra.android.blurr.chat.receiver.BlurrPushNotificationReceiver_Notifications_Factory;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.LexieApplication_MembersInjector;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.api.user.ForumApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.api.user.UserClient_Factory;
import com.weldetra.android.eve.api.user.UserClient_MembersInjector;
import com.weldetra.android.eve.community.UserInfoImpl;
import com.weldetra.android.eve.community.UserInfoImpl_MembersInjector;
import com.weldetra.android.eve.db.service.DataItemService;
import com.weldetra.android.eve.db.service.DataItemService_Factory;
import com.weldetra.android.eve.db.service.DataItemService_MembersInjector;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.HealthProfileService_Factory;
import com.weldetra.android.eve.db.service.HealthProfileService_MembersInjector;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.db.service.PeriodService_Factory;
import com.weldetra.android.eve.db.service.PeriodService_MembersInjector;
import com.weldetra.android.eve.db.service.SyncableAttributeService;
import com.weldetra.android.eve.db.service.SyncableAttributeService_Factory;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.db.service.UserService_MembersInjector;
import com.weldetra.android.eve.gems.Emojis;
import com.weldetra.android.eve.gems.Emojis_Factory;
import com.weldetra.android.eve.gems.GemStoreManager;
import com.weldetra.android.eve.gems.GemStoreManager_Factory;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.gems.GemsManager_Factory;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.gems.NewGemManager_Factory;
import com.weldetra.android.eve.invite.InviteManager;
import com.weldetra.android.eve.invite.InviteManager_Factory;
import com.weldetra.android.eve.log.FirebaseLoggerManager;
import com.weldetra.android.eve.log.FirebaseLoggerManager_Factory;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.ForecastManager;
import com.weldetra.android.eve.model.ForecastManager_Factory;
import com.weldetra.android.eve.model.PremiumManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.prediction.PredictionEngine_Factory;
import com.weldetra.android.eve.pref.DailyGemsBackupPref;
import com.weldetra.android.eve.pref.DailyGemsBackupPref_Factory;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.ui.ads.DFPAdsManager_Factory;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger_Factory;
import com.weldetra.android.eve.ui.cycleanalysis.GlowDataManager;
import com.weldetra.android.freeway.ReactInstanceManagerProvider;
import com.weldetra.android.freeway.ReactInstanceManagerProvider_Factory;
import com.weldetra.android.freeway.bundle.BundleManager;
import com.weldetra.android.freeway.di.FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.di.MeditationImpl;
import com.weldetra.android.freeway.modules.FreewayPackageManager;
import com.weldetra.android.freeway.modules.FreewayPackageManager_Factory;
import com.weldetra.android.freeway.modules.GLRNStoreKitModule;
import com.weldetra.android.freeway.modules.GLRNStoreKitModule_Factory_Factory;
import com.weldetra.android.freeway.modules.NativeNavigatorModule;
import com.weldetra.android.freeway.modules.NativeNavigatorModule_Factory_Factory;
import com.weldetra.android.freeway.premium.BillingClientWrapper;
import com.weldetra.android.freeway.premium.BillingClientWrapper_Factory;
import com.weldetra.android.freeway.premium.IapAgent;
import com.weldetra.android.freeway.premium.IapAgent_Factory_Factory;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.premium.iapclient.GoogleIapClient;
import com.weldetra.android.freeway.premium.iapclient.GoogleIapClient_Factory;
import com.weldetra.android.freeway.premium.iapclient.SamsungIapClient;
import com.weldetra.android.freeway.premium.iapclient.SamsungIapClient_Factory;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rest.RNApi;
import com.weldetra.android.prima.di.PrimaBinding_InjectGDPRActivity$GDPRActivitySubcomponent;
import com.weldetra.android.prime.ad.AdManager;
import com.weldetra.android.prime.ad.AdManager_Factory;
import com.weldetra.android.prime.ad.AdPrefs;
import com.weldetra.android.prime.ad.AdPrefs_Factory;
import com.weldetra.android.prime.ad.AdPrefs_MembersInjector;
import com.weldetra.android.prime.ad.network.AdService;
import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBaseSponsorAdView$BaseSponsorAdViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectImageSourceChooser$ImageSourceChooserSubcomponent;
import com.weldetra.android.prime.community.di.CommunityModulePartial;
import com.weldetra.android.prime.community.di.CommunityModulePartial_ChatManagerFactory;
import com.weldetra.android.prime.community.di.CommunityModulePartial_ProvideRestAdapterFactory;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.di.PrimeModule_ProvideBryoRestAdapterFactory;
import com.weldetra.android.prime.di.PrimeModule_ProvideRemoteConfigServiceFactory;
import com.weldetra.android.prime.di.PrimeModule_ProvideUserApiFactory;
import com.weldetra.android.prime.link.CommunityLinkDispatcher;
import com.weldetra.android.prime.security.PrivacyManager;
import com.weldetra.android.prime.security.PrivacyManager_Factory;
import com.weldetra.android.prime.security.RemoteConfigService;
import com.weldetra.android.prime.security.SecurityCheck;
import com.weldetra.android.prime.security.SecurityCheck_Factory;
import com.weldetra.android.prime.service.UserApi;
import com.weldetra.android.prime.sticker.PackManager;
import com.weldetra.android.prime.sticker.PackManager_Factory;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.swerve.di.SwerveBinding_InjectAlcPricingActivity$AlcPricingActivitySubcomponent;
import com.weldetra.android.swerve.di.SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent;
import com.weldetra.android.swerve.di.SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent;
import com.weldetra.android.swerve.di.SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent;
import com.weldetra.android.trion.di.LinkDispatcherIntentFactory;
import com.weldetra.android.trion.di.TrionBinding_BindCacheProvider$CacheProviderSubcomponent;
import com.weldetra.android.trion.utils.NotificationHelper;
import com.weldetra.android.trion.utils.NotificationHelper_Factory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Application-wide component. Each field holds a Provider that other Providers capture when they
 * are built, so a field has to be assigned before any factory that reads it is created.
 */
public final class DaggerAppComponent implements AppComponent {
  public Provider<IapAgent.Factory> factoryProvider;

  public Provider<GLRNStoreKitModule.Factory> gLRNStoreKitModule_FactoryProvider;

  public Provider<RNApi> rnApiProvider;

  public Provider<LinkDispatcherIntentFactory> provideLinkDispatcherIntentFactoryProvider;

  public Provider<IAppInfo> appInfoProvider;

  public Provider<NativeNavigatorModule.Factory> nativeNavigatorModule_FactoryProvider;

  public Provider<BuildInfo> buildInfoProvider;

  public Provider<FreewayPackageManager> freewayPackageManagerProvider;

  public Provider<OkHttpClient> okHttpProvider;

  public Provider<ReactInstanceManagerProvider> reactInstanceManagerProvider;

  public Provider<GroupService> groupServiceProvider;

  public Provider<FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent.Factory> debugPremiumStatusSubcomponentFactoryProvider;

  public Provider<AdsApi> adsApiProvider;

  public Provider<DFPAdsManager> dFPAdsManagerProvider;

  public Provider<UserInfo> userInfoProvider;

  public Provider<ForecastManager> forecastManagerProvider;

  public Provider<PeriodService> periodServiceProvider;

  public Provider<Application> provideAppContextProvider;

  public Provider<HealthProfileService> healthProfileServiceProvider;

  public Provider<SyncableAttributeService> syncableAttributeServiceProvider;

  public Provider<DataItemService> dataItemServiceProvider;

  public Provider<PredictionEngine> predictionEngineProvider;

  public Provider<PremiumManager> premiumManagerProvider;

  public Provider<DailyGemsBackupPref> dailyGemsBackupPrefProvider;

  public Provider<RNPubSub> rnPubSubProvider;

  public Provider<GemStoreManager> gemStoreManagerProvider;

  public Provider<UserClient> userClientProvider;

  public Provider<BundleManager> bundleManagerProvider;

  public Provider<InviteManager> inviteManagerProvider;

  public Provider<EveNativoAdsManger> eveNativoAdsMangerProvider;

  public Provider<NewGemManager> newGemManagerProvider;

  public Provider<ForumApi> forumApiProvider;

  public Provider<RNUserPlanManager> rnUserPlanManagerProvider;

  public Provider<GemsManager> gemsManagerProvider;

  public Provider<Emojis> emojisProvider;

  public Provider<TrionBinding_BindCacheProvider$CacheProviderSubcomponent.Factory> cacheProviderSubcomponentFactoryProvider;

  public Provider<GlowDataManager> glowDataManagerProvider;

  public Provider<SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent.Factory> iapThankYouActivitySubcomponentFactoryProvider;

  public Provider<MiscBinding_InjectJournalAdapter$JournalAdapterSubcomponent.Factory> journalAdapterSubcomponentFactoryProvider;

  public Provider<SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent.Factory> basePricingActivitySubcomponentFactoryProvider;

  public Provider<MiscBinding_InjectLoginSuccessAction$LoginSuccessActionSubcomponent.Factory> loginSuccessActionSubcomponentFactoryProvider;

  public Provider<SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent.Factory> premiumStatusViewSubcomponentFactoryProvider;

  public Provider<MiscBinding_InjectHomeGemListAdapter$HomeGemListAdapterSubcomponent.Factory> homeGemListAdapterSubcomponentFactoryProvider;

  public Provider<SwerveBinding_InjectAlcPricingActivity$AlcPricingActivitySubcomponent.Factory> alcPricingActivitySubcomponentFactoryProvider;

  public Provider<MiscBinding_InjectCountDownTextView$CountDownTextViewSubcomponent.Factory> countDownTextViewSubcomponentFactoryProvider;

  public Provider<MiscBinding_InjectReminderAlarmReceiver$ReminderAlarmReceiverSubcomponent.Factory> reminderAlarmReceiverSubcomponentFactoryProvider;

  public Provider<MiscBinding_InjectGemCommentsAdapter$GemCommentsAdapterSubcomponent.Factory> gemCommentsAdapterSubcomponentFactoryProvider;

  public Provider<PrimaBinding_InjectGDPRActivity$GDPRActivitySubcomponent.Factory> gDPRActivitySubcomponentFactoryProvider;

  public Provider<Retrofit> provideBryoRestAdapterProvider;

  public Provider<RemoteConfigService> provideRemoteConfigServiceProvider;

  public Provider<UserApi> provideUserApiProvider;

  public Provider<LexieApplication> lexieApplicationProvider;

  public Provider<PrivacyManager> privacyManagerProvider;

  public Provider<Context> provideContextProvider;

  public Provider<SecurityCheck> securityCheckProvider;

  public Provider<AccountManager> accountManagerProvider;

  public Provider<BillingClientWrapper> billingClientWrapperProvider;

  public Provider<GoogleIapClient> googleIapClientProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<SamsungIapClient> samsungIapClientProvider;

  public Provider<com.weldetra.android.eve.api.user.UserApi> eveUserApiProvider;

  public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public Provider<FirebaseLoggerManager> firebaseLoggerManagerProvider;

  public Provider<CommunityBinding_InjectBaseSponsorAdView$BaseSponsorAdViewSubcomponent.Factory> baseSponsorAdViewSubcomponentFactoryProvider;

  public Provider<PackManager> packManagerProvider;

  public Provider<NotificationHelper> notificationHelperProvider;

  public Provider<UserManager> userManagerProvider;

  public Provider<Retrofit> provideRestAdapterProvider;

  public Provider<ChatManager> chatManagerProvider;

  public Provider<OkHttpClient> lexieOkHttpProvider;

  public Provider<AdPrefs> adPrefsProvider;

  public Provider<Gson> provideGsonProvider;

  public Provider<AdService> adServiceProvider;

  public Provider<AdManager> adManagerProvider;

  public Provider<LoggerManager> loggerManagerProvider;

  public Provider<CommunityBinding_InjectImageSourceChooser$ImageSourceChooserSubcomponent.Factory> imageSourceChooserSubcomponentFactoryProvider;

  public Provider<CommunityLinkDispatcher.PushLinkDispatcherFactory> pushLinkDispatcherFactoryProvider;

  public Provider<BlurrPushNotificationReceiver.Notifications> notificationsProvider;

  public Provider<LocalClient> localClientProvider;

  public Provider<MeditationImpl> meditationImplProvider;

  public final LexieApplication lexieApplication;

  public final AppModule appModule;

  // Wires the subcomponent factories and the security, premium, ads, React Native and gems providers.
  public final void initialize3(final PrimeModule primeModuleParam,
      final CommunityModulePartial communityModulePartialParam,
      final AppModule appModuleParam, final CommunityModule communityModuleParam,
      final SwerveModule swerveModuleParam, final FreewayModule freewayModuleParam,
      final PrimaModule primaModuleParam, final VideoModule videoModuleParam,
      final LexieApplication lexieApplicationParam) {
    // Each get() returns a new subcomponent factory, so no factory state is shared between
    // injections of the same target type.
    this.journalAdapterSubcomponentFactoryProvider = new Provider<MiscBinding_InjectJournalAdapter$JournalAdapterSubcomponent.Factory>() {
      @Override
      public MiscBinding_InjectJournalAdapter$JournalAdapterSubcomponent.Factory get() {
        return new JournalAdapterSubcomponentFactory();
      }
    };
    this.loginSuccessActionSubcomponentFactoryProvider = new Provider<MiscBinding_InjectLoginSuccessAction$LoginSuccessActionSubcomponent.Factory>() {
      @Override
      public MiscBinding_InjectLoginSuccessAction$LoginSuccessActionSubcomponent.Factory get() {
        return new LoginSuccessActionSubcomponentFactory();
      }
    };
    this.homeGemListAdapterSubcomponentFactoryProvider = new Provider<MiscBinding_InjectHomeGemListAdapter$HomeGemListAdapterSubcomponent.Factory>() {
      @Override
      public MiscBinding_InjectHomeGemListAdapter$HomeGemListAdapterSubcomponent.Factory get() {
        return new HomeGemListAdapterSubcomponentFactory();
      }
    };
    this.countDownTextViewSubcomponentFactoryProvider = new Provider<MiscBinding_InjectCountDownTextView$CountDownTextViewSubcomponent.Factory>() {
      @Override
      public MiscBinding_InjectCountDownTextView$CountDownTextViewSubcomponent.Factory get() {
        return new CountDownTextViewSubcomponentFactory();
      }
    };
    this.reminderAlarmReceiverSubcomponentFactoryProvider = new Provider<MiscBinding_InjectReminderAlarmReceiver$ReminderAlarmReceiverSubcomponent.Factory>() {
      @Override
      public MiscBinding_InjectReminderAlarmReceiver$ReminderAlarmReceiverSubcomponent.Factory get(
          ) {
        return new ReminderAlarmReceiverSubcomponentFactory();
      }
    };
    this.gemCommentsAdapterSubcomponentFactoryProvider = new Provider<MiscBinding_InjectGemCommentsAdapter$GemCommentsAdapterSubcomponent.Factory>() {
      @Override
      public MiscBinding_InjectGemCommentsAdapter$GemCommentsAdapterSubcomponent.Factory get() {
        return new GemCommentsAdapterSubcomponentFactory();
      }
    };
    this.gDPRActivitySubcomponentFactoryProvider = new Provider<PrimaBinding_InjectGDPRActivity$GDPRActivitySubcomponent.Factory>() {
      @Override
      public PrimaBinding_InjectGDPRActivity$GDPRActivitySubcomponent.Factory get() {
        return new GDPRActivitySubcomponentFactory();
      }
    };
    // The Bryo Retrofit adapter is read by the next two lines, so it has to be assigned first.
    // lexieOkHttpProvider, provideGsonProvider and buildInfoProvider must already be set when this
    // runs, because create() is handed the field values as they stand now.
    this.provideBryoRestAdapterProvider = PrimeModule_ProvideBryoRestAdapterFactory.create(primeModuleParam, lexieOkHttpProvider, provideGsonProvider, buildInfoProvider);
    // Reads provideBryoRestAdapterProvider, which must be assigned on the line above. The same
    // holds for the user API below.
    this.provideRemoteConfigServiceProvider = PrimeModule_ProvideRemoteConfigServiceFactory.create(primeModuleParam, provideBryoRestAdapterProvider);
    this.provideUserApiProvider = PrimeModule_ProvideUserApiFactory.create(primeModuleParam, provideBryoRestAdapterProvider);
    // PrivacyManager depends on provideUserApiProvider, so it must come after line 345.
    this.privacyManagerProvider = DoubleCheck.b(PrivacyManager_Factory.create(provideAppContextProvider, provideUserApiProvider, userInfoProvider, buildInfoProvider));
    // SecurityCheck takes both the remote config service and privacyManagerProvider, so it must
    // come after lines 344 and 346.
    this.securityCheckProvider = DoubleCheck.b(SecurityCheck_Factory.create(provideAppContextProvider, provideRemoteConfigServiceProvider, buildInfoProvider, privacyManagerProvider));
    // The billing wrapper is built before the Google IAP client that consumes it.
    this.billingClientWrapperProvider = DoubleCheck.b(BillingClientWrapper_Factory.create(provideAppContextProvider));
    // googleIapClientProvider and samsungIapClientProvider both have to be in place before
    // factoryProvider on line 363 captures them.
    this.googleIapClientProvider = DoubleCheck.b(GoogleIapClient_Factory.create(provideAppContextProvider, billingClientWrapperProvider, appInfoProvider));
    this.samsungIapClientProvider = DoubleCheck.b(SamsungIapClient_Factory.create(provideAppContextProvider, appInfoProvider));
    // The analytics instance comes from AppModule using the application provider. The logger
    // manager on the next line reads it, so this must come first.
    this.firebaseAnalyticsProvider = DoubleCheck.b(AppModule_ProvideGaTrackerFactory.create(appModuleParam, lexieApplicationProvider));
    this.firebaseLoggerManagerProvider = DoubleCheck.b(FirebaseLoggerManager_Factory.create(firebaseAnalyticsProvider, provideContextProvider));
    this.packManagerProvider = DoubleCheck.b(PackManager_Factory.create(provideContextProvider, groupServiceProvider));
    this.notificationHelperProvider = DoubleCheck.b(NotificationHelper_Factory.create());
    // The community REST adapter uses okHttpProvider, not the Lexie client used for the Bryo
    // adapter and ads API. ChatManager on the next line depends on it.
    this.provideRestAdapterProvider = CommunityModulePartial_ProvideRestAdapterFactory.create(communityModulePartialParam, buildInfoProvider, okHttpProvider);
    this.chatManagerProvider = DoubleCheck.b(CommunityModulePartial_ChatManagerFactory.create(communityModulePartialParam, buildInfoProvider, provideRestAdapterProvider));
    // adPrefsProvider and adServiceProvider must be set before AdManager captures them on line
    // 359.
    this.adPrefsProvider = AdPrefs_Factory.create(provideContextProvider, provideGsonProvider);
    this.adServiceProvider = CommunityModule_ProvideAdServiceFactory.create(communityModuleParam, okHttpProvider, provideGsonProvider);
    this.adManagerProvider = DoubleCheck.b(AdManager_Factory.create(provideContextProvider, adPrefsProvider, adServiceProvider));
    // The push link dispatcher factory must exist before the notifications provider on the next
    // line reads it.
    this.pushLinkDispatcherFactoryProvider = CommunityModule_ProvidePushLinkDispatcherFactoryFactory.create(communityModuleParam);
    this.notificationsProvider = DoubleCheck.b(BlurrPushNotificationReceiver_Notifications_Factory.create(provideContextProvider, userInfoProvider, pushLinkDispatcherFactoryProvider));
    this.meditationImplProvider = FreewayModule_ProvideMeditationImplFactory.create(freewayModuleParam);
    // The IapAgent factory captures rnApiProvider and rnUserPlanManagerProvider as they are at
    // this moment. Both, plus the two IAP clients above, must already be assigned.
    this.factoryProvider = IapAgent_Factory_Factory.create(provideContextProvider, appInfoProvider, rnApiProvider, googleIapClientProvider, samsungIapClientProvider, rnUserPlanManagerProvider);
    // Depends on factoryProvider from the previous line.
    this.gLRNStoreKitModule_FactoryProvider = GLRNStoreKitModule_Factory_Factory.create(appInfoProvider, factoryProvider);
    this.provideLinkDispatcherIntentFactoryProvider = SwerveModule_ProvideLinkDispatcherIntentFactoryFactory.create(swerveModuleParam);
    // Needs the link dispatcher intent factory assigned on the line above.
    this.nativeNavigatorModule_FactoryProvider = NativeNavigatorModule_Factory_Factory.create(provideLinkDispatcherIntentFactoryProvider, appInfoProvider);
    // FreewayPackageManager gathers the meditation, store kit and navigator factories built just
    // above, so it must follow all three. bundleManagerProvider must already be set.
    this.freewayPackageManagerProvider = FreewayPackageManager_Factory.create(buildInfoProvider, appInfoProvider, meditationImplProvider, gLRNStoreKitModule_FactoryProvider, nativeNavigatorModule_FactoryProvider, bundleManagerProvider);
    // The React instance manager provider reads freewayPackageManagerProvider, so it must come
    // after line 367.
    this.reactInstanceManagerProvider = DoubleCheck.b(ReactInstanceManagerProvider_Factory.create(appInfoProvider, provideAppContextProvider, rnPubSubProvider, freewayPackageManagerProvider));
    // The ads API uses the Lexie OkHttp client. Both the DFP and Nativo managers read it, so it
    // must be assigned before lines 370 and 382.
    this.adsApiProvider = AppModule_ProvideAdsApiFactory.create(appModuleParam, lexieOkHttpProvider);
    this.dFPAdsManagerProvider = DoubleCheck.b(DFPAdsManager_Factory.create(provideContextProvider, adsApiProvider));
    this.forecastManagerProvider = DoubleCheck.b(ForecastManager_Factory.create(provideContextProvider));
    // The period, health profile, syncable attribute and data item services must all be created
    // before PredictionEngine on line 376 captures them.
    this.periodServiceProvider = PeriodService_Factory.create(provideContextProvider, localClientProvider);
    this.healthProfileServiceProvider = HealthProfileService_Factory.create(provideContextProvider, userManagerProvider, localClientProvider);
    this.syncableAttributeServiceProvider = SyncableAttributeService_Factory.create(provideContextProvider);
    this.dataItemServiceProvider = DataItemService_Factory.create(localClientProvider, userManagerProvider);
    // PredictionEngine has the largest dependency set in this method: the forecast manager and
    // four services built above, plus userManagerProvider.
    this.predictionEngineProvider = DoubleCheck.b(PredictionEngine_Factory.create(provideContextProvider, forecastManagerProvider, periodServiceProvider, healthProfileServiceProvider, userManagerProvider, syncableAttributeServiceProvider, dataItemServiceProvider));
    this.premiumManagerProvider = DoubleCheck.b(AppModule_ProvideNewPremiumManagerFactory.create(appModuleParam));
    // The daily gems backup pref is read by both GemStoreManager and GemsManager, so it comes
    // before lines 379 and 385.
    this.dailyGemsBackupPrefProvider = DailyGemsBackupPref_Factory.create(provideContextProvider, provideGsonProvider);
    this.gemStoreManagerProvider = DoubleCheck.b(GemStoreManager_Factory.create(eveUserApiProvider, accountManagerProvider, dailyGemsBackupPrefProvider));
    // UserClient is shared by InviteManager and NewGemManager below, so it must precede lines 381
    // and 383.
    this.userClientProvider = UserClient_Factory.create(provideContextProvider, eveUserApiProvider, userManagerProvider, accountManagerProvider, provideGsonProvider);
    this.inviteManagerProvider = DoubleCheck.b(InviteManager_Factory.create(provideContextProvider, userClientProvider));
    this.eveNativoAdsMangerProvider = DoubleCheck.b(EveNativoAdsManger_Factory.create(provideContextProvider, adsApiProvider));
    // NewGemManager needs predictionEngineProvider and userClientProvider, so it follows lines 376
    // and 380.
    this.newGemManagerProvider = DoubleCheck.b(NewGemManager_Factory.create(predictionEngineProvider, userClientProvider, provideContextProvider));
    // Reads retrofitProvider, which must already be assigned when this method runs.
    this.forumApiProvider = AppModule_ProvideForumApiFactory.create(appModuleParam, retrofitProvider);
    // GemsManager needs newGemManagerProvider, so it follows line 383.
    this.gemsManagerProvider = DoubleCheck.b(GemsManager_Factory.create(dailyGemsBackupPrefProvider, newGemManagerProvider));
    this.emojisProvider = DoubleCheck.b(Emojis_Factory.create());
    this.glowDataManagerProvider = DoubleCheck.b(AppModule_ProvideGlowDataManagerFactory.create(appModuleParam));
  }

  /**
   * Fills the Gson field of an AdPrefs that was built elsewhere and returns the same instance.
   */
  public final AdPrefs injectAdPrefs(AdPrefs instance) {
    // Gson is taken straight from AppModule on each call instead of through provideGsonProvider.
    AdPrefs_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.proxyProvideGson(appModule));
    return instance;
  }

  @Override
  public void inject(LexieApplication lexieApplication) {
    injectLexieApplication(lexieApplication);
  }

  /**
   * Field-injects an existing DataItemService and returns it.
   */
  public final DataItemService injectDataItemService(DataItemService instance) {
    // The same local client provider supplies both the local client and the change client fields.
    DataItemService_MembersInjector.injectLocalClient(instance, localClientProvider.get());
    DataItemService_MembersInjector.injectChangeClient(instance, localClientProvider.get());
    DataItemService_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  /**
   * Sets the user manager and local client on an existing HealthProfileService.
   */
  public final HealthProfileService injectHealthProfileService(HealthProfileService instance) {
    HealthProfileService_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    HealthProfileService_MembersInjector.injectLocalClient(instance, localClientProvider.get());
    return instance;
  }

  /**
   * Provider values are resolved at the moment of injection. Every provider read here must
   * therefore already be assigned, or the injection fails.
   */
  public final LexieApplication injectLexieApplication(LexieApplication instance) {
    LexieApplication_MembersInjector.injectLoggerManager(instance, loggerManagerProvider.get());
    LexieApplication_MembersInjector.injectAppJobCreator(instance, createAppJobCreator());
    LexieApplication_MembersInjector.injectUserPlanManager(instance, rnUserPlanManagerProvider.get());
    LexieApplication_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
    // Security check is passed wrapped around its provider rather than as a resolved instance.
    LexieApplication_MembersInjector.injectSecurityCheck(instance, DoubleCheck.a(securityCheckProvider));
    // A fresh IapAgent factory is built for each injection.
    LexieApplication_MembersInjector.injectIapAgentFactory(instance, createIapAgentFactory());
    LexieApplication_MembersInjector.injectFirebaseLoggerManager(instance, firebaseLoggerManagerProvider.get());
    return instance;
  }

  /**
   * The sync client field is filled from the local client provider.
   */
  public final PeriodService injectPeriodService(PeriodService instance) {
    PeriodService_MembersInjector.injectSyncClient(instance, localClientProvider.get());
    return instance;
  }

  /**
   * Sets the account manager and a Gson obtained directly from AppModule.
   */
  public final UserClient injectUserClient(UserClient instance) {
    UserClient_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    UserClient_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.proxyProvideGson(appModule));
    return instance;
  }

  /**
   * Sets the account manager and the user manager on an existing UserInfoImpl.
   */
  public final UserInfoImpl injectUserInfoImpl(UserInfoImpl instance) {
    UserInfoImpl_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    UserInfoImpl_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  /**
   * The sync client field is filled from the local client provider, the same way as for
   * PeriodService.
   */
  public final UserService injectUserService(UserService instance) {
    UserService_MembersInjector.injectSyncClient(instance, localClientProvider.get());
    return instance;
  }

  /**
   * Creates a new AdPrefs with the application context, then fills its Gson field through
   * injectAdPrefs.
   */
  public final AdPrefs createAdPrefs() {
    return injectAdPrefs(AdPrefs_Factory.newInstance(provideAppContext()));
  }
}
