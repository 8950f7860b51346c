/*
 * Load states for ads, from not started and loading through to success or failure.
 */
package com.weldetra.android.eve.ui.ads;

public enum State {
  SHOULD_NOT_START, LOADING, FAIL, SUCCESS, AD_LOADED_SUCCESS, AD_LOADED_FAIL
}
