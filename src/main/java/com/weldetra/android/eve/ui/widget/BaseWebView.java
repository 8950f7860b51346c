/*
 * A WebView that renders without a hardware or software layer and logs each scroll position
 * together with the page's scaled content height. It also remembers the most recent ActionMode it
 * started, so callers can look that mode up later through getActionMode.
 */
package com.weldetra.android.eve.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class BaseWebView extends WebView {

  public WeakReference<ActionMode> actionModeRef;

  public BaseWebView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BaseWebView(final Context context, final AttributeSet attrs,
                     final int defStyle) {
    super(context, attrs, defStyle);
    setLayerType(View.LAYER_TYPE_NONE, null);
  }

  public void setNeedScrollSelf(boolean is) {
  }

  /**
   * Content height is reported unscaled, so multiplying it by the current scale gives the page
   * height in view pixels.
   */
  private float getRealHeight() {
    return getContentHeight() * getScale();
  }


  @Override
  public void onScrollChanged(int left, int top, int old_left, int old_top) {
    super.onScrollChanged(left, top, old_left, old_top);

    Timber.i("left : %s, top : %s, old_left: %s, old_top : %s", left, top, old_left, old_top);
    Timber.i("left content_height: %s, total_height: %s", getRealHeight(),
        (getResources().getDisplayMetrics().heightPixels + top));

    // skipped when scrolling back up to the top
    if (top != 0 || old_top <= top) {
      boolean bottomLimit = (getResources().getDisplayMetrics().heightPixels + top == getRealHeight());
    }
    int screenHeight = getResources().getDisplayMetrics().heightPixels;
    float total_height = getRealHeight();
  }

  @Override
  public ActionMode startActionMode(final ActionMode.Callback callback) {
    final ActionMode actionMode = super.startActionMode(callback);
    // Held weakly so this view never keeps a finished mode alive; each new mode replaces the
    // previous reference.
    actionModeRef = new WeakReference<>(actionMode);

    return actionMode;
  }

  @Override
  public ActionMode startActionMode(final ActionMode.Callback callback, final int type) {
    final ActionMode actionMode = super.startActionMode(callback, type);
    actionModeRef = new WeakReference<>(actionMode);

    return actionMode;
  }

  public ActionMode getActionMode() {
    // Returns null before any mode has been started, or once the last one has been garbage
    // collected.
    return actionModeRef != null ? actionModeRef.get() : null;
  }
}
