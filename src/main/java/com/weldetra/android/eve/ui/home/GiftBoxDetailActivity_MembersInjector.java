/*
 * Static setters that each write one dependency (UserClient, PredictionEngine, NewGemManager,
 * Gson) straight into the matching GiftBoxDetailActivity field. The activity reads gson in
 * onCreate and the other three in onResume, so they must be set by then.
 */
package com.weldetra.android.eve.ui.home;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.google.gson.Gson;

public final class GiftBoxDetailActivity_MembersInjector {
  public static void injectUserClient(GiftBoxDetailActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectPredictionEngine(GiftBoxDetailActivity instance,
      PredictionEngine predictionEngine) {
    instance.predictionEngine = predictionEngine;
  }

  public static void injectGemManager(GiftBoxDetailActivity instance, NewGemManager gemManager) {
    instance.gemManager = gemManager;
  }

  public static void injectGson(GiftBoxDetailActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
