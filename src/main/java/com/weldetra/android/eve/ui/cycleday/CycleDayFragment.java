/*
 * Shows one day's logged data items: a header with the date and a cycle-day label, and one row per
 * item with its icon, time and note. The date and period bounds come from the arguments built in
 * newInstance or from setDates. refreshHeader redraws the header and subscribes to the cache,
 * whose lists arrive in itemsSubscriber and are drawn by renderDataItems. Long-pressing a row
 * stores it in editingItem and opens a DailyLogTimeFragment; onTimeSet and onDelete then act on
 * editingItem, which is kept in the saved-state bundle so it outlives recreation.
 */
package com.weldetra.android.eve.ui.cycleday;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.CycleDayRowBinding;
import com.weldetra.android.eve.databinding.DialogNoteBinding;
import com.weldetra.android.eve.databinding.FragmentCycleDayBinding;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.db.model.DataItem;
import com.weldetra.android.eve.db.service.DataItemService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.ui.LexieBaseFragment;
import com.weldetra.android.eve.ui.log.DailyLogItem;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;
import com.weldetra.android.eve.ui.trend.TrendActivity;
import com.weldetra.android.eve.ui.utils.DailyLogItemUtils;
import com.weldetra.android.eve.ui.widget.DailyLogTimeCallback;
import com.weldetra.android.eve.ui.widget.DailyLogTimeFragment;
import com.weldetra.android.eve.ui.widget.DailyLogTimeListener;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.common.base.al;

import java.util.List;

