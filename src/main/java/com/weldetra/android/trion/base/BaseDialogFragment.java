/*
 * Serves as a dialog fragment base that publishes its create, inflate, view-created, resume,
 * pause, stop, low-memory and destroy callbacks as FragmentLifeCycleEvent values on a shared
 * subject and logs a breadcrumb for each. It is registered with the Train event bus only while
 * resumed. Train is fetched in onCreate and used in onResume and onPause. bindUntilEvent turns the
 * subject into a stop signal for Rx streams.
 */
package com.weldetra.android.trion.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class BaseDialogFragment extends DialogFragment {
  /**
   * A PublishSubject replays nothing, so a stream bound after an event fired waits for its next
   * occurrence.
   */
  public final PublishSubject<FragmentLifeCycleEvent> lifeCycleSubject =
      PublishSubject.create();
  /**
   * True only between the end of onResume and onPause.
   */
  public boolean resumed = false;
  public Train train;

  public boolean isFragmentResumed() {
    return resumed;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifeCycleSubject.onNext(FragmentLifeCycleEvent.CREATE);
    BreadcrumbLogging.log(this, "onCreate");
    train = Train.getInstance();
  }

  @Override public void onDestroy() {
    lifeCycleSubject.onNext(FragmentLifeCycleEvent.DESTORY);
    super.onDestroy();
    BreadcrumbLogging.log(this, "onDestroy");
  }

  @Override public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
    super.onInflate(activity, attrs, savedInstanceState);
    lifeCycleSubject.onNext(FragmentLifeCycleEvent.INFLATE);
    BreadcrumbLogging.log(this, "onInflate");
  }

  @Override public void onLowMemory() {
    lifeCycleSubject.onNext(FragmentLifeCycleEvent.LOW_MEMORY);
    super.onLowMemory();
    BreadcrumbLogging.log(this, "onLowMemory");
  }

  @Override public void onPause() {
    // Unregisters before announcing PAUSE, mirroring the register in onResume, so bus events
    // arrive only while resumed.
    train.unregister(this);
    lifeCycleSubject.onNext(FragmentLifeCycleEvent.PAUSE);
    System.currentTimeMillis();
    super.onPause();
    resumed = false;
    BreadcrumbLogging.log(this, "onPause");
  }

  @Override public void onResume() {
    super.onResume();
    lifeCycleSubject.onNext(FragmentLifeCycleEvent.RESUME);
    train.register(this);
    resumed = true;
    BreadcrumbLogging.log(this, "onResume");
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Marks the saved Bundle so a restored fragment sees isRecreated set to true.
    outState.putBoolean("isRecreated", true);
    BreadcrumbLogging.log(this, "onSaveInstanceState");
  }

  @Override public void onStop() {
    System.currentTimeMillis();
    lifeCycleSubject.onNext(FragmentLifeCycleEvent.STOP);
    super.onStop();
    BreadcrumbLogging.log(this, "onStop");
  }


  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    lifeCycleSubject.onNext(FragmentLifeCycleEvent.VIEW_CREATED);
    BreadcrumbLogging.log(this, "onViewCreated");
  }

  /**
   * Binds the given source to a lifecycle.
   *
   * @param lifeCycleEvent Lifecycle event that unsubscribes the source.
   */
  public <T> Observable.Transformer<T, T> bindUntilEvent(
      final FragmentLifeCycleEvent lifeCycleEvent) {
    return new Observable.Transformer<T, T>() {
      @Override public Observable<T> call(Observable<T> sourceObservable) {
        // takeFirst passes the first event equal to lifeCycleEvent, and takeUntil then
        // unsubscribes and completes the source. Example: with PAUSE, a stream bound after resume
        // stops when onPause emits PAUSE.
        return sourceObservable.takeUntil(lifeCycleSubject.takeFirst(new Func1<FragmentLifeCycleEvent, Boolean>() {
          @Override public Boolean call(FragmentLifeCycleEvent event) {
            return event.equals(lifeCycleEvent);
          }
        }));
      }
    };
  }

  public void showToast(int resId, int duration) {
    FragmentActivity activity = getActivity();
    // Shows nothing when the fragment has no attached activity.
    if (activity == null) return;
    Toast.makeText(activity, resId, duration).show();
  }

  /**
   * Gives the class a bus handler, so the register call in onResume finds at least one method.
   */
  public void onEvent(DummyEvent dummyEvent) {
    // placeholder subscriber method for the event bus
  }

}
