package com.weldetra.android.video;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.squareup.pollexor.Thumbor;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rest.RNApi;
import com.weldetra.android.meditation.MTPackageListActivity;
import com.weldetra.android.meditation.MTSessionCompleteActivity;
import com.weldetra.android.meditation.MTSessionCompleteActivity_MembersInjector;
import com.weldetra.android.meditation.audio.service.AudioPlaybackService;
import com.weldetra.android.meditation.audio.service.AudioPlaybackService_MembersInjector;
import com.weldetra.android.meditation.MTPackageListActivity_MembersInjector;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.meditation.MeditationViewModel;
import com.weldetra.android.meditation.MeditationViewModel_MembersInjector;
import com.weldetra.android.meditation.di.MTInterface;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.trion.rx.RxErrorHandlingCallAdapterFactory;
import com.weldetra.android.video.rest.VideoApi;
import com.weldetra.android.video.videoeditor.pickchannel.PickChannelFragment;
import com.weldetra.android.video.videoeditor.pickchannel.PickChannelFragment_MembersInjector;
import com.weldetra.android.video.videoeditor.pickchannel.PickChannelViewModel;
import com.weldetra.android.video.videoeditor.pickchannel.PickChannelViewModel_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Until the app's own component and eve/di's modules build, this joins media's screens the way
 * they do: PrimaModule's Thumbor and meditation bridge (the account's user id and token; premium state and
 * paywall from Swerve, as PremiumManager gives them; the listening time kept in sessionTime), VideoModule's VideoApi on the REST host's "/android/" API (without the
 * certificate pins, which the backend stand-in can't meet), and Swerve set up for a user with no plan.
 */
public class MediaTestApplication extends Application implements HasAndroidInjector {
  public Thumbor thumbor;
  public MTInterface mtInterface;
  public VideoApi videoApi;
  public long sessionTime;

  @Override
  public void onCreate() {
    super.onCreate();
    Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.app-vendor.example/android/")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build();
    Swerve.init(this, new RNUserPlanManager(retrofit.create(RNApi.class), new RNPubSub(this), this),
        null, false);
    thumbor = Thumbor.create("https://thumbor.app-vendor.example/");
    videoApi = retrofit.create(VideoApi.class);
    AccountManager accountManager = new AccountManager(this);
    mtInterface = new MTInterface() {
      @Override public boolean isSessionActive() { return Swerve.getInstance().isPremium(); }
      @Override public void setSessionTime(long time) { sessionTime += time; }
      @Override public void startSession(Context from, String sessionUrl, String headers) {
        NativeNavigatorUtil.openPremiumMyHashtag(from, headers, sessionUrl);
      }
      @Override public String getAuthToken() { return accountManager.getAuthToken(); }
      @Override public String getUserId() {
        return accountManager.getAccount() == null ? null
            : String.valueOf(accountManager.appAccounts.getFlag(accountManager.getAccount()));
      }
      @Override public LiveData<Boolean> observeSessionState() { return Swerve.getInstance().getPremiumLiveData(); }
      @Override public MeditationViewModel.MeditationTodayInfo getTodayInfo() {
        return new MeditationViewModel.MeditationTodayInfo(0, 0);
      }
    };
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    return instance -> {
      if (instance instanceof MTPackageListActivity) {
        MTPackageListActivity_MembersInjector.injectThumbor((MTPackageListActivity) instance, thumbor);
        MTPackageListActivity_MembersInjector.injectMtInterface((MTPackageListActivity) instance, mtInterface);
      } else if (instance instanceof AudioPlaybackService) {
        AudioPlaybackService_MembersInjector.injectMtInterface((AudioPlaybackService) instance, mtInterface);
      } else if (instance instanceof MTSessionCompleteActivity) {
        MTSessionCompleteActivity_MembersInjector.injectMtInterface((MTSessionCompleteActivity) instance, mtInterface);
      } else if (instance instanceof MeditationViewModel) {
        MeditationViewModel_MembersInjector.injectMtInterface((MeditationViewModel) instance, mtInterface);
      } else if (instance instanceof PickChannelViewModel) {
        PickChannelViewModel_MembersInjector.injectVideoApi((PickChannelViewModel) instance, videoApi);
      } else if (instance instanceof PickChannelFragment) {
        PickChannelFragment_MembersInjector.injectThumbor((PickChannelFragment) instance, thumbor);
      }
    };
  }
}
