package com.weldetra.android.eve.di;

import android.app.Application;
import com.weldetra.android.blurr.chat.receiver.BlurrPushNotificationReceiver;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.sync.LocalUpdater;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.reminder.ReminderManager;
import com.weldetra.android.eve.ui.fact.FactResultFragment;
import com.weldetra.android.eve.ui.fact.FactResultFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.AddMoreGemsFragment;
import com.weldetra.android.eve.ui.gems.AddMoreGemsFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.GemProductPreviewFragment;
import com.weldetra.android.eve.ui.gems.GemProductPreviewFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.GemsContainerActivity;
import com.weldetra.android.eve.ui.gems.GemsContainerActivity_MembersInjector;
import com.weldetra.android.eve.ui.healthprofile.HealthProfileAdapter;
import com.weldetra.android.eve.ui.log.DailyLogRowsAdapter;
import com.weldetra.android.eve.ui.log.DailyLogRowsAdapter_MembersInjector;
import com.weldetra.android.eve.ui.me.SettingsAdapter;
import com.weldetra.android.eve.ui.notification.NotificationSettingActivity;
import com.weldetra.android.eve.ui.notification.NotificationSettingActivity_MembersInjector;
import com.weldetra.android.eve.ui.notification.NotificationSettingAdapter;
import com.weldetra.android.eve.ui.notification.SetReminderFragment;
import com.weldetra.android.eve.ui.notification.SetReminderFragment_MembersInjector;
import com.weldetra.android.eve.ui.widget.BaseSettingAdapter;
import com.weldetra.android.eve.ui.widget.BaseSettingAdapter_MembersInjector;
import com.weldetra.android.freeway.ReactInstanceManagerProvider;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rn.BaseRNActivity_MembersInjector;
import com.weldetra.android.prima.di.PrimaBinding_InjectGDPRActivity$GDPRActivitySubcomponent;
import com.weldetra.android.prime.ad.AdPrefs;
import com.weldetra.android.prime.community.di.CommunityBinding_BindContactActivity$ContactActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent;
import com.weldetra.android.prime.community.rn.VideoPickerModule;
import com.weldetra.android.prime.di.PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.file.DiskLruCache;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root object graph for the app. Each nested Factory/Impl pair serves one UI class. The factory
 * checks its seed and builds an Impl bound to this outer instance, so every injection draws from
 * the same shared providers.
 */
public final class DaggerAppComponent implements AppComponent {
  public final AppModule appModule;

  public final LexieApplication application2;

  public final PrimeModule primeModule;

  public final CommunityModule communityModule;

  public final FreewayModule freewayModule;

  /**
   * Providers are held as fields rather than created per request, so anything they cache is shared
   * across all subcomponents of this component.
   */
  public Provider<DiskLruCache> diskLruCacheProvider;

  public Provider<Retrofit> bryoRetrofit;

  public Provider<UserManager> userManager;

  public Provider<UserInfo> userInfoProvider;

  public Provider<AdPrefs> adPrefs;

  public Provider<Application> application;

  public Provider<BlurrPushNotificationReceiver.Notifications> blurrNotifications;

  public Provider<ChatManager> chatManager;

  public Provider<LocalUpdater> localUpdater;

  public Provider<CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent.Factory>
      glowArticleHomeActivityFactoryProvider;

  public Provider<CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent.Factory>
      glowArticleActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent.Factory>
      primeBaseActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent.Factory>
      blurrBaseActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_BindContactActivity$ContactActivitySubcomponent.Factory>
      contactActivityFactoryProvider;

  public Provider<PrimaBinding_InjectGDPRActivity$GDPRActivitySubcomponent.Factory> gdprActivityFactoryProvider;

  public Provider<PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent.Factory> verifyCodeViewSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectSexQuizFragment$SexQuizFragmentSubcomponent.Factory> sexQuizFragmentFactoryProvider;

  public Provider<UiBinding_InjectFOFFragment$FOFFragmentSubcomponent.Factory> fOFFragmentFactoryProvider;

  public Provider<VideoPickerModule.Factory> videoPickerModuleFactoryProvider;

  public final class NotificationSettingAdapterSubcomponentFactory implements UiBinding_InjectNotificationSettingAdapter$NotificationSettingAdapterSubcomponent.Factory {
    public NotificationSettingAdapterSubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectNotificationSettingAdapter$NotificationSettingAdapterSubcomponent create(
        NotificationSettingAdapter seedInstance) {
      // Rejects a null seed before any subcomponent is built, so a missing adapter fails here
      // instead of later inside inject.
      Preconditions.b(seedInstance);
      return new NotificationSettingAdapterSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The seed is taken and dropped and inject does nothing, so NotificationSettingAdapter gets no
   * fields from this graph. Calling inject on it is still valid.
   */
  public final class NotificationSettingAdapterSubcomponentImpl implements UiBinding_InjectNotificationSettingAdapter$NotificationSettingAdapterSubcomponent {
    private NotificationSettingAdapterSubcomponentImpl(NotificationSettingAdapter seedInstance) {
    }

    @Override
    public void inject(NotificationSettingAdapter arg0) {
    }
  }

  public final class NotificationSettingActivitySubcomponentFactory implements UiBinding_InjectNotificationSettingActivity$NotificationSettingActivitySubcomponent.Factory {
    public NotificationSettingActivitySubcomponentFactory() {
    }

    @Override
    public UiBinding_InjectNotificationSettingActivity$NotificationSettingActivitySubcomponent create(
        NotificationSettingActivity seedInstance) {
      Preconditions.b(seedInstance);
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
      Preconditions.b(seedInstance);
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
      Preconditions.b(seedInstance);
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
      Preconditions.b(seedInstance);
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
      Preconditions.b(seedInstance);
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
      Preconditions.b(seedInstance);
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
      Preconditions.b(seedInstance);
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
      Preconditions.b(seedInstance);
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
      Preconditions.b(seedInstance);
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
      Preconditions.b(seedInstance);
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
}
