/*
 * A single-method contract for any object that can hand back a Bitmap on request.
 */
package com.weldetra.android.video.di;

import android.graphics.Bitmap;

public interface VideoConfigInterface {
  Bitmap getBitmap();
}
