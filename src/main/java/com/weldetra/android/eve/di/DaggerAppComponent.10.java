package com.weldetra.android.eve.di;

import android.content.Context;
import com.weldetra.android.blurr.chat.utils.ChatLifecycleManager;
import com.weldetra.android.blurr.chat.utils.ChatLifecycleManager_MembersInjector;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.db.service.NotificationService;
import com.weldetra.android.eve.db.service.NotificationService_Factory;
import com.weldetra.android.eve.db.service.NotificationService_MembersInjector;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.job.SyncJob;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.reminder.ReminderManager;
import com.weldetra.android.eve.ui.ads.BaseAdView_MembersInjector;
import com.weldetra.android.eve.ui.ads.CycleAdView;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;
import com.weldetra.android.eve.ui.ads.HomeGemAdView;
import com.weldetra.android.eve.ui.ads.NotificationAdView;
import com.weldetra.android.eve.ui.ads.ProfileAdView;
import com.weldetra.android.eve.ui.alert.AlertActivity;
import com.weldetra.android.eve.ui.alert.AlertActivity_MembersInjector;
import com.weldetra.android.eve.ui.gems.QuizResultFragment;
import com.weldetra.android.eve.ui.gems.QuizResultFragment_MembersInjector;
import com.weldetra.android.eve.ui.insight.InsightAdView;
import com.weldetra.android.eve.ui.notification.GemRefreshReminderFragment;
import com.weldetra.android.eve.ui.notification.GemRefreshReminderFragment_MembersInjector;
import com.weldetra.android.eve.ui.notification.NotificationSettingAdapter;
import com.weldetra.android.eve.ui.notification.NotificationSettingAdapter_MembersInjector;
import com.weldetra.android.eve.ui.notification.NotificationSettingGroupActivity;
import com.weldetra.android.eve.ui.notification.NotificationSettingGroupActivity_MembersInjector;
import com.weldetra.android.eve.ui.recommend.RnRecommendFragment;
import com.weldetra.android.eve.ui.widget.BaseSettingAdapter_MembersInjector;
import com.weldetra.android.eve.ui.widget.RatingDialogFragment;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rn.BaseRNFragment_MembersInjector;
import com.weldetra.android.prime.ad.AdManager;
import com.weldetra.android.prime.ad.network.AdService;
import com.weldetra.android.prime.community.di.CommunityBinding_BindContactActivity$ContactActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent;
import com.weldetra.android.prime.community.rn.CommunityHomeRnFragment_MembersInjector;
import com.weldetra.android.prime.community.rn.VideoPickerModule;
import com.weldetra.android.prime.di.PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.file.DiskLruCache;
import com.weldetra.android.trion.widget.HomeAdsCache;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  public final AppModule appModule;

  public final LexieApplication application2;

  public final PrimeModule primeModule;

  public Provider<LexieApplication> lexieApplicationProvider;

  public Provider<Context> context;

  public final CommunityModule communityModule;

  public final PrimaModule primaModule;

  public final FreewayModule freewayModule;

  public Provider<DataItemCache> dataItemCache;

  public Provider<AccountManager> accountManager;

  public Provider<RNUserPlanManager> rnUserPlanManager;

  public Provider<PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent.Factory> verifyCodeViewSubcomponentFactory;

  public Provider<UserInfo> userInfoProvider;

  public Provider<AdService> adService;

  public Provider<CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent.Factory> glowArticleActivitySubcomponentFactory;

  public Provider<CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent.Factory> glowArticleHomeActivityFactory;

  public Provider<CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent.Factory> alcPricingTransparentActivitySubcomponentFactoryProvider;

  public Provider<HomeAdsCache> homeAdsCache;

  public Provider<DiskLruCache> diskLruCacheProvider;

  public Provider<AdManager> adManager;

  public Provider<VideoPickerModule.Factory> videoPickerModuleFactory;

  public Provider<UiBinding_InjectDailyLogActivity$DailyLogActivitySubcomponent.Factory> dailyLogActivityFactory;

  public Provider<SyncJob> syncJobProvider;

  public Provider<CommunityBinding_BindContactActivity$ContactActivitySubcomponent.Factory> contactActivityFactory;

  /**
   * Subcomponent for one RnRecommendFragment. The constructor argument is checked for null by the
   * factory and then dropped, because no binding here depends on the fragment itself.
   */
  public final class RnRecommendFragmentSubcomponentImpl implements UiBinding_InjectRnRecommendFragment$RnRecommendFragmentSubcomponent {
    public RnRecommendFragmentSubcomponentImpl(RnRecommendFragment arg1) {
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
      Preconditions.b(arg1);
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
      Preconditions.b(arg1);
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
      Preconditions.b(arg1);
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
      Preconditions.b(arg1);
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
      Preconditions.b(arg1);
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
      Preconditions.b(arg1);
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
      Preconditions.b(arg1);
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
      return injectNotificationService(NotificationService_Factory.create());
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
      NotificationService_MembersInjector.injectContext(instance, DaggerAppComponent.getContext(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class AlertActivitySubcomponentFactory implements UiBinding_InjectAlertActivity$AlertActivitySubcomponent.Factory {
    public AlertActivitySubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectAlertActivity$AlertActivitySubcomponent create(AlertActivity arg1) {
      Preconditions.b(arg1);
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
      Preconditions.b(arg1);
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
      Preconditions.b(arg1);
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
      Preconditions.b(arg1);
      return new GemRefreshReminderFragmentSubcomponentImpl(arg1);
    }
  }

  /**
   * Unlike the other subcomponents, this one has no constructor taking the adapter, so nothing
   * about a particular adapter is held here.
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
  }
}
