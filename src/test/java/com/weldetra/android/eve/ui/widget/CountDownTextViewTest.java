package com.weldetra.android.eve.ui.widget;

import static com.weldetra.android.eve.AppStart.component;
import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.common.collect.Range;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import server.BackendServer;
import server.CoreRoutes;

/** W6: the gem countdown ticks to midnight, then hides and reloads the day's gems from the server. */
@RunWith(RobolectricTestRunner.class)
public class CountDownTextViewTest {
  @Test public void countsDownToMidnightThenHidesAndReloadsTheGems() {
    AppStart.server();
    AppStart.signUp();
    JsonObject gem = new JsonObject();
    gem.addProperty("gem_id", 31);
    gem.addProperty("type", 3);
    CoreRoutes.gems(BackendServer.start()).add(gem);
    SimpleDate begin = SimpleDate.now().minusDays(3);
    component().periodServiceProvider.get().createPeriodFromRange(Range.closed(begin, begin.plusDays(4)));
    component().predictionEngineProvider.get().initialize();

    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    CountDownTextView view = new CountDownTextView(host, null);
    host.setContentView(view);
    ShadowLooper.idleMainLooper();
    String text = view.getText().toString();
    assertTrue(text, text.matches("Refresh gems in: \\d\\d:\\d\\d:\\d\\d"));

    ShadowLooper.idleMainLooper(1, TimeUnit.DAYS);
    assertEquals(View.GONE, view.getVisibility());
    NewGemManager gems = component().newGemManagerProvider.get();
    gems.getGemsListLiveData().observeForever(list -> { });
    AppStart.await(() -> gems.getGemsListLiveData().getValue().size() == 1);
  }
}
