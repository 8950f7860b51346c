package com.weldetra.android.eve.di;
import com.weldetra.android.blurr.chat.ui.BlurrBaseActivity_MembersInjector;
import com.weldetra.android.blurr.chat.ui.contact.ContactActivity;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity;
import com.weldetra.android.blurr.chat.ui.request.RequestInActivity;
import com.weldetra.android.blurr.chat.ui.request.RequestInActivity_MembersInjector;
import com.weldetra.android.blurr.chat.utils.ChatLifecycleManager;
import com.weldetra.android.blurr.chat.utils.ChatLifecycleManager_Factory;
import com.weldetra.android.blurr.chat.utils.ChatLifecycleManager_MembersInjector;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.job.SyncJob;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rn.BaseRNFragment_MembersInjector;
import com.weldetra.android.prime.base.PrimeBaseActivity_MembersInjector;
import com.weldetra.android.prime.community.di.CommunityBinding_BindContactActivity$ContactActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectCommunityHomeRnFragment$CommunityHomeRnFragmentSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGroupCreatorActivity$GroupCreatorActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectRequestInActivity$RequestInActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectTopicDetailRnFragment$TopicDetailRnFragmentSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectUserListFragment$UserListFragmentSubcomponent;
import com.weldetra.android.prime.community.di.CommunityModulePartial;
import com.weldetra.android.prime.community.rn.CommunityHomeRnFragment;
import com.weldetra.android.prime.community.rn.CommunityHomeRnFragment_MembersInjector;
import com.weldetra.android.prime.community.rn.TopicDetailRnFragment;
import com.weldetra.android.prime.community.rn.TopicDetailRnFragment_MembersInjector;
import com.weldetra.android.prime.community.ui.AlcPricingTransparentActivity;
import com.weldetra.android.prime.community.ui.AlcPricingTransparentActivity_MembersInjector;
import com.weldetra.android.prime.community.ui.GroupCreatorActivity;
import com.weldetra.android.prime.community.ui.GroupCreatorActivity_MembersInjector;
import com.weldetra.android.prime.community.ui.UserListFragment;
import com.weldetra.android.prime.community.ui.UserListFragment_MembersInjector;
import com.weldetra.android.prime.di.PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.healthlib.GlowArticleActivity;
import com.weldetra.android.prime.healthlib.GlowArticleActivity_MembersInjector;
import com.weldetra.android.prime.healthlib.GlowArticleHomeActivity;
import com.weldetra.android.prime.healthlib.GlowArticleHomeActivity_MembersInjector;
import com.weldetra.android.prime.sticker.PackManager;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.file.PhotoStore;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * This is the root component. Module instances are final and set once. The Provider fields are not
 * final and are read by the nested subcomponents through the enclosing instance, so they must be
 * assigned before any subcomponent's inject runs.
 */
public final class DaggerAppComponent implements AppComponent {

  public final AppModule appModule;

  public final LexieApplication application2;

  public final FreewayModule freewayModule;

  public final CommunityModule communityModule;

  public final PrimeModule primeModule;

  public final CommunityModulePartial communityModulePartial;

  public final SwerveModule swerveModule;

  /**
   * The provider fields below are shared by every subcomponent built from this component.
   * Replacing one after startup changes what later injections receive.
   */
  public Provider<LexieApplication> lexieApplicationProvider;

  public Provider<UserService> userService;

  public Provider<UserInfo> userInfoProvider;

  public Provider<SyncJob> syncJobProvider;

  public Provider<CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent.Factory>
      blurrBaseActivitySubcomponentFactory;

  public Provider<UiBinding_InjectRootActivity$RootActivitySubcomponent.Factory>
      rootActivityFactory;

  public Provider<UiBinding_InjectWelcomeActivity$WelcomeActivitySubcomponent.Factory>
      welcomeActivityFactory;

  public Provider<PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent.Factory>
      personalizationConfigFragmentSubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent.Factory>
    alcPricingTransparentActivitySubcomponentFactoryProvider;

  public Provider<Gson> gson;

  public Provider<OkHttpClient> okHttpClient;

