/*
 * Declares the gem detail layout's views: a HexagonCircleGemView, a RelativeLayout, two
 * FrameLayouts, the name text and a toolbar. The constructor stores each as a final field after
 * passing the binding component, root and local field count to ViewDataBinding. In the
 * implementation, gemContainer is the root view itself.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;

public abstract class ActivityGemDetailBinding extends ViewDataBinding {
  public final HexagonCircleGemView gemView;

  public final RelativeLayout contentLayout;

  public final FrameLayout gemContainer;

  public final FrameLayout detailContainer;

  public final TextView gemName;

  public final Toolbar toolbar;

  public ActivityGemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HexagonCircleGemView gemView, RelativeLayout contentLayout, FrameLayout gemContainer,
      FrameLayout detailContainer, TextView gemName, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gemView = gemView;
    this.contentLayout = contentLayout;
    this.gemContainer = gemContainer;
    this.detailContainer = detailContainer;
    this.gemName = gemName;
    this.toolbar = toolbar;
  }
}
