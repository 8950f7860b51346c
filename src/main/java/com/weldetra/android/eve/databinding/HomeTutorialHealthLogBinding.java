/*
 * Keeps only the title and subtitle text views of an inflated layout; the background text, image,
 * content container and hollow-out tutorial view passed to the constructor are not stored as
 * fields.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.home.HollowOutTutorialView;
import com.weldetra.android.eve.ui.utils.HollowOutTextView;

public abstract class HomeTutorialHealthLogBinding extends ViewDataBinding {

  public final TextView titleText;

  public final TextView subtitleText;

  public HomeTutorialHealthLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HollowOutTextView backgroundText, ImageView imageView136, LinearLayout content,
      TextView title, HollowOutTutorialView tutorialView, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = title;
    this.subtitleText = subtitle;
  }
}
