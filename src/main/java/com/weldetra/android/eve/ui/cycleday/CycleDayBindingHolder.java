/*
 * Renders one day of the health log inside a RecyclerView row: a title with the cycle or period
 * day number, the full date, and one reusable row view per logged DataItem. The adapter calls
 * bindDates, which stores the dates and runs refreshDisplay. refreshDisplay replaces the holder's
 * cache subscription, so renderDataItems receives only the current date's items, on the main
 * thread. Each rendered row gets handlers that open the trend screen (or onboarding when no period
 * is recorded), the time-edit dialog, and the note dialog. The note dialog saves through
 * DataItemService and updates the row directly.
 */
package com.weldetra.android.eve.ui.cycleday;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.CycleDayRowBinding;
import com.weldetra.android.eve.databinding.DialogNoteBinding;
import com.weldetra.android.eve.databinding.HealthLogItemBinding;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.db.model.DataItem;
import com.weldetra.android.eve.db.service.DataItemService;
import com.weldetra.android.eve.db.service.InsightService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.ui.log.DailyLogItem;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;
import com.weldetra.android.eve.ui.trend.TrendActivity;
import com.weldetra.android.eve.ui.log.DailyLogItemUtil;
import com.weldetra.android.eve.ui.widget.BindingHolder;
import com.weldetra.android.eve.ui.widget.DailyLogTimeFragment;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.prime.ui.widget.OnSingleClickListener;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.android.trion.di.Injection;
import com.weldetra.log.Blaster;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;

/**
 * One instance is reused by the RecyclerView for many dates, so every piece of per-date state here
 * is overwritten on each bind.
 */
public class CycleDayBindingHolder extends BindingHolder<HealthLogItemBinding> {
  /**
   * The injected fields stay null until the constructor's inject call has run.
   */
  @Inject public Context context;
  @Inject public DataItemCache dataItemCache;
  /**
   * date of the item.
   */
  public SimpleDate selectedDate = SimpleDate.START_DATE;
  @Inject public DataItemService dataItemService;
  @Inject public PeriodService periodService;
  @Inject public UserClient userClient;
  @Inject public InsightService insightService;

  /**
   * Supplies the context for inflating and formatting, the isAdded checks that guard late
   * callbacks, and the host for starting activities and dialogs.
   */
  public Fragment fragment;
  /**
   * A null value means the date lies in no known cycle, and the title then shows the unknown-day
   * text.
   */
  public SimpleDate cycleStartDate;
  public SimpleDate periodEndDate;

  /**
   * Holds the live cache subscription for the date currently bound, so a rebind can release it.
   */
  private Subscription itemsSubscription;

  public CycleDayBindingHolder(HealthLogItemBinding binding, Fragment fragment) {
    super(binding);
    // The fragment must already be attached, because its context is what fills the injected
    // fields.
    Injection.Companion.inject(fragment.getContext(), this);
    this.fragment = fragment;
  }

  /**
   * Expects a null cycleStartDate and periodEndDate when the date has no cycle; the position is
   * only passed on to refreshDisplay.
   */
  public void bindDates(
      SimpleDate selectedDate, SimpleDate cycleStartDate, SimpleDate periodEndDate, int position) {
    this.selectedDate = selectedDate;
    this.cycleStartDate = cycleStartDate;
    this.periodEndDate = periodEndDate;
    refreshDisplay(position);
  }

  /**
   * Reads the DataItem from the view's tag, so it only works on views tagged in renderDataItems,
   * and it assumes the fragment is a HealthLogFragment.
   */
  public final void showEditTimeDialog(final View v) {
    DataItem dataItem = (DataItem) v.getTag();
    ((HealthLogFragment)fragment).setDataItemInEdit(dataItem);
    DailyLogTimeFragment dialogFragment = new DailyLogTimeFragment();

    Bundle args = new Bundle();
    args.putInt("title tag", R.string.cycle_day_edit_title);
    // The item time is stored in seconds, and the dialog is given milliseconds.
    args.putLong("initiate date tag", dataItem.getTime() * 1000L);
    dialogFragment.setArguments(args);
    // The result goes back to the hosting fragment, which was told just before which item is being
    // edited.
    dialogFragment.setTargetFragment(fragment, 100);
    dialogFragment.showIfNotShown(fragment.getFragmentManager(), context.getString(R.string.cycle_day_edit_title));
  }

