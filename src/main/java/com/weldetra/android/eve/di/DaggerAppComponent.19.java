package com.weldetra.android.eve.di;

import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.api.sync.LocalUpdater;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.reminder.ReminderManager;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.meditation.MTPackageListActivity;
import com.weldetra.android.meditation.MTPackageListActivity_MembersInjector;
import com.weldetra.android.meditation.MTSessionCompleteActivity;
import com.weldetra.android.meditation.MTSessionCompleteActivity_MembersInjector;
import com.weldetra.android.meditation.MeditationIntroActivity;
import com.weldetra.android.meditation.MeditationIntroActivity_MembersInjector;
import com.weldetra.android.meditation.MeditationViewModel;
import com.weldetra.android.meditation.MeditationViewModel_MembersInjector;
import com.weldetra.android.meditation.audio.service.AudioPlaybackService;
import com.weldetra.android.meditation.audio.service.AudioPlaybackService_MembersInjector;
import com.weldetra.android.meditation.di.MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMTPackageListActivity$MTPackageListActivitySubcomponent;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMTSessionCompleteActivity$MTSessionCompleteActivitySubcomponent;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectConversationActivity$ConversationActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGroupCreatorActivity$GroupCreatorActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGroupItemViewHolder$GroupItemViewHolderSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent;
import com.weldetra.android.prime.mfa.di.MFABinding_InjectMFAConfirmActivity$MFAConfirmActivitySubcomponent;
import com.weldetra.android.prime.mfa.ui.MFAConfirmActivity;
import com.weldetra.android.prime.mfa.ui.MFAConfirmActivity_MembersInjector;
import com.weldetra.android.swerve.AlcPricingActivity;
import com.weldetra.android.swerve.BasePricingActivity;
import com.weldetra.android.swerve.BasePricingActivity_MembersInjector;
import com.weldetra.android.swerve.IapThankYouActivity;
import com.weldetra.android.swerve.IapThankYouActivity_MembersInjector;
import com.weldetra.android.swerve.di.SwerveBinding_InjectAlcPricingActivity$AlcPricingActivitySubcomponent;
import com.weldetra.android.swerve.di.SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent;
import com.weldetra.android.swerve.di.SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent;
import com.weldetra.android.swerve.di.SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent;
import com.weldetra.android.swerve.widget.PremiumStatusView;
import com.weldetra.android.swerve.widget.PremiumStatusView_MembersInjector;
import com.weldetra.android.trion.di.TrionBinding_BindCacheProvider$CacheProviderSubcomponent;
import com.weldetra.android.trion.di.TrionBinding_BindHomeAdsCard$HomeAdsCardSubcomponent;
import com.weldetra.android.trion.file.CacheProvider;
import com.weldetra.android.trion.file.CacheProvider_MembersInjector;
import com.weldetra.android.trion.file.PhotoStore;
import com.weldetra.android.trion.widget.HomeAdsCache;
import com.weldetra.android.trion.widget.HomeAdsCard;
import com.weldetra.android.trion.widget.HomeAdsCard_MembersInjector;
import com.weldetra.android.video.di.VideoBinding_InjectVideoFeedItemHolder$VideoFeedItemHolderSubcomponent;
import com.weldetra.android.video.videolist.VideoFeedItemHolder;
import com.weldetra.android.video.videolist.VideoFeedItemHolder_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component for the app. Each inner pair of Factory and SubcomponentImpl serves one
 * injectable type. They are inner, non-static classes, so every subcomponent reaches this
 * component's modules and accessors through DaggerAppComponent.this. Moving one to a static nested
 * class would cut that link.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The final fields are fixed once the component is built. Every subcomponent below reads the
   * same module instances through the static accessors.
   */
  public final LexieApplication application2;

  public final PrimaModule primaModule;

  public final FreewayModule freewayModule;

  public final VideoModule videoModule;

  public final AppModule appModule;

  /**
   * The Provider fields are not final, so they can be assigned after construction. A read before
   * assignment sees null.
   */
  public Provider<SyncManager> syncManager;

  public Provider<PhotoStore> photoStore;

  public Provider<CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent.Factory> blurrBaseActivitySubcomponentFactory;

  public Provider<CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent.Factory> stickerPackGatingDialogActivitySubcomponentFactory;

  public Provider<CommunityBinding_InjectConversationActivity$ConversationActivitySubcomponent.Factory> conversationActivitySubcomponentFactory;

  public Provider<CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent.Factory> alcPricingTransparentActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectGroupCreatorActivity$GroupCreatorActivitySubcomponent.Factory> groupCreatorActivityFactory;

  public Provider<CommunityBinding_InjectGroupItemViewHolder$GroupItemViewHolderSubcomponent.Factory> groupItemViewHolderSubcomponentFactory;

  public Provider<DataItemCache> dataItemCache;

  public Provider<Retrofit> retrofit;

  public Provider<com.weldetra.android.eve.api.user.UserApi> userApiProvider;

  public Provider<ReminderManager> reminderManager;

  public Provider<LocalUpdater> localUpdater;

  /**
   * Factories hold no state, so one instance can serve any number of create calls. Each call
   * returns a new SubcomponentImpl.
   */
  public final class MTPackageListActivitySubcomponentFactory implements MeditationBinding_InjectMTPackageListActivity$MTPackageListActivitySubcomponent.Factory {
    public MTPackageListActivitySubcomponentFactory() {}

    @Override
    public MeditationBinding_InjectMTPackageListActivity$MTPackageListActivitySubcomponent create(MTPackageListActivity activity) {
      // This runs before the subcomponent is built, so whatever it does to the argument happens on
      // every create call.
      Preconditions.b(activity);
      return new MTPackageListActivitySubcomponentImpl(activity);
    }
  }

  public final class MTPackageListActivitySubcomponentImpl implements MeditationBinding_InjectMTPackageListActivity$MTPackageListActivitySubcomponent {
    /**
     * The argument is not stored. inject works only on its own parameter, so the object given to
     * create and the one later given to inject need not be the same.
     */
    public MTPackageListActivitySubcomponentImpl(MTPackageListActivity activity) {
      
    }

    @Override
    public void inject(MTPackageListActivity activity) {
      injectMTPackageListActivity(activity);
    }

    /**
     * Members are set in the order written. Each value is resolved again on every call, because
     * this class keeps no copy between injections. The same instance is returned so callers can
     * chain.
     */
    public final MTPackageListActivity injectMTPackageListActivity(MTPackageListActivity instance) {
      // The Thumbor value comes straight from the provide method on PrimaModule at injection time,
      // not from a stored Provider.
      MTPackageListActivity_MembersInjector.injectThumbor(instance, PrimaModule_ProvideThumborFactory.provideThumbor(DaggerAppComponent.getPrimaModule(DaggerAppComponent.this)));
      MTPackageListActivity_MembersInjector.injectMtInterface(instance, DaggerAppComponent.getMtInterface(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class MeditationViewModelSubcomponentFactory implements MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent.Factory {
    public MeditationViewModelSubcomponentFactory() {}

    @Override
    public MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent create(MeditationViewModel model) {
      Preconditions.b(model);
      return new MeditationViewModelSubcomponentImpl(model);
    }
  }

  public final class MeditationViewModelSubcomponentImpl implements MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent {
    public MeditationViewModelSubcomponentImpl(MeditationViewModel model) {
      
    }

    @Override
    public void inject(MeditationViewModel model) {
      injectMeditationViewModel(model);
    }

    /**
     * Only the MtInterface member is set. Any other injected field on MeditationViewModel needs
     * its own injector call here.
     */
    public final MeditationViewModel injectMeditationViewModel(MeditationViewModel instance) {
      MeditationViewModel_MembersInjector.injectMtInterface(instance, DaggerAppComponent.getMtInterface(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class AudioPlaybackServiceSubcomponentFactory implements MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent.Factory {
    public AudioPlaybackServiceSubcomponentFactory() {}

    @Override
    public MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent create(AudioPlaybackService service) {
      Preconditions.b(service);
      return new AudioPlaybackServiceSubcomponentImpl(service);
    }
  }

  public final class AudioPlaybackServiceSubcomponentImpl implements MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent {
    public AudioPlaybackServiceSubcomponentImpl(AudioPlaybackService service) {
      
    }

    @Override
    public void inject(AudioPlaybackService service) {
      injectAudioPlaybackService(service);
    }

    /**
     * Same MtInterface source as the meditation activities and view model, all read through
     * getMtInterface.
     */
    public final AudioPlaybackService injectAudioPlaybackService(AudioPlaybackService instance) {
      AudioPlaybackService_MembersInjector.injectMtInterface(instance, DaggerAppComponent.getMtInterface(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class AlcPricingActivitySubcomponentFactory implements SwerveBinding_InjectAlcPricingActivity$AlcPricingActivitySubcomponent.Factory {
    public AlcPricingActivitySubcomponentFactory() {}

    @Override
    public SwerveBinding_InjectAlcPricingActivity$AlcPricingActivitySubcomponent create(AlcPricingActivity activity) {
      Preconditions.b(activity);
      return new AlcPricingActivitySubcomponentImpl(activity);
    }
  }

  public final class AlcPricingActivitySubcomponentImpl implements SwerveBinding_InjectAlcPricingActivity$AlcPricingActivitySubcomponent {
    public AlcPricingActivitySubcomponentImpl(AlcPricingActivity activity) {
      
    }

    @Override
    public void inject(AlcPricingActivity activity) {
      injectAlcPricingActivity(activity);
    }

    /**
     * AlcPricingActivity is filled through BasePricingActivity_MembersInjector, so it gets only
     * the members declared on the base class. A field with its own injection point on
     * AlcPricingActivity would stay unset unless a matching call is added here.
     */
    public final AlcPricingActivity injectAlcPricingActivity(AlcPricingActivity instance) {
      BasePricingActivity_MembersInjector.injectIapAgentFactory(instance, DaggerAppComponent.getIapAgentFactory(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class BasePricingActivitySubcomponentFactory implements SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent.Factory {
    public BasePricingActivitySubcomponentFactory() {}

    @Override
    public SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent create(BasePricingActivity activity) {
      Preconditions.b(activity);
      return new BasePricingActivitySubcomponentImpl(activity);
    }
  }

  public final class BasePricingActivitySubcomponentImpl implements SwerveBinding_InjectBasePricingActivity$BasePricingActivitySubcomponent {
    public BasePricingActivitySubcomponentImpl(BasePricingActivity activity) {
      
    }

    @Override
    public void inject(BasePricingActivity activity) {
      injectBasePricingActivity(activity);
    }

    /**
     * Same single call as the AlcPricingActivity path. Both pricing screens get their
     * IapAgentFactory from getIapAgentFactory.
     */
    public final BasePricingActivity injectBasePricingActivity(BasePricingActivity instance) {
      BasePricingActivity_MembersInjector.injectIapAgentFactory(instance, DaggerAppComponent.getIapAgentFactory(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class PremiumStatusViewSubcomponentFactory implements SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent.Factory {
    public PremiumStatusViewSubcomponentFactory() {}

    @Override
    public SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent create(PremiumStatusView view) {
      Preconditions.b(view);
      return new PremiumStatusViewSubcomponentImpl(view);
    }
  }

  public final class PremiumStatusViewSubcomponentImpl implements SwerveBinding_InjectPremiumStatusView$PremiumStatusViewSubcomponent {
    public PremiumStatusViewSubcomponentImpl(PremiumStatusView view) {
      
    }

    @Override
    public void inject(PremiumStatusView view) {
      injectPremiumStatusView(view);
    }

    /**
     * Uses getUserInfoForSwerve, not getUserInfo. The swerve types (this view and
     * IapThankYouActivity) and VideoFeedItemHolder read user info through different accessors, so
     * swapping them changes which binding each one receives.
     */
    public final PremiumStatusView injectPremiumStatusView(PremiumStatusView instance) {
      PremiumStatusView_MembersInjector.injectUserInfo(instance, DaggerAppComponent.getUserInfoForSwerve(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class IapThankYouActivitySubcomponentFactory implements SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent.Factory {
    public IapThankYouActivitySubcomponentFactory() {}

    @Override
    public SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent create(IapThankYouActivity activity) {
      Preconditions.b(activity);
      return new IapThankYouActivitySubcomponentImpl(activity);
    }
  }

  public final class IapThankYouActivitySubcomponentImpl implements SwerveBinding_InjectIapThankYouActivity$IapThankYouActivitySubcomponent {
    public IapThankYouActivitySubcomponentImpl(IapThankYouActivity activity) {
      
    }

    @Override
    public void inject(IapThankYouActivity activity) {
      injectIapThankYouActivity(activity);
    }

    /**
     * Two members are set. The user info comes from the swerve accessor, and the build config info
     * is read from SwerveModule at this moment.
     */
    public final IapThankYouActivity injectIapThankYouActivity(IapThankYouActivity instance) {
      IapThankYouActivity_MembersInjector.injectUserInfo(instance, DaggerAppComponent.getUserInfoForSwerve(DaggerAppComponent.this));
      IapThankYouActivity_MembersInjector.injectBuildConfigInfo(instance, SwerveModule_ProvideBuildConfigInfoFactory.provideBuildConfigInfo(DaggerAppComponent.getSwerveModule(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class CacheProviderSubcomponentFactory implements TrionBinding_BindCacheProvider$CacheProviderSubcomponent.Factory {
    public CacheProviderSubcomponentFactory() {}

    @Override
    public TrionBinding_BindCacheProvider$CacheProviderSubcomponent create(CacheProvider provider) {
      Preconditions.b(provider);
      return new CacheProviderSubcomponentImpl(provider);
    }
  }

  public final class CacheProviderSubcomponentImpl implements TrionBinding_BindCacheProvider$CacheProviderSubcomponent {
    public CacheProviderSubcomponentImpl(CacheProvider provider) {
      
    }

    @Override
    public void inject(CacheProvider provider) {
      injectCacheProvider(provider);
    }

    /**
     * The DiskLruCache provider is fetched from the component each time a CacheProvider is
     * injected.
     */
    public final CacheProvider injectCacheProvider(CacheProvider instance) {
      CacheProvider_MembersInjector.injectDiskLruCacheProvider(instance, DaggerAppComponent.getDiskLruCacheProvider(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class HomeAdsCardSubcomponentFactory implements TrionBinding_BindHomeAdsCard$HomeAdsCardSubcomponent.Factory {
    public HomeAdsCardSubcomponentFactory() {}

    @Override
    public TrionBinding_BindHomeAdsCard$HomeAdsCardSubcomponent create(HomeAdsCard card) {
      Preconditions.b(card);
      return new HomeAdsCardSubcomponentImpl(card);
    }
  }

  public final class HomeAdsCardSubcomponentImpl implements TrionBinding_BindHomeAdsCard$HomeAdsCardSubcomponent {
    public HomeAdsCardSubcomponentImpl(HomeAdsCard card) {
      
    }

    @Override
    public void inject(HomeAdsCard card) {
      injectHomeAdsCard(card);
    }

    /**
     * The HomeAdsCache is taken from a Provider and cast, so the cast fails at runtime if that
     * provider yields another type. The get() happens on each injection. The link dispatcher
     * intent factory and Thumbor come from their module provide methods.
     */
    public final HomeAdsCard injectHomeAdsCard(HomeAdsCard instance) {
      // get() is called here, at injection time, not when the subcomponent is created.
      HomeAdsCard_MembersInjector.injectHomeAdsCache(instance, (HomeAdsCache) DaggerAppComponent.getHomeAdsCacheProvider(DaggerAppComponent.this).get());
      HomeAdsCard_MembersInjector.injectLinkDispatcherIntentFactory(instance, SwerveModule_ProvideLinkDispatcherIntentFactoryFactory.provideLinkDispatcherIntentFactory(DaggerAppComponent.getSwerveModule(DaggerAppComponent.this)));
      HomeAdsCard_MembersInjector.injectThumbor(instance, PrimaModule_ProvideThumborFactory.provideThumbor(DaggerAppComponent.getPrimaModule(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class MTSessionCompleteActivitySubcomponentFactory implements MeditationBinding_InjectMTSessionCompleteActivity$MTSessionCompleteActivitySubcomponent.Factory {
    public MTSessionCompleteActivitySubcomponentFactory() {}

    @Override
    public MeditationBinding_InjectMTSessionCompleteActivity$MTSessionCompleteActivitySubcomponent create(MTSessionCompleteActivity activity) {
      Preconditions.b(activity);
      return new MTSessionCompleteActivitySubcomponentImpl(activity);
    }
  }

  public final class MTSessionCompleteActivitySubcomponentImpl implements MeditationBinding_InjectMTSessionCompleteActivity$MTSessionCompleteActivitySubcomponent {
    public MTSessionCompleteActivitySubcomponentImpl(MTSessionCompleteActivity activity) {
      
    }

    @Override
    public void inject(MTSessionCompleteActivity activity) {
      injectMTSessionCompleteActivity(activity);
    }

    /**
     * Only MtInterface is injected. This matches the other meditation types that use
     * getMtInterface.
     */
    public final MTSessionCompleteActivity injectMTSessionCompleteActivity(
        MTSessionCompleteActivity instance) {
      MTSessionCompleteActivity_MembersInjector.injectMtInterface(instance, DaggerAppComponent.getMtInterface(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class MeditationIntroActivitySubcomponentFactory implements MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent.Factory {
    public MeditationIntroActivitySubcomponentFactory() {}

    @Override
    public MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent create(MeditationIntroActivity activity) {
      Preconditions.b(activity);
      return new MeditationIntroActivitySubcomponentImpl(activity);
    }
  }

  public final class MeditationIntroActivitySubcomponentImpl implements MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent {
    public MeditationIntroActivitySubcomponentImpl(MeditationIntroActivity activity) {
      
    }

    @Override
    public void inject(MeditationIntroActivity activity) {
      injectMeditationIntroActivity(activity);
    }

    /**
     * Only Thumbor is set. Unlike MTPackageListActivity, this screen gets no MtInterface.
     */
    public final MeditationIntroActivity injectMeditationIntroActivity(MeditationIntroActivity instance) {
      MeditationIntroActivity_MembersInjector.injectThumbor(instance, PrimaModule_ProvideThumborFactory.provideThumbor(DaggerAppComponent.getPrimaModule(DaggerAppComponent.this)));
      return instance;
    }
  }

  public final class MFAConfirmActivitySubcomponentFactory implements MFABinding_InjectMFAConfirmActivity$MFAConfirmActivitySubcomponent.Factory {
    public MFAConfirmActivitySubcomponentFactory() {}

    @Override
    public MFABinding_InjectMFAConfirmActivity$MFAConfirmActivitySubcomponent create(MFAConfirmActivity activity) {
      Preconditions.b(activity);
      return new MFAConfirmActivitySubcomponentImpl(activity);
    }
  }

  public final class MFAConfirmActivitySubcomponentImpl implements MFABinding_InjectMFAConfirmActivity$MFAConfirmActivitySubcomponent {
    public MFAConfirmActivitySubcomponentImpl(MFAConfirmActivity activity) {
      
    }

    @Override
    public void inject(MFAConfirmActivity activity) {
      injectMFAConfirmActivity(activity);
    }

    /**
     * The MFA service is read through getMfaService on each injection.
     */
    public final MFAConfirmActivity injectMFAConfirmActivity(MFAConfirmActivity instance) {
      MFAConfirmActivity_MembersInjector.injectMfaService(instance, DaggerAppComponent.getMfaService(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class VideoFeedItemHolderSubcomponentFactory implements VideoBinding_InjectVideoFeedItemHolder$VideoFeedItemHolderSubcomponent.Factory {
    public VideoFeedItemHolderSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectVideoFeedItemHolder$VideoFeedItemHolderSubcomponent create(VideoFeedItemHolder holder) {
      Preconditions.b(holder);
      return new VideoFeedItemHolderSubcomponentImpl(holder);
    }
  }

  public final class VideoFeedItemHolderSubcomponentImpl implements VideoBinding_InjectVideoFeedItemHolder$VideoFeedItemHolderSubcomponent {
    public VideoFeedItemHolderSubcomponentImpl(VideoFeedItemHolder holder) {
      
    }

    @Override
    public void inject(VideoFeedItemHolder holder) {
      injectVideoFeedItemHolder(holder);
    }

    /**
     * Uses getUserInfo, not getUserInfoForSwerve. See PremiumStatusView for why the two are kept
     * apart.
     */
    public final VideoFeedItemHolder injectVideoFeedItemHolder(VideoFeedItemHolder instance) {
      VideoFeedItemHolder_MembersInjector.injectUserInfo(instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      return instance;
    }
  }
}
