package com.weldetra.android.eve.di;

import android.app.Application;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.weldetra.android.ads.BaseDFPAdsManager;
import com.weldetra.android.ads.rest.AdsApi;
import com.weldetra.android.blurr.chat.receiver.BlurrPushNotificationReceiver;
import com.weldetra.android.blurr.chat.receiver.BlurrPushNotificationReceiver_MembersInjector;
import com.weldetra.android.blurr.chat.receiver.BlurrPushNotificationReceiver_Notifications_Factory;
import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.blurr.chat.ui.BlurrBaseActivity;
import com.weldetra.android.blurr.chat.ui.BlurrBaseActivity_MembersInjector;
import com.weldetra.android.blurr.chat.ui.contact.ContactActivity;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity_MembersInjector;
import com.weldetra.android.blurr.chat.ui.gating.InitChatActivity;
import com.weldetra.android.blurr.chat.ui.gating.InitChatActivity_MembersInjector;
import com.weldetra.android.blurr.chat.ui.message.BlurrImagePopupActivity;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity_MembersInjector;
import com.weldetra.android.blurr.chat.ui.request.RequestInActivity;
import com.weldetra.android.blurr.chat.ui.request.RequestInActivity_MembersInjector;
import com.weldetra.android.blurr.chat.utils.ChatLifecycleManager;
import com.weldetra.android.blurr.chat.utils.ChatLifecycleManager_Factory;
import com.weldetra.android.blurr.chat.utils.ChatLifecycleManager_MembersInjector;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.LexieApplication_MembersInjector;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.account.AccountManager_Factory;
import com.weldetra.android.eve.api.BryoAPI;
import com.weldetra.android.eve.api.LogApi;
import com.weldetra.android.eve.api.RestRequestInterceptor;
import com.weldetra.android.eve.api.RestRequestInterceptor_Factory;
import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.api.sync.LocalClient_Factory;
import com.weldetra.android.eve.api.sync.LocalUpdater;
import com.weldetra.android.eve.api.sync.LocalUpdater_Factory;
import com.weldetra.android.eve.api.user.ForumApi;
import com.weldetra.android.eve.api.user.ForumClient;
import com.weldetra.android.eve.api.user.ForumClient_Factory;
import com.weldetra.android.eve.api.user.ForumClient_MembersInjector;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.api.user.UserClient_Factory;
import com.weldetra.android.eve.api.user.UserClient_MembersInjector;
import com.weldetra.android.eve.community.GoogleAppIndexingServiceImpl_Factory;
import com.weldetra.android.eve.community.UserInfoImpl;
import com.weldetra.android.eve.community.UserInfoImpl_Factory;
import com.weldetra.android.eve.community.UserInfoImpl_MembersInjector;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.db.cache.DataItemCache_Factory;
import com.weldetra.android.eve.db.service.DataItemService;
import com.weldetra.android.eve.db.service.DataItemService_Factory;
import com.weldetra.android.eve.db.service.DataItemService_MembersInjector;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.HealthProfileService_Factory;
import com.weldetra.android.eve.db.service.HealthProfileService_MembersInjector;
import com.weldetra.android.eve.db.service.InsightService;
import com.weldetra.android.eve.db.service.InsightService_Factory;
import com.weldetra.android.eve.db.service.InsightService_MembersInjector;
import com.weldetra.android.eve.db.service.JournalService;
import com.weldetra.android.eve.db.service.JournalService_Factory;
import com.weldetra.android.eve.db.service.JournalService_MembersInjector;
import com.weldetra.android.eve.db.service.NotificationService;
import com.weldetra.android.eve.db.service.NotificationService_Factory;
import com.weldetra.android.eve.db.service.NotificationService_MembersInjector;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.db.service.PeriodService_Factory;
import com.weldetra.android.eve.db.service.PeriodService_MembersInjector;
import com.weldetra.android.eve.db.service.SyncableAttributeService;
import com.weldetra.android.eve.db.service.SyncableAttributeService_Factory;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.db.service.UserService_Factory;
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
import com.weldetra.android.eve.job.AppJobCreator;
import com.weldetra.android.eve.job.SyncJob;
import com.weldetra.android.eve.job.SyncJob_Factory;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.eve.link.LinkDispatcher_MembersInjector;
import com.weldetra.android.eve.log.FirebaseLoggerManager;
import com.weldetra.android.eve.log.FirebaseLoggerManager_Factory;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.log.LoggerManager_Factory;
import com.weldetra.android.eve.log.LoggingJob;
import com.weldetra.android.eve.log.LoggingJob_Factory;
import com.weldetra.android.eve.log.LoggingService;
import com.weldetra.android.eve.log.LoggingService_MembersInjector;
import com.weldetra.android.eve.model.ForecastManager;
import com.weldetra.android.eve.model.ForecastManager_Factory;
import com.weldetra.android.eve.model.PremiumManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.UserManager_Factory;
import com.weldetra.android.eve.notification.RegistrationJob;
import com.weldetra.android.eve.notification.RegistrationJob_Factory;
import com.weldetra.android.eve.notification.RegistrationService;
import com.weldetra.android.eve.notification.RegistrationService_MembersInjector;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.prediction.PredictionEngine_Factory;
import com.weldetra.android.eve.pref.DailyGemsBackupPref;
import com.weldetra.android.eve.pref.DailyGemsBackupPref_Factory;
import com.weldetra.android.eve.pref.DailyPrefs;
import com.weldetra.android.eve.pref.DailyPrefs_Factory;
import com.weldetra.android.eve.pref.JournalPrefs;
import com.weldetra.android.eve.reminder.ReminderAlarmReceiver;
import com.weldetra.android.eve.reminder.ReminderAlarmReceiver_MembersInjector;
import com.weldetra.android.eve.reminder.ReminderManager;
import com.weldetra.android.eve.reminder.ReminderManager_Factory;
import com.weldetra.android.eve.reminder.ReminderService;
import com.weldetra.android.eve.reminder.ReminderService_Factory;
import com.weldetra.android.eve.reminder.ReminderService_MembersInjector;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.sync.SyncManager_Factory;
import com.weldetra.android.eve.ui.BasePricingTransparentActivity;
import com.weldetra.android.eve.ui.BasePricingTransparentActivity_MembersInjector;
import com.weldetra.android.eve.ui.PremiumCardFragment;
import com.weldetra.android.eve.ui.PremiumCardFragment_MembersInjector;
import com.weldetra.android.eve.ui.PromoCodeDialog;
import com.weldetra.android.eve.ui.PromoCodeDialog_MembersInjector;
import com.weldetra.android.eve.ui.RootActivity;
import com.weldetra.android.eve.ui.RootActivity_MembersInjector;
import com.weldetra.android.eve.ui.ads.BaseAdView_MembersInjector;
import com.weldetra.android.eve.ui.ads.CycleAdView;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.ui.ads.DFPAdsManager_Factory;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger_Factory;
import com.weldetra.android.eve.ui.ads.HomeGemAdView;
import com.weldetra.android.eve.ui.ads.NotificationAdView;
import com.weldetra.android.eve.ui.ads.ProfileAdView;
import com.weldetra.android.eve.ui.alert.AlertActivity;
import com.weldetra.android.eve.ui.alert.AlertActivity_MembersInjector;
import com.weldetra.android.eve.ui.alert.NotificationFragment;
import com.weldetra.android.eve.ui.alert.NotificationFragment_MembersInjector;
import com.weldetra.android.eve.ui.calendar.CalendarActivity;
import com.weldetra.android.eve.ui.calendar.CalendarActivity_MembersInjector;
import com.weldetra.android.eve.ui.chart.ChartActivity;
import com.weldetra.android.eve.ui.chart.ChartActivity_MembersInjector;
import com.weldetra.android.eve.ui.chart.ChartDownloadPreviewDialogFragment;
import com.weldetra.android.eve.ui.chart.ChartDownloadPreviewDialogFragment_MembersInjector;
import com.weldetra.android.eve.ui.chart.ChartFragment;
import com.weldetra.android.eve.ui.chart.ChartFragment_MembersInjector;
import com.weldetra.android.eve.ui.chart.ChartViewModel;
import com.weldetra.android.eve.ui.chart.ChartViewModel_MembersInjector;
import com.weldetra.android.eve.ui.cycle.CycleViewActivity;
import com.weldetra.android.eve.ui.cycle.CycleViewActivity_MembersInjector;
import com.weldetra.android.eve.ui.cycle.ForecastFragment;
import com.weldetra.android.eve.ui.cycle.ForecastFragment_MembersInjector;
import com.weldetra.android.eve.ui.cycle.chart.BigCircleView;
import com.weldetra.android.eve.ui.cycle.chart.BigCircleView_MembersInjector;
import com.weldetra.android.eve.ui.cycleanalysis.CycleAnalysisFragment;
import com.weldetra.android.eve.ui.cycleanalysis.CycleAnalysisFragment_MembersInjector;
import com.weldetra.android.eve.ui.cycleanalysis.CycleHistoryActivity;
import com.weldetra.android.eve.ui.cycleanalysis.CycleHistoryActivity_MembersInjector;
import com.weldetra.android.eve.ui.cycleanalysis.GlowDataManager;
import com.weldetra.android.eve.ui.cycleday.CycleDayBindingHolder;
import com.weldetra.android.eve.ui.cycleday.CycleDayBindingHolder_MembersInjector;
import com.weldetra.android.eve.ui.cycleday.HealthLogFragment;
import com.weldetra.android.eve.ui.cycleday.HealthLogFragment_MembersInjector;
import com.weldetra.android.eve.ui.fact.FactQuestionFragment;
import com.weldetra.android.eve.ui.fact.FactQuestionFragment_MembersInjector;
import com.weldetra.android.eve.ui.fact.FactResultFragment;
import com.weldetra.android.eve.ui.fact.FactResultFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.AddMoreGemsFragment;
import com.weldetra.android.eve.ui.gems.AddMoreGemsFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.CycleScopeFragment;
import com.weldetra.android.eve.ui.gems.CycleScopeFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.FOFFragment;
import com.weldetra.android.eve.ui.gems.FOFFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.GemCommentsAdapter;
import com.weldetra.android.eve.ui.gems.GemCommentsAdapter_MembersInjector;
import com.weldetra.android.eve.ui.gems.GemProductDetailFragment;
import com.weldetra.android.eve.ui.gems.GemProductDetailFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.GemProductPreviewFragment;
import com.weldetra.android.eve.ui.gems.GemProductPreviewFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.GemsContainerActivity;
import com.weldetra.android.eve.ui.gems.GemsContainerActivity_MembersInjector;
import com.weldetra.android.eve.ui.gems.GemsPricingTransparentActivity;
import com.weldetra.android.eve.ui.gems.GemsPricingTransparentActivity_MembersInjector;
import com.weldetra.android.eve.ui.gems.GridQuizFragment;
import com.weldetra.android.eve.ui.gems.GridQuizFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.InviteForGemsActivity;
import com.weldetra.android.eve.ui.gems.InviteForGemsActivity_MembersInjector;
import com.weldetra.android.eve.ui.gems.ListQuizFragment;
import com.weldetra.android.eve.ui.gems.ListQuizFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.MomentFragment;
import com.weldetra.android.eve.ui.gems.MomentFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.QuizActivity;
import com.weldetra.android.eve.ui.gems.QuizActivity_MembersInjector;
import com.weldetra.android.eve.ui.gems.QuizResultActivity;
import com.weldetra.android.eve.ui.gems.QuizResultFragment;
import com.weldetra.android.eve.ui.gems.QuizResultFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.RnGemStoreFragment;
import com.weldetra.android.eve.ui.gems.SexQuizFragment;
import com.weldetra.android.eve.ui.gems.SexQuizFragment_MembersInjector;
import com.weldetra.android.eve.ui.healthprofile.HealthProfileActivity;
import com.weldetra.android.eve.ui.healthprofile.HealthProfileActivity_MembersInjector;
import com.weldetra.android.eve.ui.healthprofile.HealthProfileAdapter;
import com.weldetra.android.eve.ui.home.BFFPopupActivity;
import com.weldetra.android.eve.ui.home.BFFPopupActivity_MembersInjector;
import com.weldetra.android.eve.ui.home.BranchInvitePopupFragment;
import com.weldetra.android.eve.ui.home.BranchInvitePopupFragment_MembersInjector;
import com.weldetra.android.eve.ui.home.ForecastPopupActivity;
import com.weldetra.android.eve.ui.home.ForecastPopupActivity_MembersInjector;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeActivity_MembersInjector;
import com.weldetra.android.eve.ui.home.HomeAppBarViewModel;
import com.weldetra.android.eve.ui.home.HomeAppBarViewModel_MembersInjector;
import com.weldetra.android.eve.ui.home.HomeFragment3;
import com.weldetra.android.eve.ui.home.HomeFragment3ViewModel;
import com.weldetra.android.eve.ui.home.HomeFragment3ViewModel_MembersInjector;
import com.weldetra.android.eve.ui.home.HomeFragment3_MembersInjector;
import com.weldetra.android.eve.ui.home.HomeGemListAdapter;
import com.weldetra.android.eve.ui.home.HomeGemListAdapter_MembersInjector;
import com.weldetra.android.eve.ui.home.HomeGemSettingActivity;
import com.weldetra.android.eve.ui.home.HomeGemSettingActivity_MembersInjector;
import com.weldetra.android.eve.ui.home.HomeTutorialFragment;
import com.weldetra.android.eve.ui.home.HomeTutorialFragment_MembersInjector;
import com.weldetra.android.eve.ui.home.InviteBFFPopupActivity;
import com.weldetra.android.eve.ui.home.InviteBFFPopupActivity_MembersInjector;
import com.weldetra.android.eve.ui.home.LexieRnHomeFragment;
import com.weldetra.android.eve.ui.home.MeFragment;
import com.weldetra.android.eve.ui.home.MeFragment_MembersInjector;
import com.weldetra.android.eve.ui.home.ProfileCardHelper;
import com.weldetra.android.eve.ui.home.ProfileCardHelper_MembersInjector;
import com.weldetra.android.eve.ui.insight.InsightAdView;
import com.weldetra.android.eve.ui.insight.InsightPopupFragment;
import com.weldetra.android.eve.ui.insight.InsightPopupFragment_MembersInjector;
import com.weldetra.android.eve.ui.journal.AddBestFriendActivity;
import com.weldetra.android.eve.ui.journal.AddBestFriendActivity_MembersInjector;
import com.weldetra.android.eve.ui.journal.DailyJournalsFragment;
import com.weldetra.android.eve.ui.journal.DailyJournalsFragment_MembersInjector;
import com.weldetra.android.eve.ui.journal.JournalActivity;
import com.weldetra.android.eve.ui.journal.JournalActivity_MembersInjector;
import com.weldetra.android.eve.ui.journal.JournalAdapter;
import com.weldetra.android.eve.ui.journal.JournalAdapter_MembersInjector;
import com.weldetra.android.eve.ui.landing.BindPhoneNumDialogFragment;
import com.weldetra.android.eve.ui.landing.BindPhoneNumDialogFragment_MembersInjector;
import com.weldetra.android.eve.ui.landing.LoginSuccessAction;
import com.weldetra.android.eve.ui.landing.LoginSuccessAction_MembersInjector;
import com.weldetra.android.eve.ui.landing.ResetPasswordDialogFragment;
import com.weldetra.android.eve.ui.landing.ResetPasswordDialogFragment_MembersInjector;
import com.weldetra.android.eve.ui.landing.SignInActivity;
import com.weldetra.android.eve.ui.landing.SignInActivity_MembersInjector;
import com.weldetra.android.eve.ui.landing.SignUpActivity;
import com.weldetra.android.eve.ui.landing.SignUpActivity_MembersInjector;
import com.weldetra.android.eve.ui.landing.WelcomeActivity;
import com.weldetra.android.eve.ui.landing.WelcomeActivity_MembersInjector;
import com.weldetra.android.eve.ui.log.DailyLogActivity;
import com.weldetra.android.eve.ui.log.DailyLogActivity_MembersInjector;
import com.weldetra.android.eve.ui.log.DailyLogRowsAdapter;
import com.weldetra.android.eve.ui.log.DailyLogRowsAdapter_MembersInjector;
import com.weldetra.android.eve.ui.me.BirthControlTopicsActivity;
import com.weldetra.android.eve.ui.me.BirthControlTopicsActivity_MembersInjector;
import com.weldetra.android.eve.ui.me.SettingsActivity;
import com.weldetra.android.eve.ui.me.SettingsActivity_MembersInjector;
import com.weldetra.android.eve.ui.me.SettingsAdapter;
import com.weldetra.android.eve.ui.newsignup.NewSignUpActivity;
import com.weldetra.android.eve.ui.newsignup.NewSignUpActivity_MembersInjector;
import com.weldetra.android.eve.ui.notification.GemRefreshReminderFragment;
import com.weldetra.android.eve.ui.notification.GemRefreshReminderFragment_MembersInjector;
import com.weldetra.android.eve.ui.notification.NotificationSettingActivity;
import com.weldetra.android.eve.ui.notification.NotificationSettingActivity_MembersInjector;
import com.weldetra.android.eve.ui.notification.NotificationSettingAdapter;
import com.weldetra.android.eve.ui.notification.NotificationSettingAdapter_MembersInjector;
import com.weldetra.android.eve.ui.notification.NotificationSettingGroupActivity;
import com.weldetra.android.eve.ui.notification.NotificationSettingGroupActivity_MembersInjector;
import com.weldetra.android.eve.ui.notification.SetReminderFragment;
import com.weldetra.android.eve.ui.notification.SetReminderFragment_MembersInjector;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity_MembersInjector;
import com.weldetra.android.eve.ui.onboarding.PeriodEditorLogActivity;
import com.weldetra.android.eve.ui.onboarding.PeriodEditorLogActivity_MembersInjector;
import com.weldetra.android.eve.ui.recommend.RnRecommendFragment;
import com.weldetra.android.eve.ui.trend.TrendActivity;
import com.weldetra.android.eve.ui.trend.TrendActivity_MembersInjector;
import com.weldetra.android.eve.ui.utils.EndPeriodFragment;
import com.weldetra.android.eve.ui.utils.EndPeriodFragment_MembersInjector;
import com.weldetra.android.eve.ui.utils.NewPeriodFragment;
import com.weldetra.android.eve.ui.utils.NewPeriodFragment_MembersInjector;
import com.weldetra.android.eve.ui.utils.UpdateEmailFragment;
import com.weldetra.android.eve.ui.utils.UpdateEmailFragment_MembersInjector;
import com.weldetra.android.eve.ui.utils.UpdatePasswordFragment;
import com.weldetra.android.eve.ui.utils.UpdatePasswordFragment_MembersInjector;
import com.weldetra.android.eve.ui.video.DailyMotionGemDetailFragment;
import com.weldetra.android.eve.ui.video.DailyVideoGemDetailFragment;
import com.weldetra.android.eve.ui.widget.BaseSettingAdapter;
import com.weldetra.android.eve.ui.widget.BaseSettingAdapter_MembersInjector;
import com.weldetra.android.eve.ui.widget.BottomInviteView;
import com.weldetra.android.eve.ui.widget.BottomInviteView_MembersInjector;
import com.weldetra.android.eve.ui.widget.CountDownTextView;
import com.weldetra.android.eve.ui.widget.CountDownTextView_MembersInjector;
import com.weldetra.android.eve.ui.widget.FOFPremiumDialog;
import com.weldetra.android.eve.ui.widget.FOFPremiumDialog_MembersInjector;
import com.weldetra.android.eve.ui.widget.RatingDialogFragment;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.eve.util.PremiumUtil_Factory;
import com.weldetra.android.eve.util.PremiumUtil_MembersInjector;
import com.weldetra.android.eve.wear.QueryPeriodService;
import com.weldetra.android.eve.wear.QueryPeriodService_MembersInjector;
import com.weldetra.android.eve.wear.WearDebugActivity;
import com.weldetra.android.freeway.ReactInstanceManagerProvider;
import com.weldetra.android.freeway.ReactInstanceManagerProvider_Factory;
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
import com.weldetra.android.freeway.di.MeditationImpl;
import com.weldetra.android.freeway.modules.FreewayPackageManager;
import com.weldetra.android.freeway.modules.FreewayPackageManager_Factory;
import com.weldetra.android.freeway.modules.GLRNStoreKitModule;
import com.weldetra.android.freeway.modules.GLRNStoreKitModule_Factory_Factory;
import com.weldetra.android.freeway.modules.NativeNavigatorModule;
import com.weldetra.android.freeway.modules.NativeNavigatorModule_Factory_Factory;
import com.weldetra.android.freeway.premium.BillingClientWrapper;
import com.weldetra.android.freeway.premium.BillingClientWrapper_Factory;
import com.weldetra.android.freeway.premium.DebugPremiumStatus;
import com.weldetra.android.freeway.premium.DebugPremiumStatus_MembersInjector;
import com.weldetra.android.freeway.premium.IapAgent;
import com.weldetra.android.freeway.premium.IapAgent_Factory_Factory;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.premium.RNUserPlanManager_Factory;
import com.weldetra.android.freeway.premium.iapclient.GoogleIapClient;
import com.weldetra.android.freeway.premium.iapclient.GoogleIapClient_Factory;
import com.weldetra.android.freeway.premium.iapclient.SamsungIapClient;
import com.weldetra.android.freeway.premium.iapclient.SamsungIapClient_Factory;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.pubsub.RNPubSub_Factory;
import com.weldetra.android.freeway.rest.RNApi;
import com.weldetra.android.freeway.rn.BaseRNActivity;
import com.weldetra.android.freeway.rn.BaseRNActivity_MembersInjector;
import com.weldetra.android.freeway.rn.BaseRNFragment;
import com.weldetra.android.freeway.rn.BaseRNFragment_MembersInjector;
import com.weldetra.android.freeway.rn.RNShellActivity;
import com.weldetra.android.freeway.rn.ads.RNDFPAdsView;
import com.weldetra.android.freeway.rn.ads.RNDFPAdsView_MembersInjector;
import com.weldetra.android.freeway.rn.ads.RNDFPNativeAdRequestView;
import com.weldetra.android.freeway.rn.ads.RNDFPNativeAdRequestView_MembersInjector;
import com.weldetra.android.meditation.MTPackageListActivity;
import com.weldetra.android.meditation.MTPackageListActivity_MembersInjector;
import com.weldetra.android.meditation.MTSessionCompleteActivity;
import com.weldetra.android.meditation.MTSessionCompleteActivity_MembersInjector;
import com.weldetra.android.meditation.MeditationIntroActivity;
import com.weldetra.android.meditation.MeditationIntroActivity_MembersInjector;
import com.weldetra.android.meditation.MeditationViewModel;
import com.weldetra.android.meditation.MeditationViewModel_MembersInjector;
import com.weldetra.android.meditation.audio.service.AudioPlaybackService;
import com.weldetra.android.meditation.audio.service.AudioPlaybackService_MembersInjector;
import com.weldetra.android.meditation.di.MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMTPackageListActivity$MTPackageListActivitySubcomponent;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMTSessionCompleteActivity$MTSessionCompleteActivitySubcomponent;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent;
import com.weldetra.android.meditation.di.MTInterface;
import com.weldetra.android.prima.di.PrimaBinding_InjectGDPRActivity$GDPRActivitySubcomponent;
import com.weldetra.android.prima.gdpr.GDPRActivity;
import com.weldetra.android.prima.gdpr.GDPRActivity_MembersInjector;
import com.weldetra.android.prima.rest.GDPRApi;
import com.weldetra.android.prime.ad.AdManager;
import com.weldetra.android.prime.ad.AdManager_Factory;
import com.weldetra.android.prime.ad.AdPrefs;
import com.weldetra.android.prime.ad.AdPrefs_Factory;
import com.weldetra.android.prime.ad.AdPrefs_MembersInjector;
import com.weldetra.android.prime.ad.network.AdService;
import com.weldetra.android.prime.ad.ui.BaseSponsorAdView;
import com.weldetra.android.prime.ad.ui.BaseSponsorAdView_MembersInjector;
import com.weldetra.android.prime.ad.ui.SponsorTypeOneAdView;
import com.weldetra.android.prime.ad.ui.SponsorTypeTwoAdView;
import com.weldetra.android.prime.base.PrimeBaseActivity;
import com.weldetra.android.prime.base.PrimeBaseActivity_MembersInjector;
import com.weldetra.android.prime.community.adapter.SubReplyAdapter;
import com.weldetra.android.prime.community.adapter.SubReplyAdapter_MembersInjector;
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
import com.weldetra.android.prime.community.di.CommunityBinding_InjectRecommendedPeopleActivity$RecommendedPeopleActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectRecommendedUserListFragment$RecommendedUserListFragmentSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectUserListFragment$UserListFragmentSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectVotesView$VotesViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityModulePartial;
import com.weldetra.android.prime.community.di.CommunityModulePartial_ChatManagerFactory;
import com.weldetra.android.prime.community.di.CommunityModulePartial_ChatServiceFactory;
import com.weldetra.android.prime.community.di.CommunityModulePartial_GroupServiceFactory;
import com.weldetra.android.prime.community.di.CommunityModulePartial_ProvideRestAdapterFactory;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.community.rn.CommunityHomeRnFragment;
import com.weldetra.android.prime.community.rn.CommunityHomeRnFragment_MembersInjector;
import com.weldetra.android.prime.community.rn.ForumBridgeModule;
import com.weldetra.android.prime.community.rn.ForumBridgeModule_Factory_Factory;
import com.weldetra.android.prime.community.rn.ForumReactPackage;
import com.weldetra.android.prime.community.rn.ForumReactPackage_Factory;
import com.weldetra.android.prime.community.rn.TopicDetailRnFragment;
import com.weldetra.android.prime.community.rn.TopicDetailRnFragment_MembersInjector;
import com.weldetra.android.prime.community.rn.VideoPickerModule;
import com.weldetra.android.prime.community.rn.VideoPickerModule_Factory_Factory;
import com.weldetra.android.prime.community.ui.AlcPricingTransparentActivity;
import com.weldetra.android.prime.community.ui.AlcPricingTransparentActivity_MembersInjector;
import com.weldetra.android.prime.community.ui.CategoryActivity;
import com.weldetra.android.prime.community.ui.ExploreActivity;
import com.weldetra.android.prime.community.ui.FeedsTopicsFragment;
import com.weldetra.android.prime.community.ui.FeedsTopicsFragment_MembersInjector;
import com.weldetra.android.prime.community.ui.GroupCreatorActivity;
import com.weldetra.android.prime.community.ui.GroupCreatorActivity_MembersInjector;
import com.weldetra.android.prime.community.ui.GroupDetailActivity;
import com.weldetra.android.prime.community.ui.GroupDetailFragment;
import com.weldetra.android.prime.community.ui.GroupDetailFragment_MembersInjector;
import com.weldetra.android.prime.community.ui.GroupDiscoverFragment;
import com.weldetra.android.prime.community.ui.GroupDiscoverFragment_MembersInjector;
import com.weldetra.android.prime.community.ui.GroupItemViewHolder;
import com.weldetra.android.prime.community.ui.GroupItemViewHolder_MembersInjector;
import com.weldetra.android.prime.community.ui.GroupListFragment;
import com.weldetra.android.prime.community.ui.GroupListFragment_MembersInjector;
import com.weldetra.android.prime.community.ui.PhotoTopicImageSourceChooserActivity;
import com.weldetra.android.prime.community.ui.RecommendedGroupActivity;
import com.weldetra.android.prime.community.ui.RecommendedGroupArraysFragment;
import com.weldetra.android.prime.community.ui.RecommendedGroupArraysFragment_MembersInjector;
import com.weldetra.android.prime.community.ui.RecommendedPeopleActivity;
import com.weldetra.android.prime.community.ui.RecommendedUserListFragment;
import com.weldetra.android.prime.community.ui.ReplyCreatorActivity;
import com.weldetra.android.prime.community.ui.ReplyCreatorActivity_MembersInjector;
import com.weldetra.android.prime.community.ui.ReplyViewHolder;
import com.weldetra.android.prime.community.ui.ReplyViewHolder_MembersInjector;
import com.weldetra.android.prime.community.ui.StickerReplyActivity;
import com.weldetra.android.prime.community.ui.StickerReplyActivity_MembersInjector;
import com.weldetra.android.prime.community.ui.TopicCreatorActivity;
import com.weldetra.android.prime.community.ui.TopicCreatorActivity_MembersInjector;
import com.weldetra.android.prime.community.ui.TopicDetailActivity;
import com.weldetra.android.prime.community.ui.TopicDetailFragment;
import com.weldetra.android.prime.community.ui.TopicDetailFragment_MembersInjector;
import com.weldetra.android.prime.community.ui.TopicItemViewHolder;
import com.weldetra.android.prime.community.ui.TopicItemViewHolder_MembersInjector;
import com.weldetra.android.prime.community.ui.UserListFragment;
import com.weldetra.android.prime.community.ui.UserListFragment_MembersInjector;
import com.weldetra.android.prime.community.ui.customizeview.BlockButton;
import com.weldetra.android.prime.community.ui.customizeview.BlockButton_MembersInjector;
import com.weldetra.android.prime.community.ui.customizeview.DiscoverExploreBannerView;
import com.weldetra.android.prime.community.ui.customizeview.DiscoverExploreBannerView_MembersInjector;
import com.weldetra.android.prime.community.ui.customizeview.FollowButton;
import com.weldetra.android.prime.community.ui.customizeview.FollowButton_MembersInjector;
import com.weldetra.android.prime.community.ui.customizeview.LikeView;
import com.weldetra.android.prime.community.ui.customizeview.LikeView_MembersInjector;
import com.weldetra.android.prime.community.ui.customizeview.PremiumAuthorProfileView;
import com.weldetra.android.prime.community.ui.customizeview.PremiumAuthorProfileView_MembersInjector;
import com.weldetra.android.prime.community.ui.customizeview.VotesView;
import com.weldetra.android.prime.community.ui.customizeview.VotesView_MembersInjector;
import com.weldetra.android.prime.community.ui.profile.UserProfileActivity;
import com.weldetra.android.prime.community.ui.widget.ImageSourceChooser;
import com.weldetra.android.prime.di.PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent;
import com.weldetra.android.prime.di.PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent;
import com.weldetra.android.prime.di.PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.di.PrimeModule_ProvideBryoRestAdapterFactory;
import com.weldetra.android.prime.di.PrimeModule_ProvideRemoteConfigServiceFactory;
import com.weldetra.android.prime.di.PrimeModule_ProvideUserApiFactory;
import com.weldetra.android.prime.healthlib.GlowArticleActivity;
import com.weldetra.android.prime.healthlib.GlowArticleActivity_MembersInjector;
import com.weldetra.android.prime.healthlib.GlowArticleHomeActivity;
import com.weldetra.android.prime.healthlib.GlowArticleHomeActivity_MembersInjector;
import com.weldetra.android.prime.link.CommunityLinkDispatcher;
import com.weldetra.android.prime.mfa.di.MFABinding_InjectMFACheckActivity$MFACheckActivitySubcomponent;
import com.weldetra.android.prime.mfa.di.MFABinding_InjectMFAConfirmActivity$MFAConfirmActivitySubcomponent;
import com.weldetra.android.prime.mfa.rest.MFAService;
import com.weldetra.android.prime.mfa.ui.MFACheckActivity;
import com.weldetra.android.prime.mfa.ui.MFACheckActivity_MembersInjector;
import com.weldetra.android.prime.mfa.ui.MFAConfirmActivity;
import com.weldetra.android.prime.mfa.ui.MFAConfirmActivity_MembersInjector;
import com.weldetra.android.prime.security.PrivacyManager;
import com.weldetra.android.prime.security.PrivacyManager_Factory;
import com.weldetra.android.prime.security.RemoteConfigService;
import com.weldetra.android.prime.security.SecurityCheck;
import com.weldetra.android.prime.security.SecurityCheck_Factory;
import com.weldetra.android.prime.service.UserApi;
import com.weldetra.android.prime.sticker.PackManager;
import com.weldetra.android.prime.sticker.PackManager_Factory;
import com.weldetra.android.prime.sticker.PackPickerView;
import com.weldetra.android.prime.sticker.PackPickerView_MembersInjector;
import com.weldetra.android.prime.sticker.PurchaseStrategy;
import com.weldetra.android.prime.sticker.PurchaseStrategy_MembersInjector;
import com.weldetra.android.prime.sticker.StickerPackGatingDialogActivity;
import com.weldetra.android.prime.sticker.StickerPackGatingDialogActivity_MembersInjector;
import com.weldetra.android.prime.ui.widget.AgeLimitView;
import com.weldetra.android.prime.ui.widget.AgeLimitView_MembersInjector;
import com.weldetra.android.prime.ui.widget.PersonalizationConfigFragment;
import com.weldetra.android.prime.ui.widget.PersonalizationConfigFragment_MembersInjector;
import com.weldetra.android.prime.ui.widget.RatingFlow;
import com.weldetra.android.prime.ui.widget.RatingFlow_MembersInjector;
import com.weldetra.android.prime.ui.widget.TopicShareSheet;
import com.weldetra.android.prime.ui.widget.TopicShareSheet_MembersInjector;
import com.weldetra.android.prime.ui.widget.VerifyCodeView;
import com.weldetra.android.prime.ui.widget.VerifyCodeView_MembersInjector;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.swerve.AlcPricingActivity;
import com.weldetra.android.swerve.BasePricingActivity;
import com.weldetra.android.swerve.BasePricingActivity_MembersInjector;
import com.weldetra.android.swerve.IapThankYouActivity;
import com.weldetra.android.swerve.IapThankYouActivity_MembersInjector;
import com.weldetra.android.swerve.di.SwerveBinding_InjectAlcPricingActivity$AlcPricingActivitySubcomponent;
import com.weldetra.android.swerve.di.SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent;
import com.weldetra.android.swerve.di.SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent;
import com.weldetra.android.swerve.di.SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent;
import com.weldetra.android.swerve.di.UserInfoForSwerve;
import com.weldetra.android.swerve.di.HostConfigProvider;
import com.weldetra.android.swerve.di.UserManager2;
import com.weldetra.android.swerve.rest.IapApi;
import com.weldetra.android.swerve.rest.PremiumApi;
import com.weldetra.android.swerve.rest.PurchaseService;
import com.weldetra.android.swerve.widget.PremiumStatusView;
import com.weldetra.android.swerve.widget.PremiumStatusView_MembersInjector;
import com.weldetra.android.trion.di.LinkDispatcherIntentFactory;
import com.weldetra.android.trion.di.TrionBinding_BindCacheProvider$CacheProviderSubcomponent;
import com.weldetra.android.trion.di.TrionBinding_BindHomeAdsCard$HomeAdsCardSubcomponent;
import com.weldetra.android.trion.file.CacheProvider;
import com.weldetra.android.trion.file.CacheProvider_MembersInjector;
import com.weldetra.android.trion.file.DiskLruCache;
import com.weldetra.android.trion.file.PhotoStore;
import com.weldetra.android.trion.utils.NotificationHelper;
import com.weldetra.android.trion.utils.NotificationHelper_Factory;
import com.weldetra.android.trion.widget.HomeAdsCache;
import com.weldetra.android.trion.widget.HomeAdsCache_Factory;
import com.weldetra.android.trion.widget.HomeAdsCard;
import com.weldetra.android.trion.widget.HomeAdsCard_MembersInjector;
import com.weldetra.android.video.ChooseGroupActivity;
import com.weldetra.android.video.ChooseGroupActivity_MembersInjector;
import com.weldetra.android.video.ChooseTopicActivity;
import com.weldetra.android.video.ChooseTopicActivity_MembersInjector;
import com.weldetra.android.video.PostVideoActivity;
import com.weldetra.android.video.PostVideoActivity_MembersInjector;
import com.weldetra.android.video.RNBottomSheetDialogFragment;
import com.weldetra.android.video.RNBottomSheetDialogFragment_MembersInjector;
import com.weldetra.android.video.VideoListActivity;
import com.weldetra.android.video.VideoListActivity_MembersInjector;
import com.weldetra.android.video.ads.CompanionNativeAdsView;
import com.weldetra.android.video.ads.CompanionNativeAdsView_MembersInjector;
import com.weldetra.android.video.ads.NativoVideoAdsFeed;
import com.weldetra.android.video.ads.NativoVideoAdsFeed_MembersInjector;
import com.weldetra.android.video.dailymotion.DailyMotionListFragment;
import com.weldetra.android.video.dailymotion.DailyMotionListFragment_MembersInjector;
import com.weldetra.android.video.dailymotion.DailyMotionVideoListActivity;
import com.weldetra.android.video.dailymotion.DailyMotionVideoListViewModel;
import com.weldetra.android.video.dailymotion.DailyMotionVideoListViewModel_MembersInjector;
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
import com.weldetra.android.video.di.VideoConfigInterface;
import com.weldetra.android.video.rest.VideoApi;
import com.weldetra.android.video.videoeditor.pickchannel.PickChannelFragment;
import com.weldetra.android.video.videoeditor.pickchannel.PickChannelFragment_MembersInjector;
import com.weldetra.android.video.videoeditor.pickchannel.PickChannelViewModel;
import com.weldetra.android.video.videoeditor.pickchannel.PickChannelViewModel_MembersInjector;
import com.weldetra.android.video.videoeditor.trimmer.TrimVideoViewModel;
import com.weldetra.android.video.videoeditor.trimmer.TrimVideoViewModel_MembersInjector;
import com.weldetra.android.video.videolist.VideoFeedItemHolder;
import com.weldetra.android.video.videolist.VideoFeedItemHolder_MembersInjector;
import com.weldetra.android.video.videolist.VideoListActivity2;
import com.weldetra.android.video.videolist.VideoListFragment;
import com.weldetra.android.video.videolist.VideoListFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import rx.Observable;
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

  /**
   * The Provider fields are not final, so they can be assigned after construction. A read before
   * assignment sees null.
   */
  public Provider<SyncManager> syncManager;

  public Provider<FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent.Factory> rnShellActivitySubcomponentFactory;

  public Provider<RNApi> rnApi;

  public Provider<FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent.Factory> rnPremiumActivitySubcomponentFactory;

  public Provider<IAppInfo> appInfo;

  public Provider<FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent.Factory> rnDfpNativeAdRequestViewSubcomponentFactory;

  public Provider<BuildInfo> buildInfo;

  public Provider<FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent.Factory> rnDfpAdsViewSubcomponentFactory;

  /**
   * Anything that reads this field gets the OkHttpClient supplied by this provider.
   */
  public Provider<OkHttpClient> okHttpClient;

  public Provider<FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent.Factory> baseRnFragmentSubcomponentFactory;

  public Provider<ReactInstanceManagerProvider> reactInstanceManagerProvider;

  public Provider<GroupService> groupService;

  public Provider<FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent.Factory> debugPremiumStatusFactory;
    public Provider<UserInfoImpl> userInfoImpl;

  public Provider<VideoBinding_InjectPostVideoActivity$PostVideoActivitySubcomponent.Factory> postVideoActivitySubcomponentFactory;

  /**
   * userInfoProvider is typed to the UserInfo interface, while userInfoImpl is typed to the
   * concrete UserInfoImpl. Nothing in this class links the two, so they are separate providers.
   */
  public Provider<UserInfo> userInfoProvider;

  public Provider<VideoBinding_InjectChooseTopicActivity$ChooseTopicActivitySubcomponent.Factory> chooseTopicActivityFactory;
    public Provider<AccountMissingHandler> accountMissingHandler;

  public Provider<VideoBinding_InjectVideoListActivity$VideoListActivitySubcomponent.Factory> videoListActivityFactory;

  public Provider<PeriodService> periodService;

  /**
   * Fixed for the component's lifetime. These values are set once and are the roots that the
   * getters used by the nested classes draw on.
   */
  public final LexieApplication application;

  public Provider<VideoBinding_InjectChooseGroupActivity$ChooseGroupActivitySubcomponent.Factory> chooseGroupActivitySubcomponentFactory;

  public Provider<HealthProfileService> healthProfileService;

  /**
   * Providers are held as fields rather than created per request, so anything they cache is shared
   * across all subcomponents of this component.
   */
  public Provider<DiskLruCache> diskLruCacheProvider;

  public Provider<VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent.Factory> videoListActivity2SubcomponentFactory;

  public Provider<SyncableAttributeService> syncableAttributeService;

  public Provider<PhotoStore> photoStore;

  public Provider<VideoBinding_InjectVideoListFragment$VideoListFragmentSubcomponent.Factory> videoListFragmentSubcomponentFactory;

  public Provider<ForumBridgeModule.Factory> forumBridgeModuleFactory;

  /**
   * This provider is typed to the RNBottomSheetDialogFragment subcomponent factory nested under
   * the VideoCommentsBottomSheetDialogFragment binding. The nested name is used as it is declared.
   */
  public Provider<VideoBinding_InjectVideoCommentsBottomSheetDialogFragment$RNBottomSheetDialogFragmentSubcomponent.Factory> rnBottomSheetDialogFragmentFactoryProvider;

  public Provider<VideoPickerModule.Factory> videoPickerModuleFactory;

  /**
   * This provider is typed to the CompanionNativeAdsView subcomponent factory nested under the
   * VideoWithNativeAdsView binding. The nested name is used as it is declared.
   */
  public Provider<VideoBinding_InjectVideoWithNativeAdsView$CompanionNativeAdsViewSubcomponent.Factory> companionNativeAdsViewSubcomponentFactory;

  public Provider<ForumReactPackage> forumReactPackage;

  public Provider<VideoBinding_InjectNativoVideoAdsFeed$NativoVideoAdsFeedSubcomponent.Factory> nativoVideoAdsFeedSubcomponentFactory;

  public Provider<RNPubSub> rnPubSub;

  public Provider<VideoBinding_InjectDailyMotionVideoListActivity$DailyMotionVideoListActivitySubcomponent.Factory> dailyMotionVideoListActivitySubcomponentFactory;

  public Provider<BundleDownloader> bundleDownloader;

  public Provider<VideoBinding_InjectDailyMotionListFragment$DailyMotionListFragmentSubcomponent.Factory> dailyMotionListFragmentSubcomponentFactory;

  public Provider<UserClient> userClient;

  public Provider<BundleManager> bundleManager;

  public Provider<VideoBinding_InjectDailyMotionVideoListViewModel$DailyMotionVideoListViewModelSubcomponent.Factory> dailyMotionVideoListViewModelSubcomponentFactory;

  /**
   * Calling get() here yields a SyncJob object. It does not schedule or run a job.
   */
  public Provider<SyncJob> syncJobProvider;

  public Provider<VideoBinding_InjectPickChannelViewModel$PickChannelViewModelSubcomponent.Factory> pickChannelViewModelSubcomponentFactory;

  public Provider<LoggingJob> loggingJob;

  public Provider<VideoBinding_InjectPickChannelFragment$PickChannelFragmentSubcomponent.Factory> pickChannelFragmentSubcomponentFactory;

  public Provider<UiBinding_InjectAddBestFriendActivity$AddBestFriendActivitySubcomponent.Factory> addBestFriendActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectChartFragment$ChartFragmentSubcomponent.Factory> chartFragmentSubcomponentFactoryProvider;

  public Provider<RegistrationJob> registrationJob;

  public Provider<VideoBinding_InjectTrimmerVideoViewModel$TrimVideoViewModelSubcomponent.Factory> trimVideoViewModelSubcomponentFactory;

  public Provider<UiBinding_InjectDailyJournalsFragment$DailyJournalsFragmentSubcomponent.Factory> dailyJournalsFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectChartDownloadPreviewDialogFragment$ChartDownloadPreviewDialogFragmentSubcomponent.Factory> chartDownloadPreviewDialogFragmentSubcomponentFactoryProvider;

  /**
   * Providers stay non-final because they are assigned after construction. Reading one before that
   * assignment yields null, so every get() in the inner classes depends on initialization having
   * finished first.
   */
  public Provider<RNUserPlanManager> rnUserPlanManager;

  public Provider<VideoBinding_InjectVideoFeedItemHolder$VideoFeedItemHolderSubcomponent.Factory> videoFeedItemHolderFactory;

  public Provider<UiBinding_InjectJournalActivity$JournalActivitySubcomponent.Factory> journalActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectDailyVideoGemDetailFragment$DailyVideoGemDetailFragmentSubcomponent.Factory> dailyVideoGemDetailFragmentSubcomponentFactoryProvider;

  public Provider<PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent.Factory> ratingFlowSubcomponentFactory;

  public Provider<TrionBinding_BindHomeAdsCard$HomeAdsCardSubcomponent.Factory> homeAdsCardFactory;

  public Provider<UiBinding_InjectBFFPopupActivity$BFFPopupActivitySubcomponent.Factory> bFFPopupActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectDailyMotionGemDetailFragment$DailyMotionGemDetailFragmentSubcomponent.Factory> dailyMotionGemDetailFragmentSubcomponentFactoryProvider;
    /**
     * Factory providers for subcomponents are kept on the component, so each injection target type
     * maps to exactly one factory.
     */
    public Provider<PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent.Factory> personalizationConfigFragmentSubcomponentFactoryProvider;

  public Provider<TrionBinding_BindCacheProvider$CacheProviderSubcomponent.Factory> cacheProviderFactory;

  public Provider<UiBinding_InjectBindPhoneNumDialogFragment$BindPhoneNumDialogFragmentSubcomponent.Factory> bindPhoneNumDialogFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectUpdateEmailFragment$UpdateEmailFragmentSubcomponent.Factory> updateEmailFragmentSubcomponentFactoryProvider;

  public Provider<PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent.Factory> verifyCodeViewSubcomponentFactory;

  public Provider<SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent.Factory> iapThankYouActivityFactory;

  public Provider<UiBinding_InjectBasePricingTransparentActivity$BasePricingTransparentActivitySubcomponent.Factory> basePricingTransparentActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent.Factory> primeBaseActivitySubcomponentFactory;

  public Provider<SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent.Factory> basePricingActivitySubcomponentFactory;

  /**
   * This provider is typed to the GemsPricingTransparentActivity subcomponent factory, even though
   * the field name is gemsPricingActivityFactoryProvider.
   */
  public Provider<UiBinding_InjectGemsPricingTransparentActivity$GemsPricingTransparentActivitySubcomponent.Factory> gemsPricingTransparentActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent.Factory>
      blurrBaseActivitySubcomponentFactory;

  public Provider<SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent.Factory> premiumStatusViewFactory;

  public Provider<UiBinding_InjectBranchInvitePopupFragment$BranchInvitePopupFragmentSubcomponent.Factory> branchInvitePopupFragmentSubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent.Factory> initChatActivitySubcomponentFactory;

  public Provider<SwerveBinding_InjectAlcPricingActivity$AlcPricingActivitySubcomponent.Factory> alcPricingActivityFactory;
    public Provider<CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent.Factory> stickerPackGatingDialogActivitySubcomponentFactory;

  public Provider<CommunityBinding_InjectConversationActivity$ConversationActivitySubcomponent.Factory>
      conversationActivitySubcomponentFactory;

  public Provider<MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent.Factory> audioPlaybackServiceSubcomponentFactoryProvider;

  public Provider<MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent.Factory> meditationViewModelSubcomponentFactoryProvider;

  /**
   * The subcomponent factory providers let an injected map of factories look up the right factory
   * for a given activity, fragment or adapter class. Each one is held behind a Provider so the
   * factory is only obtained when it is requested.
   */
  public Provider<MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent.Factory>
      meditationIntroActivitySubcomponentFactoryProvider;

  public Provider<MeditationBinding_InjectMTSessionCompleteActivity$MTSessionCompleteActivitySubcomponent.Factory> mTSessionCompleteActivitySubcomponentFactoryProvider;

  public Provider<com.weldetra.android.eve.api.user.UserApi> userApiProvider;

  public Provider<UserManager> userManagerProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The modules are fixed at construction and passed to every module-backed factory call below.
   */
  public final AppModule appModule;

  /**
   * freewayModule, application and appModule are final, so they are fixed when the component is
   * built. The Provider fields above are not final and are public, which means the providers can
   * be reassigned after construction.
   */
  public final FreewayModule freewayModule;
    public final CommunityModule communityModule;

  public final VideoModule videoModule;

  public final SwerveModule swerveModule;
  /**
   * The four numbered activityFactoryProvider fields break the naming pattern of the others. Each
   * one's generic type, not its name, says which factory it holds: Trend, Notification fragment,
   * LinkDispatcher and PeriodEditorLog, in that order, matching the assignments in initialize2.
   */
  public Provider<UiBinding_InjectTrendActivity$TrendActivitySubcomponent.Factory> activityFactoryProvider;

  public Provider<UiBinding_InjectNotificationFragment$NotificationFragmentSubcomponent.Factory> activityFactoryProvider2;

  public Provider<UiBinding_InjectLinkDispatcher$LinkDispatcherSubcomponent.Factory> activityFactoryProvider3;

  public Provider<UiBinding_InjectPeriodEditorLogActivity$PeriodEditorLogActivitySubcomponent.Factory> activityFactoryProvider4;

  /**
   * The declarations in this stretch follow the order of their assignments in initialize2. Keeping
   * the two lists aligned makes a missing assignment easy to spot.
   */
  public Provider<UiBinding_InjectResetPasswordDialogFragment$ResetPasswordDialogFragmentSubcomponent.Factory>
      resetPasswordDialogFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectNewPeriodFragment$NewPeriodFragmentSubcomponent.Factory>
      newPeriodFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectEndPeriodFragment$EndPeriodFragmentSubcomponent.Factory>
      endPeriodFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectMeFragment$MeFragmentSubcomponent.Factory> meFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectHomeAppBarViewModel$HomeAppBarViewModelSubcomponent.Factory>
      homeAppBarViewModelSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectProfileCardHelper$ProfileCardHelperSubcomponent.Factory>
      profileCardHelperSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectBirthControlTopicsActivity$BirthControlTopicsActivitySubcomponent.Factory>
      birthControlTopicsActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectUpdatePasswordFragment$UpdatePasswordFragmentSubcomponent.Factory>
      updatePasswordFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectQuizActivity$QuizActivitySubcomponent.Factory> quizActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectGridQuizFragment$GridQuizFragmentSubcomponent.Factory>
      gridQuizFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectListQuizFragment$ListQuizFragmentSubcomponent.Factory>
      listQuizFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectQuizResultActivity$QuizResultActivitySubcomponent.Factory>
      quizResultActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectInsightPopupFragment$InsightPopupFragmentSubcomponent.Factory>
      insightPopupFragmentSubcomponentFactoryProvider;


  public Provider<UiBinding_InjectFactQuestionFragment$FactQuestionFragmentSubcomponent.Factory>
      factQuestionFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectFOFPremiumDialog$FOFPremiumDialogSubcomponent.Factory>
      fOFPremiumDialogSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectNotificationSettingAdapter$NotificationSettingAdapterSubcomponent.Factory>
      notificationSettingAdapterSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectGemRefreshReminderFragment$GemRefreshReminderFragmentSubcomponent.Factory>
      gemRefreshReminderFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectNotificationSettingGroupActivity$NotificationSettingGroupActivitySubcomponent.Factory>
      notificationSettingGroupActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectQuizResultFragment$QuizResultFragmentSubcomponent.Factory>
      quizResultFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectAlertActivity$AlertActivitySubcomponent.Factory> alertActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectRatingDialogFragment$RatingDialogFragmentSubcomponent.Factory>
      ratingDialogFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectNotificationAdView$NotificationAdViewSubcomponent.Factory>
      notificationAdViewSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectProfileAdView$ProfileAdViewSubcomponent.Factory> profileAdViewSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectInsightAdView$InsightAdViewSubcomponent.Factory> insightAdViewSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectHomeGemAdView$HomeGemAdViewSubcomponent.Factory> homeGemAdViewSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectCycleAdView$CycleAdViewSubcomponent.Factory> cycleAdViewSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectRnRecommendFragment$RnRecommendFragmentSubcomponent.Factory>
      rnRecommendFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectRnGemStoreFragment$RnGemStoreFragmentSubcomponent.Factory>
      rnGemStoreFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectLexieRnHomeFragment$LexieRnHomeFragmentSubcomponent.Factory>
      lexieRnHomeFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectCalendarActivity$CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectCycleAnalysisFragment$CycleAnalysisFragmentSubcomponent.Factory>
      cycleAnalysisFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectCycleHistoryActivity$CycleHistoryActivitySubcomponent.Factory>
      cycleHistoryActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectHomeTutorialFragment$HomeTutorialFragmentSubcomponent.Factory>
      homeTutorialFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectChartActivity$ChartActivitySubcomponent.Factory> chartActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectChartViewModel$ChartViewModelSubcomponent.Factory> chartViewModelSubcomponentFactoryProvider;
  public Provider<IapAgent.Factory> factoryProvider;

  public Provider<GLRNStoreKitModule.Factory> gLRNStoreKitModule_FactoryProvider;

  public Provider<LinkDispatcherIntentFactory> provideLinkDispatcherIntentFactoryProvider;

  public Provider<NativeNavigatorModule.Factory> nativeNavigatorModule_FactoryProvider;

  public Provider<FreewayPackageManager> freewayPackageManagerProvider;

  public Provider<AdsApi> adsApiProvider;

  public Provider<DFPAdsManager> dFPAdsManagerProvider;

  public Provider<ForecastManager> forecastManagerProvider;

  public Provider<PeriodService> periodServiceProvider;

  public Provider<Application> provideAppContextProvider;

  public Provider<HealthProfileService> healthProfileServiceProvider;

  public Provider<SyncableAttributeService> syncableAttributeServiceProvider;

  public Provider<DataItemService> dataItemServiceProvider;

  public Provider<PredictionEngine> predictionEngineProvider;

  public Provider<PremiumManager> premiumManagerProvider;

  public Provider<DailyGemsBackupPref> dailyGemsBackupPrefProvider;

  public Provider<GemStoreManager> gemStoreManagerProvider;

  public Provider<UserClient> userClientProvider;

  public Provider<InviteManager> inviteManagerProvider;

  public Provider<EveNativoAdsManger> eveNativoAdsMangerProvider;

  public Provider<NewGemManager> newGemManagerProvider;

  public Provider<ForumApi> forumApiProvider;

  public Provider<GemsManager> gemsManagerProvider;

  public Provider<Emojis> emojisProvider;

  public Provider<GlowDataManager> glowDataManagerProvider;

  public Provider<MiscBinding_InjectJournalAdapter$JournalAdapterSubcomponent.Factory> journalAdapterSubcomponentFactoryProvider;

  public Provider<MiscBinding_InjectLoginSuccessAction$LoginSuccessActionSubcomponent.Factory> loginSuccessActionSubcomponentFactoryProvider;

  public Provider<MiscBinding_InjectHomeGemListAdapter$HomeGemListAdapterSubcomponent.Factory> homeGemListAdapterSubcomponentFactoryProvider;

  public Provider<MiscBinding_InjectCountDownTextView$CountDownTextViewSubcomponent.Factory> countDownTextViewSubcomponentFactoryProvider;

  public Provider<MiscBinding_InjectReminderAlarmReceiver$ReminderAlarmReceiverSubcomponent.Factory> reminderAlarmReceiverSubcomponentFactoryProvider;

  public Provider<MiscBinding_InjectGemCommentsAdapter$GemCommentsAdapterSubcomponent.Factory> gemCommentsAdapterSubcomponentFactoryProvider;

  public Provider<PrimaBinding_InjectGDPRActivity$GDPRActivitySubcomponent.Factory> gDPRActivitySubcomponentFactoryProvider;

  public Provider<Retrofit> provideBryoRestAdapterProvider;

  public Provider<RemoteConfigService> provideRemoteConfigServiceProvider;

  public Provider<UserApi> provideUserApiProvider;

  /**
   * The provider fields below are shared by every subcomponent built from this component.
   * Replacing one after startup changes what later injections receive.
   */
  public Provider<LexieApplication> lexieApplicationProvider;

  public Provider<PrivacyManager> privacyManagerProvider;

  public Provider<SecurityCheck> securityCheckProvider;

  public Provider<AccountManager> accountManagerProvider;

  public Provider<BillingClientWrapper> billingClientWrapperProvider;

  public Provider<GoogleIapClient> googleIapClientProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<SamsungIapClient> samsungIapClientProvider;

  public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public Provider<FirebaseLoggerManager> firebaseLoggerManagerProvider;

  public Provider<CommunityBinding_InjectBaseSponsorAdView$BaseSponsorAdViewSubcomponent.Factory> baseSponsorAdViewFactory;

  public Provider<PackManager> packManagerProvider;

  public Provider<NotificationHelper> notificationHelperProvider;

  public Provider<Retrofit> provideRestAdapterProvider;

  public Provider<ChatManager> chatManagerProvider;

  public Provider<AdPrefs> adPrefsProvider;

  public Provider<AdService> adServiceProvider;

  public Provider<AdManager> adManagerProvider;

  public Provider<LoggerManager> loggerManagerProvider;

  public Provider<CommunityLinkDispatcher.PushLinkDispatcherFactory> pushLinkDispatcherFactoryProvider;

  public Provider<BlurrPushNotificationReceiver.Notifications> notificationsProvider;

  public Provider<LocalClient> localClientProvider;

  public Provider<MeditationImpl> meditationImplProvider;

  public Provider<CommunityBinding_InjectPackPickerView$PackPickerViewSubcomponent.Factory> packPickerViewFactory;

  public Provider<ReminderManager> reminderManagerProvider;

  public Provider<CommunityBinding_InjectVotesView$VotesViewSubcomponent.Factory> votesViewFactory;

  public Provider<CommunityBinding_InjectFollowButton$FollowButtonSubcomponent.Factory> followButtonFactory;

  public Provider<CommunityBinding_InjectSponsorTypeTwoAdView$SponsorTypeTwoAdViewSubcomponent.Factory> sponsorTypeTwoAdViewFactory;

  public Provider<CommunityBinding_InjectAgeLimitView$AgeLimitViewSubcomponent.Factory> ageLimitViewFactory;
    public final PrimeModule primeModule;
    public final CommunityModulePartial communityModulePartial;
    public final PrimaModule primaModule;
  /**
   * The final fields are fixed once the component is built. Every subcomponent below reads the
   * same module instances through the static accessors.
   */

  public Provider<CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent.Factory> messageActivitySubcomponentFactory;

  public Provider<CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent.Factory>
      glowArticleActivitySubcomponentFactory;

  public Provider<CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent.Factory>
      glowArticleHomeActivityFactory;

  public Provider<CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent.Factory>
      alcPricingTransparentActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectMomentFragment$MomentFragmentSubcomponent.Factory> momentFragmentSubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectCommunityHomeRnFragment$CommunityHomeRnFragmentSubcomponent.Factory> communityHomeRnFragmentFactory;

  public Provider<UiBinding_InjectGemProductDetailFragment$GemProductDetailFragmentSubcomponent.Factory> gemProductDetailFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectHealthProfileActivity$HealthProfileActivitySubcomponent.Factory> healthProfileActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectOnBoardingActivity$OnBoardingActivitySubcomponent.Factory> onBoardingActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectSetReminderFragment$SetReminderFragmentSubcomponent.Factory> setReminderFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectDailyLogRowsAdapter$DailyLogRowsAdapterSubcomponent.Factory> dailyLogRowsAdapterSubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectBlockButton$BlockButtonSubcomponent.Factory> blockButtonFactory;

  public Provider<UiBinding_InjectForecastFragment$ForecastFragmentSubcomponent.Factory> forecastFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectBigCircleView$BigCircleViewSubcomponent.Factory> bigCircleViewSubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectImageSourceChooser$ImageSourceChooserSubcomponent.Factory> imageSourceChooserFactory;

  public Provider<CommunityBinding_InjectTopicShareSheet$TopicShareSheetSubcomponent.Factory> topicShareSheetSubcomponentFactory;

  public Provider<UiBinding_InjectHomeActivity$HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectDailyLogActivity$DailyLogActivitySubcomponent.Factory> dailyLogActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_BindContactActivity$ContactActivitySubcomponent.Factory>
      contactActivityFactory;

  public Provider<UiBinding_InjectSexQuizFragment$SexQuizFragmentSubcomponent.Factory> sexQuizFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectFOFFragment$FOFFragmentSubcomponent.Factory> fOFFragmentSubcomponentFactoryProvider;
  public Provider<UiBinding_InjectInviteBFFPopupActivity$InviteBFFPopupActivitySubcomponent.Factory> inviteBFFPopupActivitySubcomponentFactoryProvider;
  public Provider<CommunityBinding_InjectRequestInActivity$RequestInActivitySubcomponent.Factory> requestInActivitySubcomponentFactoryProvider;
  public Provider<DataItemCache> dataItemCacheProvider;
  public Provider<HomeAdsCache> homeAdsCacheProvider;
  public Provider<UiBinding_InjectPremiumCardFragment$PremiumCardFragmentSubcomponent.Factory> premiumCardFragmentSubcomponentFactoryProvider;

  public Provider<LocalUpdater> localUpdaterProvider;
  public Provider<UiBinding_InjectSettingsActivity$SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;
  public Provider<UiBinding_InjectNotificationSettingActivity$NotificationSettingActivitySubcomponent.Factory> notificationSettingActivitySubcomponentFactoryProvider;
    public Provider<RestRequestInterceptor> restRequestInterceptorProvider;

  public Provider<Observable<HomeAdsCard.HomeAds>> homeAdsProvider;

  public Provider<CommunityBinding_InjectUserListFragment$UserListFragmentSubcomponent.Factory> userListFragmentFactory;
  public Provider<CommunityBinding_InjectRecommendedPeopleActivity$RecommendedPeopleActivitySubcomponent.Factory> recommendedPeopleActivityFactory;
  public Provider<CommunityBinding_InjectRecommendedUserListFragment$RecommendedUserListFragmentSubcomponent.Factory> recommendedUserListFragmentFactory;
    /**
     * Providers for shared bindings are held here. Subcomponents read them through the static
     * getters with DaggerAppComponent.this.
     */
    public Provider<Gson> gson;

  public Provider<UiBinding_InjectHomeFragment3$HomeFragment3Subcomponent.Factory>
      homeFragment3SubcomponentFactoryProvider;

  public Provider<UiBinding_InjectInviteForGemsActivity$InviteForGemsActivitySubcomponent.Factory>
      inviteForGemsActivitySubcomponentFactoryProvider;
  /**
   * Supplies the Context that other providers depend on. The nested classes reach the app context
   * through the outer component instead.
   */
  public Provider<Context> contextProvider;
public Provider<UiBinding_InjectHealthProfileAdapter$HealthProfileAdapterSubcomponent.Factory> healthProfileAdapterSubcomponentFactoryProvider;
public Provider<UiBinding_InjectFactResultFragment$FactResultFragmentSubcomponent.Factory> factResultFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectBottomInviteView$BottomInviteViewSubcomponent.Factory> bottomInviteViewSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectPromoCodeDialog$PromoCodeDialogSubcomponent.Factory> promoCodeDialogSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectHomeFragment3ViewModel$HomeFragment3ViewModelSubcomponent.Factory> homeFragment3ViewModelSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectCycleScopeFragment$CycleScopeFragmentSubcomponent.Factory> cycleScopeFragmentSubcomponentFactoryProvider;

  public Provider<LogApi> logApiProvider;
    public Provider<CommunityBinding_InjectGroupCreatorActivity$GroupCreatorActivitySubcomponent.Factory> groupCreatorActivityFactory;

  public Provider<CommunityBinding_InjectGroupItemViewHolder$GroupItemViewHolderSubcomponent.Factory> groupItemViewHolderSubcomponentFactory;

  public Provider<UiBinding_InjectNewSignUpActivity$NewSignUpActivitySubcomponent.Factory>
      newSignUpActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectSignInActivity$SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectSignUpActivity$SignUpActivitySubcomponent.Factory> signUpActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectCycleViewActivity$CycleViewActivitySubcomponent.Factory> cycleViewActivitySubcomponentFactoryProvider;

  public Provider<MFABinding_InjectMFACheckActivity$MFACheckActivitySubcomponent.Factory> mFACheckActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectHealthLogFragment$HealthLogFragmentSubcomponent.Factory>
      healthLogFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectCycleDayBindingHolder$CycleDayBindingHolderSubcomponent.Factory>
      cycleDayBindingHolderSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectHomeGemSettingActivity$HomeGemSettingActivitySubcomponent.Factory>
      homeGemSettingActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectGemsContainerActivity$GemsContainerActivitySubcomponent.Factory>
      gemsContainerActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectAddMoreGemsFragment$AddMoreGemsFragmentSubcomponent.Factory>
      addMoreGemsFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectGemProductPreviewFragment$GemProductPreviewFragmentSubcomponent.Factory>
      gemProductPreviewFragmentSubcomponentFactoryProvider;

  public Provider<MeditationBinding_InjectMTPackageListActivity$MTPackageListActivitySubcomponent.Factory>
      mTPackageListActivitySubcomponentFactoryProvider;

  public Provider<MFABinding_InjectMFAConfirmActivity$MFAConfirmActivitySubcomponent.Factory>
      mFAConfirmActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectBaseSettingAdapter$BaseSettingAdapterSubcomponent.Factory>
      baseSettingAdapterSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectSettingsAdapter$SettingsAdapterSubcomponent.Factory>
      settingsAdapterSubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectTopicDetailRnFragment$TopicDetailRnFragmentSubcomponent.Factory> topicDetailRnFragmentFactory;

  public Provider<Gson> gsonProvider;

  public Provider<UiBinding_InjectRootActivity$RootActivitySubcomponent.Factory>
      rootActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectWelcomeActivity$WelcomeActivitySubcomponent.Factory>
      welcomeActivitySubcomponentFactoryProvider;
    public Provider<UiBinding_InjectForecastPopupActivity$ForecastPopupActivitySubcomponent.Factory> forecastPopupActivitySubcomponentFactoryProvider;
    public Provider<CommunityBinding_InjectBlurrPushNotificationReceiver$BlurrPushNotificationReceiverSubcomponent.Factory> blurrPushNotificationReceiverFactory;


  public DaggerAppComponent(PrimeModule primeModule, CommunityModulePartial communityModulePartial,
      AppModule appModule, CommunityModule communityModule, SwerveModule swerveModule,
      FreewayModule freewayModule, PrimaModule primaModule, VideoModule videoModule,
      LexieApplication application) {
    this.primeModule = primeModule;
    this.communityModulePartial = communityModulePartial;
    this.appModule = appModule;
    this.communityModule = communityModule;
    this.swerveModule = swerveModule;
    this.freewayModule = freewayModule;
    this.primaModule = primaModule;
    this.videoModule = videoModule;
    this.application = application;
    initialize(primeModule, communityModulePartial, appModule, communityModule, swerveModule,
        freewayModule, primaModule, videoModule, application);
    initialize2(primeModule, communityModulePartial, appModule, communityModule, swerveModule,
        freewayModule, primaModule, videoModule, application);
    initialize3(primeModule, communityModulePartial, appModule, communityModule, swerveModule,
        freewayModule, primaModule, videoModule, application);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // The subcomponents below reach this component's bindings through these accessors.
  static AppModule getAppModule(DaggerAppComponent c) { return c.appModule; }
  static CommunityModule getCommunityModule(DaggerAppComponent c) { return c.communityModule; }
  static PrimaModule getPrimaModule(DaggerAppComponent c) { return c.primaModule; }
  static SwerveModule getSwerveModule(DaggerAppComponent c) { return c.swerveModule; }
  static Application getApplication(DaggerAppComponent c) { return c.getApplication(); }
  static Context getAppContext(DaggerAppComponent c) { return c.getApplicationContext(); }
  static Context getFreewayContext(DaggerAppComponent c) { return c.getFreewayContext(); }
  static UserClient getUserClient(DaggerAppComponent c) { return c.userClient(); }
  static UserInfo getUserInfo(DaggerAppComponent c) { return c.userInfo(); }
  static UserInfoForSwerve getUserInfoForSwerve(DaggerAppComponent c) { return c.userInfoForSwerve(); }
  static UserService getUserService(DaggerAppComponent c) { return c.userService(); }
  static PeriodService getPeriodService(DaggerAppComponent c) { return c.periodService(); }
  static HealthProfileService getHealthProfileService(DaggerAppComponent c) { return c.healthProfileServiceProvider.get(); }
  static DataItemService getDataItemService(DaggerAppComponent c) { return c.getDataItemService(); }
  static SyncableAttributeService getSyncableAttributeService(DaggerAppComponent c) { return c.syncableAttributeService(); }
  static com.weldetra.android.eve.api.user.UserApi getUserApi(DaggerAppComponent c) { return c.userApi(); }
  static BryoAPI getBryoApi(DaggerAppComponent c) { return c.getBryoAPI(); }
  static VideoApi getVideoApi(DaggerAppComponent c) { return c.videoApi(); }
  static VideoConfigInterface getVideoConfig(DaggerAppComponent c) { return c.videoConfigInterface(); }
  static ChatService getChatService(DaggerAppComponent c) { return c.getChatService(); }
  static GroupService getGroupService(DaggerAppComponent c) { return c.groupService.get(); }
  static CommunityService getCommunityService(DaggerAppComponent c) {
    return c.communityModulePartial.provideCommunityService(c.buildInfo.get(), c.okHttpClient.get());
  }
  static IAppInfo getAppInfo(DaggerAppComponent c) { return c.appInfo.get(); }
  static IapAgent.Factory getIapAgentFactory(DaggerAppComponent c) { return c.factoryProvider.get(); }
  static AdPrefs getAdPrefs(DaggerAppComponent c) { return c.createAdPrefs(); }
  static BaseDFPAdsManager getBaseAdsManager(DaggerAppComponent c) { return c.getBaseDFPAdsManager(); }
  static DFPAdsManager getDfpAdsManager(DaggerAppComponent c) { return c.dFPAdsManagerProvider.get(); }
  static MFAService getMfaService(DaggerAppComponent c) { return c.primeModule.provideMfaService(c.provideBryoRestAdapterProvider.get()); }
  static IapApi getIapApi(DaggerAppComponent c) { return c.primeModule.provideIapApi(c.provideBryoRestAdapterProvider.get()); }
  static GDPRApi getGdprApi(DaggerAppComponent c) {
    return PrimaModule_ProvideGDPRApiFactory.provideGdprApi(c.primaModule, c.okHttpClientProvider.get());
  }
  static MTInterface getMtInterface(DaggerAppComponent c) {
    return PrimaModule_ProvideMTInterfaceFactory.provideMtInterface(c.primaModule, c.accountManagerProvider.get(), c.getApplicationContext());
  }
  static Provider<UserManager> getUserManagerProvider(DaggerAppComponent c) { return c.userManagerProvider; }
  static Provider<AccountManager> getAccountManagerProvider(DaggerAppComponent c) { return c.accountManagerProvider; }
  static Provider<AccountMissingHandler> getAccountMissingHandlerProvider(DaggerAppComponent c) { return c.accountMissingHandler; }
  static Provider<com.weldetra.android.eve.api.user.UserApi> getUserApiProvider(DaggerAppComponent c) { return c.userApiProvider; }
  static Provider<UserInfo> getUserInfoProvider(DaggerAppComponent c) { return c.userInfoProvider; }
  static Provider<UserInfoImpl> getUserInfoImplProvider(DaggerAppComponent c) { return c.userInfoImpl; }
  static Provider<LocalClient> getLocalClientProvider(DaggerAppComponent c) { return c.localClientProvider; }
  static Provider<DataItemCache> getDataItemCacheProvider(DaggerAppComponent c) { return c.dataItemCacheProvider; }
  static Provider<PeriodService> getPeriodServiceProvider(DaggerAppComponent c) { return c.periodServiceProvider; }
  static Provider<PredictionEngine> getPredictionEngineProvider(DaggerAppComponent c) { return c.predictionEngineProvider; }
  static Provider<ForecastManager> getForecastManagerProvider(DaggerAppComponent c) { return c.forecastManagerProvider; }
  static Provider<SyncManager> getSyncManagerProvider(DaggerAppComponent c) { return c.syncManager; }
  static Provider<ReminderManager> getReminderManagerProvider(DaggerAppComponent c) { return c.reminderManagerProvider; }
  static Provider<LoggerManager> getLoggerManagerProvider(DaggerAppComponent c) { return c.loggerManagerProvider; }
  static Provider<PremiumManager> getPremiumManagerProvider(DaggerAppComponent c) { return c.premiumManagerProvider; }
  static Provider<NewGemManager> getNewGemManagerProvider(DaggerAppComponent c) { return c.newGemManagerProvider; }
  static Provider<GemsManager> getGemsManagerProvider(DaggerAppComponent c) { return c.gemsManagerProvider; }
  static Provider<GemStoreManager> getGemStoreManagerProvider(DaggerAppComponent c) { return c.gemStoreManagerProvider; }
  static Provider<Emojis> getEmojisProvider(DaggerAppComponent c) { return c.emojisProvider; }
  static Provider<InviteManager> getInviteManagerProvider(DaggerAppComponent c) { return c.inviteManagerProvider; }
  static Provider<GlowDataManager> getGlowDataManagerProvider(DaggerAppComponent c) { return c.glowDataManagerProvider; }
  static Provider<HomeAdsCache> getHomeAdsCacheProvider(DaggerAppComponent c) { return c.homeAdsCacheProvider; }
  static Provider<DFPAdsManager> getDfpAdsManagerProvider(DaggerAppComponent c) { return c.dFPAdsManagerProvider; }
  static Provider<EveNativoAdsManger> getNativoAdsManagerProvider(DaggerAppComponent c) { return c.eveNativoAdsMangerProvider; }
  static Provider<AdManager> getAdManagerProvider(DaggerAppComponent c) { return c.adManagerProvider; }
  static Provider<RNPubSub> getRnPubSubProvider(DaggerAppComponent c) { return c.rnPubSub; }
  static Provider<RNUserPlanManager> getRnUserPlanManagerProvider(DaggerAppComponent c) { return c.rnUserPlanManager; }
  static Provider<ReactInstanceManagerProvider> getReactInstanceManagerProvider(DaggerAppComponent c) { return c.reactInstanceManagerProvider; }
  static Provider<GroupService> getGroupServiceProvider(DaggerAppComponent c) { return c.groupService; }
  static Provider<ChatManager> getChatManagerProvider(DaggerAppComponent c) { return c.chatManagerProvider; }
  static Provider<PackManager> getPackManagerProvider(DaggerAppComponent c) { return c.packManagerProvider; }
  static Provider<NotificationHelper> getNotificationHelperProvider(DaggerAppComponent c) { return c.notificationHelperProvider; }
  static Provider<PhotoStore> getPhotoStoreProvider(DaggerAppComponent c) { return c.photoStore; }
  static Provider<DiskLruCache> getDiskLruCacheProvider(DaggerAppComponent c) { return c.diskLruCacheProvider; }
  static Provider<ForumApi> getForumApiProvider(DaggerAppComponent c) { return c.forumApiProvider; }
  static Provider<PrivacyManager> getPrivacyManagerProvider(DaggerAppComponent c) { return c.privacyManagerProvider; }

  // Maps every injectable class to the provider of its AndroidInjector factory.
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(176)
            .put(RatingFlow.class, ((Provider) ratingFlowSubcomponentFactory))
            .put(PersonalizationConfigFragment.class, ((Provider) personalizationConfigFragmentSubcomponentFactoryProvider))
            .put(VerifyCodeView.class, ((Provider) verifyCodeViewSubcomponentFactory))
            .put(PrimeBaseActivity.class, ((Provider) primeBaseActivitySubcomponentFactory))
            // The older forum's screens and the chat image popup inject in PrimeBaseActivity.onCreate. What
            // they use of their own is set through CommunityComponent2 (or nothing), so the base injector serves.
            .put(BlurrImagePopupActivity.class, ((Provider) primeBaseActivitySubcomponentFactory))
            .put(CategoryActivity.class, ((Provider) primeBaseActivitySubcomponentFactory))
            .put(ExploreActivity.class, ((Provider) primeBaseActivitySubcomponentFactory))
            .put(GroupDetailActivity.class, ((Provider) primeBaseActivitySubcomponentFactory))
            .put(PhotoTopicImageSourceChooserActivity.class, ((Provider) primeBaseActivitySubcomponentFactory))
            .put(RecommendedGroupActivity.class, ((Provider) primeBaseActivitySubcomponentFactory))
            .put(ReplyCreatorActivity.class, ((Provider) primeBaseActivitySubcomponentFactory))
            .put(StickerReplyActivity.class, ((Provider) primeBaseActivitySubcomponentFactory))
            .put(TopicCreatorActivity.class, ((Provider) primeBaseActivitySubcomponentFactory))
            .put(TopicDetailActivity.class, ((Provider) primeBaseActivitySubcomponentFactory))
            .put(BlurrBaseActivity.class, ((Provider) blurrBaseActivitySubcomponentFactory))
            .put(InitChatActivity.class, ((Provider) initChatActivitySubcomponentFactory))
            .put(StickerPackGatingDialogActivity.class, ((Provider) stickerPackGatingDialogActivitySubcomponentFactory))
            .put(ConversationActivity.class, ((Provider) conversationActivitySubcomponentFactory))
            .put(MessageActivity.class, ((Provider) messageActivitySubcomponentFactory))
            .put(RequestInActivity.class, ((Provider) requestInActivitySubcomponentFactoryProvider))
            .put(GlowArticleActivity.class, ((Provider) glowArticleActivitySubcomponentFactory))
            .put(GlowArticleHomeActivity.class, ((Provider) glowArticleHomeActivityFactory))
            .put(AlcPricingTransparentActivity.class, ((Provider) alcPricingTransparentActivitySubcomponentFactoryProvider))
            .put(GroupCreatorActivity.class, ((Provider) groupCreatorActivityFactory))
            .put(ContactActivity.class, ((Provider) contactActivityFactory))
            .put(CommunityHomeRnFragment.class, ((Provider) communityHomeRnFragmentFactory))
            .put(TopicDetailRnFragment.class, ((Provider) topicDetailRnFragmentFactory))
            .put(UserListFragment.class, ((Provider) userListFragmentFactory))
            .put(RecommendedPeopleActivity.class, ((Provider) recommendedPeopleActivityFactory))
            .put(RecommendedUserListFragment.class, ((Provider) recommendedUserListFragmentFactory))
            .put(PackPickerView.class, ((Provider) packPickerViewFactory))
            .put(BaseSponsorAdView.class, ((Provider) baseSponsorAdViewFactory))
            // The type-one ad view has no members of its own: the base view's injector fills it.
            .put(SponsorTypeOneAdView.class, ((Provider) baseSponsorAdViewFactory))
            .put(VotesView.class, ((Provider) votesViewFactory))
            .put(BlurrPushNotificationReceiver.class, ((Provider) blurrPushNotificationReceiverFactory))
            .put(GroupItemViewHolder.class, ((Provider) groupItemViewHolderSubcomponentFactory))
            .put(FollowButton.class, ((Provider) followButtonFactory))
            .put(BlockButton.class, ((Provider) blockButtonFactory))
            .put(SponsorTypeTwoAdView.class, ((Provider) sponsorTypeTwoAdViewFactory))
            .put(ImageSourceChooser.class, ((Provider) imageSourceChooserFactory))
            .put(TopicShareSheet.class, ((Provider) topicShareSheetSubcomponentFactory))
            .put(AgeLimitView.class, ((Provider) ageLimitViewFactory))
            .put(BaseRNActivity.class, ((Provider) baseRnActivitySubcomponentFactory))
            .put(RNShellActivity.class, ((Provider) rnShellActivitySubcomponentFactory))
            .put(RNPremiumActivity.class, ((Provider) rnPremiumActivitySubcomponentFactory))
            .put(RNDFPNativeAdRequestView.class, ((Provider) rnDfpNativeAdRequestViewSubcomponentFactory))
            .put(RNDFPAdsView.class, ((Provider) rnDfpAdsViewSubcomponentFactory))
            .put(BaseRNFragment.class, ((Provider) baseRnFragmentSubcomponentFactory))
            .put(DebugPremiumStatus.class, ((Provider) debugPremiumStatusFactory))
            .put(PostVideoActivity.class, ((Provider) postVideoActivitySubcomponentFactory))
            .put(ChooseTopicActivity.class, ((Provider) chooseTopicActivityFactory))
            .put(VideoListActivity.class, ((Provider) videoListActivityFactory))
            .put(ChooseGroupActivity.class, ((Provider) chooseGroupActivitySubcomponentFactory))
            .put(VideoListActivity2.class, ((Provider) videoListActivity2SubcomponentFactory))
            .put(VideoListFragment.class, ((Provider) videoListFragmentSubcomponentFactory))
            .put(RNBottomSheetDialogFragment.class, ((Provider) rnBottomSheetDialogFragmentFactoryProvider))
            .put(CompanionNativeAdsView.class, ((Provider) companionNativeAdsViewSubcomponentFactory))
            .put(NativoVideoAdsFeed.class, ((Provider) nativoVideoAdsFeedSubcomponentFactory))
            .put(DailyMotionVideoListActivity.class, ((Provider) dailyMotionVideoListActivitySubcomponentFactory))
            .put(DailyMotionListFragment.class, ((Provider) dailyMotionListFragmentSubcomponentFactory))
            .put(DailyMotionVideoListViewModel.class, ((Provider) dailyMotionVideoListViewModelSubcomponentFactory))
            .put(PickChannelViewModel.class, ((Provider) pickChannelViewModelSubcomponentFactory))
            .put(PickChannelFragment.class, ((Provider) pickChannelFragmentSubcomponentFactory))
            .put(TrimVideoViewModel.class, ((Provider) trimVideoViewModelSubcomponentFactory))
            .put(VideoFeedItemHolder.class, ((Provider) videoFeedItemHolderFactory))
            .put(HomeAdsCard.class, ((Provider) homeAdsCardFactory))
            .put(CacheProvider.class, ((Provider) cacheProviderFactory))
            .put(IapThankYouActivity.class, ((Provider) iapThankYouActivityFactory))
            .put(BasePricingActivity.class, ((Provider) basePricingActivitySubcomponentFactory))
            .put(PremiumStatusView.class, ((Provider) premiumStatusViewFactory))
            .put(AlcPricingActivity.class, ((Provider) alcPricingActivityFactory))
            .put(AudioPlaybackService.class, ((Provider) audioPlaybackServiceSubcomponentFactoryProvider))
            .put(MeditationViewModel.class, ((Provider) meditationViewModelSubcomponentFactoryProvider))
            .put(MeditationIntroActivity.class, ((Provider) meditationIntroActivitySubcomponentFactoryProvider))
            .put(MTSessionCompleteActivity.class, ((Provider) mTSessionCompleteActivitySubcomponentFactoryProvider))
            .put(MTPackageListActivity.class, ((Provider) mTPackageListActivitySubcomponentFactoryProvider))
            .put(MFAConfirmActivity.class, ((Provider) mFAConfirmActivitySubcomponentFactoryProvider))
            .put(MFACheckActivity.class, ((Provider) mFACheckActivitySubcomponentFactoryProvider))
            .put(SignInActivity.class, ((Provider) signInActivitySubcomponentFactoryProvider))
            .put(SignUpActivity.class, ((Provider) signUpActivitySubcomponentFactoryProvider))
            .put(NewSignUpActivity.class, ((Provider) newSignUpActivitySubcomponentFactoryProvider))
            .put(RootActivity.class, ((Provider) rootActivitySubcomponentFactoryProvider))
            .put(WelcomeActivity.class, ((Provider) welcomeActivitySubcomponentFactoryProvider))
            .put(ForecastPopupActivity.class, ((Provider) forecastPopupActivitySubcomponentFactoryProvider))
            .put(HealthProfileActivity.class, ((Provider) healthProfileActivitySubcomponentFactoryProvider))
            .put(OnBoardingActivity.class, ((Provider) onBoardingActivitySubcomponentFactoryProvider))
            .put(DailyLogActivity.class, ((Provider) dailyLogActivitySubcomponentFactoryProvider))
            .put(CycleViewActivity.class, ((Provider) cycleViewActivitySubcomponentFactoryProvider))
            .put(ForecastFragment.class, ((Provider) forecastFragmentSubcomponentFactoryProvider))
            .put(BigCircleView.class, ((Provider) bigCircleViewSubcomponentFactoryProvider))
            .put(PremiumCardFragment.class, ((Provider) premiumCardFragmentSubcomponentFactoryProvider))
            .put(SettingsActivity.class, ((Provider) settingsActivitySubcomponentFactoryProvider))
            .put(HomeActivity.class, ((Provider) homeActivitySubcomponentFactoryProvider))
            .put(TrendActivity.class, ((Provider) activityFactoryProvider))
            .put(NotificationFragment.class, ((Provider) activityFactoryProvider2))
            .put(LinkDispatcher.class, ((Provider) activityFactoryProvider3))
            .put(PeriodEditorLogActivity.class, ((Provider) activityFactoryProvider4))
            .put(ResetPasswordDialogFragment.class, ((Provider) resetPasswordDialogFragmentSubcomponentFactoryProvider))
            .put(NewPeriodFragment.class, ((Provider) newPeriodFragmentSubcomponentFactoryProvider))
            .put(EndPeriodFragment.class, ((Provider) endPeriodFragmentSubcomponentFactoryProvider))
            .put(MeFragment.class, ((Provider) meFragmentSubcomponentFactoryProvider))
            .put(HomeAppBarViewModel.class, ((Provider) homeAppBarViewModelSubcomponentFactoryProvider))
            .put(ProfileCardHelper.class, ((Provider) profileCardHelperSubcomponentFactoryProvider))
            .put(BirthControlTopicsActivity.class, ((Provider) birthControlTopicsActivitySubcomponentFactoryProvider))
            .put(UpdatePasswordFragment.class, ((Provider) updatePasswordFragmentSubcomponentFactoryProvider))
            .put(QuizActivity.class, ((Provider) quizActivitySubcomponentFactoryProvider))
            .put(GridQuizFragment.class, ((Provider) gridQuizFragmentSubcomponentFactoryProvider))
            .put(ListQuizFragment.class, ((Provider) listQuizFragmentSubcomponentFactoryProvider))
            .put(QuizResultActivity.class, ((Provider) quizResultActivitySubcomponentFactoryProvider))
            .put(InsightPopupFragment.class, ((Provider) insightPopupFragmentSubcomponentFactoryProvider))
            .put(FactQuestionFragment.class, ((Provider) factQuestionFragmentSubcomponentFactoryProvider))
            .put(FOFPremiumDialog.class, ((Provider) fOFPremiumDialogSubcomponentFactoryProvider))
            .put(AddBestFriendActivity.class, ((Provider) addBestFriendActivitySubcomponentFactoryProvider))
            .put(DailyJournalsFragment.class, ((Provider) dailyJournalsFragmentSubcomponentFactoryProvider))
            .put(JournalActivity.class, ((Provider) journalActivitySubcomponentFactoryProvider))
            .put(BFFPopupActivity.class, ((Provider) bFFPopupActivitySubcomponentFactoryProvider))
            .put(BindPhoneNumDialogFragment.class, ((Provider) bindPhoneNumDialogFragmentSubcomponentFactoryProvider))
            .put(BasePricingTransparentActivity.class, ((Provider) basePricingTransparentActivitySubcomponentFactoryProvider))
            .put(GemsPricingTransparentActivity.class, ((Provider) gemsPricingTransparentActivitySubcomponentFactoryProvider))
            .put(BranchInvitePopupFragment.class, ((Provider) branchInvitePopupFragmentSubcomponentFactoryProvider))
            .put(InviteBFFPopupActivity.class, ((Provider) inviteBFFPopupActivitySubcomponentFactoryProvider))
            .put(BottomInviteView.class, ((Provider) bottomInviteViewSubcomponentFactoryProvider))
            .put(PromoCodeDialog.class, ((Provider) promoCodeDialogSubcomponentFactoryProvider))
            .put(InviteForGemsActivity.class, ((Provider) inviteForGemsActivitySubcomponentFactoryProvider))
            .put(HomeFragment3.class, ((Provider) homeFragment3SubcomponentFactoryProvider))
            .put(HomeFragment3ViewModel.class, ((Provider) homeFragment3ViewModelSubcomponentFactoryProvider))
            .put(CycleScopeFragment.class, ((Provider) cycleScopeFragmentSubcomponentFactoryProvider))
            .put(FOFFragment.class, ((Provider) fOFFragmentSubcomponentFactoryProvider))
            .put(SexQuizFragment.class, ((Provider) sexQuizFragmentSubcomponentFactoryProvider))
            .put(MomentFragment.class, ((Provider) momentFragmentSubcomponentFactoryProvider))
            .put(GemProductDetailFragment.class, ((Provider) gemProductDetailFragmentSubcomponentFactoryProvider))
            .put(HealthLogFragment.class, ((Provider) healthLogFragmentSubcomponentFactoryProvider))
            .put(CycleDayBindingHolder.class, ((Provider) cycleDayBindingHolderSubcomponentFactoryProvider))
            .put(HomeGemSettingActivity.class, ((Provider) homeGemSettingActivitySubcomponentFactoryProvider))
            .put(GemsContainerActivity.class, ((Provider) gemsContainerActivitySubcomponentFactoryProvider))
            .put(AddMoreGemsFragment.class, ((Provider) addMoreGemsFragmentSubcomponentFactoryProvider))
            .put(GemProductPreviewFragment.class, ((Provider) gemProductPreviewFragmentSubcomponentFactoryProvider))
            .put(SetReminderFragment.class, ((Provider) setReminderFragmentSubcomponentFactoryProvider))
            .put(DailyLogRowsAdapter.class, ((Provider) dailyLogRowsAdapterSubcomponentFactoryProvider))
            .put(BaseSettingAdapter.class, ((Provider) baseSettingAdapterSubcomponentFactoryProvider))
            .put(SettingsAdapter.class, ((Provider) settingsAdapterSubcomponentFactoryProvider))
            .put(HealthProfileAdapter.class, ((Provider) healthProfileAdapterSubcomponentFactoryProvider))
            .put(FactResultFragment.class, ((Provider) factResultFragmentSubcomponentFactoryProvider))
            .put(NotificationSettingActivity.class, ((Provider) notificationSettingActivitySubcomponentFactoryProvider))
            .put(NotificationSettingAdapter.class, ((Provider) notificationSettingAdapterSubcomponentFactoryProvider))
            .put(GemRefreshReminderFragment.class, ((Provider) gemRefreshReminderFragmentSubcomponentFactoryProvider))
            .put(NotificationSettingGroupActivity.class, ((Provider) notificationSettingGroupActivitySubcomponentFactoryProvider))
            .put(QuizResultFragment.class, ((Provider) quizResultFragmentSubcomponentFactoryProvider))
            .put(AlertActivity.class, ((Provider) alertActivitySubcomponentFactoryProvider))
            .put(RatingDialogFragment.class, ((Provider) ratingDialogFragmentSubcomponentFactoryProvider))
            .put(NotificationAdView.class, ((Provider) notificationAdViewSubcomponentFactoryProvider))
            .put(ProfileAdView.class, ((Provider) profileAdViewSubcomponentFactoryProvider))
            .put(InsightAdView.class, ((Provider) insightAdViewSubcomponentFactoryProvider))
            .put(HomeGemAdView.class, ((Provider) homeGemAdViewSubcomponentFactoryProvider))
            .put(CycleAdView.class, ((Provider) cycleAdViewSubcomponentFactoryProvider))
            .put(RnRecommendFragment.class, ((Provider) rnRecommendFragmentSubcomponentFactoryProvider))
            .put(RnGemStoreFragment.class, ((Provider) rnGemStoreFragmentSubcomponentFactoryProvider))
            .put(LexieRnHomeFragment.class, ((Provider) lexieRnHomeFragmentSubcomponentFactoryProvider))
            .put(CalendarActivity.class, ((Provider) calendarActivitySubcomponentFactoryProvider))
            .put(CycleAnalysisFragment.class, ((Provider) cycleAnalysisFragmentSubcomponentFactoryProvider))
            .put(CycleHistoryActivity.class, ((Provider) cycleHistoryActivitySubcomponentFactoryProvider))
            .put(HomeTutorialFragment.class, ((Provider) homeTutorialFragmentSubcomponentFactoryProvider))
            .put(ChartActivity.class, ((Provider) chartActivitySubcomponentFactoryProvider))
            .put(ChartViewModel.class, ((Provider) chartViewModelSubcomponentFactoryProvider))
            .put(ChartFragment.class, ((Provider) chartFragmentSubcomponentFactoryProvider))
            .put(ChartDownloadPreviewDialogFragment.class, ((Provider) chartDownloadPreviewDialogFragmentSubcomponentFactoryProvider))
            .put(DailyVideoGemDetailFragment.class, ((Provider) dailyVideoGemDetailFragmentSubcomponentFactoryProvider))
            .put(DailyMotionGemDetailFragment.class, ((Provider) dailyMotionGemDetailFragmentSubcomponentFactoryProvider))
            .put(UpdateEmailFragment.class, ((Provider) updateEmailFragmentSubcomponentFactoryProvider))
            .put(JournalAdapter.class, ((Provider) journalAdapterSubcomponentFactoryProvider))
            .put(LoginSuccessAction.class, ((Provider) loginSuccessActionSubcomponentFactoryProvider))
            .put(HomeGemListAdapter.class, ((Provider) homeGemListAdapterSubcomponentFactoryProvider))
            .put(CountDownTextView.class, ((Provider) countDownTextViewSubcomponentFactoryProvider))
            .put(ReminderAlarmReceiver.class, ((Provider) reminderAlarmReceiverSubcomponentFactoryProvider))
            .put(GemCommentsAdapter.class, ((Provider) gemCommentsAdapterSubcomponentFactoryProvider))
            .put(GDPRActivity.class, ((Provider) gDPRActivitySubcomponentFactoryProvider))
            .build();
  }

  /**
   * The service is built from the application context first, then its members are injected.
   * Swapping this order would hand callers a half-initialised service.
   */
  public final PeriodService periodService() {
    return injectPeriodService(PeriodService_Factory.newInstance(getApplicationContext()));
  }

  /**
   * The HTTP client and BuildInfo come from their providers at call time, so those fields must be
   * assigned before the first call, or this throws a NullPointerException.
   */
  public final RNApi rnApi() {
    return FreewayModule_ProvideRNApiFactory.provideRnApi(freewayModule, okHttpClientProvider.get(),
        buildInfo.get());
  }

  /**
   * Not member-injected. It gets only the application context, so a new dependency added to it has
   * to go through this constructor.
   */
  public final SyncableAttributeService syncableAttributeService() {
    return new SyncableAttributeService(getApplicationContext());
  }

  /**
   * Same rule as the other provider-backed methods: retrofitProvider must be set before this
   * runs.
   */
  public final com.weldetra.android.eve.api.user.UserApi userApi() {
    return AppModule_ProvideUserApiFactory.proxyProvideUserApi(appModule, retrofitProvider.get());
  }

  public final UserClient userClient() {
    // The API is passed as its Provider, not as an instance, so UserClient resolves it when it
    // first needs it. The user manager is resolved right here, at construction.
    return injectUserClient(
        UserClient_Factory.newUserClient(getApplicationContext(), userApiProvider, userManagerProvider.get()));
  }

  /**
   * Each call wraps a fresh UserInfoImpl from userInfoImpl(). It never shares the instance handed
   * to userInfoForSwerve(), so state kept on one is not seen through the other.
   */
  public final UserInfo userInfo() {
    return CommunityModule_ProvideUserInfoFactory.provideUserInfo(communityModule, userInfoImpl());
  }

  public final UserInfoForSwerve userInfoForSwerve() {
    return SwerveModule_ProvideUserInfoForSwerveFactory.provideUserInfoForSwerve(swerveModule, userInfoImpl());
  }

  /**
   * A new instance on every call. Fields are injected only after the constructor returns, so the
   * constructor must not rely on injected members.
   */
  public final UserInfoImpl userInfoImpl() {
    return injectUserInfoImpl(UserInfoImpl_Factory.newUserInfoImpl(getApplicationContext()));
  }

  /**
   * Takes no constructor arguments. All its dependencies arrive through member injection.
   */
  public final UserService userService() {
    return injectUserService(UserService_Factory.newInstance());
  }

  /**
   * Reads the same shared REST adapter as the user API, so both talk to one configured client.
   */
  public final VideoApi videoApi() {
    return VideoModule_ProvideVideoApiFactory.provideVideoApi(videoModule, retrofitProvider.get());
  }

  /**
   * The config is recreated from the application context on each call. Callers holding on to one
   * will not see later changes.
   */
  public final VideoConfigInterface videoConfigInterface() {
    return VideoModule_ProvideVideoConfigFactory.provideVideoConfig(videoModule, getApplicationContext());
  }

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
    this.lexieApplicationProvider = InstanceFactory.create(applicationParam);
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
            homeAdsCacheProvider));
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
    this.buildInfo = CommunityModule_ProvideBuildInfoFactory.create(communityModuleParam);
    this.rnApi = FreewayModule_ProvideRNApiFactory.create(freewayModule, okHttpClientProvider, buildInfo);
    // appInfo is a DelegateFactory for the same reason as retrofitProvider.
    // forumBridgeModuleFactory and videoPickerModuleFactory below need appInfo, and the real
    // IAppInfo binding in turn needs forumReactPackage, which is built from those two.
    this.appInfo = new DelegateFactory<>();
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
    this.provideAppContextProvider = AppModule_ApplicationFactory.create(appModule, lexieApplicationProvider);
    // The disk cache is shared, because two instances over the same directory would compete for
    // one journal. It is built from the application provider, not from the context provider.
    this.diskLruCacheProvider = DoubleCheck.provider(AppModule_ProvideDiskLruCacheFactory
        .create(appModule, provideAppContextProvider));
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
    this.recommendedPeopleActivityFactory = new Provider<CommunityBinding_InjectRecommendedPeopleActivity$RecommendedPeopleActivitySubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectRecommendedPeopleActivity$RecommendedPeopleActivitySubcomponent.Factory get() {
        return new RecommendedPeopleActivitySubcomponentFactory();
      }
    };
    this.recommendedUserListFragmentFactory = new Provider<CommunityBinding_InjectRecommendedUserListFragment$RecommendedUserListFragmentSubcomponent.Factory>() {
      @Override
      public CommunityBinding_InjectRecommendedUserListFragment$RecommendedUserListFragmentSubcomponent.Factory get() {
        return new RecommendedUserListFragmentSubcomponentFactory();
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

  /**
   * Fills in every subcomponent factory provider in one pass. None of the nine parameters is read
   * in this body, so the modules and the application instance passed here have no effect on the
   * providers it creates. Calling this a second time replaces each field with a fresh Provider
   * object; anything that captured an earlier provider keeps the old one, which behaves the same
   * way.
   */
  public final void initialize2(final PrimeModule primeModule,
      final CommunityModulePartial communityModulePartial, final AppModule appModuleParam,
      final CommunityModule communityModuleParam, final SwerveModule swerveModuleParam,
      final FreewayModule freewayModuleParam, final PrimaModule primaModuleParam,
      final VideoModule videoModuleParam, final LexieApplication arg0Param) {
    // Each provider is an anonymous inner class created inside an instance method, so it holds an
    // implicit reference to this DaggerAppComponent and keeps it reachable for as long as the
    // provider itself is held.
    this.audioPlaybackServiceSubcomponentFactoryProvider = new Provider<MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent.Factory>() {
      @Override
      public MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent.Factory get(
          ) {
        // get() builds a new factory on every call and caches nothing, so two calls return two
        // distinct factory objects. Code that compares factories by identity, or expects shared
        // state between them, will not get it from here.
        return new AudioPlaybackServiceSubcomponentFactory();
      }
    }
    // This lone semicolon closes the assignment statement whose right-hand side is the anonymous
    // class above. Removing it while keeping the anonymous class body is a compile error; the same
    // holds for every such line below.
    ;
    // The meditation providers are declared with types from com.weldetra.android.meditation.di, not
    // this package. Their factory implementations still live in this class, so the meditation
    // bindings depend on this component having run initialize2.
    this.meditationViewModelSubcomponentFactoryProvider = new Provider<MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent.Factory>() {
      @Override
      public MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent.Factory get(
          ) {
        return new MeditationViewModelSubcomponentFactory();
      }
    }
    ;
    this.meditationIntroActivitySubcomponentFactoryProvider = new Provider<MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent.Factory>() {
      @Override
      public MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent.Factory get(
          ) {
        return new MeditationIntroActivitySubcomponentFactory();
      }
    }
    ;
    this.mTSessionCompleteActivitySubcomponentFactoryProvider = new Provider<MeditationBinding_InjectMTSessionCompleteActivity$MTSessionCompleteActivitySubcomponent.Factory>() {
      @Override
      public MeditationBinding_InjectMTSessionCompleteActivity$MTSessionCompleteActivitySubcomponent.Factory get(
          ) {
        return new MTSessionCompleteActivitySubcomponentFactory();
      }
    }
    ;
    this.mTPackageListActivitySubcomponentFactoryProvider = new Provider<MeditationBinding_InjectMTPackageListActivity$MTPackageListActivitySubcomponent.Factory>() {
      @Override
      public MeditationBinding_InjectMTPackageListActivity$MTPackageListActivitySubcomponent.Factory get(
          ) {
        return new MTPackageListActivitySubcomponentFactory();
      }
    }
    ;
    // The two MFA providers use binding types from com.weldetra.android.prime.mfa.di. Like the rest,
    // each get() returns a new factory built with a null argument.
    this.mFAConfirmActivitySubcomponentFactoryProvider = new Provider<MFABinding_InjectMFAConfirmActivity$MFAConfirmActivitySubcomponent.Factory>() {
      @Override
      public MFABinding_InjectMFAConfirmActivity$MFAConfirmActivitySubcomponent.Factory get() {
        return new MFAConfirmActivitySubcomponentFactory();
      }
    }
    ;
    this.mFACheckActivitySubcomponentFactoryProvider = new Provider<MFABinding_InjectMFACheckActivity$MFACheckActivitySubcomponent.Factory>() {
      @Override
      public MFABinding_InjectMFACheckActivity$MFACheckActivitySubcomponent.Factory get() {
        return new MFACheckActivitySubcomponentFactory();
      }
    }
    ;
    // From here on the providers use UiBinding_Inject… types. The first few are written without a
    // package prefix and later ones use the fully qualified com.weldetra.android.eve.di name. Both
    // forms name the same package as this class, so the prefix changes nothing.
    this.signInActivitySubcomponentFactoryProvider = new Provider<UiBinding_InjectSignInActivity$SignInActivitySubcomponent.Factory>() {
      @Override
      public UiBinding_InjectSignInActivity$SignInActivitySubcomponent.Factory get() {
        // Every factory in this method is constructed with the single argument null. Changing a
        // factory's constructor signature means updating its call site here as well, or this
        // method stops compiling.
        return new SignInActivitySubcomponentFactory();
      }
    }
    ;
    this.signUpActivitySubcomponentFactoryProvider = new Provider<UiBinding_InjectSignUpActivity$SignUpActivitySubcomponent.Factory>() {
      @Override
      public UiBinding_InjectSignUpActivity$SignUpActivitySubcomponent.Factory get() {
        return new SignUpActivitySubcomponentFactory();
      }
    }
    ;
    this.newSignUpActivitySubcomponentFactoryProvider = new Provider<UiBinding_InjectNewSignUpActivity$NewSignUpActivitySubcomponent.Factory>() {
      @Override
      public UiBinding_InjectNewSignUpActivity$NewSignUpActivitySubcomponent.Factory get() {
        return new NewSignUpActivitySubcomponentFactory();
      }
    }
    ;
    this.rootActivitySubcomponentFactoryProvider = new Provider<UiBinding_InjectRootActivity$RootActivitySubcomponent.Factory>() {
      @Override
      public UiBinding_InjectRootActivity$RootActivitySubcomponent.Factory get() {
        return new RootActivitySubcomponentFactory();
      }
    }
    ;
    this.welcomeActivitySubcomponentFactoryProvider = new Provider<UiBinding_InjectWelcomeActivity$WelcomeActivitySubcomponent.Factory>() {
      @Override
      public UiBinding_InjectWelcomeActivity$WelcomeActivitySubcomponent.Factory get() {
        return new WelcomeActivitySubcomponentFactory();
      }
    }
    ;
    this.forecastPopupActivitySubcomponentFactoryProvider = new Provider<UiBinding_InjectForecastPopupActivity$ForecastPopupActivitySubcomponent.Factory>() {
      @Override
      public UiBinding_InjectForecastPopupActivity$ForecastPopupActivitySubcomponent.Factory get() {
        return new ForecastPopupActivitySubcomponentFactory();
      }
    }
    ;
    // The fully qualified type here and below resolves to the same package as this class.
    // Shortening it to the simple name is equivalent as long as no import brings in another type
    // with that simple name.
    this.healthProfileActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHealthProfileActivity$HealthProfileActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHealthProfileActivity$HealthProfileActivitySubcomponent.Factory get(
          ) {
        return new HealthProfileActivitySubcomponentFactory();
      }
    }
    ;
    this.onBoardingActivitySubcomponentFactoryProvider = new Provider<UiBinding_InjectOnBoardingActivity$OnBoardingActivitySubcomponent.Factory>() {
      @Override
      public UiBinding_InjectOnBoardingActivity$OnBoardingActivitySubcomponent.Factory get() {
        return new OnBoardingActivitySubcomponentFactory();
      }
    }
    ;
    this.dailyLogActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectDailyLogActivity$DailyLogActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectDailyLogActivity$DailyLogActivitySubcomponent.Factory get(
          ) {
        return new DailyLogActivitySubcomponentFactory();
      }
    }
    ;
    this.cycleViewActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectCycleViewActivity$CycleViewActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectCycleViewActivity$CycleViewActivitySubcomponent.Factory get(
          ) {
        return new CycleViewActivitySubcomponentFactory();
      }
    }
    ;
    this.forecastFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectForecastFragment$ForecastFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectForecastFragment$ForecastFragmentSubcomponent.Factory get(
          ) {
        return new ForecastFragmentSubcomponentFactory();
      }
    }
    ;
    this.bigCircleViewSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectBigCircleView$BigCircleViewSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectBigCircleView$BigCircleViewSubcomponent.Factory get(
          ) {
        return new BigCircleViewSubcomponentFactory();
      }
    }
    ;
    this.premiumCardFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectPremiumCardFragment$PremiumCardFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectPremiumCardFragment$PremiumCardFragmentSubcomponent.Factory get(
          ) {
        return new PremiumCardFragmentSubcomponentFactory();
      }
    }
    ;
    this.settingsActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectSettingsActivity$SettingsActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectSettingsActivity$SettingsActivitySubcomponent.Factory get(
          ) {
        return new SettingsActivitySubcomponentFactory();
      }
    }
    ;
    this.homeActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHomeActivity$HomeActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHomeActivity$HomeActivitySubcomponent.Factory get(
          ) {
        return new HomeActivitySubcomponentFactory();
      }
    }
    ;
    // Assigns the first of the four numbered fields. The type parameter ties it to
    // TrendActivitySubcomponent.Factory, and the body returns TrendActivitySubcomponentFactory, so
    // a lookup must go through this field name even though it does not mention Trend.
    this.activityFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectTrendActivity$TrendActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectTrendActivity$TrendActivitySubcomponent.Factory get(
          ) {
        return new TrendActivitySubcomponentFactory();
      }
    }
    ;
    // activityFactoryProvider2 holds the NotificationFragment factory despite the word "activity"
    // in the field name.
    this.activityFactoryProvider2 = new Provider<com.weldetra.android.eve.di.UiBinding_InjectNotificationFragment$NotificationFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectNotificationFragment$NotificationFragmentSubcomponent.Factory get(
          ) {
        return new NotificationFragmentSubcomponentFactory();
      }
    }
    ;
    // activityFactoryProvider3 holds the LinkDispatcher factory.
    this.activityFactoryProvider3 = new Provider<com.weldetra.android.eve.di.UiBinding_InjectLinkDispatcher$LinkDispatcherSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectLinkDispatcher$LinkDispatcherSubcomponent.Factory get(
          ) {
        return new LinkDispatcherSubcomponentFactory();
      }
    }
    ;
    // activityFactoryProvider4 holds the PeriodEditorLogActivity factory. This is the last of the
    // numbered fields; from here on, field names match their types.
    this.activityFactoryProvider4 = new Provider<com.weldetra.android.eve.di.UiBinding_InjectPeriodEditorLogActivity$PeriodEditorLogActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectPeriodEditorLogActivity$PeriodEditorLogActivitySubcomponent.Factory get(
          ) {
        return new PeriodEditorLogActivitySubcomponentFactory();
      }
    }
    ;
    this.resetPasswordDialogFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectResetPasswordDialogFragment$ResetPasswordDialogFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectResetPasswordDialogFragment$ResetPasswordDialogFragmentSubcomponent.Factory get(
          ) {
        return new ResetPasswordDialogFragmentSubcomponentFactory();
      }
    }
    ;
    this.newPeriodFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectNewPeriodFragment$NewPeriodFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectNewPeriodFragment$NewPeriodFragmentSubcomponent.Factory get(
          ) {
        return new NewPeriodFragmentSubcomponentFactory();
      }
    }
    ;
    this.endPeriodFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectEndPeriodFragment$EndPeriodFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectEndPeriodFragment$EndPeriodFragmentSubcomponent.Factory get(
          ) {
        return new EndPeriodFragmentSubcomponentFactory();
      }
    }
    ;
    this.meFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectMeFragment$MeFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectMeFragment$MeFragmentSubcomponent.Factory get(
          ) {
        return new MeFragmentSubcomponentFactory();
      }
    }
    ;
    this.homeAppBarViewModelSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHomeAppBarViewModel$HomeAppBarViewModelSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHomeAppBarViewModel$HomeAppBarViewModelSubcomponent.Factory get(
          ) {
        return new HomeAppBarViewModelSubcomponentFactory();
      }
    }
    ;
    this.profileCardHelperSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectProfileCardHelper$ProfileCardHelperSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectProfileCardHelper$ProfileCardHelperSubcomponent.Factory get(
          ) {
        return new ProfileCardHelperSubcomponentFactory();
      }
    }
    ;
    this.birthControlTopicsActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectBirthControlTopicsActivity$BirthControlTopicsActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectBirthControlTopicsActivity$BirthControlTopicsActivitySubcomponent.Factory get(
          ) {
        return new BirthControlTopicsActivitySubcomponentFactory();
      }
    }
    ;
    this.updatePasswordFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectUpdatePasswordFragment$UpdatePasswordFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectUpdatePasswordFragment$UpdatePasswordFragmentSubcomponent.Factory get(
          ) {
        return new UpdatePasswordFragmentSubcomponentFactory();
      }
    }
    ;
    this.quizActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectQuizActivity$QuizActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectQuizActivity$QuizActivitySubcomponent.Factory get(
          ) {
        return new QuizActivitySubcomponentFactory();
      }
    }
    ;
    this.gridQuizFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectGridQuizFragment$GridQuizFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectGridQuizFragment$GridQuizFragmentSubcomponent.Factory get(
          ) {
        return new GridQuizFragmentSubcomponentFactory();
      }
    }
    ;
    this.listQuizFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectListQuizFragment$ListQuizFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectListQuizFragment$ListQuizFragmentSubcomponent.Factory get(
          ) {
        return new ListQuizFragmentSubcomponentFactory();
      }
    }
    ;
    this.quizResultActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectQuizResultActivity$QuizResultActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectQuizResultActivity$QuizResultActivitySubcomponent.Factory get(
          ) {
        return new QuizResultActivitySubcomponentFactory();
      }
    }
    ;
    this.insightPopupFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectInsightPopupFragment$InsightPopupFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectInsightPopupFragment$InsightPopupFragmentSubcomponent.Factory get(
          ) {
        return new InsightPopupFragmentSubcomponentFactory();
      }
    }
    ;
    this.factQuestionFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectFactQuestionFragment$FactQuestionFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectFactQuestionFragment$FactQuestionFragmentSubcomponent.Factory get(
          ) {
        return new FactQuestionFragmentSubcomponentFactory();
      }
    }
    ;
    this.fOFPremiumDialogSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectFOFPremiumDialog$FOFPremiumDialogSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectFOFPremiumDialog$FOFPremiumDialogSubcomponent.Factory get(
          ) {
        return new FOFPremiumDialogSubcomponentFactory();
      }
    }
    ;
    // The next providers are assigned to fields that are not declared among the fields listed at
    // the top. They must still be members of this class for the assignments to compile.
    this.addBestFriendActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectAddBestFriendActivity$AddBestFriendActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectAddBestFriendActivity$AddBestFriendActivitySubcomponent.Factory get(
          ) {
        return new AddBestFriendActivitySubcomponentFactory();
      }
    }
    ;
    this.dailyJournalsFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectDailyJournalsFragment$DailyJournalsFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectDailyJournalsFragment$DailyJournalsFragmentSubcomponent.Factory get(
          ) {
        return new DailyJournalsFragmentSubcomponentFactory();
      }
    }
    ;
    this.journalActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectJournalActivity$JournalActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectJournalActivity$JournalActivitySubcomponent.Factory get(
          ) {
        return new JournalActivitySubcomponentFactory();
      }
    }
    ;
    this.bFFPopupActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectBFFPopupActivity$BFFPopupActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectBFFPopupActivity$BFFPopupActivitySubcomponent.Factory get(
          ) {
        return new BFFPopupActivitySubcomponentFactory();
      }
    }
    ;
    this.bindPhoneNumDialogFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectBindPhoneNumDialogFragment$BindPhoneNumDialogFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectBindPhoneNumDialogFragment$BindPhoneNumDialogFragmentSubcomponent.Factory get(
          ) {
        return new BindPhoneNumDialogFragmentSubcomponentFactory();
      }
    }
    ;
    this.basePricingTransparentActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectBasePricingTransparentActivity$BasePricingTransparentActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectBasePricingTransparentActivity$BasePricingTransparentActivitySubcomponent.Factory get(
          ) {
        return new BasePricingTransparentActivitySubcomponentFactory();
      }
    }
    ;
    this.gemsPricingTransparentActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectGemsPricingTransparentActivity$GemsPricingTransparentActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectGemsPricingTransparentActivity$GemsPricingTransparentActivitySubcomponent.Factory get(
          ) {
        return new GemsPricingTransparentActivitySubcomponentFactory();
      }
    }
    ;
    this.branchInvitePopupFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectBranchInvitePopupFragment$BranchInvitePopupFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectBranchInvitePopupFragment$BranchInvitePopupFragmentSubcomponent.Factory get(
          ) {
        return new BranchInvitePopupFragmentSubcomponentFactory();
      }
    }
    ;
    this.inviteBFFPopupActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectInviteBFFPopupActivity$InviteBFFPopupActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectInviteBFFPopupActivity$InviteBFFPopupActivitySubcomponent.Factory get(
          ) {
        return new InviteBFFPopupActivitySubcomponentFactory();
      }
    }
    ;
    this.bottomInviteViewSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectBottomInviteView$BottomInviteViewSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectBottomInviteView$BottomInviteViewSubcomponent.Factory get(
          ) {
        return new BottomInviteViewSubcomponentFactory();
      }
    }
    ;
    this.promoCodeDialogSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectPromoCodeDialog$PromoCodeDialogSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectPromoCodeDialog$PromoCodeDialogSubcomponent.Factory get(
          ) {
        return new PromoCodeDialogSubcomponentFactory();
      }
    }
    ;
    this.inviteForGemsActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectInviteForGemsActivity$InviteForGemsActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectInviteForGemsActivity$InviteForGemsActivitySubcomponent.Factory get(
          ) {
        return new InviteForGemsActivitySubcomponentFactory();
      }
    }
    ;
    this.homeFragment3SubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHomeFragment3$HomeFragment3Subcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHomeFragment3$HomeFragment3Subcomponent.Factory get(
          ) {
        return new HomeFragment3SubcomponentFactory();
      }
    }
    ;
    this.homeFragment3ViewModelSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHomeFragment3ViewModel$HomeFragment3ViewModelSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHomeFragment3ViewModel$HomeFragment3ViewModelSubcomponent.Factory get(
          ) {
        return new HomeFragment3ViewModelSubcomponentFactory();
      }
    }
    ;
    this.cycleScopeFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectCycleScopeFragment$CycleScopeFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectCycleScopeFragment$CycleScopeFragmentSubcomponent.Factory get(
          ) {
        return new CycleScopeFragmentSubcomponentFactory();
      }
    }
    ;
    this.fOFFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectFOFFragment$FOFFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectFOFFragment$FOFFragmentSubcomponent.Factory get(
          ) {
        return new FOFFragmentSubcomponentFactory();
      }
    }
    ;
    this.sexQuizFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectSexQuizFragment$SexQuizFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectSexQuizFragment$SexQuizFragmentSubcomponent.Factory get(
          ) {
        return new SexQuizFragmentSubcomponentFactory();
      }
    }
    ;
    this.momentFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectMomentFragment$MomentFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectMomentFragment$MomentFragmentSubcomponent.Factory get(
          ) {
        return new MomentFragmentSubcomponentFactory();
      }
    }
    ;
    this.gemProductDetailFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectGemProductDetailFragment$GemProductDetailFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectGemProductDetailFragment$GemProductDetailFragmentSubcomponent.Factory get(
          ) {
        return new GemProductDetailFragmentSubcomponentFactory();
      }
    }
    ;
    this.healthLogFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHealthLogFragment$HealthLogFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHealthLogFragment$HealthLogFragmentSubcomponent.Factory get(
          ) {
        return new HealthLogFragmentSubcomponentFactory();
      }
    }
    ;
    this.cycleDayBindingHolderSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectCycleDayBindingHolder$CycleDayBindingHolderSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectCycleDayBindingHolder$CycleDayBindingHolderSubcomponent.Factory get(
          ) {
        return new CycleDayBindingHolderSubcomponentFactory();
      }
    }
    ;
    this.homeGemSettingActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHomeGemSettingActivity$HomeGemSettingActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHomeGemSettingActivity$HomeGemSettingActivitySubcomponent.Factory get(
          ) {
        return new HomeGemSettingActivitySubcomponentFactory();
      }
    }
    ;
    this.gemsContainerActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectGemsContainerActivity$GemsContainerActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectGemsContainerActivity$GemsContainerActivitySubcomponent.Factory get(
          ) {
        return new GemsContainerActivitySubcomponentFactory();
      }
    }
    ;
    this.addMoreGemsFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectAddMoreGemsFragment$AddMoreGemsFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectAddMoreGemsFragment$AddMoreGemsFragmentSubcomponent.Factory get(
          ) {
        return new AddMoreGemsFragmentSubcomponentFactory();
      }
    }
    ;
    this.gemProductPreviewFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectGemProductPreviewFragment$GemProductPreviewFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectGemProductPreviewFragment$GemProductPreviewFragmentSubcomponent.Factory get(
          ) {
        return new GemProductPreviewFragmentSubcomponentFactory();
      }
    }
    ;
    this.setReminderFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectSetReminderFragment$SetReminderFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectSetReminderFragment$SetReminderFragmentSubcomponent.Factory get(
          ) {
        return new SetReminderFragmentSubcomponentFactory();
      }
    }
    ;
    this.dailyLogRowsAdapterSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectDailyLogRowsAdapter$DailyLogRowsAdapterSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectDailyLogRowsAdapter$DailyLogRowsAdapterSubcomponent.Factory get(
          ) {
        return new DailyLogRowsAdapterSubcomponentFactory();
      }
    }
    ;
    // BaseSettingAdapter and SettingsAdapter each get their own provider and their own factory
    // type. A Settings adapter is therefore not served by the BaseSettingAdapter factory, and the
    // reverse also holds.
    this.baseSettingAdapterSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectBaseSettingAdapter$BaseSettingAdapterSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectBaseSettingAdapter$BaseSettingAdapterSubcomponent.Factory get(
          ) {
        return new BaseSettingAdapterSubcomponentFactory();
      }
    }
    ;
    this.settingsAdapterSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectSettingsAdapter$SettingsAdapterSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectSettingsAdapter$SettingsAdapterSubcomponent.Factory get(
          ) {
        return new SettingsAdapterSubcomponentFactory();
      }
    }
    ;
    this.healthProfileAdapterSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHealthProfileAdapter$HealthProfileAdapterSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHealthProfileAdapter$HealthProfileAdapterSubcomponent.Factory get(
          ) {
        return new HealthProfileAdapterSubcomponentFactory();
      }
    }
    ;
    this.factResultFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectFactResultFragment$FactResultFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectFactResultFragment$FactResultFragmentSubcomponent.Factory get(
          ) {
        return new FactResultFragmentSubcomponentFactory();
      }
    }
    ;
    // NotificationSettingActivity, NotificationSettingAdapter and NotificationSettingGroupActivity
    // are three separate bindings, each with its own provider. Adding a new notification-setting
    // screen needs its own entry, not reuse of one of these.
    this.notificationSettingActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectNotificationSettingActivity$NotificationSettingActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectNotificationSettingActivity$NotificationSettingActivitySubcomponent.Factory get(
          ) {
        return new NotificationSettingActivitySubcomponentFactory();
      }
    }
    ;
    this.notificationSettingAdapterSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectNotificationSettingAdapter$NotificationSettingAdapterSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectNotificationSettingAdapter$NotificationSettingAdapterSubcomponent.Factory get(
          ) {
        return new NotificationSettingAdapterSubcomponentFactory();
      }
    }
    ;
    this.gemRefreshReminderFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectGemRefreshReminderFragment$GemRefreshReminderFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectGemRefreshReminderFragment$GemRefreshReminderFragmentSubcomponent.Factory get(
          ) {
        return new GemRefreshReminderFragmentSubcomponentFactory();
      }
    }
    ;
    this.notificationSettingGroupActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectNotificationSettingGroupActivity$NotificationSettingGroupActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectNotificationSettingGroupActivity$NotificationSettingGroupActivitySubcomponent.Factory get(
          ) {
        return new NotificationSettingGroupActivitySubcomponentFactory();
      }
    }
    ;
    this.quizResultFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectQuizResultFragment$QuizResultFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectQuizResultFragment$QuizResultFragmentSubcomponent.Factory get(
          ) {
        return new QuizResultFragmentSubcomponentFactory();
      }
    }
    ;
    this.alertActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectAlertActivity$AlertActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectAlertActivity$AlertActivitySubcomponent.Factory get(
          ) {
        return new AlertActivitySubcomponentFactory();
      }
    }
    ;
    this.ratingDialogFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectRatingDialogFragment$RatingDialogFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectRatingDialogFragment$RatingDialogFragmentSubcomponent.Factory get(
          ) {
        return new RatingDialogFragmentSubcomponentFactory();
      }
    }
    ;
    // The five ad-view providers, Notification, Profile, Insight, HomeGem and Cycle, are
    // independent. Each get() builds a new factory of its own type, and none of them shares an
    // instance with another.
    this.notificationAdViewSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectNotificationAdView$NotificationAdViewSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectNotificationAdView$NotificationAdViewSubcomponent.Factory get(
          ) {
        return new NotificationAdViewSubcomponentFactory();
      }
    }
    ;
    this.profileAdViewSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectProfileAdView$ProfileAdViewSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectProfileAdView$ProfileAdViewSubcomponent.Factory get(
          ) {
        return new ProfileAdViewSubcomponentFactory();
      }
    }
    ;
    this.insightAdViewSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectInsightAdView$InsightAdViewSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectInsightAdView$InsightAdViewSubcomponent.Factory get(
          ) {
        return new InsightAdViewSubcomponentFactory();
      }
    }
    ;
    this.homeGemAdViewSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHomeGemAdView$HomeGemAdViewSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHomeGemAdView$HomeGemAdViewSubcomponent.Factory get(
          ) {
        return new HomeGemAdViewSubcomponentFactory();
      }
    }
    ;
    this.cycleAdViewSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectCycleAdView$CycleAdViewSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectCycleAdView$CycleAdViewSubcomponent.Factory get(
          ) {
        return new CycleAdViewSubcomponentFactory();
      }
    }
    ;
    // The Rn… fragment providers follow the same pattern as the rest. Each call builds a new
    // factory constructed with null.
    this.rnRecommendFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectRnRecommendFragment$RnRecommendFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectRnRecommendFragment$RnRecommendFragmentSubcomponent.Factory get(
          ) {
        return new RnRecommendFragmentSubcomponentFactory();
      }
    }
    ;
    this.rnGemStoreFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectRnGemStoreFragment$RnGemStoreFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectRnGemStoreFragment$RnGemStoreFragmentSubcomponent.Factory get(
          ) {
        return new RnGemStoreFragmentSubcomponentFactory();
      }
    }
    ;
    this.lexieRnHomeFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectLexieRnHomeFragment$LexieRnHomeFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectLexieRnHomeFragment$LexieRnHomeFragmentSubcomponent.Factory get(
          ) {
        return new LexieRnHomeFragmentSubcomponentFactory();
      }
    }
    ;
    this.calendarActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectCalendarActivity$CalendarActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectCalendarActivity$CalendarActivitySubcomponent.Factory get(
          ) {
        return new CalendarActivitySubcomponentFactory();
      }
    }
    ;
    this.cycleAnalysisFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectCycleAnalysisFragment$CycleAnalysisFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectCycleAnalysisFragment$CycleAnalysisFragmentSubcomponent.Factory get(
          ) {
        return new CycleAnalysisFragmentSubcomponentFactory();
      }
    }
    ;
    this.cycleHistoryActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectCycleHistoryActivity$CycleHistoryActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectCycleHistoryActivity$CycleHistoryActivitySubcomponent.Factory get(
          ) {
        return new CycleHistoryActivitySubcomponentFactory();
      }
    }
    ;
    this.homeTutorialFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHomeTutorialFragment$HomeTutorialFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHomeTutorialFragment$HomeTutorialFragmentSubcomponent.Factory get(
          ) {
        return new HomeTutorialFragmentSubcomponentFactory();
      }
    }
    ;
    // ChartActivity, ChartViewModel, ChartFragment and ChartDownloadPreviewDialogFragment each
    // have a separate provider. Injecting one of them never goes through another's factory.
    this.chartActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectChartActivity$ChartActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectChartActivity$ChartActivitySubcomponent.Factory get(
          ) {
        return new ChartActivitySubcomponentFactory();
      }
    }
    ;
    this.chartViewModelSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectChartViewModel$ChartViewModelSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectChartViewModel$ChartViewModelSubcomponent.Factory get(
          ) {
        return new ChartViewModelSubcomponentFactory();
      }
    }
    ;
    this.chartFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectChartFragment$ChartFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectChartFragment$ChartFragmentSubcomponent.Factory get(
          ) {
        return new ChartFragmentSubcomponentFactory();
      }
    }
    ;
    this.chartDownloadPreviewDialogFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectChartDownloadPreviewDialogFragment$ChartDownloadPreviewDialogFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectChartDownloadPreviewDialogFragment$ChartDownloadPreviewDialogFragmentSubcomponent.Factory get(
          ) {
        return new ChartDownloadPreviewDialogFragmentSubcomponentFactory();
      }
    }
    ;
    this.dailyVideoGemDetailFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectDailyVideoGemDetailFragment$DailyVideoGemDetailFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectDailyVideoGemDetailFragment$DailyVideoGemDetailFragmentSubcomponent.Factory get(
          ) {
        return new DailyVideoGemDetailFragmentSubcomponentFactory();
      }
    }
    ;
    this.dailyMotionGemDetailFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectDailyMotionGemDetailFragment$DailyMotionGemDetailFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectDailyMotionGemDetailFragment$DailyMotionGemDetailFragmentSubcomponent.Factory get(
          ) {
        return new DailyMotionGemDetailFragmentSubcomponentFactory();
      }
    }
    ;
    // The last assignment in the method. Any field added to the list above must also be assigned
    // in this method, or it stays null after initialization.
    this.updateEmailFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectUpdateEmailFragment$UpdateEmailFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectUpdateEmailFragment$UpdateEmailFragmentSubcomponent.Factory get(
          ) {
        return new UpdateEmailFragmentSubcomponentFactory();
      }
    }
    ;
  }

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
    // okHttpClientProvider, gsonProvider and buildInfo must already be set when this
    // runs, because create() is handed the field values as they stand now.
    this.provideBryoRestAdapterProvider = PrimeModule_ProvideBryoRestAdapterFactory.create(primeModuleParam, okHttpClientProvider, gsonProvider, buildInfo);
    // Reads provideBryoRestAdapterProvider, which must be assigned on the line above. The same
    // holds for the user API below.
    this.provideRemoteConfigServiceProvider = PrimeModule_ProvideRemoteConfigServiceFactory.create(primeModuleParam, provideBryoRestAdapterProvider);
    this.provideUserApiProvider = PrimeModule_ProvideUserApiFactory.create(primeModuleParam, provideBryoRestAdapterProvider);
    // PrivacyManager depends on provideUserApiProvider, so it must come after line 345.
    this.privacyManagerProvider = DoubleCheck.provider(PrivacyManager_Factory.create(provideAppContextProvider, provideUserApiProvider, userInfoProvider, buildInfo));
    // SecurityCheck takes both the remote config service and privacyManagerProvider, so it must
    // come after lines 344 and 346.
    this.securityCheckProvider = DoubleCheck.provider(SecurityCheck_Factory.create(provideAppContextProvider, provideRemoteConfigServiceProvider, buildInfo, privacyManagerProvider));
    // The billing wrapper is built before the Google IAP client that consumes it.
    this.billingClientWrapperProvider = DoubleCheck.provider(BillingClientWrapper_Factory.create(provideAppContextProvider));
    // googleIapClientProvider and samsungIapClientProvider both have to be in place before
    // factoryProvider on line 363 captures them.
    this.googleIapClientProvider = DoubleCheck.provider(GoogleIapClient_Factory.create(provideAppContextProvider, billingClientWrapperProvider, appInfo));
    this.samsungIapClientProvider = DoubleCheck.provider(SamsungIapClient_Factory.create(provideAppContextProvider, appInfo));
    // The analytics instance comes from AppModule using the application provider. The logger
    // manager on the next line reads it, so this must come first.
    this.firebaseAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideGaTrackerFactory.create(appModuleParam, lexieApplicationProvider));
    this.firebaseLoggerManagerProvider = DoubleCheck.provider(FirebaseLoggerManager_Factory.create(firebaseAnalyticsProvider, contextProvider));
    this.packManagerProvider = DoubleCheck.provider(PackManager_Factory.create(contextProvider, groupService));
    this.notificationHelperProvider = DoubleCheck.provider(NotificationHelper_Factory.create());
    // The community REST adapter uses okHttpClient, not the Lexie client used for the Bryo
    // adapter and ads API. ChatManager on the next line depends on it.
    this.provideRestAdapterProvider = CommunityModulePartial_ProvideRestAdapterFactory.create(communityModulePartialParam, buildInfo, okHttpClient);
    this.chatManagerProvider = DoubleCheck.provider(CommunityModulePartial_ChatManagerFactory.create(communityModulePartialParam, buildInfo, provideRestAdapterProvider));
    // adPrefsProvider and adServiceProvider must be set before AdManager captures them on line
    // 359.
    this.adPrefsProvider = AdPrefs_Factory.create(contextProvider, gsonProvider);
    this.adServiceProvider = CommunityModule_ProvideAdServiceFactory.create(communityModuleParam, okHttpClient, gsonProvider);
    this.adManagerProvider = DoubleCheck.provider(AdManager_Factory.create(contextProvider, adPrefsProvider, adServiceProvider));
    // The push link dispatcher factory must exist before the notifications provider on the next
    // line reads it.
    this.pushLinkDispatcherFactoryProvider = CommunityModule_ProvidePushLinkDispatcherFactoryFactory.create(communityModuleParam);
    this.notificationsProvider = DoubleCheck.provider(BlurrPushNotificationReceiver_Notifications_Factory.create(contextProvider, userInfoProvider, pushLinkDispatcherFactoryProvider));
    this.meditationImplProvider = FreewayModule_ProvideMeditationImplFactory.create(freewayModuleParam);
    // The IapAgent factory captures rnApi and rnUserPlanManager as they are at
    // this moment. Both, plus the two IAP clients above, must already be assigned.
    this.factoryProvider = IapAgent_Factory_Factory.create(contextProvider, appInfo, rnApi, googleIapClientProvider, samsungIapClientProvider, rnUserPlanManager);
    // Depends on factoryProvider from the previous line.
    this.gLRNStoreKitModule_FactoryProvider = GLRNStoreKitModule_Factory_Factory.create(appInfo, factoryProvider);
    this.provideLinkDispatcherIntentFactoryProvider = SwerveModule_ProvideLinkDispatcherIntentFactoryFactory.create(swerveModuleParam);
    // Needs the link dispatcher intent factory assigned on the line above.
    this.nativeNavigatorModule_FactoryProvider = NativeNavigatorModule_Factory_Factory.create(provideLinkDispatcherIntentFactoryProvider, appInfo);
    // FreewayPackageManager gathers the meditation, store kit and navigator factories built just
    // above, so it must follow all three. bundleManager must already be set.
    this.freewayPackageManagerProvider = FreewayPackageManager_Factory.create(buildInfo, appInfo, meditationImplProvider, gLRNStoreKitModule_FactoryProvider, nativeNavigatorModule_FactoryProvider, bundleManager);
    // The React instance manager provider reads freewayPackageManagerProvider, so it must come
    // after line 367.
    this.reactInstanceManagerProvider = DoubleCheck.provider(ReactInstanceManagerProvider_Factory.create(appInfo, provideAppContextProvider, rnPubSub, freewayPackageManagerProvider));
    // The ads API uses the Lexie OkHttp client. Both the DFP and Nativo managers read it, so it
    // must be assigned before lines 370 and 382.
    this.adsApiProvider = AppModule_ProvideAdsApiFactory.create(appModuleParam, okHttpClientProvider);
    this.dFPAdsManagerProvider = DoubleCheck.provider(DFPAdsManager_Factory.create(contextProvider, adsApiProvider));
    this.forecastManagerProvider = DoubleCheck.provider(ForecastManager_Factory.create(contextProvider));
    // The period, health profile, syncable attribute and data item services must all be created
    // before PredictionEngine on line 376 captures them.
    this.periodServiceProvider = PeriodService_Factory.create(contextProvider, localClientProvider);
    this.healthProfileServiceProvider = HealthProfileService_Factory.create(contextProvider, userManagerProvider, localClientProvider);
    this.syncableAttributeServiceProvider = SyncableAttributeService_Factory.create(contextProvider);
    this.dataItemServiceProvider = DataItemService_Factory.create(localClientProvider, userManagerProvider);
    // PredictionEngine has the largest dependency set in this method: the forecast manager and
    // four services built above, plus userManagerProvider.
    this.predictionEngineProvider = DoubleCheck.provider(PredictionEngine_Factory.create(contextProvider, forecastManagerProvider, periodServiceProvider, healthProfileServiceProvider, userManagerProvider, syncableAttributeServiceProvider, dataItemServiceProvider));
    this.premiumManagerProvider = DoubleCheck.provider(AppModule_ProvideNewPremiumManagerFactory.create(appModuleParam));
    // The daily gems backup pref is read by both GemStoreManager and GemsManager, so it comes
    // before lines 379 and 385.
    this.dailyGemsBackupPrefProvider = DailyGemsBackupPref_Factory.create(contextProvider, gsonProvider);
    this.gemStoreManagerProvider = DoubleCheck.provider(GemStoreManager_Factory.create(userApiProvider, accountManagerProvider, dailyGemsBackupPrefProvider));
    // UserClient is shared by InviteManager and NewGemManager below, so it must precede lines 381
    // and 383.
    this.userClientProvider = UserClient_Factory.create(contextProvider, userApiProvider, userManagerProvider, accountManagerProvider, gsonProvider);
    this.inviteManagerProvider = DoubleCheck.provider(InviteManager_Factory.create(contextProvider, userClientProvider));
    this.eveNativoAdsMangerProvider = DoubleCheck.provider(EveNativoAdsManger_Factory.create(contextProvider, adsApiProvider));
    // NewGemManager needs predictionEngineProvider and userClientProvider, so it follows lines 376
    // and 380.
    this.newGemManagerProvider = DoubleCheck.provider(NewGemManager_Factory.create(predictionEngineProvider, userClientProvider, contextProvider));
    // Reads retrofitProvider, which must already be assigned when this method runs.
    this.forumApiProvider = AppModule_ProvideForumApiFactory.create(appModuleParam, retrofitProvider);
    // GemsManager needs newGemManagerProvider, so it follows line 383.
    this.gemsManagerProvider = DoubleCheck.provider(GemsManager_Factory.create(dailyGemsBackupPrefProvider, newGemManagerProvider));
    this.emojisProvider = DoubleCheck.provider(Emojis_Factory.create());
    this.glowDataManagerProvider = DoubleCheck.provider(AppModule_ProvideGlowDataManagerFactory.create(appModuleParam));
  }

  /**
   * Fills the Gson field of an AdPrefs that was built elsewhere and returns the same instance.
   */
  public final AdPrefs injectAdPrefs(AdPrefs instance) {
    // Gson is taken straight from AppModule on each call instead of through gsonProvider.
    AdPrefs_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.proxyProvideGson(appModule));
    return instance;
  }

  @Override
  public void inject(LexieApplication lexieApplication) {
    injectLexieApplication(lexieApplication);
  }

  @Override
  public LinkDispatcherIntentFactory getDeepLinkRouter() {
    return provideLinkDispatcherIntentFactoryProvider.get();
  }

  @Override
  public LinkDispatcherIntentFactory deepLinkManager() {
    return provideLinkDispatcherIntentFactoryProvider.get();
  }

  // The pricing screens' view of the graph (SwerveComponent): the premium and purchase APIs on the
  // account server's Retrofit, as IapApi is built, the signed-in user, and the account host.
  @Override
  public PremiumApi premiumApi() {
    return provideBryoRestAdapterProvider.get().create(PremiumApi.class);
  }

  @Override
  public PurchaseService purchaseService() {
    return provideBryoRestAdapterProvider.get().create(PurchaseService.class);
  }

  @Override
  public UserManager2 userManager() {
    return userManagerProvider.get();
  }

  @Override
  public HostConfigProvider hostConfigProvider() {
    return new HostConfigProvider() {
      @Override
      public String getHostUrl() {
        return buildInfo.get().getAccountHostUrl();
      }

      @Override
      public String getBaseUrl() {
        return buildInfo.get().getAccountHostUrl();
      }
    };
  }
  // The older native forum's screens, rows and views inject themselves through CommunityComponent2
  // (CommunityComponentGetter): each goes to its members injector with the component's bindings.
  private Provider<CommunityService> communityServiceProvider() {
    return () -> getCommunityService(this);
  }

  private Provider<AccountMissingHandler> accountMissingHandlerProvider() {
    return () -> AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(appModule);
  }

  private Provider<UserProfileActivity.PlaceholderProvider> placeholderProvider() {
    return CommunityModule_ProvideDefaultBgImageGetterFactory.create(communityModule);
  }

  @Override
  public void inject(TopicDetailFragment fragment) {
    TopicDetailFragment_MembersInjector.create(communityServiceProvider(), userInfoProvider,
        accountMissingHandlerProvider(),
        CommunityModule_ProvideGoogleAppIndexingServiceFactory.create(communityModule,
            GoogleAppIndexingServiceImpl_Factory.create()),
        contextProvider, packManagerProvider).injectMembers(fragment);
  }

  @Override
  public void inject(TopicCreatorActivity activity) {
    TopicCreatorActivity_MembersInjector.create(accountMissingHandlerProvider(),
        communityServiceProvider(), userInfoProvider, photoStore).injectMembers(activity);
  }

  @Override
  public void inject(ReplyCreatorActivity activity) {
    ReplyCreatorActivity_MembersInjector.create(accountMissingHandlerProvider(),
        communityServiceProvider(), userInfoProvider, photoStore).injectMembers(activity);
  }

  @Override
  public void inject(StickerReplyActivity activity) {
    StickerReplyActivity_MembersInjector.create(accountMissingHandlerProvider(),
        communityServiceProvider()).injectMembers(activity);
  }

  @Override
  public void inject(GroupDetailFragment fragment) {
    GroupDetailFragment_MembersInjector.create(userInfoProvider, communityServiceProvider(),
        accountMissingHandlerProvider()).injectMembers(fragment);
  }

  @Override
  public void inject(GroupDiscoverFragment fragment) {
    GroupDiscoverFragment_MembersInjector.create(communityServiceProvider(), placeholderProvider())
        .injectMembers(fragment);
  }

  @Override
  public void inject(GroupListFragment fragment) {
    GroupListFragment_MembersInjector.create(communityServiceProvider()).injectMembers(fragment);
  }

  @Override
  public void inject(RecommendedGroupArraysFragment fragment) {
    RecommendedGroupArraysFragment_MembersInjector.create(communityServiceProvider())
        .injectMembers(fragment);
  }

  @Override
  public void inject(FeedsTopicsFragment fragment) {
    FeedsTopicsFragment_MembersInjector.create(communityServiceProvider()).injectMembers(fragment);
  }

  @Override
  public void inject(TopicItemViewHolder holder) {
    TopicItemViewHolder_MembersInjector.create(userInfoProvider, accountMissingHandlerProvider(),
        packManagerProvider, adManagerProvider, () -> createAdPrefs(), placeholderProvider())
        .injectMembers(holder);
  }

  @Override
  public void inject(ReplyViewHolder holder) {
    ReplyViewHolder_MembersInjector.create(userInfoProvider, communityServiceProvider(),
        packManagerProvider, accountMissingHandlerProvider()).injectMembers(holder);
  }

  @Override
  public void inject(SubReplyAdapter adapter) {
    SubReplyAdapter_MembersInjector.create(userInfoProvider, communityServiceProvider(),
        packManagerProvider).injectMembers(adapter);
  }

  @Override
  public void inject(LikeView view) {
    LikeView_MembersInjector.create(userInfoProvider, accountMissingHandlerProvider())
        .injectMembers(view);
  }

  @Override
  public void inject(DiscoverExploreBannerView view) {
    DiscoverExploreBannerView_MembersInjector.create(() -> buildInfo.get(), userInfoProvider,
        accountMissingHandlerProvider()).injectMembers(view);
  }

  @Override
  public void inject(PremiumAuthorProfileView view) {
    PremiumAuthorProfileView_MembersInjector.create(userInfoProvider,
        accountMissingHandlerProvider(), placeholderProvider()).injectMembers(view);
  }

  @Override
  public void inject(PurchaseStrategy strategy) {
    PurchaseStrategy_MembersInjector.create(packManagerProvider, userInfoProvider,
        accountMissingHandlerProvider()).injectMembers(strategy);
  }


  @Override
  public void inject(LoggingService loggingService) {
    LoggingService_MembersInjector.create(loggerManagerProvider).injectMembers(loggingService);
  }

  @Override
  public void inject(RegistrationService registrationService) {
    RegistrationService_MembersInjector.create(userManagerProvider, userApiProvider, accountManagerProvider)
        .injectMembers(registrationService);
  }

  @Override
  public void inject(QueryPeriodService queryPeriodService) {
    QueryPeriodService_MembersInjector.create(predictionEngineProvider, userManagerProvider)
        .injectMembers(queryPeriodService);
  }

  @Override
  public void inject(WearDebugActivity wearDebugActivity) {
    // WearDebugActivity has no injected fields.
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
    LexieApplication_MembersInjector.injectJobCreator(instance, getAppJobCreator());
    LexieApplication_MembersInjector.injectUserPlanManager(instance, rnUserPlanManager.get());
    LexieApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // Security check is passed wrapped around its provider rather than as a resolved instance.
    LexieApplication_MembersInjector.injectSecurityCheck(instance, DoubleCheck.lazy(securityCheckProvider));
    // A fresh IapAgent factory is built for each injection.
    LexieApplication_MembersInjector.injectIapAgentFactory(instance, factoryProvider.get());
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
    return injectAdPrefs(AdPrefs_Factory.newInstance(getApplicationContext()));
  }

  public final AppJobCreator getAppJobCreator() {
    // Passes the job providers themselves rather than job instances. This lets AppJobCreator build
    // a job only when one is requested, and get a new value on each get().
    return new AppJobCreator(syncJobProvider, loggingJob, registrationJob);
  }

  public final Application getApplication() {
    // The module decides what Application is returned for this instance. The getter does not
    // return the field directly.
    return AppModule_ApplicationFactory.proxyApplication(appModule, application);
  }

  public final BaseDFPAdsManager getBaseDFPAdsManager() {
    // The concrete DFPAdsManager is resolved at call time and then handed to freewayModule. The
    // module exposes it as the BaseDFPAdsManager type.
    return FreewayModule_ProvideDFPAdsManagerFactory.provideDFPAdsManager(freewayModule, dFPAdsManagerProvider.get());
  }

  public final BryoAPI getBryoAPI() {
    // Hands over the provider, not a client. The client is resolved only when the factory calls
    // get(), unlike getBryoRetrofit, which resolves it immediately.
    return AppModule_ProvideBryoAPIFactory.proxyProvideBryoApi(appModule, okHttpClientProvider);
  }

  public final ChatService getChatService() {
    // BuildInfo comes straight from communityModule here, not from buildInfo. The client is the
    // community one (okHttpClient), as for the community REST adapter.
    return CommunityModulePartial_ChatServiceFactory.proxyProvideChatService(communityModulePartial,
        CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(communityModule), okHttpClient.get());
  }

  public final Context getFreewayContext() {
    // The Freeway context is built from the application context. Any change to
    // getApplicationContext therefore also reaches Freeway code.
    return FreewayModule_ProvideApplicationContextFactory.provideApplicationContext(freewayModule, getApplicationContext());
  }

  public final DataItemService getDataItemService() {
    // Creates a new DataItemService on every call and fills its members before returning. It is
    // never handed out half-injected.
    return injectDataItemService(DataItemService_Factory.newDataItemService());
  }

  public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The first map links each injectable class to its subcomponent factory. The empty
    // ImmutableMap means there are no string-keyed bindings. A class with no entry in the first
    // map cannot be injected through this injector.
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), ImmutableMap.of());
  }

  public final Context getApplicationContext() {
    return AppModule_ApplicationContextFactory.proxyApplicationContext(appModule, application);
  }

  public final Retrofit getBryoRetrofit() {
    // The client is fetched eagerly. Gson and BuildInfo are rebuilt from their modules on each
    // call, so each Retrofit gets its own copies.
    return PrimeModule_ProvideBryoRestAdapterFactory.provideBryoRestAdapter(primeModule, okHttpClientProvider.get(),
        AppModule_ProvideGsonFactory.proxyProvideGson(appModule),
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
      // getGdprApi is called once per injection, so each activity gets whatever that getter yields
      // at that moment.
      GDPRActivity_MembersInjector.injectGdprApi(activity, DaggerAppComponent.getGdprApi(DaggerAppComponent.this));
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
      GemCommentsAdapter_MembersInjector.injectGroupService(adapter, DaggerAppComponent.getGroupService(DaggerAppComponent.this));
      // Built through appModule directly rather than through accountMissingHandlerProvider.
      // Changing that provider's binding does not affect this adapter.
      GemCommentsAdapter_MembersInjector.injectAccountMissingHandler(adapter,
          AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(DaggerAppComponent.this.appModule));
      // Reads eveNativoAdsMangerProvider from the outer component, so that field must be set
      // before any adapter is injected.
      GemCommentsAdapter_MembersInjector.injectAdsManager(adapter,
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
     * The receiver is not stored. The same instance has to be passed again to inject, which is the
     * only place that reads it.
     */
    public ReminderAlarmReceiverSubcomponentImpl(ReminderAlarmReceiver receiver) {
    }

    /**
     * Each call builds and injects a new ReminderService. A receiver gets its own service instead
     * of one shared across the app.
     */
    public final ReminderService getReminderService() {
      return injectReminderService(ReminderService_Factory.newInstance());
    }

    @Override
    public void inject(ReminderAlarmReceiver receiver) {
      injectReminderAlarmReceiver(receiver);
    }

    /**
     * The three fields are set one after another on the caller's receiver. If a provider throws
     * partway through, the receiver keeps the fields already set and the rest stay unset.
     */
    public final ReminderAlarmReceiver injectReminderAlarmReceiver(ReminderAlarmReceiver receiver) {
      ReminderAlarmReceiver_MembersInjector.injectUserManager(receiver,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      ReminderAlarmReceiver_MembersInjector.injectReminderManager(receiver,
          (ReminderManager) DaggerAppComponent.getReminderManagerProvider(DaggerAppComponent.this).get());
      // The service is fully injected with a user manager and context before it is handed to the
      // receiver. The receiver never sees a half-built service.
      ReminderAlarmReceiver_MembersInjector.injectReminderService(receiver, getReminderService());
      return receiver;
    }

    /**
     * Only the user manager and context are filled in. Any other field on the service stays at
     * whatever its own constructor left.
     */
    public final ReminderService injectReminderService(ReminderService service) {
      ReminderService_MembersInjector.injectUserManager(service,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      // The context comes from the outer component, so it is the same one the rest of this
      // component uses, not one tied to the receiver.
      ReminderService_MembersInjector.injectContext(service, DaggerAppComponent.getAppContext(DaggerAppComponent.this));
      return service;
    }
  }

  /**
   * Hands out a fresh receiver subcomponent per call. Several subcomponents can exist at once, and
   * none is cached here.
   */
  public final class ReminderAlarmReceiverSubcomponentFactory
      implements MiscBinding_InjectReminderAlarmReceiver$ReminderAlarmReceiverSubcomponent.Factory {
    public ReminderAlarmReceiverSubcomponentFactory() {
    }

    @Override
    public MiscBinding_InjectReminderAlarmReceiver$ReminderAlarmReceiverSubcomponent create(ReminderAlarmReceiver receiver) {
      // Rejects a null receiver with NullPointerException here, before any subcomponent exists.
      // This is why the Impl constructor never has to check its argument.
      Preconditions.checkNotNull(receiver);
      return new ReminderAlarmReceiverSubcomponentImpl(receiver);
    }
  }

  public final class CountDownTextViewSubcomponentImpl
      implements MiscBinding_InjectCountDownTextView$CountDownTextViewSubcomponent {
    /**
     * The view argument is ignored. Injection acts only on the instance later passed to inject.
     */
    public CountDownTextViewSubcomponentImpl(CountDownTextView view) {
    }

    @Override
    public void inject(CountDownTextView view) {
      injectCountDownTextView(view);
    }

    public final CountDownTextView injectCountDownTextView(CountDownTextView view) {
      CountDownTextView_MembersInjector.injectGemManager(view,
          (NewGemManager) DaggerAppComponent.getNewGemManagerProvider(DaggerAppComponent.this).get());
      return view;
    }
  }

  public final class CountDownTextViewSubcomponentFactory
      implements MiscBinding_InjectCountDownTextView$CountDownTextViewSubcomponent.Factory {
    public CountDownTextViewSubcomponentFactory() {
    }

    @Override
    public MiscBinding_InjectCountDownTextView$CountDownTextViewSubcomponent create(CountDownTextView view) {
      // Null views fail here, so a subcomponent is only ever built for a real view.
      Preconditions.checkNotNull(view);
      return new CountDownTextViewSubcomponentImpl(view);
    }
  }

  public final class HomeGemListAdapterSubcomponentImpl
      implements MiscBinding_InjectHomeGemListAdapter$HomeGemListAdapterSubcomponent {
    public HomeGemListAdapterSubcomponentImpl(HomeGemListAdapter adapter) {
    }

    /**
     * Each call returns a new PremiumUtil built from the component's context. Its user manager is
     * set before it is returned. Two adapters never share one instance through this method.
     */
    public final PremiumUtil getPremiumUtil() {
      return injectPremiumUtil(PremiumUtil_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    @Override
    public void inject(HomeGemListAdapter adapter) {
      injectHomeGemListAdapter(adapter);
    }

    /**
     * The provider-backed dependencies are fetched with get() on every injection. Whether two
     * adapters see the same instance depends on how each outer provider is scoped.
     */
    public final HomeGemListAdapter injectHomeGemListAdapter(HomeGemListAdapter adapter) {
      HomeGemListAdapter_MembersInjector.injectNewGemManager(adapter,
          (NewGemManager) DaggerAppComponent.getNewGemManagerProvider(DaggerAppComponent.this).get());
      HomeGemListAdapter_MembersInjector.injectGemStoreManager(adapter,
          (GemStoreManager) DaggerAppComponent.getGemStoreManagerProvider(DaggerAppComponent.this).get());
      HomeGemListAdapter_MembersInjector.injectUserApi(adapter, DaggerAppComponent.getUserApi(DaggerAppComponent.this));
      HomeGemListAdapter_MembersInjector.injectVideoApi(adapter, DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      HomeGemListAdapter_MembersInjector.injectAccountManager(adapter,
          (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      // The Thumbor value comes from calling the PrimaModule provide method on every injection,
      // not from a held provider.
      HomeGemListAdapter_MembersInjector.injectThumbor(adapter,
          PrimaModule_ProvideThumborFactory.provideThumbor(DaggerAppComponent.getPrimaModule(DaggerAppComponent.this)));
      // PremiumUtil is built and injected within this call. The adapter must not depend on it
      // having been created before the other fields were set.
      HomeGemListAdapter_MembersInjector.injectPremiumUtil(adapter, getPremiumUtil());
      HomeGemListAdapter_MembersInjector.injectEmojis(adapter,
          (Emojis) DaggerAppComponent.getEmojisProvider(DaggerAppComponent.this).get());
      HomeGemListAdapter_MembersInjector.injectAdsManager(adapter,
          (EveNativoAdsManger) DaggerAppComponent.getNativoAdsManagerProvider(DaggerAppComponent.this).get());
      return adapter;
    }

    /**
     * Fills only the user manager. The context was already passed to the PremiumUtil factory when
     * the instance was made.
     */
    public final PremiumUtil injectPremiumUtil(PremiumUtil util) {
      PremiumUtil_MembersInjector.injectUserManager(util,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      return util;
    }
  }

  public final class HomeGemListAdapterSubcomponentFactory
      implements MiscBinding_InjectHomeGemListAdapter$HomeGemListAdapterSubcomponent.Factory {
    public HomeGemListAdapterSubcomponentFactory() {
    }

    @Override
    public MiscBinding_InjectHomeGemListAdapter$HomeGemListAdapterSubcomponent create(HomeGemListAdapter adapter) {
      // A null adapter is refused with NullPointerException before a subcomponent is created.
      Preconditions.checkNotNull(adapter);
      return new HomeGemListAdapterSubcomponentImpl(adapter);
    }
  }

  public final class LoginSuccessActionSubcomponentImpl
      implements MiscBinding_InjectLoginSuccessAction$LoginSuccessActionSubcomponent {
    public LoginSuccessActionSubcomponentImpl(LoginSuccessAction action) {
    }

    @Override
    public void inject(LoginSuccessAction action) {
      injectLoginSuccessAction(action);
    }

    /**
     * The nine fields are assigned in this order on the action that was passed in, and the same
     * action is returned. It is fully usable only once every line has run.
     */
    public final LoginSuccessAction injectLoginSuccessAction(LoginSuccessAction action) {
      LoginSuccessAction_MembersInjector.injectUserManager(action,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      LoginSuccessAction_MembersInjector.injectAccountManager(action,
          (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      // The period and health profile services come from outer accessor methods, not from
      // providers. A new value may be produced on each injection.
      LoginSuccessAction_MembersInjector.injectPeriodService(action,
          DaggerAppComponent.getPeriodService(DaggerAppComponent.this));
      LoginSuccessAction_MembersInjector.injectSyncManager(action,
          (SyncManager) DaggerAppComponent.getSyncManagerProvider(DaggerAppComponent.this).get());
      LoginSuccessAction_MembersInjector.injectHealthProfileService(action,
          DaggerAppComponent.getHealthProfileService(DaggerAppComponent.this));
      LoginSuccessAction_MembersInjector.injectPredictionEngine(action,
          (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      LoginSuccessAction_MembersInjector.injectLoggerManager(action,
          (LoggerManager) DaggerAppComponent.getLoggerManagerProvider(DaggerAppComponent.this).get());
      LoginSuccessAction_MembersInjector.injectRnUserPlanManager(action,
          (RNUserPlanManager) DaggerAppComponent.getRnUserPlanManagerProvider(DaggerAppComponent.this).get());
      LoginSuccessAction_MembersInjector.injectRnPubSub(action,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return action;
    }
  }

  public final class LoginSuccessActionSubcomponentFactory
      implements MiscBinding_InjectLoginSuccessAction$LoginSuccessActionSubcomponent.Factory {
    public LoginSuccessActionSubcomponentFactory() {
    }

    @Override
    public MiscBinding_InjectLoginSuccessAction$LoginSuccessActionSubcomponent create(LoginSuccessAction action) {
      // Null actions are rejected here, before a subcomponent is built.
      Preconditions.checkNotNull(action);
      return new LoginSuccessActionSubcomponentImpl(action);
    }
  }

  public final class JournalAdapterSubcomponentImpl
      implements MiscBinding_InjectJournalAdapter$JournalAdapterSubcomponent {
    public JournalAdapterSubcomponentImpl(JournalAdapter adapter) {
    }

    @Override
    public void inject(JournalAdapter adapter) {
      injectJournalAdapter(adapter);
    }

    /**
     * The user client is set before the user manager and context. All three are set before the
     * adapter is returned.
     */
    public final JournalAdapter injectJournalAdapter(JournalAdapter adapter) {
      JournalAdapter_MembersInjector.injectUserClient(adapter, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      JournalAdapter_MembersInjector.injectUserManager(adapter,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      JournalAdapter_MembersInjector.injectContext(adapter, DaggerAppComponent.getAppContext(DaggerAppComponent.this));
      return adapter;
    }
  }

  public final class JournalAdapterSubcomponentFactory
      implements MiscBinding_InjectJournalAdapter$JournalAdapterSubcomponent.Factory {
    public JournalAdapterSubcomponentFactory() {
    }

    @Override
    public MiscBinding_InjectJournalAdapter$JournalAdapterSubcomponent create(JournalAdapter adapter) {
      // Rejects a null adapter before building a subcomponent.
      Preconditions.checkNotNull(adapter);
      return new JournalAdapterSubcomponentImpl(adapter);
    }
  }

  public final class UpdateEmailFragmentSubcomponentImpl
      implements UiBinding_InjectUpdateEmailFragment$UpdateEmailFragmentSubcomponent {
    public UpdateEmailFragmentSubcomponentImpl(UpdateEmailFragment fragment) {
    }

    @Override
    public void inject(UpdateEmailFragment fragment) {
      injectUpdateEmailFragment(fragment);
    }

    /**
     * Only the user client is injected. Any other field on the fragment is left to the fragment
     * itself.
     */
    public final UpdateEmailFragment injectUpdateEmailFragment(UpdateEmailFragment fragment) {
      UpdateEmailFragment_MembersInjector.injectUserClient(fragment, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      return fragment;
    }
  }

  public final class UpdateEmailFragmentSubcomponentFactory
      implements UiBinding_InjectUpdateEmailFragment$UpdateEmailFragmentSubcomponent.Factory {
    public UpdateEmailFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectUpdateEmailFragment$UpdateEmailFragmentSubcomponent create(UpdateEmailFragment fragment) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new UpdateEmailFragmentSubcomponentImpl(fragment);
    }
  }

  public final class DailyMotionGemDetailFragmentSubcomponentImpl
      implements UiBinding_InjectDailyMotionGemDetailFragment$DailyMotionGemDetailFragmentSubcomponent {
    public DailyMotionGemDetailFragmentSubcomponentImpl(DailyMotionGemDetailFragment fragment) {
    }

    @Override
    public void inject(DailyMotionGemDetailFragment fragment) {
      injectDailyMotionGemDetailFragment(fragment);
    }

    /**
     * The list fragment's member injectors are used on this detail fragment. Only the fields those
     * injectors cover are set here: the video API, user info and pub-sub.
     */
    public final DailyMotionGemDetailFragment injectDailyMotionGemDetailFragment(DailyMotionGemDetailFragment fragment) {
      DailyMotionListFragment_MembersInjector.injectVideoApi(fragment, DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      DailyMotionListFragment_MembersInjector.injectUserInfo(fragment, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      DailyMotionListFragment_MembersInjector.injectRnPubSub(fragment,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return fragment;
    }
  }

  public final class DailyMotionGemDetailFragmentSubcomponentFactory
      implements UiBinding_InjectDailyMotionGemDetailFragment$DailyMotionGemDetailFragmentSubcomponent.Factory {
    public DailyMotionGemDetailFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectDailyMotionGemDetailFragment$DailyMotionGemDetailFragmentSubcomponent create(DailyMotionGemDetailFragment fragment) {
      // Null fragments are refused before a subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new DailyMotionGemDetailFragmentSubcomponentImpl(fragment);
    }
  }

  public final class DailyVideoGemDetailFragmentSubcomponentImpl
      implements UiBinding_InjectDailyVideoGemDetailFragment$DailyVideoGemDetailFragmentSubcomponent {
    public DailyVideoGemDetailFragmentSubcomponentImpl(DailyVideoGemDetailFragment fragment) {
    }

    @Override
    public void inject(DailyVideoGemDetailFragment fragment) {
      injectDailyVideoGemDetailFragment(fragment);
    }

    /**
     * Uses the video list injectors, so the detail fragment receives the list's video API,
     * Thumbor, pub-sub and user info fields.
     */
    public final DailyVideoGemDetailFragment injectDailyVideoGemDetailFragment(DailyVideoGemDetailFragment fragment) {
      VideoListFragment_MembersInjector.injectVideoApi(fragment, DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      // Thumbor is produced by a direct PrimaModule call on each injection, the same way the home
      // gem adapter gets it.
      VideoListFragment_MembersInjector.injectThumbor(fragment,
          PrimaModule_ProvideThumborFactory.provideThumbor(DaggerAppComponent.getPrimaModule(DaggerAppComponent.this)));
      VideoListFragment_MembersInjector.injectRnPubSub(fragment,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      VideoListFragment_MembersInjector.injectUserInfo(fragment, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      return fragment;
    }
  }

  public final class DailyVideoGemDetailFragmentSubcomponentFactory
      implements UiBinding_InjectDailyVideoGemDetailFragment$DailyVideoGemDetailFragmentSubcomponent.Factory {
    public DailyVideoGemDetailFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectDailyVideoGemDetailFragment$DailyVideoGemDetailFragmentSubcomponent create(DailyVideoGemDetailFragment fragment) {
      // A null fragment is rejected here.
      Preconditions.checkNotNull(fragment);
      return new DailyVideoGemDetailFragmentSubcomponentImpl(fragment);
    }
  }

  public final class ChartDownloadPreviewDialogFragmentSubcomponentImpl
      implements UiBinding_InjectChartDownloadPreviewDialogFragment$ChartDownloadPreviewDialogFragmentSubcomponent {
    public ChartDownloadPreviewDialogFragmentSubcomponentImpl(ChartDownloadPreviewDialogFragment fragment) {
    }

    /**
     * Builds a separate PremiumUtil for this dialog on every call, with the same setup as the home
     * gem adapter's copy.
     */
    public final PremiumUtil getPremiumUtil() {
      return injectPremiumUtil(PremiumUtil_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    @Override
    public void inject(ChartDownloadPreviewDialogFragment fragment) {
      injectChartDownloadPreviewDialogFragment(fragment);
    }

    public final ChartDownloadPreviewDialogFragment injectChartDownloadPreviewDialogFragment(ChartDownloadPreviewDialogFragment fragment) {
      ChartDownloadPreviewDialogFragment_MembersInjector.injectUserClient(fragment,
          DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      // The PremiumUtil passed in already has its user manager set by injectPremiumUtil.
      ChartDownloadPreviewDialogFragment_MembersInjector.injectPremiumUtil(fragment, getPremiumUtil());
      return fragment;
    }

    /**
     * Sets only the user manager. The context was given to the factory when the instance was
     * created.
     */
    public final PremiumUtil injectPremiumUtil(PremiumUtil util) {
      PremiumUtil_MembersInjector.injectUserManager(util,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      return util;
    }
  }

  /**
   * Factory for the chart activity subcomponent. Each create call yields an independent injector
   * bound to that one activity.
   */
  public final class ChartActivitySubcomponentFactory implements UiBinding_InjectChartActivity$ChartActivitySubcomponent.Factory {
    public ChartActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectChartActivity$ChartActivitySubcomponent create(ChartActivity instance) {
      Preconditions.checkNotNull(instance);
      // A new subcomponent is created for every instance passed in. Nothing is reused between
      // calls.
      return new ChartActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent that keeps no state of its own. Every dependency is fetched through
   * DaggerAppComponent.this when inject runs.
   */
  public final class ChartActivitySubcomponentImpl implements UiBinding_InjectChartActivity$ChartActivitySubcomponent {
    /**
     * The activity argument is not stored. Dependencies are pushed into the instance later by
     * inject, not captured at construction.
     */
    public ChartActivitySubcomponentImpl(ChartActivity activity) {

    }

    /**
     * Delegates to the typed helper, which returns the instance so that injection steps can be
     * chained. This override returns nothing.
     */
    @Override
    public void inject(ChartActivity activity) {
      injectChartActivity(activity);
    }

    /**
     * Each dependency is read from the outer component at inject time. The values reflect the
     * component's providers when this runs, not when the subcomponent was created.
     */
    public final ChartActivity injectChartActivity(ChartActivity instance) {
      // A separate get() is made for each injected field. Repeated injections see whatever the
      // provider returns on each call.
      ChartActivity_MembersInjector.injectPredictionEngine(instance,
          (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      ChartActivity_MembersInjector.injectUserClient(instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      ChartActivity_MembersInjector.injectDfpAdsManager(instance,
          (DFPAdsManager) DaggerAppComponent.getDfpAdsManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ChartDownloadPreviewDialogFragmentSubcomponentFactory implements UiBinding_InjectChartDownloadPreviewDialogFragment$ChartDownloadPreviewDialogFragmentSubcomponent.Factory {
    public ChartDownloadPreviewDialogFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectChartDownloadPreviewDialogFragment$ChartDownloadPreviewDialogFragmentSubcomponent create(ChartDownloadPreviewDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      // Creates a subcomponent for the dialog fragment in the same way
      // as the other factories.
      return new ChartDownloadPreviewDialogFragmentSubcomponentImpl(instance);
    }
  }

  public final class ChartFragmentSubcomponentFactory implements UiBinding_InjectChartFragment$ChartFragmentSubcomponent.Factory {
    public ChartFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectChartFragment$ChartFragmentSubcomponent create(ChartFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChartFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * ChartFragment subcomponent. It owns its own PremiumUtil construction helpers instead of
   * sharing them with the outer component.
   */
  public final class ChartFragmentSubcomponentImpl implements UiBinding_InjectChartFragment$ChartFragmentSubcomponent {
    public ChartFragmentSubcomponentImpl(ChartFragment fragment) {

    }

    @Override
    public void inject(ChartFragment fragment) {
      injectChartFragment(fragment);
    }

    /**
     * Only PremiumUtil is injected into ChartFragment. It is built fresh by getPremiumUtil.
     */
    public final ChartFragment injectChartFragment(ChartFragment instance) {
      ChartFragment_MembersInjector.injectPremiumUtil(instance, getPremiumUtil());
      return instance;
    }

    /**
     * A new PremiumUtil is built from the application context on each call and never cached here.
     * Two fragments, or two calls, therefore get distinct PremiumUtil objects.
     */
    public final PremiumUtil getPremiumUtil() {
      return injectPremiumUtil(PremiumUtil_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    /**
     * UserManager is set by member injection after construction, so the PremiumUtil returned by
     * PremiumUtil_Factory.create is incomplete until this method has run.
     */
    public final PremiumUtil injectPremiumUtil(PremiumUtil instance) {
      PremiumUtil_MembersInjector.injectUserManager(instance,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ChartViewModelSubcomponentFactory implements UiBinding_InjectChartViewModel$ChartViewModelSubcomponent.Factory {
    public ChartViewModelSubcomponentFactory() {}

    @Override
    public UiBinding_InjectChartViewModel$ChartViewModelSubcomponent create(ChartViewModel instance) {
      Preconditions.checkNotNull(instance);
      return new ChartViewModelSubcomponentImpl(instance);
    }
  }

  public final class ChartViewModelSubcomponentImpl implements UiBinding_InjectChartViewModel$ChartViewModelSubcomponent {
    public ChartViewModelSubcomponentImpl(ChartViewModel model) {

    }

    @Override
    public void inject(ChartViewModel model) {
      injectChartViewModel(model);
    }

    /**
     * The ChartViewModel receives the prediction engine from a provider, plus two services from
     * direct outer-component getters. The three are set in the order written.
     */
    public final ChartViewModel injectChartViewModel(ChartViewModel instance) {
      ChartViewModel_MembersInjector.injectPredictionEngine(instance,
          (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      ChartViewModel_MembersInjector.injectDataItemService(instance, DaggerAppComponent.getDataItemService(DaggerAppComponent.this));
      ChartViewModel_MembersInjector.injectHealthProfileService(instance, DaggerAppComponent.getHealthProfileService(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class CycleAnalysisFragmentSubcomponentFactory implements UiBinding_InjectCycleAnalysisFragment$CycleAnalysisFragmentSubcomponent.Factory {
    public CycleAnalysisFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectCycleAnalysisFragment$CycleAnalysisFragmentSubcomponent create(
        CycleAnalysisFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CycleAnalysisFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Cycle analysis subcomponent, with PremiumUtil helpers that mirror the chart fragment's.
   */
  public final class CycleAnalysisFragmentSubcomponentImpl implements UiBinding_InjectCycleAnalysisFragment$CycleAnalysisFragmentSubcomponent {
    public CycleAnalysisFragmentSubcomponentImpl(CycleAnalysisFragment fragment) {

    }

    @Override
    public void inject(CycleAnalysisFragment fragment) {
      injectCycleAnalysisFragment(fragment);
    }

    /**
     * Five members are set in sequence. The PremiumUtil passed in is newly built for this
     * injection and is not shared with the chart fragment.
     */
    public final CycleAnalysisFragment injectCycleAnalysisFragment(CycleAnalysisFragment instance) {
      CycleAnalysisFragment_MembersInjector.injectPremiumUtil(instance, getPremiumUtil());
      CycleAnalysisFragment_MembersInjector.injectGlowDataManager(instance,
          (GlowDataManager) DaggerAppComponent.getGlowDataManagerProvider(DaggerAppComponent.this).get());
      CycleAnalysisFragment_MembersInjector.injectPeriodService(instance, DaggerAppComponent.getPeriodService(DaggerAppComponent.this));
      CycleAnalysisFragment_MembersInjector.injectPredictionEngine(instance,
          (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      CycleAnalysisFragment_MembersInjector.injectDataItemService(instance, DaggerAppComponent.getDataItemService(DaggerAppComponent.this));
      return instance;
    }

    /**
     * Duplicates the chart fragment's PremiumUtil construction. This subcomponent holds its own
     * copy, so changing one does not change the other.
     */
    public final PremiumUtil getPremiumUtil() {
      return injectPremiumUtil(PremiumUtil_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    public final PremiumUtil injectPremiumUtil(PremiumUtil instance) {
      PremiumUtil_MembersInjector.injectUserManager(instance,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class CycleHistoryActivitySubcomponentFactory implements UiBinding_InjectCycleHistoryActivity$CycleHistoryActivitySubcomponent.Factory {
    public CycleHistoryActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectCycleHistoryActivity$CycleHistoryActivitySubcomponent create(
        CycleHistoryActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CycleHistoryActivitySubcomponentImpl(instance);
    }
  }

  public final class CycleHistoryActivitySubcomponentImpl implements UiBinding_InjectCycleHistoryActivity$CycleHistoryActivitySubcomponent {
    public CycleHistoryActivitySubcomponentImpl(CycleHistoryActivity activity) {

    }

    @Override
    public void inject(CycleHistoryActivity activity) {
      injectCycleHistoryActivity(activity);
    }

    /**
     * Only the prediction engine is injected. Any other field of CycleHistoryActivity is left as
     * the activity set it.
     */
    public final CycleHistoryActivity injectCycleHistoryActivity(CycleHistoryActivity instance) {
      CycleHistoryActivity_MembersInjector.injectPredictionEngine(instance,
          (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class HomeTutorialFragmentSubcomponentFactory implements UiBinding_InjectHomeTutorialFragment$HomeTutorialFragmentSubcomponent.Factory {
    public HomeTutorialFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectHomeTutorialFragment$HomeTutorialFragmentSubcomponent create(
        HomeTutorialFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HomeTutorialFragmentSubcomponentImpl(instance);
    }
  }

  public final class HomeTutorialFragmentSubcomponentImpl implements UiBinding_InjectHomeTutorialFragment$HomeTutorialFragmentSubcomponent {
    public HomeTutorialFragmentSubcomponentImpl(HomeTutorialFragment fragment) {

    }

    @Override
    public void inject(HomeTutorialFragment fragment) {
      injectHomeTutorialFragment(fragment);
    }

    /**
     * The user manager is set before the application reference. Both come from the outer
     * component.
     */
    public final HomeTutorialFragment injectHomeTutorialFragment(HomeTutorialFragment instance) {
      HomeTutorialFragment_MembersInjector.injectUserManager(instance,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      HomeTutorialFragment_MembersInjector.injectApplication(instance, DaggerAppComponent.getApplication(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class CalendarActivitySubcomponentFactory implements UiBinding_InjectCalendarActivity$CalendarActivitySubcomponent.Factory {
    public CalendarActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectCalendarActivity$CalendarActivitySubcomponent create(
        CalendarActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CalendarActivitySubcomponentImpl(instance);
    }
  }

  public final class CalendarActivitySubcomponentImpl implements UiBinding_InjectCalendarActivity$CalendarActivitySubcomponent {
    public CalendarActivitySubcomponentImpl(CalendarActivity activity) {

    }

    @Override
    public void inject(CalendarActivity activity) {
      injectCalendarActivity(activity);
    }

    /**
     * The period service, prediction engine and health profile service are set in that order on
     * the existing activity instance.
     */
    public final CalendarActivity injectCalendarActivity(CalendarActivity instance) {
      CalendarActivity_MembersInjector.injectPeriodService(instance, DaggerAppComponent.getPeriodService(DaggerAppComponent.this));
      CalendarActivity_MembersInjector.injectPredictionEngine(instance,
          (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      CalendarActivity_MembersInjector.injectHealthProfileService(instance, DaggerAppComponent.getHealthProfileService(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class LexieRnHomeFragmentSubcomponentFactory implements UiBinding_InjectLexieRnHomeFragment$LexieRnHomeFragmentSubcomponent.Factory {
    public LexieRnHomeFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectLexieRnHomeFragment$LexieRnHomeFragmentSubcomponent create(
        LexieRnHomeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LexieRnHomeFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * RN home fragment subcomponent. It injects the base RN fragment member and the community home
   * members into one instance.
   */
  public final class LexieRnHomeFragmentSubcomponentImpl implements UiBinding_InjectLexieRnHomeFragment$LexieRnHomeFragmentSubcomponent {
    public LexieRnHomeFragmentSubcomponentImpl(LexieRnHomeFragment fragment) {

    }

    @Override
    public void inject(LexieRnHomeFragment fragment) {
      injectLexieRnHomeFragment(fragment);
    }

    public final LexieRnHomeFragment injectLexieRnHomeFragment(LexieRnHomeFragment instance) {
      // The base RN fragment member, pubSub, is set before the community-home members. This
      // follows the superclass-first order used for member injection. Keep this order if more
      // members are added.
      BaseRNFragment_MembersInjector.injectPubSub(instance,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      // The chat lifecycle manager is fully injected before it is passed in, because
      // getChatLifecycleManager runs its own member injection first.
      CommunityHomeRnFragment_MembersInjector.injectChatLifecycleManager(instance, getChatLifecycleManager());
      CommunityHomeRnFragment_MembersInjector.injectChatManager(instance,
          (ChatManager) DaggerAppComponent.getChatManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    /**
     * Builds a fresh ChatLifecycleManager on every call, so each injected fragment gets its own
     * instance rather than a shared one. Its members are filled in by injectChatLifecycleManager
     * before it is handed out.
     */
    public final ChatLifecycleManager getChatLifecycleManager() {
      return injectChatLifecycleManager(ChatLifecycleManager_Factory.create());
    }

    /**
     * The chat manager here comes from its own get() call, separate from the one used for the
     * fragment itself. Whether the two references are the same object depends on the scope of that
     * provider, not on this method.
     */
    public final ChatLifecycleManager injectChatLifecycleManager(ChatLifecycleManager instance) {
      ChatLifecycleManager_MembersInjector.injectChatService(instance, DaggerAppComponent.getChatService(DaggerAppComponent.this));
      ChatLifecycleManager_MembersInjector.injectUserInfo(instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      ChatLifecycleManager_MembersInjector.injectChatManager(instance,
          (ChatManager) DaggerAppComponent.getChatManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class RnGemStoreFragmentSubcomponentFactory implements UiBinding_InjectRnGemStoreFragment$RnGemStoreFragmentSubcomponent.Factory {
    public RnGemStoreFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectRnGemStoreFragment$RnGemStoreFragmentSubcomponent create(
        RnGemStoreFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RnGemStoreFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * The gem store subcomponent follows the same injection layout as
   * LexieRnHomeFragmentSubcomponentImpl.
   */
  public final class RnGemStoreFragmentSubcomponentImpl implements UiBinding_InjectRnGemStoreFragment$RnGemStoreFragmentSubcomponent {
    public RnGemStoreFragmentSubcomponentImpl(RnGemStoreFragment fragment) {

    }

    @Override
    public void inject(RnGemStoreFragment fragment) {
      injectRnGemStoreFragment(fragment);
    }

    public final RnGemStoreFragment injectRnGemStoreFragment(RnGemStoreFragment instance) {
      // Same injection sequence as LexieRnHomeFragment: the base RN fragment member first, then
      // the chat lifecycle manager, then the chat manager.
      BaseRNFragment_MembersInjector.injectPubSub(instance,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      CommunityHomeRnFragment_MembersInjector.injectChatLifecycleManager(instance, getChatLifecycleManager());
      CommunityHomeRnFragment_MembersInjector.injectChatManager(instance,
          (ChatManager) DaggerAppComponent.getChatManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    /**
     * Same per-call construction as in the home fragment subcomponent: a new ChatLifecycleManager
     * is created and injected each time this is called.
     */
    public final ChatLifecycleManager getChatLifecycleManager() {
      return injectChatLifecycleManager(ChatLifecycleManager_Factory.create());
    }

    /**
     * The fields are set on an instance that is already constructed. Callers must use the returned
     * object only after this method returns.
     */
    public final ChatLifecycleManager injectChatLifecycleManager(ChatLifecycleManager instance) {
      ChatLifecycleManager_MembersInjector.injectChatService(instance, DaggerAppComponent.getChatService(DaggerAppComponent.this));
      ChatLifecycleManager_MembersInjector.injectUserInfo(instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      ChatLifecycleManager_MembersInjector.injectChatManager(instance,
          (ChatManager) DaggerAppComponent.getChatManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  /**
   * Subcomponent for one RnRecommendFragment. The constructor argument is checked for null by the
   * factory and then dropped, because no binding here depends on the fragment itself.
   */
  public final class RnRecommendFragmentSubcomponentImpl implements UiBinding_InjectRnRecommendFragment$RnRecommendFragmentSubcomponent {
    public RnRecommendFragmentSubcomponentImpl(RnRecommendFragment fragment) {

    }

    /**
     * Creates and returns a new ChatLifecycleManager on each call, with no members injected into
     * it in this class.
     */
    public final ChatLifecycleManager getChatLifecycleManager() {
      return injectChatLifecycleManager(ChatLifecycleManager_Factory.create());
    }

    @Override
    public void inject(RnRecommendFragment rnRecommendFragment) {
      injectRnRecommendFragment(rnRecommendFragment);
    }

    /**
     * The base RN fragment members are set before the community-home members. Each injector writes
     * a separate field, so the order only matters if a setter reads a field set earlier.
     */
    public final RnRecommendFragment injectRnRecommendFragment(RnRecommendFragment instance) {
      BaseRNFragment_MembersInjector.injectPubSub(instance,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      // A new ChatLifecycleManager is built for each fragment, while the ChatManager handed to the
      // fragment comes from the component's provider. A scoped provider gives the fragment and its
      // lifecycle manager the same ChatManager.
      CommunityHomeRnFragment_MembersInjector.injectChatLifecycleManager(instance, getChatLifecycleManager());
      CommunityHomeRnFragment_MembersInjector.injectChatManager(instance,
          (ChatManager) DaggerAppComponent.getChatManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    /**
     * Fills a ChatLifecycleManager from component-level bindings. The chat service, user info and
     * chat manager are read from the outer component on every call, so nothing is cached in this
     * subcomponent.
     */
    public final ChatLifecycleManager injectChatLifecycleManager(ChatLifecycleManager instance) {
      ChatLifecycleManager_MembersInjector.injectChatService(instance, DaggerAppComponent.getChatService(DaggerAppComponent.this));
      ChatLifecycleManager_MembersInjector.injectUserInfo(instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      ChatLifecycleManager_MembersInjector.injectChatManager(instance,
          (ChatManager) DaggerAppComponent.getChatManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  /**
   * Factory that hands out a fresh subcomponent per fragment. It keeps no state, so one instance
   * can serve every create call.
   */
  public final class RnRecommendFragmentSubcomponentFactory implements UiBinding_InjectRnRecommendFragment$RnRecommendFragmentSubcomponent.Factory {
    public RnRecommendFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectRnRecommendFragment$RnRecommendFragmentSubcomponent create(
        RnRecommendFragment arg1) {
      // Rejects a null fragment here, before any subcomponent exists. Injecting a null instance
      // later would fail with a less clear error.
      Preconditions.checkNotNull(arg1);
      return new RnRecommendFragmentSubcomponentImpl(arg1);
    }
  }

  /**
   * The ad-view subcomponents that follow (cycle, home gem, insight, profile, notification) all
   * inject the same two BaseAdView members. A new ad view type that extends BaseAdView needs the
   * same pair, or its ad managers stay null.
   */
  public final class CycleAdViewSubcomponentImpl implements UiBinding_InjectCycleAdView$CycleAdViewSubcomponent {
    public CycleAdViewSubcomponentImpl(CycleAdView arg1) {
    }

    @Override
    public void inject(CycleAdView cycleAdView) {
      injectCycleAdView(cycleAdView);
    }

    /**
     * The DFP manager is set before the Nativo manager. Both come from the outer component's
     * providers, so a scoped provider gives every ad view the same manager.
     */
    public final CycleAdView injectCycleAdView(CycleAdView instance) {
      BaseAdView_MembersInjector.injectDfpAdsManager(instance,
          (DFPAdsManager) DaggerAppComponent.getDfpAdsManagerProvider(DaggerAppComponent.this).get());
      BaseAdView_MembersInjector.injectNativoAdsManager(instance,
          (EveNativoAdsManger) DaggerAppComponent.getNativoAdsManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class CycleAdViewSubcomponentFactory implements UiBinding_InjectCycleAdView$CycleAdViewSubcomponent.Factory {
    public CycleAdViewSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectCycleAdView$CycleAdViewSubcomponent create(CycleAdView arg1) {
      Preconditions.checkNotNull(arg1);
      return new CycleAdViewSubcomponentImpl(arg1);
    }
  }

  /**
   * Same shape as the cycle ad view subcomponent. Only the injected type differs.
   */
  public final class HomeGemAdViewSubcomponentImpl implements UiBinding_InjectHomeGemAdView$HomeGemAdViewSubcomponent {
    public HomeGemAdViewSubcomponentImpl(HomeGemAdView arg1) {
    }

    @Override
    public void inject(HomeGemAdView homeGemAdView) {
      injectHomeGemAdView(homeGemAdView);
    }

    public final HomeGemAdView injectHomeGemAdView(HomeGemAdView instance) {
      BaseAdView_MembersInjector.injectDfpAdsManager(instance,
          (DFPAdsManager) DaggerAppComponent.getDfpAdsManagerProvider(DaggerAppComponent.this).get());
      BaseAdView_MembersInjector.injectNativoAdsManager(instance,
          (EveNativoAdsManger) DaggerAppComponent.getNativoAdsManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class HomeGemAdViewSubcomponentFactory implements UiBinding_InjectHomeGemAdView$HomeGemAdViewSubcomponent.Factory {
    public HomeGemAdViewSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectHomeGemAdView$HomeGemAdViewSubcomponent create(HomeGemAdView arg1) {
      Preconditions.checkNotNull(arg1);
      return new HomeGemAdViewSubcomponentImpl(arg1);
    }
  }

  /**
   * Same shape as the other ad view subcomponents, for insight screens.
   */
  public final class InsightAdViewSubcomponentImpl implements UiBinding_InjectInsightAdView$InsightAdViewSubcomponent {
    public InsightAdViewSubcomponentImpl(InsightAdView arg1) {
    }

    @Override
    public void inject(InsightAdView insightAdView) {
      injectInsightAdView(insightAdView);
    }

    public final InsightAdView injectInsightAdView(InsightAdView instance) {
      BaseAdView_MembersInjector.injectDfpAdsManager(instance,
          (DFPAdsManager) DaggerAppComponent.getDfpAdsManagerProvider(DaggerAppComponent.this).get());
      BaseAdView_MembersInjector.injectNativoAdsManager(instance,
          (EveNativoAdsManger) DaggerAppComponent.getNativoAdsManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class InsightAdViewSubcomponentFactory implements UiBinding_InjectInsightAdView$InsightAdViewSubcomponent.Factory {
    public InsightAdViewSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectInsightAdView$InsightAdViewSubcomponent create(InsightAdView arg1) {
      Preconditions.checkNotNull(arg1);
      return new InsightAdViewSubcomponentImpl(arg1);
    }
  }

  /**
   * Same shape as the other ad view subcomponents, for the profile screen.
   */
  public final class ProfileAdViewSubcomponentImpl implements UiBinding_InjectProfileAdView$ProfileAdViewSubcomponent {
    public ProfileAdViewSubcomponentImpl(ProfileAdView arg1) {
    }

    @Override
    public void inject(ProfileAdView profileAdView) {
      injectProfileAdView(profileAdView);
    }

    public final ProfileAdView injectProfileAdView(ProfileAdView instance) {
      BaseAdView_MembersInjector.injectDfpAdsManager(instance,
          (DFPAdsManager) DaggerAppComponent.getDfpAdsManagerProvider(DaggerAppComponent.this).get());
      BaseAdView_MembersInjector.injectNativoAdsManager(instance,
          (EveNativoAdsManger) DaggerAppComponent.getNativoAdsManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ProfileAdViewSubcomponentFactory implements UiBinding_InjectProfileAdView$ProfileAdViewSubcomponent.Factory {
    public ProfileAdViewSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectProfileAdView$ProfileAdViewSubcomponent create(ProfileAdView arg1) {
      Preconditions.checkNotNull(arg1);
      return new ProfileAdViewSubcomponentImpl(arg1);
    }
  }

  /**
   * Same shape as the other ad view subcomponents, for notification screens.
   */
  public final class NotificationAdViewSubcomponentImpl implements UiBinding_InjectNotificationAdView$NotificationAdViewSubcomponent {
    public NotificationAdViewSubcomponentImpl(NotificationAdView arg1) {
    }

    @Override
    public void inject(NotificationAdView notificationAdView) {
      injectNotificationAdView(notificationAdView);
    }

    public final NotificationAdView injectNotificationAdView(NotificationAdView instance) {
      BaseAdView_MembersInjector.injectDfpAdsManager(instance,
          (DFPAdsManager) DaggerAppComponent.getDfpAdsManagerProvider(DaggerAppComponent.this).get());
      BaseAdView_MembersInjector.injectNativoAdsManager(instance,
          (EveNativoAdsManger) DaggerAppComponent.getNativoAdsManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class NotificationAdViewSubcomponentFactory implements UiBinding_InjectNotificationAdView$NotificationAdViewSubcomponent.Factory {
    public NotificationAdViewSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectNotificationAdView$NotificationAdViewSubcomponent create(
        NotificationAdView arg1) {
      Preconditions.checkNotNull(arg1);
      return new NotificationAdViewSubcomponentImpl(arg1);
    }
  }

  /**
   * RatingDialogFragment has no members to inject, so inject does nothing. The subcomponent still
   * exists so the fragment can go through the same injection path as the other types.
   */
  public final class RatingDialogFragmentSubcomponentImpl implements UiBinding_InjectRatingDialogFragment$RatingDialogFragmentSubcomponent {
    public RatingDialogFragmentSubcomponentImpl(RatingDialogFragment arg1) {
    }

    @Override
    public void inject(RatingDialogFragment ratingDialogFragment) {
    }
  }

  public final class RatingDialogFragmentSubcomponentFactory implements UiBinding_InjectRatingDialogFragment$RatingDialogFragmentSubcomponent.Factory {
    public RatingDialogFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectRatingDialogFragment$RatingDialogFragmentSubcomponent create(
        RatingDialogFragment arg1) {
      Preconditions.checkNotNull(arg1);
      return new RatingDialogFragmentSubcomponentImpl(arg1);
    }
  }

  /**
   * AlertActivity gets a NotificationService built only for this injection rather than one shared
   * from the component. Each inject call makes a new service.
   */
  public final class AlertActivitySubcomponentImpl implements UiBinding_InjectAlertActivity$AlertActivitySubcomponent {
    public AlertActivitySubcomponentImpl(AlertActivity arg1) {
    }

    @Override
    public void inject(AlertActivity alertActivity) {
      injectAlertActivity(alertActivity);
    }

    public final AlertActivity injectAlertActivity(AlertActivity instance) {
      AlertActivity_MembersInjector.injectNotificationService(instance, getNotificationService());
      AlertActivity_MembersInjector.injectNativoAdsManager(instance,
          (EveNativoAdsManger) DaggerAppComponent.getNativoAdsManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    /**
     * Builds the service through its generated factory and then fills its fields. The service is
     * not handed out until all three members are set.
     */
    public final NotificationService getNotificationService() {
      return injectNotificationService(NotificationService_Factory.newInstance());
    }

    /**
     * Sets the sync client, user manager and application context from the outer component. The
     * context passed is the one from the component, not the activity being injected.
     */
    public final NotificationService injectNotificationService(NotificationService instance) {
      NotificationService_MembersInjector.injectSyncClient(instance,
          (LocalClient) DaggerAppComponent.getLocalClientProvider(DaggerAppComponent.this).get());
      NotificationService_MembersInjector.injectUserManager(instance,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      NotificationService_MembersInjector.injectContext(instance, DaggerAppComponent.getAppContext(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class AlertActivitySubcomponentFactory implements UiBinding_InjectAlertActivity$AlertActivitySubcomponent.Factory {
    public AlertActivitySubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectAlertActivity$AlertActivitySubcomponent create(AlertActivity arg1) {
      Preconditions.checkNotNull(arg1);
      return new AlertActivitySubcomponentImpl(arg1);
    }
  }

  public final class QuizResultFragmentSubcomponentImpl implements UiBinding_InjectQuizResultFragment$QuizResultFragmentSubcomponent {
    public QuizResultFragmentSubcomponentImpl(QuizResultFragment arg1) {
    }

    @Override
    public void inject(QuizResultFragment quizResultFragment) {
      injectQuizResultFragment(quizResultFragment);
    }

    /**
     * The account-missing handler comes from calling the AppModule provider method directly, not
     * from a Provider field. So each injection gets whatever that method returns on that call.
     */
    public final QuizResultFragment injectQuizResultFragment(QuizResultFragment instance) {
      QuizResultFragment_MembersInjector.injectGemsManager(instance,
          (GemsManager) DaggerAppComponent.getGemsManagerProvider(DaggerAppComponent.this).get());
      // The user client is fetched through a helper on the outer component, not through a Provider
      // field. It is built or looked up on each call in the same way as the other getUser*
      // helpers.
      QuizResultFragment_MembersInjector.injectUserClient(instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      QuizResultFragment_MembersInjector.injectUserManager(instance,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      QuizResultFragment_MembersInjector.injectAccountMissingHandler(instance,
          AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class QuizResultFragmentSubcomponentFactory implements UiBinding_InjectQuizResultFragment$QuizResultFragmentSubcomponent.Factory {
    public QuizResultFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectQuizResultFragment$QuizResultFragmentSubcomponent create(
        QuizResultFragment arg1) {
      Preconditions.checkNotNull(arg1);
      return new QuizResultFragmentSubcomponentImpl(arg1);
    }
  }

  public final class NotificationSettingGroupActivitySubcomponentImpl implements UiBinding_InjectNotificationSettingGroupActivity$NotificationSettingGroupActivitySubcomponent {
    public NotificationSettingGroupActivitySubcomponentImpl(NotificationSettingGroupActivity arg1) {
    }

    @Override
    public void inject(NotificationSettingGroupActivity notificationSettingGroupActivity) {
      injectNotificationSettingGroupActivity(notificationSettingGroupActivity);
    }

    /**
     * Fills only the user manager and the user service. The activity does not receive an account
     * manager from this subcomponent.
     */
    public final NotificationSettingGroupActivity injectNotificationSettingGroupActivity(
        NotificationSettingGroupActivity instance) {
      NotificationSettingGroupActivity_MembersInjector.injectUserManager(instance,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      NotificationSettingGroupActivity_MembersInjector.injectUserService(instance, DaggerAppComponent.getUserService(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class NotificationSettingGroupActivitySubcomponentFactory implements UiBinding_InjectNotificationSettingGroupActivity$NotificationSettingGroupActivitySubcomponent.Factory {
    public NotificationSettingGroupActivitySubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectNotificationSettingGroupActivity$NotificationSettingGroupActivitySubcomponent create(
        NotificationSettingGroupActivity arg1) {
      Preconditions.checkNotNull(arg1);
      return new NotificationSettingGroupActivitySubcomponentImpl(arg1);
    }
  }

  public final class GemRefreshReminderFragmentSubcomponentImpl implements UiBinding_InjectGemRefreshReminderFragment$GemRefreshReminderFragmentSubcomponent {
    public GemRefreshReminderFragmentSubcomponentImpl(GemRefreshReminderFragment arg1) {
    }

    @Override
    public void inject(GemRefreshReminderFragment gemRefreshReminderFragment) {
      injectGemRefreshReminderFragment(gemRefreshReminderFragment);
    }

    /**
     * The user service is set first, then the user manager, then the reminder manager. The last
     * two come from component providers, so they share scope with the other screens.
     */
    public final GemRefreshReminderFragment injectGemRefreshReminderFragment(
        GemRefreshReminderFragment instance) {
      GemRefreshReminderFragment_MembersInjector.injectUserService(instance, DaggerAppComponent.getUserService(DaggerAppComponent.this));
      GemRefreshReminderFragment_MembersInjector.injectUserManager(instance,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      GemRefreshReminderFragment_MembersInjector.injectReminderManager(instance,
          (ReminderManager) DaggerAppComponent.getReminderManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class GemRefreshReminderFragmentSubcomponentFactory implements UiBinding_InjectGemRefreshReminderFragment$GemRefreshReminderFragmentSubcomponent.Factory {
    public GemRefreshReminderFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectGemRefreshReminderFragment$GemRefreshReminderFragmentSubcomponent create(
        GemRefreshReminderFragment arg1) {
      Preconditions.checkNotNull(arg1);
      return new GemRefreshReminderFragmentSubcomponentImpl(arg1);
    }
  }

  /**
   * The seed is taken and dropped and inject does nothing, so NotificationSettingAdapter gets no
   * fields from this graph. Calling inject on it is still valid.
   */
  public final class NotificationSettingAdapterSubcomponentImpl implements UiBinding_InjectNotificationSettingAdapter$NotificationSettingAdapterSubcomponent {
    @Override
    public void inject(NotificationSettingAdapter notificationSettingAdapter) {
      injectNotificationSettingAdapter(notificationSettingAdapter);
    }

    /**
     * The BaseSettingAdapter members are injected first and the NotificationSettingAdapter's own
     * members after them, following the subclass's inheritance chain. A change to the base
     * adapter's injected fields has to be mirrored here.
     */
    public final NotificationSettingAdapter injectNotificationSettingAdapter(
        NotificationSettingAdapter instance) {
      BaseSettingAdapter_MembersInjector.injectUserClient(instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      BaseSettingAdapter_MembersInjector.injectUserManager(instance,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      BaseSettingAdapter_MembersInjector.injectHealthProfileService(instance, DaggerAppComponent.getHealthProfileService(DaggerAppComponent.this));
      BaseSettingAdapter_MembersInjector.injectUserService(instance, DaggerAppComponent.getUserService(DaggerAppComponent.this));
      // The user API and the account manager are set only on NotificationSettingAdapter. Other
      // adapters built on BaseSettingAdapter get just the four base members.
      NotificationSettingAdapter_MembersInjector.injectUserApi(instance, DaggerAppComponent.getUserApi(DaggerAppComponent.this));
      NotificationSettingAdapter_MembersInjector.injectAccountManager(instance,
          (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
    private NotificationSettingAdapterSubcomponentImpl(NotificationSettingAdapter seedInstance) {
    }
  }

  public final class NotificationSettingAdapterSubcomponentFactory implements UiBinding_InjectNotificationSettingAdapter$NotificationSettingAdapterSubcomponent.Factory {
    public NotificationSettingAdapterSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectNotificationSettingAdapter$NotificationSettingAdapterSubcomponent create(
        NotificationSettingAdapter seedInstance) {
      // Rejects a null seed before any subcomponent is built, so a missing adapter fails here
      // instead of later inside inject.
      Preconditions.checkNotNull(seedInstance);
      return new NotificationSettingAdapterSubcomponentImpl(seedInstance);
    }
  }

  public final class NotificationSettingActivitySubcomponentFactory implements UiBinding_InjectNotificationSettingActivity$NotificationSettingActivitySubcomponent.Factory {
    public NotificationSettingActivitySubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectNotificationSettingActivity$NotificationSettingActivitySubcomponent create(
        NotificationSettingActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new NotificationSettingActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * The seed is not kept. Every dependency comes from the enclosing DaggerAppComponent, so one
   * Impl could serve any NotificationSettingActivity.
   */
  public final class NotificationSettingActivitySubcomponentImpl implements UiBinding_InjectNotificationSettingActivity$NotificationSettingActivitySubcomponent {
    public NotificationSettingActivitySubcomponentImpl(NotificationSettingActivity seedInstance) {
    }

    /**
     * Returns the same instance it was given, after setting its fields. Provider-backed values are
     * fetched with get() on each call, so two activities see whatever sharing those providers
     * define.
     */
    public final NotificationSettingActivity injectNotificationSettingActivity(NotificationSettingActivity instance) {
      NotificationSettingActivity_MembersInjector.injectUserApi(instance, DaggerAppComponent.getUserApi(DaggerAppComponent.this));
      NotificationSettingActivity_MembersInjector.injectAccountManager(instance,
          (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    /**
     * The interface method returns void; the inject helper's return value is only there for
     * chaining and is dropped.
     */
    @Override
    public void inject(NotificationSettingActivity arg0) {
      injectNotificationSettingActivity(arg0);
    }
  }

  public final class FactResultFragmentSubcomponentFactory implements UiBinding_InjectFactResultFragment$FactResultFragmentSubcomponent.Factory {
    public FactResultFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectFactResultFragment$FactResultFragmentSubcomponent create(
        FactResultFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new FactResultFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class FactResultFragmentSubcomponentImpl implements UiBinding_InjectFactResultFragment$FactResultFragmentSubcomponent {
    public FactResultFragmentSubcomponentImpl(FactResultFragment seedInstance) {
    }

    /**
     * Sets four fields in a fixed order. The account-missing handler comes straight from the app
     * module each time rather than through a stored provider, so each fragment receives whatever
     * that method returns on that call.
     */
    public final FactResultFragment injectFactResultFragment(FactResultFragment instance) {
      FactResultFragment_MembersInjector.injectUserClient(instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      FactResultFragment_MembersInjector.injectGemManager(instance,
          (NewGemManager) DaggerAppComponent.getNewGemManagerProvider(DaggerAppComponent.this).get());
      FactResultFragment_MembersInjector.injectUserManager(instance,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      FactResultFragment_MembersInjector.injectAccountMissingHandler(instance,
          AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      return instance;
    }

    @Override
    public void inject(FactResultFragment arg0) {
      injectFactResultFragment(arg0);
    }
  }

  public final class SetReminderFragmentSubcomponentFactory implements UiBinding_InjectSetReminderFragment$SetReminderFragmentSubcomponent.Factory {
    public SetReminderFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectSetReminderFragment$SetReminderFragmentSubcomponent create(
        SetReminderFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new SetReminderFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class SetReminderFragmentSubcomponentImpl implements UiBinding_InjectSetReminderFragment$SetReminderFragmentSubcomponent {
    public SetReminderFragmentSubcomponentImpl(SetReminderFragment seedInstance) {
    }

    /**
     * Uses setter-style injector methods rather than field injectors, so the fragment's setters
     * run here in this order: user manager, then user service, then reminder manager. Any logic in
     * those setters sees only the values set before it.
     */
    public final SetReminderFragment injectSetReminderFragment(SetReminderFragment instance) {
      SetReminderFragment_MembersInjector.setUserManager(instance,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      SetReminderFragment_MembersInjector.setUserService(instance, DaggerAppComponent.getUserService(DaggerAppComponent.this));
      SetReminderFragment_MembersInjector.setReminderManager(instance,
          (ReminderManager) DaggerAppComponent.getReminderManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    @Override
    public void inject(SetReminderFragment arg0) {
      injectSetReminderFragment(arg0);
    }
  }

  public final class GemProductPreviewFragmentSubcomponentFactory implements UiBinding_InjectGemProductPreviewFragment$GemProductPreviewFragmentSubcomponent.Factory {
    public GemProductPreviewFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectGemProductPreviewFragment$GemProductPreviewFragmentSubcomponent create(
        GemProductPreviewFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new GemProductPreviewFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class GemProductPreviewFragmentSubcomponentImpl implements UiBinding_InjectGemProductPreviewFragment$GemProductPreviewFragmentSubcomponent {
    public GemProductPreviewFragmentSubcomponentImpl(GemProductPreviewFragment seedInstance) {
    }

    /**
     * Needs both the account manager and the in-app purchase agent factory. Both must be
     * resolvable from this component or building the graph fails.
     */
    public final GemProductPreviewFragment injectGemProductPreviewFragment(
        GemProductPreviewFragment instance) {
      GemProductPreviewFragment_MembersInjector.injectUserApi(instance, DaggerAppComponent.getUserApi(DaggerAppComponent.this));
      GemProductPreviewFragment_MembersInjector.injectAccountManager(instance,
          (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      GemProductPreviewFragment_MembersInjector.injectGemManager(instance,
          (NewGemManager) DaggerAppComponent.getNewGemManagerProvider(DaggerAppComponent.this).get());
      GemProductPreviewFragment_MembersInjector.injectIapAgentFactory(instance, DaggerAppComponent.getIapAgentFactory(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(GemProductPreviewFragment arg0) {
      injectGemProductPreviewFragment(arg0);
    }
  }

  public final class AddMoreGemsFragmentSubcomponentFactory implements UiBinding_InjectAddMoreGemsFragment$AddMoreGemsFragmentSubcomponent.Factory {
    public AddMoreGemsFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectAddMoreGemsFragment$AddMoreGemsFragmentSubcomponent create(
        AddMoreGemsFragment seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new AddMoreGemsFragmentSubcomponentImpl(seedInstance);
    }
  }

  public final class AddMoreGemsFragmentSubcomponentImpl implements UiBinding_InjectAddMoreGemsFragment$AddMoreGemsFragmentSubcomponent {
    public AddMoreGemsFragmentSubcomponentImpl(AddMoreGemsFragment seedInstance) {
    }

    /**
     * Only the user client is injected. Other members of AddMoreGemsFragment must be set up by the
     * fragment itself.
     */
    public final AddMoreGemsFragment injectAddMoreGemsFragment(AddMoreGemsFragment instance) {
      AddMoreGemsFragment_MembersInjector.injectUserClient(instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(AddMoreGemsFragment arg0) {
      injectAddMoreGemsFragment(arg0);
    }
  }

  public final class GemsContainerActivitySubcomponentFactory implements UiBinding_InjectGemsContainerActivity$GemsContainerActivitySubcomponent.Factory {
    public GemsContainerActivitySubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectGemsContainerActivity$GemsContainerActivitySubcomponent create(
        GemsContainerActivity seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new GemsContainerActivitySubcomponentImpl(seedInstance);
    }
  }

  public final class GemsContainerActivitySubcomponentImpl implements UiBinding_InjectGemsContainerActivity$GemsContainerActivitySubcomponent {
    public GemsContainerActivitySubcomponentImpl(GemsContainerActivity seedInstance) {
    }

    /**
     * The BaseRNActivity members (React instance manager provider, app info, pub/sub) are set
     * before the activity's own members, following superclass-first injection. Gson comes from the
     * app module on each call rather than from a held provider.
     */
    public final GemsContainerActivity injectGemsContainerActivity(GemsContainerActivity instance) {
      BaseRNActivity_MembersInjector.injectReactInstanceManagerProvider(instance,
          (ReactInstanceManagerProvider) DaggerAppComponent.getReactInstanceManagerProvider(DaggerAppComponent.this).get());
      BaseRNActivity_MembersInjector.injectAppInfo(instance, DaggerAppComponent.getAppInfo(DaggerAppComponent.this));
      BaseRNActivity_MembersInjector.injectPubSub(instance,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      GemsContainerActivity_MembersInjector.injectGson(instance,
          AppModule_ProvideGsonFactory.proxyProvideGson(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      GemsContainerActivity_MembersInjector.injectUserManager(instance,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      GemsContainerActivity_MembersInjector.injectGemManager(instance,
          (NewGemManager) DaggerAppComponent.getNewGemManagerProvider(DaggerAppComponent.this).get());
      GemsContainerActivity_MembersInjector.injectReminderManager(instance,
          (ReminderManager) DaggerAppComponent.getReminderManagerProvider(DaggerAppComponent.this).get());
      GemsContainerActivity_MembersInjector.injectUserService(instance, DaggerAppComponent.getUserService(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(GemsContainerActivity arg0) {
      injectGemsContainerActivity(arg0);
    }
  }

  public final class BaseSettingAdapterSubcomponentFactory implements UiBinding_InjectBaseSettingAdapter$BaseSettingAdapterSubcomponent.Factory {
    public BaseSettingAdapterSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectBaseSettingAdapter$BaseSettingAdapterSubcomponent create(
        BaseSettingAdapter seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new BaseSettingAdapterSubcomponentImpl(seedInstance);
    }
  }

  public final class BaseSettingAdapterSubcomponentImpl implements UiBinding_InjectBaseSettingAdapter$BaseSettingAdapterSubcomponent {
    public BaseSettingAdapterSubcomponentImpl(BaseSettingAdapter seedInstance) {
    }

    /**
     * Sets the four shared settings-adapter members. HealthProfileAdapter and SettingsAdapter
     * repeat these same four calls through BaseSettingAdapter_MembersInjector, so adding a member
     * to the base adapter means updating all three inject methods.
     */
    public final BaseSettingAdapter injectBaseSettingAdapter(BaseSettingAdapter instance) {
      BaseSettingAdapter_MembersInjector.injectUserClient(instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      BaseSettingAdapter_MembersInjector.injectUserManager(instance,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      BaseSettingAdapter_MembersInjector.injectHealthProfileService(instance, DaggerAppComponent.getHealthProfileService(DaggerAppComponent.this));
      BaseSettingAdapter_MembersInjector.injectUserService(instance, DaggerAppComponent.getUserService(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(BaseSettingAdapter arg0) {
      injectBaseSettingAdapter(arg0);
    }
  }

  public final class DailyLogRowsAdapterSubcomponentFactory implements UiBinding_InjectDailyLogRowsAdapter$DailyLogRowsAdapterSubcomponent.Factory {
    public DailyLogRowsAdapterSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectDailyLogRowsAdapter$DailyLogRowsAdapterSubcomponent create(
        DailyLogRowsAdapter seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new DailyLogRowsAdapterSubcomponentImpl(seedInstance);
    }
  }

  public final class DailyLogRowsAdapterSubcomponentImpl implements UiBinding_InjectDailyLogRowsAdapter$DailyLogRowsAdapterSubcomponent {
    public DailyLogRowsAdapterSubcomponentImpl(DailyLogRowsAdapter seedInstance) {
    }

    /**
     * Only the health profile service is injected. The adapter must not expect other members to be
     * filled by this graph.
     */
    public final DailyLogRowsAdapter injectDailyLogRowsAdapter(DailyLogRowsAdapter instance) {
      DailyLogRowsAdapter_MembersInjector.injectHealthProfileService(instance, DaggerAppComponent.getHealthProfileService(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(DailyLogRowsAdapter arg0) {
      injectDailyLogRowsAdapter(arg0);
    }
  }

  public final class HealthProfileAdapterSubcomponentFactory implements UiBinding_InjectHealthProfileAdapter$HealthProfileAdapterSubcomponent.Factory {
    public HealthProfileAdapterSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectHealthProfileAdapter$HealthProfileAdapterSubcomponent create(
        HealthProfileAdapter seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new HealthProfileAdapterSubcomponentImpl(seedInstance);
    }
  }

  public final class HealthProfileAdapterSubcomponentImpl implements UiBinding_InjectHealthProfileAdapter$HealthProfileAdapterSubcomponent {
    public HealthProfileAdapterSubcomponentImpl(HealthProfileAdapter seedInstance) {
    }

    /**
     * Injects only the members declared on BaseSettingAdapter. If HealthProfileAdapter declares
     * injectable members of its own, they are not set here.
     */
    public final HealthProfileAdapter injectHealthProfileAdapter(HealthProfileAdapter instance) {
      BaseSettingAdapter_MembersInjector.injectUserClient(instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      BaseSettingAdapter_MembersInjector.injectUserManager(instance,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      BaseSettingAdapter_MembersInjector.injectHealthProfileService(instance, DaggerAppComponent.getHealthProfileService(DaggerAppComponent.this));
      BaseSettingAdapter_MembersInjector.injectUserService(instance, DaggerAppComponent.getUserService(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(HealthProfileAdapter arg0) {
      injectHealthProfileAdapter(arg0);
    }
  }

  public final class SettingsAdapterSubcomponentFactory implements UiBinding_InjectSettingsAdapter$SettingsAdapterSubcomponent.Factory {
    public SettingsAdapterSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectSettingsAdapter$SettingsAdapterSubcomponent create(
        SettingsAdapter seedInstance) {
      Preconditions.checkNotNull(seedInstance);
      return new SettingsAdapterSubcomponentImpl(seedInstance);
    }
  }

  public final class SettingsAdapterSubcomponentImpl implements UiBinding_InjectSettingsAdapter$SettingsAdapterSubcomponent {
    public SettingsAdapterSubcomponentImpl(SettingsAdapter seedInstance) {
    }

    /**
     * Same four base members as BaseSettingAdapter. No SettingsAdapter-specific members are
     * injected.
     */
    public final SettingsAdapter injectSettingsAdapter(SettingsAdapter instance) {
      BaseSettingAdapter_MembersInjector.injectUserClient(instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      BaseSettingAdapter_MembersInjector.injectUserManager(instance,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      BaseSettingAdapter_MembersInjector.injectHealthProfileService(instance, DaggerAppComponent.getHealthProfileService(DaggerAppComponent.this));
      BaseSettingAdapter_MembersInjector.injectUserService(instance, DaggerAppComponent.getUserService(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(SettingsAdapter arg0) {
      injectSettingsAdapter(arg0);
    }
  }

  /**
   * Inner, not static, so each instance is tied to one component and reaches its providers through
   * DaggerAppComponent.this.
   */
  public final class HomeGemSettingActivitySubcomponentImpl implements UiBinding_InjectHomeGemSettingActivity$HomeGemSettingActivitySubcomponent {

    /**
     * The activity passed here is not stored; inject receives the same instance again and does all
     * the work.
     */
    public HomeGemSettingActivitySubcomponentImpl(HomeGemSettingActivity arg0) {
    }

    @Override
    public void inject(HomeGemSettingActivity arg0) {
      injectHomeGemSettingActivity(arg0);
    }

    /**
     * Each member is resolved at call time from the enclosing component. Nothing is cached in this
     * subcomponent, so calling this twice asks the providers and module methods again.
     */
    public final HomeGemSettingActivity injectHomeGemSettingActivity(HomeGemSettingActivity instance) {
      // Receives the component's app context, while HealthLogFragment's context comes from
      // getFreewayContext; the two are not interchangeable here.
      HomeGemSettingActivity_MembersInjector.injectContext(instance, DaggerAppComponent.getAppContext(DaggerAppComponent.this));
      HomeGemSettingActivity_MembersInjector.injectUserApi(instance, DaggerAppComponent.getUserApi(DaggerAppComponent.this));
      HomeGemSettingActivity_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      HomeGemSettingActivity_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      HomeGemSettingActivity_MembersInjector.injectSyncableAttributeService(instance, DaggerAppComponent.getSyncableAttributeService(DaggerAppComponent.this));
      // Calls the module method directly instead of going through a Provider, so each injection
      // gets whatever that method returns on that call.
      HomeGemSettingActivity_MembersInjector.injectThumbor(instance, PrimaModule_ProvideThumborFactory.provideThumbor(DaggerAppComponent.getPrimaModule(DaggerAppComponent.this)));
      HomeGemSettingActivity_MembersInjector.injectUserClient(instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      HomeGemSettingActivity_MembersInjector.injectNewGemManager(instance, (NewGemManager) DaggerAppComponent.getNewGemManagerProvider(DaggerAppComponent.this).get());
      HomeGemSettingActivity_MembersInjector.injectPredictionEngine(instance, (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  /**
   * Holds no state, so one factory can create any number of subcomponents.
   */
  public final class HomeGemSettingActivitySubcomponentFactory implements UiBinding_InjectHomeGemSettingActivity$HomeGemSettingActivitySubcomponent.Factory {
    public HomeGemSettingActivitySubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectHomeGemSettingActivity$HomeGemSettingActivitySubcomponent create(
        HomeGemSettingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HomeGemSettingActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Builds its own PremiumUtil per injection instead of taking a shared one from the component.
   */
  public final class GemProductDetailFragmentSubcomponentImpl implements UiBinding_InjectGemProductDetailFragment$GemProductDetailFragmentSubcomponent {

    public GemProductDetailFragmentSubcomponentImpl(GemProductDetailFragment arg0) {
    }

    @Override
    public void inject(GemProductDetailFragment arg0) {
      injectGemProductDetailFragment(arg0);
    }

    /**
     * Gson and the account-missing handler come straight from AppModule methods on every call; the
     * others mostly come from component providers or getters.
     */
    public final GemProductDetailFragment injectGemProductDetailFragment(GemProductDetailFragment instance) {
      GemProductDetailFragment_MembersInjector.injectPremiumUtil(instance, getPremiumUtil());
      GemProductDetailFragment_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.proxyProvideGson(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      GemProductDetailFragment_MembersInjector.injectUserClient(instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      GemProductDetailFragment_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      GemProductDetailFragment_MembersInjector.injectUserApi(instance, DaggerAppComponent.getUserApi(DaggerAppComponent.this));
      GemProductDetailFragment_MembersInjector.injectGemManager(instance, (NewGemManager) DaggerAppComponent.getNewGemManagerProvider(DaggerAppComponent.this).get());
      GemProductDetailFragment_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      GemProductDetailFragment_MembersInjector.injectAccountMissingHandler(instance, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      GemProductDetailFragment_MembersInjector.injectIapApi(instance, DaggerAppComponent.getIapApi(DaggerAppComponent.this));
      GemProductDetailFragment_MembersInjector.injectIapAgentFactory(instance, DaggerAppComponent.getIapAgentFactory(DaggerAppComponent.this));
      return instance;
    }

    /**
     * Constructs the PremiumUtil first and fills in its members after, so nothing in its
     * constructor can use UserManager. Each call builds a new one.
     */
    public final PremiumUtil getPremiumUtil() {
      return injectPremiumUtil(PremiumUtil_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    /**
     * Only UserManager is set here. Any other field PremiumUtil expects must be supplied by its
     * factory.
     */
    public final PremiumUtil injectPremiumUtil(PremiumUtil instance) {
      PremiumUtil_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class GemProductDetailFragmentSubcomponentFactory implements UiBinding_InjectGemProductDetailFragment$GemProductDetailFragmentSubcomponent.Factory {
    public GemProductDetailFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectGemProductDetailFragment$GemProductDetailFragmentSubcomponent create(
        GemProductDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new GemProductDetailFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Takes only GemsManager, so this is the smallest of the fragment graphs.
   */
  public final class FOFFragmentSubcomponentImpl implements UiBinding_InjectFOFFragment$FOFFragmentSubcomponent {

    public FOFFragmentSubcomponentImpl(FOFFragment arg0) {
    }

    @Override
    public void inject(FOFFragment arg0) {
      injectFOFFragment(arg0);
    }

    public final FOFFragment injectFOFFragment(FOFFragment instance) {
      FOFFragment_MembersInjector.injectGemsManager(instance, (GemsManager) DaggerAppComponent.getGemsManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class FOFFragmentSubcomponentFactory implements UiBinding_InjectFOFFragment$FOFFragmentSubcomponent.Factory {
    public FOFFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectFOFFragment$FOFFragmentSubcomponent create(FOFFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FOFFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Unlike FOFFragment, this also needs UserClient and the ads manager from the component.
   */
  public final class SexQuizFragmentSubcomponentImpl implements UiBinding_InjectSexQuizFragment$SexQuizFragmentSubcomponent {

    public SexQuizFragmentSubcomponentImpl(SexQuizFragment arg0) {
    }

    @Override
    public void inject(SexQuizFragment arg0) {
      injectSexQuizFragment(arg0);
    }

    public final SexQuizFragment injectSexQuizFragment(SexQuizFragment instance) {
      SexQuizFragment_MembersInjector.injectGemsManager(instance, (GemsManager) DaggerAppComponent.getGemsManagerProvider(DaggerAppComponent.this).get());
      SexQuizFragment_MembersInjector.injectUserClient(instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      SexQuizFragment_MembersInjector.injectAdsManager(instance, (EveNativoAdsManger) DaggerAppComponent.getNativoAdsManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class SexQuizFragmentSubcomponentFactory implements UiBinding_InjectSexQuizFragment$SexQuizFragmentSubcomponent.Factory {
    public SexQuizFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectSexQuizFragment$SexQuizFragmentSubcomponent create(
        SexQuizFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SexQuizFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Owns the JournalService wiring, so each MomentFragment injection gets a JournalService built
   * here, not a shared one.
   */
  public final class MomentFragmentSubcomponentImpl implements UiBinding_InjectMomentFragment$MomentFragmentSubcomponent {

    public MomentFragmentSubcomponentImpl(MomentFragment arg0) {
    }

    @Override
    public void inject(MomentFragment arg0) {
      injectMomentFragment(arg0);
    }

    /**
     * LocalClient is set after construction, so JournalService cannot use it in its constructor.
     */
    public final JournalService injectJournalService(JournalService instance) {
      JournalService_MembersInjector.injectLocalClient(instance, (LocalClient) DaggerAppComponent.getLocalClientProvider(DaggerAppComponent.this).get());
      return instance;
    }

    /**
     * The factory is called with no arguments; everything JournalService needs arrives through
     * injectJournalService.
     */
    public final JournalService getJournalService() {
      return injectJournalService(JournalService_Factory.newJournalService());
    }

    /**
     * JournalService is built first because it is passed as a finished object. Reordering the
     * calls would not change that, since each line resolves its own value.
     */
    public final MomentFragment injectMomentFragment(MomentFragment instance) {
      MomentFragment_MembersInjector.injectJournalService(instance, getJournalService());
      MomentFragment_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      MomentFragment_MembersInjector.injectPredictionEngine(instance, (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      MomentFragment_MembersInjector.injectAccountMissingHandler(instance, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class MomentFragmentSubcomponentFactory implements UiBinding_InjectMomentFragment$MomentFragmentSubcomponent.Factory {
    public MomentFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectMomentFragment$MomentFragmentSubcomponent create(MomentFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MomentFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Builds its own InsightService per injection. CycleDayBindingHolderSubcomponentImpl repeats the
   * same two helper methods with identical wiring.
   */
  public final class HealthLogFragmentSubcomponentImpl implements UiBinding_InjectHealthLogFragment$HealthLogFragmentSubcomponent {

    public HealthLogFragmentSubcomponentImpl(HealthLogFragment arg0) {
    }

    @Override
    public void inject(HealthLogFragment arg0) {
      injectHealthLogFragment(arg0);
    }

    /**
     * LocalClient is set after the app-context constructor, so InsightService cannot use it while
     * it is being constructed.
     */
    public final InsightService injectInsightService(InsightService instance) {
      InsightService_MembersInjector.injectLocalClient(instance, (LocalClient) DaggerAppComponent.getLocalClientProvider(DaggerAppComponent.this).get());
      return instance;
    }

    public final InsightService getInsightService() {
      return injectInsightService(InsightService_Factory.newInsightService(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    /**
     * Every call with the same fragment re-resolves all five members and overwrites what was set
     * before.
     */
    public final HealthLogFragment injectHealthLogFragment(HealthLogFragment instance) {
      HealthLogFragment_MembersInjector.injectDataItemCache(instance, (DataItemCache) DaggerAppComponent.getDataItemCacheProvider(DaggerAppComponent.this).get());
      HealthLogFragment_MembersInjector.injectPredictionEngine(instance, (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      HealthLogFragment_MembersInjector.injectDataItemService(instance, DaggerAppComponent.getDataItemService(DaggerAppComponent.this));
      // The context here comes from getFreewayContext, not getAppContext, unlike
      // CycleDayBindingHolder and HomeGemSettingActivity.
      HealthLogFragment_MembersInjector.injectContext(instance, DaggerAppComponent.getFreewayContext(DaggerAppComponent.this));
      HealthLogFragment_MembersInjector.injectInsightService(instance, getInsightService());
      return instance;
    }
  }

  /**
   * Like the other factories, it keeps no reference to the fragment after create returns.
   */
  public final class HealthLogFragmentSubcomponentFactory implements UiBinding_InjectHealthLogFragment$HealthLogFragmentSubcomponent.Factory {
    public HealthLogFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectHealthLogFragment$HealthLogFragmentSubcomponent create(
        HealthLogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HealthLogFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Injects a view holder rather than an activity or fragment, so this runs once for each holder
   * passed to inject.
   */
  public final class CycleDayBindingHolderSubcomponentImpl implements UiBinding_InjectCycleDayBindingHolder$CycleDayBindingHolderSubcomponent {

    public CycleDayBindingHolderSubcomponentImpl(CycleDayBindingHolder arg0) {
    }

    @Override
    public void inject(CycleDayBindingHolder arg0) {
      injectCycleDayBindingHolder(arg0);
    }

    /**
     * Same wiring as in HealthLogFragmentSubcomponentImpl; a change to how InsightService is built
     * must be made in both places.
     */
    public final InsightService injectInsightService(InsightService instance) {
      InsightService_MembersInjector.injectLocalClient(instance, (LocalClient) DaggerAppComponent.getLocalClientProvider(DaggerAppComponent.this).get());
      return instance;
    }

    public final InsightService getInsightService() {
      return injectInsightService(InsightService_Factory.newInsightService(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    /**
     * Every call builds a new InsightService. A single holder injected many times gets a different
     * one each time.
     */
    public final CycleDayBindingHolder injectCycleDayBindingHolder(CycleDayBindingHolder instance) {
      CycleDayBindingHolder_MembersInjector.injectDataItemCache(instance, (DataItemCache) DaggerAppComponent.getDataItemCacheProvider(DaggerAppComponent.this).get());
      CycleDayBindingHolder_MembersInjector.injectDataItemService(instance, DaggerAppComponent.getDataItemService(DaggerAppComponent.this));
      CycleDayBindingHolder_MembersInjector.injectPeriodService(instance, DaggerAppComponent.getPeriodService(DaggerAppComponent.this));
      CycleDayBindingHolder_MembersInjector.injectInsightService(instance, getInsightService());
      // Receives the app context from the component, not the freeway context used by
      // HealthLogFragment.
      CycleDayBindingHolder_MembersInjector.injectContext(instance, DaggerAppComponent.getAppContext(DaggerAppComponent.this));
      CycleDayBindingHolder_MembersInjector.injectUserClient(instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class CycleDayBindingHolderSubcomponentFactory implements UiBinding_InjectCycleDayBindingHolder$CycleDayBindingHolderSubcomponent.Factory {
    public CycleDayBindingHolderSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectCycleDayBindingHolder$CycleDayBindingHolderSubcomponent create(
        CycleDayBindingHolder arg0) {
      Preconditions.checkNotNull(arg0);
      return new CycleDayBindingHolderSubcomponentImpl(arg0);
    }
  }

  /**
   * The widest fragment graph here: nine members, mixing provider values, component getters and
   * one module method.
   */
  public final class CycleScopeFragmentSubcomponentImpl implements UiBinding_InjectCycleScopeFragment$CycleScopeFragmentSubcomponent {

    public CycleScopeFragmentSubcomponentImpl(CycleScopeFragment arg0) {
    }

    @Override
    public void inject(CycleScopeFragment arg0) {
      injectCycleScopeFragment(arg0);
    }

    /**
     * The values are taken one after another from the component, each on the call that sets it.
     */
    public final CycleScopeFragment injectCycleScopeFragment(CycleScopeFragment instance) {
      CycleScopeFragment_MembersInjector.injectGemsManager(instance, (GemsManager) DaggerAppComponent.getGemsManagerProvider(DaggerAppComponent.this).get());
      CycleScopeFragment_MembersInjector.injectUserClient(instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      CycleScopeFragment_MembersInjector.injectDataItemCache(instance, (DataItemCache) DaggerAppComponent.getDataItemCacheProvider(DaggerAppComponent.this).get());
      CycleScopeFragment_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      // The account-missing handler comes from an AppModule method on each injection, the same way
      // as in MomentFragment and GemProductDetailFragment.
      CycleScopeFragment_MembersInjector.injectAccountMissingHandler(instance, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      CycleScopeFragment_MembersInjector.injectEmojis(instance, (Emojis) DaggerAppComponent.getEmojisProvider(DaggerAppComponent.this).get());
      CycleScopeFragment_MembersInjector.injectUserApi(instance, DaggerAppComponent.getUserApi(DaggerAppComponent.this));
      CycleScopeFragment_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      // Receives the Application from getApplication, separately from the app context used
      // elsewhere.
      CycleScopeFragment_MembersInjector.injectApplication(instance, DaggerAppComponent.getApplication(DaggerAppComponent.this));
      return instance;
    }
  }

  /**
   * Creates one subcomponent per fragment instance. The fragment passed to create is not stored;
   * it only has to be non-null.
   */
  public final class BranchInvitePopupFragmentSubcomponentFactory implements UiBinding_InjectBranchInvitePopupFragment$BranchInvitePopupFragmentSubcomponent.Factory {
    public BranchInvitePopupFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectBranchInvitePopupFragment$BranchInvitePopupFragmentSubcomponent create(BranchInvitePopupFragment arg0) {
      // A null fragment fails here at creation time, rather than later as a NullPointerException
      // inside a members injector.
      Preconditions.checkNotNull(arg0);
      return new BranchInvitePopupFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * The constructor argument is discarded. The instance actually filled is the one passed to
   * inject, which may be a different object from the one given to create.
   */
  public final class BranchInvitePopupFragmentSubcomponentImpl implements UiBinding_InjectBranchInvitePopupFragment$BranchInvitePopupFragmentSubcomponent {
    public BranchInvitePopupFragmentSubcomponentImpl(BranchInvitePopupFragment arg0) {
    }

    @Override
    public void inject(BranchInvitePopupFragment arg0) {
      injectBranchInvitePopupFragment(arg0);
    }

    public final BranchInvitePopupFragment injectBranchInvitePopupFragment(BranchInvitePopupFragment instance) {
      // The user client is fetched fresh through the outer getter on every injection. Only the
      // UserManager below goes through a provider.
      BranchInvitePopupFragment_MembersInjector.injectUserClient(instance, getUserClient(DaggerAppComponent.this));
      // The cast is needed because the provider is reached through a raw accessor. Whether get()
      // returns a shared instance depends on how that provider was built, not on this call.
      BranchInvitePopupFragment_MembersInjector.injectUserManager(instance,
          (UserManager) getUserManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class CycleScopeFragmentSubcomponentFactory implements UiBinding_InjectCycleScopeFragment$CycleScopeFragmentSubcomponent.Factory {
    public CycleScopeFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectCycleScopeFragment$CycleScopeFragmentSubcomponent create(CycleScopeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CycleScopeFragmentSubcomponentImpl(arg0);
    }
  }

  public final class HomeFragment3SubcomponentFactory implements UiBinding_InjectHomeFragment3$HomeFragment3Subcomponent.Factory {
    public HomeFragment3SubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectHomeFragment3$HomeFragment3Subcomponent create(HomeFragment3 arg0) {
      Preconditions.checkNotNull(arg0);
      return new HomeFragment3SubcomponentImpl(arg0);
    }
  }

  public final class HomeFragment3SubcomponentImpl implements UiBinding_InjectHomeFragment3$HomeFragment3Subcomponent {
    public HomeFragment3SubcomponentImpl(HomeFragment3 arg0) {
    }

    /**
     * A new PremiumUtil is built for each HomeFragment3 injection, so two fragments never share
     * one through this path. It takes the application context rather than the fragment.
     */
    public final PremiumUtil createPremiumUtil() {
      // Construction must come before member injection: newInstance supplies the context, and
      // injectPremiumUtil then sets UserManager on the finished object.
      return injectPremiumUtil(PremiumUtil_Factory.newInstance(getAppContext(DaggerAppComponent.this)));
    }

    @Override
    public void inject(HomeFragment3 arg0) {
      injectHomeFragment3(arg0);
    }

    /**
     * Sets only UserManager. Any other PremiumUtil dependency has to come from its constructor.
     */
    public final PremiumUtil injectPremiumUtil(PremiumUtil instance) {
      PremiumUtil_MembersInjector.injectUserManager(instance,
          (UserManager) getUserManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    /**
     * The field order follows the generated injector. PremiumUtil is created first so it is fully
     * populated before the fragment receives it, and nothing here reads the fragment's fields
     * between steps.
     */
    public final HomeFragment3 injectHomeFragment3(HomeFragment3 instance) {
      HomeFragment3_MembersInjector.injectPremiumUtil(instance, createPremiumUtil());
      HomeFragment3_MembersInjector.injectPeriodService(instance, getPeriodService(DaggerAppComponent.this));
      HomeFragment3_MembersInjector.injectUserManager(instance,
          (UserManager) getUserManagerProvider(DaggerAppComponent.this).get());
      // Like the other providers, the DFP ads manager's lifetime is decided where the provider is
      // created, not at this call.
      HomeFragment3_MembersInjector.injectAdsManager(instance,
          (DFPAdsManager) getDfpAdsManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class HomeFragment3ViewModelSubcomponentFactory implements UiBinding_InjectHomeFragment3ViewModel$HomeFragment3ViewModelSubcomponent.Factory {
    public HomeFragment3ViewModelSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectHomeFragment3ViewModel$HomeFragment3ViewModelSubcomponent create(HomeFragment3ViewModel arg0) {
      Preconditions.checkNotNull(arg0);
      return new HomeFragment3ViewModelSubcomponentImpl(arg0);
    }
  }

  public final class HomeFragment3ViewModelSubcomponentImpl implements UiBinding_InjectHomeFragment3ViewModel$HomeFragment3ViewModelSubcomponent {
    public HomeFragment3ViewModelSubcomponentImpl(HomeFragment3ViewModel arg0) {
    }

    /**
     * Each view model injection builds its own NotificationService. The no-arg factory means every
     * dependency arrives through the members injection below.
     */
    public final NotificationService createNotificationService() {
      return injectNotificationService(NotificationService_Factory.newInstance());
    }

    @Override
    public void inject(HomeFragment3ViewModel arg0) {
      injectHomeFragment3ViewModel(arg0);
    }

    /**
     * All three fields are set before the service is handed out. Using the service ahead of this
     * method would leave the sync client, UserManager and context null.
     */
    public final NotificationService injectNotificationService(NotificationService instance) {
      NotificationService_MembersInjector.injectSyncClient(instance,
          (LocalClient) getLocalClientProvider(DaggerAppComponent.this).get());
      NotificationService_MembersInjector.injectUserManager(instance,
          (UserManager) getUserManagerProvider(DaggerAppComponent.this).get());
      NotificationService_MembersInjector.injectContext(instance, getAppContext(DaggerAppComponent.this));
      return instance;
    }

    /**
     * The view model gets a private NotificationService from createNotificationService, but shares
     * provider-backed objects such as PredictionEngine, AccountManager, NewGemManager and
     * RNUserPlanManager to whatever extent those providers share them.
     */
    public final HomeFragment3ViewModel injectHomeFragment3ViewModel(HomeFragment3ViewModel instance) {
      HomeFragment3ViewModel_MembersInjector.injectPeriodService(instance, getPeriodService(DaggerAppComponent.this));
      HomeFragment3ViewModel_MembersInjector.injectPredictionEngine(instance,
          (PredictionEngine) getPredictionEngineProvider(DaggerAppComponent.this).get());
      HomeFragment3ViewModel_MembersInjector.injectUserApi(instance, getUserApi(DaggerAppComponent.this));
      HomeFragment3ViewModel_MembersInjector.injectAccountManager(instance,
          (AccountManager) getAccountManagerProvider(DaggerAppComponent.this).get());
      HomeFragment3ViewModel_MembersInjector.injectNewGemManager(instance,
          (NewGemManager) getNewGemManagerProvider(DaggerAppComponent.this).get());
      // Created inline at this point, so this view model's NotificationService is fully injected
      // before the view model holds it.
      HomeFragment3ViewModel_MembersInjector.injectNotificationService(instance, createNotificationService());
      HomeFragment3ViewModel_MembersInjector.injectDataItemService(instance, getDataItemService(DaggerAppComponent.this));
      HomeFragment3ViewModel_MembersInjector.injectRNUserPlanManager(instance,
          (RNUserPlanManager) getRnUserPlanManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class InviteBFFPopupActivitySubcomponentFactory implements UiBinding_InjectInviteBFFPopupActivity$InviteBFFPopupActivitySubcomponent.Factory {
    public InviteBFFPopupActivitySubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectInviteBFFPopupActivity$InviteBFFPopupActivitySubcomponent create(
        InviteBFFPopupActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new InviteBFFPopupActivitySubcomponentImpl(arg0);
    }
  }

  public final class InviteBFFPopupActivitySubcomponentImpl implements UiBinding_InjectInviteBFFPopupActivity$InviteBFFPopupActivitySubcomponent {
    public InviteBFFPopupActivitySubcomponentImpl(InviteBFFPopupActivity arg0) {
    }

    @Override
    public void inject(InviteBFFPopupActivity arg0) {
      injectInviteBFFPopupActivity(arg0);
    }

    /**
     * The user client comes from a getter on each call, and InviteManager comes from its provider.
     */
    public final InviteBFFPopupActivity injectInviteBFFPopupActivity(InviteBFFPopupActivity instance) {
      InviteBFFPopupActivity_MembersInjector.injectUserClient(instance, getUserClient(DaggerAppComponent.this));
      InviteBFFPopupActivity_MembersInjector.injectInviteManager(instance,
          (InviteManager) getInviteManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class InviteForGemsActivitySubcomponentFactory implements UiBinding_InjectInviteForGemsActivity$InviteForGemsActivitySubcomponent.Factory {
    public InviteForGemsActivitySubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectInviteForGemsActivity$InviteForGemsActivitySubcomponent create(
        InviteForGemsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new InviteForGemsActivitySubcomponentImpl(arg0);
    }
  }

  public final class InviteForGemsActivitySubcomponentImpl implements UiBinding_InjectInviteForGemsActivity$InviteForGemsActivitySubcomponent {
    public InviteForGemsActivitySubcomponentImpl(InviteForGemsActivity arg0) {
    }

    @Override
    public void inject(InviteForGemsActivity arg0) {
      injectInviteForGemsActivity(arg0);
    }

    /**
     * The user API comes from a getter on each call, and AccountManager comes from its provider.
     */
    public final InviteForGemsActivity injectInviteForGemsActivity(InviteForGemsActivity instance) {
      InviteForGemsActivity_MembersInjector.injectUserApi(instance, getUserApi(DaggerAppComponent.this));
      InviteForGemsActivity_MembersInjector.injectAccountManager(instance,
          (AccountManager) getAccountManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class PromoCodeDialogSubcomponentFactory implements UiBinding_InjectPromoCodeDialog$PromoCodeDialogSubcomponent.Factory {
    public PromoCodeDialogSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectPromoCodeDialog$PromoCodeDialogSubcomponent create(PromoCodeDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new PromoCodeDialogSubcomponentImpl(arg0);
    }
  }

  public final class PromoCodeDialogSubcomponentImpl implements UiBinding_InjectPromoCodeDialog$PromoCodeDialogSubcomponent {
    public PromoCodeDialogSubcomponentImpl(PromoCodeDialog arg0) {
    }

    @Override
    public void inject(PromoCodeDialog arg0) {
      injectPromoCodeDialog(arg0);
    }

    /**
     * The context passed in is the application context, so the dialog's injected context outlives
     * the dialog itself.
     */
    public final PromoCodeDialog injectPromoCodeDialog(PromoCodeDialog instance) {
      PromoCodeDialog_MembersInjector.injectUserClient(instance, getUserClient(DaggerAppComponent.this));
      PromoCodeDialog_MembersInjector.injectContext(instance, getAppContext(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class BottomInviteViewSubcomponentFactory implements UiBinding_InjectBottomInviteView$BottomInviteViewSubcomponent.Factory {
    public BottomInviteViewSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectBottomInviteView$BottomInviteViewSubcomponent create(BottomInviteView arg0) {
      Preconditions.checkNotNull(arg0);
      return new BottomInviteViewSubcomponentImpl(arg0);
    }
  }

  public final class BottomInviteViewSubcomponentImpl implements UiBinding_InjectBottomInviteView$BottomInviteViewSubcomponent {
    public BottomInviteViewSubcomponentImpl(BottomInviteView arg0) {
    }

    @Override
    public void inject(BottomInviteView arg0) {
      injectBottomInviteView(arg0);
    }

    /**
     * A view injected by hand needs only InviteManager. Calling inject again replaces that field
     * with the provider's current result.
     */
    public final BottomInviteView injectBottomInviteView(BottomInviteView instance) {
      BottomInviteView_MembersInjector.injectInviteManager(instance,
          (InviteManager) getInviteManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class GemsPricingTransparentActivitySubcomponentFactory implements UiBinding_InjectGemsPricingTransparentActivity$GemsPricingTransparentActivitySubcomponent.Factory {
    public GemsPricingTransparentActivitySubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectGemsPricingTransparentActivity$GemsPricingTransparentActivitySubcomponent create(
        GemsPricingTransparentActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new GemsPricingTransparentActivitySubcomponentImpl(arg0);
    }
  }

  public final class GemsPricingTransparentActivitySubcomponentImpl implements UiBinding_InjectGemsPricingTransparentActivity$GemsPricingTransparentActivitySubcomponent {
    public GemsPricingTransparentActivitySubcomponentImpl(GemsPricingTransparentActivity arg0) {
    }

    @Override
    public void inject(GemsPricingTransparentActivity arg0) {
      injectGemsPricingTransparentActivity(arg0);
    }

    /**
     * The base class field is injected first, then the subclass field, matching the inheritance
     * order. A new field added to BasePricingTransparentActivity must be added both here and in
     * the base Impl below, or this subclass will leave it unset.
     */
    public final GemsPricingTransparentActivity injectGemsPricingTransparentActivity(
        GemsPricingTransparentActivity instance) {
      BasePricingTransparentActivity_MembersInjector.injectUserManager(instance,
          (UserManager) getUserManagerProvider(DaggerAppComponent.this).get());
      GemsPricingTransparentActivity_MembersInjector.injectGemManager(instance,
          (NewGemManager) getNewGemManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class BasePricingTransparentActivitySubcomponentFactory implements UiBinding_InjectBasePricingTransparentActivity$BasePricingTransparentActivitySubcomponent.Factory {
    public BasePricingTransparentActivitySubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectBasePricingTransparentActivity$BasePricingTransparentActivitySubcomponent create(
        BasePricingTransparentActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BasePricingTransparentActivitySubcomponentImpl(arg0);
    }
  }

  public final class BasePricingTransparentActivitySubcomponentImpl implements UiBinding_InjectBasePricingTransparentActivity$BasePricingTransparentActivitySubcomponent {
    public BasePricingTransparentActivitySubcomponentImpl(BasePricingTransparentActivity arg0) {
    }

    @Override
    public void inject(BasePricingTransparentActivity arg0) {
      injectBasePricingTransparentActivity(arg0);
    }

    /**
     * Fills only what the base pricing activity declares. A subclass injected through this path
     * does not get its own fields, such as the gem manager.
     */
    public final BasePricingTransparentActivity injectBasePricingTransparentActivity(
        BasePricingTransparentActivity instance) {
      BasePricingTransparentActivity_MembersInjector.injectUserManager(instance,
          (UserManager) getUserManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  /**
   * No factory for this subcomponent appears in this class, so the Impl has to be constructed
   * directly. The constructor argument is ignored.
   */
  public final class BindPhoneNumDialogFragmentSubcomponentImpl implements UiBinding_InjectBindPhoneNumDialogFragment$BindPhoneNumDialogFragmentSubcomponent {
    public BindPhoneNumDialogFragmentSubcomponentImpl(BindPhoneNumDialogFragment arg0) {
    }

    @Override
    public void inject(BindPhoneNumDialogFragment arg0) {
      injectBindPhoneNumDialogFragment(arg0);
    }

    /**
     * The user API, user client and user service are each obtained from the outer component's
     * getters every time inject runs.
     */
    public final BindPhoneNumDialogFragment injectBindPhoneNumDialogFragment(
        BindPhoneNumDialogFragment instance) {
      BindPhoneNumDialogFragment_MembersInjector.injectUserApi(instance, getUserApi(DaggerAppComponent.this));
      BindPhoneNumDialogFragment_MembersInjector.injectUserClient(instance, getUserClient(DaggerAppComponent.this));
      BindPhoneNumDialogFragment_MembersInjector.injectUserService(instance, getUserService(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class BindPhoneNumDialogFragmentSubcomponentFactory
      implements UiBinding_InjectBindPhoneNumDialogFragment$BindPhoneNumDialogFragmentSubcomponent.Factory {
    public BindPhoneNumDialogFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectBindPhoneNumDialogFragment$BindPhoneNumDialogFragmentSubcomponent create(
        BindPhoneNumDialogFragment fragment) {
      // Rejects a null fragment before a subcomponent is built, so a missing target fails here
      // rather than later during injection.
      Preconditions.checkNotNull(fragment);
      return new BindPhoneNumDialogFragmentSubcomponentImpl(fragment);
    }
  }

  public final class BFFPopupActivitySubcomponentFactory
      implements UiBinding_InjectBFFPopupActivity$BFFPopupActivitySubcomponent.Factory {
    public BFFPopupActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectBFFPopupActivity$BFFPopupActivitySubcomponent create(
        BFFPopupActivity activity) {
      // Same null guard for the activity; the constructor ignores its argument, so this check is
      // the only use of it.
      Preconditions.checkNotNull(activity);
      return new BFFPopupActivitySubcomponentImpl(activity);
    }
  }

  public final class JournalActivitySubcomponentFactory
      implements UiBinding_InjectJournalActivity$JournalActivitySubcomponent.Factory {
    public JournalActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectJournalActivity$JournalActivitySubcomponent create(JournalActivity activity) {
      // Null guard before building the journal activity subcomponent.
      Preconditions.checkNotNull(activity);
      return new JournalActivitySubcomponentImpl(activity);
    }
  }

  public final class DailyJournalsFragmentSubcomponentFactory
      implements UiBinding_InjectDailyJournalsFragment$DailyJournalsFragmentSubcomponent.Factory {
    public DailyJournalsFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectDailyJournalsFragment$DailyJournalsFragmentSubcomponent create(
        DailyJournalsFragment fragment) {
      // Null guard before building the daily journals fragment subcomponent.
      Preconditions.checkNotNull(fragment);
      return new DailyJournalsFragmentSubcomponentImpl(fragment);
    }
  }

  public final class AddBestFriendActivitySubcomponentFactory
      implements UiBinding_InjectAddBestFriendActivity$AddBestFriendActivitySubcomponent.Factory {
    public AddBestFriendActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectAddBestFriendActivity$AddBestFriendActivitySubcomponent create(
        AddBestFriendActivity activity) {
      // Null guard before building the add-best-friend subcomponent.
      Preconditions.checkNotNull(activity);
      return new AddBestFriendActivitySubcomponentImpl(activity);
    }
  }

  public final class FOFPremiumDialogSubcomponentFactory
      implements UiBinding_InjectFOFPremiumDialog$FOFPremiumDialogSubcomponent.Factory {
    public FOFPremiumDialogSubcomponentFactory() {}

    @Override
    public UiBinding_InjectFOFPremiumDialog$FOFPremiumDialogSubcomponent create(
        FOFPremiumDialog dialog) {
      // Null guard before building the premium dialog subcomponent.
      Preconditions.checkNotNull(dialog);
      return new FOFPremiumDialogSubcomponentImpl(dialog);
    }
  }

  public final class FactQuestionFragmentSubcomponentFactory
      implements UiBinding_InjectFactQuestionFragment$FactQuestionFragmentSubcomponent.Factory {
    public FactQuestionFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectFactQuestionFragment$FactQuestionFragmentSubcomponent create(
        FactQuestionFragment fragment) {
      // Null guard before building the fact question subcomponent.
      Preconditions.checkNotNull(fragment);
      return new FactQuestionFragmentSubcomponentImpl(fragment);
    }
  }

  public final class InsightPopupFragmentSubcomponentFactory
      implements UiBinding_InjectInsightPopupFragment$InsightPopupFragmentSubcomponent.Factory {
    public InsightPopupFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectInsightPopupFragment$InsightPopupFragmentSubcomponent create(
        InsightPopupFragment fragment) {
      // Null guard before building the insight popup subcomponent.
      Preconditions.checkNotNull(fragment);
      return new InsightPopupFragmentSubcomponentImpl(fragment);
    }
  }

  public final class QuizResultActivitySubcomponentFactory implements
          UiBinding_InjectQuizResultActivity$QuizResultActivitySubcomponent.Factory {
    public QuizResultActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectQuizResultActivity$QuizResultActivitySubcomponent create(
        QuizResultActivity activity) {
      // Null guard before building the quiz result subcomponent.
      Preconditions.checkNotNull(activity);
      return new QuizResultActivitySubcomponentImpl(activity);
    }
  }

  public final class BFFPopupActivitySubcomponentImpl
      implements UiBinding_InjectBFFPopupActivity$BFFPopupActivitySubcomponent {
    public BFFPopupActivitySubcomponentImpl(BFFPopupActivity activity) {}

    /**
     * Fills the activity's fields and returns the same object so callers can chain; UserManager is
     * read from the shared provider at injection time.
     */
    public final BFFPopupActivity injectBFFPopupActivity(BFFPopupActivity instance) {
      BFFPopupActivity_MembersInjector.injectUserManager(
          instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    @Override
    public void inject(BFFPopupActivity activity) {
      injectBFFPopupActivity(activity);
    }
  }

  public final class JournalActivitySubcomponentImpl
      implements UiBinding_InjectJournalActivity$JournalActivitySubcomponent {
    public JournalActivitySubcomponentImpl(JournalActivity activity) {}

    /**
     * Field injection must run before the service is handed to the activity, otherwise the
     * activity would hold a service whose LocalClient is still unset.
     */
    public final JournalService injectJournalService(JournalService instance) {
      JournalService_MembersInjector.injectLocalClient(
          instance, (LocalClient) DaggerAppComponent.getLocalClientProvider(DaggerAppComponent.this).get());
      return instance;
    }

    public final JournalService journalService() {
      // JournalService is created fresh for every injection and is not shared with
      // DailyJournalsFragment; only its LocalClient comes from the shared provider.
      return injectJournalService(JournalService_Factory.newJournalService());
    }

    /**
     * Order of these calls matches field injection order; each value is resolved at injection
     * time, so providers that build lazily are first touched here.
     */
    public final JournalActivity injectJournalActivity(JournalActivity instance) {
      JournalActivity_MembersInjector.injectPhotoStore(
          instance, (PhotoStore) DaggerAppComponent.getPhotoStoreProvider(DaggerAppComponent.this).get());
      JournalActivity_MembersInjector.injectGemsManager(
          instance, (GemsManager) DaggerAppComponent.getGemsManagerProvider(DaggerAppComponent.this).get());
      JournalActivity_MembersInjector.injectPackManager(
          instance, (PackManager) DaggerAppComponent.getPackManagerProvider(DaggerAppComponent.this).get());
      JournalActivity_MembersInjector.injectJournalService(
          instance, journalService());
      // Gson here comes straight from the module method on every injection rather than through the
      // gson provider field, so each JournalActivity gets whatever the module returns per call,
      // not a cached instance.
      JournalActivity_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.proxyProvideGson(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      JournalActivity_MembersInjector.injectUserApi(instance, DaggerAppComponent.getUserApi(DaggerAppComponent.this));
      JournalActivity_MembersInjector.injectUserClient(instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      JournalActivity_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      JournalActivity_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      JournalActivity_MembersInjector.injectContext(instance, DaggerAppComponent.getAppContext(DaggerAppComponent.this));
      JournalActivity_MembersInjector.injectUserService(instance, DaggerAppComponent.getUserService(DaggerAppComponent.this));
      // The account-missing handler is likewise produced by calling the module directly, so it is
      // built anew for each injected activity.
      JournalActivity_MembersInjector.injectAccountMissingHandler(instance, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      JournalActivity_MembersInjector.injectSyncableAttributeService(
          instance, DaggerAppComponent.getSyncableAttributeService(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(JournalActivity activity) {
      injectJournalActivity(activity);
    }
  }

  public final class DailyJournalsFragmentSubcomponentImpl
      implements UiBinding_InjectDailyJournalsFragment$DailyJournalsFragmentSubcomponent {
    public DailyJournalsFragmentSubcomponentImpl(DailyJournalsFragment fragment) {}

    public final JournalService injectJournalService(JournalService instance) {
      JournalService_MembersInjector.injectLocalClient(
          instance, (LocalClient) DaggerAppComponent.getLocalClientProvider(DaggerAppComponent.this).get());
      return instance;
    }

    public final JournalService journalService() {
      // Same per-injection JournalService construction as in the journal activity; the two never
      // share an instance.
      return injectJournalService(JournalService_Factory.newJournalService());
    }

    public final JournalPrefs journalPrefs() {
      // JournalPrefs is constructed on each injection from the application context, so the
      // fragment never keeps an activity context through it.
      return new JournalPrefs(DaggerAppComponent.getAppContext(DaggerAppComponent.this));
    }

    /**
     * All fields are set before the fragment is returned; JournalPrefs is injected last and does
     * not depend on the other fields.
     */
    public final DailyJournalsFragment injectDailyJournalsFragment(DailyJournalsFragment instance) {
      DailyJournalsFragment_MembersInjector.injectUserClient(
          instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      DailyJournalsFragment_MembersInjector.injectJournalService(
          instance, journalService());
      DailyJournalsFragment_MembersInjector.injectUserService(
          instance, DaggerAppComponent.getUserService(DaggerAppComponent.this));
      DailyJournalsFragment_MembersInjector.injectUserManager(
          instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      DailyJournalsFragment_MembersInjector.injectAccountMissingHandler(
          instance, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      DailyJournalsFragment_MembersInjector.injectSyncableAttributeService(
          instance, DaggerAppComponent.getSyncableAttributeService(DaggerAppComponent.this));
      DailyJournalsFragment_MembersInjector.injectJournalPrefs(instance, journalPrefs());
      return instance;
    }

    @Override
    public void inject(DailyJournalsFragment fragment) {
      injectDailyJournalsFragment(fragment);
    }
  }

  public final class AddBestFriendActivitySubcomponentImpl
      implements UiBinding_InjectAddBestFriendActivity$AddBestFriendActivitySubcomponent {
    public AddBestFriendActivitySubcomponentImpl(AddBestFriendActivity activity) {}

    /**
     * Both fields come from app-level sources, so the activity shares UserManager with every other
     * injected screen.
     */
    public final AddBestFriendActivity injectAddBestFriendActivity(AddBestFriendActivity instance) {
      AddBestFriendActivity_MembersInjector.injectUserManager(
          instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      AddBestFriendActivity_MembersInjector.injectUserClient(
          instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(AddBestFriendActivity activity) {
      injectAddBestFriendActivity(activity);
    }
  }

  public final class FOFPremiumDialogSubcomponentImpl
      implements UiBinding_InjectFOFPremiumDialog$FOFPremiumDialogSubcomponent {
    public FOFPremiumDialogSubcomponentImpl(FOFPremiumDialog dialog) {}

    public final PremiumUtil injectPremiumUtil(PremiumUtil instance) {
      PremiumUtil_MembersInjector.injectUserManager(
          instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    public final PremiumUtil premiumUtil() {
      // PremiumUtil is built with the application context and then field-injected with
      // UserManager; both steps are needed before it reaches the dialog.
      return injectPremiumUtil(PremiumUtil_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    /**
     * The dialog's only dependency is a freshly built PremiumUtil.
     */
    public final FOFPremiumDialog injectFOFPremiumDialog(FOFPremiumDialog instance) {
      FOFPremiumDialog_MembersInjector.injectPremiumUtil(
          instance, premiumUtil());
      return instance;
    }

    @Override
    public void inject(FOFPremiumDialog fOFPremiumDialog) {
      injectFOFPremiumDialog(fOFPremiumDialog);
    }
  }

  public final class FactQuestionFragmentSubcomponentImpl
      implements UiBinding_InjectFactQuestionFragment$FactQuestionFragmentSubcomponent {
    public FactQuestionFragmentSubcomponentImpl(FactQuestionFragment fragment) {}

    /**
     * The ads manager is cast from the shared provider, so all fact-question fragments use one ads
     * manager instance.
     */
    public final FactQuestionFragment injectFactQuestionFragment(
        FactQuestionFragment instance) {
      FactQuestionFragment_MembersInjector.injectUserApi(instance, DaggerAppComponent.getUserApi(DaggerAppComponent.this));
      FactQuestionFragment_MembersInjector.injectAccountManager(
          instance, (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      FactQuestionFragment_MembersInjector.injectContext(
          instance, DaggerAppComponent.getAppContext(DaggerAppComponent.this));
      FactQuestionFragment_MembersInjector.injectAdsManager(
          instance, (EveNativoAdsManger) DaggerAppComponent.getNativoAdsManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    @Override
    public void inject(FactQuestionFragment fragment) {
      injectFactQuestionFragment(fragment);
    }
  }

  public final class InsightPopupFragmentSubcomponentImpl
      implements UiBinding_InjectInsightPopupFragment$InsightPopupFragmentSubcomponent {
    public InsightPopupFragmentSubcomponentImpl(InsightPopupFragment fragment) {}

    public final InsightService injectInsightService(InsightService instance) {
      InsightService_MembersInjector.injectLocalClient(
          instance, (LocalClient) DaggerAppComponent.getLocalClientProvider(DaggerAppComponent.this).get());
      return instance;
    }

    public final InsightService insightService() {
      // Identical construction to the insight fragment's service, but a separate instance, so
      // state kept in one service is not seen by the other screen.
      return injectInsightService(
          InsightService_Factory.newInsightService(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    /**
     * The popup also receives the application object and a DFP ads manager, both resolved from
     * component-wide sources.
     */
    public final InsightPopupFragment injectInsightPopupFragment(InsightPopupFragment instance) {
      InsightPopupFragment_MembersInjector.injectUserClient(
          instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      InsightPopupFragment_MembersInjector.injectInsightService(
          instance, insightService());
      InsightPopupFragment_MembersInjector.injectPredictionEngine(
          instance, (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      InsightPopupFragment_MembersInjector.injectAdsManager(
          instance, (DFPAdsManager) DaggerAppComponent.getDfpAdsManagerProvider(DaggerAppComponent.this).get());
      InsightPopupFragment_MembersInjector.injectApplication(
          instance, DaggerAppComponent.getApplication(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(InsightPopupFragment fragment) {
      injectInsightPopupFragment(fragment);
    }
  }

  public final class QuizResultActivitySubcomponentImpl
      implements UiBinding_InjectQuizResultActivity$QuizResultActivitySubcomponent {
    public QuizResultActivitySubcomponentImpl(QuizResultActivity activity) {}

    /**
     * Nothing is injected into the quiz result activity; the subcomponent exists only so the
     * activity can be bound, and adding members means filling in this body.
     */
    @Override
    public void inject(QuizResultActivity activity) {}
  }

  public final class QuizActivitySubcomponentFactory implements
          UiBinding_InjectQuizActivity$QuizActivitySubcomponent.Factory {
    public QuizActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectQuizActivity$QuizActivitySubcomponent create(QuizActivity instance) {
      // Rejects a null screen at once with a NullPointerException, before any subcomponent exists.
      // Every factory below follows this rule.
      Preconditions.checkNotNull(instance);
      // The subcomponent constructor ignores the instance it receives. The object whose fields get
      // filled is the one later passed to inject.
      return new QuizActivitySubcomponentImpl(instance);
    }
  }

  public final class UpdatePasswordFragmentSubcomponentFactory implements
          UiBinding_InjectUpdatePasswordFragment$UpdatePasswordFragmentSubcomponent.Factory {
    public UpdatePasswordFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectUpdatePasswordFragment$UpdatePasswordFragmentSubcomponent create(
            UpdatePasswordFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UpdatePasswordFragmentSubcomponentImpl(instance);
    }
  }

  public final class UpdatePasswordFragmentSubcomponentImpl implements
          UiBinding_InjectUpdatePasswordFragment$UpdatePasswordFragmentSubcomponent {
    /**
     * The instance is not stored. Injection acts only on the argument given to inject, so one
     * subcomponent could inject any UpdatePasswordFragment handed to it.
     */
    public UpdatePasswordFragmentSubcomponentImpl(UpdatePasswordFragment instance) {

    }

    @Override
    public void inject(UpdatePasswordFragment updatePasswordFragment) {
      injectUpdatePasswordFragment(updatePasswordFragment);
    }

    /**
     * Fills two fields: a user client built by the outer component and an AccountManager from its
     * provider. Returns the same instance so calls can be chained.
     */
    public final UpdatePasswordFragment injectUpdatePasswordFragment(UpdatePasswordFragment instance) {
      UpdatePasswordFragment_MembersInjector.injectUserClient(instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      UpdatePasswordFragment_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class BirthControlTopicsActivitySubcomponentFactory implements
          UiBinding_InjectBirthControlTopicsActivity$BirthControlTopicsActivitySubcomponent.Factory {
    public BirthControlTopicsActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectBirthControlTopicsActivity$BirthControlTopicsActivitySubcomponent create(
            BirthControlTopicsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BirthControlTopicsActivitySubcomponentImpl(instance);
    }
  }

  public final class ProfileCardHelperSubcomponentFactory implements
          UiBinding_InjectProfileCardHelper$ProfileCardHelperSubcomponent.Factory {
    public ProfileCardHelperSubcomponentFactory() {}

    @Override
    public UiBinding_InjectProfileCardHelper$ProfileCardHelperSubcomponent create(
            ProfileCardHelper instance) {
      Preconditions.checkNotNull(instance);
      return new ProfileCardHelperSubcomponentImpl(instance);
    }
  }

  public final class HomeAppBarViewModelSubcomponentFactory implements
          UiBinding_InjectHomeAppBarViewModel$HomeAppBarViewModelSubcomponent.Factory {
    public HomeAppBarViewModelSubcomponentFactory() {}

    @Override
    public UiBinding_InjectHomeAppBarViewModel$HomeAppBarViewModelSubcomponent create(
            HomeAppBarViewModel instance) {
      Preconditions.checkNotNull(instance);
      return new HomeAppBarViewModelSubcomponentImpl(instance);
    }
  }

  public final class HomeAppBarViewModelSubcomponentImpl implements
          UiBinding_InjectHomeAppBarViewModel$HomeAppBarViewModelSubcomponent {
    public HomeAppBarViewModelSubcomponentImpl(HomeAppBarViewModel instance) {

    }

    @Override
    public void inject(HomeAppBarViewModel homeAppBarViewModel) {
      injectHomeAppBarViewModel(homeAppBarViewModel);
    }

    /**
     * Both managers are fetched at the moment of injection, so this view model sees whatever
     * instances the providers hand out then.
     */
    public final HomeAppBarViewModel injectHomeAppBarViewModel(HomeAppBarViewModel instance) {
      HomeAppBarViewModel_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      HomeAppBarViewModel_MembersInjector.injectChatManager(instance, (ChatManager) DaggerAppComponent.getChatManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class MeFragmentSubcomponentFactory implements
          UiBinding_InjectMeFragment$MeFragmentSubcomponent.Factory {
    public MeFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectMeFragment$MeFragmentSubcomponent create(MeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MeFragmentSubcomponentImpl(instance);
    }
  }

  public final class EndPeriodFragmentSubcomponentFactory implements
          UiBinding_InjectEndPeriodFragment$EndPeriodFragmentSubcomponent.Factory {
    public EndPeriodFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectEndPeriodFragment$EndPeriodFragmentSubcomponent create(
            EndPeriodFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EndPeriodFragmentSubcomponentImpl(instance);
    }
  }

  public final class NewPeriodFragmentSubcomponentFactory implements
          UiBinding_InjectNewPeriodFragment$NewPeriodFragmentSubcomponent.Factory {
    public NewPeriodFragmentSubcomponentFactory() {}
    @Override
    public UiBinding_InjectNewPeriodFragment$NewPeriodFragmentSubcomponent create(
        NewPeriodFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new NewPeriodFragmentSubcomponentImpl(fragment);
    }
  }

  public final class NewPeriodFragmentSubcomponentImpl implements
          UiBinding_InjectNewPeriodFragment$NewPeriodFragmentSubcomponent {
    public NewPeriodFragmentSubcomponentImpl(NewPeriodFragment instance) {

    }

    @Override
    public void inject(NewPeriodFragment newPeriodFragment) {
      injectNewPeriodFragment(newPeriodFragment);
    }

    /**
     * Period service, prediction engine and application context are set in that order. The context
     * is the one the outer component holds, not the fragment's own.
     */
    public final NewPeriodFragment injectNewPeriodFragment(NewPeriodFragment instance) {
      NewPeriodFragment_MembersInjector.injectPeriodService(instance, DaggerAppComponent.getPeriodService(DaggerAppComponent.this));
      NewPeriodFragment_MembersInjector.injectPredictionEngine(instance, (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      NewPeriodFragment_MembersInjector.injectContext(instance, DaggerAppComponent.getAppContext(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class QuizActivitySubcomponentImpl implements
          UiBinding_InjectQuizActivity$QuizActivitySubcomponent {
    public QuizActivitySubcomponentImpl(QuizActivity instance) {

    }

    @Override
    public void inject(QuizActivity quizActivity) {
      injectQuizActivity(quizActivity);
    }

    /**
     * GemsManager comes from a provider, while the ForumClient is built on the spot by
     * forumClient(), so each quiz screen gets its own client.
     */
    public final QuizActivity injectQuizActivity(QuizActivity instance) {
      QuizActivity_MembersInjector.injectGemsManager(instance, (GemsManager) DaggerAppComponent.getGemsManagerProvider(DaggerAppComponent.this).get());
      QuizActivity_MembersInjector.injectForumClient(instance, forumClient());
      return instance;
    }

    /**
     * Builds a new ForumClient on every call; nothing here caches it. Each QuizActivity injection
     * therefore gets its own client, separate from the one BirthControlTopicsActivity gets.
     * Construction takes the app context and the forum API, and the AccountManager is set
     * afterwards by injectForumClient.
     */
    public final com.weldetra.android.eve.api.user.ForumClient forumClient() {
      // The order matters: newInstance must run before injectForumClient, because the account
      // manager is a field set on an already built object. Skipping the second step leaves the
      // client without an AccountManager.
      return injectForumClient(ForumClient_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this), DaggerAppComponent.getForumApiProvider(DaggerAppComponent.this)));
    }

    public final ForumClient injectForumClient(ForumClient instance) {
      ForumClient_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class EndPeriodFragmentSubcomponentImpl implements
          UiBinding_InjectEndPeriodFragment$EndPeriodFragmentSubcomponent {
    public EndPeriodFragmentSubcomponentImpl(EndPeriodFragment instance) {

    }

    @Override
    public void inject(EndPeriodFragment endPeriodFragment) {
      injectEndPeriodFragment(endPeriodFragment);
    }

    /**
     * Only the period service is needed here. It is fetched from the outer component on every
     * injection.
     */
    public final EndPeriodFragment injectEndPeriodFragment(EndPeriodFragment instance) {
      EndPeriodFragment_MembersInjector.injectPeriodService(instance, DaggerAppComponent.getPeriodService(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class MeFragmentSubcomponentImpl implements
          UiBinding_InjectMeFragment$MeFragmentSubcomponent {
    public MeFragmentSubcomponentImpl(MeFragment instance) {

    }

    @Override
    public void inject(MeFragment meFragment) {
      injectMeFragment(meFragment);
    }

    /**
     * Sets the fragment's fields one at a time in the listed order. If any provider's get()
     * throws, the fields set before it stay assigned and the rest stay unset. The fragment must
     * not be used until this method returns normally.
     */
    public final MeFragment injectMeFragment(MeFragment instance) {
      // Each get() asks the provider for an instance at injection time. Whether the same object is
      // shared across screens depends on that provider's binding. The cast matches the provider's
      // declared type.
      MeFragment_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      MeFragment_MembersInjector.injectGroupService(instance, DaggerAppComponent.getGroupService(DaggerAppComponent.this));
      MeFragment_MembersInjector.injectContext(instance, DaggerAppComponent.getAppContext(DaggerAppComponent.this));
      MeFragment_MembersInjector.injectSyncManager(instance, (SyncManager) DaggerAppComponent.getSyncManagerProvider(DaggerAppComponent.this).get());
      MeFragment_MembersInjector.injectPremiumUtil(instance, premiumUtil());
      MeFragment_MembersInjector.injectHealthProfileService(instance, DaggerAppComponent.getHealthProfileService(DaggerAppComponent.this));
      MeFragment_MembersInjector.injectUserInfo(instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      // The handler comes straight from the AppModule method on each injection, not from the
      // accountMissingHandler provider field of this component. Whether repeated calls return the
      // same object depends only on that module method.
      MeFragment_MembersInjector.injectAccountMissingHandler(instance, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      MeFragment_MembersInjector.injectPeriodService(instance, DaggerAppComponent.getPeriodService(DaggerAppComponent.this));
      MeFragment_MembersInjector.injectPredictionEngine(instance, (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      MeFragment_MembersInjector.injectLoggerManager(instance, (LoggerManager) DaggerAppComponent.getLoggerManagerProvider(DaggerAppComponent.this).get());
      MeFragment_MembersInjector.injectDfpAdsManager(instance, (DFPAdsManager) DaggerAppComponent.getDfpAdsManagerProvider(DaggerAppComponent.this).get());
      MeFragment_MembersInjector.injectRnUserPlanManager(instance, (RNUserPlanManager) DaggerAppComponent.getRnUserPlanManagerProvider(DaggerAppComponent.this).get());
      MeFragment_MembersInjector.injectRnPubSub(instance, (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }

    /**
     * A fresh PremiumUtil is built for each MeFragment injection, from the app context. Its
     * UserManager is then set by field injection in injectPremiumUtil, so the two steps must stay
     * in this order.
     */
    public final PremiumUtil premiumUtil() {
      return injectPremiumUtil(PremiumUtil_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    public final PremiumUtil injectPremiumUtil(PremiumUtil instance) {
      PremiumUtil_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class BirthControlTopicsActivitySubcomponentImpl implements
          UiBinding_InjectBirthControlTopicsActivity$BirthControlTopicsActivitySubcomponent {
    public BirthControlTopicsActivitySubcomponentImpl(BirthControlTopicsActivity instance) {

    }

    @Override
    public void inject(BirthControlTopicsActivity birthControlTopicsActivity) {
      injectBirthControlTopicsActivity(birthControlTopicsActivity);
    }

    /**
     * The forum client is a new object per activity injection. The syncable attribute service
     * comes from the outer component.
     */
    public final BirthControlTopicsActivity injectBirthControlTopicsActivity(
            BirthControlTopicsActivity instance) {
      BirthControlTopicsActivity_MembersInjector.injectForumClient(instance, forumClient());
      BirthControlTopicsActivity_MembersInjector.injectSyncableAttributeService(instance, DaggerAppComponent.getSyncableAttributeService(DaggerAppComponent.this));
      return instance;
    }

    /**
     * Same recipe as the ForumClient built for QuizActivity, kept as a separate copy inside this
     * subcomponent. A change to how ForumClient is assembled has to be made in both places.
     */
    public final com.weldetra.android.eve.api.user.ForumClient forumClient() {
      return injectForumClient(ForumClient_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this), DaggerAppComponent.getForumApiProvider(DaggerAppComponent.this)));
    }

    public final ForumClient injectForumClient(ForumClient instance) {
      ForumClient_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ProfileCardHelperSubcomponentImpl implements
          UiBinding_InjectProfileCardHelper$ProfileCardHelperSubcomponent {
    public ProfileCardHelperSubcomponentImpl(ProfileCardHelper instance) {

    }

    @Override
    public void inject(ProfileCardHelper profileCardHelper) {
      injectProfileCardHelper(profileCardHelper);
    }

    public final ProfileCardHelper injectProfileCardHelper(ProfileCardHelper instance) {
      ProfileCardHelper_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      // Like MeFragment, this helper takes its AccountMissingHandler directly from the AppModule
      // method rather than through a provider.
      ProfileCardHelper_MembersInjector.injectAccountMissingHandler(instance, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class GridQuizFragmentSubcomponentFactory implements
          UiBinding_InjectGridQuizFragment$GridQuizFragmentSubcomponent.Factory {
    public GridQuizFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectGridQuizFragment$GridQuizFragmentSubcomponent create(
            GridQuizFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GridQuizFragmentSubcomponentImpl(instance);
    }
  }

  public final class GridQuizFragmentSubcomponentImpl implements
          UiBinding_InjectGridQuizFragment$GridQuizFragmentSubcomponent {
    public GridQuizFragmentSubcomponentImpl(GridQuizFragment instance) {

    }

    @Override
    public void inject(GridQuizFragment gridQuizFragment) {
      injectGridQuizFragment(gridQuizFragment);
    }

    /**
     * GemsManager is the only dependency. It is read from the provider when the fragment is
     * injected, not when the subcomponent is created.
     */
    public final GridQuizFragment injectGridQuizFragment(GridQuizFragment instance) {
      GridQuizFragment_MembersInjector.injectGemsManager(instance, (GemsManager) DaggerAppComponent.getGemsManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ListQuizFragmentSubcomponentFactory implements
          UiBinding_InjectListQuizFragment$ListQuizFragmentSubcomponent.Factory {
    public ListQuizFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectListQuizFragment$ListQuizFragmentSubcomponent create(
            ListQuizFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ListQuizFragmentSubcomponentImpl(instance);
    }
  }

  public final class ListQuizFragmentSubcomponentImpl implements
          UiBinding_InjectListQuizFragment$ListQuizFragmentSubcomponent {
    public ListQuizFragmentSubcomponentImpl(ListQuizFragment instance) {

    }

    @Override
    public void inject(ListQuizFragment listQuizFragment) {
      injectListQuizFragment(listQuizFragment);
    }

    /**
     * Same single dependency as GridQuizFragment. Both fragments share whatever instance the
     * GemsManager provider returns.
     */
    public final ListQuizFragment injectListQuizFragment(ListQuizFragment instance) {
      ListQuizFragment_MembersInjector.injectGemsManager(instance, (GemsManager) DaggerAppComponent.getGemsManagerProvider(DaggerAppComponent.this).get());
      return instance;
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
      return injectPremiumUtil(PremiumUtil_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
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
      // NotificationService_Factory.newInstance takes no arguments here. All of the service's
      // dependencies are set afterward by member injection.
      return injectNotificationService(NotificationService_Factory.newInstance());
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
      return injectInsightService(InsightService_Factory.newInsightService(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    public final NotificationService createNotificationService() {
      return injectNotificationService(NotificationService_Factory.newInstance());
    }

    public final PremiumUtil createPremiumUtil() {
      return injectPremiumUtil(PremiumUtil_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    public final UserClient createUserClient() {
      // The group service is passed as a provider rather than a resolved instance, so the client
      // resolves it itself. This UserClient is built fresh for each HomeActivity injection, while
      // the reset-password path asks the outer component through getUserClient.
      return injectUserClient(UserClient_Factory.newUserClient(DaggerAppComponent.getAppContext(DaggerAppComponent.this), DaggerAppComponent.getUserApiProvider(DaggerAppComponent.this), (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get()));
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
      UserClient_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.proxyProvideGson(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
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
      HomeActivity_MembersInjector.injectNativoAdsManager(instance, (EveNativoAdsManger) DaggerAppComponent.getNativoAdsManagerProvider(DaggerAppComponent.this).get());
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

  /**
   * Declared with no members, so this type adds nothing beyond the Factory interface it
   * implements.
   */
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

  /**
   * Per-activity subcomponent. The constructor argument is not stored, so the injected activity is
   * not retained by this object after inject returns.
   */
  public final class SettingsActivitySubcomponentImpl implements UiBinding_InjectSettingsActivity$SettingsActivitySubcomponent {
    public SettingsActivitySubcomponentImpl(SettingsActivity activity) {}

    /**
     * Builds a new UserClient on every call rather than reusing one. Each injected
     * SettingsActivity therefore gets its own client, though the UserManager inside comes from the
     * shared provider.
     */
    public final UserClient createUserClient() {
      // Constructor arguments are resolved in this order: app context, group service provider,
      // then the current UserManager. After construction, injectUserClient fills the
      // field-injected members before the client is returned.
      return injectUserClient(UserClient_Factory.newUserClient(DaggerAppComponent.getAppContext(DaggerAppComponent.this), DaggerAppComponent.getUserApiProvider(DaggerAppComponent.this), (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get()));
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    /**
     * Field injection only; the order of these calls matters only if a getter or provider has side
     * effects on first use. Returns the same instance for chaining.
     */
    public final SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectUserService(instance, DaggerAppComponent.getUserService(DaggerAppComponent.this));
      SettingsActivity_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      // A new UserClient is created here for each activity injection.
      SettingsActivity_MembersInjector.injectUserClient(instance, createUserClient());
      SettingsActivity_MembersInjector.injectSyncManager(instance, (SyncManager) DaggerAppComponent.getSyncManagerProvider(DaggerAppComponent.this).get());
      SettingsActivity_MembersInjector.injectHealthProfileService(instance, DaggerAppComponent.getHealthProfileService(DaggerAppComponent.this));
      SettingsActivity_MembersInjector.injectPredictionEngine(instance, (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      SettingsActivity_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      SettingsActivity_MembersInjector.injectLoggerManager(instance, (LoggerManager) DaggerAppComponent.getLoggerManagerProvider(DaggerAppComponent.this).get());
      SettingsActivity_MembersInjector.injectUserPlanManager(instance, (RNUserPlanManager) DaggerAppComponent.getRnUserPlanManagerProvider(DaggerAppComponent.this).get());
      SettingsActivity_MembersInjector.injectPubSub(instance, (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }

    /**
     * Completes a UserClient made by the factory. A client used without passing through here would
     * lack its AccountManager and Gson.
     */
    public final UserClient injectUserClient(UserClient instance) {
      UserClient_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      // Gson is produced by calling the module method directly on each injection, so no single
      // Gson instance is shared by way of this component.
      UserClient_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.proxyProvideGson(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      return instance;
    }
  }

  /**
   * Factory handed to the Android injector for SettingsActivity.
   */
  public final class SettingsActivitySubcomponentFactory implements UiBinding_InjectSettingsActivity$SettingsActivitySubcomponent.Factory {
    public SettingsActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectSettingsActivity$SettingsActivitySubcomponent create(
        SettingsActivity instance) {
      // Rejects a null activity before any subcomponent is built. This fails fast with an NPE
      // instead of failing later inside inject.
      Preconditions.checkNotNull(instance);
      return new SettingsActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for PremiumCardFragment. Its only binding is a PremiumUtil built per injection.
   */
  public final class PremiumCardFragmentSubcomponentImpl implements UiBinding_InjectPremiumCardFragment$PremiumCardFragmentSubcomponent {
    public PremiumCardFragmentSubcomponentImpl(PremiumCardFragment fragment) {}

    /**
     * PremiumUtil is created with the app context and then gets its UserManager by field
     * injection. This two-step pattern repeats in the other subcomponents.
     */
    public final PremiumUtil createPremiumUtil() {
      return injectPremiumUtil(PremiumUtil_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    @Override
    public void inject(PremiumCardFragment premiumCardFragment) {
      injectPremiumCardFragment(premiumCardFragment);
    }

    public final PremiumCardFragment injectPremiumCardFragment(PremiumCardFragment instance) {
      PremiumCardFragment_MembersInjector.injectPremiumUtil(instance, createPremiumUtil());
      return instance;
    }

    /**
     * Same body as the PremiumUtil injectors in ForecastFragment and CycleViewActivity. A change
     * to PremiumUtil's injected fields must be made in all three places.
     */
    public final PremiumUtil injectPremiumUtil(PremiumUtil instance) {
      PremiumUtil_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class PremiumCardFragmentSubcomponentFactory implements UiBinding_InjectPremiumCardFragment$PremiumCardFragmentSubcomponent.Factory {
    public PremiumCardFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectPremiumCardFragment$PremiumCardFragmentSubcomponent create(
        PremiumCardFragment instance) {
      // Null activity or fragment instances are rejected here, as in every other factory.
      Preconditions.checkNotNull(instance);
      return new PremiumCardFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for BigCircleView, which needs only the health profile service and the prediction
   * engine.
   */
  public final class BigCircleViewSubcomponentImpl implements UiBinding_InjectBigCircleView$BigCircleViewSubcomponent {
    public BigCircleViewSubcomponentImpl(BigCircleView view) {}

    @Override
    public void inject(BigCircleView cycleView) {
      injectBigCircleView(cycleView);
    }

    public final BigCircleView injectBigCircleView(BigCircleView instance) {
      BigCircleView_MembersInjector.injectHealthProfileService(instance, DaggerAppComponent.getHealthProfileService(DaggerAppComponent.this));
      BigCircleView_MembersInjector.injectPredictionEngine(instance, (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class BigCircleViewSubcomponentFactory implements UiBinding_InjectBigCircleView$BigCircleViewSubcomponent.Factory {
    public BigCircleViewSubcomponentFactory() {}

    @Override
    public UiBinding_InjectBigCircleView$BigCircleViewSubcomponent create(
        BigCircleView instance) {
      Preconditions.checkNotNull(instance);
      return new BigCircleViewSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for ForecastFragment. It builds DailyPrefs and PremiumUtil afresh on each
   * injection.
   */
  public final class ForecastFragmentSubcomponentImpl implements UiBinding_InjectForecastFragment$ForecastFragmentSubcomponent {
    public ForecastFragmentSubcomponentImpl(ForecastFragment fragment) {}

    /**
     * Returns a new DailyPrefs for the app context each time; no instance is cached in this
     * subcomponent.
     */
    public final DailyPrefs getDailyPrefs() {
      return DailyPrefs_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this));
    }

    public final PremiumUtil createPremiumUtil() {
      return injectPremiumUtil(PremiumUtil_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    @Override
    public void inject(ForecastFragment forecastFragment) {
      injectForecastFragment(forecastFragment);
    }

    public final ForecastFragment injectForecastFragment(ForecastFragment instance) {
      // The application context here comes from getFreewayContext, not from getAppContext, which
      // the other helpers in this class use.
      ForecastFragment_MembersInjector.injectApplicationContext(instance, DaggerAppComponent.getFreewayContext(DaggerAppComponent.this));
      ForecastFragment_MembersInjector.injectDfpAdsManager(instance, (DFPAdsManager) DaggerAppComponent.getDfpAdsManagerProvider(DaggerAppComponent.this).get());
      ForecastFragment_MembersInjector.injectPredictionEngine(instance, (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      ForecastFragment_MembersInjector.injectPremiumManager(instance, (PremiumManager) DaggerAppComponent.getPremiumManagerProvider(DaggerAppComponent.this).get());
      ForecastFragment_MembersInjector.injectForecastManager(instance, (ForecastManager) DaggerAppComponent.getForecastManagerProvider(DaggerAppComponent.this).get());
      ForecastFragment_MembersInjector.injectDataItemService(instance, DaggerAppComponent.getDataItemService(DaggerAppComponent.this));
      // A fresh DailyPrefs and PremiumUtil are created for each fragment instance.
      ForecastFragment_MembersInjector.injectDailyPrefs(instance, getDailyPrefs());
      ForecastFragment_MembersInjector.injectPremiumUtil(instance, createPremiumUtil());
      return instance;
    }

    public final PremiumUtil injectPremiumUtil(PremiumUtil instance) {
      PremiumUtil_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ForecastFragmentSubcomponentFactory implements UiBinding_InjectForecastFragment$ForecastFragmentSubcomponent.Factory {
    public ForecastFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectForecastFragment$ForecastFragmentSubcomponent create(
        ForecastFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ForecastFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for CycleViewActivity. It carries its own copies of the PremiumUtil and
   * UserClient builders, and these must stay in line with those in PremiumCardFragment and
   * SettingsActivity.
   */
  public final class CycleViewActivitySubcomponentImpl implements UiBinding_InjectCycleViewActivity$CycleViewActivitySubcomponent {
    public CycleViewActivitySubcomponentImpl(CycleViewActivity activity) {}

    public final PremiumUtil createPremiumUtil() {
      return injectPremiumUtil(PremiumUtil_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    public final UserClient createUserClient() {
      return injectUserClient(UserClient_Factory.newUserClient(DaggerAppComponent.getAppContext(DaggerAppComponent.this), DaggerAppComponent.getUserApiProvider(DaggerAppComponent.this), (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get()));
    }

    @Override
    public void inject(CycleViewActivity cycleViewActivity) {
      injectCycleViewActivity(cycleViewActivity);
    }

    /**
     * Both PremiumUtil and UserClient are built per injection. This activity never shares them
     * with other screens through this component.
     */
    public final CycleViewActivity injectCycleViewActivity(CycleViewActivity instance) {
      CycleViewActivity_MembersInjector.injectPredictionEngine(instance, (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      CycleViewActivity_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      CycleViewActivity_MembersInjector.injectPremiumUtil(instance, createPremiumUtil());
      CycleViewActivity_MembersInjector.injectPremiumManager(instance, (PremiumManager) DaggerAppComponent.getPremiumManagerProvider(DaggerAppComponent.this).get());
      CycleViewActivity_MembersInjector.injectUserClient(instance, createUserClient());
      return instance;
    }

    public final PremiumUtil injectPremiumUtil(PremiumUtil instance) {
      PremiumUtil_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    /**
     * Duplicates SettingsActivitySubcomponentImpl.injectUserClient. Keep the two in step when
     * UserClient gains or loses injected fields.
     */
    public final UserClient injectUserClient(UserClient instance) {
      UserClient_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      UserClient_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.proxyProvideGson(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class CycleViewActivitySubcomponentFactory implements UiBinding_InjectCycleViewActivity$CycleViewActivitySubcomponent.Factory {
    public CycleViewActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectCycleViewActivity$CycleViewActivitySubcomponent create(
        CycleViewActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CycleViewActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for DailyLogActivity. It supplies the data item service, SyncManager and the ads
   * manager.
   */
  public final class DailyLogActivitySubcomponentImpl implements UiBinding_InjectDailyLogActivity$DailyLogActivitySubcomponent {
    public DailyLogActivitySubcomponentImpl(DailyLogActivity activity) {}

    @Override
    public void inject(DailyLogActivity activity) {
      injectDailyLogActivity(activity);
    }

    public final DailyLogActivity injectDailyLogActivity(DailyLogActivity instance) {
      DailyLogActivity_MembersInjector.injectDataItemService(instance, DaggerAppComponent.getDataItemService(DaggerAppComponent.this));
      DailyLogActivity_MembersInjector.injectSyncManager(instance, (SyncManager) DaggerAppComponent.getSyncManagerProvider(DaggerAppComponent.this).get());
      DailyLogActivity_MembersInjector.injectAdsManager(instance, (DFPAdsManager) DaggerAppComponent.getDfpAdsManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class DailyLogActivitySubcomponentFactory implements UiBinding_InjectDailyLogActivity$DailyLogActivitySubcomponent.Factory {
    public DailyLogActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectDailyLogActivity$DailyLogActivitySubcomponent create(
        DailyLogActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DailyLogActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for OnBoardingActivity. Every dependency comes from the outer component, and none
   * is created per injection.
   */
  public final class OnBoardingActivitySubcomponentImpl implements UiBinding_InjectOnBoardingActivity$OnBoardingActivitySubcomponent {
    public OnBoardingActivitySubcomponentImpl(OnBoardingActivity activity) {}

    @Override
    public void inject(OnBoardingActivity activity) {
      injectOnBoardingActivity(activity);
    }

    public final OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      OnBoardingActivity_MembersInjector.injectHealthProfileService(instance, DaggerAppComponent.getHealthProfileService(DaggerAppComponent.this));
      OnBoardingActivity_MembersInjector.injectPeriodService(instance, DaggerAppComponent.getPeriodService(DaggerAppComponent.this));
      OnBoardingActivity_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      OnBoardingActivity_MembersInjector.injectPredictionEngine(instance, (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      OnBoardingActivity_MembersInjector.injectUserService(instance, DaggerAppComponent.getUserService(DaggerAppComponent.this));
      OnBoardingActivity_MembersInjector.injectReminderManager(instance, (ReminderManager) DaggerAppComponent.getReminderManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class OnBoardingActivitySubcomponentFactory implements UiBinding_InjectOnBoardingActivity$OnBoardingActivitySubcomponent.Factory {
    public OnBoardingActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectOnBoardingActivity$OnBoardingActivitySubcomponent create(
        OnBoardingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OnBoardingActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for HealthProfileActivity, with a single injected service.
   */
  public final class HealthProfileActivitySubcomponentImpl implements UiBinding_InjectHealthProfileActivity$HealthProfileActivitySubcomponent {
    public HealthProfileActivitySubcomponentImpl(HealthProfileActivity activity) {}

    @Override
    public void inject(HealthProfileActivity activity) {
      injectHealthProfileActivity(activity);
    }

    public final HealthProfileActivity injectHealthProfileActivity(HealthProfileActivity instance) {
      HealthProfileActivity_MembersInjector.injectService(instance, DaggerAppComponent.getHealthProfileService(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class HealthProfileActivitySubcomponentFactory implements UiBinding_InjectHealthProfileActivity$HealthProfileActivitySubcomponent.Factory {
    public HealthProfileActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectHealthProfileActivity$HealthProfileActivitySubcomponent create(
        HealthProfileActivity instance) {
      Preconditions.checkNotNull(instance);
      return new HealthProfileActivitySubcomponentImpl(instance);
    }
  }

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
          (PremiumManager) DaggerAppComponent.getPremiumManagerProvider(DaggerAppComponent.this).get());
      ForecastPopupActivity_MembersInjector.injectUserManager(activity,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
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
      return injectUserClient(UserClient_Factory.newUserClient(DaggerAppComponent.getAppContext(DaggerAppComponent.this),
          DaggerAppComponent.getUserApiProvider(DaggerAppComponent.this),
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get()));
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
          (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      UserClient_MembersInjector.injectGson(client,
          AppModule_ProvideGsonFactory.proxyProvideGson(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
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
      WelcomeActivity_MembersInjector.injectUserApi(activity, DaggerAppComponent.getUserApi(DaggerAppComponent.this));
      WelcomeActivity_MembersInjector.injectBryoApi(activity, DaggerAppComponent.getBryoApi(DaggerAppComponent.this));
      WelcomeActivity_MembersInjector.injectUserManager(activity,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      WelcomeActivity_MembersInjector.injectAccountManager(activity,
          (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      WelcomeActivity_MembersInjector.injectPeriodService(activity,
          DaggerAppComponent.getPeriodService(DaggerAppComponent.this));
      WelcomeActivity_MembersInjector.injectSyncManager(activity,
          (SyncManager) DaggerAppComponent.getSyncManagerProvider(DaggerAppComponent.this).get());
      WelcomeActivity_MembersInjector.injectHealthProfileService(activity,
          DaggerAppComponent.getHealthProfileService(DaggerAppComponent.this));
      WelcomeActivity_MembersInjector.injectPredictionEngine(activity,
          (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      WelcomeActivity_MembersInjector.injectLoggerManager(activity,
          (LoggerManager) DaggerAppComponent.getLoggerManagerProvider(DaggerAppComponent.this).get());
      WelcomeActivity_MembersInjector.injectRnUserPlanManager(activity,
          (RNUserPlanManager) DaggerAppComponent.getRnUserPlanManagerProvider(DaggerAppComponent.this).get());
      WelcomeActivity_MembersInjector.injectRnPubSub(activity,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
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
          DoubleCheck.lazy(DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this)));
      // Unlike the other fields, the application is handed over directly and not wrapped in Lazy.
      RootActivity_MembersInjector.injectApplication(activity, DaggerAppComponent.getApplication(DaggerAppComponent.this));
      RootActivity_MembersInjector.injectPredictionEngine(activity,
          DoubleCheck.lazy(DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this)));
      RootActivity_MembersInjector.injectPeriodService(activity,
          DoubleCheck.lazy(DaggerAppComponent.getPeriodServiceProvider(DaggerAppComponent.this)));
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
      return injectUserClient(UserClient_Factory.newUserClient(DaggerAppComponent.getAppContext(DaggerAppComponent.this),
          DaggerAppComponent.getUserApiProvider(DaggerAppComponent.this),
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get()));
    }

    @Override
    public void inject(NewSignUpActivity activity) {
      injectNewSignUpActivity(activity);
    }

    public final NewSignUpActivity injectNewSignUpActivity(NewSignUpActivity activity) {
      NewSignUpActivity_MembersInjector.injectUserClient(activity, userClient());
      NewSignUpActivity_MembersInjector.injectUserApi(activity, DaggerAppComponent.getUserApi(DaggerAppComponent.this));
      NewSignUpActivity_MembersInjector.injectBryoApi(activity, DaggerAppComponent.getBryoApi(DaggerAppComponent.this));
      NewSignUpActivity_MembersInjector.injectUserManager(activity,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      return activity;
    }

    /**
     * Duplicates the member injection for UserClient found in the other sign-in and sign-up
     * subcomponents. If UserClient gains an injected field, every copy must be updated.
     */
    public final UserClient injectUserClient(UserClient client) {
      UserClient_MembersInjector.injectAccountManager(client,
          (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      UserClient_MembersInjector.injectGson(client,
          AppModule_ProvideGsonFactory.proxyProvideGson(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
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
          HealthProfileService_Factory.newHealthProfileService(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    /**
     * Creates the service from the context and then injects its LocalClient. That client is its
     * only member-injected field.
     */
    public final PeriodService periodService() {
      return injectPeriodService(PeriodService_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    public final UserClient userClient() {
      return injectUserClient(UserClient_Factory.newUserClient(DaggerAppComponent.getAppContext(DaggerAppComponent.this),
          DaggerAppComponent.getUserApiProvider(DaggerAppComponent.this),
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get()));
    }

    @Override
    public void inject(SignUpActivity activity) {
      injectSignUpActivity(activity);
    }

    public final HealthProfileService injectHealthProfileService(HealthProfileService service) {
      HealthProfileService_MembersInjector.injectUserManager(service,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      HealthProfileService_MembersInjector.injectLocalClient(service,
          (LocalClient) DaggerAppComponent.getLocalClientProvider(DaggerAppComponent.this).get());
      return service;
    }

    public final PeriodService injectPeriodService(PeriodService service) {
      PeriodService_MembersInjector.injectSyncClient(service,
          (LocalClient) DaggerAppComponent.getLocalClientProvider(DaggerAppComponent.this).get());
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
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      SignUpActivity_MembersInjector.injectAccountManager(activity,
          (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      SignUpActivity_MembersInjector.injectPeriodService(activity, periodService());
      SignUpActivity_MembersInjector.injectHealthProfileService(activity, healthProfileService());
      SignUpActivity_MembersInjector.injectSyncManager(activity,
          (SyncManager) DaggerAppComponent.getSyncManagerProvider(DaggerAppComponent.this).get());
      SignUpActivity_MembersInjector.injectUserApi(activity, DaggerAppComponent.getUserApi(DaggerAppComponent.this));
      SignUpActivity_MembersInjector.injectGroupService(activity,
          DaggerAppComponent.getGroupService(DaggerAppComponent.this));
      SignUpActivity_MembersInjector.injectPhotoStore(activity,
          (PhotoStore) DaggerAppComponent.getPhotoStoreProvider(DaggerAppComponent.this).get());
      return activity;
    }

    public final UserClient injectUserClient(UserClient client) {
      UserClient_MembersInjector.injectAccountManager(client,
          (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      UserClient_MembersInjector.injectGson(client,
          AppModule_ProvideGsonFactory.proxyProvideGson(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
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
          HealthProfileService_Factory.newHealthProfileService(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    public final PeriodService periodService() {
      return injectPeriodService(PeriodService_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    public final UserClient userClient() {
      return injectUserClient(UserClient_Factory.newUserClient(DaggerAppComponent.getAppContext(DaggerAppComponent.this),
          DaggerAppComponent.getUserApiProvider(DaggerAppComponent.this),
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get()));
    }

    @Override
    public void inject(SignInActivity activity) {
      injectSignInActivity(activity);
    }

    public final HealthProfileService injectHealthProfileService(HealthProfileService service) {
      HealthProfileService_MembersInjector.injectUserManager(service,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      HealthProfileService_MembersInjector.injectLocalClient(service,
          (LocalClient) DaggerAppComponent.getLocalClientProvider(DaggerAppComponent.this).get());
      return service;
    }

    public final PeriodService injectPeriodService(PeriodService service) {
      PeriodService_MembersInjector.injectSyncClient(service,
          (LocalClient) DaggerAppComponent.getLocalClientProvider(DaggerAppComponent.this).get());
      return service;
    }

    /**
     * Six fields are set here. The three built objects come from this subcomponent's helpers, and
     * the manager singletons come from the outer component's providers.
     */
    public final SignInActivity injectSignInActivity(SignInActivity activity) {
      SignInActivity_MembersInjector.injectUserClient(activity, userClient());
      SignInActivity_MembersInjector.injectUserManager(activity,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      SignInActivity_MembersInjector.injectSyncManager(activity,
          (SyncManager) DaggerAppComponent.getSyncManagerProvider(DaggerAppComponent.this).get());
      SignInActivity_MembersInjector.injectAccountManager(activity,
          (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      SignInActivity_MembersInjector.injectPeriodService(activity, periodService());
      SignInActivity_MembersInjector.injectHealthProfileService(activity, healthProfileService());
      return activity;
    }

    public final UserClient injectUserClient(UserClient client) {
      UserClient_MembersInjector.injectAccountManager(client,
          (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      UserClient_MembersInjector.injectGson(client,
          AppModule_ProvideGsonFactory.proxyProvideGson(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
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
      MFACheckActivity_MembersInjector.injectMfaService(activity, DaggerAppComponent.getMfaService(DaggerAppComponent.this));
      MFACheckActivity_MembersInjector.injectUserInfo(activity, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      // BuildInfo is obtained by calling the CommunityModule factory method directly, not through
      // buildInfo. Any scoping applied to that provider does not reach this value.
      MFACheckActivity_MembersInjector.injectBuildInfo(activity,
          CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(
              DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));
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

  /**
   * Factories hold no state, so one instance can serve any number of create calls. Each call
   * returns a new SubcomponentImpl.
   */
  public final class MTPackageListActivitySubcomponentFactory implements MeditationBinding_InjectMTPackageListActivity$MTPackageListActivitySubcomponent.Factory {
    public MTPackageListActivitySubcomponentFactory() {}

    @Override
    public MeditationBinding_InjectMTPackageListActivity$MTPackageListActivitySubcomponent create(MTPackageListActivity activity) {
      // This runs before the subcomponent is built, so whatever it does to the argument happens on
      // every create call.
      Preconditions.checkNotNull(activity);
      return new MTPackageListActivitySubcomponentImpl(activity);
    }
  }

  public final class MTPackageListActivitySubcomponentImpl implements MeditationBinding_InjectMTPackageListActivity$MTPackageListActivitySubcomponent {
    /**
     * The argument is not stored. inject works only on its own parameter, so the object given to
     * create and the one later given to inject need not be the same.
     */
    public MTPackageListActivitySubcomponentImpl(MTPackageListActivity activity) {
      
    }

    @Override
    public void inject(MTPackageListActivity activity) {
      injectMTPackageListActivity(activity);
    }

    /**
     * Members are set in the order written. Each value is resolved again on every call, because
     * this class keeps no copy between injections. The same instance is returned so callers can
     * chain.
     */
    public final MTPackageListActivity injectMTPackageListActivity(MTPackageListActivity instance) {
      // The Thumbor value comes straight from the provide method on PrimaModule at injection time,
      // not from a stored Provider.
      MTPackageListActivity_MembersInjector.injectThumbor(instance, PrimaModule_ProvideThumborFactory.provideThumbor(DaggerAppComponent.getPrimaModule(DaggerAppComponent.this)));
      MTPackageListActivity_MembersInjector.injectMtInterface(instance, DaggerAppComponent.getMtInterface(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class MeditationViewModelSubcomponentFactory implements MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent.Factory {
    public MeditationViewModelSubcomponentFactory() {}

    @Override
    public MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent create(MeditationViewModel model) {
      Preconditions.checkNotNull(model);
      return new MeditationViewModelSubcomponentImpl(model);
    }
  }

  public final class MeditationViewModelSubcomponentImpl implements MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent {
    public MeditationViewModelSubcomponentImpl(MeditationViewModel model) {
      
    }

    @Override
    public void inject(MeditationViewModel model) {
      injectMeditationViewModel(model);
    }

    /**
     * Only the MtInterface member is set. Any other injected field on MeditationViewModel needs
     * its own injector call here.
     */
    public final MeditationViewModel injectMeditationViewModel(MeditationViewModel instance) {
      MeditationViewModel_MembersInjector.injectMtInterface(instance, DaggerAppComponent.getMtInterface(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class AudioPlaybackServiceSubcomponentFactory implements MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent.Factory {
    public AudioPlaybackServiceSubcomponentFactory() {}

    @Override
    public MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent create(AudioPlaybackService service) {
      Preconditions.checkNotNull(service);
      return new AudioPlaybackServiceSubcomponentImpl(service);
    }
  }

  public final class AudioPlaybackServiceSubcomponentImpl implements MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent {
    public AudioPlaybackServiceSubcomponentImpl(AudioPlaybackService service) {
      
    }

    @Override
    public void inject(AudioPlaybackService service) {
      injectAudioPlaybackService(service);
    }

    /**
     * Same MtInterface source as the meditation activities and view model, all read through
     * getMtInterface.
     */
    public final AudioPlaybackService injectAudioPlaybackService(AudioPlaybackService instance) {
      AudioPlaybackService_MembersInjector.injectMtInterface(instance, DaggerAppComponent.getMtInterface(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class AlcPricingActivitySubcomponentFactory implements SwerveBinding_InjectAlcPricingActivity$AlcPricingActivitySubcomponent.Factory {
    public AlcPricingActivitySubcomponentFactory() {}

    @Override
    public SwerveBinding_InjectAlcPricingActivity$AlcPricingActivitySubcomponent create(AlcPricingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AlcPricingActivitySubcomponentImpl(activity);
    }
  }

  public final class AlcPricingActivitySubcomponentImpl implements SwerveBinding_InjectAlcPricingActivity$AlcPricingActivitySubcomponent {
    public AlcPricingActivitySubcomponentImpl(AlcPricingActivity activity) {
      
    }

    @Override
    public void inject(AlcPricingActivity activity) {
      injectAlcPricingActivity(activity);
    }

    /**
     * AlcPricingActivity is filled through BasePricingActivity_MembersInjector, so it gets only
     * the members declared on the base class. A field with its own injection point on
     * AlcPricingActivity would stay unset unless a matching call is added here.
     */
    public final AlcPricingActivity injectAlcPricingActivity(AlcPricingActivity instance) {
      BasePricingActivity_MembersInjector.injectIapAgentFactory(instance, DaggerAppComponent.getIapAgentFactory(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class BasePricingActivitySubcomponentFactory implements SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent.Factory {
    public BasePricingActivitySubcomponentFactory() {}

    @Override
    public SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent create(BasePricingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BasePricingActivitySubcomponentImpl(activity);
    }
  }

  public final class BasePricingActivitySubcomponentImpl implements SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent {
    public BasePricingActivitySubcomponentImpl(BasePricingActivity activity) {
      
    }

    @Override
    public void inject(BasePricingActivity activity) {
      injectBasePricingActivity(activity);
    }

    /**
     * Same single call as the AlcPricingActivity path. Both pricing screens get their
     * IapAgentFactory from getIapAgentFactory.
     */
    public final BasePricingActivity injectBasePricingActivity(BasePricingActivity instance) {
      BasePricingActivity_MembersInjector.injectIapAgentFactory(instance, DaggerAppComponent.getIapAgentFactory(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class PremiumStatusViewSubcomponentFactory implements SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent.Factory {
    public PremiumStatusViewSubcomponentFactory() {}

    @Override
    public SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent create(PremiumStatusView view) {
      Preconditions.checkNotNull(view);
      return new PremiumStatusViewSubcomponentImpl(view);
    }
  }

  public final class PremiumStatusViewSubcomponentImpl implements SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent {
    public PremiumStatusViewSubcomponentImpl(PremiumStatusView view) {
      
    }

    @Override
    public void inject(PremiumStatusView view) {
      injectPremiumStatusView(view);
    }

    /**
     * Uses getUserInfoForSwerve, not getUserInfo. The swerve types (this view and
     * IapThankYouActivity) and VideoFeedItemHolder read user info through different accessors, so
     * swapping them changes which binding each one receives.
     */
    public final PremiumStatusView injectPremiumStatusView(PremiumStatusView instance) {
      PremiumStatusView_MembersInjector.injectUserInfo(instance, DaggerAppComponent.getUserInfoForSwerve(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class IapThankYouActivitySubcomponentFactory implements SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent.Factory {
    public IapThankYouActivitySubcomponentFactory() {}

    @Override
    public SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent create(IapThankYouActivity activity) {
      Preconditions.checkNotNull(activity);
      return new IapThankYouActivitySubcomponentImpl(activity);
    }
  }

  public final class IapThankYouActivitySubcomponentImpl implements SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent {
    public IapThankYouActivitySubcomponentImpl(IapThankYouActivity activity) {
      
    }

    @Override
    public void inject(IapThankYouActivity activity) {
      injectIapThankYouActivity(activity);
    }

    /**
     * Two members are set. The user info comes from the swerve accessor, and the build config info
     * is read from SwerveModule at this moment.
     */
    public final IapThankYouActivity injectIapThankYouActivity(IapThankYouActivity instance) {
      IapThankYouActivity_MembersInjector.injectUserInfo(instance, DaggerAppComponent.getUserInfoForSwerve(DaggerAppComponent.this));
      IapThankYouActivity_MembersInjector.injectBuildConfigInfo(instance, SwerveModule_ProvideBuildConfigInfoFactory.provideBuildConfigInfo(DaggerAppComponent.getSwerveModule(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class CacheProviderSubcomponentFactory implements TrionBinding_BindCacheProvider$CacheProviderSubcomponent.Factory {
    public CacheProviderSubcomponentFactory() {}

    @Override
    public TrionBinding_BindCacheProvider$CacheProviderSubcomponent create(CacheProvider provider) {
      Preconditions.checkNotNull(provider);
      return new CacheProviderSubcomponentImpl(provider);
    }
  }

  public final class CacheProviderSubcomponentImpl implements TrionBinding_BindCacheProvider$CacheProviderSubcomponent {
    public CacheProviderSubcomponentImpl(CacheProvider provider) {
      
    }

    @Override
    public void inject(CacheProvider provider) {
      injectCacheProvider(provider);
    }

    /**
     * The DiskLruCache provider is fetched from the component each time a CacheProvider is
     * injected.
     */
    public final CacheProvider injectCacheProvider(CacheProvider instance) {
      CacheProvider_MembersInjector.injectDiskLruCacheProvider(instance, DaggerAppComponent.getDiskLruCacheProvider(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class HomeAdsCardSubcomponentFactory implements TrionBinding_BindHomeAdsCard$HomeAdsCardSubcomponent.Factory {
    public HomeAdsCardSubcomponentFactory() {}

    @Override
    public TrionBinding_BindHomeAdsCard$HomeAdsCardSubcomponent create(HomeAdsCard card) {
      Preconditions.checkNotNull(card);
      return new HomeAdsCardSubcomponentImpl(card);
    }
  }

  public final class HomeAdsCardSubcomponentImpl implements TrionBinding_BindHomeAdsCard$HomeAdsCardSubcomponent {
    public HomeAdsCardSubcomponentImpl(HomeAdsCard card) {
      
    }

    @Override
    public void inject(HomeAdsCard card) {
      injectHomeAdsCard(card);
    }

    /**
     * The HomeAdsCache is taken from a Provider and cast, so the cast fails at runtime if that
     * provider yields another type. The get() happens on each injection. The link dispatcher
     * intent factory and Thumbor come from their module provide methods.
     */
    public final HomeAdsCard injectHomeAdsCard(HomeAdsCard instance) {
      // get() is called here, at injection time, not when the subcomponent is created.
      HomeAdsCard_MembersInjector.injectHomeAdsCache(instance, (HomeAdsCache) DaggerAppComponent.getHomeAdsCacheProvider(DaggerAppComponent.this).get());
      HomeAdsCard_MembersInjector.injectLinkDispatcherIntentFactory(instance, SwerveModule_ProvideLinkDispatcherIntentFactoryFactory.provideLinkDispatcherIntentFactory(DaggerAppComponent.getSwerveModule(DaggerAppComponent.this)));
      HomeAdsCard_MembersInjector.injectThumbor(instance, PrimaModule_ProvideThumborFactory.provideThumbor(DaggerAppComponent.getPrimaModule(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class MTSessionCompleteActivitySubcomponentFactory implements MeditationBinding_InjectMTSessionCompleteActivity$MTSessionCompleteActivitySubcomponent.Factory {
    public MTSessionCompleteActivitySubcomponentFactory() {}

    @Override
    public MeditationBinding_InjectMTSessionCompleteActivity$MTSessionCompleteActivitySubcomponent create(MTSessionCompleteActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MTSessionCompleteActivitySubcomponentImpl(activity);
    }
  }

  public final class MTSessionCompleteActivitySubcomponentImpl implements MeditationBinding_InjectMTSessionCompleteActivity$MTSessionCompleteActivitySubcomponent {
    public MTSessionCompleteActivitySubcomponentImpl(MTSessionCompleteActivity activity) {
      
    }

    @Override
    public void inject(MTSessionCompleteActivity activity) {
      injectMTSessionCompleteActivity(activity);
    }

    /**
     * Only MtInterface is injected. This matches the other meditation types that use
     * getMtInterface.
     */
    public final MTSessionCompleteActivity injectMTSessionCompleteActivity(
        MTSessionCompleteActivity instance) {
      MTSessionCompleteActivity_MembersInjector.injectMtInterface(instance, DaggerAppComponent.getMtInterface(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class MeditationIntroActivitySubcomponentFactory implements MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent.Factory {
    public MeditationIntroActivitySubcomponentFactory() {}

    @Override
    public MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent create(MeditationIntroActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MeditationIntroActivitySubcomponentImpl(activity);
    }
  }

  public final class MeditationIntroActivitySubcomponentImpl implements MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent {
    public MeditationIntroActivitySubcomponentImpl(MeditationIntroActivity activity) {
      
    }

    @Override
    public void inject(MeditationIntroActivity activity) {
      injectMeditationIntroActivity(activity);
    }

    /**
     * Only Thumbor is set. Unlike MTPackageListActivity, this screen gets no MtInterface.
     */
    public final MeditationIntroActivity injectMeditationIntroActivity(MeditationIntroActivity instance) {
      MeditationIntroActivity_MembersInjector.injectThumbor(instance, PrimaModule_ProvideThumborFactory.provideThumbor(DaggerAppComponent.getPrimaModule(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class MFAConfirmActivitySubcomponentFactory implements MFABinding_InjectMFAConfirmActivity$MFAConfirmActivitySubcomponent.Factory {
    public MFAConfirmActivitySubcomponentFactory() {}

    @Override
    public MFABinding_InjectMFAConfirmActivity$MFAConfirmActivitySubcomponent create(MFAConfirmActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MFAConfirmActivitySubcomponentImpl(activity);
    }
  }

  public final class MFAConfirmActivitySubcomponentImpl implements MFABinding_InjectMFAConfirmActivity$MFAConfirmActivitySubcomponent {
    public MFAConfirmActivitySubcomponentImpl(MFAConfirmActivity activity) {
      
    }

    @Override
    public void inject(MFAConfirmActivity activity) {
      injectMFAConfirmActivity(activity);
    }

    /**
     * The MFA service is read through getMfaService on each injection.
     */
    public final MFAConfirmActivity injectMFAConfirmActivity(MFAConfirmActivity instance) {
      MFAConfirmActivity_MembersInjector.injectMfaService(instance, DaggerAppComponent.getMfaService(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class VideoFeedItemHolderSubcomponentFactory
          implements VideoBinding_InjectVideoFeedItemHolder$VideoFeedItemHolderSubcomponent.Factory {
    public VideoFeedItemHolderSubcomponentFactory() {}

    /**
     * Builds a subcomponent per feed item holder. This runs once per holder instance, so it should
     * stay cheap: the only work done is the null check and one allocation.
     */
    @Override
    public VideoBinding_InjectVideoFeedItemHolder$VideoFeedItemHolderSubcomponent create(
            VideoFeedItemHolder arg0) {
      Preconditions.checkNotNull(arg0);
      return new VideoFeedItemHolderSubcomponentImpl(arg0);
    }
  }

  public final class VideoFeedItemHolderSubcomponentImpl implements VideoBinding_InjectVideoFeedItemHolder$VideoFeedItemHolderSubcomponent {
    public VideoFeedItemHolderSubcomponentImpl(VideoFeedItemHolder holder) {
      
    }

    @Override
    public void inject(VideoFeedItemHolder holder) {
      injectVideoFeedItemHolder(holder);
    }

    /**
     * Uses getUserInfo, not getUserInfoForSwerve. See PremiumStatusView for why the two are kept
     * apart.
     */
    public final VideoFeedItemHolder injectVideoFeedItemHolder(VideoFeedItemHolder instance) {
      VideoFeedItemHolder_MembersInjector.injectUserInfo(instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      return instance;
    }
  }

  /**
   * Unlike the other factories, this one declares no constructor and relies on the default one.
   * The create method behaves the same way: it rejects null and then builds the Impl.
   */
  public final class VideoListActivity2SubcomponentFactory
      implements VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent.Factory {

    public VideoListActivity2SubcomponentFactory() {}
    @Override
    public VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent create(
        VideoListActivity2 instance) {
      Preconditions.checkNotNull(instance);
      return new VideoListActivity2SubcomponentImpl(instance);
    }
  }

  /**
   * Injects the three BaseRNActivity members. The target passed to the constructor is not kept;
   * inject() works on whatever instance it receives.
   */
  public final class VideoListActivity2SubcomponentImpl
          implements VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent {
    public VideoListActivity2SubcomponentImpl(VideoListActivity2 arg0) {}

    public final VideoListActivity2 injectVideoListActivity2(VideoListActivity2 instance) {
      // The cast is needed because the provider is raw-typed at this call site. Each get() may
      // return a shared or a fresh instance, depending on how the binding is scoped.
      BaseRNActivity_MembersInjector.injectReactInstanceManagerProvider(instance,
              (ReactInstanceManagerProvider) DaggerAppComponent.getReactInstanceManagerProvider(DaggerAppComponent.this).get());
      // AppInfo is fetched through the component's accessor rather than a provider, so it is
      // resolved anew on every injection.
      BaseRNActivity_MembersInjector.injectAppInfo(instance, DaggerAppComponent.getAppInfo(DaggerAppComponent.this));
      // RNPubSub comes from the same provider used by the fragments and the bottom sheet below.
      // Any sharing of one bus between screens depends on that provider's scope.
      BaseRNActivity_MembersInjector.injectPubSub(instance,
              (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }

    /**
     * Entry point called by the Android injector. It discards the returned instance because
     * injection mutates the argument in place.
     */
    @Override
    public void inject(VideoListActivity2 arg0) {
      injectVideoListActivity2(arg0);
    }
  }

  public final class VideoListFragmentSubcomponentFactory
          implements VideoBinding_InjectVideoListFragment$VideoListFragmentSubcomponent.Factory {

    public VideoListFragmentSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectVideoListFragment$VideoListFragmentSubcomponent create(
            VideoListFragment arg0) {
      // Rejects a null target here, before a subcomponent is built, so the failure surfaces where
      // the fragment is handed in rather than later inside inject(). The same check guards every
      // factory below.
      Preconditions.checkNotNull(arg0);
      return new VideoListFragmentSubcomponentImpl(arg0);
    }
  }

  public final class VideoListFragmentSubcomponentImpl
          implements VideoBinding_InjectVideoListFragment$VideoListFragmentSubcomponent {
    public VideoListFragmentSubcomponentImpl(VideoListFragment arg0) {}

    /**
     * Fields are set in this order: video API, Thumbor, pub/sub, user info. None of them reads
     * another during injection, so the order carries no dependency.
     */
    public final VideoListFragment injectVideoListFragment(VideoListFragment instance) {
      VideoListFragment_MembersInjector.injectVideoApi(instance, DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      // The Thumbor instance comes straight from the module's factory method on each injection,
      // with no provider in between. Two fragments injected one after another can therefore
      // receive different objects unless the module method itself returns a cached one.
      VideoListFragment_MembersInjector.injectThumbor(instance,
              PrimaModule_ProvideThumborFactory.provideThumbor(DaggerAppComponent.getPrimaModule(DaggerAppComponent.this)));
      VideoListFragment_MembersInjector.injectRnPubSub(instance,
              (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      VideoListFragment_MembersInjector.injectUserInfo(instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(VideoListFragment arg0) {
      injectVideoListFragment(arg0);
    }
  }

  public final class RNBottomSheetDialogFragmentSubcomponentFactory
          implements
          VideoBinding_InjectVideoCommentsBottomSheetDialogFragment$RNBottomSheetDialogFragmentSubcomponent
                  .Factory {

    public RNBottomSheetDialogFragmentSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectVideoCommentsBottomSheetDialogFragment$RNBottomSheetDialogFragmentSubcomponent create(
            RNBottomSheetDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RNBottomSheetDialogFragmentSubcomponentImpl(arg0);
    }
  }

  public final class RNBottomSheetDialogFragmentSubcomponentImpl implements
          VideoBinding_InjectVideoCommentsBottomSheetDialogFragment$RNBottomSheetDialogFragmentSubcomponent {
    public RNBottomSheetDialogFragmentSubcomponentImpl(RNBottomSheetDialogFragment arg0) {}

    /**
     * The bottom sheet gets the React instance manager provider and the pub/sub bus but no
     * AppInfo, unlike the RN activities above.
     */
    public final RNBottomSheetDialogFragment injectRNBottomSheetDialogFragment(
            RNBottomSheetDialogFragment instance) {
      RNBottomSheetDialogFragment_MembersInjector.injectReactInstanceManagerProvider(instance,
              (ReactInstanceManagerProvider) DaggerAppComponent.getReactInstanceManagerProvider(DaggerAppComponent.this).get());
      RNBottomSheetDialogFragment_MembersInjector.injectRnPubSub(instance,
              (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }

    @Override
    public void inject(RNBottomSheetDialogFragment arg0) {
      injectRNBottomSheetDialogFragment(arg0);
    }
  }

  public final class CompanionNativeAdsViewSubcomponentFactory
          implements
          VideoBinding_InjectVideoWithNativeAdsView$CompanionNativeAdsViewSubcomponent.Factory {

    public CompanionNativeAdsViewSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectVideoWithNativeAdsView$CompanionNativeAdsViewSubcomponent create(
            CompanionNativeAdsView arg0) {
      Preconditions.checkNotNull(arg0);
      return new CompanionNativeAdsViewSubcomponentImpl(arg0);
    }
  }

  public final class CompanionNativeAdsViewSubcomponentImpl implements
          VideoBinding_InjectVideoWithNativeAdsView$CompanionNativeAdsViewSubcomponent {
    public CompanionNativeAdsViewSubcomponentImpl(CompanionNativeAdsView arg0) {}

    /**
     * Ad views receive the DFP ads manager through the component accessor. The native video feed
     * below uses the same accessor, so both follow whatever sharing that accessor provides.
     */
    public final CompanionNativeAdsView injectCompanionNativeAdsView(CompanionNativeAdsView instance) {
      CompanionNativeAdsView_MembersInjector.injectAdsManager(instance,
              DaggerAppComponent.getDfpAdsManager(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(CompanionNativeAdsView arg0) {
      injectCompanionNativeAdsView(arg0);
    }
  }

  public final class NativoVideoAdsFeedSubcomponentFactory
          implements VideoBinding_InjectNativoVideoAdsFeed$NativoVideoAdsFeedSubcomponent.Factory {

    public NativoVideoAdsFeedSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectNativoVideoAdsFeed$NativoVideoAdsFeedSubcomponent create(
            NativoVideoAdsFeed arg0) {
      Preconditions.checkNotNull(arg0);
      return new NativoVideoAdsFeedSubcomponentImpl(arg0);
    }
  }

  public final class NativoVideoAdsFeedSubcomponentImpl
          implements VideoBinding_InjectNativoVideoAdsFeed$NativoVideoAdsFeedSubcomponent {
    public NativoVideoAdsFeedSubcomponentImpl(NativoVideoAdsFeed arg0) {}

    public final NativoVideoAdsFeed injectNativoVideoAdsFeed(NativoVideoAdsFeed instance) {
      NativoVideoAdsFeed_MembersInjector.injectAdsManager(instance,
              DaggerAppComponent.getDfpAdsManager(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(NativoVideoAdsFeed arg0) {
      injectNativoVideoAdsFeed(arg0);
    }
  }

  public final class DailyMotionVideoListActivitySubcomponentFactory
          implements
          VideoBinding_InjectDailyMotionVideoListActivity$DailyMotionVideoListActivitySubcomponent
                  .Factory {

    public DailyMotionVideoListActivitySubcomponentFactory() {}

    @Override
    public VideoBinding_InjectDailyMotionVideoListActivity$DailyMotionVideoListActivitySubcomponent create(
            DailyMotionVideoListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DailyMotionVideoListActivitySubcomponentImpl(arg0);
    }
  }

  public final class DailyMotionVideoListActivitySubcomponentImpl implements
          VideoBinding_InjectDailyMotionVideoListActivity$DailyMotionVideoListActivitySubcomponent {
    public DailyMotionVideoListActivitySubcomponentImpl(DailyMotionVideoListActivity arg0) {}

    /**
     * Same three injections as the VideoListActivity2 path. A change to the BaseRNActivity members
     * must be made in both places.
     */
    public final DailyMotionVideoListActivity injectDailyMotionVideoListActivity(
            DailyMotionVideoListActivity instance) {
      BaseRNActivity_MembersInjector.injectReactInstanceManagerProvider(instance,
              (ReactInstanceManagerProvider) DaggerAppComponent.getReactInstanceManagerProvider(DaggerAppComponent.this).get());
      BaseRNActivity_MembersInjector.injectAppInfo(instance, DaggerAppComponent.getAppInfo(DaggerAppComponent.this));
      BaseRNActivity_MembersInjector.injectPubSub(instance,
              (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }

    @Override
    public void inject(DailyMotionVideoListActivity arg0) {
      injectDailyMotionVideoListActivity(arg0);
    }
  }

  public final class DailyMotionListFragmentSubcomponentFactory
          implements
          VideoBinding_InjectDailyMotionListFragment$DailyMotionListFragmentSubcomponent.Factory {

    public DailyMotionListFragmentSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectDailyMotionListFragment$DailyMotionListFragmentSubcomponent create(
            DailyMotionListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DailyMotionListFragmentSubcomponentImpl(arg0);
    }
  }

  public final class DailyMotionListFragmentSubcomponentImpl implements
          VideoBinding_InjectDailyMotionListFragment$DailyMotionListFragmentSubcomponent {
    public DailyMotionListFragmentSubcomponentImpl(DailyMotionListFragment arg0) {
    }

    /**
     * Depends on the video API, user info and pub/sub, the same set as VideoListFragment minus
     * Thumbor.
     */
    public final DailyMotionListFragment injectDailyMotionListFragment(DailyMotionListFragment instance) {
      DailyMotionListFragment_MembersInjector.injectVideoApi(instance,
              DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      DailyMotionListFragment_MembersInjector.injectUserInfo(instance,
              DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      DailyMotionListFragment_MembersInjector.injectRnPubSub(instance,
              (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }

    @Override
    public void inject(DailyMotionListFragment arg0) {
      injectDailyMotionListFragment(arg0);
    }
  }

  public final class DailyMotionVideoListViewModelSubcomponentFactory
          implements
          VideoBinding_InjectDailyMotionVideoListViewModel$DailyMotionVideoListViewModelSubcomponent
                  .Factory {

    public DailyMotionVideoListViewModelSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectDailyMotionVideoListViewModel$DailyMotionVideoListViewModelSubcomponent create(
            DailyMotionVideoListViewModel arg0) {
      Preconditions.checkNotNull(arg0);
      return new DailyMotionVideoListViewModelSubcomponentImpl(arg0);
    }
  }

  public final class DailyMotionVideoListViewModelSubcomponentImpl implements
          VideoBinding_InjectDailyMotionVideoListViewModel$DailyMotionVideoListViewModelSubcomponent {
    public DailyMotionVideoListViewModelSubcomponentImpl(DailyMotionVideoListViewModel arg0) {
    }

    /**
     * View models get only the video API. They are injected through a subcomponent like views, so
     * the caller must invoke inject() before first use.
     */
    public final DailyMotionVideoListViewModel injectDailyMotionVideoListViewModel(
            DailyMotionVideoListViewModel instance) {
      DailyMotionVideoListViewModel_MembersInjector.injectVideoApi(instance,
              DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(DailyMotionVideoListViewModel arg0) {
      injectDailyMotionVideoListViewModel(arg0);
    }
  }

  public final class PickChannelViewModelSubcomponentFactory
          implements
          VideoBinding_InjectPickChannelViewModel$PickChannelViewModelSubcomponent.Factory {

    public PickChannelViewModelSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectPickChannelViewModel$PickChannelViewModelSubcomponent create(
            PickChannelViewModel arg0) {
      Preconditions.checkNotNull(arg0);
      return new PickChannelViewModelSubcomponentImpl(arg0);
    }
  }

  public final class PickChannelViewModelSubcomponentImpl
          implements VideoBinding_InjectPickChannelViewModel$PickChannelViewModelSubcomponent {
    public PickChannelViewModelSubcomponentImpl(PickChannelViewModel arg0) {}

    public final PickChannelViewModel injectPickChannelViewModel(PickChannelViewModel instance) {
      PickChannelViewModel_MembersInjector.injectVideoApi(instance, DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(PickChannelViewModel arg0) {
      injectPickChannelViewModel(arg0);
    }
  }

  public final class PickChannelFragmentSubcomponentFactory
          implements VideoBinding_InjectPickChannelFragment$PickChannelFragmentSubcomponent.Factory {

    public PickChannelFragmentSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectPickChannelFragment$PickChannelFragmentSubcomponent create(
            PickChannelFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PickChannelFragmentSubcomponentImpl(arg0);
    }
  }

  public final class PickChannelFragmentSubcomponentImpl
          implements VideoBinding_InjectPickChannelFragment$PickChannelFragmentSubcomponent {
    public PickChannelFragmentSubcomponentImpl(PickChannelFragment arg0) {}

    /**
     * Only Thumbor is injected; the fragment gets no pub/sub or user info here.
     */
    public final PickChannelFragment injectPickChannelFragment(PickChannelFragment instance) {
      PickChannelFragment_MembersInjector.injectThumbor(instance,
              PrimaModule_ProvideThumborFactory.provideThumbor(DaggerAppComponent.getPrimaModule(DaggerAppComponent.this)));
      return instance;
    }

    @Override
    public void inject(PickChannelFragment arg0) {
      injectPickChannelFragment(arg0);
    }
  }

  public final class TrimVideoViewModelSubcomponentFactory
          implements VideoBinding_InjectTrimmerVideoViewModel$TrimVideoViewModelSubcomponent.Factory {

    public TrimVideoViewModelSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectTrimmerVideoViewModel$TrimVideoViewModelSubcomponent create(
            TrimVideoViewModel arg0) {
      Preconditions.checkNotNull(arg0);
      return new TrimVideoViewModelSubcomponentImpl(arg0);
    }
  }

  public final class TrimVideoViewModelSubcomponentImpl
          implements VideoBinding_InjectTrimmerVideoViewModel$TrimVideoViewModelSubcomponent {
    public TrimVideoViewModelSubcomponentImpl(TrimVideoViewModel arg0) {}

    /**
     * The trimmer view model depends only on the video config, resolved through the component
     * accessor on each call.
     */
    public final TrimVideoViewModel injectTrimVideoViewModel(TrimVideoViewModel instance) {
      TrimVideoViewModel_MembersInjector.injectConfig(instance, DaggerAppComponent.getVideoConfig(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(TrimVideoViewModel arg0) {
      injectTrimVideoViewModel(arg0);
    }
  }

  /**
   * Inner, not static, so each subcomponent reaches the module and provider state of the
   * DaggerAppComponent that created it through DaggerAppComponent.this.
   */
  public final class AgeLimitViewSubcomponentImpl implements CommunityBinding_InjectAgeLimitView$AgeLimitViewSubcomponent {
    /**
     * The argument is not stored. inject receives the view again and hands it straight on, so this
     * subcomponent holds no state of its own.
     */
    public AgeLimitViewSubcomponentImpl(AgeLimitView arg0) {
    }

    @Override
    public void inject(AgeLimitView arg0) {
      injectAgeLimitView(arg0);
    }
    public final AgeLimitView injectAgeLimitView(AgeLimitView instance) {
      // The build info comes from the community module on each call, while the user info comes
      // from the component accessor. Both are set before the view is returned.
      AgeLimitView_MembersInjector.injectBuildInfo(instance, CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));
      AgeLimitView_MembersInjector.injectUserInfo(instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class BaseRNActivitySubcomponentFactory
      implements FreewayBinding_InjectBaseRNActivity$BaseRNActivitySubcomponent.Factory {
    public BaseRNActivitySubcomponentFactory() {
    }

    @Override
    public FreewayBinding_InjectBaseRNActivity$BaseRNActivitySubcomponent create(
        BaseRNActivity instance) {
      // The null check runs before the subcomponent is built, so a null instance fails here with a
      // NullPointerException instead of later inside inject. Every factory below does the same
      // check.
      Preconditions.checkNotNull(instance);
      return new BaseRNActivitySubcomponentImpl(instance);
    }
  }

  public final class BaseRNActivitySubcomponentImpl
      implements FreewayBinding_InjectBaseRNActivity$BaseRNActivitySubcomponent {
    public BaseRNActivitySubcomponentImpl(BaseRNActivity arg0) {
    }

    @Override
    public void inject(BaseRNActivity arg0) {
      injectBaseRNActivity(arg0);
    }

    public final BaseRNActivity injectBaseRNActivity(BaseRNActivity instance) {
      // The three BaseRNActivity fields are set in the same order in every activity that extends
      // BaseRNActivity (see RNPremiumActivity and RNShellActivity below). A change to the injected
      // members of BaseRNActivity has to be made in all three places, or subclasses will be left
      // with unset fields.
      BaseRNActivity_MembersInjector.injectReactInstanceManagerProvider(instance,
          (ReactInstanceManagerProvider) DaggerAppComponent.getReactInstanceManagerProvider(DaggerAppComponent.this).get());
      BaseRNActivity_MembersInjector.injectAppInfo(instance, DaggerAppComponent.getAppInfo(DaggerAppComponent.this));
      BaseRNActivity_MembersInjector.injectPubSub(instance,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class BaseRNFragmentSubcomponentFactory
      implements FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent.Factory {
    public BaseRNFragmentSubcomponentFactory() {
    }

    @Override
    public FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent create(
        BaseRNFragment instance) {
      Preconditions.checkNotNull(instance);
      return new BaseRNFragmentSubcomponentImpl(instance);
    }
  }

  public final class BaseRNFragmentSubcomponentImpl
      implements FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent {
    public BaseRNFragmentSubcomponentImpl(BaseRNFragment arg0) {
    }

    @Override
    public void inject(BaseRNFragment arg0) {
      injectBaseRNFragment(arg0);
    }

    public final BaseRNFragment injectBaseRNFragment(BaseRNFragment instance) {
      // The fragment receives only the pub-sub instance. Unlike the RN activities, it is not given
      // a ReactInstanceManagerProvider or app info here.
      BaseRNFragment_MembersInjector.injectPubSub(instance,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ChooseGroupActivitySubcomponentFactory
      implements VideoBinding_InjectChooseGroupActivity$ChooseGroupActivitySubcomponent.Factory {
    public ChooseGroupActivitySubcomponentFactory() {
    }

    @Override
    public VideoBinding_InjectChooseGroupActivity$ChooseGroupActivitySubcomponent create(
        ChooseGroupActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ChooseGroupActivitySubcomponentImpl(instance);
    }
  }

  public final class ChooseGroupActivitySubcomponentImpl
      implements VideoBinding_InjectChooseGroupActivity$ChooseGroupActivitySubcomponent {
    public ChooseGroupActivitySubcomponentImpl(ChooseGroupActivity arg0) {
    }

    @Override
    public void inject(ChooseGroupActivity arg0) {
      injectChooseGroupActivity(arg0);
    }

    public final ChooseGroupActivity injectChooseGroupActivity(ChooseGroupActivity instance) {
      // All four video screens (ChooseGroup, ChooseTopic, PostVideo and VideoList) receive only
      // the video API, each fetched through getVideoApi at inject time.
      ChooseGroupActivity_MembersInjector.injectVideoApi(instance, DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class ChooseTopicActivitySubcomponentFactory
      implements VideoBinding_InjectChooseTopicActivity$ChooseTopicActivitySubcomponent.Factory {
    public ChooseTopicActivitySubcomponentFactory() {
    }

    @Override
    public VideoBinding_InjectChooseTopicActivity$ChooseTopicActivitySubcomponent create(
        ChooseTopicActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ChooseTopicActivitySubcomponentImpl(instance);
    }
  }

  public final class ChooseTopicActivitySubcomponentImpl
      implements VideoBinding_InjectChooseTopicActivity$ChooseTopicActivitySubcomponent {
    public ChooseTopicActivitySubcomponentImpl(ChooseTopicActivity arg0) {
    }

    @Override
    public void inject(ChooseTopicActivity arg0) {
      injectChooseTopicActivity(arg0);
    }

    public final ChooseTopicActivity injectChooseTopicActivity(ChooseTopicActivity instance) {
      ChooseTopicActivity_MembersInjector.injectVideoApi(instance, DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class DebugPremiumStatusSubcomponentFactory
      implements FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent.Factory {
    public DebugPremiumStatusSubcomponentFactory() {
    }

    @Override
    public FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent create(
        DebugPremiumStatus instance) {
      Preconditions.checkNotNull(instance);
      return new DebugPremiumStatusSubcomponentImpl(instance);
    }
  }

  public final class DebugPremiumStatusSubcomponentImpl
      implements FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent {
    public DebugPremiumStatusSubcomponentImpl(DebugPremiumStatus arg0) {
    }

    @Override
    public void inject(DebugPremiumStatus arg0) {
      injectDebugPremiumStatus(arg0);
    }

    public final DebugPremiumStatus injectDebugPremiumStatus(DebugPremiumStatus instance) {
      // The IAP agent factory comes from a getter that returns the value directly, while the plan
      // manager is taken from a Provider through get(). The two dependencies are therefore
      // obtained in different ways even though they are injected side by side.
      DebugPremiumStatus_MembersInjector.injectIapAgentFactory(instance,
          DaggerAppComponent.getIapAgentFactory(DaggerAppComponent.this));
      DebugPremiumStatus_MembersInjector.injectUserPlanManager(instance,
          (RNUserPlanManager) DaggerAppComponent.getRnUserPlanManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class PostVideoActivitySubcomponentFactory
      implements VideoBinding_InjectPostVideoActivity$PostVideoActivitySubcomponent.Factory {
    public PostVideoActivitySubcomponentFactory() {
    }

    @Override
    public VideoBinding_InjectPostVideoActivity$PostVideoActivitySubcomponent create(
        PostVideoActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PostVideoActivitySubcomponentImpl(instance);
    }
  }

  public final class PostVideoActivitySubcomponentImpl
      implements VideoBinding_InjectPostVideoActivity$PostVideoActivitySubcomponent {
    public PostVideoActivitySubcomponentImpl(PostVideoActivity arg0) {
    }

    @Override
    public void inject(PostVideoActivity arg0) {
      injectPostVideoActivity(arg0);
    }

    public final PostVideoActivity injectPostVideoActivity(PostVideoActivity instance) {
      PostVideoActivity_MembersInjector.injectVideoApi(instance, DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class RNDFPAdsViewSubcomponentFactory
      implements FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent.Factory {
    public RNDFPAdsViewSubcomponentFactory() {
    }

    @Override
    public FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent create(RNDFPAdsView instance) {
      Preconditions.checkNotNull(instance);
      return new RNDFPAdsViewSubcomponentImpl(instance);
    }
  }

  public final class RNDFPAdsViewSubcomponentImpl
      implements FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent {
    public RNDFPAdsViewSubcomponentImpl(RNDFPAdsView arg0) {
    }

    @Override
    public void inject(RNDFPAdsView arg0) {
      injectRNDFPAdsView(arg0);
    }

    public final RNDFPAdsView injectRNDFPAdsView(RNDFPAdsView instance) {
      // Both ad views get app info and the base ads manager in this order.
      // RNDFPNativeAdRequestView below repeats the same two calls, so changes to the ad view
      // dependencies should be applied to both.
      RNDFPAdsView_MembersInjector.injectAppInfo(instance, DaggerAppComponent.getAppInfo(DaggerAppComponent.this));
      RNDFPAdsView_MembersInjector.injectAdsManager(instance, DaggerAppComponent.getBaseAdsManager(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class RNDFPNativeAdRequestViewSubcomponentFactory
      implements FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent.Factory {
    public RNDFPNativeAdRequestViewSubcomponentFactory() {
    }

    @Override
    public FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent create(
        RNDFPNativeAdRequestView instance) {
      Preconditions.checkNotNull(instance);
      return new RNDFPNativeAdRequestViewSubcomponentImpl(instance);
    }
  }

  public final class RNDFPNativeAdRequestViewSubcomponentImpl
      implements FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent {
    public RNDFPNativeAdRequestViewSubcomponentImpl(RNDFPNativeAdRequestView arg0) {
    }

    @Override
    public void inject(RNDFPNativeAdRequestView arg0) {
      injectRNDFPNativeAdRequestView(arg0);
    }

    public final RNDFPNativeAdRequestView injectRNDFPNativeAdRequestView(RNDFPNativeAdRequestView instance) {
      RNDFPNativeAdRequestView_MembersInjector.injectAppInfo(instance, DaggerAppComponent.getAppInfo(DaggerAppComponent.this));
      RNDFPNativeAdRequestView_MembersInjector.injectAdsManager(instance,
          DaggerAppComponent.getBaseAdsManager(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class RNPremiumActivitySubcomponentFactory
      implements FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent.Factory {
    public RNPremiumActivitySubcomponentFactory() {
    }

    @Override
    public FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent create(
        RNPremiumActivity instance) {
      Preconditions.checkNotNull(instance);
      return new RNPremiumActivitySubcomponentImpl(instance);
    }
  }

  public final class RNPremiumActivitySubcomponentImpl
      implements FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent {
    public RNPremiumActivitySubcomponentImpl(RNPremiumActivity arg0) {
    }

    @Override
    public void inject(RNPremiumActivity arg0) {
      injectRNPremiumActivity(arg0);
    }

    public final RNPremiumActivity injectRNPremiumActivity(RNPremiumActivity instance) {
      // RNPremiumActivity is injected through BaseRNActivity_MembersInjector only. No member
      // injector specific to RNPremiumActivity is called, so any field declared on
      // RNPremiumActivity itself stays unset by this component.
      BaseRNActivity_MembersInjector.injectReactInstanceManagerProvider(instance,
          (ReactInstanceManagerProvider) DaggerAppComponent.getReactInstanceManagerProvider(DaggerAppComponent.this).get());
      BaseRNActivity_MembersInjector.injectAppInfo(instance, DaggerAppComponent.getAppInfo(DaggerAppComponent.this));
      BaseRNActivity_MembersInjector.injectPubSub(instance,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class RNShellActivitySubcomponentFactory
      implements FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent.Factory {
    public RNShellActivitySubcomponentFactory() {
    }

    @Override
    public FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent create(
        RNShellActivity instance) {
      Preconditions.checkNotNull(instance);
      return new RNShellActivitySubcomponentImpl(instance);
    }
  }

  public final class RNShellActivitySubcomponentImpl
      implements FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent {
    public RNShellActivitySubcomponentImpl(RNShellActivity arg0) {
    }

    @Override
    public void inject(RNShellActivity arg0) {
      injectRNShellActivity(arg0);
    }

    public final RNShellActivity injectRNShellActivity(RNShellActivity instance) {
      // RNShellActivity, like RNPremiumActivity, gets only the BaseRNActivity members. Keep this
      // list in step with injectBaseRNActivity above.
      BaseRNActivity_MembersInjector.injectReactInstanceManagerProvider(instance,
          (ReactInstanceManagerProvider) DaggerAppComponent.getReactInstanceManagerProvider(DaggerAppComponent.this).get());
      BaseRNActivity_MembersInjector.injectAppInfo(instance, DaggerAppComponent.getAppInfo(DaggerAppComponent.this));
      BaseRNActivity_MembersInjector.injectPubSub(instance,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class VideoListActivitySubcomponentFactory
      implements VideoBinding_InjectVideoListActivity$VideoListActivitySubcomponent.Factory {
    public VideoListActivitySubcomponentFactory() {
    }

    @Override
    public VideoBinding_InjectVideoListActivity$VideoListActivitySubcomponent create(
        VideoListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VideoListActivitySubcomponentImpl(instance);
    }
  }

  public final class VideoListActivitySubcomponentImpl
      implements VideoBinding_InjectVideoListActivity$VideoListActivitySubcomponent {
    public VideoListActivitySubcomponentImpl(VideoListActivity arg0) {
    }

    @Override
    public void inject(VideoListActivity arg0) {
      injectVideoListActivity(arg0);
    }

    public final VideoListActivity injectVideoListActivity(VideoListActivity instance) {
      VideoListActivity_MembersInjector.injectVideoApi(instance, DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class AgeLimitViewSubcomponentFactory implements CommunityBinding_InjectAgeLimitView$AgeLimitViewSubcomponent.Factory {
    public AgeLimitViewSubcomponentFactory() {
    }

    @Override
    public CommunityBinding_InjectAgeLimitView$AgeLimitViewSubcomponent create(AgeLimitView view) {
      // The view is passed to Preconditions.checkNotNull before the subcomponent is built. Every factory
      // below does the same with its argument.
      Preconditions.checkNotNull(view);
      return new AgeLimitViewSubcomponentImpl(view);
    }
  }

  public final class TopicShareSheetSubcomponentImpl implements CommunityBinding_InjectTopicShareSheet$TopicShareSheetSubcomponent {
    /**
     * The sheet argument is not stored. The instance to fill arrives again through inject, so one
     * subcomponent can fill any sheet it is given.
     */
    public TopicShareSheetSubcomponentImpl(TopicShareSheet sheet) {
    }

    @Override
    public void inject(TopicShareSheet sheet) {
      injectTopicShareSheet(sheet);
    }

    /**
     * Returns the same instance it was given, after setting its fields in place.
     */
    public final TopicShareSheet injectTopicShareSheet(TopicShareSheet instance) {
      // The photo store is read from the component's provider at injection time, so the sheet
      // holds whatever that provider hands out then.
      TopicShareSheet_MembersInjector.injectPhotoStore(instance, (PhotoStore) DaggerAppComponent.getPhotoStoreProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class TopicShareSheetSubcomponentFactory implements CommunityBinding_InjectTopicShareSheet$TopicShareSheetSubcomponent.Factory {
    public TopicShareSheetSubcomponentFactory() {
    }

    @Override
    public CommunityBinding_InjectTopicShareSheet$TopicShareSheetSubcomponent create(TopicShareSheet sheet) {
      Preconditions.checkNotNull(sheet);
      return new TopicShareSheetSubcomponentImpl(sheet);
    }
  }

  public final class ImageSourceChooserSubcomponentImpl implements CommunityBinding_InjectImageSourceChooser$ImageSourceChooserSubcomponent {
    /**
     * The argument is not kept, the same as in the other subcomponents.
     */
    public ImageSourceChooserSubcomponentImpl(ImageSourceChooser chooser) {
    }

    @Override
    public void inject(ImageSourceChooser chooser) {
      injectImageSourceChooser(chooser);
    }

    public final ImageSourceChooser injectImageSourceChooser(ImageSourceChooser instance) {
      // This chooser is filled through PrimeBaseActivity_MembersInjector, not an injector of its
      // own, so it only gets the account missing handler. Any member the chooser declares itself
      // stays unset here.
      PrimeBaseActivity_MembersInjector.injectAccountMissingHandler(instance, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class ImageSourceChooserSubcomponentFactory implements CommunityBinding_InjectImageSourceChooser$ImageSourceChooserSubcomponent.Factory {
    public ImageSourceChooserSubcomponentFactory() {
    }

    @Override
    public CommunityBinding_InjectImageSourceChooser$ImageSourceChooserSubcomponent create(ImageSourceChooser chooser) {
      Preconditions.checkNotNull(chooser);
      return new ImageSourceChooserSubcomponentImpl(chooser);
    }
  }

  public final class SponsorTypeTwoAdViewSubcomponentImpl implements CommunityBinding_InjectSponsorTypeTwoAdView$SponsorTypeTwoAdViewSubcomponent {
    /**
     * The view is not kept. The instance passed to inject is the one filled.
     */
    public SponsorTypeTwoAdViewSubcomponentImpl(SponsorTypeTwoAdView view) {
    }

    @Override
    public void inject(SponsorTypeTwoAdView view) {
      injectSponsorTypeTwoAdView(view);
    }

    /**
     * Ad manager, ad prefs, dispatcher factory and thumbor are all set on the same view before it
     * is returned.
     */
    public final SponsorTypeTwoAdView injectSponsorTypeTwoAdView(SponsorTypeTwoAdView instance) {
      // These four members match BaseSponsorAdViewSubcomponentImpl because this type is filled
      // through BaseSponsorAdView_MembersInjector. A member added to the base injector has to be
      // added here too, or this ad view is left without it.
      BaseSponsorAdView_MembersInjector.injectAdManager(instance, (AdManager) DaggerAppComponent.getAdManagerProvider(DaggerAppComponent.this).get());
      BaseSponsorAdView_MembersInjector.injectAdPrefs(instance, DaggerAppComponent.getAdPrefs(DaggerAppComponent.this));
      // The push link dispatcher factory is built by a fresh module call on every injection, so
      // each view gets its own instance, not one held by this component.
      BaseSponsorAdView_MembersInjector.injectPushLinkDispatcherFactory(instance, CommunityModule_ProvidePushLinkDispatcherFactoryFactory.providePushLinkDispatcherFactory(DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));
      BaseSponsorAdView_MembersInjector.injectThumbor(instance, PrimaModule_ProvideThumborFactory.provideThumbor(DaggerAppComponent.getPrimaModule(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class SponsorTypeTwoAdViewSubcomponentFactory implements CommunityBinding_InjectSponsorTypeTwoAdView$SponsorTypeTwoAdViewSubcomponent.Factory {
    public SponsorTypeTwoAdViewSubcomponentFactory() {
    }

    @Override
    public CommunityBinding_InjectSponsorTypeTwoAdView$SponsorTypeTwoAdViewSubcomponent create(SponsorTypeTwoAdView view) {
      Preconditions.checkNotNull(view);
      return new SponsorTypeTwoAdViewSubcomponentImpl(view);
    }
  }

  public final class BlockButtonSubcomponentImpl implements CommunityBinding_InjectBlockButton$BlockButtonSubcomponent {
    /**
     * The button is not stored. inject fills the instance it is passed.
     */
    public BlockButtonSubcomponentImpl(BlockButton button) {
    }

    @Override
    public void inject(BlockButton button) {
      injectBlockButton(button);
    }

    /**
     * The group service and user info are set directly, and the account handler is set through its
     * wrapped provider.
     */
    public final BlockButton injectBlockButton(BlockButton instance) {
      BlockButton_MembersInjector.injectGroupService(instance, DaggerAppComponent.getGroupService(DaggerAppComponent.this));
      BlockButton_MembersInjector.injectUserInfo(instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      // The handler goes in wrapped from its provider rather than as a ready value, so no handler
      // is requested during injection. The button, follow button, holder and votes view all follow
      // this pattern.
      BlockButton_MembersInjector.injectAccountMissingHandler(instance, DoubleCheck.lazy(DaggerAppComponent.getAccountMissingHandlerProvider(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class BlockButtonSubcomponentFactory implements CommunityBinding_InjectBlockButton$BlockButtonSubcomponent.Factory {
    public BlockButtonSubcomponentFactory() {
    }

    @Override
    public CommunityBinding_InjectBlockButton$BlockButtonSubcomponent create(BlockButton button) {
      Preconditions.checkNotNull(button);
      return new BlockButtonSubcomponentImpl(button);
    }
  }

  public final class FollowButtonSubcomponentImpl implements CommunityBinding_InjectFollowButton$FollowButtonSubcomponent {
    public FollowButtonSubcomponentImpl(FollowButton button) {
    }

    @Override
    public void inject(FollowButton button) {
      injectFollowButton(button);
    }

    /**
     * Same members and order as BlockButton, but written through FollowButton_MembersInjector, so
     * the two can change apart.
     */
    public final FollowButton injectFollowButton(FollowButton instance) {
      FollowButton_MembersInjector.injectGroupService(instance, DaggerAppComponent.getGroupService(DaggerAppComponent.this));
      FollowButton_MembersInjector.injectUserInfo(instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      FollowButton_MembersInjector.injectAccountMissingHandler(instance, DoubleCheck.lazy(DaggerAppComponent.getAccountMissingHandlerProvider(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class FollowButtonSubcomponentFactory implements CommunityBinding_InjectFollowButton$FollowButtonSubcomponent.Factory {
    public FollowButtonSubcomponentFactory() {
    }

    @Override
    public CommunityBinding_InjectFollowButton$FollowButtonSubcomponent create(FollowButton button) {
      Preconditions.checkNotNull(button);
      return new FollowButtonSubcomponentImpl(button);
    }
  }

  public final class GroupItemViewHolderSubcomponentImpl implements CommunityBinding_InjectGroupItemViewHolder$GroupItemViewHolderSubcomponent {
    /**
     * The holder argument is not kept.
     */
    public GroupItemViewHolderSubcomponentImpl(GroupItemViewHolder holder) {
    }

    @Override
    public void inject(GroupItemViewHolder holder) {
      injectGroupItemViewHolder(holder);
    }

    public final GroupItemViewHolder injectGroupItemViewHolder(GroupItemViewHolder instance) {
      GroupItemViewHolder_MembersInjector.injectGroupService(instance, DaggerAppComponent.getGroupService(DaggerAppComponent.this));
      // The holder receives the account missing handler twice: once wrapped from the shared
      // provider and once, on line 279, as a new value from the app module. The two may be
      // different objects, so code in the holder should not expect them to be the same instance.
      GroupItemViewHolder_MembersInjector.injectAccountMissingHandlerLazy(instance, DoubleCheck.lazy(DaggerAppComponent.getAccountMissingHandlerProvider(DaggerAppComponent.this)));
      // The user info impl comes from the component's shared provider, so every holder reads the
      // same source the component holds.
      GroupItemViewHolder_MembersInjector.injectUserInfoLazy(instance, DoubleCheck.lazy(DaggerAppComponent.getUserInfoProvider(DaggerAppComponent.this)));
      GroupItemViewHolder_MembersInjector.injectUserInfo(instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      // A new handler is made from the app module on each call, unlike the wrapped provider above.
      GroupItemViewHolder_MembersInjector.injectAccountMissingHandler(instance, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class GroupItemViewHolderSubcomponentFactory implements CommunityBinding_InjectGroupItemViewHolder$GroupItemViewHolderSubcomponent.Factory {
    public GroupItemViewHolderSubcomponentFactory() {
    }

    @Override
    public CommunityBinding_InjectGroupItemViewHolder$GroupItemViewHolderSubcomponent create(GroupItemViewHolder holder) {
      Preconditions.checkNotNull(holder);
      return new GroupItemViewHolderSubcomponentImpl(holder);
    }
  }

  public final class BlurrPushNotificationReceiverSubcomponentImpl implements CommunityBinding_InjectBlurrPushNotificationReceiver$BlurrPushNotificationReceiverSubcomponent {
    /**
     * The receiver argument is not kept.
     */
    public BlurrPushNotificationReceiverSubcomponentImpl(BlurrPushNotificationReceiver receiver) {
    }

    @Override
    public void inject(BlurrPushNotificationReceiver receiver) {
      injectBlurrPushNotificationReceiver(receiver);
    }

    /**
     * Only the dependency provider is set on the receiver.
     */
    public final BlurrPushNotificationReceiver injectBlurrPushNotificationReceiver(BlurrPushNotificationReceiver instance) {
      // The receiver gets one aggregate provider from the component instead of separate services.
      BlurrPushNotificationReceiver_MembersInjector.injectNotifications(instance, DaggerAppComponent.this.notificationsProvider);
      return instance;
    }
  }

  public final class BlurrPushNotificationReceiverSubcomponentFactory implements CommunityBinding_InjectBlurrPushNotificationReceiver$BlurrPushNotificationReceiverSubcomponent.Factory {
    public BlurrPushNotificationReceiverSubcomponentFactory() {
    }

    @Override
    public CommunityBinding_InjectBlurrPushNotificationReceiver$BlurrPushNotificationReceiverSubcomponent create(BlurrPushNotificationReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new BlurrPushNotificationReceiverSubcomponentImpl(receiver);
    }
  }

  public final class VotesViewSubcomponentImpl implements CommunityBinding_InjectVotesView$VotesViewSubcomponent {
    /**
     * The view argument is not kept.
     */
    public VotesViewSubcomponentImpl(VotesView view) {
    }

    @Override
    public void inject(VotesView view) {
      injectVotesView(view);
    }

    public final VotesView injectVotesView(VotesView instance) {
      // Both members go in wrapped from shared providers, so neither the user info impl nor the
      // handler is requested while the view is being built.
      VotesView_MembersInjector.injectLazyUserInfoImpl(instance, DoubleCheck.lazy(DaggerAppComponent.getUserInfoImplProvider(DaggerAppComponent.this)));
      VotesView_MembersInjector.injectLazyAccountMissingHandler(instance, DoubleCheck.lazy(DaggerAppComponent.getAccountMissingHandlerProvider(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class VotesViewSubcomponentFactory implements CommunityBinding_InjectVotesView$VotesViewSubcomponent.Factory {
    public VotesViewSubcomponentFactory() {
    }

    @Override
    public CommunityBinding_InjectVotesView$VotesViewSubcomponent create(VotesView view) {
      Preconditions.checkNotNull(view);
      return new VotesViewSubcomponentImpl(view);
    }
  }

  public final class BaseSponsorAdViewSubcomponentImpl implements CommunityBinding_InjectBaseSponsorAdView$BaseSponsorAdViewSubcomponent {
    /**
     * The view argument is not kept.
     */
    public BaseSponsorAdViewSubcomponentImpl(BaseSponsorAdView view) {
    }

    @Override
    public void inject(BaseSponsorAdView view) {
      injectBaseSponsorAdView(view);
    }

    /**
     * The abstract base type is filled with the same four members as the type-two ad view.
     */
    public final BaseSponsorAdView injectBaseSponsorAdView(BaseSponsorAdView instance) {
      BaseSponsorAdView_MembersInjector.injectAdManager(instance, (AdManager) DaggerAppComponent.getAdManagerProvider(DaggerAppComponent.this).get());
      BaseSponsorAdView_MembersInjector.injectAdPrefs(instance, DaggerAppComponent.getAdPrefs(DaggerAppComponent.this));
      BaseSponsorAdView_MembersInjector.injectPushLinkDispatcherFactory(instance, CommunityModule_ProvidePushLinkDispatcherFactoryFactory.providePushLinkDispatcherFactory(DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));
      BaseSponsorAdView_MembersInjector.injectThumbor(instance, PrimaModule_ProvideThumborFactory.provideThumbor(DaggerAppComponent.getPrimaModule(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class BaseSponsorAdViewSubcomponentFactory implements CommunityBinding_InjectBaseSponsorAdView$BaseSponsorAdViewSubcomponent.Factory {
    public BaseSponsorAdViewSubcomponentFactory() {
    }

    @Override
    public CommunityBinding_InjectBaseSponsorAdView$BaseSponsorAdViewSubcomponent create(BaseSponsorAdView view) {
      Preconditions.checkNotNull(view);
      return new BaseSponsorAdViewSubcomponentImpl(view);
    }
  }

  public final class PackPickerViewSubcomponentImpl implements CommunityBinding_InjectPackPickerView$PackPickerViewSubcomponent {
    /**
     * The view argument is not kept.
     */
    public PackPickerViewSubcomponentImpl(PackPickerView view) {
    }

    @Override
    public void inject(PackPickerView view) {
      injectPackPickerView(view);
    }

    public final PackPickerView injectPackPickerView(PackPickerView instance) {
      PackPickerView_MembersInjector.injectUserInfo(instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      // The account handler is a new value from the app module on each injection, not the shared
      // wrapped provider used by the buttons.
      PackPickerView_MembersInjector.injectAccountMissingHandler(instance, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      // The pack manager is taken from the component's provider at injection time.
      PackPickerView_MembersInjector.injectPackManager(instance, (PackManager) DaggerAppComponent.getPackManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class PackPickerViewSubcomponentFactory implements CommunityBinding_InjectPackPickerView$PackPickerViewSubcomponent.Factory {
    public PackPickerViewSubcomponentFactory() {
    }

    @Override
    public CommunityBinding_InjectPackPickerView$PackPickerViewSubcomponent create(PackPickerView view) {
      Preconditions.checkNotNull(view);
      return new PackPickerViewSubcomponentImpl(view);
    }
  }

  /**
   * This factory makes one subcomponent per UserListFragment. It holds no state, so one instance
   * can serve every create call.
   */
  public final class UserListFragmentSubcomponentFactory
      implements CommunityBinding_InjectUserListFragment$UserListFragmentSubcomponent.Factory {
    public UserListFragmentSubcomponentFactory() {}

    @Override
    public CommunityBinding_InjectUserListFragment$UserListFragmentSubcomponent create(
        UserListFragment fragment) {
      // The fragment is checked with Preconditions.checkNotNull before a subcomponent is made for it. The
      // subcomponent constructor ignores its argument; the fragment given later to inject is the
      // one that gets its fields set.
      Preconditions.checkNotNull(fragment);
      return new UserListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * This subcomponent keeps nothing from its constructor. All dependencies are looked up on the
   * enclosing DaggerAppComponent while inject runs.
   */
  public final class UserListFragmentSubcomponentImpl
      implements CommunityBinding_InjectUserListFragment$UserListFragmentSubcomponent {
    public UserListFragmentSubcomponentImpl(UserListFragment fragment) {}

    @Override
    public void inject(UserListFragment fragment) {
      injectUserListFragment(fragment);
    }

    /**
     * The fragment gets user info, the account-missing handler and the forum's list API, in that
     * order. The handler is created anew through the AppModule factory each time the fragment is
     * injected.
     */
    public final UserListFragment injectUserListFragment(UserListFragment instance) {
      UserListFragment_MembersInjector.injectUserInfo(
          instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      UserListFragment_MembersInjector.injectAccountMissingHandler(
          instance,
          AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(
              DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      UserListFragment_MembersInjector.injectGroupService(
          instance, DaggerAppComponent.getCommunityService(DaggerAppComponent.this));
      return instance;
    }
  }

  /**
   * The recommended-people screen holds only what PrimeBaseActivity injects: the account-missing
   * handler, new from the AppModule factory on each injection.
   */
  public final class RecommendedPeopleActivitySubcomponentFactory
      implements CommunityBinding_InjectRecommendedPeopleActivity$RecommendedPeopleActivitySubcomponent.Factory {
    @Override
    public CommunityBinding_InjectRecommendedPeopleActivity$RecommendedPeopleActivitySubcomponent create(
        RecommendedPeopleActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RecommendedPeopleActivitySubcomponentImpl();
    }
  }

  public final class RecommendedPeopleActivitySubcomponentImpl
      implements CommunityBinding_InjectRecommendedPeopleActivity$RecommendedPeopleActivitySubcomponent {
    @Override
    public void inject(RecommendedPeopleActivity activity) {
      PrimeBaseActivity_MembersInjector.injectAccountMissingHandler(activity,
          AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(
              DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
    }
  }

  /**
   * The recommended-people list is a UserListFragment: it gets the same three fields.
   */
  public final class RecommendedUserListFragmentSubcomponentFactory
      implements CommunityBinding_InjectRecommendedUserListFragment$RecommendedUserListFragmentSubcomponent.Factory {
    @Override
    public CommunityBinding_InjectRecommendedUserListFragment$RecommendedUserListFragmentSubcomponent create(
        RecommendedUserListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RecommendedUserListFragmentSubcomponentImpl();
    }
  }

  public final class RecommendedUserListFragmentSubcomponentImpl
      implements CommunityBinding_InjectRecommendedUserListFragment$RecommendedUserListFragmentSubcomponent {
    @Override
    public void inject(RecommendedUserListFragment fragment) {
      new UserListFragmentSubcomponentImpl(fragment).injectUserListFragment(fragment);
    }
  }

  public final class GroupCreatorActivitySubcomponentFactory
      implements CommunityBinding_InjectGroupCreatorActivity$GroupCreatorActivitySubcomponent
               .Factory {
    public GroupCreatorActivitySubcomponentFactory() {}

    @Override
    public CommunityBinding_InjectGroupCreatorActivity$GroupCreatorActivitySubcomponent
    create(GroupCreatorActivity groupCreatorActivity) {
      Preconditions.checkNotNull(groupCreatorActivity);
      return new GroupCreatorActivitySubcomponentImpl(groupCreatorActivity);
    }
  }

  public final class GroupCreatorActivitySubcomponentImpl
      implements CommunityBinding_InjectGroupCreatorActivity$GroupCreatorActivitySubcomponent {
    public GroupCreatorActivitySubcomponentImpl(GroupCreatorActivity activity) {
    }

    @Override
    public void inject(GroupCreatorActivity groupCreatorActivity) {
      injectGroupCreatorActivity(groupCreatorActivity);
    }

    public final GroupCreatorActivity injectGroupCreatorActivity(GroupCreatorActivity instance) {
      GroupCreatorActivity_MembersInjector.injectGroupService(
          instance, DaggerAppComponent.getGroupService(DaggerAppComponent.this));
      // The PhotoStore and RNPubSub below are pulled from providers on each injection and cast to
      // their types, while the group service and user info come from direct getters.
      GroupCreatorActivity_MembersInjector.injectPhotoStore(
          instance,
          (PhotoStore) DaggerAppComponent.getPhotoStoreProvider(DaggerAppComponent.this).get());
      GroupCreatorActivity_MembersInjector.injectUserInfo(
          instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      GroupCreatorActivity_MembersInjector.injectAccountMissingHandler(
          instance,
          AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(
              DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      GroupCreatorActivity_MembersInjector.injectRNPubSub(
          instance,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class AlcPricingTransparentActivitySubcomponentFactory
     implements CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent.Factory {
    public AlcPricingTransparentActivitySubcomponentFactory() {}

    @Override
    public CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent
        create(AlcPricingTransparentActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AlcPricingTransparentActivitySubcomponentImpl(instance);
    }
  }

  public final class AlcPricingTransparentActivitySubcomponentImpl
    implements CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent {

    public AlcPricingTransparentActivitySubcomponentImpl(AlcPricingTransparentActivity instance) { }

    @Override
    public void inject(AlcPricingTransparentActivity activity) {
      injectHasAccountActivity(activity);
    }

    /**
     * Despite its name, this method only sets the sticker PackManager on the pricing activity. It
     * takes it from the pack-manager provider on each injection.
     */
    public final AlcPricingTransparentActivity injectHasAccountActivity(
        AlcPricingTransparentActivity instance) {
      AlcPricingTransparentActivity_MembersInjector.injectPackManager(
          instance,
          (PackManager) DaggerAppComponent.getPackManagerProvider(DaggerAppComponent.this).get());

      return instance;
    }
  }

  public final class CommunityHomeRnFragmentSubcomponentFactory implements
    CommunityBinding_InjectCommunityHomeRnFragment$CommunityHomeRnFragmentSubcomponent.Factory {
    public CommunityHomeRnFragmentSubcomponentFactory() { }

    @Override
    public CommunityBinding_InjectCommunityHomeRnFragment$CommunityHomeRnFragmentSubcomponent
    create(CommunityHomeRnFragment communityHomeRnFragment) {
      Preconditions.checkNotNull(communityHomeRnFragment);
      return new CommunityHomeRnFragmentSubcomponentImpl(communityHomeRnFragment);
    }
  }

  public final class CommunityHomeRnFragmentSubcomponentImpl implements
    CommunityBinding_InjectCommunityHomeRnFragment$CommunityHomeRnFragmentSubcomponent {
    public CommunityHomeRnFragmentSubcomponentImpl(CommunityHomeRnFragment fragment) { }

    @Override
    public void inject(CommunityHomeRnFragment communityHomeRnFragment) {
      injectCommunityHomeRnFragment(communityHomeRnFragment);
    }

    public final CommunityHomeRnFragment injectCommunityHomeRnFragment(
      CommunityHomeRnFragment communityHomeRnFragment) {
      BaseRNFragment_MembersInjector.injectPubSub(
          communityHomeRnFragment,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      // The chat lifecycle manager is injected before the chat manager. Both reach the same
      // ChatManager provider, one through the lifecycle manager and one directly.
      CommunityHomeRnFragment_MembersInjector
        .injectChatLifecycleManager(communityHomeRnFragment, createChatLifecycleManager());
      // The ChatManager comes from a provider named for the group service and is cast to
      // ChatManager. Whatever that provider yields has to be a ChatManager, or this cast throws
      // ClassCastException when the screen is injected.
      CommunityHomeRnFragment_MembersInjector
        .injectChatManager(
            communityHomeRnFragment,
            (ChatManager) DaggerAppComponent.getChatManagerProvider(DaggerAppComponent.this).get());

      return communityHomeRnFragment;
    }

    /**
     * A fresh ChatLifecycleManager is built and member-injected on every injection of this
     * fragment. It is not cached on the subcomponent, so two fragments never share one.
     */
    public final ChatLifecycleManager createChatLifecycleManager() {
      return injectChatLifecycleManager(ChatLifecycleManager_Factory.create());
    }

    /**
     * The fields are filled in a fixed order: chat service, then user info, then chat manager.
     * Members injection has to finish before the manager is handed to the fragment, which is why
     * createChatLifecycleManager returns only after this call.
     */
    public final ChatLifecycleManager injectChatLifecycleManager(ChatLifecycleManager instance) {
      ChatLifecycleManager_MembersInjector.injectChatService(
          instance, DaggerAppComponent.getChatService(DaggerAppComponent.this));
      ChatLifecycleManager_MembersInjector.injectUserInfo(
          instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      ChatLifecycleManager_MembersInjector.injectChatManager(
          instance,
          (ChatManager) DaggerAppComponent.getChatManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class TopicDetailRnFragmentSubcomponentFactory
    implements
      CommunityBinding_InjectTopicDetailRnFragment$TopicDetailRnFragmentSubcomponent.Factory {
    public TopicDetailRnFragmentSubcomponentFactory() {}

    @Override
    public CommunityBinding_InjectTopicDetailRnFragment$TopicDetailRnFragmentSubcomponent
        create(TopicDetailRnFragment topicDetailRnFragment) {
      Preconditions.checkNotNull(topicDetailRnFragment);
      return new TopicDetailRnFragmentSubcomponentImpl(topicDetailRnFragment);
    }
  }

  public final class TopicDetailRnFragmentSubcomponentImpl
    implements
      CommunityBinding_InjectTopicDetailRnFragment$TopicDetailRnFragmentSubcomponent {
    public TopicDetailRnFragmentSubcomponentImpl(TopicDetailRnFragment fragment) {}

    @Override
    public void inject(TopicDetailRnFragment topicDetailRnFragment) {
      injectTopicDetailRnFragment(topicDetailRnFragment);
    }

    public final TopicDetailRnFragment injectTopicDetailRnFragment(
      TopicDetailRnFragment instance) {
      // TopicDetailRnFragment is filled in two passes. First the base-class injector sets the
      // field declared on BaseRNFragment. Then the subclass injector sets its own field. Each pass
      // calls get() on the provider again, so whether both fields hold the same RNPubSub depends
      // on how that provider is scoped.
      BaseRNFragment_MembersInjector.injectPubSub(
          instance,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      // This is the second RNPubSub fetch for the same instance; see the note above on provider
      // scope.
      TopicDetailRnFragment_MembersInjector.injectRnPubSub(
          instance,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      TopicDetailRnFragment_MembersInjector.injectUserInfo(
          instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      TopicDetailRnFragment_MembersInjector.injectAccountMissingHandlerLazy(
          instance,
          DoubleCheck.lazy(DaggerAppComponent.getAccountMissingHandlerProvider(DaggerAppComponent.this)));
      TopicDetailRnFragment_MembersInjector.injectGroupServiceLazy(
          instance,
          DoubleCheck.lazy(DaggerAppComponent.getGroupServiceProvider(DaggerAppComponent.this)));

      return instance;
    }
  }

  public final class GlowArticleHomeActivitySubcomponentImpl implements
    CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent {
    public GlowArticleHomeActivitySubcomponentImpl(GlowArticleHomeActivity activity) { }

    @Override
    public void inject(GlowArticleHomeActivity glowArticleHomeActivity) {
      injectGlowArticleHomeActivity(glowArticleHomeActivity);
    }

    /**
     * The group service is set first, then the IAP agent factory. Both come from getters on the
     * enclosing component each time this runs.
     */
    public final GlowArticleHomeActivity injectGlowArticleHomeActivity(
      GlowArticleHomeActivity instance) {
      GlowArticleHomeActivity_MembersInjector.injectGroupService(
          instance, DaggerAppComponent.getGroupService(DaggerAppComponent.this));
      GlowArticleHomeActivity_MembersInjector.injectIapFactory(
          instance, DaggerAppComponent.getIapAgentFactory(DaggerAppComponent.this));

      return instance;
    }
  }

  public final class GlowArticleHomeActivitySubcomponentFactory
    implements
      CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent.Factory {
    public GlowArticleHomeActivitySubcomponentFactory() {}

    @Override
    public CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent
        create(GlowArticleHomeActivity glowArticleHomeActivity) {
      Preconditions.checkNotNull(glowArticleHomeActivity);
      return new GlowArticleHomeActivitySubcomponentImpl(glowArticleHomeActivity);
    }
  }

  public final class GlowArticleActivitySubcomponentFactory
    implements CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent.Factory {
    public GlowArticleActivitySubcomponentFactory() {}

    @Override
    public CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent
      create(GlowArticleActivity glowArticleActivity) {
      Preconditions.checkNotNull(glowArticleActivity);
      return new GlowArticleActivitySubcomponentImpl(glowArticleActivity);
    }
  }

  public final class GlowArticleActivitySubcomponentImpl implements
    CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent {
    public GlowArticleActivitySubcomponentImpl(GlowArticleActivity activity) { }

    @Override
    public void inject(GlowArticleActivity glowArticleActivity) {
      injectGlowArticleActivity(glowArticleActivity);
    }

    /**
     * This fills the same two fields as the article home screen, in the same order, from the same
     * getters.
     */
    public final GlowArticleActivity injectGlowArticleActivity(GlowArticleActivity instance) {
      GlowArticleActivity_MembersInjector.injectGroupService(
          instance, DaggerAppComponent.getGroupService(DaggerAppComponent.this));
      GlowArticleActivity_MembersInjector.injectIapAgentFactory(
          instance, DaggerAppComponent.getIapAgentFactory(DaggerAppComponent.this));

      return instance;
    }
  }

  public final class ContactActivitySubcomponentFactory
    implements CommunityBinding_BindContactActivity$ContactActivitySubcomponent.Factory {
    public ContactActivitySubcomponentFactory() {}

    @Override
    public CommunityBinding_BindContactActivity$ContactActivitySubcomponent create(
      ContactActivity contactActivity) {
      Preconditions.checkNotNull(contactActivity);
      return new ContactActivitySubcomponentImpl(contactActivity);
    }
  }

  public final class ContactActivitySubcomponentImpl
    implements CommunityBinding_BindContactActivity$ContactActivitySubcomponent {
    public ContactActivitySubcomponentImpl(ContactActivity activity) {}

    @Override
    public void inject(ContactActivity contactActivity) {
      injectHasAccountActivity(contactActivity);
    }

    /**
     * Injection runs from the base class down. PrimeBaseActivity fields come first, then
     * BlurrBaseActivity fields. Reordering these steps would let a subclass field be set before
     * the fields its base relies on.
     */
    public final ContactActivity injectHasAccountActivity(ContactActivity instance) {
      PrimeBaseActivity_MembersInjector.injectAccountMissingHandler(
          instance,
          AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(
              DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      // The build info comes from the CommunityModule factory method and is produced on each
      // injection.
      BlurrBaseActivity_MembersInjector.injectChatService(
          instance, DaggerAppComponent.getChatService(DaggerAppComponent.this));
      BlurrBaseActivity_MembersInjector.injectBuildInfo(
          instance,
          CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(
              DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));

      return instance;
    }
  }

  public final class RequestInActivitySubcomponentFactory
    implements CommunityBinding_InjectRequestInActivity$RequestInActivitySubcomponent.Factory {
    public RequestInActivitySubcomponentFactory() {}

    @Override
    public CommunityBinding_InjectRequestInActivity$RequestInActivitySubcomponent
      create(RequestInActivity requestInActivity) {
      Preconditions.checkNotNull(requestInActivity);
      return new RequestInActivitySubcomponentImpl(requestInActivity);
    }
  }

  public final class RequestInActivitySubcomponentImpl
    implements CommunityBinding_InjectRequestInActivity$RequestInActivitySubcomponent {

    public RequestInActivitySubcomponentImpl(RequestInActivity instance) { }

    @Override
    public void inject(RequestInActivity instance) {
      injectHasAccountActivity(instance);
    }

    /**
     * The order here is PrimeBaseActivity, then BlurrBaseActivity, then RequestInActivity's own
     * fields. The account-missing handler is built twice, once for the base-class field and once
     * for the subclass field. Each call goes to the AppModule factory method again, so the two
     * fields need not be the same object.
     */
    public final RequestInActivity injectHasAccountActivity(RequestInActivity instance) {
      PrimeBaseActivity_MembersInjector.injectAccountMissingHandler(
          instance,
          AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(
              DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      BlurrBaseActivity_MembersInjector.injectChatService(
          instance, DaggerAppComponent.getChatService(DaggerAppComponent.this));
      BlurrBaseActivity_MembersInjector.injectBuildInfo(
        instance,
        CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(
            DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));

      RequestInActivity_MembersInjector.injectUserInfo(
          instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      // This is the second account-missing handler for this instance. It is taken from the
      // AppModule factory again, not reused from the base-class step.
      RequestInActivity_MembersInjector
        .injectAccountMissingHandler(
            instance,
            AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(
                DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      RequestInActivity_MembersInjector.injectGroupService(
          instance, DaggerAppComponent.getGroupService(DaggerAppComponent.this));
      // The ChatManager here is cast from the same provider used by the community home fragment.
      // The same cast rule applies: that provider must yield a ChatManager.
      RequestInActivity_MembersInjector.injectChatManager(
          instance,
          (ChatManager) DaggerAppComponent.getChatManagerProvider(DaggerAppComponent.this).get());

      return instance;
    }
  }

  /**
   * This subcomponent keeps nothing from its constructor. Inject hands the activity to
   * injectMessageActivity.
   */
  public final class MessageActivitySubcomponentImpl
      implements CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent {
        /**
         * The activity argument is not stored, because all dependencies come from the enclosing
         * DaggerAppComponent through DaggerAppComponent.this.
         */
        public MessageActivitySubcomponentImpl(MessageActivity messageActivity) {
        }

    @Override
    public void inject(MessageActivity messageActivity) {
      injectMessageActivity(messageActivity);
    }

        /**
         * Base-class injectors run before MessageActivity's own, so fields declared on
         * PrimeBaseActivity and BlurrBaseActivity are set first. Subclass injectors then set their
         * own fields, which may be filled from the same getters again.
         */
        public final MessageActivity injectMessageActivity(MessageActivity messageActivity) {
            // The account-missing handler comes straight from the AppModule proxy on every
            // injection, not from the accountMissingHandler provider field.
            PrimeBaseActivity_MembersInjector.injectAccountMissingHandler(
                    messageActivity, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(
                            DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
            BlurrBaseActivity_MembersInjector.injectChatService(
                    messageActivity, DaggerAppComponent.getChatService(DaggerAppComponent.this));
            BlurrBaseActivity_MembersInjector.injectBuildInfo(
                    messageActivity, CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(
                            DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));
            MessageActivity_MembersInjector.injectUserInfo(
                    messageActivity, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
            MessageActivity_MembersInjector.injectAccountMissingHandler(
                    messageActivity, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(
                            DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
            MessageActivity_MembersInjector.injectGroupService(
                    messageActivity, DaggerAppComponent.getGroupService(DaggerAppComponent.this));
            // PhotoStore and NotificationHelper are read from providers with get() at injection
            // time. The activity holds the resolved objects, not the providers.
            MessageActivity_MembersInjector.injectPhotoStore(messageActivity,
                    (PhotoStore) DaggerAppComponent.getPhotoStoreProvider(DaggerAppComponent.this).get());
            MessageActivity_MembersInjector.injectChatService(
                    messageActivity, DaggerAppComponent.getChatService(DaggerAppComponent.this));
            MessageActivity_MembersInjector.injectNotificationHelper(messageActivity,
                    (NotificationHelper) DaggerAppComponent.getNotificationHelperProvider(DaggerAppComponent.this).get());
            MessageActivity_MembersInjector.injectChatManager(messageActivity,
                    (ChatManager) DaggerAppComponent.getChatManagerProvider(DaggerAppComponent.this).get());
            return messageActivity;
        }
  }

    /**
     * A static nested class, so it can be created before any component exists. The subcomponent
     * classes are inner classes tied to one component instance.
     */
    public static final class Builder implements AppComponent.Builder {
        public LexieApplication application;

        public Builder() {
        }

        @Override
        public DaggerAppComponent.Builder application(LexieApplication application) {
            // The stored application is what build() checks and passes on to the new component.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // build() stops here unless application(...) ran first, so every component created
            // through this builder has an application.
            Preconditions.checkBuilderRequirement(this.application, LexieApplication.class);
            // Each build() makes a fresh set of module instances, so two components built from
            // separate builders share no module state.
            return new DaggerAppComponent(
                    new PrimeModule(), new CommunityModulePartial(),
                    new AppModule(), new CommunityModule(),
                    new SwerveModule(), new FreewayModule(),
                    new PrimaModule(), new VideoModule(),
                    application);
        }
    }

    /* ── subcomponent: ConversationActivity ────────────────────── */

    public final class ConversationActivitySubcomponentImpl
            implements CommunityBinding_InjectConversationActivity$ConversationActivitySubcomponent {
        /**
         * The activity argument is not stored. The subcomponent keeps no per-instance state and
         * reads every dependency from the enclosing component.
         */
        public ConversationActivitySubcomponentImpl(ConversationActivity conversationActivity) {
        }

        @Override
        public void inject(ConversationActivity conversationActivity) {
            injectMembers(conversationActivity);
        }

        /**
         * Same order as the other activity injectors: PrimeBaseActivity fields, then
         * BlurrBaseActivity fields, then ConversationActivity's own.
         */
        public final ConversationActivity injectMembers(ConversationActivity conversationActivity) {
            PrimeBaseActivity_MembersInjector.injectAccountMissingHandler(
                    conversationActivity, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(
                            DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
            BlurrBaseActivity_MembersInjector.injectChatService(
                    conversationActivity, DaggerAppComponent.getChatService(DaggerAppComponent.this));
            BlurrBaseActivity_MembersInjector.injectBuildInfo(
                    conversationActivity, CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(
                            DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));
            ConversationActivity_MembersInjector.injectUserInfo(
                    conversationActivity, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
            ConversationActivity_MembersInjector.injectNotificationHelper(conversationActivity,
                    (NotificationHelper) DaggerAppComponent.getNotificationHelperProvider(DaggerAppComponent.this).get());
            ConversationActivity_MembersInjector.injectChatManager(conversationActivity,
                    (ChatManager) DaggerAppComponent.getChatManagerProvider(DaggerAppComponent.this).get());
            return conversationActivity;
        }
    }

    /* ── subcomponent: StickerPackGatingDialogActivity ───────── */

    public final class StickerPackGatingDialogActivitySubcomponentImpl
            implements CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent {
        public StickerPackGatingDialogActivitySubcomponentImpl(StickerPackGatingDialogActivity stickerPackGatingDialogActivity) {
        }

        @Override
        public void inject(StickerPackGatingDialogActivity stickerPackGatingDialogActivity) {
            injectMembers(stickerPackGatingDialogActivity);
        }

        /**
         * Only the pack manager is injected. This activity gets no PrimeBaseActivity or
         * BlurrBaseActivity fields from this subcomponent.
         */
        public final StickerPackGatingDialogActivity injectMembers(
                StickerPackGatingDialogActivity stickerPackGatingDialogActivity) {
            StickerPackGatingDialogActivity_MembersInjector.injectPackManager(stickerPackGatingDialogActivity,
                    (PackManager) DaggerAppComponent.getPackManagerProvider(DaggerAppComponent.this).get());
            return stickerPackGatingDialogActivity;
        }
    }

    /* ── subcomponent: InitChatActivity ──────────────────────── */

    public final class InitChatActivitySubcomponentImpl
            implements CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent {
        public InitChatActivitySubcomponentImpl(InitChatActivity initChatActivity) {
        }

        @Override
        public void inject(InitChatActivity initChatActivity) {
            injectMembers(initChatActivity);
        }

        /**
         * Only InitChatActivity's own injector runs here, so no base-class injector sets fields on
         * this activity.
         */
        public final InitChatActivity injectMembers(InitChatActivity initChatActivity) {
            InitChatActivity_MembersInjector.injectChatService(
                    initChatActivity, DaggerAppComponent.getChatService(DaggerAppComponent.this));
            InitChatActivity_MembersInjector.injectBuildInfo(
                    initChatActivity, CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(
                            DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));
            return initChatActivity;
        }
    }

    /* ── subcomponent: BlurrBaseActivity ─────────────────────── */

    public final class BlurrBaseActivitySubcomponentImpl
            implements CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent {
        public BlurrBaseActivitySubcomponentImpl(BlurrBaseActivity blurrBaseActivity) {
        }

        @Override
        public void inject(BlurrBaseActivity blurrBaseActivity) {
            injectMembers(blurrBaseActivity);
        }

        /**
         * Injects the fields common to chat screens. Subclass subcomponents repeat these two base
         * steps before their own.
         */
        public final BlurrBaseActivity injectMembers(BlurrBaseActivity blurrBaseActivity) {
            PrimeBaseActivity_MembersInjector.injectAccountMissingHandler(
                    blurrBaseActivity, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(
                            DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
            BlurrBaseActivity_MembersInjector.injectChatService(
                    blurrBaseActivity, DaggerAppComponent.getChatService(DaggerAppComponent.this));
            BlurrBaseActivity_MembersInjector.injectBuildInfo(
                    blurrBaseActivity, CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(
                            DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));
            return blurrBaseActivity;
        }
    }

    /* ── subcomponent: PrimeBaseActivity ─────────────────────── */

    public final class PrimeBaseActivitySubcomponentImpl
            implements CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent {
        public PrimeBaseActivitySubcomponentImpl(PrimeBaseActivity primeBaseActivity) {
        }

        @Override
        public void inject(PrimeBaseActivity primeBaseActivity) {
            injectMembers(primeBaseActivity);
        }

        /**
         * Only the account-missing handler is set. This is the base step every activity
         * subcomponent here starts with.
         */
        public final PrimeBaseActivity injectMembers(PrimeBaseActivity primeBaseActivity) {
            PrimeBaseActivity_MembersInjector.injectAccountMissingHandler(
                    primeBaseActivity, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(
                            DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
            return primeBaseActivity;
        }
    }

    /* ── subcomponent: VerifyCodeView ────────────────────────── */

    public final class VerifyCodeViewSubcomponentImpl
            implements PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent {
        public VerifyCodeViewSubcomponentImpl(VerifyCodeView verifyCodeView) {
        }

        @Override
        public void inject(VerifyCodeView verifyCodeView) {
            injectVerifyCodeView(verifyCodeView);
        }

        /**
         * Injects only the MFA service, fetched from the enclosing component on each call.
         */
        public final VerifyCodeView injectVerifyCodeView(VerifyCodeView verifyCodeView) {
            VerifyCodeView_MembersInjector.injectMfaService(
                    verifyCodeView, DaggerAppComponent.getMfaService(DaggerAppComponent.this));
            return verifyCodeView;
        }
    }

    /* ── factories ─────────────────────────────────────────────── */

    public final class MessageActivitySubcomponentFactory
            implements CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent.Factory {
        public MessageActivitySubcomponentFactory() {
        }

        @Override
        public CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent create(MessageActivity messageActivity) {
            // The argument goes through Preconditions.checkNotNull before the subcomponent is created. The
            // resulting object is then discarded, since the subcomponent ignores it.
            Preconditions.checkNotNull(messageActivity);
            return new MessageActivitySubcomponentImpl(messageActivity);
        }
    }

    public final class ConversationActivitySubcomponentFactory
            implements CommunityBinding_InjectConversationActivity$ConversationActivitySubcomponent.Factory {
        public ConversationActivitySubcomponentFactory() {
        }

        @Override
        public CommunityBinding_InjectConversationActivity$ConversationActivitySubcomponent create(
                ConversationActivity conversationActivity) {
            // Same pattern as the other factories: the argument goes through Preconditions.checkNotNull, then
            // a fresh subcomponent is returned on every call.
            Preconditions.checkNotNull(conversationActivity);
            return new ConversationActivitySubcomponentImpl(conversationActivity);
        }
    }

    public final class StickerPackGatingDialogActivitySubcomponentFactory
            implements CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent.Factory {
        public StickerPackGatingDialogActivitySubcomponentFactory() {
        }

        @Override
        public CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent create(
                StickerPackGatingDialogActivity stickerPackGatingDialogActivity) {
            // A new subcomponent is made for each activity instance. Nothing is cached between
            // calls.
            Preconditions.checkNotNull(stickerPackGatingDialogActivity);
            return new StickerPackGatingDialogActivitySubcomponentImpl(stickerPackGatingDialogActivity);
        }
    }

    public final class InitChatActivitySubcomponentFactory
            implements CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent.Factory {
        public InitChatActivitySubcomponentFactory() {
        }

        @Override
        public CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent create(InitChatActivity initChatActivity) {
            // A new subcomponent is made for each activity instance. Nothing is cached between
            // calls.
            Preconditions.checkNotNull(initChatActivity);
            return new InitChatActivitySubcomponentImpl(initChatActivity);
        }
    }

    public final class BlurrBaseActivitySubcomponentFactory
            implements CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent.Factory {
        public BlurrBaseActivitySubcomponentFactory() {
        }

        @Override
        public CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent create(BlurrBaseActivity blurrBaseActivity) {
            // A new subcomponent is made for each activity instance. Nothing is cached between
            // calls.
            Preconditions.checkNotNull(blurrBaseActivity);
            return new BlurrBaseActivitySubcomponentImpl(blurrBaseActivity);
        }
    }

    public final class PrimeBaseActivitySubcomponentFactory
            implements CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent.Factory {
        public PrimeBaseActivitySubcomponentFactory() {
        }

        @Override
        public CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent create(PrimeBaseActivity primeBaseActivity) {
            // A new subcomponent is made for each activity instance. Nothing is cached between
            // calls.
            Preconditions.checkNotNull(primeBaseActivity);
            return new PrimeBaseActivitySubcomponentImpl(primeBaseActivity);
        }
    }

    public final class VerifyCodeViewSubcomponentFactory
            implements PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent.Factory {
        public VerifyCodeViewSubcomponentFactory() {
        }

        @Override
        public PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent create(VerifyCodeView verifyCodeView) {
            // Views go through the same factory path as activities: one subcomponent per view
            // instance.
            Preconditions.checkNotNull(verifyCodeView);
            return new VerifyCodeViewSubcomponentImpl(verifyCodeView);
        }
    }

    public final class PersonalizationConfigFragmentSubcomponentFactory
            implements PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent.Factory {
        public PersonalizationConfigFragmentSubcomponentFactory() {
        }

        @Override
        public PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent create(
                PersonalizationConfigFragment personalizationConfigFragment) {
            // Fragments also get one subcomponent per instance.
            Preconditions.checkNotNull(personalizationConfigFragment);
            return new PersonalizationConfigFragmentSubcomponentImpl(personalizationConfigFragment);
        }
    }

    public final class RatingFlowSubcomponentFactory
            implements PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent.Factory {
        public RatingFlowSubcomponentFactory() {
        }

        @Override
        public PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent create(RatingFlow ratingFlow) {
            // RatingFlow also gets one subcomponent per instance.
            Preconditions.checkNotNull(ratingFlow);
            return new RatingFlowSubcomponentImpl(ratingFlow);
        }
    }

    public final class PersonalizationConfigFragmentSubcomponentImpl
            implements PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent {
        public PersonalizationConfigFragmentSubcomponentImpl(PersonalizationConfigFragment personalizationConfigFragment) {
        }

        @Override
        public void inject(PersonalizationConfigFragment personalizationConfigFragment) {
            injectPersonalizationConfigFragment(personalizationConfigFragment);
        }

        /**
         * The privacy manager is resolved from its provider at injection time. The MFA service and
         * build info come from the component getters.
         */
        public final PersonalizationConfigFragment injectPersonalizationConfigFragment(
                PersonalizationConfigFragment personalizationConfigFragment) {
            PersonalizationConfigFragment_MembersInjector.injectPrivacyManager(personalizationConfigFragment,
                    (PrivacyManager) DaggerAppComponent.getPrivacyManagerProvider(DaggerAppComponent.this).get());
            PersonalizationConfigFragment_MembersInjector.injectMfaService(
                    personalizationConfigFragment, DaggerAppComponent.getMfaService(DaggerAppComponent.this));
            PersonalizationConfigFragment_MembersInjector.injectBuildInfo(
                    personalizationConfigFragment, CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(
                            DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));
            return personalizationConfigFragment;
        }
    }

    public final class RatingFlowSubcomponentImpl implements PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent {
        public RatingFlowSubcomponentImpl(RatingFlow ratingFlow) {
        }

        @Override
        public void inject(RatingFlow ratingFlow) {
            injectRatingFlow(ratingFlow);
        }

        public final RatingFlow injectRatingFlow(RatingFlow ratingFlow) {
            // RatingFlow receives the user info and plan manager through DoubleCheck.lazy around the
            // component's providers, unlike the other injectors here, which pass resolved
            // instances.
            RatingFlow_MembersInjector.injectUserInfo(
                    ratingFlow, DoubleCheck.lazy(DaggerAppComponent.getUserInfoProvider(DaggerAppComponent.this)));
            RatingFlow_MembersInjector.injectUserPlanManager(
                    ratingFlow, DoubleCheck.lazy(DaggerAppComponent.getRnUserPlanManagerProvider(DaggerAppComponent.this)));
            RatingFlow_MembersInjector.injectBuildInfo(
                    ratingFlow, CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(
                            DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));
            return ratingFlow;
        }
    }
}
