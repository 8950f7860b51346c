package com.weldetra.android.eve.di;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.RestRequestInterceptor;
import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.db.service.NotificationService;
import com.weldetra.android.eve.db.service.NotificationService_Factory;
import com.weldetra.android.eve.db.service.NotificationService_MembersInjector;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.invite.InviteManager;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.notification.RegistrationJob;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.ui.BasePricingTransparentActivity;
import com.weldetra.android.eve.ui.BasePricingTransparentActivity_MembersInjector;
import com.weldetra.android.eve.ui.PromoCodeDialog;
import com.weldetra.android.eve.ui.PromoCodeDialog_MembersInjector;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.ui.gems.CycleScopeFragment;
import com.weldetra.android.eve.ui.gems.GemsPricingTransparentActivity;
import com.weldetra.android.eve.ui.gems.GemsPricingTransparentActivity_MembersInjector;
import com.weldetra.android.eve.ui.gems.InviteForGemsActivity;
import com.weldetra.android.eve.ui.gems.InviteForGemsActivity_MembersInjector;
import com.weldetra.android.eve.ui.home.BranchInvitePopupFragment;
import com.weldetra.android.eve.ui.home.BranchInvitePopupFragment_MembersInjector;
import com.weldetra.android.eve.ui.home.HomeFragment3;
import com.weldetra.android.eve.ui.home.HomeFragment3ViewModel;
import com.weldetra.android.eve.ui.home.HomeFragment3ViewModel_MembersInjector;
import com.weldetra.android.eve.ui.home.HomeFragment3_MembersInjector;
import com.weldetra.android.eve.ui.home.InviteBFFPopupActivity;
import com.weldetra.android.eve.ui.home.InviteBFFPopupActivity_MembersInjector;
import com.weldetra.android.eve.ui.landing.BindPhoneNumDialogFragment;
import com.weldetra.android.eve.ui.landing.BindPhoneNumDialogFragment_MembersInjector;
import com.weldetra.android.eve.ui.widget.BottomInviteView;
import com.weldetra.android.eve.ui.widget.BottomInviteView_MembersInjector;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.eve.util.PremiumUtil_Factory;
import com.weldetra.android.eve.util.PremiumUtil_MembersInjector;
import com.weldetra.android.freeway.di.MeditationImpl;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.prime.community.di.CommunityBinding_BindContactActivity$ContactActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBaseSponsorAdView$BaseSponsorAdViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectPackPickerView$PackPickerViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectUserListFragment$UserListFragmentSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectVotesView$VotesViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityModulePartial;
import com.weldetra.android.prime.community.rn.VideoPickerModule;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.trion.widget.HomeAdsCache;
import com.weldetra.android.trion.widget.HomeAdsCard;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class DaggerAppComponent implements AppComponent {
  public final AppModule appModule;

  public final LexieApplication application2;

  public final CommunityModule communityModule;

  public final PrimaModule primaModule;

  public final PrimeModule primeModule;

  public final VideoModule videoModule;

  public final CommunityModulePartial communityModulePartial;

  public final FreewayModule freewayModule;

  /**
   * Providers stay non-final because they are assigned after construction. Reading one before that
   * assignment yields null, so every get() in the inner classes depends on initialization having
   * finished first.
   */
  public Provider<RNUserPlanManager> rnUserPlanManager;

  public Provider<RegistrationJob> registrationJob;

  public Provider<MeditationImpl> meditationImpl;

  public Provider<AccountMissingHandler> accountMissingHandler;

  public Provider<VideoPickerModule.Factory> videoPickerModuleFactory;

  public Provider<HomeAdsCache> homeAdsCache;

  public Provider<UserManager> userManager;

  public Provider<LoggerManager> loggerManager;

  public Provider<RestRequestInterceptor> restRequestInterceptor;

  public Provider<Observable<HomeAdsCard.HomeAds>> homeAdsObservable;

  public Provider<UiBinding_InjectBranchInvitePopupFragment$BranchInvitePopupFragmentSubcomponent.Factory> branchInvitePopupFactoryProvider;

  public Provider<CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent.Factory> messageActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent.Factory> glowArticleActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent.Factory> glowArticleHomeActivityFactoryProvider;

  public Provider<CommunityBinding_BindContactActivity$ContactActivitySubcomponent.Factory> contactActivityFactoryProvider;

  public Provider<CommunityBinding_InjectUserListFragment$UserListFragmentSubcomponent.Factory> userListFragmentFactoryProvider;

  public Provider<CommunityBinding_InjectPackPickerView$PackPickerViewSubcomponent.Factory> packPickerViewFactoryProvider;

  public Provider<CommunityBinding_InjectVotesView$VotesViewSubcomponent.Factory> votesViewFactoryProvider;

  public Provider<CommunityBinding_InjectBaseSponsorAdView$BaseSponsorAdViewSubcomponent.Factory> baseSponsorAdViewFactoryProvider;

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
      Preconditions.b(arg0);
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
      Preconditions.b(arg0);
      return new CycleScopeFragmentSubcomponentImpl(arg0);
    }
  }

  public final class HomeFragment3SubcomponentFactory implements UiBinding_InjectHomeFragment3$HomeFragment3Subcomponent.Factory {
    public HomeFragment3SubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectHomeFragment3$HomeFragment3Subcomponent create(HomeFragment3 arg0) {
      Preconditions.b(arg0);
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
      Preconditions.b(arg0);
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
      Preconditions.b(arg0);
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
      Preconditions.b(arg0);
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
      Preconditions.b(arg0);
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
      Preconditions.b(arg0);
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
      Preconditions.b(arg0);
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
      Preconditions.b(arg0);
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
}
