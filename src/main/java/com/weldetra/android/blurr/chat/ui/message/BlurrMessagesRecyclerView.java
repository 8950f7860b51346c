/*
 * A RecyclerView subclass wired to one BlurrMessagesAdapter by attachAdapter. That method installs
 * a vertical LinearLayoutManager stacked from the bottom, gives the adapter this view for image
 * sizing, and registers an append listener. The listener scrolls to the newest message only when
 * the user is already near the bottom. The plain setAdapter throws, so this wiring cannot be
 * skipped.
 */
package com.weldetra.android.blurr.chat.ui.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BlurrMessagesRecyclerView extends RecyclerView {

  public BlurrMessagesAdapter adapter;
  public LinearLayoutManager layoutManager;

  public static void handleAppend(BlurrMessagesRecyclerView recyclerView) {
    recyclerView.scrollToBottomIfNear();
  }

  /**
   * Example: with 20 items the last index is 19, and the list jumps there only when position 16 or
   * later is visible. Lists with fewer than two items never scroll.
   */
  public final void scrollToBottomIfNear() {
    int itemCount = adapter.getItemCount() - 1;
    if (itemCount <= 0) { return; }
    if (findLastVisiblePosition() >= itemCount - 3) {
      scrollToPosition(itemCount);
    }
  }

  public BlurrMessagesRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BlurrMessagesRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public BlurrMessagesRecyclerView attachAdapter(BlurrMessagesAdapter adapter) {
    layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    // Stacking from the end keeps a short conversation against the bottom, next to the newest
    // message.
    layoutManager.setStackFromEnd(true);
    setLayoutManager(layoutManager);
    this.adapter = adapter;
    this.adapter.setRecyclerView(this).setAppendListener(
        messagesAdapter -> handleAppend(BlurrMessagesRecyclerView.this));
    // Calls super directly, because this class's setAdapter override always throws.
    super.setAdapter(adapter);
    return this;
  }

  public BlurrMessagesRecyclerView onShown() {
    if (this.adapter != null) { this.adapter.onViewShown(); }
    return this;
  }

  public final int findLastVisiblePosition() {
    return layoutManager.findLastVisibleItemPosition();
  }

  public View getFooterView() {
    return adapter.getFooterView();
  }

  /**
   * Each time the view becomes visible it tells the adapter through onShown.
   */
  @Override public void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (visibility != View.VISIBLE) {
      return;
    }
    onShown();
  }

  @Override public void setAdapter(Adapter adapter) {
    throw new RuntimeException("BlurrMessagesRecyclerView sets its own Adapter");
  }
}
