/*
 * Shows an opened gift box. onCreate parses the GiftBox JSON extra; on a fresh start it waits for
 * the first pre-draw to play an opening animation, and on recreation it shows the content at once.
 * playOpenAnimation moves and scales the box from the intent's animation_x/animation_y and grows a
 * circle behind it. The listener chain then calls showGiftContent when the box's own animation is
 * 80% done. onResume asks the server to open the box using the latest cycle dates; on success it
 * sets RESULT_OK with the new gems as JSON and refreshes gems.
 */
package com.weldetra.android.eve.ui.home;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.response.OpenGiftBoxResponse;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.ActivityGiftBoxDetailBinding;
import com.weldetra.android.eve.gems.GemType;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.model.Cycle;
import com.weldetra.android.eve.model.CycleInfo;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.model.gems.GiftBox;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.ui.gems.GemsContainerActivity;
import com.weldetra.android.eve.util.GsonUtil;
import com.weldetra.android.eve.util.PixelUtil;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.log.Blaster;
import com.google.common.base.Preconditions;
import com.google.gson.Gson;

import dagger.android.AndroidInjection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class GiftBoxDetailActivity extends BaseActivity {

  UserClient userClient;
  PredictionEngine predictionEngine;
  NewGemManager gemManager;
  Gson gson;

  /**
   * The pattern gives year/month/day, a literal T, the time, a literal Z, and then the numeric
   * zone offset such as +0000.
   */
  private static final SimpleDateFormat dateFormat =
      new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss'Z'Z", Locale.US);
  ActivityGiftBoxDetailBinding binding;
  /**
   * showGiftContent, onResume and the logged event all read index 0 of giftGemList, so the list
   * must not be empty.
   */
  private GiftBox giftBox;

  @Override protected void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    String stringExtra = getIntent().getStringExtra("gift_box");
    giftBox = gson.fromJson(stringExtra, GiftBox.class);
    // A missing extra makes fromJson return null, so this throws NullPointerException before any
    // view is built.
    Preconditions.checkNotNull(giftBox);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_box_detail);

    // A fresh launch plays the opening animation; after recreation the box counts as opened, so
    // the content shows directly.
    if (savedInstanceState == null) {
      waitForLayout();
    } else {
      showGiftContent();
    }
  }

  /**
   * Fills the gem view and texts from the gift box, points the bottom layout at the gem screen,
   * and fades in the icon, gem and scroll view over 500 ms each.
   */
  final void showGiftContent() {
    Gems gem = giftBox.getGiftGemList().get(0);
    binding.gemView.setShape(gem.getShape());
    // BEDSIDER gems get a large icon drawn inside the gem; every other type shows only the name
    // and colors.
    if (gem.getGemType() == GemType.BEDSIDER) {
      Drawable icon = getResources().getDrawable(R.drawable.ic_bedsider_large);
      binding.gemView.setGemWithIcon(gem.getGemName(), gem.getStartColor(), gem.getEndColor(), icon, null);
    } else {
      binding.gemView.setGem(gem.getGemName(), gem.getStartColor(), gem.getEndColor());
    }
    binding.titleText.setText(giftBox.getOpenTitle());
    binding.labelText.setText(giftBox.getOpenText());
    binding.valueText.setText(giftBox.getButtonText());

    binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        startActivity(GemsContainerActivity.Companion.createIntent(GiftBoxDetailActivity.this, gem));
        // Finishing drops this screen, so going back from the gem screen does not return to the
        // opened box.
        finish();
      }
    });

    binding.contentLayout.setVisibility(View.VISIBLE);
    AnimationSet iconAnimation = new AnimationSet(true);
    iconAnimation.setDuration(500);
    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -100, 0);
    AlphaAnimation fadeInAlpha = new AlphaAnimation(0f, 1f);
    iconAnimation.addAnimation(translateAnimation);
    iconAnimation.addAnimation(fadeInAlpha);

    binding.iconView.setVisibility(View.VISIBLE);
    binding.iconView.startAnimation(iconAnimation);

    AnimationSet gemAnimation = new AnimationSet(true);
    // The gem shrinks from 130% to full size around its own center while fading in, slowing toward
    // the end.
    ScaleAnimation scaleAnimation =
        new ScaleAnimation(1.3f, 1.0f, 1.3f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
    AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
    gemAnimation.setDuration(500);
    gemAnimation.setInterpolator(new DecelerateInterpolator());
    gemAnimation.addAnimation(scaleAnimation);
    gemAnimation.addAnimation(alphaAnimation);
    binding.gemView.setVisibility(View.VISIBLE);
    binding.gemView.startAnimation(gemAnimation);

    AnimationSet scrollViewAnimation = new AnimationSet(true);
    scrollViewAnimation.setDuration(500);
    translateAnimation = new TranslateAnimation(0, 0, 100, 0);
    scrollViewAnimation.addAnimation(fadeInAlpha);
    scrollViewAnimation.addAnimation(translateAnimation);
    binding.scrollView.setVisibility(View.VISIBLE);
    binding.scrollView.startAnimation(scrollViewAnimation);
  }

  /**
   * Hides the content and defers the opening animation to the first pre-draw, when the views have
   * the measured sizes that playOpenAnimation reads.
   */
  private void waitForLayout() {
    binding.contentLayout.setVisibility(View.GONE);
    binding.animationView.getViewTreeObserver()
        .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
          @Override public boolean onPreDraw() {
            // The listener is removed first so the animation starts only once; returning false
            // skips drawing this frame.
            binding.animationView.getViewTreeObserver().removeOnPreDrawListener(this);
            playOpenAnimation();
            return false;
          }
        });
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Moves the box from the start position to the horizontal center and doubles its size, while a
   * circle at the same start position grows past the screen edges.
   */
  private void playOpenAnimation() {
    final int startXPosition = getIntent().getIntExtra("animation_x", 0);
    int startYPosition = getIntent().getIntExtra("animation_y", 0);
    Display display = getWindowManager().getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    AnimationSet animationSet = new AnimationSet(true);
    animationSet.setFillAfter(true);

    // Left offset that centers the view; for example, a 1080 px screen and a 200 px view give
    // (1080-200)/2 = 440.
    int translationToX = (size.x - binding.animationView.getMeasuredWidth()) / 2;
    // The target top is twice 106 dp, converted to pixels for this screen.
    float translationToY = PixelUtil.dpToPx(this, 106.0F) * 2.0F;
    TranslateAnimation transitionAnimation =
        new TranslateAnimation(startXPosition, translationToX, startYPosition, translationToY);
    transitionAnimation.setDuration(500);
    // When the move ends, this listener plays the view's own animation, and that animation
    // triggers showGiftContent.
    transitionAnimation.setAnimationListener(new GiftBoxDetailActivity$2(this));
    animationSet.addAnimation(transitionAnimation);

    ScaleAnimation scaleAnimation =
        new ScaleAnimation(1f, 2f, 1f, 2f, ScaleAnimation.RELATIVE_TO_PARENT, 0.5f,
            ScaleAnimation.RELATIVE_TO_PARENT, 0.5f);
    scaleAnimation.setStartOffset(0);
    scaleAnimation.setDuration(500);
    animationSet.addAnimation(scaleAnimation);

    AnimationSet circleRevealAnimation = new AnimationSet(true);
    circleRevealAnimation.setFillAfter(true);
    circleRevealAnimation.setInterpolator(new AccelerateInterpolator());
    circleRevealAnimation.setDuration(200);
    int measuredWidth = binding.dividerView.getMeasuredWidth();
    int measuredHeight = binding.dividerView.getMeasuredHeight();
    // Integer division per axis, then +8 so the circle overshoots the screen; for example, a
    // 1080x1920 screen and a 40x40 circle give max(27, 48) + 8 = 56.
    float scale = Math.max(size.x / measuredWidth, size.y / measuredHeight) + 8;
    ScaleAnimation circleScaleAnimation =
        new ScaleAnimation(1.0f, scale, 1.0f, scale, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
    AlphaAnimation alphaAnimation = new AlphaAnimation(0.4f, 1f);
    circleRevealAnimation.addAnimation(circleScaleAnimation);
    circleRevealAnimation.addAnimation(alphaAnimation);

    // Puts the circle at the box's start position through its margins; the cast requires a
    // FrameLayout parent.
    FrameLayout.LayoutParams params =
        (FrameLayout.LayoutParams) binding.dividerView.getLayoutParams();
    params.leftMargin = startXPosition;
    params.topMargin = startYPosition;
    binding.dividerView.setLayoutParams(params);

    binding.animationView.startAnimation(animationSet);
    binding.dividerView.startAnimation(circleRevealAnimation);
  }

  /**
   * Runs on every resume, so coming back to this screen sends the open request and logs the
   * impression again.
   */
  @Override protected void onResume() {
    super.onResume();
    long newGemId = giftBox.getGiftGemList().get(0).getGemId();
    Timber.i("Preparing for opening giftbox from server");
    // Cycle info is loaded with Schedulers.io() passed to T, and q maps the cycle list to the
    // open-gift-box request.
    predictionEngine.getCycleInfoObservable(0).T(Schedulers.io())
        .q(new Func1<ArrayList<CycleInfo>, Observable<JsonDataResponse<OpenGiftBoxResponse>>>() {
          @Override
          public Observable<JsonDataResponse<OpenGiftBoxResponse>> call(ArrayList<CycleInfo> rs) {
            Cycle lastRe;
            // Uses the last cycle in the list; an empty list falls back to a new CycleInfo, and
            // each of its dates is sent as null when absent.
            if (rs.size() > 0) {
              lastRe = rs.get(rs.size() - 1);
            } else {
              lastRe = new CycleInfo();
            }
            SimpleDate lastStart = lastRe.getStart();
            SimpleDate lastEnd = lastRe.getEnd();
            SimpleDate nextStart = lastRe.getNextStart();
            SimpleDate nextEnd = lastRe.getNextEnd();
            SimpleDate potentialCycleStart = lastRe.getPotentialCycleStart();

            Timber.i("start open giftbox from server");
            // Sends the gem id, the current time in dateFormat, and each cycle date as a string or
            // null; the potential cycle start is moved one day later before sending.
            return userClient.openGiftBox(newGemId, dateFormat.format(new Date()),
                lastStart == null ? null : lastStart.toString(),
                lastEnd == null ? null : lastEnd.toString(),
                nextStart == null ? null : nextStart.toString(),
                nextEnd == null ? null : nextEnd.toString(),
                potentialCycleStart == null ? null : potentialCycleStart.addDays(1).toString());
          }
        })
        .subscribe(new Action1<JsonDataResponse<OpenGiftBoxResponse>>() {
          @Override public void call(JsonDataResponse<OpenGiftBoxResponse> response) {
            // Only rc 0 is handled; a non-zero rc is dropped without a message.
            if (response.getRc() == 0) {
              Timber.i("Finish open giftbox from server. Result: %s", response.getData().isOpenSuccessful());
              OpenGiftBoxResponse openGiftBoxResponse = response.getData();
              if (openGiftBoxResponse.isOpenSuccessful()) {
                Intent responseIntent = new Intent();
                responseIntent.putExtra("new_gift_box",
                    GsonUtil.getGson().toJson(openGiftBoxResponse.getGiftBoxGems()));
                // The caller gets the box's new gems as JSON under new_gift_box; if opening fails,
                // the result is left unchanged.
                setResult(RESULT_OK, responseIntent);
                gemManager.refreshGems();
              }
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable error) {
            // Failures from either step show the error message in a toast and are logged.
            showToast(error.getMessage(), 0);
            Timber.e(error, "open Gift error");
          }
        });
    Blaster.logEvent("page_impression_giftbox", "type", String.valueOf(giftBox.getGiftGemList().get(0).getRawType()));
  }
}
