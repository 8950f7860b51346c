package com.weldetra.android.prime.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * A base adapter that holds an arraylist of type T. It is similar to {@link android.widget.ArrayAdapter}
 * but allows subclasses to directly interact with the backing array list without having to rebuild the
 * entire adapter
 */
public class ArrayListAdapter<T> extends BaseAdapter {
  public final LayoutInflater inflater;
  public final ArrayList<T> items = new ArrayList<T>();
  /**
   * Indexed by the value getItemViewType returns, so its length is the view type count reported to
   * the list.
   */
  public final int[] viewTypes;
  public final Object lock = new Object();

  public ArrayListAdapter(Context context, int viewType) {
    this(context, new int[]{viewType});
  }

  public ArrayListAdapter(Context context, int[] viewTypes) {
    this.inflater = Preconditions.checkNotNull(LayoutInflater.from(context));
    this.viewTypes = viewTypes;
  }

  /** Add items, then perform a single notify update, returning the number of items added */
  public int addItems(List<T> items) {
    // addItems and replaceItems lock while changing the list, but getCount and getItem read it
    // without the lock.
    synchronized (lock) {
      this.items.addAll(items);
    }
    // Called outside the lock, once per batch, so the list redraws a single time however many
    // items arrive.
    notifyDataSetChanged();
    // This counts the list passed in, not how many actually landed in the backing list.
    return items.size();
  }


  /** replace all items in the list **/
  public void replaceItems(List<T> items) {
    synchronized (lock) {
      this.items.clear();
      this.items.addAll(items);
    }
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public T getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if(convertView == null) {
      int type = getItemViewType(position); 
      // Only fresh rows are inflated; a recycled convertView comes back unchanged and subclasses
      // must bind data onto it.
      return inflater.inflate(viewTypes[type], parent, false);
    }
    return convertView;
  }

  @Override
  public int getItemViewType(int position) {
    // Always type 0, so only viewTypes[0] is ever inflated unless a subclass overrides this.
    return 0;
  }

  @Override
  public int getViewTypeCount() {
    return viewTypes.length;
  }
	
}
