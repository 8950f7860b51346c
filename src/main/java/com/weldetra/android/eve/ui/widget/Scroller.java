/*
 * Time-based scroll position calculator that callers step through with computeScrollOffset.
 * startScroll records the start, delta, duration and start time. Each later computeScrollOffset
 * call turns the elapsed time into a fraction and moves the current position by the interpolated
 * share until the duration runs out. A fling mode instead reads spline tables, built once by
 * bisection in the static block, to map elapsed time to distance and velocity. Positions are
 * floats, and the default interpolator is the nested viscous-fluid curve.
 */
package com.weldetra.android.eve.ui.widget;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class Scroller {
  private static float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));

  private static final int NB_SAMPLES = 100;

  /**
   * Tables with one entry per hundredth of the duration, plus a final entry pinned to 1.
   */
  private static final float[] SPLINE_POSITION = new float[NB_SAMPLES + 1];
  private static final float[] SPLINE_TIME = new float[NB_SAMPLES + 1];

  // Precompute the spline lookup tables by bisection.
  static {
    float xMin = 0.0f;
    float yMin = 0.0f;
    // For each sample alpha = i/100, bisection finds the parameter where one cubic equals alpha
    // within 1e-5 and records a second cubic at that parameter; the second loop does the same with
    // the two cubics swapped. xMin and yMin are not reset between samples, so each search starts
    // from the previous lower bound, which relies on alpha rising with i.
    for (int i = 0; i < NB_SAMPLES; i++) {
      final float alpha = i / 100.0f;

      float xMax = 1.0f;
      float x;
      float tx;
      float coef;
      while (true) {
        x = (xMax - xMin) / 2.0f + xMin;
        coef = 3.0f * x * (1.0f - x);
        tx = ((1.0f - x) * 0.175f + 0.35000002f * x) * coef + x * x * x;
        if (Math.abs(tx - alpha) < 1e-05) {
          break;
        }
        if (tx > alpha) {
          xMax = x;
        } else {
          xMin = x;
        }
      }
      SPLINE_POSITION[i] = x * (x * x) + coef * ((1.0f - x) * 0.5f + x);

      float yMax = 1.0f;
      float y;
      float dy;
      while (true) {
        y = (yMax - yMin) / 2.0f + yMin;
        coef = 3.0f * y * (1.0f - y);
        dy = ((1.0f - y) * 0.5f + y) * coef + y * y * y;
        if (Math.abs(dy - alpha) < 1e-05) {
          break;
        }
        if (dy > alpha) {
          yMax = y;
        } else {
          yMin = y;
        }
      }
      SPLINE_TIME[i] = y * (y * y) + ((1.0f - y) * 0.175f + 0.35000002f * y) * coef;
    }
    SPLINE_TIME[NB_SAMPLES] = 1.0f;
    SPLINE_POSITION[NB_SAMPLES] = 1.0f;
  }

  /**
   * Approximate pixels per inch: density times 160.
   */
  private final float mPpi;

  private float mDeceleration;

  private float mFlingFriction = ViewConfiguration.getScrollFriction();

  private int mDuration;

  private float mStartX;
  private float mStartY;
  private float mFinalX;
  private float mFinalY;
  private float mMinX;
  private float mMaxX;
  private float mMinY;
  private float mMaxY;
  private float mCurrX;
  private float mCurrY;
  private long mStartTime;
  private float mDurationReciprocal;
  private float mDeltaX;
  private float mDeltaY;
  /**
   * This starts true, so computeScrollOffset returns false until a scroll has been started.
   */
  private boolean mFinished = true;
  private boolean mFlywheel;
  private float mCurrVelocity;
  private int mDistance;

  private float mFlingFriction2;

  private final Interpolator mInterpolator;

  public Scroller(Context context) {
    this(context, null);
  }

  public Scroller(Context context, Interpolator interpolator) {
    // Flywheel defaults to on when the app targets HONEYCOMB or later.
    this(context, interpolator,
        context.getApplicationInfo().targetSdkVersion >= android.os.Build.VERSION_CODES.HONEYCOMB);
  }

  public Scroller(Context context, Interpolator interpolator, boolean flywheel) {
    if (interpolator == null) {
      // A null interpolator falls back to the viscous-fluid curve.
      mInterpolator = new ViscousFluidInterpolator();
    } else {
      mInterpolator = interpolator;
    }
    mPpi = context.getResources().getDisplayMetrics().density * 160.0f;
    mDeceleration = computeDeceleration(ViewConfiguration.getScrollFriction());
    mFlywheel = flywheel;

    mFlingFriction2 = computeDeceleration(0.84f);
  }

  /**
   * Deceleration scales linearly with both screen density and friction.
   */
  private float computeDeceleration(float friction) {
    return 386.0878f * mPpi * friction;
  }

  public final void setFinished(boolean finished) {
    mFinished = finished;
  }

  public final float getCurrX() {
    return mCurrX;
  }

  /**
   * This returns false only when already finished. The call that reaches the end still returns
   * true with the final position, so callers get one last update.
   */
  public boolean computeScrollOffset() {
    if (mFinished) {
      return false;
    }

    int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - mStartTime);

    if (timePassed < mDuration) {
      switch (mMode) {
        case SCROLL_MODE: {
          // Example: with a 400 ms duration and 100 ms passed, the input is 0.25, and the position
          // moves by the interpolated share of the delta.
          float sc = mInterpolator.getInterpolation(timePassed * mDurationReciprocal);
          mCurrX = mStartX + sc * mDeltaX;
          mCurrY = mStartY + sc * mDeltaY;
          break;
        }
        case FLING_MODE: {
          final float t = (float) timePassed / mDuration;
          // The fraction selects a table segment: t = 0.255 gives index 25, and the distance is
          // interpolated linearly between entries 25 and 26, whose slope is the velocity factor.
          final int index = (int) (NB_SAMPLES * t);
          float distanceCoef = 1.f;
          float velocityCoef = 0.f;
          if (index < NB_SAMPLES) {
            final float t_inf = (float) index / NB_SAMPLES;
            final float t_sup = (float) (index + 1) / NB_SAMPLES;
            final float d_inf = SPLINE_POSITION[index];
            final float d_sup = SPLINE_POSITION[index + 1];
            velocityCoef = (d_sup - d_inf) / (t_sup - t_inf);
            distanceCoef = d_inf + (t - t_inf) * velocityCoef;
          }

          // The velocity factor times distance per millisecond of duration, times 1000, gives
          // units per second.
          mCurrVelocity = velocityCoef * mDistance / mDuration * 1000.0f;

          mCurrX = mStartX + distanceCoef * (mFinalX - mStartX);
          // Pin to mMinX <= mCurrX <= mMaxX
          mCurrX = Math.min(mCurrX, mMaxX);
          mCurrX = Math.max(mCurrX, mMinX);

          mCurrY = mStartY + distanceCoef * (mFinalY - mStartY);
          // Pin to mMinY <= mCurrY <= mMaxY
          mCurrY = Math.min(mCurrY, mMaxY);
          mCurrY = Math.max(mCurrY, mMinY);

          // Clamping can reach the final values early, which ends the fling before its duration is
          // up.
          if (mCurrX == mFinalX && mCurrY == mFinalY) {
            mFinished = true;
          }

          break;
        }
      }
    } else {
      // Once the duration has passed, the position snaps exactly to the target and the scroller
      // finishes.
      mCurrX = mFinalX;
      mCurrY = mFinalY;
      mFinished = true;
    }
    return true;
  }

  private static final int SCROLL_MODE = 0;
  private static final int FLING_MODE = 1;

  private int mMode;

  public void startScroll(float startX, float startY, float dx, float dy, int duration) {
    mMode = SCROLL_MODE;
    mFinished = false;
    mDuration = duration;
    mStartTime = AnimationUtils.currentAnimationTimeMillis();
    mStartX = startX;
    mStartY = startY;
    mFinalX = startX + dx;
    mFinalY = startY + dy;
    mDeltaX = dx;
    mDeltaY = dy;
    // With a zero duration the first step takes the else branch, since elapsed time is never below
    // zero, and snaps straight to the end.
    mDurationReciprocal = 1.0f / mDuration;
  }

  static class ViscousFluidInterpolator implements Interpolator {
    /**
     * Controls the viscous fluid effect (how much of it).
     */
    private static final float VISCOUS_FLUID_SCALE = 8.0f;

    private static final float VISCOUS_FLUID_NORMALIZE;
    private static final float VISCOUS_FLUID_OFFSET;

    private static float viscousFluid(float x) {
      x *= VISCOUS_FLUID_SCALE;
      // Below 1 after scaling, the curve is x minus (1 - e^-x); above that, it rises exponentially
      // toward 1 from a fixed start value.
      if (x < 1.0f) {
        x -= (1.0f - (float) Math.exp(-x));
      } else {
        float start = 0.36787945f;
        x = 1.0f - (float) Math.exp(1.0f - x);
        x = start + x * (1.0f - start);
      }
      return x;
    }

    static {
      float x_max = 1.0f;
      // Normalization scales the curve so that input 1 maps to 1; the offset is what remains of 1
      // after that scaling, so it is close to zero.
      float tmp = 1.0f / viscousFluid(x_max);
      VISCOUS_FLUID_NORMALIZE = tmp;

      VISCOUS_FLUID_OFFSET = 1.0f - tmp * viscousFluid(x_max);
    }

    @Override public float getInterpolation(float input) {
      final float interpolated = VISCOUS_FLUID_NORMALIZE * viscousFluid(input);
      // The offset is added only to positive results, so an input of 0 still returns 0.
      if (interpolated > 0) {
        return interpolated + VISCOUS_FLUID_OFFSET;
      }
      return interpolated;
    }
  }
}
