/*
 * Listener for the gift box's move-and-scale animation. At the start it rewinds the animation view
 * to progress 0. At the end it attaches the 80% reveal listener and plays the view's own
 * animation.
 */
package com.weldetra.android.eve.ui.home;

import android.view.animation.Animation;

class GiftBoxDetailActivity$2 implements Animation.AnimationListener {
  final GiftBoxDetailActivity activity;
  /**
   * Shared with the update listener so showGiftContent runs at most once per listener.
   */
  boolean revealed;

  GiftBoxDetailActivity$2(GiftBoxDetailActivity activity) {
    this.activity = activity;
    revealed = false;
  }

  @Override public void onAnimationStart(Animation animation) {
    activity.binding.animationView.setProgress(0f);
  }

  @Override public void onAnimationEnd(Animation animation) {
    activity.binding.animationView.addAnimatorUpdateListener(new GiftBoxDetailActivity$2$1(this));

    activity.binding.animationView.playAnimation();
  }

  @Override public void onAnimationRepeat(Animation animation) {
  }
}
