/*
 * Lists one vertical row per category in DailyLogItems.allCategories, minus the category indices
 * kept in hiddenRows. Each bound row gets a new horizontal DailyLogItemsAdapter for its category.
 * toRowIndex and toVisiblePosition convert between adapter positions and category indices, and
 * hideRow and unhideRow change the hidden set while keeping RecyclerView's item count in step.
 */
package com.weldetra.android.eve.ui.log;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.DailyLogRow;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.trion.di.Injection;

import java.util.TreeSet;

public class DailyLogRowsAdapter extends RecyclerView.Adapter<DailyLogActivity.RowBindingHolder> {

    /**
     * Filled by the injection call in the constructor. It must be set before the birth-control
     * check there.
     */
    public HealthProfileService healthProfileService;

    public final DailyLogActivity activity;
    /**
     * A sorted set is needed because toVisiblePosition counts the hidden indices below a row with
     * headSet.
     */
    public final TreeSet<Integer> hiddenRows = new TreeSet<Integer>();
    public final String[] rowTitles;

    public DailyLogRowsAdapter(DailyLogActivity activity, Integer disabledRow,
                               int[] hiddenRowNumbers) {
        // Injection has to come first: the profile lookup a few lines down would hit a null
        // service otherwise.
        Injection.Companion.inject(activity, this);

        this.activity = activity;
        rowTitles = new String[DailyLogItems.allCategories.length];
        for (int i = 0; i < rowTitles.length; i++) {
            rowTitles[i] = DailyLogItems.allCategories[i].title;
        }
        // Duplicate row numbers collapse in the set, so getItemCount does not subtract them twice.
        for (int item : hiddenRowNumbers) {
            hiddenRows.add(item);
        }
        // The disabled row is hidden unless the profile's BIRTH_CONTROL value is 4. A null
        // disabledRow reaching this add would make the TreeSet throw NullPointerException.
        if (healthProfileService.getProfileInt(HealthProfileService.HealthProfileKey.BIRTH_CONTROL) != 4) {
            hiddenRows.add(disabledRow);
        }
    }

    @Override
    public void onBindViewHolder(DailyLogActivity.RowBindingHolder holder, final int position) {
        int index = toRowIndex(position);
        holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        holder.binding.recyclerView.setAdapter(new DailyLogItemsAdapter(index, activity));
        String rowTitle = rowTitles[index];
        DailyLogRow row = new DailyLogRow();
        row.title.set(rowTitle);
        holder.binding.setItem(row);
    }

    @Override
    public DailyLogActivity.RowBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.daily_log_row, parent, false);
        return activity.new RowBindingHolder(view);
    }

    @Override
    public int getItemCount() {
        // With 13 categories and hidden {1, 3}, 11 rows are shown. This assumes every hidden
        // number is a real category index.
        return rowTitles.length - hiddenRows.size();
    }

    // Maps an adapter position to a category index, skipping hidden rows.
    public int toRowIndex(int position) {
        // Walks category indices upward, counting each hidden one, until it passes position plus
        // the hidden count. With hidden {1, 3} and position 2, i steps 0, 1 (skipped), 2, 3
        // (skipped), 4, so it returns 4.
        int i = -1;
        int skipped = 0;
        while (i < position + skipped) {
            i++;
            if (hiddenRows.contains(i)) {
                skipped++;
            }
        }
        return i;
    }

    public void hideRow(int rowIndex) {
        if (isHidden(rowIndex)) {
            return;
        }

        int position = toVisiblePosition(rowIndex);
        hiddenRows.add(rowIndex);
        notifyItemRemoved(position);
    }

    public void unhideRow(int rowIndex, boolean animated) {
        if (!isHidden(rowIndex)) {
            return;
        }

        hiddenRows.remove(rowIndex);
        // With animated false no change is sent to RecyclerView here, so the list only shows the
        // row after some later refresh.
        if (animated) {
            notifyItemInserted(toVisiblePosition(rowIndex));
        }
    }

    public int toVisiblePosition(int rowIndex) {
        // Counts hidden indices strictly below rowIndex. With hidden {1, 3}, row 4 maps to
        // position 4 - 2 = 2, the inverse of toRowIndex.
        return rowIndex - hiddenRows.headSet(rowIndex).size();
    }

    public boolean isHidden(int rowIndex) {
        return hiddenRows.contains(rowIndex);
    }
}
