package com.weldetra.android.swerve.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.ReactContext;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.ui.me.SettingsActivity;
import com.weldetra.android.freeway.modules.GLRNStoreKitModule;
import com.weldetra.android.freeway.modules.NativeNavigatorModule;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.swerve.Swerve;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.CoreRoutes;
import server.PremiumRoutes;

/**
 * From home's Me tab, the settings list's subscription row asks the server for the user's
 * plans: a free user is offered premium, and a tap opens the RN paywall "/premium/home" on the
 * RN host; a user whose plan the server holds sees until when. The user got started at the
 * launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumStatusViewTest {
  /** The server holds a premium plan for the signed-up user, running for the given seconds. */
  public static void serverPlan(BackendServer server, long secondsLeft) {
    PremiumRoutes.userPlans(server).put(new AccountManager(RuntimeEnvironment.getApplication()).getAuthToken(),
        List.of(Map.of("plan", "premium", "time_expired", System.currentTimeMillis() / 1000 + secondsLeft)));
  }

  /** The settings' subscription row, opened from home's Me tab, once it has the plans. */
  public static PremiumStatusView row(HomeActivity home) {
    AppStart.tap(HomeStart.meRow(home, R.id.setting));
    SettingsActivity settings =
        Robolectric.buildActivity(SettingsActivity.class, AppStart.next()).setup().get();
    int position = 0;
    while (!"Subscription".equals(settings.adapter.getVisibleItems().get(position).getKey())) {
      position++;
    }
    RecyclerView list = settings.findViewById(R.id.settings_list);
    list.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idle();
    PremiumStatusView row = (PremiumStatusView) list.findViewHolderForAdapterPosition(position).itemView;
    // The status comes with the plans; the row shows it once their load has completed, a later step.
    AppStart.await(() -> row.status == PremiumStatusView.PremiumStatus.LOAD_FAIL
        || row.status != PremiumStatusView.PremiumStatus.LOADING && row.statusDetail.isShown());
    // The loaded row is taller than the loading one: she scrolls it into view again.
    list.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idle();
    return row;
  }

  /** A free user's row, tapped: the RN paywall that opens. */
  public static RNPremiumActivity paywall(PremiumStatusView row) {
    assertEquals(PremiumStatusView.PremiumStatus.FREE, row.status);
    assertEquals("Get Premium", row.statusDetail.getText().toString());
    AppStart.tap(row.statusDetail);
    Intent paywall = AppStart.next();
    assertEquals(RNPremiumActivity.class.getName(), paywall.getComponent().getClassName());
    return Robolectric.buildActivity(RNPremiumActivity.class, paywall).setup().get();
  }

  @Test
  public void aFreeUserTapsTheRowAndGetsThePaywall() {
    AppStart.server();
    RNPremiumActivity screen = paywall(row(HomeStart.open()));
    assertEquals("main", screen.reactRootView.getJSModuleName());
    assertEquals("/premium/home",
        screen.reactRootView.getAppProperties().getBundle("initialProps").getString("url"));
    ReactContext react = screen.getReactInstanceManager().getCurrentReactContext();
    assertNotNull(react.getNativeModule(GLRNStoreKitModule.class));
    assertNotNull(react.getNativeModule(NativeNavigatorModule.class));

    AppStart.back(screen.getWindow());
    assertTrue(screen.isFinishing());
  }

  /**
   * The server no longer holds her session: the row says so and offers a retry, which loads her
   * plan once she is back (past the plans' ten-second memory cache).
   */
  @Test
  public void aFailedLoadOffersARetry() {
    BackendServer server = AppStart.server();
    Intent onboarding = AppStart.getStarted();
    List<CoreRoutes.Account> accounts = CoreRoutes.accounts(server);
    List<CoreRoutes.Account> held = new ArrayList<>(accounts);
    accounts.clear();
    PremiumStatusView row = row(HomeStart.openAfter(onboarding));
    assertEquals(PremiumStatusView.PremiumStatus.LOAD_FAIL, row.status);
    assertEquals("Could not load your plan. Tap to retry.", row.loadingText.getText().toString());

    accounts.addAll(held);
    AppStart.await(() -> false, 10500);
    AppStart.tap(row.loadingText);
    AppStart.await(() -> row.status == PremiumStatusView.PremiumStatus.FREE && row.statusDetail.isShown());
    assertTrue(row.statusDetail.isShown());
    assertEquals("Get Premium", row.statusDetail.getText().toString());
  }

  @Test
  public void aPlanTheServerHoldsShowsUntilWhen() {
    BackendServer server = AppStart.server();
    Intent onboarding = AppStart.getStarted();
    serverPlan(server, 30 * 86400);
    HomeActivity home = HomeStart.openAfter(onboarding);
    // Home has the plans (its premium status) before she goes on to the settings.
    AppStart.await(() -> Swerve.getInstance().isPremium());
    PremiumStatusView row = row(home);
    assertEquals(PremiumStatusView.PremiumStatus.PREMIUM, row.status);
    assertTrue(row.statusDetail.getText().toString().startsWith("Until "));
  }
}
