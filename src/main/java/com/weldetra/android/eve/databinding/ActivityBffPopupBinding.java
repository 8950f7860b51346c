/*
 * Declares the popup layout's view references for direct access. The constructor takes seven views
 * after the binding component, root and field count, and keeps the image, title, close button,
 * message and badge as final fields.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityBffPopupBinding extends ViewDataBinding {
  public final SimpleDraweeView popupImage;

  public final TextView popupTitle;

  public final ImageView closeButton;

  public final TextView popupMessage;

  public final SimpleDraweeView popupBadge;

  public ActivityBffPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, SimpleDraweeView popupImage, TextView popupTitle,
      ImageView closeButton, SimpleDraweeView soloChicken, TextView popupMessage,
      SimpleDraweeView popupBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupImage = popupImage;
    this.popupTitle = popupTitle;
    this.closeButton = closeButton;
    this.popupMessage = popupMessage;
    this.popupBadge = popupBadge;
  }
}
