/*
 * Opens the helper of the "lexie" DBFlow database on an io thread by calling
 * BaseDatabaseDefinition's getHelper through reflection, and returns an Observable whose single
 * item marks completion.
 */
package com.weldetra.android.eve.util;

import com.raizlabs.android.dbflow.config.BaseDatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import rx.Observable;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Util helps with dbflow
 */
public class DbUtil {

  /**
   * Init dbflow database in background
   *
   * @return the observable
   */
  public static Observable<Void> initDatabaseAsync() {
    try {
      final Method getHelperMethod = BaseDatabaseDefinition.class.getDeclaredMethod("getHelper");
      getHelperMethod.setAccessible(true);

      Func0<Observable<Void>> func0 = new Func0<Observable<Void>>() {
        @Override public Observable<Void> call() {
          try {
            long start = System.currentTimeMillis();
            getHelperMethod.invoke(FlowManager.getDatabase("lexie"));
            Timber.d("Dbflow init duration: %d ms", System.currentTimeMillis() - start);
          } catch (IllegalAccessException | InvocationTargetException e) {
            Timber.e(e, e.toString());
            e.printStackTrace();
          }
          return Observable.just(null);
        }
      };
      // defer postpones the work until subscription and repeats it for each subscriber; invoke
      // failures are logged, and a null item is still emitted.
      return Observable.defer(func0)
          .subscribeOn(Schedulers.io());
    } catch (NoSuchMethodException e) {
      Timber.e(e, e.toString());
      e.printStackTrace();
    }
    // If the method cannot be found, the returned Observable emits null at once without touching
    // the database.
    return Observable.just(null);
  }
}
