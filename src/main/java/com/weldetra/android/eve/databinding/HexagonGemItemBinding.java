package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.widget.CircleView;

public abstract class HexagonGemItemBinding extends ViewDataBinding {
  public final CircleView gemView;

  public final TextView title;

  public final ImageView icon;

  public final TextView labelText;

  public final ImageView badge;

  public final AppCompatTextView subtitleText;

  public final ImageView extraImage;

  /**
   * extraImage and subtitleText sit before the title in the view order but the fields are assigned in
   * parameter order, so argument order must match the Impl casts.
   */
  public HexagonGemItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleView gemView, TextView title, ImageView icon, TextView labelText, ImageView badge,
      AppCompatTextView subtitleText, ImageView extraImage) {
    // Registers the binding with the base before the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.gemView = gemView ;
    this.title = title ;
    this.icon = icon ;
    this.labelText = labelText ;
    this.badge = badge ;
    this.subtitleText = subtitleText ;
    this.extraImage = extraImage ;
  }

}
