/*
 * Contact list screen: it loads the user's contacts each time it resumes or is pulled to refresh,
 * turns each participant into a list item, and shows an empty state linking to recommended people
 * when there are none. Swiping an item left removes it from the adapter and the server at once,
 * and a snackbar offers to add it back at the same index. Tapping an item opens the chat with that
 * participant. Every request runs on the io scheduler, delivers on the main thread, is bound to
 * the STOP lifecycle event, and ends by clearing the refresh spinner.
 */
package com.weldetra.android.blurr.chat.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.weldetra.android.blurr.chat.model.BlurrParticipant;
import com.weldetra.android.blurr.chat.model.ChatRequest;
import com.weldetra.android.blurr.chat.rest.ConversationsResponse;
import com.weldetra.android.blurr.chat.ui.BlurrBaseActivity;
import com.weldetra.android.blurr.chat.ui.conversation.BlurrUiConversationItem;
import com.weldetra.android.blurr.chat.ui.gating.InitChatActivity;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.rest.JsonResponse;
import com.weldetra.android.prime.community.ui.RecommendedPeopleActivity;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.log.Blaster;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ContactActivity extends BlurrBaseActivity {

  public static final int contentLayoutRes = R.layout.Z;
  public ContactAdapter adapter;
  public SwipeRefreshLayout swipeRefresh;
  public ScrollView emptyScroll;
  public ImageView emptyImage;
  public TextView emptyTitle;
  public TextView emptyButton;

  @Override public void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(contentLayoutRes);

    RecyclerView recyclerView = ButterKnife.findById(this, R.id.m1);
    swipeRefresh = ButterKnife.findById(this, R.id.t5);
    // Pull-to-refresh reuses loadContacts, the same path onResume takes.
    swipeRefresh.setOnRefreshListener(this::loadContacts);
    swipeRefresh.setColorSchemeResources(R.color.x, R.color.y, R.color.z,
        R.color.v, R.color.u, R.color.w);

    emptyScroll = findViewById(R.id.i1);
    // The empty state starts hidden; updateList shows it only when the reply is null or has no
    // contacts.
    emptyScroll.setVisibility(View.GONE);
    emptyImage = findViewById(R.id.k1);
    emptyTitle = findViewById(R.id.l1);
    emptyButton = findViewById(R.id.j1);

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new ContactAdapter(this, new ContactAdapter.ContactActionListener() {
      @Override public void onContactSelected(BlurrUiConversationItem item) {
        ContactActivity.this.openConversation(item);
      }
    });
    recyclerView.setAdapter(adapter);
    recyclerView.setItemAnimator(new DefaultItemAnimator());

    // Drag directions are 0 and swipes are allowed only to the left, so the only gesture the
    // callback reports is a left swipe to onSwipe.
    ItemTouchHelper.Callback callback =
        new ContactAdapter.ContactTouchHelperCallback(0,
            ItemTouchHelper.LEFT, this::onSwipe);
    ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
    touchHelper.attachToRecyclerView(recyclerView); // Attach to RecyclerView

    ActionBar bar = getSupportActionBar();
    if (bar != null) {
      bar.setTitle(R.string.x);
    }
    setHomeAsUpEnabled(true);
    Blaster.logEvent("page_impression_forum_contacts_list");
  }

  // Swiping removes the contact right away; the snackbar action re-adds it
  public void onSwipe(RecyclerView.ViewHolder holder, int direction, int index) {
    // index is the adapter position captured when the swipe finished; an out-of-range index such
    // as NO_POSITION yields null, and the swipe is then ignored.
    BlurrUiConversationItem item = adapter.getConversationItemAt(index);
    if (item == null) return;
    // The item is removed locally before the server call returns, so the list updates at once
    // whatever the outcome.
    adapter.removeItem(holder.getAdapterPosition());
    removeContact(item.getParticipant());
    Snackbar snackbar = Snackbar.make(swipeRefresh,
        getString(R.string.y, item.getParticipant().getName()),
        Snackbar.LENGTH_LONG);
    // The undo lambda keeps the removed item and its old index for reinsertion.
    snackbar.setAction(R.string.P,
        view -> ContactActivity.this.onUndoRemove(item, index, view));
    // LENGTH_INDEFINITE keeps the undo bar until it is dismissed.
    // This overrides LENGTH_LONG above.
    snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
    snackbar.show();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return false;
  }

  @Override public void onResume() {
    super.onResume();
    // Reloading on every resume also refreshes the list after returning from a conversation or the
    // recommended-people screen.
    loadContacts();
  }

  private void onUndoRemove(BlurrUiConversationItem item, int index, View view) {
    addContact(item.getParticipant());
    // If the list shrank meanwhile, insertItem appends instead. For example, with three items,
    // undoing the last one at index 2 finds size 2 and appends, so it lands at position 2 anyway.
    adapter.insertItem(item, index);
  }

  public final void removeContact(BlurrParticipant participant) {
    // The remove endpoint takes a string, so the numeric id is turned into its decimal text by
    // concatenation.
    getChatService().removeContact("" + participant.getGlowId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityLifeCycleEvent.STOP))
        .subscribe(this::onContactRemoved, this::onContactRemoveError);
  }

  private void onContactRemoved(JsonResponse response) {
    swipeRefresh.setRefreshing(false);
  }

  private void onContactRemoveError(Throwable e) {
    swipeRefresh.setRefreshing(false);
    handleError(e, "CntctAct#removeContacts");
  }

  public final void updateList(ConversationsResponse response) {
    if (response == null) {
      Timber.w("Response is null");
      showEmptyState();
      return;
    }

    List<BlurrUiConversationItem> items = new ArrayList<>();
    // Each participant becomes an item paired with a fresh placeholder ChatRequest;
    // adapter.setItems then replaces the whole list.
    for (BlurrParticipant participant : response.getParticipants()) {
      ChatRequest request = new ChatRequest().setIsPlaceholder(true);
      items.add(new BlurrUiConversationItem()
          .setParticipant(participant)
          .setChatRequest(request));
    }
    adapter.setItems(items);

    if (items.size() == 0) {
      showEmptyState();
    } else {
      emptyScroll.setVisibility(View.GONE);
    }
  }

  public final void showEmptyState() {
    emptyScroll.setVisibility(View.VISIBLE);
    // The empty-state image URL is formatted from a string resource with the build's base URL and
    // the app package name.
    String emptyImgUrl = getString(R.string.z,
        getBuildInfo().getBaseUrl(), getPackageName());
    Timber.d("#CntctAct show empty %s", emptyImgUrl);
    Picasso.with(this).load(emptyImgUrl).fit().centerCrop().into(emptyImage);
    emptyTitle.setText(R.string.A);
    emptyButton.setText(R.string.D);
    emptyButton.setOnClickListener(this::onEmptyButtonClick);
  }

  private void onEmptyButtonClick(View view) {
    Timber.d("#CntctAct click conv empty btn");
    Intent intent = new Intent(this, RecommendedPeopleActivity.class);
    // When the recommended-people screen closes, onResume reloads the contacts.
    startActivityForResult(intent, 399);
  }

  public final void loadContacts() {
    Timber.d("zx debug #CnctAct loadContacts");
    // The spinner is switched on here and cleared by both the success and the error callbacks.
    swipeRefresh.setRefreshing(true);
    getChatService().getContacts()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityLifeCycleEvent.STOP))
        .subscribe(this::onContactsLoaded, this::onContactsLoadError);
  }

  private void onContactsLoaded(ConversationsResponse response) {
    Timber.d("zx debug #CnctAct chatService.getContacts");
    updateList(response);
    Timber.d("zx debug #CnctAct chatService.getContacts after update recycler");
    swipeRefresh.setRefreshing(false);
  }

  private void onContactsLoadError(Throwable e) {
    swipeRefresh.setRefreshing(false);
    handleError(e, "CntctAct#loadContacts");
  }

  public final void openConversation(BlurrUiConversationItem uiList) {
    // A click that arrives while the item's position is pending yields a null item from the
    // adapter and is ignored here.
    if (uiList == null || uiList.getParticipant() == null) {
      return;
    }
    InitChatActivity.show2(this, uiList.getParticipant(), 10);
  }

  public final void addContact(BlurrParticipant participant) {
    getChatService().addContact(participant.getGlowId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityLifeCycleEvent.STOP))
        .subscribe(this::onContactAdded, this::onContactAddError);
  }

  private void onContactAdded(JsonResponse response) {
    swipeRefresh.setRefreshing(false);
  }

  private void onContactAddError(Throwable e) {
    swipeRefresh.setRefreshing(false);
    handleError(e, "CntctAct#addContacts");
  }
}
