/*
 * Runs in one of two modes that onCreate picks by whether a uuid extra is present: view mode loads
 * a journal and its author into the adapter, and compose mode seeds the adapter with elements
 * decoded from JSON and lets the post menu save them. JournalAdapter holds the content in both
 * modes, and postJournal turns that list back into JSON. Loads and saves run on the io scheduler
 * and deliver their results on the main thread.
 */
package com.weldetra.android.eve.ui.journal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.ActivityJournalBinding;
import com.weldetra.android.eve.db.model.Journal;
import com.weldetra.android.eve.db.model.User;
import com.weldetra.android.eve.db.service.JournalService;
import com.weldetra.android.eve.db.service.SyncableAttributeService;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.journal.BFFJournal;
import com.weldetra.android.eve.model.journal.JournalElement;
import com.weldetra.android.eve.sync.SyncService;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.util.GsonUtil;
import com.weldetra.android.prime.sticker.PackManager;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.trion.file.PhotoStore;
import com.weldetra.log.Blaster;
import com.google.gson.Gson;

import dagger.android.AndroidInjection;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A moment: shows one journal (its author, its elements and the like footer), or composes a new
 * one from text and the elements the caller passes, and posts it through the sync queue.
 */
public class JournalActivity extends LexieBaseActivity implements JournalScrollListener {

  /** Hint of the first text row while the new moment is empty. */
  public static final int TEXT_HINT = R.string.journal_text_hint;

  public JournalService journalService;
  public UserService userService;
  public Gson gson;
  public GemsManager gemsManager;
  public PackManager packManager;
  public PhotoStore photoStore;
  public UserApi userApi;
  public AccountManager accountManager;
  public SyncableAttributeService syncableAttributeService;
  public Context context;
  public AccountMissingHandler accountMissingHandler;
  public UserClient userClient;
  public UserManager userManager;

  /**
   * binding, adapter and source are set in onCreate and stay null until then; source is the
   * caller's tag, possibly null, and is passed to every Blaster event.
   */
  public ActivityJournalBinding binding;
  public JournalAdapter adapter;
  public String source;

  /** Views the moment with this uuid. */
  public static Intent createIntent(Context context, String uuid, String source) {
    return new Intent(context, JournalActivity.class)
        .putExtra("uuid", uuid)
        .putExtra("source", source);
  }

  /**
   * A literal null second argument to createIntent would be ambiguous between the String and
   * JournalElement[] overloads; these named wrappers pick one of them explicitly.
   */
  public static Intent createIntentWithSource(Context context, String uuid, String source) {
    return createIntent(context, uuid, source);
  }

  /** Composes a new moment that starts with the given elements. */
  public static Intent createIntent(Context context, JournalElement[] elements, String source) {
    // The elements travel as one JSON string, written by GsonUtil.createGson here and read in
    // onCreate by the injected gson, so both must read and write JournalElement the same way.
    return new Intent(context, JournalActivity.class)
        .putExtra("elements", GsonUtil.createGson().toJson(elements))
        .putExtra("source", source);
  }

  public static Intent createIntentWithElements(Context context, JournalElement[] elements,
      String source) {
    return createIntent(context, elements, source);
  }

