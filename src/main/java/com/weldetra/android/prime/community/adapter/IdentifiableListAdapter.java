/*
 * Extends the list adapter for items that carry a long id. Incoming lists pass through a blacklist
 * filter and then an age filter before they are stored, additions skip ids already shown, and each
 * row reports its item's id as a stable row id.
 */
package com.weldetra.android.prime.community.adapter;

import android.content.Context;

import com.weldetra.android.prime.community.ui.utils.BlacklistFilter;
import com.weldetra.android.prime.utils.Identifiable;

import java.util.ArrayList;
import java.util.List;

public class IdentifiableListAdapter<T extends Identifiable> extends ArrayListAdapter<T> {

  public BlacklistFilter<T> blacklistFilter;

  public IdentifiableListAdapter(Context context, int viewType) {
    super(context, viewType);
    blacklistFilter = new BlacklistFilter<T>(context);
  }

  @Override
  public int addItems(List<T> items) {
    // remove non-unique items
    List<Long> existingIds = new ArrayList<Long>();
    for(int i = 0; i < getCount(); i++) {
      existingIds.add(getItem(i).getId());
    }

    // Filtering runs before the duplicate check, so a blacklisted item is dropped whatever its id.
    // Only items matching rows already held are removed; duplicates within the incoming list
    // itself are kept.
    items = filterByAge(filterBlacklisted(items));

    List<T> newItems = new ArrayList<T>();
    for(T item : items) {
      if(!existingIds.contains(item.getId())) {
        newItems.add(item);
      }
    }

    // Returns the count actually added after filtering and deduplication, e.g. 5 incoming items
    // with 2 known ids gives 3.
    return super.addItems(newItems);
  }

  @Override
  public void replaceItems(List<T> items) {
    super.replaceItems(filterByAge(filterBlacklisted(items)));
  }

  public List<T> filterBlacklisted(List<T> unfiltered) {
    return blacklistFilter.filter(unfiltered);
  }

  /** Drops the items whose authors' ages the user filters out; here, none. */
  protected List<T> filterByAge(List<T> items) {
    return items;
  }

  @Override
  public long getItemId(int position) {
    return getItem(position).getId();
  }



  @Override
  public boolean hasStableIds() {
    return true;
  }
}
