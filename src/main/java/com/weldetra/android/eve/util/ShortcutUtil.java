/*
 * Nothing happens until the returned Observable is subscribed. Then the view is drawn into a
 * bitmap on the main thread and compressed to a JPEG file on an io thread. The result comes back
 * on the main thread, and a view with no size yields false instead of a file.
 */
package com.weldetra.android.eve.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Saves a picture of a view (a "shortcut") as a JPEG file, for sharing.
 */
public class ShortcutUtil {

  /**
   * Draws the view on the main thread (laid out at the given width when it is above 0, else at
   * its own size), writes the JPEG to path off the main thread, and emits on the main thread
   * whether the file was written. The listener, when given, is told around the drawing.
   */
  public static Observable<Boolean> saveViewToFile(final View view, final String path,
      final int width, final ShortcutListener listener) {
    return Observable.fromCallable(new Callable<Bitmap>() {
      @Override public Bitmap call() {
        if (listener != null) {
          listener.onStart();
        }
        try {
          return drawView(view, width);
        } finally {
          if (listener != null) {
            listener.onEnd();
          }
        }
      }
    }).subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(Schedulers.io())
        .map(new Func1<Bitmap, Boolean>() {
          @Override public Boolean call(Bitmap bitmap) {
            return writeJpeg(bitmap, path);
          }
        })
        .observeOn(AndroidSchedulers.mainThread());
  }

  private static Bitmap drawView(View view, int width) {
    if (width > 0 && width != view.getWidth()) {
      // An exact width with an unspecified height lets the view take whatever height its content
      // needs at that width.
      view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
      view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
    // A view not yet laid out has size 0, and Bitmap.createBitmap would throw for it, so null is
    // returned instead.
    if (view.getWidth() <= 0 || view.getHeight() <= 0) {
      return null;
    }
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
        Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  private static boolean writeJpeg(Bitmap bitmap, String path) {
    if (bitmap == null) {
      return false;
    }
    try (FileOutputStream out = new FileOutputStream(path)) {
      // Quality 90 of 100; compress itself returns false when encoding fails.
      return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    } catch (IOException e) {
      Timber.e(e, "saveViewToFile %s", path);
      return false;
    } finally {
      // Recycled in every case, after the stream has closed, so the bitmap cannot be used once
      // this returns.
      bitmap.recycle();
    }
  }
}
