/*
 * Wraps one item of any type with a selected flag that starts false and changes only through
 * setSelected.
 */
package com.weldetra.android.prime.community.ui.utils;

public class SwipableItem<T> {
  private boolean selected = false;
  private T item;

  public SwipableItem(T item) {
    this.item = item;
  }

  public boolean isSelected() {
    return selected;
  }

  public T getItem() {
    return item;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
