package com.weldetra.android.eve.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.databinding.HomeFragment3FragmentBinding;
import com.weldetra.android.eve.ui.RootActivity;
import com.weldetra.android.eve.ui.landing.WelcomeActivity;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.CoreRoutes;

/**
 * The way to home for the tests of the screens reached from it: the launcher opens the welcome
 * screen, where a guest gets started (the backend stand-in signs her up and the log-in reply is stored), the onboarding
 * takes her last period as the period editor returns it, and home opens.
 */
public final class HomeStart {
  /** The backend stand-in, emptied, to hold what a test puts up before home opens. */
  public static BackendServer server() {
    BackendServer server = BackendServer.start();
    server.reset();
    return server;
  }

  /** Home, with the given gems (JSON as the server sends them) added to the server's home feed. */
  public static HomeActivity open(String... gems) throws Exception {
    for (String gem : gems) {
      CoreRoutes.gems(BackendServer.start()).add(JsonParser.parseString(gem).getAsJsonObject());
    }
    // ViewModelProviders.of keeps its factory, with the application it was made for, in a static;
    // each test has an application of its own.
    Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
    factory.setAccessible(true);
    factory.set(null, null);
    Context app = RuntimeEnvironment.getApplication();
    RootActivity root = Robolectric.buildActivity(RootActivity.class,
        app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    WelcomeActivity welcome =
        Robolectric.buildActivity(WelcomeActivity.class, next(root)).setup().get();
    welcome.binding.primaryButton.performClick();
    OnBoardingActivity onboarding =
        Robolectric.buildActivity(OnBoardingActivity.class, next(welcome)).setup().get();
    onboarding.setLastPeriodStart(null);
    SimpleDate begin = SimpleDate.now().minusDays(3);
    shadowOf(onboarding).receiveResult(next(onboarding), Activity.RESULT_OK,
        new Intent().putExtra("start day", begin).putExtra("end day", begin.plusDays(4)));
    until(() -> !onboarding.periodService.hasNoPeriods());
    return Robolectric.buildActivity(HomeActivity.class, new Intent(onboarding, HomeActivity.class))
        .setup().get();
  }

  /** The home tab's gem list. */
  public static RecyclerView gemList(HomeActivity home) {
    for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
      if (tab instanceof HomeFragment3) {
        return DataBindingUtil.<HomeFragment3FragmentBinding>getBinding(tab.requireView())
            .recycleView;
      }
    }
    return null;
  }

  /** The next activity that the given one starts, once the main looper has run it. */
  public static Intent next(Activity activity) throws Exception {
    Intent[] next = new Intent[1];
    until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
    return next[0];
  }

  /** Runs the main looper until the condition holds (work on other threads posts back to it). */
  public static void until(BooleanSupplier done) throws Exception {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }
}
