package com.weldetra.android.eve.di;

import android.app.Application;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.api.sync.LocalUpdater;
import com.weldetra.android.freeway.ReactInstanceManagerProvider;
import com.weldetra.android.freeway.bundle.BundleDownloader;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rn.BaseRNActivity_MembersInjector;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectCommunityHomeRnFragment$CommunityHomeRnFragmentSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectTopicDetailRnFragment$TopicDetailRnFragmentSubcomponent;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.video.RNBottomSheetDialogFragment;
import com.weldetra.android.video.RNBottomSheetDialogFragment_MembersInjector;
import com.weldetra.android.video.ads.CompanionNativeAdsView;
import com.weldetra.android.video.ads.CompanionNativeAdsView_MembersInjector;
import com.weldetra.android.video.ads.NativoVideoAdsFeed;
import com.weldetra.android.video.ads.NativoVideoAdsFeed_MembersInjector;
import com.weldetra.android.video.dailymotion.DailyMotionListFragment;
import com.weldetra.android.video.dailymotion.DailyMotionListFragment_MembersInjector;
import com.weldetra.android.video.dailymotion.DailyMotionVideoListActivity;
import com.weldetra.android.video.dailymotion.DailyMotionVideoListViewModel;
import com.weldetra.android.video.dailymotion.DailyMotionVideoListViewModel_MembersInjector;
import com.weldetra.android.video.di.VideoBinding_InjectDailyMotionListFragment$DailyMotionListFragmentSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectDailyMotionVideoListActivity$DailyMotionVideoListActivitySubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectDailyMotionVideoListViewModel$DailyMotionVideoListViewModelSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectNativoVideoAdsFeed$NativoVideoAdsFeedSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectPickChannelFragment$PickChannelFragmentSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectPickChannelViewModel$PickChannelViewModelSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectTrimmerVideoViewModel$TrimVideoViewModelSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoCommentsBottomSheetDialogFragment$RNBottomSheetDialogFragmentSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoFeedItemHolder$VideoFeedItemHolderSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoListFragment$VideoListFragmentSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoWithNativeAdsView$CompanionNativeAdsViewSubcomponent;
import com.weldetra.android.video.videoeditor.pickchannel.PickChannelFragment;
import com.weldetra.android.video.videoeditor.pickchannel.PickChannelFragment_MembersInjector;
import com.weldetra.android.video.videoeditor.pickchannel.PickChannelViewModel;
import com.weldetra.android.video.videoeditor.pickchannel.PickChannelViewModel_MembersInjector;
import com.weldetra.android.video.videoeditor.trimmer.TrimVideoViewModel;
import com.weldetra.android.video.videoeditor.trimmer.TrimVideoViewModel_MembersInjector;
import com.weldetra.android.video.videolist.VideoFeedItemHolder;
import com.weldetra.android.video.videolist.VideoListActivity2;
import com.weldetra.android.video.videolist.VideoListFragment;
import com.weldetra.android.video.videolist.VideoListFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide Dagger component. Each nested Factory/Impl pair injects one Android type
 * (activity, fragment, view, view model or holder) with dependencies owned by this component. Impl
 * classes are inner, not static, so they resolve everything through DaggerAppComponent.this and
 * share its providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Module instances are final and fixed when the component is built; all providers and injectors
   * below read through them.
   */
  public final FreewayModule freewayModule;

  public final LexieApplication application2;

  public final AppModule appModule;

  public final CommunityModule communityModule;

  /**
   * Providers are non-final and filled in after construction. Reading one before the component
   * finishes initializing would yield null.
   */
  public Provider<Application> application;

  public Provider<LocalUpdater> localUpdater;

  public Provider<BundleDownloader> bundleDownloaderProvider;

  public Provider<UserInfo> userInfoProvider;

  /**
   * Factory providers for the community and UI bindings. Injectors look these up by target type,
   * so each type needs exactly one entry.
   */
  public Provider<CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent.Factory>
      primaBaseActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent.Factory>
      alcPricingTransparentActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectCommunityHomeRnFragment$CommunityHomeRnFragmentSubcomponent.Factory>
      communityHomeRnFragmentFactoryProvider;

  public Provider<UiBinding_InjectNewSignUpActivity$NewSignUpActivitySubcomponent.Factory>
      newSignUpActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectTopicDetailRnFragment$TopicDetailRnFragmentSubcomponent.Factory>
      topicDetailRnFragmentFactoryProvider;

  public Provider<UiBinding_InjectHealthLogFragment$HealthLogFragmentSubcomponent.Factory>
      healthLogFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectCycleDayBindingHolder$CycleDayBindingHolderSubcomponent.Factory>
      cycleDayBindingHolderSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectHomeGemSettingActivity$HomeGemSettingActivitySubcomponent.Factory>
      homeGemSettingActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectGemsContainerActivity$GemsContainerActivitySubcomponent.Factory>
      gemsContainerActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectAddMoreGemsFragment$AddMoreGemsFragmentSubcomponent.Factory>
      addMoreGemsFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectGemProductPreviewFragment$GemProductPreviewFragmentSubcomponent.Factory>
      gemProductPreviewFragmentSubcomponentFactoryProvider;

  public final class VideoListActivity2SubcomponentFactory
          implements VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent.Factory {

    public VideoListActivity2SubcomponentFactory() {}
  }

  /**
   * Injects the three BaseRNActivity members. The target passed to the constructor is not kept;
   * inject() works on whatever instance it receives.
   */
  public final class VideoListActivity2SubcomponentImpl
          implements VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent {
    public VideoListActivity2SubcomponentImpl(VideoListActivity2 arg0) {}

    public final VideoListActivity2 injectVideoListActivity2(VideoListActivity2 instance) {
      // The cast is needed because the provider is raw-typed at this call site. Each get() may
      // return a shared or a fresh instance, depending on how the binding is scoped.
      BaseRNActivity_MembersInjector.injectReactInstanceManagerProvider(instance,
              (ReactInstanceManagerProvider) DaggerAppComponent.getReactInstanceManagerProviderProvider(DaggerAppComponent.this).get());
      // AppInfo is fetched through the component's accessor rather than a provider, so it is
      // resolved anew on every injection.
      BaseRNActivity_MembersInjector.injectAppInfo(instance, DaggerAppComponent.getAppInfo(DaggerAppComponent.this));
      // RNPubSub comes from the same provider used by the fragments and the bottom sheet below.
      // Any sharing of one bus between screens depends on that provider's scope.
      BaseRNActivity_MembersInjector.injectRnPubSub(instance,
              (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }

    /**
     * Entry point called by the Android injector. It discards the returned instance because
     * injection mutates the argument in place.
     */
    @Override
    public void inject(VideoListActivity2 arg0) {
      injectVideoListActivity2(arg0);
    }
  }

  public final class VideoListFragmentSubcomponentFactory
          implements VideoBinding_InjectVideoListFragment$VideoListFragmentSubcomponent.Factory {

    public VideoListFragmentSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectVideoListFragment$VideoListFragmentSubcomponent create(
            VideoListFragment arg0) {
      // Rejects a null target here, before a subcomponent is built, so the failure surfaces where
      // the fragment is handed in rather than later inside inject(). The same check guards every
      // factory below.
      Preconditions.checkNotNull(arg0);
      return new VideoListFragmentSubcomponentImpl(arg0);
    }
  }

  public final class VideoListFragmentSubcomponentImpl
          implements VideoBinding_InjectVideoListFragment$VideoListFragmentSubcomponent {
    public VideoListFragmentSubcomponentImpl(VideoListFragment arg0) {}

    /**
     * Fields are set in this order: video API, Thumbor, pub/sub, user info. None of them reads
     * another during injection, so the order carries no dependency.
     */
    public final VideoListFragment injectVideoListFragment(VideoListFragment instance) {
      VideoListFragment_MembersInjector.injectVideoApi(instance, DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      // The Thumbor instance comes straight from the module's factory method on each injection,
      // with no provider in between. Two fragments injected one after another can therefore
      // receive different objects unless the module method itself returns a cached one.
      VideoListFragment_MembersInjector.injectThumbor(instance,
              PrimaModule_ProvideThumborFactory.provideThumbor(DaggerAppComponent.getPrimaModule(DaggerAppComponent.this)));
      VideoListFragment_MembersInjector.injectRnPubSub(instance,
              (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      VideoListFragment_MembersInjector.injectUserInfo(instance, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(VideoListFragment arg0) {
      injectVideoListFragment(arg0);
    }
  }

  public final class RNBottomSheetDialogFragmentSubcomponentFactory
          implements
          VideoBinding_InjectVideoCommentsBottomSheetDialogFragment$RNBottomSheetDialogFragmentSubcomponent
                  .Factory {

    public RNBottomSheetDialogFragmentSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectVideoCommentsBottomSheetDialogFragment$RNBottomSheetDialogFragmentSubcomponent create(
            RNBottomSheetDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RNBottomSheetDialogFragmentSubcomponentImpl(arg0);
    }
  }

  public final class RNBottomSheetDialogFragmentSubcomponentImpl implements
          VideoBinding_InjectVideoCommentsBottomSheetDialogFragment$RNBottomSheetDialogFragmentSubcomponent {
    public RNBottomSheetDialogFragmentSubcomponentImpl(RNBottomSheetDialogFragment arg0) {}

    /**
     * The bottom sheet gets the React instance manager provider and the pub/sub bus but no
     * AppInfo, unlike the RN activities above.
     */
    public final RNBottomSheetDialogFragment injectRNBottomSheetDialogFragment(
            RNBottomSheetDialogFragment instance) {
      RNBottomSheetDialogFragment_MembersInjector.injectReactInstanceManagerProvider(instance,
              (ReactInstanceManagerProvider) DaggerAppComponent.getReactInstanceManagerProviderProvider(DaggerAppComponent.this).get());
      RNBottomSheetDialogFragment_MembersInjector.injectRnPubSub(instance,
              (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }

    @Override
    public void inject(RNBottomSheetDialogFragment arg0) {
      injectRNBottomSheetDialogFragment(arg0);
    }
  }

  public final class CompanionNativeAdsViewSubcomponentFactory
          implements
          VideoBinding_InjectVideoWithNativeAdsView$CompanionNativeAdsViewSubcomponent.Factory {

    public CompanionNativeAdsViewSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectVideoWithNativeAdsView$CompanionNativeAdsViewSubcomponent create(
            CompanionNativeAdsView arg0) {
      Preconditions.checkNotNull(arg0);
      return new CompanionNativeAdsViewSubcomponentImpl(arg0);
    }
  }

  public final class CompanionNativeAdsViewSubcomponentImpl implements
          VideoBinding_InjectVideoWithNativeAdsView$CompanionNativeAdsViewSubcomponent {
    public CompanionNativeAdsViewSubcomponentImpl(CompanionNativeAdsView arg0) {}

    /**
     * Ad views receive the DFP ads manager through the component accessor. The native video feed
     * below uses the same accessor, so both follow whatever sharing that accessor provides.
     */
    public final CompanionNativeAdsView injectCompanionNativeAdsView(CompanionNativeAdsView instance) {
      CompanionNativeAdsView_MembersInjector.injectAdsManager(instance,
              DaggerAppComponent.getDfpAdsManager(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(CompanionNativeAdsView arg0) {
      injectCompanionNativeAdsView(arg0);
    }
  }

  public final class NativoVideoAdsFeedSubcomponentFactory
          implements VideoBinding_InjectNativoVideoAdsFeed$NativoVideoAdsFeedSubcomponent.Factory {

    public NativoVideoAdsFeedSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectNativoVideoAdsFeed$NativoVideoAdsFeedSubcomponent create(
            NativoVideoAdsFeed arg0) {
      Preconditions.checkNotNull(arg0);
      return new NativoVideoAdsFeedSubcomponentImpl(arg0);
    }
  }

  public final class NativoVideoAdsFeedSubcomponentImpl
          implements VideoBinding_InjectNativoVideoAdsFeed$NativoVideoAdsFeedSubcomponent {
    public NativoVideoAdsFeedSubcomponentImpl(NativoVideoAdsFeed arg0) {}

    public final NativoVideoAdsFeed injectNativoVideoAdsFeed(NativoVideoAdsFeed instance) {
      NativoVideoAdsFeed_MembersInjector.injectAdsManager(instance,
              DaggerAppComponent.getDfpAdsManager(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(NativoVideoAdsFeed arg0) {
      injectNativoVideoAdsFeed(arg0);
    }
  }

  public final class DailyMotionVideoListActivitySubcomponentFactory
          implements
          VideoBinding_InjectDailyMotionVideoListActivity$DailyMotionVideoListActivitySubcomponent
                  .Factory {

    public DailyMotionVideoListActivitySubcomponentFactory() {}

    @Override
    public VideoBinding_InjectDailyMotionVideoListActivity$DailyMotionVideoListActivitySubcomponent create(
            DailyMotionVideoListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DailyMotionVideoListActivitySubcomponentImpl(arg0);
    }
  }

  public final class DailyMotionVideoListActivitySubcomponentImpl implements
          VideoBinding_InjectDailyMotionVideoListActivity$DailyMotionVideoListActivitySubcomponent {
    public DailyMotionVideoListActivitySubcomponentImpl(DailyMotionVideoListActivity arg0) {}

    /**
     * Same three injections as the VideoListActivity2 path. A change to the BaseRNActivity members
     * must be made in both places.
     */
    public final DailyMotionVideoListActivity injectDailyMotionVideoListActivity(
            DailyMotionVideoListActivity instance) {
      BaseRNActivity_MembersInjector.injectReactInstanceManagerProvider(instance,
              (ReactInstanceManagerProvider) DaggerAppComponent.getReactInstanceManagerProviderProvider(DaggerAppComponent.this).get());
      BaseRNActivity_MembersInjector.injectAppInfo(instance, DaggerAppComponent.getAppInfo(DaggerAppComponent.this));
      BaseRNActivity_MembersInjector.injectRnPubSub(instance,
              (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }

    @Override
    public void inject(DailyMotionVideoListActivity arg0) {
      injectDailyMotionVideoListActivity(arg0);
    }
  }

  public final class DailyMotionListFragmentSubcomponentFactory
          implements
          VideoBinding_InjectDailyMotionListFragment$DailyMotionListFragmentSubcomponent.Factory {

    public DailyMotionListFragmentSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectDailyMotionListFragment$DailyMotionListFragmentSubcomponent create(
            DailyMotionListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DailyMotionListFragmentSubcomponentImpl(arg0);
    }
  }

  public final class DailyMotionListFragmentSubcomponentImpl implements
          VideoBinding_InjectDailyMotionListFragment$DailyMotionListFragmentSubcomponent {
    public DailyMotionListFragmentSubcomponentImpl(DailyMotionListFragment arg0) {
    }

    /**
     * Depends on the video API, user info and pub/sub, the same set as VideoListFragment minus
     * Thumbor.
     */
    public final DailyMotionListFragment injectDailyMotionListFragment(DailyMotionListFragment instance) {
      DailyMotionListFragment_MembersInjector.injectVideoApi(instance,
              DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      DailyMotionListFragment_MembersInjector.injectUserInfo(instance,
              DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
      DailyMotionListFragment_MembersInjector.injectRnPubSub(instance,
              (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }

    @Override
    public void inject(DailyMotionListFragment arg0) {
      injectDailyMotionListFragment(arg0);
    }
  }

  public final class DailyMotionVideoListViewModelSubcomponentFactory
          implements
          VideoBinding_InjectDailyMotionVideoListViewModel$DailyMotionVideoListViewModelSubcomponent
                  .Factory {

    public DailyMotionVideoListViewModelSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectDailyMotionVideoListViewModel$DailyMotionVideoListViewModelSubcomponent create(
            DailyMotionVideoListViewModel arg0) {
      Preconditions.checkNotNull(arg0);
      return new DailyMotionVideoListViewModelSubcomponentImpl(arg0);
    }
  }

  public final class DailyMotionVideoListViewModelSubcomponentImpl implements
          VideoBinding_InjectDailyMotionVideoListViewModel$DailyMotionVideoListViewModelSubcomponent {
    public DailyMotionVideoListViewModelSubcomponentImpl(DailyMotionVideoListViewModel arg0) {
    }

    /**
     * View models get only the video API. They are injected through a subcomponent like views, so
     * the caller must invoke inject() before first use.
     */
    public final DailyMotionVideoListViewModel injectDailyMotionVideoListViewModel(
            DailyMotionVideoListViewModel instance) {
      DailyMotionVideoListViewModel_MembersInjector.injectVideoApi(instance,
              DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(DailyMotionVideoListViewModel arg0) {
      injectDailyMotionVideoListViewModel(arg0);
    }
  }

  public final class PickChannelViewModelSubcomponentFactory
          implements
          VideoBinding_InjectPickChannelViewModel$PickChannelViewModelSubcomponent.Factory {

    public PickChannelViewModelSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectPickChannelViewModel$PickChannelViewModelSubcomponent create(
            PickChannelViewModel arg0) {
      Preconditions.checkNotNull(arg0);
      return new PickChannelViewModelSubcomponentImpl(arg0);
    }
  }

  public final class PickChannelViewModelSubcomponentImpl
          implements VideoBinding_InjectPickChannelViewModel$PickChannelViewModelSubcomponent {
    public PickChannelViewModelSubcomponentImpl(PickChannelViewModel arg0) {}

    public final PickChannelViewModel injectPickChannelViewModel(PickChannelViewModel instance) {
      PickChannelViewModel_MembersInjector.injectVideoApi(instance, DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(PickChannelViewModel arg0) {
      injectPickChannelViewModel(arg0);
    }
  }

  public final class PickChannelFragmentSubcomponentFactory
          implements VideoBinding_InjectPickChannelFragment$PickChannelFragmentSubcomponent.Factory {

    public PickChannelFragmentSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectPickChannelFragment$PickChannelFragmentSubcomponent create(
            PickChannelFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PickChannelFragmentSubcomponentImpl(arg0);
    }
  }

  public final class PickChannelFragmentSubcomponentImpl
          implements VideoBinding_InjectPickChannelFragment$PickChannelFragmentSubcomponent {
    public PickChannelFragmentSubcomponentImpl(PickChannelFragment arg0) {}

    /**
     * Only Thumbor is injected; the fragment gets no pub/sub or user info here.
     */
    public final PickChannelFragment injectPickChannelFragment(PickChannelFragment instance) {
      PickChannelFragment_MembersInjector.injectThumbor(instance,
              PrimaModule_ProvideThumborFactory.provideThumbor(DaggerAppComponent.getPrimaModule(DaggerAppComponent.this)));
      return instance;
    }

    @Override
    public void inject(PickChannelFragment arg0) {
      injectPickChannelFragment(arg0);
    }
  }

  public final class TrimVideoViewModelSubcomponentFactory
          implements VideoBinding_InjectTrimmerVideoViewModel$TrimVideoViewModelSubcomponent.Factory {

    public TrimVideoViewModelSubcomponentFactory() {}

    @Override
    public VideoBinding_InjectTrimmerVideoViewModel$TrimVideoViewModelSubcomponent create(
            TrimVideoViewModel arg0) {
      Preconditions.checkNotNull(arg0);
      return new TrimVideoViewModelSubcomponentImpl(arg0);
    }
  }

  public final class TrimVideoViewModelSubcomponentImpl
          implements VideoBinding_InjectTrimmerVideoViewModel$TrimVideoViewModelSubcomponent {
    public TrimVideoViewModelSubcomponentImpl(TrimVideoViewModel arg0) {}

    /**
     * The trimmer view model depends only on the video config, resolved through the component
     * accessor on each call.
     */
    public final TrimVideoViewModel injectTrimVideoViewModel(TrimVideoViewModel instance) {
      TrimVideoViewModel_MembersInjector.injectVideoConfig(instance, DaggerAppComponent.getVideoConfig(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(TrimVideoViewModel arg0) {
      injectTrimVideoViewModel(arg0);
    }
  }

  public final class VideoFeedItemHolderSubcomponentFactory
          implements VideoBinding_InjectVideoFeedItemHolder$VideoFeedItemHolderSubcomponent.Factory {

    /**
     * Builds a subcomponent per feed item holder. This runs once per holder instance, so it should
     * stay cheap: the only work done is the null check and one allocation.
     */
    @Override
    public VideoBinding_InjectVideoFeedItemHolder$VideoFeedItemHolderSubcomponent create(
            VideoFeedItemHolder arg0) {
      Preconditions.checkNotNull(arg0);
      return new VideoFeedItemHolderSubcomponentImpl(arg0);
    }
  }
}
