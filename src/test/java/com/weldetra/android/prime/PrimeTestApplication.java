package com.weldetra.android.prime;

import android.app.Application;

import com.weldetra.android.prime.mfa.rest.MFAService;
import com.weldetra.android.prime.mfa.ui.MFACheckActivity;
import com.weldetra.android.prime.mfa.ui.MFACheckActivity_MembersInjector;
import com.weldetra.android.prime.mfa.ui.MFAConfirmActivity;
import com.weldetra.android.prime.mfa.ui.MFAConfirmActivity_MembersInjector;
import com.weldetra.android.prime.ui.widget.VerifyCodeView;
import com.weldetra.android.prime.ui.widget.VerifyCodeView_MembersInjector;
import com.weldetra.android.trion.rx.RxErrorHandlingCallAdapterFactory;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Until the app's own component builds, this joins prime's screens the way its generated
 * injectors do: the "prime" Retrofit on the account host's "/android/" API, signed in as TOKEN.
 */
public class PrimeTestApplication extends Application implements HasAndroidInjector {
  public static final String TOKEN = "prime-test-token";

  public final MFAService mfaService = new Retrofit.Builder()
      .baseUrl("https://account.app-vendor.example/android/")
      .client(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
          chain.request().newBuilder().header("Authorization", TOKEN).build())).build())
      .addConverterFactory(GsonConverterFactory.create())
      .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
      .build().create(MFAService.class);

  @Override public AndroidInjector<Object> androidInjector() {
    return instance -> {
      if (instance instanceof MFACheckActivity) {
        MFACheckActivity_MembersInjector.injectMfaService((MFACheckActivity) instance, mfaService);
      } else if (instance instanceof MFAConfirmActivity) {
        MFAConfirmActivity_MembersInjector.injectMfaService((MFAConfirmActivity) instance, mfaService);
      } else if (instance instanceof VerifyCodeView) {
        VerifyCodeView_MembersInjector.injectMfaService((VerifyCodeView) instance, mfaService);
      }
    };
  }
}
