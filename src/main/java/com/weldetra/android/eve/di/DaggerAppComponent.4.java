package com.weldetra.android.eve.di;

import android.app.Application;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.account.AccountManager_Factory;
import com.weldetra.android.eve.api.RestRequestInterceptor_Factory;
import com.weldetra.android.eve.api.sync.LocalClient_Factory;
import com.weldetra.android.eve.api.sync.LocalUpdater_Factory;
import com.weldetra.android.eve.community.UserInfoImpl;
import com.weldetra.android.eve.community.UserInfoImpl_Factory;
import com.weldetra.android.eve.db.cache.DataItemCache_Factory;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.db.service.UserService_Factory;
import com.weldetra.android.eve.job.SyncJob;
import com.weldetra.android.eve.job.SyncJob_Factory;
import com.weldetra.android.eve.log.LoggerManager_Factory;
import com.weldetra.android.eve.log.LoggingJob;
import com.weldetra.android.eve.log.LoggingJob_Factory;
import com.weldetra.android.eve.model.UserManager_Factory;
import com.weldetra.android.eve.notification.RegistrationJob;
import com.weldetra.android.eve.notification.RegistrationJob_Factory;
import com.weldetra.android.eve.reminder.ReminderManager_Factory;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.sync.SyncManager_Factory;
import com.weldetra.android.freeway.bundle.BundleDownloader;
import com.weldetra.android.freeway.bundle.BundleDownloader_Factory;
import com.weldetra.android.freeway.bundle.BundleManager;
import com.weldetra.android.freeway.bundle.BundleManager_Factory;
import com.weldetra.android.freeway.di.FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectBaseRNActivity$BaseRNActivitySubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.premium.RNUserPlanManager_Factory;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.pubsub.RNPubSub_Factory;
import com.weldetra.android.freeway.rest.RNApi;
import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.prime.community.di.CommunityBinding_BindContactActivity$ContactActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectAgeLimitView$AgeLimitViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBaseSponsorAdView$BaseSponsorAdViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBlockButton$BlockButtonSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBlurrPushNotificationReceiver$BlurrPushNotificationReceiverSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectCommunityHomeRnFragment$CommunityHomeRnFragmentSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectConversationActivity$ConversationActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectFollowButton$FollowButtonSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGroupCreatorActivity$GroupCreatorActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGroupItemViewHolder$GroupItemViewHolderSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectImageSourceChooser$ImageSourceChooserSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectPackPickerView$PackPickerViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectRequestInActivity$RequestInActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectSponsorTypeTwoAdView$SponsorTypeTwoAdViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectTopicDetailRnFragment$TopicDetailRnFragmentSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectTopicShareSheet$TopicShareSheetSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectUserListFragment$UserListFragmentSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectVotesView$VotesViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityModulePartial;
import com.weldetra.android.prime.community.di.CommunityModulePartial_GroupServiceFactory;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.community.rn.ForumBridgeModule;
import com.weldetra.android.prime.community.rn.ForumBridgeModule_Factory_Factory;
import com.weldetra.android.prime.community.rn.ForumReactPackage;
import com.weldetra.android.prime.community.rn.ForumReactPackage_Factory;
import com.weldetra.android.prime.community.rn.VideoPickerModule;
import com.weldetra.android.prime.community.rn.VideoPickerModule_Factory_Factory;
import com.weldetra.android.prime.di.PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent;
import com.weldetra.android.prime.di.PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent;
import com.weldetra.android.prime.di.PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.swerve.di.SwerveBinding_InjectAlcPricingActivity$AlcPricingActivitySubcomponent;
import com.weldetra.android.swerve.di.SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent;
import com.weldetra.android.swerve.di.SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent;
import com.weldetra.android.swerve.di.SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent;
import com.weldetra.android.trion.di.TrionBinding_BindCacheProvider$CacheProviderSubcomponent;
import com.weldetra.android.trion.di.TrionBinding_BindHomeAdsCard$HomeAdsCardSubcomponent;
import com.weldetra.android.trion.file.DiskLruCache;
import com.weldetra.android.trion.file.PhotoStore;
import com.weldetra.android.trion.widget.HomeAdsCache_Factory;
import com.weldetra.android.video.di.VideoBinding_InjectChooseGroupActivity$ChooseGroupActivitySubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectChooseTopicActivity$ChooseTopicActivitySubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectDailyMotionListFragment$DailyMotionListFragmentSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectDailyMotionVideoListActivity$DailyMotionVideoListActivitySubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectDailyMotionVideoListViewModel$DailyMotionVideoListViewModelSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectNativoVideoAdsFeed$NativoVideoAdsFeedSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectPickChannelFragment$PickChannelFragmentSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectPickChannelViewModel$PickChannelViewModelSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectPostVideoActivity$PostVideoActivitySubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectTrimmerVideoViewModel$TrimVideoViewModelSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoCommentsBottomSheetDialogFragment$RNBottomSheetDialogFragmentSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoFeedItemHolder$VideoFeedItemHolderSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoListActivity$VideoListActivitySubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoListFragment$VideoListFragmentSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoWithNativeAdsView$CompanionNativeAdsViewSubcomponent;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {

  public Provider<UserService> userService;

  public Provider<FreewayBinding_InjectBaseRNActivity$BaseRNActivitySubcomponent.Factory> baseRnActivitySubcomponentFactory;

  public Provider<SyncManager> syncManager;

  public Provider<FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent.Factory> rnShellActivitySubcomponentFactory;

  public Provider<RNApi> rnApi;

  public Provider<FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent.Factory> rnPremiumActivitySubcomponentFactory;

  public Provider<IAppInfo> appInfo;

  public Provider<FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent.Factory> rnDfpNativeAdRequestViewSubcomponentFactory;

  public Provider<BuildInfo> buildInfo;

  public Provider<FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent.Factory> rnDfpAdsViewSubcomponentFactory;

  public Provider<OkHttpClient> okHttpClient;

  public Provider<FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent.Factory> baseRnFragmentSubcomponentFactory;

  public Provider<GroupService> groupService;

  public Provider<FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent.Factory> debugPremiumStatusFactory;

  public Provider<UserInfoImpl> userInfoImpl;

  public Provider<VideoBinding_InjectPostVideoActivity$PostVideoActivitySubcomponent.Factory> postVideoActivitySubcomponentFactory;

  public Provider<UserInfo> userInfoProvider;

  public Provider<VideoBinding_InjectChooseTopicActivity$ChooseTopicActivitySubcomponent.Factory> chooseTopicActivityFactory;

  public Provider<AccountMissingHandler> accountMissingHandler;

  public Provider<VideoBinding_InjectVideoListActivity$VideoListActivitySubcomponent.Factory> videoListActivityFactory;

  public Provider<Application> application;

  public Provider<VideoBinding_InjectChooseGroupActivity$ChooseGroupActivitySubcomponent.Factory> chooseGroupActivitySubcomponentFactory;

  public Provider<DiskLruCache> diskLruCacheProvider;

  public Provider<VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent.Factory> videoListActivity2SubcomponentFactory;

  public Provider<PhotoStore> photoStore;

  public Provider<VideoBinding_InjectVideoListFragment$VideoListFragmentSubcomponent.Factory> videoListFragmentSubcomponentFactory;

  public Provider<ForumBridgeModule.Factory> forumBridgeModuleFactory;

  public Provider<VideoBinding_InjectVideoCommentsBottomSheetDialogFragment$RNBottomSheetDialogFragmentSubcomponent.Factory> rnBottomSheetDialogFragmentFactoryProvider;

  public Provider<VideoPickerModule.Factory> videoPickerModuleFactory;

  public Provider<VideoBinding_InjectVideoWithNativeAdsView$CompanionNativeAdsViewSubcomponent.Factory> companionNativeAdsViewSubcomponentFactory;

  public Provider<ForumReactPackage> forumReactPackage;

  public Provider<VideoBinding_InjectNativoVideoAdsFeed$NativoVideoAdsFeedSubcomponent.Factory> nativoVideoAdsFeedSubcomponentFactory;

  public Provider<RNPubSub> rnPubSub;

  public Provider<VideoBinding_InjectDailyMotionVideoListActivity$DailyMotionVideoListActivitySubcomponent.Factory> dailyMotionVideoListActivitySubcomponentFactory;

  public Provider<BundleDownloader> bundleDownloader;

  public Provider<VideoBinding_InjectDailyMotionListFragment$DailyMotionListFragmentSubcomponent.Factory> dailyMotionListFragmentSubcomponentFactory;

  public Provider<BundleManager> bundleManager;

  public Provider<VideoBinding_InjectDailyMotionVideoListViewModel$DailyMotionVideoListViewModelSubcomponent.Factory> dailyMotionVideoListViewModelSubcomponentFactory;

  public Provider<SyncJob> syncJobProvider;

  public Provider<VideoBinding_InjectPickChannelViewModel$PickChannelViewModelSubcomponent.Factory> pickChannelViewModelSubcomponentFactory;

  public Provider<LoggingJob> loggingJob;

  public Provider<VideoBinding_InjectPickChannelFragment$PickChannelFragmentSubcomponent.Factory> pickChannelFragmentSubcomponentFactory;

  public Provider<RegistrationJob> registrationJob;

  public Provider<VideoBinding_InjectTrimmerVideoViewModel$TrimVideoViewModelSubcomponent.Factory> trimVideoViewModelSubcomponentFactory;

  public Provider<RNUserPlanManager> rnUserPlanManager;

  public Provider<VideoBinding_InjectVideoFeedItemHolder$VideoFeedItemHolderSubcomponent.Factory> videoFeedItemHolderFactory;

  public Provider<PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent.Factory> ratingFlowSubcomponentFactory;

  public Provider<TrionBinding_BindHomeAdsCard$HomeAdsCardSubcomponent.Factory> homeAdsCardFactory;

  public Provider<PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent.Factory> personalizationConfigFragmentSubcomponentFactoryProvider;

  public Provider<TrionBinding_BindCacheProvider$CacheProviderSubcomponent.Factory> cacheProviderFactory;

  public Provider<PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent.Factory> verifyCodeViewSubcomponentFactory;

  public Provider<SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent.Factory> iapThankYouActivityFactory;

  public Provider<CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent.Factory> primeBaseActivitySubcomponentFactory;

  public Provider<SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent.Factory> basePricingActivitySubcomponentFactory;

  // Wires the core providers; retrofitProvider and appInfo start as delegates so that
  // providers depending on them can be built before their real bindings are set.
  public final void initialize(final PrimeModule primeModulePartial,
      final CommunityModulePartial communityModulePartial,
      final AppModule appModule,
      final CommunityModule communityModuleParam,
      final SwerveModule swerveModule,
      final FreewayModule freewayModule, final PrimaModule primaModule,
      final VideoModule videoModuleParam, final LexieApplication applicationParam) {
    // InstanceFactory holds the given application object as-is. Every context and application
    // provider below hands back that same object.
    this.lexieApplicationProvider = InstanceFactory.a(applicationParam);
    this.contextProvider = AppModule_ApplicationContextFactory.create(appModule, lexieApplicationProvider);
    // DoubleCheck.provider caches the first value, so every consumer shares one AccountManager.
    // Providers passed without DoubleCheck, such as userApiProvider,
    // restRequestInterceptorProvider and gsonProvider, may build a new object on each get().
    this.accountManagerProvider = DoubleCheck.provider(
        AccountManager_Factory.create(contextProvider));
    this.dataItemCacheProvider = DoubleCheck.provider(
        DataItemCache_Factory.create());
    // retrofitProvider starts as an empty DelegateFactory so that userApiProvider and the
    // providers built from it can take it as a dependency now, before the real Retrofit binding
    // exists. Calling get() on it before setDelegate runs further down throws, so nothing here may
    // resolve a value during wiring.
    this.retrofitProvider = new DelegateFactory<>();
    // userApiProvider reads retrofitProvider only when its own get() is called. Creating it here
    // before the delegate is set is valid only because get() is not called during initialize.
    this.userApiProvider = AppModule_ProvideUserApiFactory.create(appModule, retrofitProvider);
    this.homeAdsProvider = SwerveModule_ProvideHomeAdsFactory
        .create(swerveModule, userApiProvider, accountManagerProvider);
    // HomeAdsCache is held once, but the homeAdsProvider it wraps is unscoped. The single cache
    // therefore keeps whatever homeAds object it received when it was first built.
    this.homeAdsCacheProvider = DoubleCheck.provider(HomeAdsCache_Factory.create(homeAdsProvider));
    this.reminderManagerProvider = DoubleCheck.provider(
        ReminderManager_Factory.create(contextProvider));
    // UserManager is shared. accountManagerProvider and dataItemCacheProvider must already be
    // assigned here, because the factory captures these provider references at this moment. An
    // unassigned field would be captured as null.
    this.userManagerProvider = DoubleCheck.provider(UserManager_Factory
        .create(contextProvider, accountManagerProvider, dataItemCacheProvider,
            homeAdsCacheProvider, reminderManagerProvider));
    // A new interceptor may be created on each request for one, but the OkHttpClient below is held
    // once. In practice that client keeps the single interceptor it was built with.
    this.restRequestInterceptorProvider = RestRequestInterceptor_Factory
        .create(contextProvider, accountManagerProvider, userManagerProvider);
    this.okHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory
        .create(appModule, restRequestInterceptorProvider));
    this.gsonProvider = AppModule_ProvideGsonFactory.create(appModule);
    // This fills the delegate created above, and the order is fixed. The real binding needs
    // okHttpClientProvider, which needs restRequestInterceptorProvider, which needs
    // userManagerProvider, which reaches homeAdsProvider and then userApiProvider, which needs
    // retrofitProvider. That loop is why the delegate exists. DoubleCheck makes every holder of
    // retrofitProvider share one instance.
    DelegateFactory.setDelegate(this.retrofitProvider, DoubleCheck.provider(AppModule_ProvideRestAdapterFactory
        .create(appModule, okHttpClientProvider, gsonProvider)));
    // logApiProvider takes retrofitProvider after setDelegate, so by now it always reaches the
    // real Retrofit binding.
    this.logApiProvider = AppModule_ProvideLogApiFactory.create(appModule, retrofitProvider);
    this.loggerManagerProvider = DoubleCheck.provider(
        LoggerManager_Factory.create(contextProvider, logApiProvider));
    this.localUpdaterProvider = DoubleCheck.provider(LocalUpdater_Factory
        .create(contextProvider, dataItemCacheProvider, userManagerProvider));
    this.localClientProvider = DoubleCheck.provider(LocalClient_Factory.create(localUpdaterProvider));
    // UserService is not held once. Each injection may get a new instance, but all of them share
    // the single LocalClient.
    this.userService = UserService_Factory.create(localClientProvider);
    // SyncManager is shared, and it takes the unscoped userService provider. Which UserService it
    // gets is decided when SyncManager is first built.
    this.syncManager = DoubleCheck.provider(SyncManager_Factory
        .create(userApiProvider, localUpdaterProvider, userManagerProvider,
            userService, contextProvider, accountManagerProvider));
    this.rnApi = FreewayModule_ProvideRNApiFactory.create(freewayModule, okHttpClientProvider);
    // appInfo is a DelegateFactory for the same reason as retrofitProvider.
    // forumBridgeModuleFactory and videoPickerModuleFactory below need appInfo, and the real
    // IAppInfo binding in turn needs forumReactPackage, which is built from those two.
    this.appInfo = new DelegateFactory<>();
    this.buildInfo = CommunityModule_ProvideBuildInfoFactory.create(communityModuleParam);
    // This OkHttpClient is derived from okHttpClientProvider through the community module. Whether
    // it is the same client or a changed copy depends on that module and is not decided here.
    this.okHttpClient = CommunityModule_ProvideOkHttpClientFactory
        .create(communityModuleParam, okHttpClientProvider);
    this.groupService = CommunityModulePartial_GroupServiceFactory
        .create(communityModulePartial, buildInfo, okHttpClient);
    this.userInfoImpl = UserInfoImpl_Factory
        .create(contextProvider, accountManagerProvider, userManagerProvider);
    this.userInfoProvider = CommunityModule_ProvideUserInfoFactory
        .create(communityModuleParam, userInfoImpl);
    this.accountMissingHandler = AppModule_ProvideAccountMissingHandlerFactory.create(appModule);
    this.application = AppModule_ApplicationFactory.create(appModule, lexieApplicationProvider);
    // The disk cache is shared, because two instances over the same directory would compete for
    // one journal. It is built from the application provider, not from the context provider.
    this.diskLruCacheProvider = DoubleCheck.provider(AppModule_ProvideDiskLruCacheFactory
        .create(appModule, application));
    // PhotoStore is shared. It reuses the single OkHttpClient and the single DiskLruCache, so its
    // network and disk state match the rest of the app.
    this.photoStore = DoubleCheck.provider(AppModule_ProvidePhotoStoreFactory
        .create(appModule, contextProvider, okHttpClientProvider, diskLruCacheProvider));
    // This factory receives appInfo while appInfo is still an empty delegate. It must not call
    // appInfo.get() until setDelegate has run.
    this.forumBridgeModuleFactory = ForumBridgeModule_Factory_Factory
        .create(appInfo, buildInfo, groupService, userInfoProvider,
            accountMissingHandler, photoStore);
    // This holds the same rule as the line above. A get() on appInfo during construction would
    // throw.
    this.videoPickerModuleFactory = VideoPickerModule_Factory_Factory
        .create(appInfo);
    // forumReactPackage is unscoped, so each get() may build a new package from the two module
    // factories.
    this.forumReactPackage = ForumReactPackage_Factory.create(
        forumBridgeModuleFactory, videoPickerModuleFactory);
    // setDelegate runs only after forumReactPackage exists, which closes the appInfo loop. This
    // binding is not wrapped in DoubleCheck, so each get() through appInfo may build a new
    // IAppInfo. bundleDownloader and bundleManager below also take appInfo, so they must stay
    // after this line or be created lazily.
    DelegateFactory.setDelegate(appInfo, FreewayModule_ProvideIAppInfoFactory
        .create(freewayModule, contextProvider, accountManagerProvider, userManagerProvider,
            forumReactPackage));
    // RNPubSub is shared so that bundleDownloader, syncJobProvider and rnUserPlanManager all
    // publish and subscribe on one instance.
    this.rnPubSub = DoubleCheck.provider(
        RNPubSub_Factory.create(contextProvider));
    // BundleDownloader is shared, and it takes appInfo, which is already filled at this point.
    this.bundleDownloader = DoubleCheck.provider(BundleDownloader_Factory
        .create(contextProvider, appInfo, rnPubSub));
    // BundleManager is unscoped. Each copy shares the single BundleDownloader, so downloads are
    // not repeated per instance.
    this.bundleManager = BundleManager_Factory
        .create(contextProvider, rnApi, appInfo, bundleDownloader);
    // A new SyncJob may be built on each get(). Its state lives in the shared syncManager,
    // userManagerProvider and rnPubSub.
    this.syncJobProvider = SyncJob_Factory
        .create(contextProvider, syncManager, bundleManager, userManagerProvider,
            rnPubSub);
    this.loggingJob = LoggingJob_Factory.create(loggerManagerProvider);
    this.registrationJob = RegistrationJob_Factory
        .create(userApiProvider, accountManagerProvider, contextProvider);
    // RNUserPlanManager is shared and listens through the single rnPubSub.
    this.rnUserPlanManager = DoubleCheck.provider(RNUserPlanManager_Factory
        .create(rnApi, rnPubSub, contextProvider));
    // Each get() returns a new, stateless subcomponent factory. Nothing is cached, and each
    // injection target builds its own subcomponent. Every anonymous provider from here to the end
    // follows this same pattern.
    this.ratingFlowSubcomponentFactory = new Provider<PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent.Factory>() {
      @Override
      public PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent.Factory get() {
        return new RatingFlowSubcomponentFactory();
      }
    };
    this.personalizationConfigFragmentSubcomponentFactoryProvider = new Provider<PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent.Factory>() {
      @Override
      public PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent.Factory get() {
        return new PersonalizationConfigFragmentSubcomponentFactory();
      }
    };
    this.verifyCodeViewSubcomponentFactory = new Provider<PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent.Factory>() {
      @Override
      public PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent.Factory get() {
        return new VerifyCodeViewSubcomponentFactory();
      }
    };
    // These providers capture nothing from the arguments of initialize. Their position after the
    // core wiring is free, but their subcomponents reach the core providers through this
    // component, so those fields must already be assigned before any factory is used.
    this.primeBaseActivitySubcomponentFactory = new Provider<CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent.Factory get() {
        return new PrimeBaseActivitySubcomponentFactory();
      }
    };
    this.blurrBaseActivitySubcomponentFactory = new Provider<CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent.Factory get() {
        return new BlurrBaseActivitySubcomponentFactory();
      }
    };
    this.initChatActivitySubcomponentFactory = new Provider<CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent.Factory get() {
        return new InitChatActivitySubcomponentFactory();
      }
    };
    this.stickerPackGatingDialogActivitySubcomponentFactory = new Provider<CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent.Factory get() {
        return new StickerPackGatingDialogActivitySubcomponentFactory();
      }
    };
    this.conversationActivitySubcomponentFactory = new Provider<CommunityBinding_InjectConversationActivity$ConversationActivitySubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectConversationActivity$ConversationActivitySubcomponent.Factory get() {
        return new ConversationActivitySubcomponentFactory();
      }
    };
    this.messageActivitySubcomponentFactory = new Provider<CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent.Factory get() {
        return new MessageActivitySubcomponentFactory();
      }
    };
    this.requestInActivitySubcomponentFactoryProvider = new Provider<CommunityBinding_InjectRequestInActivity$RequestInActivitySubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectRequestInActivity$RequestInActivitySubcomponent.Factory get() {
        return new RequestInActivitySubcomponentFactory();
      }
    };
    this.glowArticleActivitySubcomponentFactory = new Provider<CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent.Factory get() {
        return new GlowArticleActivitySubcomponentFactory();
      }
    };
    this.glowArticleHomeActivityFactory = new Provider<CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent.Factory get() {
        return new GlowArticleHomeActivitySubcomponentFactory();
      }
    };
    this.alcPricingTransparentActivitySubcomponentFactoryProvider = new Provider<CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent.Factory get() {
        return new AlcPricingTransparentActivitySubcomponentFactory();
      }
    };
    this.groupCreatorActivityFactory = new Provider<CommunityBinding_InjectGroupCreatorActivity$GroupCreatorActivitySubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectGroupCreatorActivity$GroupCreatorActivitySubcomponent.Factory get() {
        return new GroupCreatorActivitySubcomponentFactory();
      }
    };
    this.contactActivityFactory = new Provider<CommunityBinding_BindContactActivity$ContactActivitySubcomponent.Factory>() {
      @Override
      public CommunityBinding_BindContactActivity$ContactActivitySubcomponent.Factory get() {
        return new ContactActivitySubcomponentFactory();
      }
    };
    this.communityHomeRnFragmentFactory = new Provider<CommunityBinding_InjectCommunityHomeRnFragment$CommunityHomeRnFragmentSubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectCommunityHomeRnFragment$CommunityHomeRnFragmentSubcomponent.Factory get() {
        return new CommunityHomeRnFragmentSubcomponentFactory();
      }
    };
    this.topicDetailRnFragmentFactory = new Provider<CommunityBinding_InjectTopicDetailRnFragment$TopicDetailRnFragmentSubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectTopicDetailRnFragment$TopicDetailRnFragmentSubcomponent.Factory get() {
        return new TopicDetailRnFragmentSubcomponentFactory();
      }
    };
    this.userListFragmentFactory = new Provider<CommunityBinding_InjectUserListFragment$UserListFragmentSubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectUserListFragment$UserListFragmentSubcomponent.Factory get() {
        return new UserListFragmentSubcomponentFactory();
      }
    };
    this.packPickerViewFactory = new Provider<CommunityBinding_InjectPackPickerView$PackPickerViewSubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectPackPickerView$PackPickerViewSubcomponent.Factory get() {
        return new PackPickerViewSubcomponentFactory();
      }
    };
    this.baseSponsorAdViewFactory = new Provider<CommunityBinding_InjectBaseSponsorAdView$BaseSponsorAdViewSubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectBaseSponsorAdView$BaseSponsorAdViewSubcomponent.Factory get() {
        return new BaseSponsorAdViewSubcomponentFactory();
      }
    };
    this.votesViewFactory = new Provider<CommunityBinding_InjectVotesView$VotesViewSubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectVotesView$VotesViewSubcomponent.Factory get() {
        return new VotesViewSubcomponentFactory();
      }
    };
    this.blurrPushNotificationReceiverFactory = new Provider<CommunityBinding_InjectBlurrPushNotificationReceiver$BlurrPushNotificationReceiverSubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectBlurrPushNotificationReceiver$BlurrPushNotificationReceiverSubcomponent.Factory get() {
        return new BlurrPushNotificationReceiverSubcomponentFactory();
      }
    };
    this.groupItemViewHolderSubcomponentFactory = new Provider<CommunityBinding_InjectGroupItemViewHolder$GroupItemViewHolderSubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectGroupItemViewHolder$GroupItemViewHolderSubcomponent.Factory get() {
        return new GroupItemViewHolderSubcomponentFactory();
      }
    };
    this.followButtonFactory = new Provider<CommunityBinding_InjectFollowButton$FollowButtonSubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectFollowButton$FollowButtonSubcomponent.Factory get() {
        return new FollowButtonSubcomponentFactory();
      }
    };
    this.blockButtonFactory = new Provider<CommunityBinding_InjectBlockButton$BlockButtonSubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectBlockButton$BlockButtonSubcomponent.Factory get() {
        return new BlockButtonSubcomponentFactory();
      }
    };
    this.sponsorTypeTwoAdViewFactory = new Provider<CommunityBinding_InjectSponsorTypeTwoAdView$SponsorTypeTwoAdViewSubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectSponsorTypeTwoAdView$SponsorTypeTwoAdViewSubcomponent.Factory get() {
        return new SponsorTypeTwoAdViewSubcomponentFactory();
      }
    };
    this.imageSourceChooserFactory = new Provider<CommunityBinding_InjectImageSourceChooser$ImageSourceChooserSubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectImageSourceChooser$ImageSourceChooserSubcomponent.Factory get() {
        return new ImageSourceChooserSubcomponentFactory();
      }
    };
    this.topicShareSheetSubcomponentFactory = new Provider<CommunityBinding_InjectTopicShareSheet$TopicShareSheetSubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectTopicShareSheet$TopicShareSheetSubcomponent.Factory get() {
        return new TopicShareSheetSubcomponentFactory();
      }
    };
    this.ageLimitViewFactory = new Provider<CommunityBinding_InjectAgeLimitView$AgeLimitViewSubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectAgeLimitView$AgeLimitViewSubcomponent.Factory get() {
        return new AgeLimitViewSubcomponentFactory();
      }
    };
    // The React Native screen factories come next. Their subcomponents depend on appInfo and
    // bundleManager, both of which are ready here.
    this.baseRnActivitySubcomponentFactory = new Provider<FreewayBinding_InjectBaseRNActivity$BaseRNActivitySubcomponent.Factory>() {
      @Override
      public FreewayBinding_InjectBaseRNActivity$BaseRNActivitySubcomponent.Factory get() {
        return new BaseRNActivitySubcomponentFactory();
      }
    };
    this.rnShellActivitySubcomponentFactory = new Provider<FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent.Factory>() {
      @Override
      public FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent.Factory get() {
        return new RNShellActivitySubcomponentFactory();
      }
    };
    this.rnPremiumActivitySubcomponentFactory = new Provider<FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent.Factory>() {
      @Override
      public FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent.Factory get() {
        return new RNPremiumActivitySubcomponentFactory();
      }
    };
    this.rnDfpNativeAdRequestViewSubcomponentFactory = new Provider<FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent.Factory>() {
      @Override
      public FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent.Factory get() {
        return new RNDFPNativeAdRequestViewSubcomponentFactory();
      }
    };
    this.rnDfpAdsViewSubcomponentFactory = new Provider<FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent.Factory>() {
      @Override
      public FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent.Factory get() {
        return new RNDFPAdsViewSubcomponentFactory();
      }
    };
    this.baseRnFragmentSubcomponentFactory = new Provider<FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent.Factory>() {
      @Override
      public FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent.Factory get() {
        return new BaseRNFragmentSubcomponentFactory();
      }
    };
    this.debugPremiumStatusFactory = new Provider<FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent.Factory>() {
      @Override
      public FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent.Factory get() {
        return new DebugPremiumStatusSubcomponentFactory();
      }
    };
    // The video screen factories each return a new factory on every get(), exactly as above.
    this.postVideoActivitySubcomponentFactory = new Provider<VideoBinding_InjectPostVideoActivity$PostVideoActivitySubcomponent.Factory>() {
      @Override
      public VideoBinding_InjectPostVideoActivity$PostVideoActivitySubcomponent.Factory get() {
        return new PostVideoActivitySubcomponentFactory();
      }
    };
    this.chooseTopicActivityFactory = new Provider<VideoBinding_InjectChooseTopicActivity$ChooseTopicActivitySubcomponent.Factory>() {
      @Override
      public VideoBinding_InjectChooseTopicActivity$ChooseTopicActivitySubcomponent.Factory get() {
        return new ChooseTopicActivitySubcomponentFactory();
      }
    };
    this.videoListActivityFactory = new Provider<VideoBinding_InjectVideoListActivity$VideoListActivitySubcomponent.Factory>() {
      @Override
      public VideoBinding_InjectVideoListActivity$VideoListActivitySubcomponent.Factory get() {
        return new VideoListActivitySubcomponentFactory();
      }
    };
    this.chooseGroupActivitySubcomponentFactory = new Provider<VideoBinding_InjectChooseGroupActivity$ChooseGroupActivitySubcomponent.Factory>() {
      @Override
      public VideoBinding_InjectChooseGroupActivity$ChooseGroupActivitySubcomponent.Factory get() {
        return new ChooseGroupActivitySubcomponentFactory();
      }
    };
    this.videoListActivity2SubcomponentFactory = new Provider<VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent.Factory>() {
      @Override
      public VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent.Factory get() {
        return new VideoListActivity2SubcomponentFactory();
      }
    };
    this.videoListFragmentSubcomponentFactory = new Provider<VideoBinding_InjectVideoListFragment$VideoListFragmentSubcomponent.Factory>() {
      @Override
      public VideoBinding_InjectVideoListFragment$VideoListFragmentSubcomponent.Factory get() {
        return new VideoListFragmentSubcomponentFactory();
      }
    };
    this.rnBottomSheetDialogFragmentFactoryProvider = new Provider<VideoBinding_InjectVideoCommentsBottomSheetDialogFragment$RNBottomSheetDialogFragmentSubcomponent.Factory>() {
      @Override
      public VideoBinding_InjectVideoCommentsBottomSheetDialogFragment$RNBottomSheetDialogFragmentSubcomponent.Factory get() {
        return new RNBottomSheetDialogFragmentSubcomponentFactory();
      }
    };
    this.companionNativeAdsViewSubcomponentFactory = new Provider<VideoBinding_InjectVideoWithNativeAdsView$CompanionNativeAdsViewSubcomponent.Factory>() {
      @Override
      public VideoBinding_InjectVideoWithNativeAdsView$CompanionNativeAdsViewSubcomponent.Factory get() {
        return new CompanionNativeAdsViewSubcomponentFactory();
      }
    };
    this.nativoVideoAdsFeedSubcomponentFactory = new Provider<VideoBinding_InjectNativoVideoAdsFeed$NativoVideoAdsFeedSubcomponent.Factory>() {
      @Override
      public VideoBinding_InjectNativoVideoAdsFeed$NativoVideoAdsFeedSubcomponent.Factory get() {
        return new NativoVideoAdsFeedSubcomponentFactory();
      }
    };
    this.dailyMotionVideoListActivitySubcomponentFactory = new Provider<VideoBinding_InjectDailyMotionVideoListActivity$DailyMotionVideoListActivitySubcomponent.Factory>() {
      @Override
      public VideoBinding_InjectDailyMotionVideoListActivity$DailyMotionVideoListActivitySubcomponent.Factory get() {
        return new DailyMotionVideoListActivitySubcomponentFactory();
      }
    };
    this.dailyMotionListFragmentSubcomponentFactory = new Provider<VideoBinding_InjectDailyMotionListFragment$DailyMotionListFragmentSubcomponent.Factory>() {
      @Override
      public VideoBinding_InjectDailyMotionListFragment$DailyMotionListFragmentSubcomponent.Factory get() {
        return new DailyMotionListFragmentSubcomponentFactory();
      }
    };
    this.dailyMotionVideoListViewModelSubcomponentFactory = new Provider<VideoBinding_InjectDailyMotionVideoListViewModel$DailyMotionVideoListViewModelSubcomponent.Factory>() {
      @Override
      public VideoBinding_InjectDailyMotionVideoListViewModel$DailyMotionVideoListViewModelSubcomponent.Factory get() {
        return new DailyMotionVideoListViewModelSubcomponentFactory();
      }
    };
    this.pickChannelViewModelSubcomponentFactory = new Provider<VideoBinding_InjectPickChannelViewModel$PickChannelViewModelSubcomponent.Factory>() {
      @Override
      public VideoBinding_InjectPickChannelViewModel$PickChannelViewModelSubcomponent.Factory get() {
        return new PickChannelViewModelSubcomponentFactory();
      }
    };
    this.pickChannelFragmentSubcomponentFactory = new Provider<VideoBinding_InjectPickChannelFragment$PickChannelFragmentSubcomponent.Factory>() {
      @Override
      public VideoBinding_InjectPickChannelFragment$PickChannelFragmentSubcomponent.Factory get() {
        return new PickChannelFragmentSubcomponentFactory();
      }
    };
    this.trimVideoViewModelSubcomponentFactory = new Provider<VideoBinding_InjectTrimmerVideoViewModel$TrimVideoViewModelSubcomponent.Factory>() {
      @Override
      public VideoBinding_InjectTrimmerVideoViewModel$TrimVideoViewModelSubcomponent.Factory get() {
        return new TrimVideoViewModelSubcomponentFactory();
      }
    };
    this.videoFeedItemHolderFactory = new Provider<VideoBinding_InjectVideoFeedItemHolder$VideoFeedItemHolderSubcomponent.Factory>() {
      @Override
      public VideoBinding_InjectVideoFeedItemHolder$VideoFeedItemHolderSubcomponent.Factory get() {
        return new VideoFeedItemHolderSubcomponentFactory();
      }
    };
    // The ad card and cache provider subcomponents come next. They are held elsewhere only through
    // these providers.
    this.homeAdsCardFactory = new Provider<TrionBinding_BindHomeAdsCard$HomeAdsCardSubcomponent.Factory>() {
      @Override
      public TrionBinding_BindHomeAdsCard$HomeAdsCardSubcomponent.Factory get() {
        return new HomeAdsCardSubcomponentFactory();
      }
    };
    this.cacheProviderFactory = new Provider<TrionBinding_BindCacheProvider$CacheProviderSubcomponent.Factory>() {
      @Override
      public TrionBinding_BindCacheProvider$CacheProviderSubcomponent.Factory get() {
        return new CacheProviderSubcomponentFactory();
      }
    };
    // The pricing and purchase screen factories come last, and none of the core providers depend
    // on them.
    this.iapThankYouActivityFactory = new Provider<SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent.Factory>() {
      @Override
      public SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent.Factory get() {
        return new IapThankYouActivitySubcomponentFactory();
      }
    };
    this.basePricingActivitySubcomponentFactory = new Provider<SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent.Factory>() {
      @Override
      public SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent.Factory get() {
        return new BasePricingActivitySubcomponentFactory();
      }
    };
    this.premiumStatusViewFactory = new Provider<SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent.Factory>() {
      @Override
      public SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent.Factory get() {
        return new PremiumStatusViewSubcomponentFactory();
      }
    };
    this.alcPricingActivityFactory = new Provider<SwerveBinding_InjectAlcPricingActivity$AlcPricingActivitySubcomponent.Factory>() {
      @Override
      public SwerveBinding_InjectAlcPricingActivity$AlcPricingActivitySubcomponent.Factory get() {
        return new AlcPricingActivitySubcomponentFactory();
      }
    };
  }

}
