/*
 * Rx step that puts one Gems into the emitted wrapper and saves it without merging. A null or
 * empty wrapper is replaced by a fresh one-element list; otherwise the matching entry is replaced
 * or the gems is prepended.
 */
package com.weldetra.android.eve.gems;

import com.weldetra.android.eve.model.gems.Gems;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

class GemsModel$ReplaceAndSave implements Func1 {
  final GemsModel model;
  final Gems gems;

  GemsModel$ReplaceAndSave(GemsModel model, Gems gems) {
    this.model = model;
    this.gems = gems;
  }

  @Override
  public Object call(Object object) {
    return this.replaceAndSave((GemsWrapper) object);
  }

  public Observable<Boolean> replaceAndSave(GemsWrapper wrapper) {
    if (wrapper == null || wrapper.isEmpty()) {
      wrapper = new GemsWrapper();
      ArrayList<Gems> gemses = new ArrayList<Gems>();
      gemses.add(gems);
      wrapper.setGemses(gemses);
    } else {
      // If the emitted wrapper is not the cached one, the cached copy gets the same replacement.
      // saveGems then makes the saved wrapper the cache.
      if (model.gemsWrapper != wrapper) {
        model.gemsWrapper.replace(gems);
      }
      wrapper.replace(gems);
    }

    return Observable.just(model.saveGems(wrapper, false));
  }
}
