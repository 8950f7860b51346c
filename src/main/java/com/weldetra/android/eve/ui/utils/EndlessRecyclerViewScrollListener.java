package com.weldetra.android.eve.ui.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Paging helper. It calls onLoadMore when the last visible item comes within visibleThreshold of
 * the end of the list.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
  // The minimum amount of items to have below your current scroll position
  // before loading more.
  public int visibleThreshold = 5;
  // The current offset index of data you have loaded
  public int currentPage = 0;
  // The total number of items in the dataset after the last load
  public int previousTotalItemCount = 0;
  // True if we are still waiting for the last set of data to load.
  public boolean loading = true;
  // The starting page index
  public int startingPageIndex = 0;

  public RecyclerView.LayoutManager layoutManager;

  /**
   * Only a LinearLayoutManager is accepted here. GridLayoutManager passes because it is a
   * subclass, but the staggered branch can never be reached through this constructor.
   */
  public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  @Override
  public void onScrolled(RecyclerView view, int dx, int dy) {
    int totalItemCount = layoutManager.getItemCount();
    int lastVisibleItemPosition = 0;
    if (layoutManager instanceof StaggeredGridLayoutManager) {
      int[] lastVisibleItemPositions =
          ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
      lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
    } else if (layoutManager instanceof GridLayoutManager) {
      lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
    } else if (layoutManager instanceof LinearLayoutManager) {
      lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }

    // If the total item count dropped, assume the
    // list is invalidated and should be reset back to initial state
    if (totalItemCount < previousTotalItemCount) {
      this.currentPage = this.startingPageIndex;
      this.previousTotalItemCount = totalItemCount;
      if (totalItemCount == 0) {
        this.loading = true;
      }
    }
    // If it’s still loading, we check to see if the dataset count has
    // changed, if so we conclude it has finished loading and update the
    // total item count.
    if (loading && totalItemCount > previousTotalItemCount) {
      loading = false;
      previousTotalItemCount = totalItemCount;
    }

    // If it isn’t currently loading, we check to see if we have breached
    // the visibleThreshold and need to reload more data.
    // If we do need to reload some more data, we execute onLoadMore to fetch the data.
    if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
      currentPage++;
      onLoadMore(currentPage, totalItemCount, view);
      loading = true;
    }
  }


  // Defines the process for actually loading more data based on page
  public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

  /**
   * Returns the largest position across the spans, or 0 for an empty array.
   */
  public int getLastVisibleItem(int[] lastVisibleItemPositions) {
    int maxSize = 0;
    for (int i = 0; i < lastVisibleItemPositions.length; i++) {
      if (i == 0) {
        maxSize = lastVisibleItemPositions[i];
      } else if (lastVisibleItemPositions[i] > maxSize) {
        maxSize = lastVisibleItemPositions[i];
      }
    }
    return maxSize;
  }
}