import org.joda.time.DateTime;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CycleDayFragment extends LexieBaseFragment
    implements DailyLogTimeListener, DailyLogTimeCallback {

  FragmentCycleDayBinding binding;
  DataItemCache dataItemCache;
  DataItemService dataItemService;
  PeriodService periodService;

  /**
   * Item whose time or deletion is being edited; set by a row's long press and read by onTimeSet
   * and onDelete.
   */
  DataItem editingItem;
  /**
   * Holds SimpleDate.DEFAULT until the arguments or setDates supply a real date.
   */
  SimpleDate selectedDate = SimpleDate.DEFAULT;
  /**
   * Null when no period start is known, in which case refreshHeader skips the cycle-day
   * computation.
   */
  SimpleDate periodStartDate;
  SimpleDate periodEndDate;
  DailyLogTimeFragment timeFragment;

  public static CycleDayFragment newInstance(SimpleDate date,
      SimpleDate periodStartDate, SimpleDate periodEndDate) {
    Bundle args = new Bundle();
    args.putLong("date", date.toLong());
    // Null period bounds are left out of the bundle; the reading side treats a missing or
    // non-positive value as no bound.
    if (periodStartDate != null) {
      args.putLong("", periodStartDate.toLong());
    }
    if (periodEndDate != null) {
      args.putLong("", periodEndDate.toLong());
    }
    CycleDayFragment fragment = new CycleDayFragment();
    fragment.g(args);
    return fragment;
  }

  @Override
  public void e(Bundle outState) {
    super.e(outState);
    if (editingItem != null) {
      // Kept across recreation so a time result that arrives later still has its item; the key
      // matches the one read back in d.
      outState.putSerializable("data item in edit tag", editingItem);
    }
  }

  @Override
  public void d(Bundle savedInstanceState) {
    super.d(savedInstanceState);
    if (savedInstanceState != null
        && savedInstanceState.containsKey("data item in edit tag")) {
      editingItem = (DataItem) savedInstanceState.getSerializable("data item in edit tag");
    }
  }

  /**
   * Only stores the new dates; nothing is redrawn until refreshHeader is called.
   */
  public void setDates(SimpleDate date, SimpleDate periodStartDate, SimpleDate periodEndDate) {
    selectedDate = date;
    this.periodStartDate = periodStartDate;
    this.periodEndDate = periodEndDate;
  }

  @Override
  public void onDelete() {
    al.a(editingItem);

    Blaster.logEvent("button_click_log_update_delete",
        LoggingUtil.buildParams("data_type", editingItem.getType() + "", "data_value",
            editingItem.getValue() + ""));

    dataItemService.delete(editingItem.getUuid()).h();
  }

  @Override
  public void onTimeSet(DateTime time) {
    al.a(editingItem);

    Blaster.logEvent("button_click_log_update_save",
        LoggingUtil.buildParams("data_type", editingItem.getType() + "", "data_value",
            editingItem.getValue() + ""));

    // Item times are stored in seconds, because rows multiply them by 1000 when formatting, so the
    // picked millis are divided: 1,700,000,000,999 ms becomes 1,700,000,000 s and the sub-second
    // part is dropped.
    editingItem.setTime(time.getMillis() / 1000L);
    dataItemService.update(editingItem).h();
  }

  /**
   * Receives each item list that the cache subscription in refreshHeader emits on the main thread,
   * and redraws the rows from it.
   */
  Action1<List<DataItem>> itemsSubscriber = new Action1<List<DataItem>>() {

    @Override
    public void call(List<DataItem> items) {
      handleItems(items);
    }

    public void handleItems(List<DataItem> items) {
      renderDataItems(items);
    }
  };

  private void renderDataItems(final List<DataItem> items) {
    final ViewGroup container = binding.itemsContainer;
    // Grow or shrink the row list so there is one row per item
    int childCount = container.getChildCount();
    for (int i = childCount; i < items.size(); i++) {
      CycleDayRowBinding rowBinding = DataBindingUtil.inflate(
          LayoutInflater.from(n()), 2130968753,
          container, false);
      View v = rowBinding.getRoot();
      container.addView(v);
    }
    for (int i = childCount; i > items.size(); i--) {
      container.removeViewAt(0);
    }
    for (int i = 0; i < items.size(); i++) {
      final DataItem item = items.get(i);
      final CycleDayRowBinding rowBinding = DataBindingUtil.getBinding(container.getChildAt(i));
      final String logTime = DateUtils.formatDateTime(n(),
          item.getTime() * 1000L, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_CAP_AMPM);
      final DailyLogItem dailyLogItem =
          DailyLogItemUtils.getLogItem(item.getType(), item.getValue());
      if (dailyLogItem != null) {
        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(dailyLogItem.getIconRes())).build();
        rowBinding.icon.setImageURI(uri);
        rowBinding.title.setText(dailyLogItem.getTitle());
        rowBinding.time.setText(logTime);
        if (TextUtils.isEmpty(item.getNote())) {
          rowBinding.noteButton.setText(R.string.log_add_note);
          rowBinding.note.setVisibility(View.GONE);
        } else {
          rowBinding.noteButton.setText(R.string.log_edit_note);
          rowBinding.note.setVisibility(View.VISIBLE);
          rowBinding.note.setText(item.getNote());
        }

        // The item is stored as a tag so the long-press and note listeners read the item the row
        // is currently bound to.
        rowBinding.getRoot().setTag(item);
        rowBinding.noteButton.setTag(item);

        // Captured as finals for the event logging and the trend intent below.
        final int type = item.getType();
        final int value = item.getValue();

        rowBinding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            Blaster.logEvent("button_click_home_log_longpress",
                LoggingUtil.buildParams("data_type", type + "", "data_value",
                    value + ""));

            // Taken from the tag so it is the item bound at click time; the dialog is then given
            // the item's time in millis and this fragment as target with request code 100.
            editingItem =
                (DataItem) v.getTag();

            timeFragment =
                new DailyLogTimeFragment();

            Bundle timeArgs = new Bundle();
            timeArgs.putInt("title tag", 2131427752);
            timeArgs.putLong("initiate date tag", (long) item.getTime() * 1000L);
            timeFragment.g(timeArgs);
            timeFragment.setTargetFragment(CycleDayFragment.this, 100);
            timeFragment.show(q(), getString(R.string.log_changeobstime));
            v.setSelected(true);
            // Returning true consumes the long press, so the row's click listener does not also
            // fire and open trends.
            return true;
          }
        });

        View.OnClickListener trendsListener = new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Blaster.logEvent("button_click_home_log_trends",
                LoggingUtil.buildParams("data_type", type + "", "data_value",
                    value + ""));

            // Trends open only once at least one period is recorded, and onboarding opens
            // otherwise; the count is observed on the main thread because its result starts an
            // activity.
            periodService.countPeriods().a(AndroidSchedulers.mainThread())
                .c(new Action1<Integer>() {
                  @Override
                  public void call(Integer numberOfPeriods) {
                    showTrends(numberOfPeriods);
                  }

                  public void showTrends(Integer numberOfPeriods) {
                    if (numberOfPeriods > 0) {
                      Intent intent = TrendActivity.createIntent(n(), type, value);
                      // Scene transitions exist from Lollipop on: the icon and title are shared
                      // with the trend screen so they animate across, while older versions start
                      // the activity plainly.
                      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Pair<View, String> p1 =
                            Pair.create((View) rowBinding.icon, getString(2131427476));
                        Pair<View, String> p2 =
                            Pair.create((View) rowBinding.title, getString(2131427477));

                        ActivityOptions optionsCompat =
                            ActivityOptions.makeSceneTransitionAnimation(o(), p1, p2);

                        o().startActivity(intent, optionsCompat.toBundle());
                      } else {
                        startActivity(intent);
                      }
                    } else {
                      startActivity(new Intent(n(), OnBoardingActivity.class));
                    }
                  }
                });
          }
        };

        View.OnClickListener editListener = new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The guard skips the click when the button carries no item tag.
            if (v.getTag() instanceof DataItem) {
              showNoteDialog(rowBinding,
                  (DataItem) v.getTag());
            }
          }
        };

        // Row taps and the trends button share one listener, and the note button opens the edit
        // dialog.
        rowBinding.getRoot().setOnClickListener(trendsListener);
        rowBinding.trendsButton.setOnClickListener(trendsListener);
        rowBinding.noteButton.setOnClickListener(editListener);
      }
    }
    // Made visible after every render, including one with an empty list.
    binding.logContent.setVisibility(View.VISIBLE);
  }

  private void showNoteDialog(final CycleDayRowBinding rowBinding,
      final DataItem dataItem) {
    Blaster.logEvent("page_impression_add_note");

    AlertDialog.Builder builder =
        new AlertDialog.Builder(n());
    final DialogNoteBinding dialogBinding =
        DataBindingUtil.inflate(LayoutInflater.from(n()), 2130968771, null,
            false);

    dialogBinding.noteInput.setText(dataItem.getNote());
    dialogBinding.counter.setText(getString(2131428005, dialogBinding.noteInput.getText().toString().length()));
    builder.a(2131427831);
    builder.b(dialogBinding.getRoot());
    builder.a(false);
    // The buttons get null listeners here and the positive one is replaced after show, since
    // getButton returns a button only once the dialog is shown and a custom listener keeps the
    // dialog open when validation fails.
    builder.a(2131427431, null);
    builder.b(2131427465, null);
    final AlertDialog dialog = builder.b();
    // Keeps the soft keyboard up while the note dialog is open.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    dialog.show();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Blaster.logEvent("button_click_home_log_add_note",
                LoggingUtil.buildParams("data_type", dataItem.getType() + "", "data_value",
                    dataItem.getValue() + ""));

            String note = dialogBinding.noteInput.getText().toString();
            // Rejects a note that is blank after trimming or longer than 140 characters: 140
            // passes, while 141 shows the toast and leaves the dialog open.
            if (note.trim().length() == 0 || note.length() > 140) {
              Toast.makeText(n(), 2131427846, Toast.LENGTH_SHORT).show();
            } else {
              // On success the item is updated, the dialog closes, and the row's note text and
              // button label are refreshed in place.
              dataItem.setNote(note);
              dataItemService.update(
                  dataItem).h();
              dialog.dismiss();
              if (TextUtils.isEmpty(note)) {
                rowBinding.noteButton.setText(R.string.log_add_note);
                rowBinding.note.setVisibility(View.GONE);
              } else {
                rowBinding.noteButton.setText(R.string.log_edit_note);
                rowBinding.note.setVisibility(View.VISIBLE);
                rowBinding.note.setText(note);
              }
            }
          }
        });

    dialogBinding.noteInput.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start,
          int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start,
          int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        String text = s.toString();
        dialogBinding.counter.setText(getString(2131428005, text.length()));
        // Same 140-character limit as the save check, so the counter takes the error colour from
        // 141 characters on.
        if (text.length() <= 140) {
          dialogBinding.counter
              .setTextColor(ContextCompat.b(n(), R.color.note_counter_normal));
        } else {
          dialogBinding.counter
              .setTextColor(ContextCompat.b(n(), R.color.note_counter_error));
        }
      }
    });
  }

  @Override
  public void b(Bundle savedInstanceState) {
    super.b(savedInstanceState);
    // Injection fills dataItemCache, dataItemService and periodService; the date fields that
    // refreshHeader needs are read from the arguments right after.
    LexieApplication.getComponent(n()).inject(this);

    selectedDate =
        com.weldetra.android.trion.data.SimpleDate.fromLong(l().getLong("date"));
    long start =
        l().getLong("", 0);
    long end = l().getLong("", 0);
    // A stored value of 0 or less means no bound, matching the keys newInstance leaves out.
    periodStartDate = start > 0 ? com.weldetra.android.trion.data.SimpleDate.fromLong(start) : null;
    periodEndDate = end > 0 ? com.weldetra.android.trion.data.SimpleDate.fromLong(end) : null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
      savedInstanceState) {
    binding = DataBindingUtil.inflate(
        inflater, 2130968780, container, false);
    // refreshHeader writes into binding, so it runs only after inflation has assigned it.
    refreshHeader();
    return binding.getRoot();
  }

  public void refreshHeader() {
    if (com.weldetra.android.trion.data.SimpleDate.now().equals(selectedDate)) {
      binding.cycleDayText.setText(2131427930);
    } else if (periodStartDate != null) {
      // Day 1 is the period start day: a date three days after the start gives daysSince 3 and
      // cycle day 4, and a date before the start gives 0 or less and falls back to the today
      // label.
      int cycleDay = selectedDate.daysSince(periodStartDate) + 1;
      if (cycleDay <= 0) {
        binding.cycleDayText.setText(getString(R.string.datepicker_today));
      } else if (periodEndDate == null || selectedDate.isAfter(periodEndDate)
          || selectedDate.isBefore(periodStartDate)) {
        binding.cycleDayText.setText(getString(R.string.cycle_cycleday, cycleDay));
      } else {
        binding.cycleDayText.setText(getString(2131428069, cycleDay));
      }
    } else {
      binding.cycleDayText.setText(getString(R.string.datepicker_today));
    }

    String headerFormat = getString(2131427807);
    String headerDate = selectedDate.toDateTime().toString(headerFormat);
    binding.dateText.setText(headerDate);

    // Items for the selected date are delivered on the main thread to itemsSubscriber, because
    // rendering touches views.
    subscribe(dataItemCache.getItemsForDate(selectedDate)
        .a(AndroidSchedulers.mainThread()), itemsSubscriber);
  }

  public final SimpleDate getSelectedDate() {
    return selectedDate;
  }
}
