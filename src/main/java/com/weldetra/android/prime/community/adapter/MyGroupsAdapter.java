/*
 * Shows the user's groups as rows that can be swiped sideways to reveal a delete button, with each
 * row's swiped state kept in a SwipableItem so it survives view recycling. getView inflates or
 * reuses a row and hands it to the inner ViewHolder, which owns the touch handling, the slide
 * animations and the data binding. The holder calls back into the adapter to record the swiped
 * state and to open a group's detail screen. Pressing delete plays a leave animation and then
 * posts an OnLeaveGroupEvent carrying the row position on the Train.
 */
package com.weldetra.android.prime.community.adapter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.Group;
import com.weldetra.android.prime.community.event.OnLeaveGroupEvent;
import com.weldetra.android.prime.community.ui.GroupDetailActivity;
import com.weldetra.android.prime.community.ui.utils.SwipableItem;
import com.weldetra.android.trion.base.Train;
import com.weldetra.android.trion.utils.ImageHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyGroupsAdapter extends BaseAdapter {

  private final int layoutId = R.layout.community_my_groups_item;
  private Context context;
  /**
   * Backing list, in display order; getCount, getItem and every index-based method read it
   * directly.
   */
  private ArrayList<SwipableItem<Group>> items;
  private Train train;

  public MyGroupsAdapter(Context context, Train train, ArrayList<SwipableItem<Group>> items) {
    super();
    this.context = context;
    this.train = train;
    this.items = items;
  }

  /**
   * Replaces the list wholesale, wrapping each group in a fresh SwipableItem, so any previous
   * swiped state is dropped; the adapter does not notify the list view itself here.
   */
  public void setGroups(ArrayList<Group> groups) {
    items = new ArrayList<SwipableItem<Group>>();
    for (Group group : groups) {
      items.add(new SwipableItem<Group>(group));
    }
  }

  @Override
  public int getCount() {
    return items.size();
  }

  public SwipableItem<Group> getSwipableItem(int position) {
    return items.get(position);
  }

  @Override
  public Object getItem(int position) {
    return getSwipableItem(position);
  }

  @Override
  public long getItemId(int position) {
    // The id is just the row position, so ids shift when items are inserted or removed.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    View view;
    if (convertView == null) {
      view = LayoutInflater.from(context).inflate(layoutId, parent, false);
      // The holder is created once per inflated row and stored as the view tag, so touch listeners
      // and animators are attached only once per row.
      holder = new ViewHolder(context, view, train);
      view.setTag(holder);
    } else {
      view = convertView;
      holder = (ViewHolder)convertView.getTag();
    }
    holder.bind(position, getSwipableItem(position));
    return view;
  }

  public void removeItem(SwipableItem<Group> item) {
    items.remove(item);
  }

  public void insertItem(SwipableItem<Group> item, int index) {
    items.add(index, item);
  }

  /**
   * Indexes at or beyond the end are ignored, which covers an animation finishing after its row
   * was removed.
   */
  public void setItemSwiped(int index, boolean swiped) {
    if (index < getCount()) {
      getSwipableItem(index).setSelected(swiped);
    }
  }

  public void openGroupDetail(int index) {
    if (index < getCount()) {
      context.startActivity(GroupDetailActivity.createIntent(context, getSwipableItem(index).getItem().getId()));
    }
  }

  /**
   * Inner (non-static) class, so its listeners can call the adapter's setItemSwiped and
   * openGroupDetail.
   */
  private class ViewHolder {
    private Context context;
    private Train train;
    private View itemView;
    /**
     * Position of the row last bound; the animation and gesture callbacks read it at the moment
     * they fire.
     */
    private int position;
    private GestureDetector gestureDetector;
    private View contentView;
    private View dragHandle;
    private View swipeRegion;
    private View deleteButton;
    private ImageView profileImage;
    private TextView titleView;
    private TextView membersView;
    private TextView creatorView;
    private View colorView;
    /**
     * Horizontal distance in pixels the content is dragged right, kept between 0 and the delete
     * button width by moveSwipe.
     */
    private int swipeOffset = 0;

    public ViewHolder(Context context, final View view, Train train) {
      this.context = context;
      this.itemView = view;
      this.train = train;
      contentView = ButterKnife.findById(view, R.id.content);
      profileImage = ButterKnife.findById(view, R.id.profile);
      titleView = ButterKnife.findById(view, R.id.title);
      membersView = ButterKnife.findById(view, R.id.members);
      creatorView = ButterKnife.findById(view, R.id.creator);
      colorView = ButterKnife.findById(view, R.id.color);
      dragHandle = ButterKnife.findById(view, R.id.drag_handle);
      deleteButton = ButterKnife.findById(view, R.id.delete);
      swipeRegion = ButterKnife.findById(view, R.id.swipe_region);

      ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
      // Heights are copied only after the row has been laid out, since view.getHeight() is 0
      // before that.
      viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @SuppressWarnings("deprecation")
        @Override
        public void onGlobalLayout() {
          // 1) there's a single swipe region, which must match the full height of the item view
          // 2) delete button must also match the full height of the item view
          swipeRegion.getLayoutParams().height = view.getHeight();
          swipeRegion.requestLayout();
          deleteButton.getLayoutParams().height = view.getHeight();
          deleteButton.requestLayout();
          dragHandle.getLayoutParams().height = view.getHeight();
          dragHandle.requestLayout();
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The listener removes itself after the first pass so the heights are set once; the
            // removal method was renamed at API 16, hence the version check.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          } else {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          }
        }
      });

      contentView.animate().setListener(slideAnimatorListener);

      gestureDetector = new GestureDetector(context, gestureListener);
      swipeRegion.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
          // Every event goes to the gesture detector first, which drives dragging, flinging and
          // taps; the switch then handles press and release.
          gestureDetector.onTouchEvent(motionEvent);
          switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
              cancelAnimations();
              break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
              // On release the row snaps open only when dragged past half the drag handle width,
              // e.g. a 60 px handle opens at an offset of 31 or more.
              if (swipeOffset > dragHandle.getWidth() / 2) {
                slideOpen();
              } else {
                slideClosed();
              }
              break;
          }
          return true;
        }
      });
    }

    private void cancelAnimations() {
      contentView.animate().cancel();
      dragHandle.animate().cancel();
    }

    private void slideOpen() {
      // A delete button width of 0 means the row has not been measured yet, and the duration
      // division below would divide by zero.
      if (deleteButton.getWidth() == 0) {
        return;
      }
      cancelAnimations();
      // The touch region is moved at once to where the content will end up, so later touches land
      // on it.
      swipeRegion.setTranslationX(deleteButton.getWidth());
      // Duration scales with the distance still to travel: with a 200 px button and an offset of
      // 50, opening takes 200 - 50 = 150 ms; integer division truncates.
      int duration = 200 - 200 * swipeOffset / deleteButton.getWidth();
      contentView.animate().translationX(deleteButton.getWidth()).setDuration(duration).start();
      dragHandle.animate().translationX(deleteButton.getWidth()).setDuration(duration).start();
    }

    private void slideClosed() {
      if (deleteButton.getWidth() == 0) {
        return;
      }
      cancelAnimations();
      swipeRegion.setTranslationX(0);
      // Closing takes time in proportion to the current offset, e.g. 200 * 50 / 200 = 50 ms,
      // computed before the offset is reset.
      int duration = 200 * swipeOffset / deleteButton.getWidth();
      swipeOffset = 0;
      contentView.animate().translationX(0).setDuration(duration).start();
      dragHandle.animate().translationX(0).setDuration(duration).start();
    }

    private Animator.AnimatorListener slideAnimatorListener = new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {

      }

      @Override
      public void onAnimationEnd(Animator animator) {
        // update selected, so swiped state is kept consistent
        setItemSwiped(position, swipeOffset > 0);
      }

      @Override
      public void onAnimationCancel(Animator animator) {
        // After an interrupted slide, the touch region is placed at the offset last tracked by
        // dragging.
        swipeRegion.setTranslationX(swipeOffset);
      }

      @Override
      public void onAnimationRepeat(Animator animator) {

      }
    };

    private GestureDetector.OnGestureListener gestureListener
        = new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        // Movement counts as horizontal only when the x distance is at least twice the y distance,
        // e.g. x=10 and y=4 is horizontal, while x=6 and y=4 is left to the list's vertical
        // scrolling.
        if (Math.abs(velocityX) < 2 * Math.abs(velocityY)) {
          // scrolling down
        } else {
          // left-right scrolling
          moveSwipe(-velocityX);
          contentView.setTranslationX(swipeOffset);
          dragHandle.setTranslationX(swipeOffset);
        }
        return true;
      }

      @Override
      public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        if (Math.abs(velocityX) < 2 * Math.abs(velocityY)) {
          // scrolling down
        } else {
          // left-right flinging
          if(velocityX > 0) {
            slideOpen();
          } else {
            slideClosed();
          }
        }
        return true;
      }

      @Override
      public boolean onSingleTapUp(MotionEvent motionEvent) {
        openGroupDetail(position);
        // Returning false leaves the tap unconsumed.
        return false;
      }

    };

    private void moveSwipe(float dx) {
      if (deleteButton.getWidth() <= 0) {
        return;
      }
      // The compound assignment narrows the float back to int, so fractional movement is truncated
      // toward zero before clamping.
      swipeOffset += dx;
      if (swipeOffset < 0) {
        swipeOffset = 0;
      } else if (swipeOffset > deleteButton.getWidth()) {
        swipeOffset = deleteButton.getWidth();
      }
    }


    public void bind(int position, SwipableItem<Group> swipableItem) {
      this.position = position;
      boolean swiped = swipableItem.isSelected();
      Group group = swipableItem.getItem();
      // A recycled row may still be shifted up and faded out by the leave animation, so position
      // and opacity are reset first.
      itemView.setTranslationY(0);
      itemView.setAlpha(1);
      // The horizontal offset is restored from the item's stored state, so a reused view does not
      // show the previous row's swipe.
      if (swiped) {
        swipeOffset = deleteButton.getWidth();
        contentView.setTranslationX(deleteButton.getWidth());
        dragHandle.setTranslationX(deleteButton.getWidth());
        swipeRegion.setTranslationX(deleteButton.getWidth());
      } else {
        swipeOffset = 0;
        contentView.setTranslationX(0);
        dragHandle.setTranslationX(0);
        swipeRegion.setTranslationX(0);
      }
      titleView.setText(group.getName());
      membersView.setText(Html.fromHtml(
          context.getResources().getString(R.string.community_group_members, group.getMembersDisplay())
      ));
      creatorView.setText(Html.fromHtml(
          context.getResources().getString(R.string.community_group_creator, group.getCreatorName())
      ));
      String imageUrl = group.getImage();
      float density = context.getResources().getDisplayMetrics().density;
      Drawable placeHolder = Group.generateRoundCornerPlaceholderImage(
          context,
          2,
          group,
          context.getResources().getDimensionPixelSize(R.dimen.community_group_image_width),
          context.getResources().getDimensionPixelSize(R.dimen.community_group_image_height),
          context.getResources().getColor(R.color.category_discover));
      if (TextUtils.isEmpty(imageUrl)) {
        profileImage.setImageDrawable(placeHolder);

        // Cancelling any pending Picasso load stops an earlier image for this recycled row from
        // replacing the placeholder.
        Picasso.with(context).cancelRequest(profileImage);
      } else {
        ImageHelper.loadImageWithPlaceholder(context, imageUrl,
            placeHolder,
            new ImageHelper.RoundTransformationWithRadius((int) density * 2),
            profileImage);
      }
      // The category colour is a string parsed by Color.parseColor; without one the row falls back
      // to the category_discover colour.
      colorView.setBackgroundColor(group.getCategoryColor() != null ? Color.parseColor(group.getCategoryColor()) :
          context.getResources().getColor(R.color.category_discover));
      deleteButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Slides the row up by its own height while fading it out over 200 ms; the adapter does
          // not remove the item here.
          itemView.animate().translationY(-itemView.getHeight()).alpha(0).setDuration(200).setListener(leaveAnimatorListener).start();
        }
      });
    }

    final Animator.AnimatorListener leaveAnimatorListener = new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {

      }

      @Override
      public void onAnimationEnd(Animator animator) {
        // Reports the leave with the position bound at the time the animation ends.
        train.post(new OnLeaveGroupEvent(position));
      }

      @Override
      public void onAnimationCancel(Animator animator) {

      }

      @Override
      public void onAnimationRepeat(Animator animator) {

      }
    };

  }

}
