package com.weldetra.android.eve.di;

import com.weldetra.android.blurr.chat.receiver.BlurrPushNotificationReceiver;
import com.weldetra.android.blurr.chat.receiver.BlurrPushNotificationReceiver_MembersInjector;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.api.sync.LocalUpdater;
import com.weldetra.android.eve.community.UserInfoImpl;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.prime.ad.AdManager;
import com.weldetra.android.prime.ad.ui.BaseSponsorAdView;
import com.weldetra.android.prime.ad.ui.BaseSponsorAdView_MembersInjector;
import com.weldetra.android.prime.ad.ui.SponsorTypeTwoAdView;
import com.weldetra.android.prime.base.PrimeBaseActivity_MembersInjector;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectAgeLimitView$AgeLimitViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBaseSponsorAdView$BaseSponsorAdViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBlockButton$BlockButtonSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBlurrPushNotificationReceiver$BlurrPushNotificationReceiverSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectCommunityHomeRnFragment$CommunityHomeRnFragmentSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectFollowButton$FollowButtonSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGroupItemViewHolder$GroupItemViewHolderSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectImageSourceChooser$ImageSourceChooserSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectPackPickerView$PackPickerViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectSponsorTypeTwoAdView$SponsorTypeTwoAdViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectTopicDetailRnFragment$TopicDetailRnFragmentSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectTopicShareSheet$TopicShareSheetSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectVotesView$VotesViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityModulePartial;
import com.weldetra.android.prime.community.rn.ForumReactPackage;
import com.weldetra.android.prime.community.ui.GroupItemViewHolder;
import com.weldetra.android.prime.community.ui.GroupItemViewHolder_MembersInjector;
import com.weldetra.android.prime.community.ui.customizeview.BlockButton;
import com.weldetra.android.prime.community.ui.customizeview.BlockButton_MembersInjector;
import com.weldetra.android.prime.community.ui.customizeview.FollowButton;
import com.weldetra.android.prime.community.ui.customizeview.FollowButton_MembersInjector;
import com.weldetra.android.prime.community.ui.customizeview.VotesView;
import com.weldetra.android.prime.community.ui.customizeview.VotesView_MembersInjector;
import com.weldetra.android.prime.community.ui.widget.ImageSourceChooser;
import com.weldetra.android.prime.di.PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.security.RemoteConfigService;
import com.weldetra.android.prime.service.UserApi;
import com.weldetra.android.prime.sticker.PackManager;
import com.weldetra.android.prime.sticker.PackPickerView;
import com.weldetra.android.prime.sticker.PackPickerView_MembersInjector;
import com.weldetra.android.prime.ui.widget.AgeLimitView;
import com.weldetra.android.prime.ui.widget.AgeLimitView_MembersInjector;
import com.weldetra.android.prime.ui.widget.TopicShareSheet;
import com.weldetra.android.prime.ui.widget.TopicShareSheet_MembersInjector;
import com.weldetra.android.trion.file.PhotoStore;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

// Dagger component wiring the app modules and the injectors for community and prime views.
public final class DaggerAppComponent implements AppComponent {
  public Provider<UserService> userServiceProvider;

  public Provider<OkHttpClient> httpClientProvider;

  public Provider<UserInfoImpl> userInfoImplProvider;

  public Provider<ForumReactPackage> forumReactPackageProvider;

  public Provider<PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent.Factory> personalizationConfigFragmentSubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent.Factory> primeBaseActivitySubcomponentFactory;

  public Provider<CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent.Factory> blurrBaseActivitySubcomponentFactory;

  public Provider<RemoteConfigService> remoteConfigServiceProvider;

  public Provider<CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent.Factory> glowArticleHomeActivityFactory;

  public Provider<UserApi> userApiProvider;

  public Provider<CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent.Factory> alcPricingTransparentActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectCommunityHomeRnFragment$CommunityHomeRnFragmentSubcomponent.Factory> communityHomeRnFragmentFactory;

  public Provider<CommunityBinding_InjectTopicDetailRnFragment$TopicDetailRnFragmentSubcomponent.Factory> topicDetailRnFragmentFactory;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<Gson> gsonProvider;

  public Provider<LocalUpdater> localUpdaterProvider;

  public final LexieApplication application;

  public final AppModule appModule;

  public final FreewayModule freewayModule;

  public final CommunityModule communityModule;

