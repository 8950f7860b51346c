package com.weldetra.android.eve.di;

import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.api.sync.LocalUpdater;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.db.service.InsightService;
import com.weldetra.android.eve.db.service.InsightService_Factory;
import com.weldetra.android.eve.db.service.InsightService_MembersInjector;
import com.weldetra.android.eve.db.service.JournalService;
import com.weldetra.android.eve.db.service.JournalService_Factory;
import com.weldetra.android.eve.db.service.JournalService_MembersInjector;
import com.weldetra.android.eve.gems.Emojis;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.log.LoggingJob;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.notification.RegistrationJob;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;
import com.weldetra.android.eve.ui.cycleday.CycleDayBindingHolder;
import com.weldetra.android.eve.ui.cycleday.CycleDayBindingHolder_MembersInjector;
import com.weldetra.android.eve.ui.cycleday.HealthLogFragment;
import com.weldetra.android.eve.ui.cycleday.HealthLogFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.CycleScopeFragment;
import com.weldetra.android.eve.ui.gems.CycleScopeFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.FOFFragment;
import com.weldetra.android.eve.ui.gems.FOFFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.GemProductDetailFragment;
import com.weldetra.android.eve.ui.gems.GemProductDetailFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.MomentFragment;
import com.weldetra.android.eve.ui.gems.MomentFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.SexQuizFragment;
import com.weldetra.android.eve.ui.gems.SexQuizFragment_MembersInjector;
import com.weldetra.android.eve.ui.home.HomeGemSettingActivity;
import com.weldetra.android.eve.ui.home.HomeGemSettingActivity_MembersInjector;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.eve.util.PremiumUtil_Factory;
import com.weldetra.android.eve.util.PremiumUtil_MembersInjector;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectRequestInActivity$RequestInActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityModulePartial;
import com.weldetra.android.prime.community.rn.VideoPickerModule;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.link.CommunityLinkDispatcher;
import com.weldetra.android.trion.utils.NotificationHelper;
import com.weldetra.android.trion.widget.HomeAdsCache;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

// Generated app component: holds the module instances and providers, and the subcomponent
// implementations and factories that inject activities, fragments and view holders.
public final class DaggerAppComponent implements AppComponent {
  public Provider<VideoPickerModule.Factory> videoPickerModuleFactoryProvider;
  public Provider<RNPubSub> rnPubSubProvider;
  public Provider<LoggingJob> loggingJobProvider;
  public Provider<RegistrationJob> registrationJobProvider;
  public Provider<RNUserPlanManager> rnUserPlanManagerProvider;
  public Provider<MiscBinding_InjectLoginSuccessAction$LoginSuccessActionSubcomponent.Factory> loginSuccessActionSubcomponentFactoryProvider;
  public Provider<CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent.Factory> blurrBaseActivitySubcomponentFactoryProvider;
  public Provider<CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent.Factory> initChatActivitySubcomponentFactoryProvider;
  public Provider<UiBinding_InjectInviteBFFPopupActivity$InviteBFFPopupActivitySubcomponent.Factory> inviteBFFPopupActivitySubcomponentFactoryProvider;
  public Provider<CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent.Factory> messageActivitySubcomponentFactoryProvider;
  public Provider<CommunityBinding_InjectRequestInActivity$RequestInActivitySubcomponent.Factory> requestInActivitySubcomponentFactoryProvider;
  public Provider<CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent.Factory> glowArticleActivitySubcomponentFactoryProvider;
  public Provider<CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent.Factory> glowArticleHomeActivitySubcomponentFactoryProvider;
  public Provider<LexieApplication> lexieApplicationProvider;
  public Provider<DataItemCache> dataItemCacheProvider;
  public Provider<HomeAdsCache> homeAdsCacheProvider;
  public Provider<NotificationHelper> notificationHelperProvider;
  public Provider<UserManager> userManagerProvider;
  public Provider<Retrofit> retrofitProvider;
  public Provider<LoggerManager> loggerManagerProvider;
  public Provider<UiBinding_InjectPremiumCardFragment$PremiumCardFragmentSubcomponent.Factory> premiumCardFragmentSubcomponentFactoryProvider;
  public Provider<CommunityLinkDispatcher.PushLinkDispatcherFactory> pushLinkDispatcherFactoryProvider;
  public Provider<LocalUpdater> localUpdaterProvider;
  public Provider<UiBinding_InjectSettingsActivity$SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;
  public Provider<UiBinding_InjectNotificationSettingActivity$NotificationSettingActivitySubcomponent.Factory> notificationSettingActivitySubcomponentFactoryProvider;
  public final LexieApplication lexieApplication;
  public final AppModule appModule;
  public final FreewayModule freewayModule;
  public final CommunityModule communityModule;
  public final PrimeModule primeModule;
  public final CommunityModulePartial communityModulePartial;
  public final PrimaModule primaModule;
  public final VideoModule videoModule;
  public final SwerveModule swerveModule;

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
      Preconditions.b(arg0);
      return new HomeGemSettingActivitySubcomponentImpl(arg0);
    }
  }

  public final class GemsContainerActivitySubcomponentFactory implements UiBinding_InjectGemsContainerActivity$GemsContainerActivitySubcomponent.Factory {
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
      return injectPremiumUtil(PremiumUtil_Factory.create(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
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
      Preconditions.b(arg0);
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
      Preconditions.b(arg0);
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
      SexQuizFragment_MembersInjector.injectAdsManager(instance, (EveNativoAdsManger) DaggerAppComponent.getEveNativoAdsManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class SexQuizFragmentSubcomponentFactory implements UiBinding_InjectSexQuizFragment$SexQuizFragmentSubcomponent.Factory {
    public SexQuizFragmentSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectSexQuizFragment$SexQuizFragmentSubcomponent create(
        SexQuizFragment arg0) {
      Preconditions.b(arg0);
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
      return injectJournalService(JournalService_Factory.create());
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
      Preconditions.b(arg0);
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
      return injectInsightService(InsightService_Factory.create(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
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
      Preconditions.b(arg0);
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
      return injectInsightService(InsightService_Factory.create(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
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
      Preconditions.b(arg0);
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
}
