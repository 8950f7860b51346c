/*
 * Feeds one horizontal row of the daily log: the constructor copies the labels, icons and numeric
 * ids of the category at categoryIndex in DailyLogItems.allCategories into parallel arrays.
 * Binding then builds a data-binding item, asks the activity whether that category and value is
 * selected, enlarges selected icons and hands the binding back to the activity.
 */
package com.weldetra.android.eve.ui.log;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;

public class DailyLogItemsAdapter extends RecyclerView.Adapter<DailyLogActivity.ItemBindingHolder> {

    public final int categoryIndex;
    public final DailyLogActivity activity;
    public final CharSequence[] labels;
    public final int[] iconIds;
    public final int[] values;
    /**
     * This array is shared with the activity, not copied, and is indexed by category index when
     * items are built.
     */
    public final int[] categoryIds;

    public DailyLogItemsAdapter(int categoryIndex, DailyLogActivity activity) {
        this.categoryIndex = categoryIndex;
        this.activity = activity;
        labels = new String[DailyLogItems.allCategories[categoryIndex].items.length];
        iconIds = new int[DailyLogItems.allCategories[categoryIndex].items.length];
        values = new int[DailyLogItems.allCategories[categoryIndex].items.length];

        for (int i = 0; i < DailyLogItems.allCategories[categoryIndex].items.length; i++) {
            labels[i] = DailyLogItems.allCategories[categoryIndex].items[i].getTitle();
            iconIds[i] = DailyLogItems.allCategories[categoryIndex].items[i].getIconRes();
            // Integer.valueOf turns id "13" into 13. A non-numeric id would throw here, during
            // construction.
            values[i] = Integer.valueOf(DailyLogItems.allCategories[categoryIndex].items[i].getUuid());
        }
        categoryIds = activity.categoryIds;
    }

    @Override
    public DailyLogActivity.ItemBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.daily_log_item, parent, false);
        return activity.new ItemBindingHolder(view);
    }

    @Override
    public void onBindViewHolder(DailyLogActivity.ItemBindingHolder holder, int position) {
        String label = labels[position].toString();
        com.weldetra.android.eve.databinding.DailyLogItem item = new com.weldetra.android.eve.databinding.DailyLogItem(
            categoryIds[categoryIndex], values[position], categoryIndex);
        item.text.set(label);
        item.selected.set(activity.isItemSelected(item.type, item.value));
        item.count.set(iconIds[position]);

        holder.binding.setItem(item);
        holder.binding.iconView.setImageURI(Uri.parse("res:/" + item.count.get()));
        // A selected icon is drawn at 1.2 times its size on both axes. Any other state resets the
        // scale to 1, which also clears the scale a recycled holder kept from an earlier bind.
        holder.binding.iconView.setScaleX(holder.binding.getItem().selected.get() ? 1.2f : 1);
        holder.binding.iconView.setScaleY(holder.binding.getItem().selected.get() ? 1.2f : 1);
        // A recycled holder is registered again under its new category and position on every bind.
        activity.setItemBinding(categoryIndex, position, holder.binding);
    }

    /**
     * For emotions, labels has 15 entries, so only 14 positions are bound and the last item,
     * frisky, is never shown. Every other row shows all of its items.
     */
    @Override
    public int getItemCount() {
        // The emotions row (index 4) leaves out its last item.
        return categoryIndex == 4 ? labels.length - 1 : labels.length;
    }

}
