/*
 * Lets the user pick daily log items laid out in rows, choose a time and then save the picks. Item
 * views register their bindings through setItemBinding, and clicks go through itemClick and
 * getItemForView to toggleItem. toggleItem keeps selectedItems (type/value pairs) and
 * selectedCount in step, hides or reveals dependent rows through the adapter, and clears other
 * picks in single-choice categories. selectedCount's callback makes the title text act as the
 * confirm control only while the count is positive. confirm opens the time picker, and onSave then
 * saves one DataItem per pair and syncs before the chart screen opens; selections survive
 * recreation as "type value" strings.
 */
package com.weldetra.android.eve.ui.log;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ActivityDailyLogBinding;
import com.weldetra.android.eve.databinding.DailyLogItemBinding;
import com.weldetra.android.eve.databinding.DailyLogRowBinding;
import com.weldetra.android.eve.db.model.DataItem;
import com.weldetra.android.eve.db.service.DataItemService;
import com.weldetra.android.eve.event.NewDataItemSavedEvent;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.ui.chart.ChartActivity;
import com.weldetra.android.eve.ui.utils.ToolbarUtil;
import com.weldetra.android.eve.ui.widget.DailyLogTimeFragment;
import com.weldetra.android.trion.base.Train;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.log.Blaster;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DailyLogActivity extends LexieBaseActivity implements DailyLogTimeFragment.OnSaveListener {

  @Inject public DataItemService dataItemService;
  @Inject public DFPAdsManager adsManager;
  @Inject public SyncManager syncManager;
  public ActivityDailyLogBinding binding;
  private static final String EXTRA_PAGE_SOURCE = "extra page source";
  /**
   * Bindings are indexed by row and then by position within the row. Gaps stay null until
   * setItemBinding fills them, so every loop over rows skips or stops at null entries.
   */
  public ArrayList<ArrayList<DailyLogItemBinding>> rows = new ArrayList<>();
  public DailyLogRowsAdapter adapter;
  public DailyLogTimeFragment timeFragment;
  /**
   * Every set on this counter runs the callback registered in the constructor, which enables
   * confirm above zero and disables it at zero or below.
   */
  public final ObservableInt selectedCount = new ObservableInt();
  /**
   * Filled in onCreate from each category's multiSelect flag.
   */
  public boolean[] multiSelectFlags;
  public int[] categoryIds;
  /**
   * Holds (item type, item value) pairs. The same pair form is used for saved state,
   * isItemSelected and building DataItems.
   */
  public Set<Pair<Integer, Integer>> selectedItems = new HashSet<>();
  public static final String EXTRA_DATE = "extra date";

  public DailyLogActivity() {
    // This is registered at construction, so every later set, including the one in
    // onRestoreInstanceState, updates the title text.
    selectedCount.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable observable, int propertyId) {
        if (((ObservableInt) observable).get() > 0) {
          enableConfirm();
        } else {
          disableConfirm();
        }
      }
    });
  }

  /**
   * Binds an item view and hands the binding this activity as its activity variable.
   */
  public class ItemBindingHolder extends RecyclerView.ViewHolder {
    public final DailyLogItemBinding binding;
    public ItemBindingHolder(View itemView) {
      super(itemView);
      binding = DataBindingUtil.bind(itemView);
      binding.setActivity(DailyLogActivity.this);
    }
  }

  public class RowBindingHolder extends RecyclerView.ViewHolder {
    public DailyLogRowBinding binding;
    public RowBindingHolder(View itemView) {
      super(itemView);
      binding = DataBindingUtil.bind(itemView);
    }
  }
  /**
   * Carries only the page source, so showTimePicker finds no date and starts at the current
   * moment.
   */
  public static Intent createIntent(Context context, String pageSource) {
    Intent intent = new Intent(context, DailyLogActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_PAGE_SOURCE, pageSource);
    intent.putExtras(bundle);
    return intent;
  }

  /**
   * The date is stored via toString and read back by SimpleDate.parse in showTimePicker, so the
   * two formats must agree.
   */
  public static Intent createIntentWithDate(final Context context, final String pageSource,
                                            final SimpleDate date) {
    Intent intent = new Intent(context, DailyLogActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_PAGE_SOURCE, pageSource);
    bundle.putString(EXTRA_DATE, date.toString());
    intent.putExtras(bundle);
    return intent;
  }

  @Override
  public void trackPageImpression() {
    Blaster.logEvent("page_impression_home_health_log",
            "page_source", getIntent().getStringExtra(EXTRA_PAGE_SOURCE));
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);

    adapter = new DailyLogRowsAdapter(this, 0, new int[]{5,2,3});

    // multiSelectFlags[i] holds the multiSelect flag of category i. A true value makes toggleItem
    // skip clearing the other items of that category.
    multiSelectFlags = new boolean[DailyLogItems.allCategories.length];
    // Both arrays are indexed like DailyLogItems.allCategories, which is the index toggleItem
    // reads from item.categoryIndex. Ids are parsed from strings, so a non-numeric id throws
    // NumberFormatException here.
    categoryIds = new int[DailyLogItems.allCategories.length];
    for (int i=0; i<categoryIds.length; i++) {
      categoryIds[i] = Integer.parseInt(DailyLogItems.allCategories[i].id);
      multiSelectFlags[i] = DailyLogItems.allCategories[i].multiSelect;
    }
    // setupToolbar reads binding, so it has to run after setContentView.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_log);
    binding.logList.setLayoutManager(new LinearLayoutManager(this));
    binding.logList.setAdapter(adapter);
    setupToolbar();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the home (close) icon is handled here: it logs a cancel and finishes without saving
    // anything.
    if (item.getItemId() != android.R.id.home) {
      return super.onOptionsItemSelected(item);
    }
    Blaster.logEvent("button_click_log_cancel");
    finish();
    return true;
  }

  @Override public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    selectedItems.clear();
    // Each saved entry has the form "type value". Splitting on the space and parsing both halves
    // rebuilds the pair, so "3 5" becomes (3, 5).
    ArrayList<String> savedItems = savedInstanceState.getStringArrayList("clicked items tag");
    if (savedItems != null) {
      for (String item : savedItems) {
        String[] parts = item.split(" ");
        int type = Integer.valueOf(parts[0]);
        int itemId = Integer.valueOf(parts[1]);
        selectedItems.add(new Pair<>(type, itemId));
      }
    }
    // Setting the count from the restored set fires the callback, so confirm is enabled again if
    // anything was restored.
    selectedCount.set(selectedItems.size());
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    ArrayList<String> savedItems = new ArrayList<>();
    for (Pair<Integer,Integer> item : selectedItems) {
      savedItems.add(item.first + " " + item.second);
    }
    // The key must match the one read in onRestoreInstanceState.
    outState.putStringArrayList("clicked items tag", savedItems);
  }

  /**
   * Click handler for an item view: it resolves the view to its item and toggles it, counting the
   * change.
   */
  public void itemClick(View btn) {
    com.weldetra.android.eve.databinding.DailyLogItem item = getItemForView(btn);
    toggleItem(item, true);
  }
  /**
   * Does a linear search over every row and position, comparing root views. It returns null for an
   * unregistered view, and toggleItem ignores a null item.
   */
  public com.weldetra.android.eve.databinding.DailyLogItem getItemForView(View btn) {
    for (int i=0; i<rows.size(); i++) {
      ArrayList<DailyLogItemBinding> row = rows.get(i);
      for (int j = 0; j < row.size(); j++) {
        DailyLogItemBinding itemBinding = row.get(j);
        if (itemBinding == null) {
          continue;
        }
        if (itemBinding.getRoot().equals(btn)) {
          return row.get(j).getItem();
        }
      }
    }
    return null;
  }

  public void confirm(View view) {
    Blaster.logEvent("button_click_log_next");
    showTimePicker();
  }

  /**
   * Saving is deferred into an Observable that runs on the io scheduler and delivers on the main
   * thread. It is handed to refreshInterstitialAd rather than subscribed here. The result is set
   * and the chart screen started as this screen finishes.
   */
  @Override public void onSave(DateTime dateTime) {
    Blaster.logEvent("button_click_log_save");
    rx.Observable<Void> actionObservable = rx.Observable.defer(
            () -> saveAndSync(dateTime)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    adsManager.refreshInterstitialAd(actionObservable, true);
    setResult(Activity.RESULT_OK);
    Intent intent = ChartActivity.createIntent(this, "daily log");
    finish();
    startActivity(intent);
  }

  /**
   * Writes the items, posts NewDataItemSavedEvent on Train and asks syncManager to sync. It then
   * emits a single null.
   */
  private rx.Observable<Void> saveAndSync(DateTime dateTime) {
    saveDataItems(dateTime);
    Train.getInstance().post(new NewDataItemSavedEvent());
    syncManager.syncWithServer(true);
    Timber.d("syncManager.sync");
    return rx.Observable.just(null);
  }

  /**
   * Builds one DataItem per selected pair, with type from first and value from second. The time is
   * in whole seconds, so 1,700,000,000,999 ms becomes 1,700,000,000, and the modification stamp is
   * the current clock in milliseconds. All items go out in one sendCreateChanges call.
   */
  public void saveDataItems(DateTime dateTime) {
    List<DataItem> items = new ArrayList<>();
    for (Pair<Integer,Integer> item : selectedItems) {
      DataItem dataItem = new DataItem();
      dataItem.setType(item.first);
      dataItem.setValue(item.second);
      dataItem.setTime(dateTime.getMillis()/1000);
      dataItem.setTimeModifiedMS(System.currentTimeMillis());
      items.add(dataItem);
    }
    dataItemService.sendCreateChanges(items.toArray(new DataItem[items.size()]));
  }

  public final void setupToolbar() {
    binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.purple));
    ToolbarUtil.setupToolbarWithCloseIcon(this, binding.toolbar, R.color.white);
    // The title text starts unclickable until selectedCount rises above zero.
    binding.titleText.setClickable(false);
  }

  public void disableConfirm() {
    binding.titleText.setClickable(false);
    // At 0.6 alpha the title shows as dimmed while disabled.
    binding.titleText.setAlpha(0.6f);
  }

  public void enableConfirm() {
    binding.titleText.setClickable(true);
    binding.titleText.setAlpha(1.0f);
  }

  public void resetItemScale(com.weldetra.android.eve.databinding.DailyLogItem entry) {
    // Finds the binding whose item equals entry and animates its icon back to 1.0 over 200 ms. As
    // soon as a binding of another type is met, the rest of that row is skipped.
    outer:
    for (List<DailyLogItemBinding> row : rows) {
      for (DailyLogItemBinding binding : row) {
        if (binding == null) {
          continue;
        }
        if (binding.getItem().type != entry.type) {
          continue outer;
        }
        if (binding.getItem().equals(entry)) {
          binding.iconView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
          break outer;
        }
      }
    }
  }

  /**
   * Uses the same search as resetItemScale but enlarges the icon to 1.2 to mark a selection.
   */
  public void scaleItemUp(com.weldetra.android.eve.databinding.DailyLogItem entry) {
    outer:
    for (List<DailyLogItemBinding> row : rows) {
      for (DailyLogItemBinding binding : row) {
        if (binding == null) {
          continue;
        }
        if (binding.getItem().type != entry.type) {
          continue outer;
        }
        if (binding.getItem().equals(entry)) {
          binding.iconView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).start();
          break outer;
        }
      }
    }
  }

  /**
   * Flips item.selected, applies the dependent-row rules, updates the pair set and the count, and
   * then enforces single choice. countThis only affects the increment on selection, because a
   * deselection always decrements.
   */
  public void toggleItem(com.weldetra.android.eve.databinding.DailyLogItem item, boolean countThis) {
    if (item == null) {
      return;
    }
    int category = item.type;
    int itemId = item.value;
    item.selected.set(!item.selected.get());

    // Type 3 controls rows 2 and 3. Picking value 5, or deselecting, clears every selected item in
    // those rows (dropping its pair, count and scale) and hides both rows. Selecting any other
    // value reveals them.
    if (item.type == 3) {
      if (itemId == 5 || !item.selected.get()) {
        for (int i = 2; i < 4 && i < rows.size(); i++) {
          for (DailyLogItemBinding entry : rows.get(i)) {
            if (entry != null && entry.getItem().selected.get()) {
              entry.getItem().selected.set(false);
              resetItemScale(entry.getItem());
              selectedItems.remove(new Pair<>(entry.getItem().type, entry.getItem().value));
              selectedCount.set(selectedCount.get() - 1);
            }
          }
        }
        adapter.hideRow(2);
        adapter.hideRow(3);
      } else {
        // The second argument is false while logList is in a layout pass.
        adapter.unhideRow(2, !binding.logList.isComputingLayout());
        adapter.unhideRow(3, !binding.logList.isComputingLayout());
      }
    } else if (item.type == 1) {
      if (item.selected.get()) {
        adapter.unhideRow(5, !binding.logList.isComputingLayout());
      } else {
        for (DailyLogItemBinding entry : rows.size() > 5 ? rows.get(5) : new ArrayList<DailyLogItemBinding>()) {
          if (entry != null && entry.getItem().selected.get()) {
            entry.getItem().selected.set(false);
            resetItemScale(entry.getItem());
            selectedItems.remove(new Pair<>(entry.getItem().type, entry.getItem().value));
            selectedCount.set(selectedCount.get() - 1);
          }
        }
        adapter.hideRow(5);
      }
    }

    // For example, selecting (2, 4) with countThis true adds the pair and raises the count from 0
    // to 1, which enables confirm.
    if (item.selected.get()) {
      selectedItems.add(new Pair<>(item.type, item.value));
      if (countThis) {
        selectedCount.set(selectedCount.get() + 1);
      }
      scaleItemUp(item);
    } else {
      selectedItems.remove(new Pair<>(item.type, item.value));
      selectedCount.set(selectedCount.get() - 1);
      resetItemScale(item);
    }

    // In a single-choice category, selecting an item deselects the others of the same type
    int categoryIndex = item.categoryIndex;
    if (multiSelectFlags[categoryIndex]) {
      return;
    }

    // Only a new selection can conflict with other picks.
    if (!item.selected.get()) {
      return;
    }

    // Rows are scanned in order: a row stops at its first null gap, and the scan ends at the first
    // later category, so it relies on rows ordered by categoryIndex. Other selected items of the
    // same type lose their pair, their count and their enlarged icon.
    for (List<DailyLogItemBinding> row : rows) {
      for (DailyLogItemBinding entry : row) {
        if (entry == null) {
          break;
        }
        if (entry.getItem().categoryIndex > categoryIndex) {
          return;
        }
        if (entry.getItem().type == category) {
          if (entry.getItem().equals(item)) {
            continue;
          }
          if (entry.getItem().selected.get()) {
            selectedItems.remove(new Pair<>(entry.getItem().type, entry.getItem().value));
            selectedCount.set(selectedCount.get() - 1);
            entry.getItem().selected.set(false);
            resetItemScale(entry.getItem());
          }
        }
      }
    }
  }

  /**
   * Looks up (type, value) in selectedItems, the same pair form that toggleItem stores.
   */
  public boolean isItemSelected(int type, int itemId) {
    return selectedItems.contains(new Pair<>(type, itemId));
  }

  public void showTimePicker() {
    timeFragment = new DailyLogTimeFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("title tag", R.string.daily_log_time_picker_title);
    bundle.putBoolean("show delete tag", false);
    // Reads EXTRA_DATE by its literal key. An empty or absent value leaves date null.
    SimpleDate date = !TextUtils.isEmpty(getIntent().getStringExtra("extra date"))
            ? SimpleDate.parse(getIntent().getStringExtra("extra date")) : null;
    // With a date, the picker starts at the current time of day on that date; without one, it
    // starts at the current moment.
    DateTime initial = date == null ? DateTime.now() :
            DateTime.now().withDate(date.getYear(), date.getMonth(), date.getDayOfMonth());
    bundle.putLong("initiate date tag", initial.getMillis());
    timeFragment.setArguments(bundle);
    timeFragment.showIfNotShown(getSupportFragmentManager(), "date time picker");
  }

  /**
   * Grows rows and the target row with empty lists and null slots as needed, then stores the
   * binding. For example, row 2 and index 1 on an empty list yield three rows, with row 2 = [null,
   * binding].
   */
  public void setItemBinding(int row, int index, DailyLogItemBinding binding) {
    while (rows.size() <= row) {
      rows.add(new ArrayList<>());
    }
    ArrayList<DailyLogItemBinding> rowArray = rows.get(row);
    while (rowArray.size() <= index) {
      rowArray.add(null);
    }
    rowArray.set(index, binding);
  }
}
