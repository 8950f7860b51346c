/*
 * Keeps only the title and subtitle text views of an inflated layout; the image, content
 * container, cycle thumbnail and hollow-out tutorial view handed to the constructor are not kept,
 * so callers reach them only through the view tree.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.home.CycleThumbnailView;
import com.weldetra.android.eve.ui.home.HollowOutTutorialView;

public abstract class HomeTutorialMyCycleBinding extends ViewDataBinding {

  public final TextView titleText;

  public final TextView subtitleText;

  public HomeTutorialMyCycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView136, LinearLayout content, TextView title, CycleThumbnailView viewInCycle,
      HollowOutTutorialView tutorialView, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = title;
    this.subtitleText = subtitle;
  }
}
