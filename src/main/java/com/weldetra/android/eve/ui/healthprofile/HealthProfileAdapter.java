/*
 * Builds the health profile rows anew on each getItems call, and ties every row to one
 * HealthProfileKey through a ProfileSetting. A row reads through getValue, which picks the
 * service's float, long or int getter by key, and writes through setValue, which sends the update
 * to the service. onValueChanged then starts a sync and rebuilds the rows. countCompletedItems
 * builds a fresh list and counts the rows that hold a value.
 */
package com.weldetra.android.eve.ui.healthprofile;

import android.widget.NumberPicker;

import androidx.core.util.Pair;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.db.service.HealthProfileService.HealthProfileKey;
import com.weldetra.android.eve.sync.SyncService;
import com.weldetra.android.eve.ui.widget.BaseAdapterItem;
import com.weldetra.android.eve.ui.widget.BaseSettingAdapter;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.List;

/**
 * The health profile rows (cycle, period length, regularity, birth control and its start,
 * weight, height, relationship): each reads and writes its key in the HealthProfileService, and
 * a change is synced.
 */
public class HealthProfileAdapter extends BaseSettingAdapter {

  public HealthProfileAdapter(BaseActivity activity) {
    super(activity);
  }

  @Override
  public List<BaseAdapterItem> getItems() {
    List<BaseAdapterItem> items = new ArrayList<>();
    // The value is passed both to choose the plural form and as the format argument, so 1 and 28
    // can read differently.
    NumberPicker.Formatter days =
        value -> activity.getResources().getQuantityString(R.plurals.days_item, value, value);
    // Cycle length is limited to 22 to 90 days. Each row overrides getKey with its own key's
    // string, so a row and its ProfileSetting always refer to the same stored key.
    items.add(new RangedIntSelectItem(R.string.hp_period_cycle, 22, 90, days,
        new ProfileSetting<Integer>(HealthProfileKey.PERIOD_CYCLE)) {
      @Override public String getKey() {
        return HealthProfileKey.PERIOD_CYCLE.getKey();
      }
    });
    // Period length is limited to 1 to 15 days.
    items.add(new RangedIntSelectItem(R.string.hp_period_length, 1, 15, days,
        new ProfileSetting<Integer>(HealthProfileKey.PERIOD_LENGTH)) {
      @Override public String getKey() {
        return HealthProfileKey.PERIOD_LENGTH.getKey();
      }
    });
    items.add(new ZeroBasedListSelectItem(R.string.hp_cycle_regularity,
        R.array.hp_cycle_regularity_names, new ProfileSetting<Integer>(HealthProfileKey.CYCLE_REGULARITY)) {
      @Override public String getKey() {
        return HealthProfileKey.CYCLE_REGULARITY.getKey();
      }
    });
    // The values come from hp_birth_control_values, turned into a List<Integer> by Ints.asList,
    // and are passed beside the names array.
    items.add(new ValueBasedListSelectItem<Integer>(R.string.hp_birth_control,
        R.array.hp_birth_control_names,
        Ints.asList(activity.getResources().getIntArray(R.array.hp_birth_control_values)),
        new ProfileSetting<Integer>(HealthProfileKey.BIRTH_CONTROL)) {
      @Override public String getKey() {
        return HealthProfileKey.BIRTH_CONTROL.getKey();
      }
    });
    // The start date may range from 3650 days before today up to today. These bounds are
    // recomputed on every getItems call, so they follow the current date.
    items.add(new DatePickItem(R.string.hp_birth_control_start, SimpleDate.now().plusDays(-3650),
        SimpleDate.now(), SimpleDate.now(),
        new ProfileSetting<Long>(HealthProfileKey.BIRTH_CONTROL_START_DATE)) {
      @Override public String getKey() {
        return HealthProfileKey.BIRTH_CONTROL_START_DATE.getKey();
      }
    });
    // Weight takes 30 to 250 and is kept as a Float, as is height on the next row, with 100 to
    // 250.
    items.add(new WeightPickItem(R.string.hp_weight, 30f, 250,
        new ProfileSetting<Float>(HealthProfileKey.WEIGHT)) {
      @Override public String getKey() {
        return HealthProfileKey.WEIGHT.getKey();
      }
    });
    items.add(new HeightPickItem(R.string.hp_height, 100, 250,
        new ProfileSetting<Float>(HealthProfileKey.HEIGHT)) {
      @Override public String getKey() {
        return HealthProfileKey.HEIGHT.getKey();
      }
    });
    items.add(new ZeroBasedListSelectItem(R.string.hp_relationship_status,
        R.array.hp_relationship_status_names,
        new ProfileSetting<Integer>(HealthProfileKey.RELATIONSHIP_STATUS)) {
      @Override public String getKey() {
        return HealthProfileKey.RELATIONSHIP_STATUS.getKey();
      }
    });
    return items;
  }

  /** How many profile rows hold a value, and how many rows there are. */
  public Pair<Integer, Integer> countCompletedItems() {
    int completed = 0;
    int total = 0;
    // Calls getItems, so each count builds a new list, and only BaseSettingItem rows are counted.
    // For example, 5 filled rows out of 8 give (5, 8).
    for (BaseAdapterItem item : getItems()) {
      if (item instanceof BaseSettingItem) {
        total++;
        if (((BaseSettingItem) item).hasValue()) {
          completed++;
        }
      }
    }
    return Pair.create(completed, total);
  }

  /** One profile key: read from the HealthProfileService by its value's type, written and synced. */
  public class ProfileSetting<T> implements SettingImpl<T> {
    public final HealthProfileKey key;

    public ProfileSetting(HealthProfileKey key) {
      this.key = key;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getValue(String name) {
      switch (key) {
        case WEIGHT:
        case HEIGHT:
          return (T) Float.valueOf(healthProfileService.getProfileFloat(key));
        case BIRTH_CONTROL_START_DATE:
          return (T) Long.valueOf(healthProfileService.getProfileLong(key));
        default:
          return (T) Integer.valueOf(healthProfileService.getProfileInt(key));
      }
    }

    @Override
    public void setValue(String name, T value) {
      // Writes by key alone; the name argument is not used.
      healthProfileService.sendProfileUpdate(key, value);
    }

    @Override
    public void onValueChanged(String name, T oldValue, T newValue, boolean byUser) {
      // Each change starts a sync from the activity, then rebuilds the rows so the list shows the
      // new value.
      SyncService.startSyncFromContext(activity);
      refreshItems();
    }

    @Override
    public void beginEdit(String name) {
    }
  }
}
