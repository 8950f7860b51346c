package com.weldetra.android.eve.di;

import android.app.Application;
import android.content.Context;

import com.weldetra.android.ads.BaseDFPAdsManager;
import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.BryoAPI;
import com.weldetra.android.eve.api.user.ForumApi;
import com.weldetra.android.eve.community.UserInfoImpl;
import com.weldetra.android.eve.db.service.DataItemService;
import com.weldetra.android.eve.db.service.DataItemService_Factory;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.job.AppJobCreator;
import com.weldetra.android.eve.job.SyncJob;
import com.weldetra.android.eve.log.LoggingJob;
import com.weldetra.android.eve.model.PremiumManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.notification.RegistrationJob;
import com.weldetra.android.eve.reminder.ReminderAlarmReceiver;
import com.weldetra.android.eve.reminder.ReminderManager;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.ui.cycleanalysis.GlowDataManager;
import com.weldetra.android.eve.ui.gems.GemCommentsAdapter;
import com.weldetra.android.eve.ui.gems.GemCommentsAdapter_MembersInjector;
import com.weldetra.android.freeway.ReactInstanceManagerProvider;
import com.weldetra.android.freeway.bundle.BundleDownloader;
import com.weldetra.android.freeway.bundle.BundleManager;
import com.weldetra.android.freeway.di.FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectBaseRNActivity$BaseRNActivitySubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rest.RNApi;
import com.weldetra.android.prima.di.PrimaBinding_InjectGDPRActivity$GDPRActivitySubcomponent;
import com.weldetra.android.prima.gdpr.GDPRActivity;
import com.weldetra.android.prima.gdpr.GDPRActivity_MembersInjector;
import com.weldetra.android.prime.ad.AdManager;
import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectAgeLimitView$AgeLimitViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBaseSponsorAdView$BaseSponsorAdViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBlockButton$BlockButtonSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBlurrPushNotificationReceiver$BlurrPushNotificationReceiverSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectFollowButton$FollowButtonSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGroupItemViewHolder$GroupItemViewHolderSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectImageSourceChooser$ImageSourceChooserSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectPackPickerView$PackPickerViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectSponsorTypeTwoAdView$SponsorTypeTwoAdViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectTopicShareSheet$TopicShareSheetSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectVotesView$VotesViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityModulePartial;
import com.weldetra.android.prime.community.di.CommunityModulePartial_ChatServiceFactory;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.community.rn.ForumBridgeModule;
import com.weldetra.android.prime.community.rn.ForumReactPackage;
import com.weldetra.android.prime.community.rn.VideoPickerModule;
import com.weldetra.android.prime.di.PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent;
import com.weldetra.android.prime.di.PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent;
import com.weldetra.android.prime.di.PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.di.PrimeModule_ProvideBryoRestAdapterFactory;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.swerve.di.SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent;
import com.weldetra.android.trion.file.DiskLruCache;
import com.weldetra.android.trion.file.PhotoStore;
import com.weldetra.android.video.di.VideoBinding_InjectChooseGroupActivity$ChooseGroupActivitySubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectPostVideoActivity$PostVideoActivitySubcomponent;
import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  public Provider<UserService> userServiceProvider;

  public Provider<FreewayBinding_InjectBaseRNActivity$BaseRNActivitySubcomponent.Factory> baseRNActivitySubcomponentFactoryProvider;

  public Provider<SyncManager> syncManagerProvider;

  public Provider<RNApi> rnApiProvider;

  public Provider<FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent.Factory> rnPremiumActivitySubcomponentFactoryProvider;

  public Provider<IAppInfo> appInfoProvider;

  public Provider<FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent.Factory> rnDFPNativeAdRequestViewSubcomponentFactoryProvider;

  public Provider<BuildInfo> buildInfoProvider;

  public Provider<FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent.Factory> rnDFPAdsViewSubcomponentFactoryProvider;

  /**
   * One of two separate OkHttpClient bindings. The Bryo getters read okHttpClientProvider, not
   * this one, so swapping the two changes which client the Bryo endpoints use.
   */
  public Provider<OkHttpClient> okHttpClientProvider2;

  public Provider<FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent.Factory> baseRNFragmentSubcomponentFactoryProvider;

  public Provider<ReactInstanceManagerProvider> reactInstanceManagerProviderProvider;

  public Provider<GroupService> groupServiceProvider;

  public Provider<FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent.Factory> debugPremiumStatusSubcomponentFactoryProvider;

  public Provider<UserInfoImpl> userInfoImplProvider;

  public Provider<VideoBinding_InjectPostVideoActivity$PostVideoActivitySubcomponent.Factory> postVideoActivitySubcomponentFactoryProvider;

  public Provider<DFPAdsManager> dfpAdsManagerProvider;

  public Provider<UserInfo> userInfoProvider;

  public Provider<AccountMissingHandler> accountMissingHandlerProvider;

  public Provider<Application> applicationProvider;

  public Provider<VideoBinding_InjectChooseGroupActivity$ChooseGroupActivitySubcomponent.Factory> chooseGroupActivitySubcomponentFactoryProvider;

  public Provider<DiskLruCache> diskLruCacheProvider;

  public Provider<PhotoStore> photoStoreProvider;

  public Provider<ForumBridgeModule.Factory> forumBridgeModuleFactoryProvider;

  public Provider<VideoPickerModule.Factory> videoPickerModuleFactoryProvider;

  public Provider<PremiumManager> premiumManagerProvider;

  public Provider<ForumReactPackage> forumReactPackageProvider;

  public Provider<RNPubSub> rnPubSubProvider;

  public Provider<BundleDownloader> bundleDownloaderProvider;

  public Provider<BundleManager> bundleManagerProvider;

  public Provider<SyncJob> syncJobProvider;

  public Provider<LoggingJob> loggingJobProvider;

  public Provider<RegistrationJob> registrationJobProvider;

  public Provider<ForumApi> forumApiProvider;

  public Provider<RNUserPlanManager> rnUserPlanManagerProvider;

  public Provider<PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent.Factory> ratingFlowSubcomponentFactoryProvider;

  public Provider<PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent.Factory> personalizationConfigFragmentSubcomponentFactoryProvider;

  public Provider<GlowDataManager> glowDataManagerProvider;

  public Provider<PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent.Factory> verifyCodeViewSubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent.Factory> primeBaseActivitySubcomponentFactoryProvider;

  public Provider<SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent.Factory> basePricingActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent.Factory> blurrBaseActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent.Factory> initChatActivitySubcomponentFactoryProvider;

  public Provider<AccountManager> accountManagerProvider;

  public Provider<com.weldetra.android.eve.api.user.UserApi> userApiProvider;

  public Provider<CommunityBinding_InjectPackPickerView$PackPickerViewSubcomponent.Factory> packPickerViewSubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectBaseSponsorAdView$BaseSponsorAdViewSubcomponent.Factory> baseSponsorAdViewSubcomponentFactoryProvider;

  public Provider<ReminderManager> reminderManagerProvider;

  public Provider<CommunityBinding_InjectVotesView$VotesViewSubcomponent.Factory> votesViewSubcomponentFactoryProvider;

  public Provider<UserManager> userManagerProvider;

  public Provider<CommunityBinding_InjectBlurrPushNotificationReceiver$BlurrPushNotificationReceiverSubcomponent.Factory> blurrPushNotificationReceiverSubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectGroupItemViewHolder$GroupItemViewHolderSubcomponent.Factory> groupItemViewHolderSubcomponentFactoryProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<CommunityBinding_InjectFollowButton$FollowButtonSubcomponent.Factory> followButtonSubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectBlockButton$BlockButtonSubcomponent.Factory> blockButtonSubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectSponsorTypeTwoAdView$SponsorTypeTwoAdViewSubcomponent.Factory> sponsorTypeTwoAdViewSubcomponentFactoryProvider;

  public Provider<AdManager> adManagerProvider;

  public Provider<CommunityBinding_InjectImageSourceChooser$ImageSourceChooserSubcomponent.Factory> imageSourceChooserSubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectTopicShareSheet$TopicShareSheetSubcomponent.Factory> topicShareSheetSubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectAgeLimitView$AgeLimitViewSubcomponent.Factory> ageLimitViewSubcomponentFactoryProvider;

  /**
   * The application instance bound to this graph. Both getApplication and getApplicationContext
   * derive from it through appModule.
   */
  public final LexieApplication application;

  public final AppModule appModule;

  public final FreewayModule freewayModule;

  public final CommunityModule communityModule;

  public final PrimeModule primeModule;

  public final CommunityModulePartial communityModulePartial;

  public final SwerveModule swerveModule;

  public final AppJobCreator getAppJobCreator() {
    // Passes the job providers themselves rather than job instances. This lets AppJobCreator build
    // a job only when one is requested, and get a new value on each get().
    return new AppJobCreator(syncJobProvider, loggingJobProvider, registrationJobProvider);
  }

  public final Application getApplication() {
    // The module decides what Application is returned for this instance. The getter does not
    // return the field directly.
    return AppModule_ApplicationFactory.application(appModule, application);
  }

  public final BaseDFPAdsManager getBaseDFPAdsManager() {
    // The concrete DFPAdsManager is resolved at call time and then handed to freewayModule. The
    // module exposes it as the BaseDFPAdsManager type.
    return FreewayModule_ProvideDFPAdsManagerFactory.provideDFPAdsManager(freewayModule, dfpAdsManagerProvider.get());
  }

  public final BryoAPI getBryoAPI() {
    // Hands over the provider, not a client. The client is resolved only when the factory calls
    // get(), unlike getBryoRetrofit, which resolves it immediately.
    return AppModule_ProvideBryoAPIFactory.provideBryoAPI(appModule, okHttpClientProvider);
  }

  public final ChatService getChatService() {
    // BuildInfo comes straight from communityModule here, not from buildInfoProvider. It also uses
    // getOkHttpClient(), which is neither Provider field above.
    return CommunityModulePartial_ChatServiceFactory.chatService(communityModulePartial,
        CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(communityModule), getOkHttpClient());
  }

  public final Context getFreewayContext() {
    // The Freeway context is built from the application context. Any change to
    // getApplicationContext therefore also reaches Freeway code.
    return FreewayModule_ProvideApplicationContextFactory.provideApplicationContext(freewayModule, getApplicationContext());
  }

  public final DataItemService getDataItemService() {
    // Creates a new DataItemService on every call and fills its members before returning. It is
    // never handed out half-injected.
    return injectDataItemService(DataItemService_Factory.newInstance());
  }

  public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The first map links each injectable class to its subcomponent factory. The empty
    // ImmutableMap means there are no string-keyed bindings. A class with no entry in the first
    // map cannot be injected through this injector.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  public final Context getApplicationContext() {
    return AppModule_ApplicationContextFactory.applicationContext(appModule, application);
  }

  public final Retrofit getBryoRetrofit() {
    // The client is fetched eagerly. Gson and BuildInfo are rebuilt from their modules on each
    // call, so each Retrofit gets its own copies.
    return PrimeModule_ProvideBryoRestAdapterFactory.provideBryoRestAdapter(primeModule, okHttpClientProvider.get(),
        AppModule_ProvideGsonFactory.provideGson(appModule),
        CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(communityModule));
  }

  /**
   * Fills the fields of a single GDPRActivity. The activity passed to the constructor is not
   * stored. Only the argument to inject is used.
   */
  public final class GDPRActivitySubcomponentImpl implements PrimaBinding_InjectGDPRActivity$GDPRActivitySubcomponent {
    public GDPRActivitySubcomponentImpl(GDPRActivity activity) {}

    @Override
    public void inject(GDPRActivity activity) {
      // The returned activity is discarded. Injection happens in place on the same object.
      injectGDPRActivity(activity);
    }

    public final GDPRActivity injectGDPRActivity(GDPRActivity activity) {
      // getGDPRApi is called once per injection, so each activity gets whatever that getter yields
      // at that moment.
      GDPRActivity_MembersInjector.injectGDPRApi(activity, DaggerAppComponent.this.getGDPRApi());
      return activity;
    }
  }

  public final class GDPRActivitySubcomponentFactory
      implements PrimaBinding_InjectGDPRActivity$GDPRActivitySubcomponent.Factory {
    /**
     * Stateless. One factory can create any number of subcomponents.
     */
    public GDPRActivitySubcomponentFactory() {}

    @Override
    public PrimaBinding_InjectGDPRActivity$GDPRActivitySubcomponent create(GDPRActivity activity) {
      // A null activity fails here, at creation, instead of later inside inject.
      Preconditions.checkNotNull(activity);
      return new GDPRActivitySubcomponentImpl(activity);
    }
  }

  public final class GemCommentsAdapterSubcomponentImpl
      implements MiscBinding_InjectGemCommentsAdapter$GemCommentsAdapterSubcomponent {
    /**
     * The adapter argument is not kept. inject works on whatever adapter it is given.
     */
    public GemCommentsAdapterSubcomponentImpl(GemCommentsAdapter adapter) {}

    @Override
    public void inject(GemCommentsAdapter adapter) {
      injectGemCommentsAdapter(adapter);
    }

    /**
     * Members are set one after another in this order. If any provider throws, the adapter is left
     * partly injected.
     */
    public final GemCommentsAdapter injectGemCommentsAdapter(GemCommentsAdapter adapter) {
      // Uses whatever instance userManagerProvider returns at the moment of injection.
      GemCommentsAdapter_MembersInjector.injectUserManager(adapter,
          DaggerAppComponent.this.userManagerProvider.get());
      GemCommentsAdapter_MembersInjector.injectGroupService(adapter, DaggerAppComponent.this.getGroupService());
      // Built through appModule directly rather than through accountMissingHandlerProvider.
      // Changing that provider's binding does not affect this adapter.
      GemCommentsAdapter_MembersInjector.injectAccountMissingHandler(adapter,
          AppModule_ProvideAccountMissingHandlerFactory.provideAccountMissingHandler(DaggerAppComponent.this.appModule));
      // Reads eveNativoAdsMangerProvider from the outer component, so that field must be set
      // before any adapter is injected.
      GemCommentsAdapter_MembersInjector.injectNativoAdsManager(adapter,
          DaggerAppComponent.this.eveNativoAdsMangerProvider.get());
      return adapter;
    }
  }

  public final class GemCommentsAdapterSubcomponentFactory
      implements MiscBinding_InjectGemCommentsAdapter$GemCommentsAdapterSubcomponent.Factory {
    public GemCommentsAdapterSubcomponentFactory() {}

    @Override
    public MiscBinding_InjectGemCommentsAdapter$GemCommentsAdapterSubcomponent create(GemCommentsAdapter adapter) {
      // A null adapter is rejected before a subcomponent exists.
      Preconditions.checkNotNull(adapter);
      return new GemCommentsAdapterSubcomponentImpl(adapter);
    }
  }

  public final class ReminderAlarmReceiverSubcomponentImpl
      implements MiscBinding_InjectReminderAlarmReceiver$ReminderAlarmReceiverSubcomponent {
    /**
     * The receiver argument is not stored, and this class defines no injection steps of its own.
     */
    public ReminderAlarmReceiverSubcomponentImpl(ReminderAlarmReceiver receiver) {}
  }
}
