/*
 * A RecyclerView holder that lets one child view slide horizontally under the finger, clamped
 * between minOffset and maxOffset, and settle when the touch ends. bind() installs a touch
 * listener that feeds every event to a GestureDetector. The detector's listener accumulates
 * translationX from raw-coordinate deltas. On release, handleTouch either parks the view at
 * minOffset or returns it to zero. bind() must run before any method that touches swipeView, and
 * the offsets should be set before gestures arrive.
 */
package com.weldetra.android.prime.ui.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

/**
 * A ViewHolder subclass whose content view can be swiped horizontally.
 *
 * This ViewHolder subclass needs the user of this class to help identify which view is the target
 * one to be swiped in the {@link #bind(View, Context, View.OnClickListener)}.
 */
public class SwipeableViewHolder extends RecyclerView.ViewHolder {
    public View swipeView;
    public View.OnClickListener tapListener;
    /**
     * Current offset in pixels. Because it is an int, the compound addition truncates each float
     * delta toward zero, so 0 plus -3.7 gives -3.
     */
    public int translationX = 0;
    /**
     * Bounds for translationX; snapToMin parks the view at minOffset.
     */
    public int minOffset = 0;
    public int maxOffset = 0;

    public GestureDetector gestureDetector;

    public SwipeableViewHolder(View itemView) {
        super(itemView);
    }

    public SwipeableViewHolder setMinOffset(int minOffset) {
        this.minOffset = minOffset;
        return this;
    }

    public SwipeableViewHolder setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
        return this;
    }

    /**
     * Binds the swiped view, its callback and gesture detector.
     *
     * @param swipeView the view to be swiped
     * @param context the context for the gesture detector
     * @param tapListener the listener for tap gesture
     */
    public void bind(View swipeView, Context context, View.OnClickListener tapListener) {
        this.swipeView = swipeView;
        this.tapListener = tapListener;
        gestureDetector = new GestureDetector(context, gestureListener);
        swipeView.setOnTouchListener((v, event) -> handleTouch(v, event));
    }

    public int getMinOffset() {
        return minOffset;
    }

    public int getMaxOffset() {
        return maxOffset;
    }

    public int getTranslationX() {
        return translationX;
    }

    /**
     * True once the view has moved past half of minOffset. With minOffset -200, a release at -120
     * snaps to -200, while a release at -80 springs back to 0.
     */
    public boolean shouldSnapToMin() {
        return getTranslationX() < (getMinOffset() / 2);
    }

    public GestureDetector.OnGestureListener gestureListener =
              new GestureDetector.SimpleOnGestureListener() {
        // Previous event's screen coordinates; raw values keep the deltas unaffected by the view's
        // own translation.
        public Float lastRawX = null;
        public Float lastRawY = null;

        // If translationX is already out of bounds, this only clamps it and drops the delta.
        // Otherwise it adds the delta and clamps the sum: with bounds -200..0, -190 plus -25 gives
        // -215, stored as -200.
        public final void applyScrollDelta(float distance) {
            if (getTranslationX() < getMinOffset()) {
                translationX = getMinOffset();
            } else if (getTranslationX() > getMaxOffset()) {
                translationX = getMaxOffset();
            } else {
                translationX += distance;
                if (getTranslationX() < getMinOffset()) {
                    translationX = getMinOffset();
                } else if(getTranslationX() > getMaxOffset()) {
                    translationX = getMaxOffset();
                }
            }
        }

        @Override
        public boolean onDown(MotionEvent e) {
            lastRawX = e.getRawX();
            lastRawY = e.getRawY();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float rawX = e2.getRawX();
            float rawY = e2.getRawY();
            // No previous point was recorded, so this event only seeds one and nothing moves.
            if (lastRawX == null || lastRawY == null) {
                lastRawX = rawX;
                lastRawY = rawY;
                return true;
            }
            // The detector's distance arguments are replaced with current minus previous, so
            // moving right is positive, matching translationX.
            distanceX = rawX - lastRawX;
            distanceY = rawY - lastRawY;
            lastRawX = rawX;
            lastRawY = rawY;

            // Horizontal travel must be at least twice the vertical: dx 10 with dy 6 is skipped
            // because 10 is less than 12. Skipped moves still advance lastRawX, so their motion is
            // not applied later.
            if (Math.abs(distanceX) >= Math.abs(distanceY) * 2) {
                // gesture is horizontal enough
                applyScrollDelta(distanceX);
                Timber.d("onScroll distanceX:%s | translationX:%s", distanceX, getTranslationX());
                swipeView.setTranslationX(getTranslationX());
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (tapListener != null) {
                tapListener.onClick(swipeView);
            }
            // handleTouch ignores the detector's result, so this return value has no effect.
            return false;
        }
    };

    private boolean handleTouch(View v, MotionEvent event) {
        // The detector sees each event first. Returning true then consumes the stream, so the
        // view's own touch handling does not run.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Both release and cancel settle the view, so an interrupted gesture does not leave it
            // at an in-between offset.
            if (shouldSnapToMin()) {
                snapToMin();
            } else {
                resetPosition();
            }
            break;
        case MotionEvent.ACTION_DOWN:
            // Stops any running animation on swipeView so it does not compete with the finger.
            cancelAnimation();
            break;
        default:
            break;
        }
        return true;
    }

    public void resetPosition() {
        // The check reads the stored field, not the view's actual translation.
        if (translationX == 0) return;
        cancelAnimation();
        translationX = 0;
        swipeView.setTranslationX(0f);
    }

    public final void snapToMin() {
        if (translationX == getMinOffset()) return;
        cancelAnimation();
        translationX = getMinOffset();
        swipeView.setTranslationX(getMinOffset());
    }

    public final void cancelAnimation() {
        swipeView.animate().cancel();
    }
}
