/*
 * Fragment base whose helpers subscribe to an Observable and drop the subscription when the
 * fragment reaches its STOP lifecycle event.
 */
package com.weldetra.android.eve.ui;

import com.weldetra.android.trion.base.BaseFragment;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class LexieBaseFragment extends BaseFragment {

  /**
   * Has no error callback; use subscribeUntilStopWithError when the stream can fail.
   */
  public <T> Subscription subscribeUntilStop(Observable<T> observable, Action1<T> action) {
    return observable.compose(this.<T>bindUntilEvent(FragmentLifeCycleEvent.STOP))
        .subscribe(action);
  }

  public <T> Subscription subscribeUntilStopWithError(Observable<T> observable,
      Action1<T> action, Action1<Throwable> errorAction) {
    return observable.compose(this.<T>bindUntilEvent(FragmentLifeCycleEvent.STOP))
        .subscribe(action, errorAction);
  }
}
