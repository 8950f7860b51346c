/*
 * Static Rx transformers that set where work subscribes and where results arrive. Each call builds
 * a new Transformer, used through compose. applySchedulers is the main one, and six other names
 * return it unchanged. bindToComputeScheduler moves the work to the computation pool, and
 * mainThread changes only where results are delivered.
 */
package com.weldetra.android.trion.utils;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Scheduler transformers shared by the app: work on a background scheduler, results on the main
 * thread.
 */
public class RXUtils {

  /** The main thread's scheduler. */
  public static Scheduler a() {
    return AndroidSchedulers.mainThread();
  }

  /** Subscribes on the io scheduler and observes on the main thread. */
  public static <T> Observable.Transformer<T, T> applySchedulers() {
    return new Observable.Transformer<T, T>() {
      @Override public Observable<T> call(Observable<T> observable) {
        // The io scheduler grows its pool as needed, which suits blocking network and disk calls.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      }
    };
  }

  /**
   * Same as applySchedulers.
   */
  public static <T> Observable.Transformer<T, T> applySingle() {
    return applySchedulers();
  }

  /**
   * Same as applySchedulers.
   */
  public static <T> Observable.Transformer<T, T> ioToMain() {
    return applySchedulers();
  }

  /**
   * Same as applySchedulers.
   */
  public static <T> Observable.Transformer<T, T> defaultTransformer() {
    return applySchedulers();
  }

  /**
   * Same as applySchedulers.
   */
  public static <T> Observable.Transformer<T, T> schedulersTransformer() {
    return applySchedulers();
  }

  /**
   * Same as applySchedulers.
   */
  public static <T> Observable.Transformer<T, T> schedulerTransformer() {
    return applySchedulers();
  }

  /** Subscribes on the computation scheduler and observes on the main thread. */
  public static <T> Observable.Transformer<T, T> bindToComputeScheduler() {
    return new Observable.Transformer<T, T>() {
      @Override public Observable<T> call(Observable<T> observable) {
        // The computation pool is sized to the CPU count, so blocking calls here can starve other
        // CPU work.
        return observable.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread());
      }
    };
  }

  /** Observes on the main thread, wherever the work ran. */
  public static <T> Observable.Transformer<T, T> mainThread() {
    return new Observable.Transformer<T, T>() {
      @Override public Observable<T> call(Observable<T> observable) {
        // Leaves the subscription thread as the caller set it.
        return observable.observeOn(AndroidSchedulers.mainThread());
      }
    };
  }
}
