/*
 * Deferred source that emits whatever the model's gemsWrapper holds at subscription time, not at
 * creation time.
 */
package com.weldetra.android.eve.gems;

import rx.Observable;
import rx.functions.Func0;

class GemsModel$CachedGems implements Func0 {
  final GemsModel model;

  GemsModel$CachedGems(GemsModel model) {
    this.model = model;
  }

  @Override
  public Object call() {
    return this.getCachedGems();
  }

  public Observable<GemsWrapper> getCachedGems() {
    return Observable.just(model.gemsWrapper);
  }
}
