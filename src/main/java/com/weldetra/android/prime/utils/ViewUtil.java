/*
 * Static view helpers that make a view swallow touches, hit-test a point against the visible area
 * of several views, and build a RelativeLayout holding two views at opposite edges.
 */
package com.weldetra.android.prime.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ViewUtil {

    public static void disableTouch(View view) {
        // Returning true consumes every event, so the view's own touch and click handling never
        // runs; this listener replaces any earlier one.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * x and y must be in the global coordinates that getGlobalVisibleRect reports. Null,
     * non-VISIBLE and fully clipped views are skipped, and no views gives false. Example: a view
     * visible at (0,0)-(100,50) contains (40,20).
     */
    public static boolean containsPointInVisibleView(int x, int y, View... views) {
        boolean on = false;
        Rect bound = new Rect();
        for (View view : views) {
            if (view != null && view.getVisibility() == View.VISIBLE) {

                // Compare against the view's visible area in screen coordinates
                view.getGlobalVisibleRect(bound);

                if (!bound.isEmpty()) {
                    on |= bound.contains(x, y);
                    bound.setEmpty();

                    // Stop at the first view containing the point
                    if (on) {
                        break;
                    }
                }
            }
        }
        return on;
    }

    /**
     * Both views are vertically centred, with view at the left edge and sideView at the right,
     * each inset by sideMarginDp converted to pixels. Neither view may already have a parent, or
     * addView throws.
     */
    public static RelativeLayout wrapWithSideViews(Context context, View view,
            View sideView, int sideMarginDp) {
        ResourceUtil resourceUtil = new ResourceUtil(context);

        RelativeLayout wrapper = new RelativeLayout(context);

        RelativeLayout.LayoutParams leftLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        leftLp.addRule(RelativeLayout.CENTER_VERTICAL);
        leftLp.leftMargin = resourceUtil.dpToPx(sideMarginDp);
        wrapper.addView(view, leftLp);

        RelativeLayout.LayoutParams rightLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightLp.addRule(RelativeLayout.CENTER_VERTICAL);
        rightLp.rightMargin = resourceUtil.dpToPx(sideMarginDp);
        wrapper.addView(sideView, rightLp);

        return wrapper;
    }
}
