/*
 * Dagger module that builds a single Retrofit client, qualified as "prime", rooted at the account
 * host's android path. It then creates the MFA, remote config, user and in-app purchase service
 * interfaces from that client. All four services share the injected OkHttpClient, the Gson
 * converter and the Rx error-handling call adapter, so a change to the builder affects every one
 * of them.
 */
package com.weldetra.android.prime.di

import com.weldetra.android.prime.community.di.BuildInfo
import com.weldetra.android.prime.mfa.rest.MFAService
import com.weldetra.android.prime.security.RemoteConfigService
import com.weldetra.android.prime.service.UserApi
import com.weldetra.android.swerve.rest.IapApi
import com.weldetra.android.trion.rx.RxErrorHandlingCallAdapterFactory
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class PrimeModule {

  @Provides @Singleton @Named("prime")
  fun provideBryoRestAdapter(okHttpClient: OkHttpClient, gson: Gson, buildInfo: BuildInfo): Retrofit {
    val endPoint = buildInfo.accountHostUrl
    // The base URL ends in a slash so that relative endpoint paths resolve beneath /android/
    // instead of replacing that last segment.
    return Retrofit.Builder()
        .baseUrl("$endPoint/android/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build()
  }

  @Provides @Singleton
  fun provideMfaService(@Named("prime") restAdapter: Retrofit): MFAService {
    return restAdapter.create(MFAService::class.java)
  }

  @Provides @Singleton
  fun provideRemoteConfigService(@Named("prime") retrofit: Retrofit): RemoteConfigService {
    return retrofit.create(RemoteConfigService::class.java)
  }

  @Provides @Singleton
  fun provideUserApi(@Named("prime") retrofit: Retrofit): UserApi {
    return retrofit.create(UserApi::class.java)
  }

  @Provides @Singleton
  fun provideIapApi(@Named("prime") retrofit: Retrofit): IapApi {
    return retrofit.create(IapApi::class.java)
  }
}
