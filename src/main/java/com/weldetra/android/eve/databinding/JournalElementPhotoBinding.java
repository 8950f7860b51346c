/*
 * Stores the four views of a photo journal element once, in the constructor, as final fields that
 * a generated subclass fills from its mapped views.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View holders for a photo journal element: close button, frame, margin view and photo.
 */
public abstract class JournalElementPhotoBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final FrameLayout frame;

  /**
   * divider receives the content_divider slot, a plain View.
   */
  public final View divider;

  /**
   * photo must be a SimpleDraweeView, so the image view the subclass maps must be one.
   */
  public final SimpleDraweeView photo;

  public JournalElementPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, FrameLayout frame, View divider,
      SimpleDraweeView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.frame = frame;
    this.divider = divider;
    this.photo = photo;
  }
}
