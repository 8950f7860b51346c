/*
 * Builds the objects the app shares through dependency injection: the application as Context and
 * Application, a Gson, an OkHttpClient, a Retrofit on the api host and the REST interfaces made
 * from it, Retrofit builds on the account host for ads, and a photo store over a disk cache.
 * Factory classes call these methods and chain their results, so one call's client reaches
 * provideRetrofit, provideAdsApi and providePhotoStore.
 */
package com.weldetra.android.eve.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.weldetra.android.ads.rest.AdsApi;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.api.BryoAPI;
import com.weldetra.android.eve.api.LogApi;
import com.weldetra.android.eve.api.RestRequestInterceptor;
import com.weldetra.android.eve.api.user.ForumApi;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.model.PremiumManager;
import com.weldetra.android.eve.ui.cycleanalysis.GlowDataManager;
import com.weldetra.android.eve.ui.newsignup.NewSignUpActivity;
import com.weldetra.android.eve.util.GsonUtil;
import com.weldetra.android.freeway.premium.Constants;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.trion.file.DiskLruCache;
import com.weldetra.android.trion.file.PhotoStore;
import com.weldetra.android.trion.rx.RxErrorHandlingCallAdapterFactory;
import com.weldetra.android.trion.utils.RequestUtils;
import com.google.common.base.Supplier;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dagger.Lazy;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppModule {

  // Request code of the sign-up flow -> source name passed to the sign-up screen
  public Map<Integer, String> tabNames = new HashMap<Integer, String>() {{
    // Both 1000 and 0 map to forum, so either code opens sign-up with the same source name.
    put(1000, "forum");
    put(0, "forum");
    put(1001, "gem");
    put(1002, "cycle_scope");
    put(1003, "me");
    put(1004, "premium_" + Constants.FeatureTag.GENERAL
        .getTag());
  }};

  public Context provideContext(LexieApplication application) {
    return application;
  }

  public Application provideApplication(LexieApplication application) {
    return application;
  }

  public AccountMissingHandler provideAccountMissingHandler() {
    // The returned handler requires an Activity context, since it starts sign-up with
    // startActivityForResult; any other Context fails the cast with a ClassCastException.
    return new AccountMissingHandler() {
      @Override
      public void onAccountMissing(Context context, int requestCode) {
        // The request code picks the source name, e.g. 1002 gives cycle_scope and an unmapped code
        // gives null, and the same code comes back with the activity result.
        Intent intent = NewSignUpActivity.createIntent(context, tabNames.get(requestCode));
        intent.putExtra("guest_sign_up", true);
        ((Activity) context).startActivityForResult(intent, requestCode);
      }
    };
  }

  public Gson provideGson() {
    return GsonUtil.createGson();
  }

  public OkHttpClient provideOkHttpClient(RestRequestInterceptor interceptor) {
    final OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
    // Keeps up to 5 idle connections, each closed after 59 seconds unused.
    okHttpBuilder.connectionPool(new ConnectionPool(5, 59, TimeUnit.SECONDS));
    // Connect and read each fail after 20 seconds, and with retries off a failed connection
    // reaches the caller as an error rather than being retried on another route.
    okHttpBuilder.connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .addInterceptor(interceptor);
    // Calls to hosts covered by the pinner from RequestUtils fail unless the server's certificate
    // chain matches a pinned key.
    okHttpBuilder.certificatePinner(RequestUtils.buildCertificatePinner());
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    okHttpBuilder.addInterceptor(loggingInterceptor);
    return okHttpBuilder.build();
  }

  public Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
    // Retrofit requires the base URL to end in a slash, and relative endpoint paths resolve
    // against it.
    return new Retrofit.Builder()
        .baseUrl("https://api.app-vendor.example/android/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build();
  }

  public DiskLruCache provideDiskLruCache(Application application) {
    File cacheDir = application.getCacheDir();
    File directory = new File(cacheDir, "image_store_cache");
    directory.mkdirs();
    try {
      // The last argument is 100 * 1024 * 1024 = 104,857,600, i.e. 100 MiB.
      return DiskLruCache.open(directory, 1, 1, 100 * 1024 * 1024);
    } catch (IOException e) {
      // An open failure becomes an unchecked IllegalStateException, so it propagates out of the
      // injection call that asked for the cache.
      throw new IllegalStateException("Open disk cache fail");
    }
  }

  public PhotoStore providePhotoStore(final Context context, OkHttpClient client,
                                      final Lazy<DiskLruCache> diskLruCache) {
    // Wrapping the Lazy in a Guava Supplier defers opening the disk cache until the photo store
    // first calls get(), and the Lazy returns that same instance afterward.
    return new PhotoStore(context, client, new Supplier<DiskLruCache>() {
      @Override
      public DiskLruCache get() {
        return diskLruCache.get();
      }
    });
  }

  public ForumApi provideForumApi(Retrofit retrofit) {
    return retrofit.create(ForumApi.class);
  }

  public UserApi provideUserApi(Retrofit retrofit) {
    return retrofit.create(UserApi.class);
  }

  public LogApi provideLogApi(Retrofit retrofit) {
    return retrofit.create(LogApi.class);
  }

  public AdsApi provideAdsApi(Provider<OkHttpClient> client) {
    // Builds its own Retrofit on the account host; the client provider is read once here, and
    // GsonConverterFactory.create() uses a default Gson, so settings from GsonUtil.createGson do
    // not apply to these responses.
    return new Retrofit.Builder()
        .baseUrl("https://account.app-vendor.example/android/")
        .client(client.get())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build()
        .create(AdsApi.class);
  }

  public BryoAPI provideBryoApi(Provider<OkHttpClient> client) {
    return new Retrofit.Builder()
        .baseUrl("https://account.app-vendor.example/android/")
        .client(client.get())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build()
        .create(BryoAPI.class);
  }

  public PremiumManager providePremiumManager() {
    // Every injection of PremiumManager gets this one shared INSTANCE, as does GlowDataManager
    // below.
    return PremiumManager.INSTANCE;
  }

  public FirebaseAnalytics provideFirebaseAnalytics(LexieApplication application) {
    return FirebaseAnalytics.getInstance(application);
  }

  public GlowDataManager provideGlowDataManager() {
    return GlowDataManager.INSTANCE;
  }
}
