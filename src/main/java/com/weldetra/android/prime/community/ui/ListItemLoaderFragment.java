/*
 * Base fragment that shows a paged list of identifiable items, fetched through an ItemLoader kept
 * with a PageInfo in the fragment arguments. LoadItemsTask fetches from offset zero and replaces
 * the adapter contents; it starts on resume while the adapter is empty, on swipe refresh and on
 * retry. LoadMoreItemsTask appends the next page when the scroll detector sees the list bottom,
 * sending the nextOffset and lastId recorded from earlier responses. Both tasks fetch on a
 * background thread and update paging state and views in onPostExecute on the main thread.
 * Arguments must come from createArguments, and groupService must be set before a fetch runs.
 */
package com.weldetra.android.prime.community.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.adapter.IdentifiableListAdapter;
import com.weldetra.android.prime.community.loader.ItemLoader;
import com.weldetra.android.prime.community.rest.BaseListInterface;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.ui.customizeview.AbsFloatingActionsMenu;
import com.weldetra.android.prime.community.ui.customizeview.AbsListViewScrollUpDownDetector;
import com.weldetra.android.prime.community.ui.utils.PageInfo;
import com.weldetra.android.prime.utils.Identifiable;
import com.weldetra.android.trion.base.BaseFragment;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class ListItemLoaderFragment<T extends Identifiable>
    extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener {
  /**
   * Argument keys shared by createArguments, fetchPage, getPageInfo and both tasks.
   */
  private static final String KEY_DATA_LOADER = "keyDataLoader";
  private static final String KEY_PAGE_INFO = "keyPageInfo";
  /**
   * Set by onRefresh so that LoadItemsTask shows the swipe spinner and then stops it when its
   * result arrives.
   */
  public boolean refreshing = false;
  public SwipeRefreshLayout swipeRefreshLayout;
  public ListView listView;
  public ViewGroup emptyContainer;
  public View loadMoreProgress;
  public View loadMoreFooter;
  public View errorView;
  public AbsFloatingActionsMenu floatingActionsMenu;
  public LoadItemsTask loadItemsTask;
  public LoadMoreItemsTask loadMoreItemsTask;
  public IdentifiableListAdapter<T> adapter;

  public CommunityService groupService;
  /**
   * Becomes true when a response carries a negative next offset or a load-more fetch fails, and
   * from then on loadNextPage does nothing.
   */
  public boolean endReached = false;
  /**
   * Id of the last item in the most recent page received, before filtering, sent with the next
   * load-more request; zero means a fresh start.
   */
  public long lastId = 0;
  public Activity activity;
  /**
   * Offset reported by the last successful response; a negative value marks the end of the list.
   */
  public long nextOffset = 0;
  /**
   * Ids of every item received since the last first-page load, which clears the set.
   */
  public Set<Long> loadedIds;
  /**
   * Turns vertical drags into a debounced hidden or shown state that is passed to
   * onScrollDirectionChanged.
   */
  public GestureDetector.OnGestureListener scrollGestureListener = new GestureDetector.SimpleOnGestureListener() {
    public boolean barHidden;
    public Runnable pendingRunnable;

    // Only a change of state is scheduled, and a pending runnable is removed first, so of several
    // changes within 100 ms only the last one is delivered: hide then show in quick succession
    // reports just show.
    public final void scheduleBarVisibility(final boolean hidden) {
      if (barHidden == hidden) {
        return;
      }

      barHidden = hidden;

      listView.removeCallbacks(pendingRunnable);
      pendingRunnable = new Runnable() {
        @Override
        public void run() {
          onScrollDirectionChanged(hidden);
        }
      };
      listView.postDelayed(pendingRunnable, 100);
    }

    @Override public boolean onScroll(MotionEvent e1, MotionEvent e2,
        final float distanceX, final float distanceY) {
      // A positive distanceY means the content moves toward later items; the band of 10 pixels
      // either way is ignored, and while the first row is visible the bar is always shown.
      if (listView.getFirstVisiblePosition() > 0) {
        if (distanceY > 10) {
          scheduleBarVisibility(true);
        } else if (distanceY < -10) {
          scheduleBarVisibility(false);
        }
      } else {
        scheduleBarVisibility(false);
      }
      return false;
    }
  };

  /**
   * Both values must be Parcelable; fetchPage and the tasks read the loader back, and getPageInfo
   * reads the page info.
   */
  public static Bundle createArguments(ItemLoader<? extends Identifiable> dataLoader,
      PageInfo pageInfo) {
    Bundle args = new Bundle();
    args.putParcelable(KEY_DATA_LOADER, dataLoader);
    args.putParcelable(KEY_PAGE_INFO, pageInfo);
    return args;
  }

  /**
   * Bound to the retry button of the error view; restarts from the first page.
   */
  public void retry() {
    loadFirstPage();
  }

  /**
   * Hook run after the first page has replaced the adapter items and before the empty view is
   * updated; load-more results do not call it.
   */
  public void onItemsLoaded() {

  }

  /**
   * For example, a next offset of 20 keeps paging open, while -1 sets endReached.
   */
  public final void updatePaging(BaseListInterface listInterface) {
    nextOffset = listInterface.getNextOffset();
    setEndReached(nextOffset < 0);
  }

  /**
   * Subclass could override this function to do customized fetching page behavior
   * This method is called in a background thread to do fetching job
   * @return A response object that contains the next offset of items fetch, or null on failure
   */
  @SuppressWarnings("unchecked")
  public BaseListInterface<T> fetchPage(CommunityService groupService,
      long offset, long lastId) {
    // Without arguments there is no loader, and null is returned, which both tasks treat as a
    // failed load.
    Bundle args = getArguments();
    if (args == null) {
      return null;
    }
    ItemLoader<T> itemLoader = args.getParcelable(KEY_DATA_LOADER);
    Preconditions.checkNotNull(itemLoader);

    try {
      // Blocks the background thread until the loader's observable emits its first value; any
      // exception, including one for an empty stream, becomes null.
      return itemLoader.load(groupService, offset, lastId).toBlocking().first();
    } catch (Exception e) {
      return null;
    }
  }

  public abstract IdentifiableListAdapter<T> createAdapter();

  /**
   * Retrieve the {@link IdentifiableListAdapter} used by this {@link ListItemLoaderFragment}
   * @return the {@link IdentifiableListAdapter} corresponding to this {@link ListItemLoaderFragment}
   */
  public IdentifiableListAdapter<T> getAdapter() {
    return adapter;
  }

  /**
   * Retrieve nextOffset corresponding to the next page.
   * You can invoke it in AsyncTask execution
   * @return nextOffset as a long
   */
  public long getNextOffset() {
    return nextOffset;
  }

  /**
   * Fails fast instead of returning null, because adapters such as the one in UserListFragment
   * need the page info when they are built.
   */
  public PageInfo getPageInfo() {
    Bundle args = getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments found");
    }

    PageInfo pageInfo = args.getParcelable(KEY_PAGE_INFO);
    if (pageInfo == null) {
      throw new IllegalStateException("No page info set");
    }

    return pageInfo;
  }

  /**
   * Load initial first items of {@link ListItemLoaderFragment}
   */
  public void loadFirstPage() {
    // Cancelling with interruption stops the earlier task from reaching onPostExecute, so a stale
    // first page cannot overwrite the new one.
    if (loadItemsTask != null) {
      loadItemsTask.cancel(true);
    }
    // Clearing the ids and lastId restarts paging; nextOffset is reset later by the task itself.
    loadedIds.clear();
    lastId = 0;
    loadItemsTask = new LoadItemsTask();
    loadItemsTask.execute();
  }

  /**
   * Load next items for {@link ListItemLoaderFragment}
   * It is invoked when the list is scrolled to its end
   */
  public void loadNextPage() {
    if (endReached) {
      return;
    }

    // A next page is fetched only once a first-page task exists and is not running, so nothing
    // loads before the first page, and any earlier load-more task is cancelled and replaced.
    if (loadItemsTask != null && loadItemsTask.getStatus() != AsyncTask.Status.RUNNING) {
      if (loadMoreItemsTask != null) {
        loadMoreItemsTask.cancel(true);
      }
      loadMoreItemsTask = new LoadMoreItemsTask();
      loadMoreItemsTask.execute();
    }
  }

  /**
   * Called on the background thread at the start of LoadItemsTask.
   */
  public final void resetNextOffset() {
    nextOffset = 0;
  }

  public final void setEndReached(boolean endReached) {
    this.endReached = endReached;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // clear the list after a successful result of these requests
    if ((requestCode == 703
        || requestCode == 701)
        && resultCode == Activity.RESULT_OK) {
      getAdapter().replaceItems(new ArrayList<T
          >());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Kept for the loader filter calls made when results arrive.
    activity = getActivity();
    // Must exist before onResume calls loadFirstPage, which clears it.
    loadedIds = new HashSet<>();
  }

  /**
   * Hook that receives true after a drag toward later items past the first row, and false after a
   * drag back or at the top.
   */
  public void onScrollDirectionChanged(boolean onScrollDown) {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(
        R.layout.fragment_list_loader, container, false);

    swipeRefreshLayout = root.findViewById(R.id.swiperefresh);

    listView = root.findViewById(R.id.list_view);
    errorView = root.findViewById(R.id.error_layout);
    emptyContainer = root.findViewById(R.id.empty_container);

    root.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        retry();
      }
    });

    // create load more progress and add it to list view
    View footerView = inflater.inflate(R.layout.widget_list_view_footer, null);
    // The footer is not selectable, and it counts in the ListView's totalItemCount, so reaching
    // the list end means the footer row is on screen.
    listView.addFooterView(footerView, null, false);
    loadMoreProgress = footerView.findViewById(R.id.progress);
    loadMoreFooter = footerView.findViewById(R.id.load_more);

    return root;
  }

  /** Told when the list is shown to or hidden from the user (a page of a pager). */
  protected void onVisibilityChanged(boolean visibleToUser) {
  }

  /**
   * Passes each visibility change on to onVisibilityChanged.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    onVisibilityChanged(isVisibleToUser);
  }

  /** The view shown in place of the list while it has no items. */
  public void setEmptyLayout(int layoutId) {
    emptyContainer.removeAllViews();
    LayoutInflater.from(getActivity()).inflate(layoutId, emptyContainer, true);
  }

  /**
   * Both tasks are cancelled so that their results do not reach the views after pause; a cancelled
   * load-more is not restarted until the list is scrolled to its end again.
   */
  @Override
  public void onPause() {
    super.onPause();
    if (loadItemsTask != null) {
      loadItemsTask.cancel(true);
    }
    if (loadMoreItemsTask != null) {
      loadMoreItemsTask.cancel(true);
    }

  }

  @Override
  public void onRefresh() {
    refreshing = true;
    loadFirstPage();
  }

  /**
   * An empty adapter, either on the first resume or after onActivityResult cleared it, triggers a
   * fresh first-page load.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (adapter.getCount() == 0) {
      loadFirstPage();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The adapter is built only after onCreateView has found the views, and subclasses may read
    // the arguments while building it.
    adapter = createAdapter();
    listView.setAdapter(adapter);
    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.orange, R.color.green,
        R.color.blue, R.color.pink);

    new GestureDetector(listView.getContext(), scrollGestureListener);

    // This detector is what triggers loadNextPage when the list reaches its end.
    listView.setOnScrollListener(new ListViewScrollUpDownDetector(listView, floatingActionsMenu));
  }


  /**
   * Loads the first page and replaces all adapter items, cancelling any load-more task that is in
   * flight.
   */
  public class LoadItemsTask extends AsyncTask<Void, Void, BaseListInterface<T>> {

    @Override
    public BaseListInterface<T> doInBackground(Void... params) {
      // The offset is reset before the fetch, so the request always asks for offset 0 with lastId
      // 0.
      resetNextOffset();
      return fetchPage(groupService, getNextOffset(), 0);
    }

    @Override
    public void onPostExecute(BaseListInterface<T> res) {
      // If the fragment is not visible, the result is dropped and neither views nor paging state
      // change.
      if (!isVisible()) {
        return;
      }
      loadMoreProgress.setVisibility(View.GONE);

      // Indicate that the user's refresh of the list has finished
      if (refreshing) {
        refreshing = false;
        swipeRefreshLayout.setRefreshing(false);
      }
      // A null response or null data shows the error view and keeps the current adapter items.
      if (res != null && res.getData() != null) {
        updatePaging(res);
        T[] items = res.getData();
        // The ids come from the unfiltered page: for items 5, 7 and 9 with 9 filtered out, lastId
        // is 9 and the adapter shows 5 and 7.
        for (T item : items) {
          loadedIds.add(item.getId());
          lastId = item.getId();
        }
        Bundle args = getArguments();
        if (args != null) {
          ItemLoader<T> itemLoader = args.getParcelable(KEY_DATA_LOADER);
          Preconditions.checkNotNull(itemLoader);
          T[] filtered = itemLoader.filter(items, activity);
          getAdapter().replaceItems(Arrays.asList(filtered));
        } else {
          getAdapter().replaceItems(Arrays.asList(items));
        }
        onItemsLoaded();
        // shows the empty view only when the list is empty
        if (emptyContainer.getChildCount() != 0) {
          if (getAdapter().getCount() == 0) {
            emptyContainer.setVisibility(View.VISIBLE);
          } else {
            emptyContainer.setVisibility(View.GONE);
          }
        }
      } else {
        errorView.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
      // if load more task is running, cancel it
      if (loadMoreItemsTask != null) {
        loadMoreItemsTask.cancel(true);
        loadMoreItemsTask = null;
      }
      if (refreshing) {
        swipeRefreshLayout.setRefreshing(true);
      }

      // hide the empty and error views while loading
      emptyContainer.setVisibility(View.GONE);
      loadMoreProgress.setVisibility(View.VISIBLE);
      errorView.setVisibility(View.GONE);
    }
  }

  /**
   * Appends the next page to the adapter, using the offset and lastId captured when the task was
   * created.
   */
  public class LoadMoreItemsTask extends AsyncTask<Void, Void, BaseListInterface<T>> {
    public final long requestOffset;
    public final long requestLastId;

    /**
     * The values are read on the main thread at construction, so the background fetch does not
     * depend on fields changing meanwhile.
     */
    public LoadMoreItemsTask() {
      requestOffset = getNextOffset();
      requestLastId = lastId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public BaseListInterface<T> doInBackground(Void... params) {
      return fetchPage(groupService, requestOffset, requestLastId);
    }

    @Override
    public void onPostExecute(BaseListInterface<T> res) {
      if (!isVisible()) {
        return;
      }
      loadMoreProgress.setVisibility(View.GONE);
      if (res != null && res.getData() != null) {
        updatePaging(res);
        T[] items = res.getData();
        Bundle args = getArguments();
        if (args != null) {
          for (int i = 0; i < items.length; i++) {
            final T item = items[i];
            loadedIds.add(item.getId());
            lastId = item.getId();
          }
          ItemLoader<T> itemLoader = args.getParcelable(KEY_DATA_LOADER);
          Preconditions.checkNotNull(itemLoader);

          T[] filtered = itemLoader.filter(items, activity);
          getAdapter().addItems(Arrays.asList(filtered));
        } else {
          getAdapter().addItems(Arrays.asList(items));
        }

      } else {
        // A failed load-more stops further paging until a later successful response reports a
        // non-negative offset.
        setEndReached(true);
      }
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
      loadMoreProgress.setVisibility(View.VISIBLE);
    }

  }

  public class ListViewScrollUpDownDetector extends AbsListViewScrollUpDownDetector {
    public ListViewScrollUpDownDetector(ListView listView, OnListScrollListener listScrollListener) {
      super(listView, listScrollListener);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // The load-more footer is hidden when every row fits on screen, for example 5 visible rows
      // of 5 in total.
      loadMoreFooter
          .setVisibility(visibleItemCount == totalItemCount ? View.GONE : View.VISIBLE);

      // The bottom is reached when, for example, first row 10 plus 6 visible rows equals a total
      // of 16 rows, footer included; an empty adapter or a running load-more task blocks the call.
      if ((firstVisibleItem + visibleItemCount) == totalItemCount
          && adapter != null
          && adapter.getCount() > 0
          && (loadMoreItemsTask == null
          || loadMoreItemsTask.getStatus() != AsyncTask.Status.RUNNING)) {
        loadNextPage();
      }

      // The base class still receives every scroll event for its own direction detection.
      super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
  }
}
