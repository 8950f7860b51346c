/*
 * Gives subclasses lifecycle hooks that run in a fixed order. onPostCreate sets up the toolbar and
 * then calls onContentReady. Every onResume calls the three impression hooks in turn, and the
 * first onPostResume of an instance calls onLaunchComplete. The hooks are empty here, so a
 * subclass overrides only those it needs. Observables passed to bindAndSubscribe or subscribe are
 * composed with BaseActivity's bindUntilEvent at DESTROY, which ties their subscriptions to this
 * activity's lifetime.
 */
package com.weldetra.android.eve.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.weldetra.android.eve.R;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.base.BaseActivity;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Base of the app's activities: the impression hooks that subclasses fill in, the toolbar set-up,
 * and subscriptions that end when the activity is destroyed.
 */
public class LexieBaseActivity extends BaseActivity {

  /** Called each time the activity resumes, for the page impression event. */
  protected void trackPageImpression() {
  }

  /** Called each time the activity resumes, for screens that log their impression here. */
  protected void trackImpression() {
  }

  /** Called each time the activity resumes, for screens that log their impression here. */
  protected void logPageImpression() {
  }

  /** Called once the content view is set up, after onCreate. */
  protected void onContentReady() {
  }

  /** Called after the first resume of this activity. */
  protected void onLaunchComplete() {
  }

  /**
   * A plain per-instance flag that is never saved, so an instance recreated after a configuration
   * change runs onLaunchComplete again.
   */
  private boolean launchCompleted;

  /**
   * Makes the layout's toolbar, when it has one and no action bar is set yet, the action bar. Runs
   * after onCreate; screens without an action bar override it.
   */
  protected void setupToolbar() {
    View toolbar = findViewById(R.id.toolbar);
    // The instanceof check skips a null result when the layout has no toolbar, and a view with
    // that id that is not an androidx Toolbar; an action bar that is already set is kept.
    if (toolbar instanceof Toolbar && getSupportActionBar() == null) {
      setSupportActionBar((Toolbar) toolbar);
    }
  }

  protected void setupToolbar(boolean homeAsUp) {
    setupToolbar();
    enableHomeAsUp(homeAsUp);
  }

  public void enableHomeAsUp(boolean enabled) {
    setHomeAsUpEnabled(enabled);
  }

  /** A dialog may be shown only while the activity is not finishing and its state is not saved. */
  public boolean canShowDialog() {
    // After onSaveInstanceState, committing a fragment transaction, for example to show a dialog
    // fragment, throws, so callers check here first.
    return !isFinishing() && !getSupportFragmentManager().isStateSaved();
  }

  public void showToast(int resId, int duration) {
    showToastResourceOnUiThread(resId, duration);
  }

  public void showToast(String text, int duration) {
    showToastTextOnUiThread(text, duration);
  }

  public <T> Observable.Transformer<T, T> takeUntilEvent(ActivityLifeCycleEvent event) {
    return bindUntilEvent(event);
  }

  /** Subscribes until the activity is destroyed. */
  public <T> Subscription bindAndSubscribe(Observable<T> observable, Action1<? super T> action) {
    // The explicit type argument lets BaseActivity's generic transformer compose onto this
    // Observable<T>.
    return observable.compose(this.<T>bindUntilEvent(ActivityLifeCycleEvent.DESTROY))
        .subscribe(action);
  }

  /** Subscribes until the activity is destroyed; errors go to errorAction. */
  public <T> Subscription subscribe(Observable<T> observable, Action1<? super T> action,
      Action1<Throwable> errorAction) {
    return observable.compose(this.<T>bindUntilEvent(ActivityLifeCycleEvent.DESTROY))
        .subscribe(action, errorAction);
  }

  public <T> Subscription subscribeWithActions(Observable<T> observable,
      Action1<? super T> successAction, Action1<Throwable> failAction) {
    // Forwards unchanged to subscribe, so both names bind to DESTROY and route errors the same
    // way.
    return subscribe(observable, successAction, failAction);
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // The toolbar comes first, so onContentReady overrides can already use getSupportActionBar
    // when the layout has a toolbar.
    setupToolbar();
    onContentReady();
  }

  @Override public void onResume() {
    super.onResume();
    trackPageImpression();
    trackImpression();
    logPageImpression();
  }

  @Override public void onPostResume() {
    super.onPostResume();
    // onPostResume runs after every resume, and the flag limits onLaunchComplete to the first one.
    if (!launchCompleted) {
      launchCompleted = true;
      onLaunchComplete();
    }
  }
}
