package com.weldetra.android.prime.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Utility class for RxJava
 */
public class RXUtils {

  /**
   * Transformer that applies {@link #applySchedulers}
   *
   * @return a transformer
   */
  public static <T> Observable.Transformer<T, T> schedulersTransformer() {
    return observable -> applySchedulers(observable);
  }

  /**
   * Moves subscription onto a background scheduler and delivers results on the Android main
   * thread.
   */
  public static Observable applySchedulers(Observable observable) {
    return observable
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  }
}
