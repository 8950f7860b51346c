/*
 * Shows the home strip of friend journal cards and handles taps on them. onCreateView creates the
 * binding, a list shared with the adapter, and an observable that turns the observed users into
 * cards through buildBffJournals. onResume and each BFFChanged event subscribe to it through
 * loadJournals, which refills the shared list on the main thread. Taps open a journal and mark it
 * read. A long tap on a friend offers removal, first on the server and then locally. Placeholder
 * cards lead to the invite flow.
 */
package com.weldetra.android.eve.ui.journal;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.FragmentDailyJournalsBinding;
import com.weldetra.android.eve.db.model.Journal;
import com.weldetra.android.eve.db.model.User;
import com.weldetra.android.eve.db.service.JournalService;
import com.weldetra.android.eve.db.service.SyncableAttributeService;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.event.BFFChanged;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.journal.BFFJournal;
import com.weldetra.android.eve.pref.JournalPrefs;
import com.weldetra.android.eve.ui.LexieBaseFragment;
import com.weldetra.android.eve.ui.gems.GemsContainerActivity;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.trion.rest.JsonResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.rx.WebSuccessAction;
import com.weldetra.log.Blaster;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Renders the daily journal view
 *
 * User can click to view a specific Journal
 */

public class DailyJournalsFragment extends LexieBaseFragment {
  public FragmentDailyJournalsBinding binding;

  public HomeJournalsAdapter adapter;
  /**
   * This is the one list instance held by the adapter. loadJournals only clears and refills it,
   * because assigning a new list would leave the adapter drawing the old one.
   */
  public List<BFFJournal> journals;
  /**
   * It is built once in onCreateView and subscribed again on every loadJournals call, so it must
   * exist before onResume or an event starts a load.
   */
  public Observable<List<BFFJournal>> journalsObservable;

  public UserClient userClient;
  public JournalService journalService;
  public UserService userService;
  public UserManager userManager;
  public AccountMissingHandler accountMissingHandler;
  public SyncableAttributeService syncableAttributeService;
  public JournalPrefs journalPrefs;

  /**
   * Cards come out in display order: one friend card per user with that user's latest journal and
   * read flag, sorted by BFFJournal's own ordering. An optional example card goes at the front,
   * then placeholders until there are at least five entries. For example, two friends plus an
   * example give example, friend, friend, placeholder, placeholder. Six friends and no example
   * give six friend cards and no placeholders. An empty user list still yields five entries.
   */
  public final List<BFFJournal> buildBffJournals(List<User> bffs) {
    List<BFFJournal> result = new ArrayList<>();

    for (User bff: bffs) {
      BFFJournal journal = new BFFJournal();

      journal.setBff(bff);

      Journal latestMoment = journalService.getLatestJournalByUser(bff.getId());
      journal.setJournal(latestMoment);

      if (latestMoment != null) {
        journal.setJournalRead(latestMoment.getRead());
      }

      // friend item
      journal.setType(1);

      result.add(journal);
    }

    // Sorting runs before the example and placeholders are added, so only friend cards are
    // reordered and the example stays at index 0.
    Collections.sort(result);

    BFFJournal exampleJournal = syncableAttributeService.getExampleJournal();
    if (exampleJournal != null) {
      // example item
      exampleJournal.setType(0);
      result.add(0, exampleJournal);
    }

    // Placeholders are created with 2, the value HomeJournalsAdapter maps to its add-friend
    // layout. That adapter numbers each one from its position.
    while (result.size() < 5) {
      // invite placeholder item
      BFFJournal placeHolder = new BFFJournal(2);

      result.add(placeHolder);
    }

    return result;
  }

  @Override public void onAttach(Context context) {
    // Injection runs before super.onAttach so the service fields are filled before any later
    // lifecycle step reads them.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {

    binding = DataBindingUtil.inflate(
        inflater, R.layout.fragment_daily_journals, container, false);
    binding.setFragment(this);

    journals = new ArrayList<>();
    adapter = new HomeJournalsAdapter(journals, this);

    LinearLayoutManager layoutManager =
        new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(adapter);

    // The map sits above subscribeOn(io), so the per-user database lookups start on an IO thread.
    // observeOn hands the finished list to the main thread, where the adapter may be touched.
    // Nothing subscribes here.
    journalsObservable = userService.observeUsers()
        .map(new Func1<List<User>, List<BFFJournal>>() {
          @Override
          public List<BFFJournal> call(List<User> users) {
            return buildBffJournals(users);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());

    return binding.getRoot();
  }

  public void onEventMainThread(BFFChanged event) {
    Timber.i("Bff Changed");

    loadJournals();
  }

  @Override
  public void onPause() {
    super.onPause();

  }

  @Override
  public void onResume() {
    super.onResume();
    loadJournals();
  }

  public final void loadJournals() {
    // Each call adds a subscription. Success replaces the list contents and redraws every item. A
    // failure is only logged, leaving the previous cards on screen.
    subscribeUntilStopWithError(journalsObservable,
        new Action1<List<BFFJournal>>() {
          @Override public void call(List<BFFJournal> bffJournals) {
            journals.clear();
            journals.addAll(bffJournals);

            adapter.notifyDataSetChanged();
          }
        },

        new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            Timber.e(throwable, "Query BffJournal failed!");
          }
        }
    );
  }

