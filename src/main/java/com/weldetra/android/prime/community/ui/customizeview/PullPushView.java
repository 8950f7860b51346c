/*
 * Lets a vertical drag on the content move the tabs view between the top of the activity and the
 * toolbar's bottom edge by rewriting the tabs' top margin. When the finger lifts, the tabs snap to
 * whichever end is nearer. onAttachedToWindow finds the toolbar and tabs in the host activity and
 * the scrollable content inside this view, and viewsReady gates the checks that read them.
 * onInterceptTouchEvent takes events only while the content is scrolled to its top and no snap is
 * running, and passes them to onTouchEvent, which tracks the drag. The animating flag is set by
 * the snap and cleared when its animator ends, and it blocks dragging in between.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.weldetra.android.prime.R;

/**
 * A wrapper around content view. It looks for {@link R.id#community_tool_bar}
 * and {@link R.id#tabs} within its activity and maintains the orders when pushing
 * pulling event happens.
 */
public class PullPushView extends FrameLayout {

    View toolbarView;
    View tabsView;
    private View contentView;
    private boolean viewsReady;

    /**
     * Y of the last move that shifted the tabs, so each move applies only the travel since then.
     */
    private float lastTouchY;
    /**
     * A private copy of the down event, which lasts beyond the framework's reuse of the original.
     * A move that arrives while it is null is ignored.
     */
    private MotionEvent downEvent;

    private int touchSlop;

    public PullPushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The cast requires the view to be inflated with an Activity context; any other context
        // throws ClassCastException here.
        Activity activity = (Activity) getContext();
        toolbarView = activity.findViewById(R.id.community_tool_bar);
        tabsView = activity.findViewById(R.id.tabs);
        // The list is preferred and the scroll view is the fallback; either one is asked whether
        // it can still scroll up.
        contentView = findViewById(R.id.item_list);
        if (contentView == null) {
            contentView = findViewById(R.id.scroll_view);
        }
        viewsReady = toolbarView != null && tabsView != null
                && contentView != null;
    }

    /**
     * A helper method to determine if the tabsView is above toolbarView bottom.
     */
    final boolean isTabsAboveToolbarBottom() {
        // For example, with a toolbar height of 120, a top of 80 gives true and a top of 120 gives
        // false.
        return viewsReady && tabsView.getTop() < toolbarView.getHeight();
    }

    /**
     * A helper method to determine if the tabsView is in middle of toolbarTop and
     * toolbarBottom.
     */
    final boolean isTabsMidScroll() {
        // 0 is excluded and the toolbar height is included: with a height of 120, a top of 0 is
        // false and a top of 120 is true.
        return viewsReady && tabsView.getTop() <= toolbarView.getHeight()
                && tabsView.getTop() > 0;
    }

    /**
     * Ignoring the request stops a child such as the list from disabling interception, so only the
     * checks below decide.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // swallow the request
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The tabs must be within 0..toolbar height, no snap may be running, and the content must
        // be at its top. A down event returns false, so the child still receives it; the gesture
        // is taken only once a move actually shifts the tabs.
        if (viewsReady
                && (isTabsMidScroll() || (viewsReady && tabsView.getTop() == 0))
                && !animating
                && !contentView.canScrollVertically(-1)) {
            return onTouchEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downEvent = MotionEvent.obtain(ev);
                lastTouchY = downEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (downEvent != null) {
                    downEvent.recycle();
                    downEvent = null;
                }
                // Every up or cancel snaps, whether or not the tabs were dragged.
                snapToNearestPosition();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downEvent != null && !animating) {
                    // Slop is measured from the down event; the tabs move by the offset since
                    // lastTouchY, so each move adds only the finger travel since the last update.
                    float dy = ev.getY() - downEvent.getY();
                    // Leaving an end position needs slop past the down point, but once mid-scroll
                    // every move applies.
                    if ((Math.abs(dy) > touchSlop && isTabsAboveToolbarBottom())
                            || isTabsMidScroll()) {
                        float currentTabTop = tabsView.getTop();
                        int toolBarHeight = toolbarView.getHeight();
                        float newTop = currentTabTop + (ev.getY() - lastTouchY);
                        // Clamps to the range 0..toolbar height; e.g. height 120, top 100, step 50
                        // gives 120.
                        float top = newTop < 0
                                ? 0
                                : (newTop > toolBarHeight ? toolBarHeight : newTop);
                        // When clamping leaves the top unchanged, for example pushing up at 0,
                        // handled stays false and lastTouchY is not advanced.
                        if (currentTabTop != top) {
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tabsView.getLayoutParams();
                            lp.topMargin = (int) top;
                            tabsView.setLayoutParams(lp);
                            handled = true;
                            lastTouchY = ev.getY();
                        }
                    }
                }
                break;
        }

        return handled;
    }

    /**
     * Written by the snap and by its animator's end callback, and read by the touch paths.
     */
    volatile boolean animating;

    /**
     * Works on translationY instead of the top margin, within the same 0..toolbar height range.
     * GestureDetector's distanceY is positive when the finger moves up, so it is subtracted.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            boolean handled = false;
            if (isTabsAboveToolbarBottom() || isTabsMidScroll()) {
                float currentTabTop = tabsView.getTranslationY();
                int toolBarHeight = toolbarView.getHeight();
                float newTop = currentTabTop - distanceY;
                float top = newTop < 0
                        ? 0
                        : (newTop > toolBarHeight ? toolBarHeight : newTop);
                if (currentTabTop != top) {
                    tabsView.setTranslationY(top);
                    handled = true;
                }
            }
            return handled;
        }
    };

    /**
     * Run after finger is taken off.
     */
    private synchronized void snapToNearestPosition() {
        if (!animating) {
            int top = tabsView.getTop();
            int toolBarHeight = toolbarView.getHeight();
            // Tabs already at either end need no animation.
            if (top != 0 && top != toolBarHeight) {
                animating = true;
                // The target is the toolbar height when top is more than half of it, otherwise 0;
                // with a height of 120, a top of 61 goes to 120 and a top of 60 goes to 0.
                ValueAnimator animator = ValueAnimator.ofInt(top,
                        top > toolBarHeight / 2 ? toolBarHeight : 0);
                // The same LayoutParams object gets a new margin and is reapplied on every frame.
                final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tabsView
                        .getLayoutParams();
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        lp.topMargin = (Integer) animation.getAnimatedValue();
                        tabsView.setLayoutParams(lp);
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animating = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // The snap lasts 100 ms.
                animator.setDuration(100).start();
            }
        }
    }
}
