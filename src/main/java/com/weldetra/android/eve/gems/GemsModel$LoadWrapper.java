/*
 * Deferred source that reads the gems JSON from preferences at subscription time. It emits the
 * JSON parsed with the model's Gson, or emits null when nothing is stored.
 */
package com.weldetra.android.eve.gems;

import rx.Observable;
import rx.functions.Func0;

class GemsModel$LoadWrapper implements Func0 {
  final GemsModel model;

  GemsModel$LoadWrapper(GemsModel model) {
    this.model = model;
  }

  @Override
  public Object call() {
    return this.loadWrapper();
  }

  public Observable<GemsWrapper> loadWrapper() {
    if (model.gemsPref.getGemsJson() == null) {
      return Observable.just(null);
    } else {
      GemsWrapper gemsWrapper = model.gson.fromJson(model.gemsPref.getGemsJson(), GemsWrapper.class);
      return Observable.just(gemsWrapper);
    }
  }
}
