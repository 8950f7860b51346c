/*
 * Rx step that stores each emitted GemsWrapper, null included, in the model's gemsWrapper field
 * and re-emits it, so later non-forced reads use the cache.
 */
package com.weldetra.android.eve.gems;

import rx.Observable;
import rx.functions.Func1;

class GemsModel$CacheWrapper implements Func1 {
  final GemsModel model;

  GemsModel$CacheWrapper(GemsModel model) {
    this.model = model;
  }

  @Override
  public Object call(Object object) {
    return this.cacheWrapper((GemsWrapper) object);
  }

  public Observable<GemsWrapper> cacheWrapper(GemsWrapper wrapper) {
    model.gemsWrapper = wrapper;
    return Observable.just(model.gemsWrapper);
  }
}
