package com.weldetra.android.swerve.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.weldetra.android.eve.AppStart;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.ReactContext;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.me.SettingsActivity;
import com.weldetra.android.freeway.UnpinnedSwerve;
import com.weldetra.android.freeway.modules.GLRNStoreKitModule;
import com.weldetra.android.freeway.modules.NativeNavigatorModule;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.swerve.Swerve;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;

/**
 * The settings list's subscription row asks the server for the user's plans: a free user (or one
 * whose plan has run out) is offered premium, and a tap opens the RN paywall "/premium/home" on the RN host; a
 * user with a running plan sees until when. The user has signed up at the app's start; the plans come
 * over the RN API without the pin that the stand-in cannot meet (UnpinnedSwerve).
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumStatusViewTest {
  private String token;
  private SettingsActivity settings;

  @Before
  public void setUp() {
    AppStart.server();
    token = AppStart.signUp();
    UnpinnedSwerve.init(token);
  }

  private void plan(long expiresInSeconds) {
    Map<String, List<Map<String, Object>>> plans = BackendServer.start().table("user_plans", ConcurrentHashMap::new);
    plans.put(token, List.of(Map.of("plan", "premium",
        "time_expired", System.currentTimeMillis() / 1000 + expiresInSeconds)));
  }

  /** The settings list's subscription row, once it has the plans. */
  private PremiumStatusView row() {
    settings = Robolectric.buildActivity(SettingsActivity.class,
        SettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    int position = 0;
    while (!"Subscription".equals(settings.adapter.getVisibleItems().get(position).getKey())) {
      position++;
    }
    RecyclerView list = settings.findViewById(R.id.settings_list);
    list.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idle();
    PremiumStatusView row = (PremiumStatusView) list.findViewHolderForAdapterPosition(position).itemView;
    AppStart.await(() -> row.status != PremiumStatusView.PremiumStatus.LOADING);
    return row;
  }

  @Test
  public void aFreeUserTapsTheRowAndGetsThePaywall() {
    PremiumStatusView row = row();
    assertEquals(PremiumStatusView.PremiumStatus.FREE, row.status);
    assertEquals("Get Premium", row.statusDetail.getText().toString());

    row.statusDetail.performClick();
    Intent paywall = shadowOf(settings).getNextStartedActivity();
    assertEquals(RNPremiumActivity.class.getName(), paywall.getComponent().getClassName());
    RNPremiumActivity screen = Robolectric.buildActivity(RNPremiumActivity.class, paywall).setup().get();
    assertEquals("main", screen.reactRootView.getJSModuleName());
    assertEquals("/premium/home",
        screen.reactRootView.getAppProperties().getBundle("initialProps").getString("url"));
    ReactContext react = screen.getReactInstanceManager().getCurrentReactContext();
    assertNotNull(react.getNativeModule(GLRNStoreKitModule.class));
    assertNotNull(react.getNativeModule(NativeNavigatorModule.class));

    screen.onBackPressed();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void aRunningPlanShowsUntilWhen() {
    plan(30 * 86400);
    // Home's ad gates have read the premium status before settings opens.
    Swerve.getPlanManager().getPremiumStatus();
    AppStart.await(() -> Swerve.getPlanManager().isPremium());
    PremiumStatusView row = row();
    assertEquals(PremiumStatusView.PremiumStatus.PREMIUM, row.status);
    assertTrue(row.statusDetail.getText().toString().startsWith("Until "));
  }

  @Test
  public void aPlanThatRanOutIsFree() {
    plan(-60);
    assertEquals(PremiumStatusView.PremiumStatus.FREE, row().status);
  }
}
