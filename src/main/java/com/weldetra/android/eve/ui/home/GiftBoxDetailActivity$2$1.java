/*
 * Animation update listener that calls the activity's showGiftContent once, the first time the
 * played animation reaches 80% done; the revealed flag on the owning listener blocks repeat calls
 * on later frames.
 */
package com.weldetra.android.eve.ui.home;

import android.animation.ValueAnimator;

class GiftBoxDetailActivity$2$1 implements ValueAnimator.AnimatorUpdateListener {
  final GiftBoxDetailActivity$2 this$1;

  GiftBoxDetailActivity$2$1(GiftBoxDetailActivity$2 listener) {
    this$1 = listener;
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    // Reveal the gift content once, when the opening animation is 80% done
    if (animation.getAnimatedFraction() >= 0.8 && !this.this$1.revealed) {
      this.this$1.revealed = true;
      this.this$1.activity.showGiftContent();
    }
  }
}
