package com.weldetra.android.eve.di;

import android.app.Application;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.api.LogApi;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.freeway.ReactInstanceManagerProvider;
import com.weldetra.android.freeway.bundle.BundleDownloader;
import com.weldetra.android.freeway.di.FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectBaseRNActivity$BaseRNActivitySubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent;
import com.weldetra.android.freeway.di.FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent;
import com.weldetra.android.freeway.premium.DebugPremiumStatus;
import com.weldetra.android.freeway.premium.DebugPremiumStatus_MembersInjector;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rn.BaseRNActivity;
import com.weldetra.android.freeway.rn.BaseRNActivity_MembersInjector;
import com.weldetra.android.freeway.rn.BaseRNFragment;
import com.weldetra.android.freeway.rn.BaseRNFragment_MembersInjector;
import com.weldetra.android.freeway.rn.RNShellActivity;
import com.weldetra.android.freeway.rn.ads.RNDFPAdsView;
import com.weldetra.android.freeway.rn.ads.RNDFPAdsView_MembersInjector;
import com.weldetra.android.freeway.rn.ads.RNDFPNativeAdRequestView;
import com.weldetra.android.freeway.rn.ads.RNDFPNativeAdRequestView_MembersInjector;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMTPackageListActivity$MTPackageListActivitySubcomponent;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectAgeLimitView$AgeLimitViewSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectCommunityHomeRnFragment$CommunityHomeRnFragmentSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent;
import com.weldetra.android.prime.mfa.di.MFABinding_InjectMFAConfirmActivity$MFAConfirmActivitySubcomponent;
import com.weldetra.android.prime.ui.widget.AgeLimitView;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.video.ChooseGroupActivity;
import com.weldetra.android.video.ChooseGroupActivity_MembersInjector;
import com.weldetra.android.video.ChooseTopicActivity;
import com.weldetra.android.video.ChooseTopicActivity_MembersInjector;
import com.weldetra.android.video.PostVideoActivity;
import com.weldetra.android.video.PostVideoActivity_MembersInjector;
import com.weldetra.android.video.VideoListActivity;
import com.weldetra.android.video.VideoListActivity_MembersInjector;
import com.weldetra.android.video.di.VideoBinding_InjectChooseGroupActivity$ChooseGroupActivitySubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectChooseTopicActivity$ChooseTopicActivitySubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectPostVideoActivity$PostVideoActivitySubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoListActivity$VideoListActivitySubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent;
import com.weldetra.android.video.videolist.VideoListActivity2;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root injector for the app. Each nested *SubcomponentFactory takes one framework-created object
 * (activity, fragment or view) and returns a *SubcomponentImpl whose inject call fills that
 * object's fields from the shared bindings held here. The Impl constructors ignore their argument,
 * so a subcomponent keeps no reference to the object it was made for.
 */
public final class DaggerAppComponent implements AppComponent {
  public Provider<Application> application;

  public Provider<BundleDownloader> bundleDownloaderProvider;

  public Provider<Gson> gson;

  public Provider<LogApi> logApi;

  public Provider<LoggerManager> loggerManager;

  public Provider<AccountMissingHandler> accountMissingHandler;

  public Provider<UserInfo> userInfoProvider;

  /**
   * The subcomponent factory providers let an injected map of factories look up the right factory
   * for a given activity, fragment or adapter class. Each one is held behind a Provider so the
   * factory is only obtained when it is requested.
   */
  public Provider<MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent.Factory>
      meditationIntroActivitySubcomponentFactoryProvider;

  public Provider<MeditationBinding_InjectMTPackageListActivity$MTPackageListActivitySubcomponent.Factory>
      mTPackageListActivitySubcomponentFactoryProvider;

  public Provider<MFABinding_InjectMFAConfirmActivity$MFAConfirmActivitySubcomponent.Factory>
      mFAConfirmActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent.Factory>
      primeBaseActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent.Factory>
      blurrBaseActivitySubcomponentFactoryProvider;