  public Provider<Retrofit> retrofit;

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
      // The fragment is checked with Preconditions.b before a subcomponent is made for it. The
      // subcomponent constructor ignores its argument; the fragment given later to inject is the
      // one that gets its fields set.
      Preconditions.b(fragment);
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
     * The fragment gets user info, the account-missing handler and the group service, in that
     * order. The handler is created anew through the AppModule factory each time the fragment is
     * injected.
     */
    public final UserListFragment injectUserListFragment(UserListFragment instance) {
      UserListFragment_MembersInjector.injectUserInfo(
          instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      UserListFragment_MembersInjector.injectAccountMissingHandler(
          instance,
          AppModule_ProvideAccountMissingHandlerFactory.provideAccountMissingHandler(
              DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      UserListFragment_MembersInjector.injectGroupService(
          instance, DaggerAppComponent.getGroupService(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class GroupCreatorActivitySubcomponentFactory
      implements CommunityBinding_InjectGroupCreatorActivity$GroupCreatorActivitySubcomponent
               .Factory {
    public GroupCreatorActivitySubcomponentFactory() {}

    @Override
    public CommunityBinding_InjectGroupCreatorActivity$GroupCreatorActivitySubcomponent
    create(GroupCreatorActivity groupCreatorActivity) {
      Preconditions.b(groupCreatorActivity);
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
          AppModule_ProvideAccountMissingHandlerFactory.provideAccountMissingHandler(
              DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      GroupCreatorActivity_MembersInjector.injectRnPubSub(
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
      Preconditions.b(instance);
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
      Preconditions.b(communityHomeRnFragment);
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
      BaseRNFragment_MembersInjector.injectRnPubSub(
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
            (ChatManager) DaggerAppComponent.getGroupServiceProviderAlt(DaggerAppComponent.this).get());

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
          (ChatManager) DaggerAppComponent.getGroupServiceProviderAlt(DaggerAppComponent.this).get());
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
      Preconditions.b(topicDetailRnFragment);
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
      BaseRNFragment_MembersInjector.injectRnPubSub(
          instance,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      // This is the second RNPubSub fetch for the same instance; see the note above on provider
      // scope.
      TopicDetailRnFragment_MembersInjector.injectRnPubSub(
          instance,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      TopicDetailRnFragment_MembersInjector.injectUserInfo(
          instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      TopicDetailRnFragment_MembersInjector.injectAccountMissingHandler(
          instance,
          DoubleCheck.a(DaggerAppComponent.getAccountMissingHandlerProvider(DaggerAppComponent.this)));
      TopicDetailRnFragment_MembersInjector.injectGroupService(
          instance,
          DoubleCheck.a(DaggerAppComponent.getGroupServiceProvider2(DaggerAppComponent.this)));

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
      GlowArticleHomeActivity_MembersInjector.injectIapAgentFactory(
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
      Preconditions.b(glowArticleHomeActivity);
      return new GlowArticleHomeActivitySubcomponentImpl(glowArticleHomeActivity);
    }
  }

  public final class GlowArticleActivitySubcomponentFactory
    implements CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent.Factory {
    public GlowArticleActivitySubcomponentFactory() {}

    @Override
    public CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent
      create(GlowArticleActivity glowArticleActivity) {
      Preconditions.b(glowArticleActivity);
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
      Preconditions.b(contactActivity);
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
          AppModule_ProvideAccountMissingHandlerFactory.provideAccountMissingHandler(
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
      Preconditions.b(requestInActivity);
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
          AppModule_ProvideAccountMissingHandlerFactory.provideAccountMissingHandler(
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
            AppModule_ProvideAccountMissingHandlerFactory.provideAccountMissingHandler(
                DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      RequestInActivity_MembersInjector.injectGroupService(
          instance, DaggerAppComponent.getGroupService(DaggerAppComponent.this));
      // The ChatManager here is cast from the same provider used by the community home fragment.
      // The same cast rule applies: that provider must yield a ChatManager.
      RequestInActivity_MembersInjector.injectChatManager(
          instance,
          (ChatManager) DaggerAppComponent.getGroupServiceProviderAlt(DaggerAppComponent.this).get());

      return instance;
    }
  }

  /**
   * This subcomponent keeps nothing from its constructor. Inject hands the activity to
   * injectMessageActivity.
   */
  public final class MessageActivitySubcomponentImpl
      implements CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent {

    public MessageActivitySubcomponentImpl(MessageActivity activity) {}

    @Override
    public void inject(MessageActivity messageActivity) {
      injectMessageActivity(messageActivity);
    }
  }
}