  /**
   * Picks the title in order: today, then the unknown text when no cycle applies or the date comes
   * before it, then a period or cycle day number.
   */
  public void refreshDisplay(final int position) {
    if (SimpleDate.now().equals(selectedDate)) {
      getBinding().cycleDayTitle.setText(R.string.home_today);
    } else {
      if (cycleStartDate != null) {
        // Day numbers start at 1: a date whose daysSince the period start is 0 is day 1, and a
        // date 4 days later is day 5.
        int length = selectedDate.daysSince(cycleStartDate) + 1;

        // A date before the cycle start gives 0 or less and falls back to the unknown title.
        if (length <= 0) {
          getBinding().cycleDayTitle.setText(context.getString(R.string.cycle_day_unknown_title));
        } else {
          // Inside the range from period start to period end the count is labelled as a period
          // day, for example day 3 of a period that ends on day 5; any later date, or a missing
          // end, gives a plain cycle day.
          if (periodEndDate == null ||
              selectedDate.isAfter(periodEndDate) || selectedDate.isBefore(cycleStartDate)) {
            getBinding().cycleDayTitle.setText(context.getString(R.string.cycle_day_title, length));
          } else {
            getBinding().cycleDayTitle.setText(context.getString(R.string.period_day_title, length));
          }
        }
      } else {
        getBinding().cycleDayTitle.setText(context.getString(R.string.cycle_day_unknown_title));
      }
    }

    String format = context.getString(R.string.date_format_full);
    String dateString = selectedDate.getDate().toString(format);
    getBinding().dateText.setText(dateString);

    // Each rebind subscribes again, and the earlier subscription is released first, so only the
    // current date calls renderDataItems.
    if (itemsSubscription != null) {
      itemsSubscription.unsubscribe();
    }
    // Cache updates are moved to the main thread because renderDataItems touches views.
    itemsSubscription = dataItemCache.observeItemsOn(selectedDate)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<List<DataItem>>() {
          @Override public void call(List<DataItem> dataItems) {
            renderDataItems(dataItems);
          }
        });
  }

  /**
   * Reuses the existing child views: it grows or shrinks their count to match the list, then binds
   * child i to item i.
   */
  public final void renderDataItems(List<DataItem> dataItems) {
    // Cache emissions can arrive after the fragment is detached, when its context is no longer
    // usable.
    if (!fragment.isAdded()) return;
    ViewGroup dataHolderGroup = getBinding().dataHolder;
    int childCount = dataHolderGroup.getChildCount();

    // add views or delete according to the data
    for (int i = childCount; i < dataItems.size(); i++) {
      // With 2 children and 5 items, three rows are inflated; none are inflated when the list is
      // not longer than the current children.
      CycleDayRowBinding itemDataBinding = DataBindingUtil.inflate(
          LayoutInflater.from(fragment.getContext()),
          R.layout.cycle_day_row,
          dataHolderGroup,
          false);
      dataHolderGroup.addView(itemDataBinding.getRoot());
    }
    // With 5 children and 2 items, three views are removed, so the count matches before binding.
    for (int i = childCount; i > dataItems.size(); i--) {
      dataHolderGroup.removeViewAt(0);
    }

    // render data according to the view
    for (int i = 0; i < dataItems.size(); i++) {
      final DataItem dataItem = dataItems.get(i);
      // The binding is fetched from the reused view, so every field and listener set below must be
      // set on each pass.
      final CycleDayRowBinding binding = DataBindingUtil.getBinding(dataHolderGroup.getChildAt(i));
      final int type = dataItem.getType();
      final int value = dataItem.getValue();

      // Times are stored in seconds, so they are converted to milliseconds for formatting.
      CharSequence time =
          android.text.format.DateUtils.formatDateTime(fragment.getContext(), dataItem.getTime() * 1000L,
            257);

      // Items with no matching log entry hide the row, since its earlier content and listeners
      // belong to another item.
      DailyLogItem dailyLogItem = DailyLogItemUtil.INSTANCE.findItem(type, value);
      if (dailyLogItem != null) {
        binding.getRoot().setVisibility(View.VISIBLE);
        // The icon is loaded through a res URI built from the resource id.
        Uri iconUri = new Uri.Builder()
            .scheme("res")
            .path(String.valueOf(dailyLogItem.getIconRes()))
            .build();
        binding.icon.setImageURI(iconUri);
        binding.title.setText(dailyLogItem.getTitle());
        binding.time.setText(time);

        if (TextUtils.isEmpty(dataItem.getNote())) {
          binding.addNoteButton.setText(R.string.add_note);
          binding.note.setVisibility(View.GONE);
        } else {
          binding.addNoteButton.setText(R.string.edit_note);
          binding.note.setVisibility(View.VISIBLE);
          binding.note.setText(dataItem.getNote());
        }

        // The tags let the long-press, note and time handlers read the item from the view they
        // receive.
        binding.getRoot().setTag(dataItem);
        binding.addNoteButton.setTag(dataItem);
        binding.editTimeButton.setTag(dataItem);

        // long press to edit
        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
          // Returning true consumes the long press, so the trend click does not fire after it.
          @Override public boolean onLongClick(View v) {
            Blaster.logEvent("button_click_home_log_longpress",
                LoggingUtil
                    .buildParams("data_type", String.valueOf(type), "data_value", String.valueOf(value)));
            showEditTimeDialog(v);
            v.setSelected(true);
            return true;
          }
        });

        // view trends
        final View.OnClickListener onViewTrendListener = new View.OnClickListener() {
          @Override public void onClick(View v) {
            Blaster.logEvent("button_click_health_log_view_trend",
                LoggingUtil.buildParams("data_type", String.valueOf(type), "data_value", String.valueOf(value)));
            // The period count decides where to go: with at least one recorded period the trend
            // screen opens, otherwise onboarding opens.
            periodService.observePeriodCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                  @Override public void call(Integer count) {
                    // The count arrives later, on the main thread, when the fragment may already
                    // be detached.
                    if (!fragment.isAdded()) return;
                    if (count > 0) {
                      Context context = fragment.getContext();
                      Intent intent = TrendActivity.newIntent(context, type, value);
                      // On Lollipop and later, the icon and title are shared with the trend screen
                      // for a transition animation; older versions start it plainly.
                      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Pair<View, String> iconP =
                            Pair.create((View) binding.icon, CycleDayBindingHolder.this.context.getString(R.string.animation_trend_icon));
                        Pair<View, String> titleP =
                            Pair.create((View) binding.title, CycleDayBindingHolder.this.context.getString(R.string.animation_trend_title));

                        ActivityOptions options = ActivityOptions
                            .makeSceneTransitionAnimation(fragment.getActivity(), iconP, titleP);
                        fragment.startActivity(intent, options.toBundle());
                      } else {
                        fragment.startActivity(intent);
                      }
                    } else {
                      fragment.startActivity(new Intent(fragment.getContext(),
                          OnBoardingActivity.class));
                    }
                  }
                });
          }
        };

        // add note
        View.OnClickListener onAddNoteListener = new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Items are read from the clicked view's tag, not from the captured item, so the
            // handler uses whatever the row was last bound to.
            if (v.getTag() instanceof DataItem) {
              DataItem dataItem = (DataItem) v.getTag();
              Blaster.logEvent("button_click_health_log_add_note",
                  "data_type", String.valueOf(dataItem.getType()),
                  "data_value", String.valueOf(dataItem.getValue()));
              showNoteDialog(binding, dataItem);
            }
          }
        };

        // The whole row and the trend area open the same trend view.
        binding.getRoot().setOnClickListener(onViewTrendListener);
        binding.trendArea.setOnClickListener(onViewTrendListener);
        binding.addNoteButton.setOnClickListener(onAddNoteListener);
        binding.editTimeButton.setOnClickListener(new OnSingleClickListener() {
          @Override public void onSingleClick(View v) {
            showEditTimeDialog(v);
          }
        });
      } else {
        // Hidden rows keep their old tags and listeners, but being gone they cannot be clicked.
        binding.getRoot().setVisibility(View.GONE);
      }
    }

    // The container becomes visible only after the first list has been rendered.
    getBinding().dataContainer.setVisibility(View.VISIBLE);
  }

  /**
   * Opens a note editor for one item; a valid save updates the item, stores it and updates the
   * given row without waiting for the cache.
   */
  public final void showNoteDialog(final CycleDayRowBinding rowBinding, final DataItem dataItem) {
    Blaster.logEvent("page_impression_add_note");

    final InputMethodManager inputManager =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
    final DialogNoteBinding dialogBinding =
        DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.dialog_note,
                null, false);

    dialogBinding.noteInput.setText(dataItem.getNote());
    // The counter starts at the length of the existing note.
    dialogBinding.textView
        .setText(context.getString(R.string.limit_number, dialogBinding.noteInput.getText().toString().length()));

    // create a dialog
    builder.setTitle(R.string.edit_note);
    builder.setView(dialogBinding.getRoot());
    builder.setCancelable(false);
    // Null listeners here are replaced after show, so that an invalid note keeps the dialog open
    // instead of closing it automatically.
    builder.setPositiveButton(R.string.save, null);
    builder.setNegativeButton(R.string.alert_button_cancel, null);
    final AlertDialog dialog = builder.create();
    // The window is needed to keep the keyboard visible as soon as the dialog opens.
    Preconditions.checkNotNull(dialog.getWindow());
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    dialog.show();

    // override the onclick listener of positive button
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
      // Rejects a note that is blank after trimming, such as three spaces, or longer than 140
      // characters; either case shows a toast and leaves the dialog open.
      @Override public void onClick(View v) {
        String text = dialogBinding.noteInput.getText().toString();
        if (text.trim().length() == 0 || text.length() > 140) {
          Toast.makeText(fragment.getContext(), R.string.enter_invalid, Toast.LENGTH_SHORT).show();
        } else {
          // save the note on this item
          dataItem.setNote(text);
          // The returned stream is subscribed with no result handling, so the row is updated here
          // whether or not the save succeeds.
          dataItemService.updateDataItemAsync(dataItem).subscribe();

          // dismiss dialog
          inputManager.hideSoftInputFromWindow(dialogBinding.noteInput.getWindowToken(), 0);
          dialog.dismiss();

          // render to the ui
          if (TextUtils.isEmpty(text)) {
            rowBinding.addNoteButton.setText(R.string.add_note);
            rowBinding.note.setVisibility(View.GONE);
          } else {
            rowBinding.addNoteButton.setText(R.string.edit_note);
            rowBinding.note.setVisibility(View.VISIBLE);
            rowBinding.note.setText(text);
          }
        }
      }
    });

    // override the onclick listener of negative button
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Cancel hides the keyboard before dismissing and leaves the note unchanged.
        inputManager.hideSoftInputFromWindow(dialogBinding.noteInput.getWindowToken(), 0);
        dialog.dismiss();
      }
    });

    // update the character count
    dialogBinding.noteInput.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // The counter turns coral once the text passes 140 characters, the same limit the save
      // button enforces.
      @Override public void afterTextChanged(Editable s) {
        String stringBuilder = s.toString();

        // set text count
        dialogBinding.textView
            .setText(context.getString(R.string.limit_number, stringBuilder.length()));
        if (stringBuilder.length() <= 140) {
          dialogBinding.textView
              .setTextColor(ContextCompat.getColor(context, R.color.grey));
        } else {
          dialogBinding.textView
              .setTextColor(ContextCompat.getColor(context, R.color.coral));
        }
      }
    });
  }
}