  public Provider<CommunityBinding_InjectCommunityHomeRnFragment$CommunityHomeRnFragmentSubcomponent.Factory>
      communityHomeRnFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectBaseSettingAdapter$BaseSettingAdapterSubcomponent.Factory>
      baseSettingAdapterSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectSettingsAdapter$SettingsAdapterSubcomponent.Factory>
      settingsAdapterSubcomponentFactoryProvider;

  /**
   * freewayModule, application2 and appModule are final, so they are fixed when the component is
   * built. The Provider fields above are not final and are public, which means the providers can
   * be reassigned after construction.
   */
  public final FreewayModule freewayModule;

  public final LexieApplication application2;

  public final AppModule appModule;

  public final class AgeLimitViewSubcomponentImpl
      implements CommunityBinding_InjectAgeLimitView$AgeLimitViewSubcomponent {
    /**
     * The argument is not stored. inject receives the view again and hands it straight on, so this
     * subcomponent holds no state of its own.
     */
    public AgeLimitViewSubcomponentImpl(AgeLimitView arg0) {
    }

    @Override
    public void inject(AgeLimitView arg0) {
      injectAgeLimitView(arg0);
    }
  }

  public final class BaseRNActivitySubcomponentFactory
      implements FreewayBinding_InjectBaseRNActivity$BaseRNActivitySubcomponent.Factory {
    public BaseRNActivitySubcomponentFactory() {
    }

    @Override
    public FreewayBinding_InjectBaseRNActivity$BaseRNActivitySubcomponent create(
        BaseRNActivity instance) {
      // The null check runs before the subcomponent is built, so a null instance fails here with a
      // NullPointerException instead of later inside inject. Every factory below does the same
      // check.
      Preconditions.checkNotNull(instance);
      return new BaseRNActivitySubcomponentImpl(instance);
    }
  }

