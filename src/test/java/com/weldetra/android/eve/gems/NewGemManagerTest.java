package com.weldetra.android.eve.gems;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.di.DaggerAppComponent;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.common.collect.Range;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;
import server.CoreRoutes;

/** J17: the home gems of a day are asked for with the day's predictions; a gem turned off stays off. */
@RunWith(RobolectricTestRunner.class)
public class NewGemManagerTest {
  NewGemManager gems;

  @Before public void setUp() throws Exception {
    AppStart.server();
    AppStart.getStarted();
    DaggerAppComponent component = AppStart.component();
    for (int[] gem : new int[][] {{31, 3}, {32, 6}, {33, 999}}) { // a quiz, a fact or fiction, a type this app lacks
      JsonObject json = new JsonObject();
      json.addProperty("gem_id", gem[0]);
      json.addProperty("type", gem[1]);
      CoreRoutes.gems(BackendServer.start()).add(json);
    }
    SimpleDate begin = SimpleDate.now().minusDays(3);
    component.periodServiceProvider.get().createPeriodFromRange(Range.closed(begin, begin.plusDays(4)));
    component.predictionEngineProvider.get().initialize();
    gems = component.newGemManagerProvider.get();
  }

  static <T> T await(LiveData<T> data, int size) throws InterruptedException {
    data.observeForever(value -> { });
    for (int i = 0; i < 100 && (data.getValue() == null || ((List<?>) data.getValue()).size() != size); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return data.getValue();
  }

  @Test public void loadsTodaysGemsAndSavesASetting() throws Exception {
    JsonObject request = gems.buildRequestJson(SimpleDate.now());
    assertEquals(SimpleDate.now().minusDays(3).toString(), request.get("pb").getAsString());
    assertEquals(SimpleDate.now().minusDays(3).toString(), request.get("last_confirmed_pb").getAsString());

    gems.loadGems(SimpleDate.now());
    List<Gems> list = await(gems.getGemsListLiveData(), 2);
    assertEquals(2, list.size());
    assertEquals(GemType.QUIZ, list.get(0).getGemType());

    Gems quiz = list.get(0);
    quiz.setEnabled(false);
    gems.saveGemSetting(quiz, null);
    List<Gems> reloaded = list;
    for (int i = 0; i < 100 && reloaded == list; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      reloaded = gems.getGemsListLiveData().getValue();
    }
    assertEquals(0, reloaded.get(0).getEnabled());
    assertEquals(1, reloaded.get(1).getEnabled());
  }
}
