package com.weldetra.android.eve.di;
import android.content.Context;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.api.user.UserClient_Factory;
import com.weldetra.android.eve.api.user.UserClient_MembersInjector;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.log.LoggingJob;
import com.weldetra.android.eve.model.ForecastManager;
import com.weldetra.android.eve.model.PremiumManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.notification.RegistrationJob;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.pref.DailyPrefs;
import com.weldetra.android.eve.pref.DailyPrefs_Factory;
import com.weldetra.android.eve.reminder.ReminderManager;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.PremiumCardFragment;
import com.weldetra.android.eve.ui.PremiumCardFragment_MembersInjector;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.ui.calendar.GridCalendarView;
import com.weldetra.android.eve.ui.cycle.CycleViewActivity;
import com.weldetra.android.eve.ui.cycle.CycleViewActivity_MembersInjector;
import com.weldetra.android.eve.ui.cycle.ForecastFragment;
import com.weldetra.android.eve.ui.cycle.ForecastFragment_MembersInjector;
import com.weldetra.android.eve.ui.cycle.chart.BigCircleView;
import com.weldetra.android.eve.ui.cycle.chart.BigCircleView_MembersInjector;
import com.weldetra.android.eve.ui.healthprofile.HealthProfileActivity;
import com.weldetra.android.eve.ui.healthprofile.HealthProfileActivity_MembersInjector;
import com.weldetra.android.eve.ui.log.DailyLogActivity;
import com.weldetra.android.eve.ui.log.DailyLogActivity_MembersInjector;
import com.weldetra.android.eve.ui.me.SettingsActivity;
import com.weldetra.android.eve.ui.me.SettingsActivity_MembersInjector;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity_MembersInjector;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.eve.util.PremiumUtil_Factory;
import com.weldetra.android.eve.util.PremiumUtil_MembersInjector;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.prime.community.di.CommunityBinding_BindContactActivity$ContactActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityModulePartial;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.community.rn.ForumBridgeModule;
import com.weldetra.android.prime.community.rn.VideoPickerModule;
import com.weldetra.android.prime.di.PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.security.PrivacyManager;
import com.weldetra.android.prime.security.SecurityCheck;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.file.DiskLruCache;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-generated component for the application. Each screen or view type gets a Factory/Impl
 * pair; the Impl pulls shared dependencies from this component through static accessors that take
 * the outer instance.
 */
public final class DaggerAppComponent implements AppComponent {
  public Provider<BuildInfo> buildInfo;

  public Provider<GroupService> groupServiceProvider;

  public Provider<UserInfo> userInfoProvider;

  public Provider<AccountMissingHandler> accountMissingHandler;

  public Provider<DiskLruCache> diskLruCacheProvider;

  public Provider<ForumBridgeModule.Factory> forumBridgeModuleFactory;

  public Provider<VideoPickerModule.Factory> videoPickerModuleFactory;

  public Provider<LoggingJob> loggingJob;

  public Provider<RegistrationJob> registrationJob;

  public Provider<RNUserPlanManager> rnUserPlanManager;

  public Provider<PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent.Factory> verifyCodeViewSubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent.Factory> stickerPackGatingDialogActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectBottomInviteView$BottomInviteViewSubcomponent.Factory> bottomInviteViewSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectPromoCodeDialog$PromoCodeDialogSubcomponent.Factory> promoCodeDialogSubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent.Factory> messageActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectHomeFragment3ViewModel$HomeFragment3ViewModelSubcomponent.Factory> homeFragment3ViewModelSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectCycleScopeFragment$CycleScopeFragmentSubcomponent.Factory> cycleScopeFragmentSubcomponentFactoryProvider;

  public Provider<LexieApplication> lexieApplicationProvider;

  public Provider<PrivacyManager> privacyManagerProvider;

  public Provider<Context> contextProvider;

  public Provider<SecurityCheck> securityCheckProvider;

  public Provider<CommunityBinding_BindContactActivity$ContactActivitySubcomponent.Factory> contactActivitySubcomponentFactoryProvider;

  public Provider<ReminderManager> reminderManagerProvider;

  public Provider<LoggerManager> loggerManagerProvider;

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
   * Declared with no members, so this type adds nothing beyond the Factory interface it
   * implements.
   */
  public final class HomeActivitySubcomponentFactory implements UiBinding_InjectHomeActivity$HomeActivitySubcomponent.Factory {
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
      return injectUserClient(UserClient_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this), DaggerAppComponent.getGroupServiceProvider(DaggerAppComponent.this), (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get()));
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
      return injectPremiumUtil(PremiumUtil_Factory.create(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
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
      return DailyPrefs_Factory.create(DaggerAppComponent.getAppContext(DaggerAppComponent.this));
    }

    public final PremiumUtil createPremiumUtil() {
      return injectPremiumUtil(PremiumUtil_Factory.create(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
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
      return injectPremiumUtil(PremiumUtil_Factory.create(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    public final UserClient createUserClient() {
      return injectUserClient(UserClient_Factory.newInstance(DaggerAppComponent.getAppContext(DaggerAppComponent.this), DaggerAppComponent.getGroupServiceProvider(DaggerAppComponent.this), (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get()));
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
   * Subcomponent for GridCalendarView. Its inject method does nothing, so a view passed through it
   * receives no fields from this component.
   */
  public final class GridCalendarViewSubcomponentImpl implements UiBinding_InjectGridCalendarView$GridCalendarViewSubcomponent {
    public GridCalendarViewSubcomponentImpl(GridCalendarView view) {}

    @Override
    public void inject(GridCalendarView gridCalendarView) {}
  }

  public final class GridCalendarViewSubcomponentFactory implements UiBinding_InjectGridCalendarView$GridCalendarViewSubcomponent.Factory {
    public GridCalendarViewSubcomponentFactory() {}

    @Override
    public UiBinding_InjectGridCalendarView$GridCalendarViewSubcomponent create(
        GridCalendarView instance) {
      // The null check still runs even though inject ignores the view.
      Preconditions.checkNotNull(instance);
      return new GridCalendarViewSubcomponentImpl(instance);
    }
  }
}
