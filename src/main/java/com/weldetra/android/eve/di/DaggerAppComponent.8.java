package com.weldetra.android.eve.di;

import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.sync.LocalUpdater;
import com.weldetra.android.eve.gems.Emojis;
import com.weldetra.android.eve.gems.GemStoreManager;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.reminder.ReminderAlarmReceiver;
import com.weldetra.android.eve.reminder.ReminderAlarmReceiver_MembersInjector;
import com.weldetra.android.eve.reminder.ReminderManager;
import com.weldetra.android.eve.reminder.ReminderService;
import com.weldetra.android.eve.reminder.ReminderService_Factory;
import com.weldetra.android.eve.reminder.ReminderService_MembersInjector;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;
import com.weldetra.android.eve.ui.chart.ChartDownloadPreviewDialogFragment;
import com.weldetra.android.eve.ui.chart.ChartDownloadPreviewDialogFragment_MembersInjector;
import com.weldetra.android.eve.ui.home.HomeGemListAdapter;
import com.weldetra.android.eve.ui.home.HomeGemListAdapter_MembersInjector;
import com.weldetra.android.eve.ui.journal.JournalAdapter;
import com.weldetra.android.eve.ui.journal.JournalAdapter_MembersInjector;
import com.weldetra.android.eve.ui.landing.LoginSuccessAction;
import com.weldetra.android.eve.ui.landing.LoginSuccessAction_MembersInjector;
import com.weldetra.android.eve.ui.utils.UpdateEmailFragment;
import com.weldetra.android.eve.ui.utils.UpdateEmailFragment_MembersInjector;
import com.weldetra.android.eve.ui.video.DailyMotionGemDetailFragment;
import com.weldetra.android.eve.ui.video.DailyVideoGemDetailFragment;
import com.weldetra.android.eve.ui.widget.CountDownTextView;
import com.weldetra.android.eve.ui.widget.CountDownTextView_MembersInjector;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.eve.util.PremiumUtil_Factory;
import com.weldetra.android.eve.util.PremiumUtil_MembersInjector;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectCommunityHomeRnFragment$CommunityHomeRnFragmentSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityModulePartial;
import com.weldetra.android.prime.community.rn.ForumBridgeModule;
import com.weldetra.android.prime.community.rn.VideoPickerModule;
import com.weldetra.android.prime.di.PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.swerve.di.SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent;
import com.weldetra.android.trion.file.DiskLruCache;
import com.weldetra.android.video.dailymotion.DailyMotionListFragment_MembersInjector;
import com.weldetra.android.video.videolist.VideoListFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  public final PrimaModule primaModule;

  public final AppModule appModule;

  public final LexieApplication application2;

  public final CommunityModule communityModule;

  public final CommunityModulePartial communityModulePartial;

  public final VideoModule videoModule;

  public final FreewayModule freewayModule;

  public final PrimeModule primeModule;

  public final SwerveModule swerveModule;

  public Provider<UserInfo> userInfoProvider;

  public Provider<AccountMissingHandler> accountMissingHandler;

  public Provider<DiskLruCache> diskLruCacheProvider;

  public Provider<ForumBridgeModule.Factory> forumBridgeModuleFactory;

  public Provider<VideoPickerModule.Factory> videoPickerModuleFactory;

  public Provider<RNUserPlanManager> rnUserPlanManager;

  public Provider<PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent.Factory> verifyCodeViewSubcomponentFactory;

  public Provider<SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent.Factory> basePricingActivitySubcomponentFactory;

  public Provider<CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent.Factory> messageActivitySubcomponentFactory;

  public Provider<CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent.Factory> glowArticleActivitySubcomponentFactory;

  public Provider<CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent.Factory> glowArticleHomeActivityFactory;

  public Provider<LexieApplication> lexieApplicationProvider;

  public Provider<CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent.Factory> alcPricingTransparentActivitySubcomponentFactoryProvider;

  public Provider<AccountManager> accountManager;

  public Provider<UiBinding_InjectMomentFragment$MomentFragmentSubcomponent.Factory> momentFragmentFactory;

  public Provider<CommunityBinding_InjectCommunityHomeRnFragment$CommunityHomeRnFragmentSubcomponent.Factory> communityHomeRnFragmentFactory;

  public Provider<UiBinding_InjectGemProductDetailFragment$GemProductDetailFragmentSubcomponent.Factory> gemProductDetailFragmentFactory;

  public Provider<ReminderManager> reminderManager;

  public Provider<UiBinding_InjectHealthProfileActivity$HealthProfileActivitySubcomponent.Factory> healthProfileActivityFactory;

  public Provider<UserManager> userManager;

  public Provider<UiBinding_InjectOnBoardingActivity$OnBoardingActivitySubcomponent.Factory> onBoardingActivityFactory;

  public Provider<UiBinding_InjectSetReminderFragment$SetReminderFragmentSubcomponent.Factory> setReminderFragmentFactory;

  public Provider<UiBinding_InjectDailyLogRowsAdapter$DailyLogRowsAdapterSubcomponent.Factory> dailyLogRowsAdapterFactory;

  public Provider<LoggerManager> loggerManager;

  public Provider<LocalUpdater> localUpdater;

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
      ReminderService_MembersInjector.injectContext(service, DaggerAppComponent.getContext(DaggerAppComponent.this));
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
      CountDownTextView_MembersInjector.injectNewGemManager(view,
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
      return injectPremiumUtil(PremiumUtil_Factory.newInstance(DaggerAppComponent.getContext(DaggerAppComponent.this)));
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
          (EveNativoAdsManger) DaggerAppComponent.getAdsManagerProvider(DaggerAppComponent.this).get());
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
      JournalAdapter_MembersInjector.injectContext(adapter, DaggerAppComponent.getContext(DaggerAppComponent.this));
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
      return injectPremiumUtil(PremiumUtil_Factory.newInstance(DaggerAppComponent.getContext(DaggerAppComponent.this)));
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
}
