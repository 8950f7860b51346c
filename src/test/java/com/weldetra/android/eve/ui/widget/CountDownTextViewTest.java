package com.weldetra.android.eve.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.weldetra.android.eve.CoreTestGraph;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.gems.NewGemManager_Factory;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.common.collect.Range;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.config.FlowManager;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import server.CoreRoutes;

/** W6: the gem countdown, its gem manager joined as the generated injector joins it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CountDownTextViewTest.App.class)
public class CountDownTextViewTest {
  /** Until LexieApplication builds: injects the view as its MiscBinding subcomponent does. */
  public static class App extends Application implements HasAndroidInjector {
    NewGemManager gems;

    @Override public AndroidInjector<Object> androidInjector() {
      return v -> CountDownTextView_MembersInjector.injectGemManager((CountDownTextView) v, gems);
    }
  }

  @After public void tearDown() {
    FlowManager.destroy();
  }

  @Test public void countsDownToMidnightThenHidesAndReloadsTheGems() throws Exception {
    CoreTestGraph graph = new CoreTestGraph();
    graph.signUpGuest();
    JsonObject gem = new JsonObject();
    gem.addProperty("gem_id", 31);
    gem.addProperty("type", 3);
    CoreRoutes.gems(graph.server).add(gem);
    SimpleDate begin = SimpleDate.now().minusDays(3);
    graph.periodService.createPeriodFromRange(Range.closed(begin, begin.plusDays(4)));
    graph.engine.initialize();
    App app = (App) RuntimeEnvironment.getApplication();
    app.gems = NewGemManager_Factory.create(() -> graph.engine, () -> graph.userClient, () -> graph.app).get();

    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    CountDownTextView view = new CountDownTextView(host, null);
    host.setContentView(view);
    ShadowLooper.idleMainLooper();
    String text = view.getText().toString();
    assertTrue(text, text.matches("Refresh gems in: \\d\\d:\\d\\d:\\d\\d"));

    ShadowLooper.idleMainLooper(1, TimeUnit.DAYS);
    assertEquals(View.GONE, view.getVisibility());
    app.gems.getGemsListLiveData().observeForever(list -> { });
    for (int i = 0; i < 100 && app.gems.getGemsListLiveData().getValue().isEmpty(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(1, app.gems.getGemsListLiveData().getValue().size());
  }
}
