package com.weldetra.android.prime.community.loader;

import android.content.Context;
import android.os.Parcelable;

import com.weldetra.android.prime.community.rest.BaseListInterface;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.utils.Identifiable;

import rx.Observable;

/**
 * Defines an interface to fetch paginated items at a pre-defined data source.
 */
public interface ItemLoader<T extends Identifiable> extends Parcelable {

  /**
   * Fetches one page starting at offset, asking for at most limit items from the given service.
   */
  Observable<? extends BaseListInterface<T>> fetchPage(GroupService service, long offset, long limit);
  /**
   * Lets a loader drop or reorder fetched items before display, and returns the array to use.
   */
  T[] filterItems(T[] items, Context context);

}
