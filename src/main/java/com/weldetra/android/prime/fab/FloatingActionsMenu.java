/*
 * Vertical LinearLayout whose last child is a fixed main button; action buttons made by
 * createButton are inserted above it, and one expanded flag decides whether they are VISIBLE or
 * GONE. Clicks on the main button go to toggle(), which calls expand() or collapse(); each sets
 * the flag through setExpanded, then runs the subclass hook, then tells the listener. The flag is
 * saved in SavedState and reapplied on restore.
 */
package com.weldetra.android.prime.fab;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A floating action button that expands into a column of action buttons above it. The buttons
 * show only while expanded; tapping the main button toggles.
 */
public class FloatingActionsMenu extends LinearLayout {

  /** Told when the menu expands or collapses. */
  public interface OnFloatingActionsMenuUpdateListener {
    void onMenuExpanded();

    void onMenuCollapsed();
  }

  /**
   * Created in the constructor, so it is always a child; setExpanded skips it, so it never hides.
   */
  private final FloatingActionButton mainButton;
  /**
   * Read by createButton for a new button's visibility, so buttons added while open start visible.
   */
  private boolean expanded;
  private OnFloatingActionsMenuUpdateListener listener;

  public FloatingActionsMenu(Context context) {
    this(context, null);
  }

  public FloatingActionsMenu(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FloatingActionsMenu(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setOrientation(VERTICAL);
    mainButton = new FloatingActionButton(context);
    mainButton.setImageResource(android.R.drawable.ic_input_add);
    mainButton.setOnClickListener(v -> toggle());
    addView(mainButton);
  }

  public void setOnFloatingActionsMenuUpdateListener(OnFloatingActionsMenuUpdateListener listener) {
    this.listener = listener;
  }

  /** Adds an action button (icon, and the hint as its description) above the main button. */
  protected FloatingActionButton createButton(int hintRes, int iconRes) {
    FloatingActionButton button = new FloatingActionButton(getContext());
    button.setImageResource(iconRes);
    button.setContentDescription(getContext().getString(hintRes));
    button.setVisibility(expanded ? VISIBLE : GONE);
    // Inserting at the main button's index keeps it last: from [main], buttons A then B give [A,
    // main] then [A, B, main], so the newest sits nearest the main button.
    addView(button, indexOfChild(mainButton));
    return button;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void toggle() {
    if (expanded) {
      collapse();
    } else {
      expand();
    }
  }

  public void expand() {
    // The early return stops a second expand from re-running the hook and notifying the listener
    // twice.
    if (expanded) return;
    setExpanded(true);
    onMenuExpand();
    if (listener != null) listener.onMenuExpanded();
  }

  public void collapse() {
    if (!expanded) return;
    setExpanded(false);
    onMenuCollapse();
    if (listener != null) listener.onMenuCollapsed();
  }

  private void setExpanded(boolean expanded) {
    this.expanded = expanded;
    // Every child but the main button follows the flag, including views added through addView
    // rather than createButton.
    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i) != mainButton) getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
    }
  }

  protected void onMenuExpand() {
  }

  protected void onMenuCollapse() {
  }

  @Override public Parcelable onSaveInstanceState() {
    SavedState state = new SavedState(super.onSaveInstanceState());
    state.isExpanded = expanded;
    return state;
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    if (state instanceof SavedState) {
      SavedState saved = (SavedState) state;
      // Restoring reapplies visibility directly, without onMenuExpand or the listener, so
      // listeners are not told of a state restored this way.
      setExpanded(saved.isExpanded);
      super.onRestoreInstanceState(saved.getSuperState());
    } else {
      super.onRestoreInstanceState(state);
    }
  }

  /** The expanded flag, kept across re-creation. */
  public static class SavedState extends BaseSavedState {
    public boolean isExpanded;

    public SavedState(Parcelable parcel) {
      super(parcel);
    }

    private SavedState(Parcel in) {
      super(in);
      // Stores the flag as an int, 1 for expanded, and any other value reads back as collapsed;
      // the read order must match writeToParcel.
      isExpanded = in.readInt() == 1;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(isExpanded ? 1 : 0);
    }

    /**
     * Android rebuilds SavedState from a parcel through this CREATOR, which calls the private
     * Parcel constructor.
     */
    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
      @Override public SavedState createFromParcel(Parcel in) {
        return new SavedState(in);
      }

      @Override public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
  }
}
