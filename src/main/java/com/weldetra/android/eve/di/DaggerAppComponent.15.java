package com.weldetra.android.eve.di;

import android.content.Context;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.ForumClient;
import com.weldetra.android.eve.api.user.ForumClient_Factory;
import com.weldetra.android.eve.api.user.ForumClient_MembersInjector;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.reminder.ReminderManager;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.ui.gems.GridQuizFragment;
import com.weldetra.android.eve.ui.gems.GridQuizFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.ListQuizFragment;
import com.weldetra.android.eve.ui.gems.ListQuizFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.QuizActivity;
import com.weldetra.android.eve.ui.gems.QuizActivity_MembersInjector;
import com.weldetra.android.eve.ui.gems.QuizResultActivity;
import com.weldetra.android.eve.ui.home.HomeAppBarViewModel;
import com.weldetra.android.eve.ui.home.HomeAppBarViewModel_MembersInjector;
import com.weldetra.android.eve.ui.home.MeFragment;
import com.weldetra.android.eve.ui.home.MeFragment_MembersInjector;
import com.weldetra.android.eve.ui.home.ProfileCardHelper;
import com.weldetra.android.eve.ui.home.ProfileCardHelper_MembersInjector;
import com.weldetra.android.eve.ui.me.BirthControlTopicsActivity;
import com.weldetra.android.eve.ui.me.BirthControlTopicsActivity_MembersInjector;
import com.weldetra.android.eve.ui.utils.EndPeriodFragment;
import com.weldetra.android.eve.ui.utils.EndPeriodFragment_MembersInjector;
import com.weldetra.android.eve.ui.utils.NewPeriodFragment;
import com.weldetra.android.eve.ui.utils.NewPeriodFragment_MembersInjector;
import com.weldetra.android.eve.ui.utils.UpdatePasswordFragment;
import com.weldetra.android.eve.ui.utils.UpdatePasswordFragment_MembersInjector;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.eve.util.PremiumUtil_Factory;
import com.weldetra.android.eve.util.PremiumUtil_MembersInjector;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rest.RNApi;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectRequestInActivity$RequestInActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityModulePartial;
import com.weldetra.android.prime.community.rn.ForumBridgeModule;
import com.weldetra.android.prime.community.rn.VideoPickerModule;
import com.weldetra.android.prime.di.PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent;
import com.weldetra.android.prime.di.PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root of the app's object graph. Each nested factory builds a per-screen subcomponent and each
 * subcomponent fills the injectable fields of one screen or helper from the providers and modules
 * held here. Every nested class is an inner class, so it reaches this component's state through
 * DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * These provider fields are public and not final, so anything holding this component can replace
   * them. Every injection after such a change would pick up the replacement.
   */
  public Provider<RNApi> rnApiProvider;
  public Provider<UserInfo> userInfoProvider;
  public Provider<AccountMissingHandler> accountMissingHandler;

  public Provider<ForumBridgeModule.Factory> forumBridgeModuleFactory;
public Provider<VideoPickerModule.Factory> videoPickerModuleFactory;
public Provider<RNUserPlanManager> rnUserPlanManager;
public Provider<PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent.Factory> personalizationConfigFragmentSubcomponentFactoryProvider;
  public Provider<PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent.Factory> verifyCodeViewSubcomponentFactoryProvider;
  public Provider<CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent.Factory> messageActivitySubcomponentFactoryProvider;
  public Provider<CommunityBinding_InjectRequestInActivity$RequestInActivitySubcomponent.Factory> requestInActivitySubcomponentFactoryProvider;
  public Provider<CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent.Factory> glowArticleActivitySubcomponentFactoryProvider;
  public Provider<CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent.Factory> glowArticleHomeActivitySubcomponentFactoryProvider;
  /**
   * The provider that hands out the application instance. It is kept apart from the final
   * application field above.
   */
  public Provider<LexieApplication> applicationProvider;
  public Provider<CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent.Factory> alcPricingTransparentActivitySubcomponentFactoryProvider;
  /**
   * Supplies the Context that other providers depend on. The nested classes reach the app context
   * through the outer component instead.
   */
  public Provider<Context> contextProvider;
  public Provider<AccountManager> accountManagerProvider;
  public Provider<DataItemCache> dataItemCacheProvider;
  public Provider<Retrofit> retrofitProvider;
  public Provider<ReminderManager> reminderManagerProvider;
  public Provider<LoggerManager> loggerManagerProvider;
public Provider<UiBinding_InjectHealthProfileAdapter$HealthProfileAdapterSubcomponent.Factory> healthProfileAdapterFactory;
public Provider<UiBinding_InjectFactResultFragment$FactResultFragmentSubcomponent.Factory> factResultFragmentFactory;

  /**
   * Fixed for the component's lifetime. These values are set once and are the roots that the
   * getters used by the nested classes draw on.
   */
  public final LexieApplication application;
  public final AppModule appModule;
  public final FreewayModule freewayModule;
  public final CommunityModule communityModule;
  public final PrimeModule primeModule;
  public final CommunityModulePartial communityModulePartial;
  public final PrimaModule primaModule;
  public final VideoModule videoModule;
  public final SwerveModule swerveModule;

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
            NewPeriodFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NewPeriodFragmentSubcomponentImpl(instance);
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

  public final class QuizResultActivitySubcomponentFactory implements
          UiBinding_InjectQuizResultActivity$QuizResultActivitySubcomponent.Factory {
    @Override
    public UiBinding_InjectQuizResultActivity$QuizResultActivitySubcomponent create(
            QuizResultActivity instance) {
      Preconditions.checkNotNull(instance);
      return new QuizResultActivitySubcomponentImpl(instance);
    }
  }

}
