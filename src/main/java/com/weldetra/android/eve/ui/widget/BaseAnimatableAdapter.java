/*
 * Keeps the RecyclerView's displayed list in items and reconciles it with the subclass's current
 * list when refreshItems is called. getVisibleItems keeps the items whose isVisible is true and
 * passes them through the overridable filterItems. applyItems then removes, inserts and moves
 * entries in place, matching them by key through BaseAdapterItem.equals, and notifies the adapter
 * of each change. Binding hands each item to a BaseViewHolder, which wires up its click action.
 */
package com.weldetra.android.eve.ui.widget;

import android.content.res.TypedArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.prime.ui.widget.OnSingleClickListener;
import com.weldetra.android.trion.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAnimatableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final List<BaseAdapterItem> items;
  public BaseActivity activity;

  public BaseAnimatableAdapter(BaseActivity activity) {
    super();
    this.items = new ArrayList<>();
    this.activity = activity;
  }

  public abstract List<BaseAdapterItem> getItems();

  public List<BaseAdapterItem> filterItems(List<BaseAdapterItem> items) {
    return items;
  }

  public List<BaseAdapterItem> getVisibleItems() {
    List<BaseAdapterItem> items = new ArrayList<>();

    for (BaseAdapterItem item : getItems()) {
      if (item.isVisible()) items.add(item);
    }

    return filterItems(items);
  }

  public void refreshItems() {
    applyItems(getVisibleItems());
  }

  /**
   * Example: shown [A, B, C], new [C, A]. The first pass drops B and leaves [A, C]. The second
   * pass moves C from 1 to 0, giving [C, A], then takes A out and puts it back at its own index 1.
   * Every matched item is therefore reported as moved and changed, even when it stays where it
   * was.
   */
  public void applyItems(List<BaseAdapterItem> newItems) {
    // Simply remove items that is not found in new list;
    for (int i = 0; i < this.items.size(); i++) {
      int index = newItems.indexOf(this.items.get(i));
      if (index == -1) {
        this.items.remove(i);
        notifyItemRemoved(i);
        // Steps back so the element that shifted into slot i is checked as well.
        i--;
      }
    }

    // Insert unfound item or update existing items in right position.
    for (int i = 0; i < newItems.size(); i++) {
      BaseAdapterItem newItem = newItems.get(i);
      int index = this.items.indexOf(newItem);

      if (index == -1) {
        this.items.add(i, newItem);
        notifyItemInserted(i);
      } else {
        // The matched item moves from its old index to i; items before i already match newItems.
        this.items.remove(index);
        this.items.add(i, newItem);
        notifyItemMoved(index, i);
        notifyItemChanged(i);
      }
    }

    // Follows the per-item notifications with a full rebind of every row.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public final int getItemViewType(int position) {
    return items.get(position).getViewType();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Every holder this adapter creates must extend BaseViewHolder, or the cast on the next line
    // throws ClassCastException.
    BaseAdapterItem item = items.get(position);
    ((BaseViewHolder) holder).configureWithItemAtPosition(item, position);
  }

  public abstract class BaseViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public T binding;

    public BaseViewHolder(View itemView, ViewDataBinding binding) {
      super(itemView);
      this.binding = (T) binding;
    }

    public void configureWithItemAtPosition(final BaseAdapterItem item, int position) {
      if (item.getClickAction() != null) {
        itemView.setOnClickListener(new OnSingleClickListener() {
          @Override public void onSingleClick(View view) {
            item.getClickAction().run();
          }
        });

        int[] attrs = new int[] { android.R.attr.selectableItemBackground };
        TypedArray typedArray = activity.getTheme().obtainStyledAttributes(attrs);
        typedArray.getDrawable(0);
        typedArray.recycle();
      }
      else {
        // Cleared because holders are recycled, so a row without an action must not keep a
        // previous row's listener.
        itemView.setOnClickListener(null);
      }
    }
  }
}
