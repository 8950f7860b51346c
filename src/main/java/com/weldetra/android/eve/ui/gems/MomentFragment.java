/*
 * Shows the user's journal entries grouped by day, newest day first, with each group titled by its
 * cycle day. On every resume, loadJournals fetches the user's journals and groups them with
 * groupJournalsByDate. It then refills cycleDayJournals on the main thread, and that list is the
 * same object the adapter displays. onPause cancels the load so no result lands while the fragment
 * is paused. The layout calls the click handlers, which open the journal editor or the
 * add-best-friend flow.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.FragmentMomentBinding;
import com.weldetra.android.eve.db.model.Journal;
import com.weldetra.android.eve.db.service.JournalService;
import com.weldetra.android.eve.model.Cycle;
import com.weldetra.android.eve.model.CycleInfo;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.ui.LexieBaseFragment;
import com.weldetra.android.eve.ui.journal.AddBestFriendActivity;
import com.weldetra.android.eve.ui.journal.DailyJournalsFragment;
import com.weldetra.android.eve.ui.journal.JournalActivity;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.log.Blaster;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MomentFragment extends LexieBaseFragment {

  public FragmentMomentBinding binding;

  @Inject public JournalService journalService;

  @Inject public UserManager userManager;

  @Inject public PredictionEngine predictionEngine;

  @Inject public AccountMissingHandler accountMissingHandler;

  /**
   * The same list instance is handed to the adapter in onViewCreated, so loads must clear and
   * refill it rather than replace it.
   */
  public List<CycleDayJournal> cycleDayJournals = new ArrayList<>();

  public YourJournalsAdapter journalsAdapter;

  /**
   * Set in loadJournals and cleared in onPause.
   */
  private Subscription journalsSubscription;

  @Override
  public void onAttach(Context context) {
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_moment, container, false);
    binding.setMomentFragment(this);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    journalsAdapter = new YourJournalsAdapter(cycleDayJournals, userManager.getUser());
    journalsAdapter.setMomentFragment(this);
    journalsAdapter.setDailyJournalsFragment(new DailyJournalsFragment());
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recyclerView.setAdapter(journalsAdapter);
  }

  @Override
  public void onResume() {
    super.onResume();
    loadJournals();
  }

  @Override
  public void onPause() {
    // Cancels any load still running so that its callback cannot touch the adapter after pause.
    // The next onResume starts a fresh load.
    if (journalsSubscription != null) {
      journalsSubscription.unsubscribe();
      journalsSubscription = null;
    }
    super.onPause();
  }

  public final void loadJournals() {
    journalsSubscription = journalService.getJournalsByUserAsync(userManager.getUser().getId())
        .map(new Func1<List<Journal>, List<CycleDayJournal>>() {
          // Grouping happens before observeOn, so only the finished list is handed to the main
          // thread.
          @Override public List<CycleDayJournal> call(List<Journal> journals) {
            return groupJournalsByDate(journals);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<List<CycleDayJournal>>() {
          @Override public void call(List<CycleDayJournal> cycleDayJournals) {
            // Clearing and refilling keeps the list reference the adapter holds; assigning a new
            // list would leave the adapter showing the old one.
            MomentFragment.this.cycleDayJournals.clear();
            MomentFragment.this.cycleDayJournals.addAll(cycleDayJournals);
            journalsAdapter.notifyDataSetChanged();
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            // Keep the list already shown when loading fails.
          }
        });
  }

  /**
   * Entries are bucketed by their date string, and entries with a null date are skipped. Entries
   * inside a bucket keep their input order. For example, entries dated d1, d2, d1 give two groups,
   * with d1 holding the first and third entries. The cycle list is fetched once per call and
   * reused for every date's title.
   */
  public final List<CycleDayJournal> groupJournalsByDate(List<Journal> journals) {
    List<CycleDayJournal> result = new ArrayList<>();

    // Group journal entries by date
    ArrayMap<String, List<Journal>> journalsByDate = new ArrayMap<>();
    for (Journal journal : journals) {
      String date = journal.getDate();
      if (date == null) continue;
      if (journalsByDate.get(date) == null) {
        List<Journal> journalEntries = new ArrayList<>();
        journalEntries.add(journal);
        journalsByDate.put(date, journalEntries);
      } else {
        journalsByDate.get(date).add(journal);
      }
    }

    // Sort dates in descending order
    TreeSet<String> dates = (TreeSet<String>) new TreeSet<>(journalsByDate.keySet()).descendingSet();

    // Create grouped journal entries
    List<CycleInfo> cycles = predictionEngine.getCyclesWithPredictions(0);
    for (String date : dates) {
      CycleDayJournal cycleDayJournal = new CycleDayJournal();
      cycleDayJournal.setDescription(formatDate(date));
      cycleDayJournal.setTitle(getCycleDayTitle(date, cycles));
      cycleDayJournal.setEntries(journalsByDate.get(date));
      result.add(cycleDayJournal);
    }
    return result;
  }

  /**
   * Returns null when the string doesn't parse. It reads the format from the binding's context, so
   * it needs the view to exist.
   */
  public final String formatDate(String date) {
    String format = binding.getRoot().getContext().getString(R.string.date_format_full);
    SimpleDate parsedDate = SimpleDate.parse(date);
    return parsedDate != null ? parsedDate.getDate().toString(format) : null;
  }

  /**
   * "Today" takes precedence over every other title. Otherwise the day number counts from the
   * period start of the cycle containing the date, with the start itself as day 1. That day gets
   * the period-day title while the date is still within the period's start and end, and the
   * cycle-day title after the end. An unparseable date, no matching cycle, or a date before the
   * period start gives the unknown title.
   */
  public final String getCycleDayTitle(String date, List<CycleInfo> cycles) {
    SimpleDate parsedDate = SimpleDate.parse(date);
    if (parsedDate == null) {
      return getString(R.string.cycle_day_unknown_title);
    }
    Cycle cycle = CycleInfo.findCycleForDate(cycles, parsedDate);
    SimpleDate begin = cycle == null ? null : cycle.getPeriodBegin();
    SimpleDate end = cycle == null ? null : cycle.getPeriodEnd();
    if (SimpleDate.now().equals(parsedDate)) {
      return getString(R.string.home_today);
    } else if (begin != null) {
      // For example, three days after the period start daysSince gives 3, so day is 4. A date
      // before the start gives 0 or less and falls through to the unknown title.
      int day = parsedDate.daysSince(begin) + 1;
      if (day <= 0) {
        return getString(R.string.cycle_day_unknown_title);
      } else if (end != null && !parsedDate.isAfter(end) && !parsedDate.isBefore(begin)) {
        return getString(R.string.period_day_title, day);
      } else {
        return getString(R.string.cycle_day_title, day);
      }
    } else {
      return getString(R.string.cycle_day_unknown_title);
    }
  }

  public void onAddMomentClicked() {
    Blaster.logEvent("button_click_my_moments_add_new");
    startActivity(JournalActivity.createIntent(getContext(), "my_moment_add"));
  }

  public void onAddBestFriendClicked() {
    Blaster.logEvent("button_click_my_squad_add_bff");

    // A temporary user is sent to the account-missing handler with 1001 instead of the
    // add-best-friend screen.
    if (userManager.isTemporary()) {
      accountMissingHandler.onAccountMissing(getContext(), 1001);
    } else {
      Intent intent = AddBestFriendActivity.createIntent(getActivity(), "moment_section_header");
      startActivity(intent);
    }
  }

  /**
   * Opens the tapped journal by its uuid and logs the uuid with the click.
   */
  public void onJournalClicked(String uuid) {
    Blaster.logEvent("button_click_my_moments_cell", "uuid", uuid);
    startActivity(JournalActivity.createIntent(getContext(), uuid, "my moments view"));
  }
}
