package com.weldetra.android.eve.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.databinding.HomeFragment3FragmentBinding;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;
import com.weldetra.android.trion.data.SimpleDate;

import org.robolectric.Robolectric;

/**
 * The way to home for the tests of the screens reached from it: a guest gets started
 * (AppStart.getStarted) or a member logs in (AppStart.logIn), the onboarding takes her last period
 * as the period editor returns it, and home opens.
 */
public final class HomeStart {
  /** Home, with the given gems (JSON as the server sends them) in the server's home feed. */
  public static HomeActivity open(String... gems) {
    return afterOnboarding(AppStart.getStarted(gems));
  }

  /** Home, once the onboarding that the intent opens (after getting started or logging in) is done. */
  public static HomeActivity afterOnboarding(Intent start) {
    OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, start).setup().get();
    onboarding.setLastPeriodStart(null);
    SimpleDate begin = SimpleDate.now().minusDays(3);
    shadowOf(onboarding).receiveResult(AppStart.next(), Activity.RESULT_OK,
        new Intent().putExtra("start day", begin).putExtra("end day", begin.plusDays(4)));
    AppStart.await(() -> !onboarding.periodService.hasNoPeriods());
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
}
