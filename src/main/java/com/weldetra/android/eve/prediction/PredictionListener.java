/*
 * One callback with no arguments, so a listener gets no data with the notice.
 */
package com.weldetra.android.eve.prediction;

/**
 * Told when the predicted cycles changed.
 */
public interface PredictionListener {
  void onPredictionChanged();
}