  public final PrimeModule primeModule;

  public final CommunityModulePartial communityModulePartial;

  /**
   * Inner, not static, so each subcomponent reaches the module and provider state of the
   * DaggerAppComponent that created it through DaggerAppComponent.this.
   */
  public final class AgeLimitViewSubcomponentImpl implements CommunityBinding_InjectAgeLimitView$AgeLimitViewSubcomponent {
    public final AgeLimitView injectAgeLimitView(AgeLimitView instance) {
      // The build info comes from the community module on each call, while the user info comes
      // from the component accessor. Both are set before the view is returned.
      AgeLimitView_MembersInjector.injectBuildInfo(instance, CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));
      AgeLimitView_MembersInjector.injectUserInfo(instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class AgeLimitViewSubcomponentFactory implements CommunityBinding_InjectAgeLimitView$AgeLimitViewSubcomponent.Factory {
    public AgeLimitViewSubcomponentFactory() {
    }

    @Override
    public CommunityBinding_InjectAgeLimitView$AgeLimitViewSubcomponent create(AgeLimitView view) {
      // The view is passed to Preconditions.b before the subcomponent is built. Every factory
      // below does the same with its argument.
      Preconditions.b(view);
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
      Preconditions.b(sheet);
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
      Preconditions.b(chooser);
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
      Preconditions.b(view);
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
      BlockButton_MembersInjector.injectLazyAccountMissingHandler(instance, DoubleCheck.a(DaggerAppComponent.getAccountMissingHandlerProvider(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class BlockButtonSubcomponentFactory implements CommunityBinding_InjectBlockButton$BlockButtonSubcomponent.Factory {
    public BlockButtonSubcomponentFactory() {
    }

    @Override
    public CommunityBinding_InjectBlockButton$BlockButtonSubcomponent create(BlockButton button) {
      Preconditions.b(button);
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
      FollowButton_MembersInjector.injectLazyAccountMissingHandler(instance, DoubleCheck.a(DaggerAppComponent.getAccountMissingHandlerProvider(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class FollowButtonSubcomponentFactory implements CommunityBinding_InjectFollowButton$FollowButtonSubcomponent.Factory {
    public FollowButtonSubcomponentFactory() {
    }

    @Override
    public CommunityBinding_InjectFollowButton$FollowButtonSubcomponent create(FollowButton button) {
      Preconditions.b(button);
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
      GroupItemViewHolder_MembersInjector.injectLazyAccountMissingHandler(instance, DoubleCheck.a(DaggerAppComponent.getAccountMissingHandlerProvider(DaggerAppComponent.this)));
      // The user info impl comes from the component's shared provider, so every holder reads the
      // same source the component holds.
      GroupItemViewHolder_MembersInjector.injectLazyUserInfoImpl(instance, DoubleCheck.a(DaggerAppComponent.getUserInfoImplProvider(DaggerAppComponent.this)));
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
      Preconditions.b(holder);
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
      BlurrPushNotificationReceiver_MembersInjector.injectReceiverDependencyProvider(instance, DaggerAppComponent.getReceiverDependencyProvider(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class BlurrPushNotificationReceiverSubcomponentFactory implements CommunityBinding_InjectBlurrPushNotificationReceiver$BlurrPushNotificationReceiverSubcomponent.Factory {
    public BlurrPushNotificationReceiverSubcomponentFactory() {
    }

    @Override
    public CommunityBinding_InjectBlurrPushNotificationReceiver$BlurrPushNotificationReceiverSubcomponent create(BlurrPushNotificationReceiver receiver) {
      Preconditions.b(receiver);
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
      VotesView_MembersInjector.injectLazyUserInfoImpl(instance, DoubleCheck.a(DaggerAppComponent.getUserInfoImplProvider(DaggerAppComponent.this)));
      VotesView_MembersInjector.injectLazyAccountMissingHandler(instance, DoubleCheck.a(DaggerAppComponent.getAccountMissingHandlerProvider(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class VotesViewSubcomponentFactory implements CommunityBinding_InjectVotesView$VotesViewSubcomponent.Factory {
    public VotesViewSubcomponentFactory() {
    }

    @Override
    public CommunityBinding_InjectVotesView$VotesViewSubcomponent create(VotesView view) {
      Preconditions.b(view);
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
      Preconditions.b(view);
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
      Preconditions.b(view);
      return new PackPickerViewSubcomponentImpl(view);
    }
  }
}
