package com.weldetra.android.eve.util;

import androidx.core.util.Pair;

public class CircleHelper {

  /**
   * Given a point located on a circle, calculate the corresponding angle in degrees,
   * measured clockwise from the top of the circle.
   */
  public static float angleDegrees(float cx, float cy, float x, float y) {
    // Screen y grows downward, so both y values are negated. atan2(dx, dy) measures from the top
    // and goes clockwise.
    float raw = (float) Math.atan2(x - cx, (-y) - (-cy));
    float pi = (float) Math.PI;
    // Maps atan2's (-180, 180] range to [0, 360): -90 becomes 270.
    return (360 + ((raw * 180) / pi)) % 360;
  }

  /**
   * given angles measured from Android compass, means angle got from {@link #angleDegrees(float, float, float, float)}
   * return the corresponding points on the given circle using Android Canvas coordinates
   */
  public static Pair<Float, Float> pointAtAngle(float cx, float cy, float angleDegree, float radius) {
    float negCy = -cy;

    // normalize angle into [0, 360)
    angleDegree = (angleDegree + 360) % 360;

    float y = (negCy + radius * (float) Math.cos((float) Math.PI * angleDegree / 180));
    float deltaY = y - negCy;
    // x is found from the circle equation, so the angle only picks the side: above 180 degrees
    // means the left half.
    float deltaX = (float) Math.sqrt(radius * radius - deltaY * deltaY);
    float x = angleDegree > 180 ? cx - deltaX : cx + deltaX;

    return new Pair<>(x, -y);
  }

  public static boolean isWithinRing(float cx, float cy, float radius, float x, float y, float ringWidth) {
    float eqA = x - cx;
    float eqB = y - cy;

    float dist2 = eqA * eqA + eqB * eqB;

    float halfW = ringWidth / 2;

    // True when the point's distance from the center lies within radius ± ringWidth/2, ends
    // included. Squared distances are compared, so no sqrt is needed.
    return ((radius + halfW) * (radius + halfW) >= dist2)
        && (dist2 >= (radius - halfW) * (radius - halfW));
  }
}
