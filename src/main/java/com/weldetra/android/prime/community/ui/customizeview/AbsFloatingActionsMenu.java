/*
 * Hosts a floating actions menu together with a full-screen colored overlay image that sits just
 * beneath it inside a target view group. setOverlayTargetView stores that parent and attaches the
 * overlay, and showOverlay and hideOverlay do nothing until it has been called. showOverlay and
 * hideOverlay switch the overlay's visibility and then notify subclasses through onOverlayShown
 * and onOverlayHidden. collapse and the restore of a saved expanded state keep the overlay in step
 * with the menu, while the list scroll callbacks are left empty for subclasses.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weldetra.android.prime.community.ui.OnListScrollListener;
import com.weldetra.android.prime.fab.FloatingActionsMenu;
import com.google.common.base.Preconditions;

public abstract class AbsFloatingActionsMenu extends FloatingActionsMenu
    implements FloatingActionsMenu.OnFloatingActionsMenuUpdateListener,
    OnListScrollListener {

  /**
   * Wrapped in a new ColorDrawable on every showOverlay call, so a changed color appears the next
   * time the overlay is shown.
   */
  public int overlayColor;

  public ImageView overlayImage;

  public ViewGroup overlayView;

  public AbsFloatingActionsMenu(Context context, AttributeSet attrs) {
    super(context, attrs);
    overlayImage = new ImageView(context);
  }

  public AbsFloatingActionsMenu(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    overlayImage = new ImageView(context);
  }

  public abstract void onOverlayHidden();

  public abstract void onOverlayShown();

  @Override public void onScrollUp() {
    // Do nothing;
  }

  @Override public void onScrollDown() {
    // Do nothing;
  }

  /**
   * Hides the overlay directly rather than through hideOverlay, so onOverlayHidden is not called
   * on a plain collapse.
   */
  @Override public void collapse() {
    super.collapse();
    setOverlayVisible(false);
  }

  public void hideOverlay() {
    // Before a target view is set there is nothing to hide, and the subclass hook is skipped too.
    if (overlayView == null) return;
    setOverlayVisible(false);
    onOverlayHidden();
  }

  public void showOverlay() {
    if (overlayView == null) return;
    Preconditions.checkNotNull(overlayImage);
    overlayImage.setImageDrawable(new ColorDrawable(overlayColor));
    setOverlayVisible(true);
    onOverlayShown();
  }

  /**
   * Only SavedState instances drive the overlay, and the overlay is set before the superclass
   * restores the rest of the state.
   */
  @Override public void onRestoreInstanceState(Parcelable state) {
    if (state instanceof SavedState) {
      SavedState savedState = (SavedState) state;
      if (savedState.isExpanded) {
        showOverlay();
      } else {
        hideOverlay();
      }
    }
    super.onRestoreInstanceState(state);
  }

  // Inserts the hidden overlay just below this menu; touching it collapses the menu.
  public final void attachOverlay() {
    overlayImage.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        collapse();
        // Returning true consumes the touch, so it never reaches the views under the overlay.
        return true;
      }
    });
    // Starts hidden, so attaching it has no visible effect until showOverlay runs.
    overlayImage.setVisibility(GONE);

    // Inserting at this menu's index pushes the menu one slot later, so the overlay is drawn under
    // it; if the menu is not a child of the target, indexOfChild gives -1 and addView appends the
    // overlay at the end.
    overlayView.addView(overlayImage, overlayView.indexOfChild(this),
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  public final void setOverlayVisible(boolean visible) {
    if (overlayImage == null) return;
    if (!visible) {
      overlayImage.setVisibility(GONE);
    } else {
      overlayImage.setVisibility(VISIBLE);
    }
  }

  public void setOverlayTargetView(ViewGroup targetView) {
    this.overlayView = targetView;
    // The overlay image is created in the constructor, so it already exists when attachOverlay
    // installs its touch listener.
    attachOverlay();
  }
}