  public final class BaseRNActivitySubcomponentImpl
      implements FreewayBinding_InjectBaseRNActivity$BaseRNActivitySubcomponent {
    public BaseRNActivitySubcomponentImpl(BaseRNActivity arg0) {
    }

    @Override
    public void inject(BaseRNActivity arg0) {
      injectBaseRNActivity(arg0);
    }

    public final BaseRNActivity injectBaseRNActivity(BaseRNActivity instance) {
      // The three BaseRNActivity fields are set in the same order in every activity that extends
      // BaseRNActivity (see RNPremiumActivity and RNShellActivity below). A change to the injected
      // members of BaseRNActivity has to be made in all three places, or subclasses will be left
      // with unset fields.
      BaseRNActivity_MembersInjector.injectReactInstanceManagerProvider(instance,
          (ReactInstanceManagerProvider) DaggerAppComponent.getReactInstanceManagerProvider(DaggerAppComponent.this).get());
      BaseRNActivity_MembersInjector.injectAppInfo(instance, DaggerAppComponent.getAppInfo(DaggerAppComponent.this));
      BaseRNActivity_MembersInjector.injectPubSub(instance,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class BaseRNFragmentSubcomponentFactory
      implements FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent.Factory {
    public BaseRNFragmentSubcomponentFactory() {
    }

    @Override
    public FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent create(
        BaseRNFragment instance) {
      Preconditions.checkNotNull(instance);
      return new BaseRNFragmentSubcomponentImpl(instance);
    }
  }

  public final class BaseRNFragmentSubcomponentImpl
      implements FreewayBinding_BindBaseRNFragment$BaseRNFragmentSubcomponent {
    public BaseRNFragmentSubcomponentImpl(BaseRNFragment arg0) {
    }

    @Override
    public void inject(BaseRNFragment arg0) {
      injectBaseRNFragment(arg0);
    }

    public final BaseRNFragment injectBaseRNFragment(BaseRNFragment instance) {
      // The fragment receives only the pub-sub instance. Unlike the RN activities, it is not given
      // a ReactInstanceManagerProvider or app info here.
      BaseRNFragment_MembersInjector.injectPubSub(instance,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class ChooseGroupActivitySubcomponentFactory
      implements VideoBinding_InjectChooseGroupActivity$ChooseGroupActivitySubcomponent.Factory {
    public ChooseGroupActivitySubcomponentFactory() {
    }

    @Override
    public VideoBinding_InjectChooseGroupActivity$ChooseGroupActivitySubcomponent create(
        ChooseGroupActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ChooseGroupActivitySubcomponentImpl(instance);
    }
  }

  public final class ChooseGroupActivitySubcomponentImpl
      implements VideoBinding_InjectChooseGroupActivity$ChooseGroupActivitySubcomponent {
    public ChooseGroupActivitySubcomponentImpl(ChooseGroupActivity arg0) {
    }

    @Override
    public void inject(ChooseGroupActivity arg0) {
      injectChooseGroupActivity(arg0);
    }

    public final ChooseGroupActivity injectChooseGroupActivity(ChooseGroupActivity instance) {
      // All four video screens (ChooseGroup, ChooseTopic, PostVideo and VideoList) receive only
      // the video API, each fetched through getVideoApi at inject time.
      ChooseGroupActivity_MembersInjector.injectVideoApi(instance, DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class ChooseTopicActivitySubcomponentFactory
      implements VideoBinding_InjectChooseTopicActivity$ChooseTopicActivitySubcomponent.Factory {
    public ChooseTopicActivitySubcomponentFactory() {
    }

    @Override
    public VideoBinding_InjectChooseTopicActivity$ChooseTopicActivitySubcomponent create(
        ChooseTopicActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ChooseTopicActivitySubcomponentImpl(instance);
    }
  }

  public final class ChooseTopicActivitySubcomponentImpl
      implements VideoBinding_InjectChooseTopicActivity$ChooseTopicActivitySubcomponent {
    public ChooseTopicActivitySubcomponentImpl(ChooseTopicActivity arg0) {
    }

    @Override
    public void inject(ChooseTopicActivity arg0) {
      injectChooseTopicActivity(arg0);
    }

    public final ChooseTopicActivity injectChooseTopicActivity(ChooseTopicActivity instance) {
      ChooseTopicActivity_MembersInjector.injectVideoApi(instance, DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class DebugPremiumStatusSubcomponentFactory
      implements FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent.Factory {
    public DebugPremiumStatusSubcomponentFactory() {
    }

    @Override
    public FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent create(
        DebugPremiumStatus instance) {
      Preconditions.checkNotNull(instance);
      return new DebugPremiumStatusSubcomponentImpl(instance);
    }
  }

  public final class DebugPremiumStatusSubcomponentImpl
      implements FreewayBinding_InjectPremiumStatusCheck$DebugPremiumStatusSubcomponent {
    public DebugPremiumStatusSubcomponentImpl(DebugPremiumStatus arg0) {
    }

    @Override
    public void inject(DebugPremiumStatus arg0) {
      injectDebugPremiumStatus(arg0);
    }

    public final DebugPremiumStatus injectDebugPremiumStatus(DebugPremiumStatus instance) {
      // The IAP agent factory comes from a getter that returns the value directly, while the plan
      // manager is taken from a Provider through get(). The two dependencies are therefore
      // obtained in different ways even though they are injected side by side.
      DebugPremiumStatus_MembersInjector.injectIapAgentFactory(instance,
          DaggerAppComponent.getIapAgentFactory(DaggerAppComponent.this));
      DebugPremiumStatus_MembersInjector.injectUserPlanManager(instance,
          (RNUserPlanManager) DaggerAppComponent.getRnUserPlanManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class PostVideoActivitySubcomponentFactory
      implements VideoBinding_InjectPostVideoActivity$PostVideoActivitySubcomponent.Factory {
    public PostVideoActivitySubcomponentFactory() {
    }

    @Override
    public VideoBinding_InjectPostVideoActivity$PostVideoActivitySubcomponent create(
        PostVideoActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PostVideoActivitySubcomponentImpl(instance);
    }
  }

  public final class PostVideoActivitySubcomponentImpl
      implements VideoBinding_InjectPostVideoActivity$PostVideoActivitySubcomponent {
    public PostVideoActivitySubcomponentImpl(PostVideoActivity arg0) {
    }

    @Override
    public void inject(PostVideoActivity arg0) {
      injectPostVideoActivity(arg0);
    }

    public final PostVideoActivity injectPostVideoActivity(PostVideoActivity instance) {
      PostVideoActivity_MembersInjector.injectVideoApi(instance, DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class RNDFPAdsViewSubcomponentFactory
      implements FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent.Factory {
    public RNDFPAdsViewSubcomponentFactory() {
    }

    @Override
    public FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent create(RNDFPAdsView instance) {
      Preconditions.checkNotNull(instance);
      return new RNDFPAdsViewSubcomponentImpl(instance);
    }
  }

  public final class RNDFPAdsViewSubcomponentImpl
      implements FreewayBinding_BindRNDFPAdsView$RNDFPAdsViewSubcomponent {
    public RNDFPAdsViewSubcomponentImpl(RNDFPAdsView arg0) {
    }

    @Override
    public void inject(RNDFPAdsView arg0) {
      injectRNDFPAdsView(arg0);
    }

    public final RNDFPAdsView injectRNDFPAdsView(RNDFPAdsView instance) {
      // Both ad views get app info and the base ads manager in this order.
      // RNDFPNativeAdRequestView below repeats the same two calls, so changes to the ad view
      // dependencies should be applied to both.
      RNDFPAdsView_MembersInjector.injectAppInfo(instance, DaggerAppComponent.getAppInfo(DaggerAppComponent.this));
      RNDFPAdsView_MembersInjector.injectAdsManager(instance, DaggerAppComponent.getBaseAdsManager(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class RNDFPNativeAdRequestViewSubcomponentFactory
      implements FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent.Factory {
    public RNDFPNativeAdRequestViewSubcomponentFactory() {
    }

    @Override
    public FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent create(
        RNDFPNativeAdRequestView instance) {
      Preconditions.checkNotNull(instance);
      return new RNDFPNativeAdRequestViewSubcomponentImpl(instance);
    }
  }

  public final class RNDFPNativeAdRequestViewSubcomponentImpl
      implements FreewayBinding_BindRNDFPNativeAdRequestView$RNDFPNativeAdRequestViewSubcomponent {
    public RNDFPNativeAdRequestViewSubcomponentImpl(RNDFPNativeAdRequestView arg0) {
    }

    @Override
    public void inject(RNDFPNativeAdRequestView arg0) {
      injectRNDFPNativeAdRequestView(arg0);
    }

    public final RNDFPNativeAdRequestView injectRNDFPNativeAdRequestView(RNDFPNativeAdRequestView instance) {
      RNDFPNativeAdRequestView_MembersInjector.injectAppInfo(instance, DaggerAppComponent.getAppInfo(DaggerAppComponent.this));
      RNDFPNativeAdRequestView_MembersInjector.injectAdsManager(instance,
          DaggerAppComponent.getBaseAdsManager(DaggerAppComponent.this));
      return instance;
    }
  }

  public final class RNPremiumActivitySubcomponentFactory
      implements FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent.Factory {
    public RNPremiumActivitySubcomponentFactory() {
    }

    @Override
    public FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent create(
        RNPremiumActivity instance) {
      Preconditions.checkNotNull(instance);
      return new RNPremiumActivitySubcomponentImpl(instance);
    }
  }

  public final class RNPremiumActivitySubcomponentImpl
      implements FreewayBinding_InjectRNPremiumActivity$RNPremiumActivitySubcomponent {
    public RNPremiumActivitySubcomponentImpl(RNPremiumActivity arg0) {
    }

    @Override
    public void inject(RNPremiumActivity arg0) {
      injectRNPremiumActivity(arg0);
    }

    public final RNPremiumActivity injectRNPremiumActivity(RNPremiumActivity instance) {
      // RNPremiumActivity is injected through BaseRNActivity_MembersInjector only. No member
      // injector specific to RNPremiumActivity is called, so any field declared on
      // RNPremiumActivity itself stays unset by this component.
      BaseRNActivity_MembersInjector.injectReactInstanceManagerProvider(instance,
          (ReactInstanceManagerProvider) DaggerAppComponent.getReactInstanceManagerProvider(DaggerAppComponent.this).get());
      BaseRNActivity_MembersInjector.injectAppInfo(instance, DaggerAppComponent.getAppInfo(DaggerAppComponent.this));
      BaseRNActivity_MembersInjector.injectPubSub(instance,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class RNShellActivitySubcomponentFactory
      implements FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent.Factory {
    public RNShellActivitySubcomponentFactory() {
    }

    @Override
    public FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent create(
        RNShellActivity instance) {
      Preconditions.checkNotNull(instance);
      return new RNShellActivitySubcomponentImpl(instance);
    }
  }

  public final class RNShellActivitySubcomponentImpl
      implements FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent {
    public RNShellActivitySubcomponentImpl(RNShellActivity arg0) {
    }

    @Override
    public void inject(RNShellActivity arg0) {
      injectRNShellActivity(arg0);
    }

    public final RNShellActivity injectRNShellActivity(RNShellActivity instance) {
      // RNShellActivity, like RNPremiumActivity, gets only the BaseRNActivity members. Keep this
      // list in step with injectBaseRNActivity above.
      BaseRNActivity_MembersInjector.injectReactInstanceManagerProvider(instance,
          (ReactInstanceManagerProvider) DaggerAppComponent.getReactInstanceManagerProvider(DaggerAppComponent.this).get());
      BaseRNActivity_MembersInjector.injectAppInfo(instance, DaggerAppComponent.getAppInfo(DaggerAppComponent.this));
      BaseRNActivity_MembersInjector.injectPubSub(instance,
          (RNPubSub) DaggerAppComponent.getRnPubSubProvider(DaggerAppComponent.this).get());
      return instance;
    }
  }

  public final class VideoListActivitySubcomponentFactory
      implements VideoBinding_InjectVideoListActivity$VideoListActivitySubcomponent.Factory {
    public VideoListActivitySubcomponentFactory() {
    }

    @Override
    public VideoBinding_InjectVideoListActivity$VideoListActivitySubcomponent create(
        VideoListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VideoListActivitySubcomponentImpl(instance);
    }
  }

  public final class VideoListActivitySubcomponentImpl
      implements VideoBinding_InjectVideoListActivity$VideoListActivitySubcomponent {
    public VideoListActivitySubcomponentImpl(VideoListActivity arg0) {
    }

    @Override
    public void inject(VideoListActivity arg0) {
      injectVideoListActivity(arg0);
    }

    public final VideoListActivity injectVideoListActivity(VideoListActivity instance) {
      VideoListActivity_MembersInjector.injectVideoApi(instance, DaggerAppComponent.getVideoApi(DaggerAppComponent.this));
      return instance;
    }
  }

  /**
   * Unlike the other factories, this one declares no constructor and relies on the default one.
   * The create method behaves the same way: it rejects null and then builds the Impl.
   */
  public final class VideoListActivity2SubcomponentFactory
      implements VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent.Factory {
    @Override
    public VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent create(
        VideoListActivity2 instance) {
      Preconditions.checkNotNull(instance);
      return new VideoListActivity2SubcomponentImpl(instance);
    }
  }
}
