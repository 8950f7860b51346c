/*
 * Holds a bottom navigation view, an insets frame and the root RelativeLayout as final fields that
 * a subclass sets once through the constructor.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.widget.WindowInsetsFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final WindowInsetsFrameLayout insetsFrame;

  /**
   * The root is declared here, so the subclass adds no root field of its own.
   */
  @NonNull
  public final RelativeLayout root;

  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, WindowInsetsFrameLayout insetsFrame, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.insetsFrame = insetsFrame;
    this.root = root;
  }
}
