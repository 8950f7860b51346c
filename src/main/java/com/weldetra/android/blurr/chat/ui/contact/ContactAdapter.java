/*
 * RecyclerView adapter for the contact list, plus its view holder and swipe callback. It owns a
 * mutable list of conversation items that the activity replaces with setItems and edits with
 * removeItem and insertItem, each followed by the matching notify call. Clicks are resolved to an
 * item by the holder's current adapter position and passed to the listener. The swipe callback
 * slides only each row's container view and reports a finished swipe with its position.
 */
package com.weldetra.android.blurr.chat.ui.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.blurr.chat.ui.BlurrAvatar;
import com.weldetra.android.blurr.chat.ui.conversation.BlurrUiConversationItem;
import com.weldetra.android.prime.R;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {

  public interface ContactActionListener {
    void onContactSelected(BlurrUiConversationItem item);
  }

  public List<BlurrUiConversationItem> items = new ArrayList<>();
  public Context context;
  public ContactActionListener listener;

  public ContactAdapter(Context context, ContactActionListener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.r, parent, false);
    ViewHolder viewHolder = new ViewHolder(itemView);
    return viewHolder;
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bind(getItem(position), context);
    // The position is read when the click happens rather than captured at bind time, so it stays
    // correct after inserts and removals; a pending NO_POSITION becomes a null item via
    // getConversationItemAt.
    holder.itemView.setOnClickListener(v -> onItemClick(holder.getAdapterPosition(), v));
  }

  @Override public int getItemCount() {
    return items.size();
  }

  public final BlurrUiConversationItem getItem(int position) {
    return items.get(position);
  }

  public BlurrUiConversationItem getConversationItemAt(int index) {
    // Bounds-checked lookup: it returns null instead of throwing for -1 or for an index past the
    // end.
    if (index >= 0 && index < items.size()) {
      return items.get(index);
    }
    return null;
  }

  private void onItemClick(int position, View view) {
    listener.onContactSelected(getConversationItemAt(position));
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public TextView nameText;
    public TextView subtitleText;
    public BlurrAvatar avatar;

    public ViewHolder(View itemView) {
      super(itemView);
      nameText = itemView.findViewById(R.id.d3);
      avatar = itemView.findViewById(R.id.L);
      container = itemView.findViewById(R.id.P2);
      subtitleText = itemView.findViewById(R.id.B1);
      ImageView redDot = itemView.findViewById(R.id.u0);
    }

    public void bind(BlurrUiConversationItem item, Context context) {
      avatar.setParticipant(item.getParticipant());
      // bind expects a non-null participant, since BlurrAvatar.setParticipant reads it without a
      // check.
      nameText.setText(item.getParticipant().getName());
    }
  }

  /**
   * Every hook casts to this adapter's ViewHolder and hands its container to the default
   * ItemTouchHelper UI utility. So only that view is selected, drawn with the swipe offset and
   * reset, while the rest of the row stays in place.
   */
  public static class ContactTouchHelperCallback extends ItemTouchHelper.SimpleCallback {
    public SwipeListener swipeListener;

    public interface SwipeListener {
      void onSwipe(RecyclerView.ViewHolder holder, int direction, int index);
    }

    public ContactTouchHelperCallback(int dragDirs, int swipeDirs, SwipeListener listener) {
      super(dragDirs, swipeDirs);
      swipeListener = listener;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
      // viewHolder is null when the selection is cleared, so nothing is done then.
      if (viewHolder != null) {
        View foregroundView = ((ViewHolder) viewHolder).container;
        ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(foregroundView);
      }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                                boolean isCurrentlyActive) {
      View foregroundView = ((ViewHolder) viewHolder).container;
      ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState,
          isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      View foregroundView = ((ViewHolder) viewHolder).container;
      ItemTouchHelper.Callback.getDefaultUIUtil().clearView(foregroundView);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
      View foregroundView = ((ViewHolder) viewHolder).container;
      ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState,
          isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
      return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
      // The adapter position is read at swipe end and passed on as the index the listener uses to
      // find the item and later reinsert it.
      swipeListener.onSwipe(viewHolder, direction, viewHolder.getAdapterPosition());
    }
  }

  public void removeItem(int index) {
    // Out-of-range indices, including NO_POSITION, are ignored without a notify.
    if (index >= 0 && index < items.size()) {
      items.remove(index);
      notifyItemRemoved(index);
    }
  }

  public void insertItem(BlurrUiConversationItem item, int index) {
    // An index equal to the size fails this check, but appending puts the item at that same
    // position. Larger or negative indices also append; for example, index 5 in a list of 3 lands
    // at 3.
    if (index >= 0 && index < items.size()) {
      items.add(index, item);
      notifyItemInserted(index);
    } else {
      items.add(item);
      notifyItemInserted(items.size() - 1);
    }
  }

  public void setItems(List<BlurrUiConversationItem> newItems) {
    items.clear();
    items.addAll(newItems);
    // The whole list is replaced, so a full data-set change is signalled rather than per-item
    // ones.
    notifyDataSetChanged();
  }
}
