package com.weldetra.android.eve.di;

import com.weldetra.android.blurr.chat.receiver.BlurrPushNotificationReceiver;
import com.weldetra.android.blurr.chat.ui.BlurrBaseActivity;
import com.weldetra.android.blurr.chat.ui.contact.ContactActivity;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity;
import com.weldetra.android.blurr.chat.ui.gating.InitChatActivity;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity;
import com.weldetra.android.blurr.chat.ui.request.RequestInActivity;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.eve.reminder.ReminderAlarmReceiver;
import com.weldetra.android.eve.ui.BasePricingTransparentActivity;
import com.weldetra.android.eve.ui.PremiumCardFragment;
import com.weldetra.android.eve.ui.PromoCodeDialog;
import com.weldetra.android.eve.ui.RootActivity;
import com.weldetra.android.eve.ui.ads.CycleAdView;
import com.weldetra.android.eve.ui.ads.HomeGemAdView;
import com.weldetra.android.eve.ui.ads.NotificationAdView;
import com.weldetra.android.eve.ui.ads.ProfileAdView;
import com.weldetra.android.eve.ui.alert.AlertActivity;
import com.weldetra.android.eve.ui.alert.NotificationFragment;
import com.weldetra.android.eve.ui.calendar.CalendarActivity;
import com.weldetra.android.eve.ui.calendar.GridCalendarView;
import com.weldetra.android.eve.ui.chart.ChartActivity;
import com.weldetra.android.eve.ui.chart.ChartDownloadPreviewDialogFragment;
import com.weldetra.android.eve.ui.chart.ChartFragment;
import com.weldetra.android.eve.ui.chart.ChartViewModel;
import com.weldetra.android.eve.ui.cycle.CycleViewActivity;
import com.weldetra.android.eve.ui.cycle.ForecastFragment;
import com.weldetra.android.eve.ui.cycle.chart.BigCircleView;
import com.weldetra.android.eve.ui.cycleanalysis.CycleAnalysisFragment;
import com.weldetra.android.eve.ui.cycleanalysis.CycleHistoryActivity;
import com.weldetra.android.eve.ui.cycleday.CycleDayBindingHolder;
import com.weldetra.android.eve.ui.cycleday.HealthLogFragment;
import com.weldetra.android.eve.ui.fact.FactQuestionFragment;
import com.weldetra.android.eve.ui.fact.FactResultFragment;
import com.weldetra.android.eve.ui.gems.AddMoreGemsFragment;
import com.weldetra.android.eve.ui.gems.CycleScopeFragment;
import com.weldetra.android.eve.ui.gems.FOFFragment;
import com.weldetra.android.eve.ui.gems.GemCommentsAdapter;
import com.weldetra.android.eve.ui.gems.GemProductDetailFragment;
import com.weldetra.android.eve.ui.gems.GemProductPreviewFragment;
import com.weldetra.android.eve.ui.gems.GemsContainerActivity;
import com.weldetra.android.eve.ui.gems.GemsPricingTransparentActivity;
import com.weldetra.android.eve.ui.gems.GridQuizFragment;
import com.weldetra.android.eve.ui.gems.InviteForGemsActivity;
import com.weldetra.android.eve.ui.gems.ListQuizFragment;
import com.weldetra.android.eve.ui.gems.MomentFragment;
import com.weldetra.android.eve.ui.gems.QuizActivity;
import com.weldetra.android.eve.ui.gems.QuizResultActivity;
import com.weldetra.android.eve.ui.gems.QuizResultFragment;
import com.weldetra.android.eve.ui.gems.RnGemStoreFragment;
import com.weldetra.android.eve.ui.gems.SexQuizFragment;
import com.weldetra.android.eve.ui.healthprofile.HealthProfileActivity;
import com.weldetra.android.eve.ui.healthprofile.HealthProfileAdapter;
import com.weldetra.android.eve.ui.home.BFFPopupActivity;
import com.weldetra.android.eve.ui.home.BranchInvitePopupFragment;
import com.weldetra.android.eve.ui.home.ForecastPopupActivity;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeAppBarViewModel;
import com.weldetra.android.eve.ui.home.HomeFragment3;
import com.weldetra.android.eve.ui.home.HomeFragment3ViewModel;
import com.weldetra.android.eve.ui.home.HomeGemListAdapter;
import com.weldetra.android.eve.ui.home.HomeGemSettingActivity;
import com.weldetra.android.eve.ui.home.HomeTutorialFragment;
import com.weldetra.android.eve.ui.home.InviteBFFPopupActivity;
import com.weldetra.android.eve.ui.home.LexieRnHomeFragment;
import com.weldetra.android.eve.ui.home.MeFragment;
import com.weldetra.android.eve.ui.home.ProfileCardHelper;
import com.weldetra.android.eve.ui.insight.InsightAdView;
import com.weldetra.android.eve.ui.insight.InsightFragment;
import com.weldetra.android.eve.ui.insight.InsightPopupFragment;
import com.weldetra.android.eve.ui.journal.AddBestFriendActivity;
import com.weldetra.android.eve.ui.journal.DailyJournalsFragment;
import com.weldetra.android.eve.ui.journal.JournalActivity;
import com.weldetra.android.eve.ui.journal.JournalAdapter;
import com.weldetra.android.eve.ui.landing.BindPhoneNumDialogFragment;
import com.weldetra.android.eve.ui.landing.LoginSuccessAction;
import com.weldetra.android.eve.ui.landing.ResetPasswordDialogFragment;
import com.weldetra.android.eve.ui.landing.SignInActivity;
import com.weldetra.android.eve.ui.landing.SignUpActivity;
import com.weldetra.android.eve.ui.landing.WelcomeActivity;
import com.weldetra.android.eve.ui.log.DailyLogActivity;
import com.weldetra.android.eve.ui.log.DailyLogRowsAdapter;
import com.weldetra.android.eve.ui.me.BirthControlTopicsActivity;
import com.weldetra.android.eve.ui.me.SettingsActivity;
import com.weldetra.android.eve.ui.me.SettingsAdapter;
import com.weldetra.android.eve.ui.newsignup.NewSignUpActivity;
import com.weldetra.android.eve.ui.notification.GemRefreshReminderFragment;
import com.weldetra.android.eve.ui.notification.NotificationSettingActivity;
import com.weldetra.android.eve.ui.notification.NotificationSettingAdapter;
import com.weldetra.android.eve.ui.notification.NotificationSettingGroupActivity;
import com.weldetra.android.eve.ui.notification.SetReminderFragment;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;
import com.weldetra.android.eve.ui.onboarding.PeriodEditorLogActivity;
import com.weldetra.android.eve.ui.recommend.RnRecommendFragment;
import com.weldetra.android.eve.ui.trend.TrendActivity;
import com.weldetra.android.eve.ui.utils.EndPeriodFragment;
import com.weldetra.android.eve.ui.utils.NewPeriodFragment;
import com.weldetra.android.eve.ui.utils.UpdateEmailFragment;
import com.weldetra.android.eve.ui.utils.UpdatePasswordFragment;
import com.weldetra.android.eve.ui.video.DailyMotionGemDetailFragment;
import com.weldetra.android.eve.ui.video.DailyVideoGemDetailFragment;
import com.weldetra.android.eve.ui.widget.BaseSettingAdapter;
import com.weldetra.android.eve.ui.widget.BottomInviteView;
import com.weldetra.android.eve.ui.widget.CountDownTextView;
import com.weldetra.android.eve.ui.widget.FOFPremiumDialog;
import com.weldetra.android.eve.ui.widget.RatingDialogFragment;
import com.weldetra.android.freeway.di.FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectBaseRNActivity$BaseRNActivitySubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent;
import com.weldetra.android.freeway.premium.DebugPremiumStatus;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.freeway.rn.BaseRNActivity;
import com.weldetra.android.freeway.rn.BaseRNFragment;
import com.weldetra.android.freeway.rn.RNShellActivity;
import com.weldetra.android.freeway.rn.ads.RNDFPAdsView;
import com.weldetra.android.freeway.rn.ads.RNDFPNativeAdRequestView;
import com.weldetra.android.meditation.MTPackageListActivity;
import com.weldetra.android.meditation.MTSessionCompleteActivity;
import com.weldetra.android.meditation.MeditationIntroActivity;
import com.weldetra.android.meditation.MeditationViewModel;
import com.weldetra.android.meditation.audio.service.AudioPlaybackService;
import com.weldetra.android.prima.gdpr.GDPRActivity;
import com.weldetra.android.prime.ad.ui.BaseSponsorAdView;
import com.weldetra.android.prime.ad.ui.SponsorTypeTwoAdView;
import com.weldetra.android.prime.base.PrimeBaseActivity;
import com.weldetra.android.prime.community.rn.CommunityHomeRnFragment;
import com.weldetra.android.prime.community.rn.TopicDetailRnFragment;
import com.weldetra.android.prime.community.ui.AlcPricingTransparentActivity;
import com.weldetra.android.prime.community.ui.GroupCreatorActivity;
import com.weldetra.android.prime.community.ui.GroupItemViewHolder;
import com.weldetra.android.prime.community.ui.UserListFragment;
import com.weldetra.android.prime.community.ui.customizeview.BlockButton;
import com.weldetra.android.prime.community.ui.customizeview.FollowButton;
import com.weldetra.android.prime.community.ui.customizeview.VotesView;
import com.weldetra.android.prime.community.ui.widget.ImageSourceChooser;
import com.weldetra.android.prime.healthlib.GlowArticleActivity;
import com.weldetra.android.prime.healthlib.GlowArticleHomeActivity;
import com.weldetra.android.prime.mfa.ui.MFACheckActivity;
import com.weldetra.android.prime.mfa.ui.MFAConfirmActivity;
import com.weldetra.android.prime.sticker.PackPickerView;
import com.weldetra.android.prime.sticker.StickerPackGatingDialogActivity;
import com.weldetra.android.prime.ui.widget.AgeLimitView;
import com.weldetra.android.prime.ui.widget.PersonalizationConfigFragment;
import com.weldetra.android.prime.ui.widget.RatingFlow;
import com.weldetra.android.prime.ui.widget.TopicShareSheet;
import com.weldetra.android.prime.ui.widget.VerifyCodeView;
import com.weldetra.android.swerve.AlcPricingActivity;
import com.weldetra.android.swerve.BasePricingActivity;
import com.weldetra.android.swerve.IapThankYouActivity;
import com.weldetra.android.swerve.widget.PremiumStatusView;
import com.weldetra.android.trion.file.CacheProvider;
import com.weldetra.android.trion.widget.HomeAdsCard;
import com.weldetra.android.video.ChooseGroupActivity;
import com.weldetra.android.video.ChooseTopicActivity;
import com.weldetra.android.video.PostVideoActivity;
import com.weldetra.android.video.RNBottomSheetDialogFragment;
import com.weldetra.android.video.VideoListActivity;
import com.weldetra.android.video.ads.CompanionNativeAdsView;
import com.weldetra.android.video.ads.NativoVideoAdsFeed;
import com.weldetra.android.video.dailymotion.DailyMotionListFragment;
import com.weldetra.android.video.dailymotion.DailyMotionVideoListActivity;
import com.weldetra.android.video.dailymotion.DailyMotionVideoListViewModel;
import com.weldetra.android.video.di.VideoBinding_InjectChooseGroupActivity$ChooseGroupActivitySubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectChooseTopicActivity$ChooseTopicActivitySubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectPostVideoActivity$PostVideoActivitySubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoListActivity$VideoListActivitySubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoListFragment$VideoListFragmentSubcomponent;
import com.weldetra.android.video.videoeditor.pickchannel.PickChannelFragment;
import com.weldetra.android.video.videoeditor.pickchannel.PickChannelViewModel;
import com.weldetra.android.video.videoeditor.trimmer.TrimVideoViewModel;
import com.weldetra.android.video.videolist.VideoFeedItemHolder;
import com.weldetra.android.video.videolist.VideoListActivity2;
import com.weldetra.android.video.videolist.VideoListFragment;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root injector component. It holds one provider per injectable class, each of which hands out the
 * AndroidInjector factory for that class.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field must be assigned before injectorFactoryMap() runs. ImmutableMap rejects
   * null values, so an unset field makes the whole map build throw a NullPointerException rather
   * than failing later for just that one class. The fields are public and not final, so nothing in
   * this class stops them from being reassigned after the map has been built. A map built earlier
   * keeps the old provider.
   */
  public Provider<FreewayBinding_InjectBaseRNActivity$BaseRNActivitySubcomponent.Factory> baseRnActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectTrendActivity$TrendActivitySubcomponent.Factory> trendActivityFactoryProvider;

  public Provider<UiBinding_InjectNotificationSettingAdapter$NotificationSettingAdapterSubcomponent.Factory> notificationSettingAdapterFactoryProvider;

  public Provider<FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent.Factory> rnShellActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectNotificationFragment$NotificationFragmentSubcomponent.Factory> notificationFragmentFactoryProvider;

  public Provider<UiBinding_InjectGemRefreshReminderFragment$GemRefreshReminderFragmentSubcomponent.Factory> gemRefreshReminderFragmentFactoryProvider;

  public Provider<FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent.Factory> rnPremiumActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectLinkDispatcher$LinkDispatcherSubcomponent.Factory> linkDispatcherFactoryProvider;

  public Provider<UiBinding_InjectNotificationSettingGroupActivity$NotificationSettingGroupActivitySubcomponent.Factory> notificationSettingGroupActivityFactoryProvider;

  /**
   * The RN ad views get factories the same way activities and fragments do. Each entry in the map
   * is keyed by the view class itself.
   */
  public Provider<FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent.Factory> rnDfpNativeAdRequestViewSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectPeriodEditorLogActivity$PeriodEditorLogActivitySubcomponent.Factory> periodEditorLogActivityFactoryProvider;

  public Provider<UiBinding_InjectQuizResultFragment$QuizResultFragmentSubcomponent.Factory> quizResultFragmentFactoryProvider;

  public Provider<FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent.Factory> rnDfpAdsViewSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectResetPasswordDialogFragment$ResetPasswordDialogFragmentSubcomponent.Factory> resetPasswordDialogFragmentFactoryProvider;

  public Provider<UiBinding_InjectAlertActivity$AlertActivitySubcomponent.Factory> alertActivityFactoryProvider;

  public Provider<FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent.Factory> baseRnFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectNewPeriodFragment$NewPeriodFragmentSubcomponent.Factory> newPeriodFragmentFactoryProvider;

  public Provider<UiBinding_InjectRatingDialogFragment$RatingDialogFragmentSubcomponent.Factory> ratingDialogFragmentFactoryProvider;

  /**
   * DebugPremiumStatus is registered in the same map as the screens, so it is looked up like any
   * other injectable class.
   */
  public Provider<FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent.Factory> debugPremiumStatusSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectEndPeriodFragment$EndPeriodFragmentSubcomponent.Factory> endPeriodFragmentFactoryProvider;

  public Provider<UiBinding_InjectNotificationAdView$NotificationAdViewSubcomponent.Factory> notificationAdViewFactoryProvider;

  public Provider<VideoBinding_InjectPostVideoActivity$PostVideoActivitySubcomponent.Factory> postVideoActivityFactoryProvider;

  public Provider<UiBinding_InjectMeFragment$MeFragmentSubcomponent.Factory> meFragmentFactoryProvider;

  public Provider<UiBinding_InjectProfileAdView$ProfileAdViewSubcomponent.Factory> profileAdViewFactoryProvider;

  public Provider<VideoBinding_InjectChooseTopicActivity$ChooseTopicActivitySubcomponent.Factory> chooseTopicActivityFactoryProvider;

  public Provider<UiBinding_InjectHomeAppBarViewModel$HomeAppBarViewModelSubcomponent.Factory> homeAppBarViewModelFactoryProvider;

  public Provider<UiBinding_InjectInsightAdView$InsightAdViewSubcomponent.Factory> insightAdViewFactoryProvider;

  public Provider<VideoBinding_InjectVideoListActivity$VideoListActivitySubcomponent.Factory> videoListActivityFactoryProvider;

  public Provider<UiBinding_InjectProfileCardHelper$ProfileCardHelperSubcomponent.Factory> profileCardHelperFactoryProvider;

  public Provider<UiBinding_InjectHomeGemAdView$HomeGemAdViewSubcomponent.Factory> homeGemAdViewFactoryProvider;

  public Provider<VideoBinding_InjectChooseGroupActivity$ChooseGroupActivitySubcomponent.Factory> chooseGroupActivityFactoryProvider;

  public Provider<UiBinding_InjectBirthControlTopicsActivity$BirthControlTopicsActivitySubcomponent.Factory> birthControlTopicsActivityFactoryProvider;

  public Provider<UiBinding_InjectCycleAdView$CycleAdViewSubcomponent.Factory> cycleAdViewFactoryProvider;

  /**
   * VideoListActivity and VideoListActivity2 are separate keys with separate factories. An
   * instance of one is never served by the other's entry.
   */
  public Provider<VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent.Factory> videoListActivity2FactoryProvider;

  public Provider<UiBinding_InjectUpdatePasswordFragment$UpdatePasswordFragmentSubcomponent.Factory> updatePasswordFragmentFactoryProvider;

  public Provider<UiBinding_InjectRnRecommendFragment$RnRecommendFragmentSubcomponent.Factory> rnRecommendFragmentFactoryProvider;

  public Provider<VideoBinding_InjectVideoListFragment$VideoListFragmentSubcomponent.Factory> videoListFragmentFactoryProvider;

  public Provider<UiBinding_InjectQuizActivity$QuizActivitySubcomponent.Factory> quizActivityFactoryProvider;

  public Provider<UiBinding_InjectRnGemStoreFragment$RnGemStoreFragmentSubcomponent.Factory> rnGemStoreFragmentFactoryProvider;

  public Provider<UiBinding_InjectGridQuizFragment$GridQuizFragmentSubcomponent.Factory> gridQuizFragmentFactoryProvider;

  // Maps every injectable class to the provider of its AndroidInjector factory.
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(165)
            .put(RatingFlow.class, ((Provider) ratingFlowFactoryProvider))
            .put(PersonalizationConfigFragment.class, ((Provider) personalizationConfigFragmentFactoryProvider))
            .put(VerifyCodeView.class, ((Provider) verifyCodeViewFactoryProvider))
            .put(PrimeBaseActivity.class, ((Provider) primeBaseActivityFactoryProvider))
            .put(BlurrBaseActivity.class, ((Provider) blurrBaseActivityFactoryProvider))
            .put(InitChatActivity.class, ((Provider) initChatActivityFactoryProvider))
            .put(StickerPackGatingDialogActivity.class, ((Provider) stickerPackGatingDialogActivityFactoryProvider))
            .put(ConversationActivity.class, ((Provider) conversationActivityFactoryProvider))
            .put(MessageActivity.class, ((Provider) messageActivityFactoryProvider))
            .put(RequestInActivity.class, ((Provider) requestInActivityFactoryProvider))
            .put(GlowArticleActivity.class, ((Provider) glowArticleActivityFactoryProvider))
            .put(GlowArticleHomeActivity.class, ((Provider) glowArticleHomeActivityFactoryProvider))
            .put(AlcPricingTransparentActivity.class, ((Provider) alcPricingTransparentActivityFactoryProvider))
            .put(GroupCreatorActivity.class, ((Provider) groupCreatorActivityFactoryProvider))
            .put(ContactActivity.class, ((Provider) contactActivityFactoryProvider))
            .put(CommunityHomeRnFragment.class, ((Provider) communityHomeRnFragmentFactoryProvider))
            .put(TopicDetailRnFragment.class, ((Provider) topicDetailRnFragmentFactoryProvider))
            .put(UserListFragment.class, ((Provider) userListFragmentFactoryProvider))
            .put(PackPickerView.class, ((Provider) packPickerViewFactoryProvider))
            .put(BaseSponsorAdView.class, ((Provider) baseSponsorAdViewFactoryProvider))
            .put(VotesView.class, ((Provider) votesViewFactoryProvider))
            .put(BlurrPushNotificationReceiver.class, ((Provider) blurrPushNotificationReceiverFactoryProvider))
            .put(GroupItemViewHolder.class, ((Provider) groupItemViewHolderFactoryProvider))
            .put(FollowButton.class, ((Provider) followButtonFactoryProvider))
            .put(BlockButton.class, ((Provider) blockButtonFactoryProvider))
            .put(SponsorTypeTwoAdView.class, ((Provider) sponsorTypeTwoAdViewFactoryProvider))
            .put(ImageSourceChooser.class, ((Provider) imageSourceChooserFactoryProvider))
            .put(TopicShareSheet.class, ((Provider) topicShareSheetFactoryProvider))
            .put(AgeLimitView.class, ((Provider) ageLimitViewFactoryProvider))
            .put(BaseRNActivity.class, ((Provider) baseRnActivitySubcomponentFactoryProvider))
            .put(RNShellActivity.class, ((Provider) rnShellActivitySubcomponentFactoryProvider))
            .put(RNPremiumActivity.class, ((Provider) rnPremiumActivitySubcomponentFactoryProvider))
            .put(RNDFPNativeAdRequestView.class, ((Provider) rnDfpNativeAdRequestViewSubcomponentFactoryProvider))
            .put(RNDFPAdsView.class, ((Provider) rnDfpAdsViewSubcomponentFactoryProvider))
            .put(BaseRNFragment.class, ((Provider) baseRnFragmentSubcomponentFactoryProvider))
            .put(DebugPremiumStatus.class, ((Provider) debugPremiumStatusSubcomponentFactoryProvider))
            .put(PostVideoActivity.class, ((Provider) postVideoActivityFactoryProvider))
            .put(ChooseTopicActivity.class, ((Provider) chooseTopicActivityFactoryProvider))
            .put(VideoListActivity.class, ((Provider) videoListActivityFactoryProvider))
            .put(ChooseGroupActivity.class, ((Provider) chooseGroupActivityFactoryProvider))
            .put(VideoListActivity2.class, ((Provider) videoListActivity2FactoryProvider))
            .put(VideoListFragment.class, ((Provider) videoListFragmentFactoryProvider))
            .put(RNBottomSheetDialogFragment.class, ((Provider) rnBottomSheetDialogFragmentFactoryProvider))
            .put(CompanionNativeAdsView.class, ((Provider) companionNativeAdsViewFactoryProvider))
            .put(NativoVideoAdsFeed.class, ((Provider) nativoVideoAdsFeedFactoryProvider))
            .put(DailyMotionVideoListActivity.class, ((Provider) dailyMotionVideoListActivityFactoryProvider))
            .put(DailyMotionListFragment.class, ((Provider) dailyMotionListFragmentFactoryProvider))
            .put(DailyMotionVideoListViewModel.class, ((Provider) dailyMotionVideoListViewModelFactoryProvider))
            .put(PickChannelViewModel.class, ((Provider) pickChannelViewModelFactoryProvider))
            .put(PickChannelFragment.class, ((Provider) pickChannelFragmentFactoryProvider))
            .put(TrimVideoViewModel.class, ((Provider) trimVideoViewModelFactoryProvider))
            .put(VideoFeedItemHolder.class, ((Provider) videoFeedItemHolderFactoryProvider))
            .put(HomeAdsCard.class, ((Provider) homeAdsCardFactoryProvider))
            .put(CacheProvider.class, ((Provider) cacheProviderFactoryProvider))
            .put(IapThankYouActivity.class, ((Provider) iapThankYouActivityFactoryProvider))
            .put(BasePricingActivity.class, ((Provider) basePricingActivityFactoryProvider))
            .put(PremiumStatusView.class, ((Provider) premiumStatusViewFactoryProvider))
            .put(AlcPricingActivity.class, ((Provider) alcPricingActivityFactoryProvider))
            .put(AudioPlaybackService.class, ((Provider) audioPlaybackServiceFactoryProvider))
            .put(MeditationViewModel.class, ((Provider) meditationViewModelFactoryProvider))
            .put(MeditationIntroActivity.class, ((Provider) meditationIntroActivityFactoryProvider))
            .put(MTSessionCompleteActivity.class, ((Provider) mtSessionCompleteActivityFactoryProvider))
            .put(MTPackageListActivity.class, ((Provider) mtPackageListActivityFactoryProvider))
            .put(MFAConfirmActivity.class, ((Provider) mfaConfirmActivityFactoryProvider))
            .put(MFACheckActivity.class, ((Provider) mfaCheckActivityFactoryProvider))
            .put(SignInActivity.class, ((Provider) signInActivityFactoryProvider))
            .put(SignUpActivity.class, ((Provider) signUpActivityFactoryProvider))
            .put(NewSignUpActivity.class, ((Provider) newSignUpActivityFactoryProvider))
            .put(RootActivity.class, ((Provider) rootActivityFactoryProvider))
            .put(WelcomeActivity.class, ((Provider) welcomeActivityFactoryProvider))
            .put(ForecastPopupActivity.class, ((Provider) forecastPopupActivityFactoryProvider))
            .put(GridCalendarView.class, ((Provider) gridCalendarViewFactoryProvider))
            .put(HealthProfileActivity.class, ((Provider) healthProfileActivityFactoryProvider))
            .put(OnBoardingActivity.class, ((Provider) onBoardingActivityFactoryProvider))
            .put(DailyLogActivity.class, ((Provider) dailyLogActivityFactoryProvider))
            .put(CycleViewActivity.class, ((Provider) cycleViewActivityFactoryProvider))
            .put(ForecastFragment.class, ((Provider) forecastFragmentSubcomponentFactoryProvider))
            .put(BigCircleView.class, ((Provider) bigCircleViewFactoryProvider))
            .put(PremiumCardFragment.class, ((Provider) premiumCardFragmentFactoryProvider))
            .put(SettingsActivity.class, ((Provider) settingsActivityFactoryProvider))
            .put(HomeActivity.class, ((Provider) homeActivityFactoryProvider))
            .put(TrendActivity.class, ((Provider) trendActivityFactoryProvider))
            .put(NotificationFragment.class, ((Provider) notificationFragmentFactoryProvider))
            .put(LinkDispatcher.class, ((Provider) linkDispatcherFactoryProvider))
            .put(PeriodEditorLogActivity.class, ((Provider) periodEditorLogActivityFactoryProvider))
            .put(ResetPasswordDialogFragment.class, ((Provider) resetPasswordDialogFragmentFactoryProvider))
            .put(NewPeriodFragment.class, ((Provider) newPeriodFragmentFactoryProvider))
            .put(EndPeriodFragment.class, ((Provider) endPeriodFragmentFactoryProvider))
            .put(MeFragment.class, ((Provider) meFragmentFactoryProvider))
            .put(HomeAppBarViewModel.class, ((Provider) homeAppBarViewModelFactoryProvider))
            .put(ProfileCardHelper.class, ((Provider) profileCardHelperFactoryProvider))
            .put(BirthControlTopicsActivity.class, ((Provider) birthControlTopicsActivityFactoryProvider))
            .put(UpdatePasswordFragment.class, ((Provider) updatePasswordFragmentFactoryProvider))
            .put(QuizActivity.class, ((Provider) quizActivityFactoryProvider))
            .put(GridQuizFragment.class, ((Provider) gridQuizFragmentFactoryProvider))
            .put(ListQuizFragment.class, ((Provider) listQuizFragmentFactoryProvider))
            .put(QuizResultActivity.class, ((Provider) quizResultActivityFactoryProvider))
            .put(InsightPopupFragment.class, ((Provider) insightPopupFragmentFactoryProvider))
            .put(InsightFragment.class, ((Provider) insightFragmentFactoryProvider))
            .put(FactQuestionFragment.class, ((Provider) factQuestionFragmentFactoryProvider))
            .put(FOFPremiumDialog.class, ((Provider) fofPremiumDialogFactoryProvider))
            .put(AddBestFriendActivity.class, ((Provider) addBestFriendActivityFactoryProvider))
            .put(DailyJournalsFragment.class, ((Provider) dailyJournalsFragmentFactoryProvider))
            .put(JournalActivity.class, ((Provider) journalActivityFactoryProvider))
            .put(BFFPopupActivity.class, ((Provider) bffPopupActivityFactoryProvider))
            .put(BindPhoneNumDialogFragment.class, ((Provider) bindPhoneNumDialogFragmentFactoryProvider))
            .put(BasePricingTransparentActivity.class, ((Provider) basePricingTransparentActivityFactoryProvider))
            .put(GemsPricingTransparentActivity.class, ((Provider) gemsPricingTransparentActivityFactoryProvider))
            .put(BranchInvitePopupFragment.class, ((Provider) branchInvitePopupFragmentFactoryProvider))
            .put(InviteBFFPopupActivity.class, ((Provider) inviteBffPopupActivityFactoryProvider))
            .put(BottomInviteView.class, ((Provider) bottomInviteViewFactoryProvider))
            .put(PromoCodeDialog.class, ((Provider) promoCodeDialogFactoryProvider))
            .put(InviteForGemsActivity.class, ((Provider) inviteForGemsActivityFactoryProvider))
            .put(HomeFragment3.class, ((Provider) homeFragment3FactoryProvider))
            .put(HomeFragment3ViewModel.class, ((Provider) homeFragment3ViewModelFactoryProvider))
            .put(CycleScopeFragment.class, ((Provider) cycleScopeFragmentFactoryProvider))
            .put(FOFFragment.class, ((Provider) fofFragmentFactoryProvider))
            .put(SexQuizFragment.class, ((Provider) sexQuizFragmentFactoryProvider))
            .put(MomentFragment.class, ((Provider) momentFragmentFactoryProvider))
            .put(GemProductDetailFragment.class, ((Provider) gemProductDetailFragmentFactoryProvider))
            .put(HealthLogFragment.class, ((Provider) healthLogFragmentFactoryProvider))
            .put(CycleDayBindingHolder.class, ((Provider) cycleDayBindingHolderFactoryProvider))
            .put(HomeGemSettingActivity.class, ((Provider) homeGemSettingActivityFactoryProvider))
            .put(GemsContainerActivity.class, ((Provider) gemsContainerActivityFactoryProvider))
            .put(AddMoreGemsFragment.class, ((Provider) addMoreGemsFragmentFactoryProvider))
            .put(GemProductPreviewFragment.class, ((Provider) gemProductPreviewFragmentFactoryProvider))
            .put(SetReminderFragment.class, ((Provider) setReminderFragmentFactoryProvider))
            .put(DailyLogRowsAdapter.class, ((Provider) dailyLogRowsAdapterFactoryProvider))
            .put(BaseSettingAdapter.class, ((Provider) baseSettingAdapterFactoryProvider))
            .put(SettingsAdapter.class, ((Provider) settingsAdapterFactoryProvider))
            .put(HealthProfileAdapter.class, ((Provider) healthProfileAdapterFactoryProvider))
            .put(FactResultFragment.class, ((Provider) factResultFragmentFactoryProvider))
            .put(NotificationSettingActivity.class, ((Provider) notificationSettingActivityFactoryProvider))
            .put(NotificationSettingAdapter.class, ((Provider) notificationSettingAdapterFactoryProvider))
            .put(GemRefreshReminderFragment.class, ((Provider) gemRefreshReminderFragmentFactoryProvider))
            .put(NotificationSettingGroupActivity.class, ((Provider) notificationSettingGroupActivityFactoryProvider))
            .put(QuizResultFragment.class, ((Provider) quizResultFragmentFactoryProvider))
            .put(AlertActivity.class, ((Provider) alertActivityFactoryProvider))
            .put(RatingDialogFragment.class, ((Provider) ratingDialogFragmentFactoryProvider))
            .put(NotificationAdView.class, ((Provider) notificationAdViewFactoryProvider))
            .put(ProfileAdView.class, ((Provider) profileAdViewFactoryProvider))
            .put(InsightAdView.class, ((Provider) insightAdViewFactoryProvider))
            .put(HomeGemAdView.class, ((Provider) homeGemAdViewFactoryProvider))
            .put(CycleAdView.class, ((Provider) cycleAdViewFactoryProvider))
            .put(RnRecommendFragment.class, ((Provider) rnRecommendFragmentFactoryProvider))
            .put(RnGemStoreFragment.class, ((Provider) rnGemStoreFragmentFactoryProvider))
            .put(LexieRnHomeFragment.class, ((Provider) lexieRnHomeFragmentFactoryProvider))
            .put(CalendarActivity.class, ((Provider) calendarActivityFactoryProvider))
            .put(CycleAnalysisFragment.class, ((Provider) cycleAnalysisFragmentFactoryProvider))
            .put(CycleHistoryActivity.class, ((Provider) cycleHistoryActivityFactoryProvider))
            .put(HomeTutorialFragment.class, ((Provider) homeTutorialFragmentFactoryProvider))
            .put(ChartActivity.class, ((Provider) chartActivityFactoryProvider))
            .put(ChartViewModel.class, ((Provider) chartViewModelFactoryProvider))
            .put(ChartFragment.class, ((Provider) chartFragmentFactoryProvider))
            .put(ChartDownloadPreviewDialogFragment.class, ((Provider) chartDownloadPreviewDialogFragmentFactoryProvider))
            .put(DailyVideoGemDetailFragment.class, ((Provider) dailyVideoGemDetailFragmentFactoryProvider))
            .put(DailyMotionGemDetailFragment.class, ((Provider) dailyMotionGemDetailFragmentFactoryProvider))
            .put(UpdateEmailFragment.class, ((Provider) updateEmailFragmentFactoryProvider))
            .put(JournalAdapter.class, ((Provider) journalAdapterFactoryProvider))
            .put(LoginSuccessAction.class, ((Provider) loginSuccessActionFactoryProvider))
            .put(HomeGemListAdapter.class, ((Provider) homeGemListAdapterFactoryProvider))
            .put(CountDownTextView.class, ((Provider) countDownTextViewFactoryProvider))
            .put(ReminderAlarmReceiver.class, ((Provider) reminderAlarmReceiverFactoryProvider))
            .put(GemCommentsAdapter.class, ((Provider) gemCommentsAdapterFactoryProvider))
            .put(GDPRActivity.class, ((Provider) gdprActivityFactoryProvider))
            .build();
  }
}
