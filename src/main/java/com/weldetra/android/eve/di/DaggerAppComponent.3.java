package com.weldetra.android.eve.di;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.api.user.UserClient_Factory;
import com.weldetra.android.eve.community.UserInfoImpl;
import com.weldetra.android.eve.community.UserInfoImpl_Factory;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.db.service.PeriodService_Factory;
import com.weldetra.android.eve.db.service.SyncableAttributeService;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.db.service.UserService_Factory;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.freeway.di.FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent;
import com.weldetra.android.freeway.rest.RNApi;
import com.weldetra.android.meditation.di.MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMTSessionCompleteActivity$MTSessionCompleteActivitySubcomponent;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectTopicShareSheet$TopicShareSheetSubcomponent;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.swerve.di.UserInfoForSwerve;
import com.weldetra.android.video.di.VideoBinding_InjectDailyMotionListFragment$DailyMotionListFragmentSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectDailyMotionVideoListActivity$DailyMotionVideoListActivitySubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectDailyMotionVideoListViewModel$DailyMotionVideoListViewModelSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectNativoVideoAdsFeed$NativoVideoAdsFeedSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectPickChannelFragment$PickChannelFragmentSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectPickChannelViewModel$PickChannelViewModelSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectTrimmerVideoViewModel$TrimVideoViewModelSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoCommentsBottomSheetDialogFragment$RNBottomSheetDialogFragmentSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoListFragment$VideoListFragmentSubcomponent;
import com.weldetra.android.video.di.VideoBinding_InjectVideoWithNativeAdsView$CompanionNativeAdsViewSubcomponent;
import com.weldetra.android.video.di.VideoConfigInterface;
import com.weldetra.android.video.rest.VideoApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Wires the app-wide object graph. Each accessor below builds its result on demand from the
 * modules and provider fields. The provider fields are public and mutable, so they must stay
 * assigned for the component's lifetime.
 */
public final class DaggerAppComponent implements AppComponent {
  public Provider<FreewayBinding_InjectRNShellActivity$RNShellActivitySubcomponent.Factory> rnShellActivitySubcomponentFactoryProvider;

  public Provider<VideoBinding_InjectVideoListActivity2$VideoListActivity2Subcomponent.Factory> videoListActivity2SubcomponentFactoryProvider;

  public Provider<VideoBinding_InjectVideoListFragment$VideoListFragmentSubcomponent.Factory> videoListFragmentSubcomponentFactoryProvider;

  public Provider<VideoBinding_InjectVideoCommentsBottomSheetDialogFragment$RNBottomSheetDialogFragmentSubcomponent.Factory> rnBottomSheetDialogFragmentSubcomponentFactoryProvider;

  public Provider<VideoBinding_InjectVideoWithNativeAdsView$CompanionNativeAdsViewSubcomponent.Factory> companionNativeAdsViewSubcomponentFactoryProvider;

  public Provider<VideoBinding_InjectNativoVideoAdsFeed$NativoVideoAdsFeedSubcomponent.Factory> nativoVideoAdsFeedSubcomponentFactoryProvider;

  public Provider<VideoBinding_InjectDailyMotionVideoListActivity$DailyMotionVideoListActivitySubcomponent.Factory> dailyMotionVideoListActivitySubcomponentFactoryProvider;

  public Provider<VideoBinding_InjectDailyMotionListFragment$DailyMotionListFragmentSubcomponent.Factory> dailyMotionListFragmentSubcomponentFactoryProvider;

  public Provider<VideoBinding_InjectDailyMotionVideoListViewModel$DailyMotionVideoListViewModelSubcomponent.Factory> dailyMotionVideoListViewModelSubcomponentFactoryProvider;

  public Provider<VideoBinding_InjectPickChannelViewModel$PickChannelViewModelSubcomponent.Factory> pickChannelViewModelSubcomponentFactoryProvider;

  public Provider<VideoBinding_InjectPickChannelFragment$PickChannelFragmentSubcomponent.Factory> pickChannelFragmentSubcomponentFactoryProvider;

  public Provider<VideoBinding_InjectTrimmerVideoViewModel$TrimVideoViewModelSubcomponent.Factory> trimVideoViewModelSubcomponentFactoryProvider;

