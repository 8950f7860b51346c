package com.weldetra.android.prime.community.loader;

import android.content.Context;
import android.os.Parcelable;

import com.weldetra.android.prime.community.rest.BaseListInterface;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.utils.Identifiable;

import rx.Observable;

/**
 * Defines an interface to fetch paginated items at a pre-defined data source.
 */
public interface ItemLoader<T extends Identifiable> extends Parcelable {

  /**
   * Fetches one page starting at offset (page) from the given service; userId is the last item's
   * id, for sources that page by it.
   */
  Observable<? extends BaseListInterface<T>> load(CommunityService communityService, long page, long userId);
  /**
   * Lets a loader drop or reorder fetched items before display, and returns the array to use.
   */
  T[] filter(T[] items, Context context);

}
