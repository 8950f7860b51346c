package com.weldetra.android.eve.interpreter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.common.collect.Range;
import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.db.model.DataItem;
import com.weldetra.android.eve.di.DaggerAppComponent;
import com.weldetra.android.eve.model.ForecastManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.trion.data.SimpleDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;
import server.CoreRoutes;

/**
 * J8: the server's forecast rules come down with the sync; when the predictions are computed they
 * run on the logged days and cycles, and the forecast screen's data holds their result.
 */
@RunWith(RobolectricTestRunner.class)
public class SymptomForecasterTest {
  static final String RULES = "function forecast(days, cycles) {"
      + " var tops = [];"
      + " days.forEach(function (day) { for (var id in day.symptom) tops.push({date: day.date, id: +id,"
      + " possibility: 1 / cycles.length, level: 2}); });"
      + " return {today_tops: tops, today_tops_from_crowd: false, next_7days: [], next_7days_from_crowd: true,"
      + " upcoming_radar: [], upcoming_radar_from_crowd: true, possibility_along_cycles: [],"
      + " possibility_along_cycles_from_crowd: true}; }";

  @Test public void rulesRunOnTheLoggedDays() throws Exception {
    AppStart.server();
    AppStart.getStarted();
    DaggerAppComponent component = AppStart.component();
    JsonObject rules = new JsonObject();
    rules.addProperty("name", "forecast_rules");
    rules.addProperty("data", RULES);
    rules.addProperty("signature", "r1");
    CoreRoutes.attributes(BackendServer.start()).put("forecast_rules", rules);
    component.syncManager.get().syncWithServer(false);
    SimpleDate begin = SimpleDate.now().minusDays(3);
    component.periodServiceProvider.get().createPeriodFromRange(Range.closed(begin, begin.plusDays(4)));
    DataItem cramps = new DataItem();
    cramps.setUuid("d-1");
    cramps.setTime(System.currentTimeMillis() / 1000);
    cramps.setType(3);
    cramps.setValue(12);
    component.dataItemServiceProvider.get().createDataItemsAsync(cramps).toBlocking().first();

    PredictionEngine engine = component.predictionEngineProvider.get();
    engine.initialize();
    shadowOf(Looper.getMainLooper()).idle();
    ForecastManager.ForecastData top = component.forecastManagerProvider.get().getResultLiveData()
        .getValue().getTodayTops().get(0);
    assertEquals(3012, top.getId());
    assertEquals(cramps.getDateStr(), top.getDate());
    assertEquals(1.0 / engine.getAllCycles().size(), top.getPossibility(), 1e-9);
  }
}
