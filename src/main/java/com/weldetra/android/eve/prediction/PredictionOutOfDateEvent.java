/*
 * Empty class with no fields or methods; the type itself is the only information it carries.
 */
package com.weldetra.android.eve.prediction;

public class PredictionOutOfDateEvent {
}