  /**
   * position indexes journals as last loaded. Entries without a friend or without a journal ignore
   * the tap.
   */
  public void onJournalClick(int position) {
    Timber.i("HomeJournal Click : %s", position);

    BFFJournal journal = journals.get(position);
    if (!journal.withBff() || !journal.withJournal()) {
      return;
    }

    Journal moment = journal.getJournal();

    // The example card (type 0) is marked read only in JournalPrefs and in memory, with no
    // database write, and opens with its own source tag.
    if (journal.getType() == 0) {
      Blaster.logEvent(
          "button_click_home_example_moment",
          "uuid", moment.getUuid(),
          "tgt_user_id", Long.toString(moment.getUserId())
      );
      // only mark as read
      journalPrefs.setRead(moment.getUuid(), true);
      moment.setRead(true);
      Timber.i("example_journal_logging");
      String src = "home example moment";
      startActivity(JournalActivity.createIntent(getContext(), journal.getJournal().getUuid(), src));
    } else {
      Blaster.logEvent(
          "button_click_home_moment",
          "uuid", moment.getUuid(),
          "tgt_user_id", Long.toString(moment.getUserId())
      );

      // Friend cards are marked read in memory and in the database. The database write is
      // fire-and-forget on an IO thread, so the journal opens without waiting for it.
      if (!moment.getRead()) {
        moment.setRead(true);
      }
      // mark the journal as read
      journalService.markJournalReadAsync(moment)
        .subscribeOn(Schedulers.io())
        .subscribe();

      String src;
      // The current user's own journal is also flagged in JournalPrefs. The source tag passed to
      // JournalActivity tells the two cases apart.
      if (moment.getUserId() == userManager.getUser().getId()) {
        this.journalPrefs.setRead(moment.getUuid(), true);
        src = "home my moment";
      } else {
        src = "home bff moments";
      }

      startActivity(JournalActivity.createIntent(getContext(), journal.getJournal().getUuid(), src));
    }
  }

  public boolean onJournalLongClick(int position) {
    Timber.i("HomeJournal longClick : %s", position);
    BFFJournal journal = journals.get(position);

    // Only friend cards that are not the current user offer removal. Every long press returns
    // true, so the event is consumed even when no dialog appears.
    if (journal.getType() == 1 &&
        journal.getBff().getId() != userManager.getUser().getId()) {
      User bff = journal.getBff();
      Journal moment = journal.getJournal();

      String uuid = "";
      if (moment != null) {
        uuid = moment.getUuid();
      }
      Blaster.logEvent(
          "button_click_home_unfriend",
          "uuid", uuid,
          "tgt_user_id", Long.toString(bff.getId())
      );

      showRemoveBffDialog(bff.getId(), bff.getFirstName());
    }

    return true;
  }

  /**
   * Confirms removal of a friend. Local deletion of the user and their journals happens only after
   * removeBff succeeds on the server. The loading dialog is closed on both success and failure.
   */
  public final void showRemoveBffDialog(final long userId, String userName) {
    final AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
    dialog.setTitle(getString(R.string.remove_bff));
    dialog.setMessage(getString(R.string.remove_bff_message, userName));
    dialog.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // It is shown before the request starts, so it covers the whole removeBff call.
        final ProgressDialog loading = ProgressDialog.show(getContext(), "",
            getString(R.string.common_loading_server));
        // The request runs on an IO thread and its callbacks run on the main thread, which the
        // dialog dismissals need.
        subscribeUntilStopWithError(userClient.removeBff(String.valueOf(userId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()),
            new WebSuccessAction<JsonResponse>() {
              @Override
              public void onSuccess(JsonResponse jsonResponse) {
                // delete user from local db
                userService.deleteUser(userId)
                    .subscribe();

                // delete user's messages from local db
                journalService.deleteJournalsByUserAsync(userId)
                    .subscribe();

                loading.dismiss();
              }
            }, new WebFailAction(getContext()) {
              @Override
              public void call(Throwable throwable) {
                super.call(throwable);
                loading.dismiss();
              }
            });
      }
    });

    dialog.setNegativeButton(R.string.alert_button_cancel, null);
    dialog.create().show();
  }

  public void inviteBestFriend() {
    // Temporary accounts go to the account-missing handler with 1001 instead of the invite screen.
    if (userManager.isTemporary()) {
      accountMissingHandler.onAccountMissing(getContext(), 1001);
      return;
    }

    Blaster.logEvent("button_click_home_moments_invite_friend");
    startActivity(AddBestFriendActivity.createIntent(getActivity(), "invite_to_squad"));

  }

  public void openMyMoments() {
    Blaster.logEvent("button_click_home_my_moments");

    startActivity(GemsContainerActivity.Companion.createIntent(getContext()));
  }
}
