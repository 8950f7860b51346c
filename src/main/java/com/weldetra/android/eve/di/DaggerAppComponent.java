package com.weldetra.android.eve.di;

import android.app.Application;
import com.weldetra.android.ads.rest.AdsApi;
import com.weldetra.android.eve.api.user.ForumApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.community.UserInfoImpl;
import com.weldetra.android.eve.db.service.DataItemService;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.db.service.SyncableAttributeService;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.gems.Emojis;
import com.weldetra.android.eve.gems.GemStoreManager;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.invite.InviteManager;
import com.weldetra.android.eve.job.SyncJob;
import com.weldetra.android.eve.log.LoggingJob;
import com.weldetra.android.eve.model.ForecastManager;
import com.weldetra.android.eve.model.PremiumManager;
import com.weldetra.android.eve.notification.RegistrationJob;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.pref.DailyGemsBackupPref;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;
import com.weldetra.android.eve.ui.cycleanalysis.GlowDataManager;
import com.weldetra.android.freeway.ReactInstanceManagerProvider;
import com.weldetra.android.freeway.bundle.BundleDownloader;
import com.weldetra.android.freeway.bundle.BundleManager;
import com.weldetra.android.freeway.di.FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectBaseRNActivity$BaseRNActivitySubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.modules.FreewayPackageManager;
import com.weldetra.android.freeway.modules.GLRNStoreKitModule;
import com.weldetra.android.freeway.modules.NativeNavigatorModule;
import com.weldetra.android.freeway.premium.IapAgent;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rest.RNApi;
import com.weldetra.android.meditation.di.MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent;
import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectConversationActivity$ConversationActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.community.rn.ForumBridgeModule;
import com.weldetra.android.prime.community.rn.ForumReactPackage;
import com.weldetra.android.prime.community.rn.VideoPickerModule;
import com.weldetra.android.prime.di.PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent;
import com.weldetra.android.prime.di.PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent;
import com.weldetra.android.prime.di.PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.swerve.di.SwerveBinding_InjectAlcPricingActivity$AlcPricingActivitySubcomponent;
import com.weldetra.android.swerve.di.SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent;
import com.weldetra.android.swerve.di.SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent;
import com.weldetra.android.swerve.di.SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent;
import com.weldetra.android.trion.di.LinkDispatcherIntentFactory;
import com.weldetra.android.trion.di.TrionBinding_BindCacheProvider$CacheProviderSubcomponent;
import com.weldetra.android.trion.di.TrionBinding_BindHomeAdsCard$HomeAdsCardSubcomponent;
import com.weldetra.android.trion.file.DiskLruCache;
import com.weldetra.android.trion.file.PhotoStore;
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

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/*
 * Generated dependency injection component for the app.
 * It holds the provider fields that supply the app's shared services, managers and factories
 * for the subcomponents it builds.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every field here is public and non-final, and this class never assigns them. Each one stays
   * null until something else sets it, so calling get() on a field before the component is wired
   * throws a NullPointerException.
   */
  public Provider<UserService> userService;

  /**
   * Fields whose type is a Subcomponent.Factory hold factories, not the injected objects. Each
   * factory builds a subcomponent for one instance of the target class, such as an activity,
   * fragment, view or view model.
   */
  public Provider<FreewayBinding_InjectBaseRNActivity$BaseRNActivitySubcomponent.Factory> baseRnActivitySubcomponentFactory;

  public Provider<UiBinding_InjectTrendActivity$TrendActivitySubcomponent.Factory> trendActivityFactory;

  public Provider<UiBinding_InjectNotificationSettingAdapter$NotificationSettingAdapterSubcomponent.Factory> notificationSettingAdapterFactory;

  /**
   * This field holds a factory type. Calling get() returns an IapAgent.Factory, not an IapAgent.
   */
  public Provider<IapAgent.Factory> iapAgentFactory;

  public Provider<SyncManager> syncManager;

  public Provider<FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent.Factory> rnShellActivitySubcomponentFactory;

  public Provider<UiBinding_InjectNotificationFragment$NotificationFragmentSubcomponent.Factory> notificationFragmentFactory;

  public Provider<UiBinding_InjectGemRefreshReminderFragment$GemRefreshReminderFragmentSubcomponent.Factory> gemRefreshReminderFragmentFactory;

  /**
   * As with iapAgentFactory, calling get() returns the module's factory. The module itself still
   * has to be created through that factory.
   */
  public Provider<GLRNStoreKitModule.Factory> glRNStoreKitModuleFactory;

  public Provider<RNApi> rnApi;

  public Provider<FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent.Factory> rnPremiumActivitySubcomponentFactory;

  public Provider<UiBinding_InjectLinkDispatcher$LinkDispatcherSubcomponent.Factory> linkDispatcherFactory;

  public Provider<UiBinding_InjectNotificationSettingGroupActivity$NotificationSettingGroupActivitySubcomponent.Factory> notificationSettingGroupActivityFactory;

  public Provider<LinkDispatcherIntentFactory> linkDispatcherIntentFactory;

  public Provider<IAppInfo> appInfo;

  public Provider<FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent.Factory> rnDfpNativeAdRequestViewSubcomponentFactory;

  public Provider<UiBinding_InjectPeriodEditorLogActivity$PeriodEditorLogActivitySubcomponent.Factory> periodEditorLogActivityFactory;

  public Provider<UiBinding_InjectQuizResultFragment$QuizResultFragmentSubcomponent.Factory> quizResultFragmentFactory;

  public Provider<NativeNavigatorModule.Factory> nativeNavigatorModuleFactory;

  public Provider<BuildInfo> buildInfo;

  public Provider<FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent.Factory> rnDfpAdsViewSubcomponentFactory;

  public Provider<UiBinding_InjectResetPasswordDialogFragment$ResetPasswordDialogFragmentSubcomponent.Factory> resetPasswordDialogFragmentFactory;

  public Provider<UiBinding_InjectAlertActivity$AlertActivitySubcomponent.Factory> alertActivityFactory;

  public Provider<FreewayPackageManager> freewayPackageManager;

  /**
   * Anything that reads this field gets the OkHttpClient supplied by this provider.
   */
  public Provider<OkHttpClient> okHttpClient;

  public Provider<FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent.Factory> baseRnFragmentSubcomponentFactory;

  public Provider<UiBinding_InjectNewPeriodFragment$NewPeriodFragmentSubcomponent.Factory> newPeriodFragmentFactory;

  public Provider<UiBinding_InjectRatingDialogFragment$RatingDialogFragmentSubcomponent.Factory> ratingDialogFragmentFactory;

  public Provider<ReactInstanceManagerProvider> reactInstanceManagerProvider;

  public Provider<GroupService> groupService;

  public Provider<FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent.Factory> debugPremiumStatusFactory;

  public Provider<UiBinding_InjectEndPeriodFragment$EndPeriodFragmentSubcomponent.Factory> endPeriodFragmentFactory;

  public Provider<UiBinding_InjectNotificationAdView$NotificationAdViewSubcomponent.Factory> notificationAdViewFactory;

  public Provider<AdsApi> adsApi;

  public Provider<UserInfoImpl> userInfoImpl;

  public Provider<VideoBinding_InjectPostVideoActivity$PostVideoActivitySubcomponent.Factory> postVideoActivitySubcomponentFactory;

  public Provider<UiBinding_InjectMeFragment$MeFragmentSubcomponent.Factory> meFragmentFactory;

  public Provider<UiBinding_InjectProfileAdView$ProfileAdViewSubcomponent.Factory> profileAdViewFactory;

  public Provider<DFPAdsManager> dfpAdsManager;

  /**
   * userInfoProvider is typed to the UserInfo interface, while userInfoImpl is typed to the
   * concrete UserInfoImpl. Nothing in this class links the two, so they are separate providers.
   */
  public Provider<UserInfo> userInfoProvider;

  public Provider<VideoBinding_InjectChooseTopicActivity$ChooseTopicActivitySubcomponent.Factory> chooseTopicActivityFactory;

  public Provider<UiBinding_InjectHomeAppBarViewModel$HomeAppBarViewModelSubcomponent.Factory> homeAppBarViewModelFactory;

  public Provider<UiBinding_InjectInsightAdView$InsightAdViewSubcomponent.Factory> insightAdViewFactory;

  public Provider<ForecastManager> forecastManager;

  public Provider<AccountMissingHandler> accountMissingHandler;

  public Provider<VideoBinding_InjectVideoListActivity$VideoListActivitySubcomponent.Factory> videoListActivityFactory;

  public Provider<UiBinding_InjectProfileCardHelper$ProfileCardHelperSubcomponent.Factory> profileCardHelperFactory;

  public Provider<UiBinding_InjectHomeGemAdView$HomeGemAdViewSubcomponent.Factory> homeGemAdViewFactory;

  public Provider<PeriodService> periodService;

  /**
   * This field supplies the Android Application as a plain Provider. Values taken from it follow
   * the Application lifecycle, not that of any activity.
   */
  public Provider<Application> application;

  public Provider<VideoBinding_InjectChooseGroupActivity$ChooseGroupActivitySubcomponent.Factory> chooseGroupActivitySubcomponentFactory;

  public Provider<UiBinding_InjectBirthControlTopicsActivity$BirthControlTopicsActivitySubcomponent.Factory> birthControlTopicsActivityFactory;

  public Provider<UiBinding_InjectCycleAdView$CycleAdViewSubcomponent.Factory> cycleAdViewFactory;

  public Provider<HealthProfileService> healthProfileService;

  /**
   * The field type is DiskLruCache, but nothing in this class shows whether the same cache
   * instance is handed out on every get() call.
   */
  public Provider<DiskLruCache> diskLruCacheProvider;

  public Provider<VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent.Factory> videoListActivity2SubcomponentFactory;

  public Provider<UiBinding_InjectUpdatePasswordFragment$UpdatePasswordFragmentSubcomponent.Factory> updatePasswordFragmentFactory;

  public Provider<UiBinding_InjectRnRecommendFragment$RnRecommendFragmentSubcomponent.Factory> rnRecommendFragmentFactory;

  public Provider<SyncableAttributeService> syncableAttributeService;

  public Provider<PhotoStore> photoStore;

  public Provider<VideoBinding_InjectVideoListFragment$VideoListFragmentSubcomponent.Factory> videoListFragmentSubcomponentFactory;

  public Provider<UiBinding_InjectQuizActivity$QuizActivitySubcomponent.Factory> quizActivityFactory;

  public Provider<UiBinding_InjectRnGemStoreFragment$RnGemStoreFragmentSubcomponent.Factory> rnGemStoreFragmentFactory;

  public Provider<DataItemService> dataItemService;

  public Provider<ForumBridgeModule.Factory> forumBridgeModuleFactory;

  /**
   * This provider is typed to the RNBottomSheetDialogFragment subcomponent factory nested under
   * the VideoCommentsBottomSheetDialogFragment binding. The nested name is used as it is declared.
   */
  public Provider<VideoBinding_InjectVideoCommentsBottomSheetDialogFragment$RNBottomSheetDialogFragmentSubcomponent.Factory> rnBottomSheetDialogFragmentFactoryProvider;

  public Provider<UiBinding_InjectGridQuizFragment$GridQuizFragmentSubcomponent.Factory> gridQuizFragmentFactory;

  public Provider<UiBinding_InjectLexieRnHomeFragment$LexieRnHomeFragmentSubcomponent.Factory> lexieRnHomeFragmentFactory;

  public Provider<PredictionEngine> predictionEngine;

  public Provider<VideoPickerModule.Factory> videoPickerModuleFactory;

  /**
   * This provider is typed to the CompanionNativeAdsView subcomponent factory nested under the
   * VideoWithNativeAdsView binding. The nested name is used as it is declared.
   */
  public Provider<VideoBinding_InjectVideoWithNativeAdsView$CompanionNativeAdsViewSubcomponent.Factory> companionNativeAdsViewSubcomponentFactory;

  public Provider<UiBinding_InjectListQuizFragment$ListQuizFragmentSubcomponent.Factory> listQuizFragmentFactory;

  public Provider<UiBinding_InjectCalendarActivity$CalendarActivitySubcomponent.Factory> calendarActivityFactory;

  public Provider<PremiumManager> premiumManager;

  public Provider<ForumReactPackage> forumReactPackage;

  public Provider<VideoBinding_InjectNativoVideoAdsFeed$NativoVideoAdsFeedSubcomponent.Factory> nativoVideoAdsFeedSubcomponentFactory;

  public Provider<UiBinding_InjectQuizResultActivity$QuizResultActivitySubcomponent.Factory> quizResultActivityFactory;

  public Provider<UiBinding_InjectCycleAnalysisFragment$CycleAnalysisFragmentSubcomponent.Factory> cycleAnalysisFragmentFactory;

  public Provider<DailyGemsBackupPref> dailyGemsBackupPref;

  public Provider<RNPubSub> rnPubSub;

  public Provider<VideoBinding_InjectDailyMotionVideoListActivity$DailyMotionVideoListActivitySubcomponent.Factory> dailyMotionVideoListActivitySubcomponentFactory;

  public Provider<UiBinding_InjectInsightPopupFragment$InsightPopupFragmentSubcomponent.Factory> insightPopupFragmentFactory;

  public Provider<UiBinding_InjectCycleHistoryActivity$CycleHistoryActivitySubcomponent.Factory> cycleHistoryActivityFactory;

  public Provider<GemStoreManager> gemStoreManager;

  public Provider<BundleDownloader> bundleDownloader;

  public Provider<VideoBinding_InjectDailyMotionListFragment$DailyMotionListFragmentSubcomponent.Factory> dailyMotionListFragmentSubcomponentFactory;

  public Provider<UiBinding_InjectInsightFragment$InsightFragmentSubcomponent.Factory> insightFragmentFactory;

  public Provider<UiBinding_InjectHomeTutorialFragment$HomeTutorialFragmentSubcomponent.Factory> homeTutorialFragmentFactory;

  public Provider<UserClient> userClient;

  public Provider<BundleManager> bundleManager;

  public Provider<VideoBinding_InjectDailyMotionVideoListViewModel$DailyMotionVideoListViewModelSubcomponent.Factory> dailyMotionVideoListViewModelSubcomponentFactory;

  public Provider<UiBinding_InjectFactQuestionFragment$FactQuestionFragmentSubcomponent.Factory> factQuestionFragmentFactory;

  public Provider<UiBinding_InjectChartActivity$ChartActivitySubcomponent.Factory> chartActivityFactory;

  public Provider<InviteManager> inviteManager;

  /**
   * Calling get() here yields a SyncJob object. It does not schedule or run a job.
   */
  public Provider<SyncJob> syncJobProvider;

  public Provider<VideoBinding_InjectPickChannelViewModel$PickChannelViewModelSubcomponent.Factory> pickChannelViewModelSubcomponentFactory;

  public Provider<UiBinding_InjectFOFPremiumDialog$FOFPremiumDialogSubcomponent.Factory> fofPremiumDialogFactory;

  public Provider<UiBinding_InjectChartViewModel$ChartViewModelSubcomponent.Factory> chartViewModelFactory;

  /**
   * The field type keeps the class name EveNativoAdsManger exactly as it is declared.
   */
  public Provider<EveNativoAdsManger> eveNativoAdsManager;

  public Provider<LoggingJob> loggingJob;

  public Provider<VideoBinding_InjectPickChannelFragment$PickChannelFragmentSubcomponent.Factory> pickChannelFragmentSubcomponentFactory;

  public Provider<UiBinding_InjectAddBestFriendActivity$AddBestFriendActivitySubcomponent.Factory> addBestFriendActivitySubcomponentFactory;

  public Provider<UiBinding_InjectChartFragment$ChartFragmentSubcomponent.Factory> chartFragmentSubcomponentFactory;

  public Provider<NewGemManager> newGemManager;

  public Provider<RegistrationJob> registrationJob;

  public Provider<VideoBinding_InjectTrimmerVideoViewModel$TrimVideoViewModelSubcomponent.Factory> trimVideoViewModelSubcomponentFactory;

  public Provider<UiBinding_InjectDailyJournalsFragment$DailyJournalsFragmentSubcomponent.Factory> dailyJournalsFragmentSubcomponentFactory;

  public Provider<UiBinding_InjectChartDownloadPreviewDialogFragment$ChartDownloadPreviewDialogFragmentSubcomponent.Factory> chartDownloadPreviewDialogFragmentSubcomponentFactory;

  public Provider<ForumApi> forumApi;

  public Provider<RNUserPlanManager> rnUserPlanManager;

  public Provider<VideoBinding_InjectVideoFeedItemHolder$VideoFeedItemHolderSubcomponent.Factory> videoFeedItemHolderFactory;

  public Provider<UiBinding_InjectJournalActivity$JournalActivitySubcomponent.Factory> journalActivitySubcomponentFactory;

  public Provider<UiBinding_InjectDailyVideoGemDetailFragment$DailyVideoGemDetailFragmentSubcomponent.Factory> dailyVideoGemDetailFragmentSubcomponentFactory;

  public Provider<GemsManager> gemsManager;

  public Provider<PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent.Factory> ratingFlowSubcomponentFactory;

  public Provider<TrionBinding_BindHomeAdsCard$HomeAdsCardSubcomponent.Factory> homeAdsCardFactory;

  public Provider<UiBinding_InjectBFFPopupActivity$BFFPopupActivitySubcomponent.Factory> bffPopupActivitySubcomponentFactory;

  public Provider<UiBinding_InjectDailyMotionGemDetailFragment$DailyMotionGemDetailFragmentSubcomponent.Factory> dailyMotionGemDetailFragmentSubcomponentFactory;

  public Provider<Emojis> emojis;

  public Provider<PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent.Factory> personalizationConfigFragmentSubcomponentFactoryProvider;

  public Provider<TrionBinding_BindCacheProvider$CacheProviderSubcomponent.Factory> cacheProviderFactory;

  public Provider<UiBinding_InjectBindPhoneNumDialogFragment$BindPhoneNumDialogFragmentSubcomponent.Factory> bindPhoneNumDialogFragmentSubcomponentFactory;

  public Provider<UiBinding_InjectUpdateEmailFragment$UpdateEmailFragmentSubcomponent.Factory> updateEmailFragmentSubcomponentFactory;

  public Provider<GlowDataManager> glowDataManager;

  public Provider<PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent.Factory> verifyCodeViewSubcomponentFactory;

  public Provider<SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent.Factory> iapThankYouActivityFactory;

  public Provider<UiBinding_InjectBasePricingTransparentActivity$BasePricingTransparentActivitySubcomponent.Factory> basePricingTransparentActivitySubcomponentFactory;

  public Provider<MiscBinding_InjectJournalAdapter$JournalAdapterSubcomponent.Factory> journalAdapterFactory;

  public Provider<CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent.Factory> primeBaseActivitySubcomponentFactory;

  public Provider<SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent.Factory> basePricingActivitySubcomponentFactory;

  /**
   * This provider is typed to the GemsPricingTransparentActivity subcomponent factory, even though
   * the field name is gemsPricingActivityFactoryProvider.
   */
  public Provider<UiBinding_InjectGemsPricingTransparentActivity$GemsPricingTransparentActivitySubcomponent.Factory> gemsPricingActivityFactoryProvider;

  public Provider<MiscBinding_InjectLoginSuccessAction$LoginSuccessActionSubcomponent.Factory> loginSuccessActionSubcomponentFactory;

  public Provider<CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent.Factory> blurrBaseActivitySubcomponentFactory;

  public Provider<SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent.Factory> premiumStatusViewFactory;

  public Provider<UiBinding_InjectBranchInvitePopupFragment$BranchInvitePopupFragmentSubcomponent.Factory> branchInvitePopupFactory;

  public Provider<MiscBinding_InjectHomeGemListAdapter$HomeGemListAdapterSubcomponent.Factory> homeGemListAdapterFactory;

  public Provider<CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent.Factory> initChatActivitySubcomponentFactory;

  public Provider<SwerveBinding_InjectAlcPricingActivity$AlcPricingActivitySubcomponent.Factory> alcPricingActivityFactory;

  public Provider<UiBinding_InjectInviteBFFPopupActivity$InviteBFFPopupActivitySubcomponent.Factory> inviteBffPopupActivitySubcomponentFactory;

  public Provider<MiscBinding_InjectCountDownTextView$CountDownTextViewSubcomponent.Factory> countDownTextViewFactory;

  public Provider<CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent.Factory> stickerPackGatingDialogActivitySubcomponentFactory;

  public Provider<MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent.Factory> audioPlaybackServiceSubcomponentFactory;

  public Provider<UiBinding_InjectBottomInviteView$BottomInviteViewSubcomponent.Factory> bottomInviteViewSubcomponentFactory;

  public Provider<MiscBinding_InjectReminderAlarmReceiver$ReminderAlarmReceiverSubcomponent.Factory> reminderAlarmReceiverFactory;

  public Provider<CommunityBinding_InjectConversationActivity$ConversationActivitySubcomponent.Factory> conversationActivitySubcomponentFactory;

  public Provider<MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent.Factory> meditationViewModelSubcomponentFactory;

  public Provider<UiBinding_InjectPromoCodeDialog$PromoCodeDialogSubcomponent.Factory> promoCodeDialogSubcomponentFactory;

  public Provider<MiscBinding_InjectGemCommentsAdapter$GemCommentsAdapterSubcomponent.Factory> gemCommentsAdapterFactory;

}
