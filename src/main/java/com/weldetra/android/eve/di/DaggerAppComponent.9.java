package com.weldetra.android.eve.di;

import com.weldetra.android.blurr.chat.utils.ChatLifecycleManager;
import com.weldetra.android.blurr.chat.utils.ChatLifecycleManager_Factory;
import com.weldetra.android.blurr.chat.utils.ChatLifecycleManager_MembersInjector;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.job.SyncJob;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.notification.RegistrationJob;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.ui.calendar.CalendarActivity;
import com.weldetra.android.eve.ui.calendar.CalendarActivity_MembersInjector;
import com.weldetra.android.eve.ui.chart.ChartActivity;
import com.weldetra.android.eve.ui.chart.ChartActivity_MembersInjector;
import com.weldetra.android.eve.ui.chart.ChartDownloadPreviewDialogFragment;
import com.weldetra.android.eve.ui.chart.ChartFragment;
import com.weldetra.android.eve.ui.chart.ChartFragment_MembersInjector;
import com.weldetra.android.eve.ui.chart.ChartViewModel;
import com.weldetra.android.eve.ui.chart.ChartViewModel_MembersInjector;
import com.weldetra.android.eve.ui.cycleanalysis.CycleAnalysisFragment;
import com.weldetra.android.eve.ui.cycleanalysis.CycleAnalysisFragment_MembersInjector;
import com.weldetra.android.eve.ui.cycleanalysis.CycleHistoryActivity;
import com.weldetra.android.eve.ui.cycleanalysis.CycleHistoryActivity_MembersInjector;
import com.weldetra.android.eve.ui.cycleanalysis.GlowDataManager;
import com.weldetra.android.eve.ui.gems.RnGemStoreFragment;
import com.weldetra.android.eve.ui.home.HomeTutorialFragment;
import com.weldetra.android.eve.ui.home.HomeTutorialFragment_MembersInjector;
import com.weldetra.android.eve.ui.home.LexieRnHomeFragment;
import com.weldetra.android.eve.ui.recommend.RnRecommendFragment;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.eve.util.PremiumUtil_Factory;
import com.weldetra.android.eve.util.PremiumUtil_MembersInjector;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rn.BaseRNFragment_MembersInjector;
import com.weldetra.android.meditation.di.MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBlockButton$BlockButtonSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectImageSourceChooser$ImageSourceChooserSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectTopicShareSheet$TopicShareSheetSubcomponent;
import com.weldetra.android.prime.community.rn.CommunityHomeRnFragment_MembersInjector;
import com.weldetra.android.prime.community.rn.VideoPickerModule;
import com.weldetra.android.prime.di.PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.swerve.di.SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Generated component holding the factories and injector implementations for the chart,
// cycle analysis, calendar, home tutorial and React Native screens.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Application instance held for the component's lifetime and handed to injected types through
   * the outer getters.
   */
  public final LexieApplication application2;

  public final AppModule appModule;

  public final PrimeModule primeModule;

  public final CommunityModule communityModule;

  public final PrimaModule primaModule;

  public final FreewayModule freewayModule;

  /**
   * Providers are assigned outside the constructor code, so they stay null until that setup has
   * run. Reading one earlier fails.
   */
  public Provider<IAppInfo> appInfoProvider;

  public Provider<VideoPickerModule.Factory> videoPickerModuleFactory;

  public Provider<UserInfo> userInfoProvider;

  public Provider<RNPubSub> rnPubSub;

  public Provider<SyncJob> syncJobProvider;

  public Provider<RegistrationJob> registrationJob;

  public Provider<RNUserPlanManager> rnUserPlanManager;

  public Provider<PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent.Factory> verifyCodeViewSubcomponentFactory;

  public Provider<UiBinding_InjectGemsPricingTransparentActivity$GemsPricingTransparentActivitySubcomponent.Factory> gemsPricingActivityFactoryProvider;

  public Provider<SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent.Factory> premiumStatusViewFactory;

  public Provider<MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent.Factory> audioPlaybackServiceSubcomponentFactory;

  public Provider<MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent.Factory> meditationViewModelSubcomponentFactory;

  public Provider<CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent.Factory> messageActivitySubcomponentFactory;

  public Provider<CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent.Factory> glowArticleHomeActivityFactory;

  public Provider<CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent.Factory> alcPricingTransparentActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectBlockButton$BlockButtonSubcomponent.Factory> blockButtonFactory;

  public Provider<UiBinding_InjectForecastFragment$ForecastFragmentSubcomponent.Factory> forecastFragmentFactory;

  public Provider<UiBinding_InjectBigCircleView$BigCircleViewSubcomponent.Factory> bigCircleViewFactory;

  public Provider<LoggerManager> loggerManager;

  public Provider<CommunityBinding_InjectImageSourceChooser$ImageSourceChooserSubcomponent.Factory> imageSourceChooserFactory;

  public Provider<CommunityBinding_InjectTopicShareSheet$TopicShareSheetSubcomponent.Factory> topicShareSheetSubcomponentFactory;

  public Provider<UiBinding_InjectHomeActivity$HomeActivitySubcomponent.Factory> homeActivityFactory;

  /**
   * Factory for the chart activity subcomponent. Each create call yields an independent injector
   * bound to that one activity.
   */
  public final class ChartActivitySubcomponentFactory implements UiBinding_InjectChartActivity$ChartActivitySubcomponent.Factory {
    public ChartActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectChartActivity$ChartActivitySubcomponent create(ChartActivity instance) {
      Preconditions.b(instance);
      // A new subcomponent is created for every instance passed in. Nothing is reused between
      // calls.
      return new ChartActivitySubcomponentImpl(instance, null);
    }

    /**
     * The marker argument is never read. This overload only forwards to the no-argument
     * constructor, and create passes null for markers elsewhere.
     */
    public ChartActivitySubcomponentFactory(ChartActivityFactoryMarker marker) {
      this();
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

    /**
     * The marker is ignored and only selects this overload. create always passes null for it.
     */
    public ChartActivitySubcomponentImpl(ChartActivity activity, ChartActivityImplMarker marker) {
      this(activity);
    }
  }

  public final class ChartDownloadPreviewDialogFragmentSubcomponentFactory implements UiBinding_InjectChartDownloadPreviewDialogFragment$ChartDownloadPreviewDialogFragmentSubcomponent.Factory {
    public ChartDownloadPreviewDialogFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectChartDownloadPreviewDialogFragment$ChartDownloadPreviewDialogFragmentSubcomponent create(ChartDownloadPreviewDialogFragment instance) {
      Preconditions.b(instance);
      // Creates a subcomponent for the dialog fragment, passing null as the marker in the same way
      // as the other factories.
      return new ChartDownloadPreviewDialogFragmentSubcomponentImpl(instance, null);
    }

    public ChartDownloadPreviewDialogFragmentSubcomponentFactory(ChartDownloadPreviewFactoryMarker marker) {
      this();
    }
  }

  public final class ChartFragmentSubcomponentFactory implements UiBinding_InjectChartFragment$ChartFragmentSubcomponent.Factory {
    public ChartFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectChartFragment$ChartFragmentSubcomponent create(ChartFragment instance) {
      Preconditions.b(instance);
      return new ChartFragmentSubcomponentImpl(instance, null);
    }

    public ChartFragmentSubcomponentFactory(ChartFragmentFactoryMarker marker) {
      this();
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
      return injectPremiumUtil(PremiumUtil_Factory.create(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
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

    public ChartFragmentSubcomponentImpl(ChartFragment fragment, ChartFragmentImplMarker marker) {
      this(fragment);
    }
  }

  public final class ChartViewModelSubcomponentFactory implements UiBinding_InjectChartViewModel$ChartViewModelSubcomponent.Factory {
    public ChartViewModelSubcomponentFactory() {}

    @Override
    public UiBinding_InjectChartViewModel$ChartViewModelSubcomponent create(ChartViewModel instance) {
      Preconditions.b(instance);
      return new ChartViewModelSubcomponentImpl(instance, null);
    }

    public ChartViewModelSubcomponentFactory(ChartViewModelFactoryMarker marker) {
      this();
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

    public ChartViewModelSubcomponentImpl(ChartViewModel model, ChartViewModelImplMarker marker) {
      this(model);
    }
  }

  public final class CycleAnalysisFragmentSubcomponentFactory implements UiBinding_InjectCycleAnalysisFragment$CycleAnalysisFragmentSubcomponent.Factory {
    public CycleAnalysisFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectCycleAnalysisFragment$CycleAnalysisFragmentSubcomponent create(
        CycleAnalysisFragment instance) {
      Preconditions.b(instance);
      return new CycleAnalysisFragmentSubcomponentImpl(instance, null);
    }

    public CycleAnalysisFragmentSubcomponentFactory(CycleAnalysisFactoryMarker marker) {
      this();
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
      return injectPremiumUtil(PremiumUtil_Factory.create(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    public final PremiumUtil injectPremiumUtil(PremiumUtil instance) {
      PremiumUtil_MembersInjector.injectUserManager(instance,
          (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    public CycleAnalysisFragmentSubcomponentImpl(CycleAnalysisFragment fragment, CycleAnalysisImplMarker marker) {
      this(fragment);
    }
  }

  public final class CycleHistoryActivitySubcomponentFactory implements UiBinding_InjectCycleHistoryActivity$CycleHistoryActivitySubcomponent.Factory {
    public CycleHistoryActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectCycleHistoryActivity$CycleHistoryActivitySubcomponent create(
        CycleHistoryActivity instance) {
      Preconditions.b(instance);
      return new CycleHistoryActivitySubcomponentImpl(instance, null);
    }

    public CycleHistoryActivitySubcomponentFactory(CycleHistoryFactoryMarker marker) {
      this();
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

    public CycleHistoryActivitySubcomponentImpl(CycleHistoryActivity activity, CycleHistoryImplMarker marker) {
      this(activity);
    }
  }

  public final class HomeTutorialFragmentSubcomponentFactory implements UiBinding_InjectHomeTutorialFragment$HomeTutorialFragmentSubcomponent.Factory {
    public HomeTutorialFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectHomeTutorialFragment$HomeTutorialFragmentSubcomponent create(
        HomeTutorialFragment instance) {
      Preconditions.b(instance);
      return new HomeTutorialFragmentSubcomponentImpl(instance, null);
    }

    public HomeTutorialFragmentSubcomponentFactory(HomeTutorialFactoryMarker marker) {
      this();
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

    public HomeTutorialFragmentSubcomponentImpl(HomeTutorialFragment fragment, HomeTutorialImplMarker marker) {
      this(fragment);
    }
  }

  public final class CalendarActivitySubcomponentFactory implements UiBinding_InjectCalendarActivity$CalendarActivitySubcomponent.Factory {
    public CalendarActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectCalendarActivity$CalendarActivitySubcomponent create(
        CalendarActivity instance) {
      Preconditions.b(instance);
      return new CalendarActivitySubcomponentImpl(instance, null);
    }

    public CalendarActivitySubcomponentFactory(CalendarFactoryMarker marker) {
      this();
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

    public CalendarActivitySubcomponentImpl(CalendarActivity activity, CalendarImplMarker marker) {
      this(activity);
    }
  }

  public final class LexieRnHomeFragmentSubcomponentFactory implements UiBinding_InjectLexieRnHomeFragment$LexieRnHomeFragmentSubcomponent.Factory {
    public LexieRnHomeFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectLexieRnHomeFragment$LexieRnHomeFragmentSubcomponent create(
        LexieRnHomeFragment instance) {
      Preconditions.b(instance);
      return new LexieRnHomeFragmentSubcomponentImpl(instance, null);
    }

    public LexieRnHomeFragmentSubcomponentFactory(LexieRnHomeFactoryMarker marker) {
      this();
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
          (ChatManager) DaggerAppComponent.getGroupServiceProviderAlt(DaggerAppComponent.this).get());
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
          (ChatManager) DaggerAppComponent.getGroupServiceProviderAlt(DaggerAppComponent.this).get());
      return instance;
    }

    public LexieRnHomeFragmentSubcomponentImpl(LexieRnHomeFragment fragment, LexieRnHomeImplMarker marker) {
      this(fragment);
    }
  }

  public final class RnGemStoreFragmentSubcomponentFactory implements UiBinding_InjectRnGemStoreFragment$RnGemStoreFragmentSubcomponent.Factory {
    public RnGemStoreFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectRnGemStoreFragment$RnGemStoreFragmentSubcomponent create(
        RnGemStoreFragment instance) {
      Preconditions.b(instance);
      return new RnGemStoreFragmentSubcomponentImpl(instance, null);
    }

    public RnGemStoreFragmentSubcomponentFactory(RnGemStoreFactoryMarker marker) {
      this();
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
          (ChatManager) DaggerAppComponent.getGroupServiceProviderAlt(DaggerAppComponent.this).get());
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
          (ChatManager) DaggerAppComponent.getGroupServiceProviderAlt(DaggerAppComponent.this).get());
      return instance;
    }

    public RnGemStoreFragmentSubcomponentImpl(RnGemStoreFragment fragment, RnGemStoreImplMarker marker) {
      this(fragment);
    }
  }

  /**
   * RN recommend subcomponent. It has a constructor and a ChatLifecycleManager helper but no
   * inject method in this class.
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
  }
}
