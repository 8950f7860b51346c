/*
 * Rx step that looks up one gem by type and id in the emitted wrapper, marks it read and saves the
 * wrapper without merging. It emits null whether or not a match was found.
 */
package com.weldetra.android.eve.gems;

import com.weldetra.android.eve.model.gems.Gems;

import rx.Observable;
import rx.functions.Func1;

class GemsModel$MarkRead implements Func1 {
  final GemsModel model;
  final GemsManager$GemType gemsType;
  final long gemsId;

  GemsModel$MarkRead(GemsModel model, GemsManager$GemType gemsType, long gemsId) {
    this.model = model;
    this.gemsType = gemsType;
    this.gemsId = gemsId;
  }

  @Override
  public Object call(Object object) {
    return this.markRead((GemsWrapper) object);
  }

  public Observable<Void> markRead(GemsWrapper gems) {
    Gems targetGems = gems.find(gemsType, gemsId);
    if (targetGems != null) {
      targetGems.setRead(true);
      model.saveGems(gems, false);
    }

    return Observable.just(null);
  }
}
