/*
 * Base for adapter rows that report a view type, a visibility, a key and an optional click action;
 * two items are equal when their keys are equal.
 */
package com.weldetra.android.eve.ui.widget;

public abstract class BaseAdapterItem<T> {

  public abstract int getViewType();
  public abstract boolean isVisible();
  public abstract String getKey();
  public abstract Runnable getClickAction();

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BaseAdapterItem<?>)) return false;

    BaseAdapterItem<?> other = (BaseAdapterItem<?>) o;
    return this.getKey().equals(other.getKey());
  }
}
