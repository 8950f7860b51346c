/*
 * Fills the gemsManager, userClient and quizPrefs fields of an existing QuizResultActivity from
 * three Dagger providers. Callers pass the activity to injectMembers, which sets each field from a
 * fresh provider get call. The activity must not read these fields before this runs, since they
 * stay unset until then.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.pref.QuizPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizResultActivity_MembersInjector
    implements MembersInjector<QuizResultActivity> {
  private final Provider<GemsManager> gemsManagerProvider;
  private final Provider<UserClient> userClientProvider;
  private final Provider<QuizPrefs> quizPrefsProvider;

  public QuizResultActivity_MembersInjector(
      Provider<GemsManager> gemsManagerProvider,
      Provider<UserClient> userClientProvider,
      Provider<QuizPrefs> quizPrefsProvider) {
    // These null checks are active only when Java assertions are enabled.
    assert gemsManagerProvider != null;
    this.gemsManagerProvider = gemsManagerProvider;
    assert userClientProvider != null;
    this.userClientProvider = userClientProvider;
    assert quizPrefsProvider != null;
    this.quizPrefsProvider = quizPrefsProvider;
  }

  public static MembersInjector<QuizResultActivity> create(
      Provider<GemsManager> gemsManagerProvider,
      Provider<UserClient> userClientProvider,
      Provider<QuizPrefs> quizPrefsProvider) {
    return new QuizResultActivity_MembersInjector(
        gemsManagerProvider, userClientProvider, quizPrefsProvider);
  }

  @Override
  public void injectMembers(QuizResultActivity instance) {
    // A null activity fails at once with a descriptive NullPointerException instead of on a field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so if an earlier provider throws, the later fields stay unset.
    instance.gemsManager = gemsManagerProvider.get();
    instance.userClient = userClientProvider.get();
    instance.quizPrefs = quizPrefsProvider.get();
  }
}
