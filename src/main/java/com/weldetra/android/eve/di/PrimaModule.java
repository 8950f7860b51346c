/*
 * Supplies three dependencies: a GDPRApi on its own Retrofit adapter, a Thumbor URL builder, and
 * an MTInterface that lets the meditation module reach the app. The adapter passes premium checks,
 * premium status and session launch to PremiumManager.INSTANCE, and passes the auth token to
 * AccountManager. It also keeps a daily streak and a running total in the private "meditation"
 * preferences. setSessionTime writes those values and getTodayInfo reads them, so the two must
 * agree on the keys and on how a day is counted.
 */
package com.weldetra.android.eve.di;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import androidx.lifecycle.LiveData;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.model.PremiumManager;
import com.weldetra.android.eve.model.UserPref;
import com.weldetra.android.meditation.MeditationViewModel;
import com.weldetra.android.meditation.di.MTInterface;
import com.weldetra.android.prima.rest.GDPRApi;
import com.weldetra.android.trion.rx.RxErrorHandlingCallAdapterFactory;
import com.squareup.pollexor.Thumbor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Bindings for the shared modules: the GDPR API, the image resizer and the meditation bridge.
 */
public class PrimaModule {

  /**
   * Builds a separate adapter with its own base URL and the given client; Gson parses responses
   * and the Rx error-handling factory wraps each call.
   */
  public GDPRApi provideGdprApi(OkHttpClient okHttpClient) {
    return new Retrofit.Builder()
        .baseUrl("https://account.app-vendor.example/android/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build()
        .create(GDPRApi.class);
  }

  public Thumbor provideThumbor() {
    return Thumbor.create("https://thumbor.app-vendor.example/");
  }

  /**
   * The meditation module's view of the app: the account, premium state and paywall, and the day's
   * listening streak kept in the "meditation" preferences.
   */
  public MTInterface provideMTInterface(final AccountManager accountManager, final Context context) {
    // One preferences file backs both the writer and the reader below, through the keys last_day,
    // streak and duration.
    final SharedPreferences prefs = context.getSharedPreferences("meditation", Context.MODE_PRIVATE);
    return new MTInterface() {
      @Override
      public boolean isSessionActive() {
        return PremiumManager.INSTANCE.isPremium();
      }

      @Override
      public void setSessionTime(long sessionTime) {
        // A day is whole epoch milliseconds divided by one day, so it is a UTC day number and
        // rolls over at UTC midnight.
        long today = System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS;
        long lastDay = prefs.getLong("last_day", -1);
        int streak = prefs.getInt("streak", 0);
        long duration = prefs.getLong("duration", 0);
        // On a new day, the streak grows only if the last session was yesterday; a gap, or first
        // use with last_day -1, restarts it at 1. For example, last_day 100 and today 101 turn a
        // streak of 4 into 5, while today 103 gives 1.
        if (lastDay != today) {
          streak = lastDay == today - 1 ? streak + 1 : 1;
          duration = 0;
        }
        // Later sessions on the same day add sessionTime to the stored total; apply() writes in
        // the background.
        prefs.edit().putLong("last_day", today).putInt("streak", streak)
            .putLong("duration", duration + sessionTime).apply();
      }

      @Override
      public void startSession(Context from, String sessionUrl, String headers) {
        PremiumManager.INSTANCE.openNativeNavigator(from, headers, sessionUrl);
      }

      @Override
      public String getAuthToken() {
        return accountManager.getAuthToken();
      }

      @Override
      public String getUserId() {
        Account account = accountManager.getAccount();
        // Null when no account exists; otherwise the id comes from UserPref, not from the Account,
        // and is turned into a string.
        return account == null ? null : String.valueOf(new UserPref(context).getUserId());
      }

      @Override
      public LiveData<Boolean> observeSessionState() {
        return PremiumManager.INSTANCE.getPremiumStatusLiveData();
      }

      @Override
      public MeditationViewModel.MeditationTodayInfo getTodayInfo() {
        long today = System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS;
        long lastDay = prefs.getLong("last_day", -1);
        // A streak still shows if the last session was today or yesterday, and an older one reads
        // 0. The duration counts only for today: with today 101 and last_day 100, the streak is
        // kept and the duration is 0.
        int streak = lastDay >= today - 1 ? prefs.getInt("streak", 0) : 0;
        long duration = lastDay == today ? prefs.getLong("duration", 0) : 0;
        // The long total is cast to int here.
        return new MeditationViewModel.MeditationTodayInfo(streak, (int) duration);
      }
    };
  }
}