  /** Composes a new moment that starts with an empty text. */
  public static Intent createIntent(Context context, String source) {
    return new Intent(context, JournalActivity.class).putExtra("source", source);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate so that the fields are set before the base class or
    // restored state can use them.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_journal);
    setSupportActionBar(binding.toolbar);
    setHomeAsUpEnabled(true);
    source = getIntent().getStringExtra("source");

    adapter = new JournalAdapter(this, this);
    binding.packList.setLayoutManager(new LinearLayoutManager(this));
    binding.packList.setAdapter(adapter);
    // Forwards the list's scroll events to this activity's JournalScrollListener methods: only the
    // idle state counts as stopped, and only the vertical delta is passed on.
    binding.packList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) onScrollStopped();
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        JournalActivity.this.onScrolled(dy);
      }
    });

    String uuid = getIntent().getStringExtra("uuid");
    // A null uuid means compose mode; the adapter's editable flag and the binding's editing flag
    // are both set from this one value.
    boolean editing = uuid == null;
    adapter.setEditable(editing);
    binding.setEditing(editing);
    if (editing) {
      // Gson returns null for a null string, so an intent without elements leaves the content
      // empty instead of failing.
      JournalElement[] elements =
          gson.fromJson(getIntent().getStringExtra("elements"), JournalElement[].class);
      if (elements != null) {
        for (JournalElement element : elements) {
          adapter.getJournalContent().add(element);
        }
      }
      adapter.appendTextIfNeeded();
    } else {
      loadJournal(uuid);
    }
  }

  /** Shows the stored moment, or the example (not stored), with its author as the header. */
  public final void loadJournal(final String uuid) {
    // The example journal is checked only when the store has no journal for the uuid; it is shown
    // with getBff() as its author and is neither logged nor looked up among the users.
    subscribe(journalService.getJournalByUuidAsync(uuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()),
        journal -> {
          BFFJournal example = journal == null ? syncableAttributeService.getExampleJournal() : null;
          // For example, with no stored journal and an example whose uuid equals the requested
          // one, the example is bound; any other uuid closes the screen, and so does a failed
          // load.
          if (example != null && uuid.equals(example.getJournal().getUuid())) {
            adapter.bindJournal(example.getJournal(), example.getBff());
            return;
          }
          if (journal == null) {
            finish();
            return;
          }
          Blaster.logEvent("page_impression_moment", "uuid", uuid, "page_source", source);
          // Each emission of the user list binds the journal again, with the user whose id matches
          // its userId, or with null when none matches; if the user stream fails, the journal
          // still shows without an author.
          subscribe(userService.observeUsers()
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread()),
              users -> adapter.bindJournal(journal, findUser(users, journal.getUserId())),
              throwable -> adapter.bindJournal(journal, null));
        },
        throwable -> finish());
  }

  /**
   * Scans the list in order and returns the first user with that id, or null for an empty list or
   * when nothing matches.
   */
  public final User findUser(List<User> users, long userId) {
    for (User user : users) {
      if (user.getId() == userId) return user;
    }
    return null;
  }

  /**
   * Saves the composed moment as a new journal of the current user, queues it for sync and
   * closes. Temporary accounts are asked to create an account first.
   */
  public void postJournal() {
    // A temporary user saves nothing: the handler gets this activity and request code 1001, and
    // the composed content stays in the adapter.
    if (userManager.isTemporary()) {
      accountMissingHandler.onAccountMissing(this, 1001);
      return;
    }
    Journal journal = Journal.createNew(userManager.getUser().getId());
    journal.setContent(gson.toJson(adapter.getJournalContent()));
    journal.buildThumbnail();
    // The click is logged before the save, so it is counted even when the save fails.
    Blaster.logEvent("button_click_moment_post", "uuid", journal.getUuid(), "page_source", source);
    subscribe(journalService.createJournalAsync(journal)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()),
        createdUuid -> {
          // Only a successful local save starts the sync service and closes the screen; on an
          // error a toast shows and the screen stays open, so the post can be tried again.
          SyncService.startSyncFromContext(this);
          finish();
        },
        throwable -> showToast(R.string.common_network_error, Toast.LENGTH_SHORT));
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    if (adapter.editable) {
      getMenuInflater().inflate(R.menu.menu_journal_post, menu);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    } else if (item.getItemId() == R.id.action_post) {
      postJournal();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onScrolled(int dy) {
  }

  @Override public void onScrollStopped() {
  }

  @Override public void scrollToPosition(int position) {
    binding.packList.scrollToPosition(position);
  }

  @Override public void onFocusGained() {
  }
}
