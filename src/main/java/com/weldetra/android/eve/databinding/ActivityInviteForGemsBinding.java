/*
 * Abstract data-binding holder for the gems-invite screen. It exposes final references to the
 * toolbar, the scroll, frame and linear containers, the image, the bottom invite widget and ten
 * text views. All of these are received once through the constructor and never reassigned. The
 * concrete subclass finds the views in the inflated layout and passes them to this constructor by
 * position, so the parameter order here must match the casts there.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.ui.widget.BottomInviteView;

public abstract class ActivityInviteForGemsBinding extends ViewDataBinding {
  public final BottomInviteView bottomInvite;

  public final FrameLayout frameContainer;

  public final LinearLayout linearContainer;

  public final SimpleDraweeView image;

  public final TextView titleText;

  public final TextView descriptionText;

  public final ScrollView scrollContainer;

  public final TextView inviteButtonText;

  public final TextView shareText;

  public final TextView rewardText;

  public final TextView codeText;

  public final TextView copyText;

  public final TextView footerText;

  public final TextView hintText;

  public final TextView bonusText;

  public final Toolbar toolbar;

  /**
   * Positional constructor that stores each argument unchanged in the field of the same name.
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields the binding can
   * track; the subclass passes 0 because this layout observes nothing.
   */
  public ActivityInviteForGemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomInviteView bottomInvite, FrameLayout frameContainer, LinearLayout linearContainer,
      SimpleDraweeView image, TextView titleText, TextView descriptionText,
      ScrollView scrollContainer, TextView inviteButtonText, TextView shareText, TextView rewardText,
      TextView codeText, TextView copyText, TextView footerText, TextView hintText,
      TextView bonusText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomInvite = bottomInvite;
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.image = image;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.scrollContainer = scrollContainer;
    this.inviteButtonText = inviteButtonText;
    this.shareText = shareText;
    this.rewardText = rewardText;
    this.codeText = codeText;
    this.copyText = copyText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.bonusText = bonusText;
    this.toolbar = toolbar;
  }
}
