/* Stand-in for React Native 0.64's ViewGroupManager: a view manager whose views hold children. */
package com.facebook.react.uimanager;

import android.view.ViewGroup;

public abstract class ViewGroupManager<T extends ViewGroup> extends ViewManager<T> {
  public boolean needsCustomLayoutForChildren() {
    return false;
  }
}