  public Provider<MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent.Factory> audioPlaybackServiceSubcomponentFactoryProvider;

  public Provider<MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent.Factory> meditationViewModelSubcomponentFactoryProvider;

  public Provider<MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent.Factory> meditationIntroActivitySubcomponentFactoryProvider;

  public Provider<MeditationBinding_InjectMTSessionCompleteActivity$MTSessionCompleteActivitySubcomponent.Factory> mtSessionCompleteActivitySubcomponentFactoryProvider;

  public Provider<Retrofit> restAdapterProvider;

  public Provider<com.weldetra.android.eve.api.user.UserApi> userApiProvider;

  public Provider<UserManager> userManagerProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<CommunityBinding_InjectTopicShareSheet$TopicShareSheetSubcomponent.Factory> topicShareSheetSubcomponentFactoryProvider;

  /**
   * The modules are fixed at construction and passed to every module-backed factory call below.
   */
  public final AppModule appModule;

  public final FreewayModule freewayModule;

  public final CommunityModule communityModule;

  public final VideoModule videoModule;

  public final SwerveModule swerveModule;

  /**
   * The service is built from the application context first, then its members are injected.
   * Swapping this order would hand callers a half-initialised service.
   */
  public final PeriodService periodService() {
    return injectPeriodService(PeriodService_Factory.newInstance(provideAppContext()));
  }

  /**
   * The HTTP client comes from okHttpClientProvider at call time, so that field must be assigned
   * before the first call, or this throws a NullPointerException.
   */
  public final RNApi rnApi() {
    return FreewayModule_ProvideRNApiFactory.provideRNApi(freewayModule, okHttpClientProvider.get());
  }

  /**
   * Not member-injected. It gets only the application context, so a new dependency added to it has
   * to go through this constructor.
   */
  public final SyncableAttributeService syncableAttributeService() {
    return new SyncableAttributeService(provideAppContext());
  }

  /**
   * Same rule as the other provider-backed methods: restAdapterProvider must be set before this
   * runs.
   */
  public final com.weldetra.android.eve.api.user.UserApi userApi() {
    return AppModule_ProvideUserApiFactory.provideUserApi(appModule, restAdapterProvider.get());
  }

  public final UserClient userClient() {
    // The API is passed as its Provider, not as an instance, so UserClient resolves it when it
    // first needs it. The user manager is resolved right here, at construction.
    return injectUserClient(
        UserClient_Factory.newInstance(provideAppContext(), userApiProvider, userManagerProvider.get()));
  }

  /**
   * Each call wraps a fresh UserInfoImpl from userInfoImpl(). It never shares the instance handed
   * to userInfoForSwerve(), so state kept on one is not seen through the other.
   */
  public final UserInfo userInfo() {
    return CommunityModule_ProvideUserInfoFactory.provideUserInfo(communityModule, userInfoImpl());
  }

  public final UserInfoForSwerve userInfoForSwerve() {
    return SwerveModule_ProvideUserInfoForSwerveFactory.provideUserInfoForSwerve(swerveModule, userInfoImpl());
  }

  /**
   * A new instance on every call. Fields are injected only after the constructor returns, so the
   * constructor must not rely on injected members.
   */
  public final UserInfoImpl userInfoImpl() {
    return injectUserInfoImpl(UserInfoImpl_Factory.newInstance(provideAppContext()));
  }

  /**
   * Takes no constructor arguments. All its dependencies arrive through member injection.
   */
  public final UserService userService() {
    return injectUserService(UserService_Factory.newInstance());
  }

  /**
   * Reads the REST adapter through provideRestAdapter() directly rather than restAdapterProvider.
   * Both must produce an equivalent adapter, or the video and user APIs would talk to differently
   * configured clients.
   */
  public final VideoApi videoApi() {
    return VideoModule_ProvideVideoApiFactory.provideVideoApi(videoModule, provideRestAdapter());
  }

  /**
   * The config is recreated from the application context on each call. Callers holding on to one
   * will not see later changes.
   */
  public final VideoConfigInterface videoConfigInterface() {
    return VideoModule_ProvideVideoConfigFactory.provideVideoConfig(videoModule, provideAppContext());
  }
}
