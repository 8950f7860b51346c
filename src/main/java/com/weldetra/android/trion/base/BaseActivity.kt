/*
 * Publishes the activity's lifecycle callbacks as ActivityLifeCycleEvent values on
 * lifecycleSubject, so Rx chains composed with bindUntilEvent complete when a chosen event
 * arrives. The activity registers itself with the Train instance in onResume and unregisters in
 * onPause, which depends on train having been fetched in onCreate. The toast and finish helpers go
 * through runOnUiThread, so background threads can call them. Most callbacks also record a
 * breadcrumb through BreadcrumbLogging.
 */
package com.weldetra.android.trion.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import rx.Observable
import rx.subjects.PublishSubject

/**
 * Provides activity lifecycle utility methods and publishes all activity lifecycle events through
 * a subject.
 */
open class BaseActivity : AppCompatActivity() {
  /**
   * A PublishSubject only delivers to current subscribers, so a stream bound after an event has
   * already fired waits for that event's next occurrence.
   */
  val lifecycleSubject = PublishSubject.create<ActivityLifeCycleEvent>()
  /**
   * True from the end of onResume until onPause, and set only after registration, so it still
   * reads false while onResume is running.
   */
  private var _resumed = false
  @get:JvmName("isResumedState")
  val isResumed: Boolean
    get() = _resumed

  /**
   * Assigned in onCreate; if onResume or onPause ran before that, the lateinit access would throw
   * UninitializedPropertyAccessException.
   */
  private lateinit var train: Train

  companion object {
    private fun cancelAndFinish(activity: BaseActivity) {
      activity.setResult(Activity.RESULT_CANCELED)
      activity.finish()
    }

    private fun showToastResource(activity: BaseActivity, resId: Int, duration: Int) {
      // The toast is built from the application context, and nothing is shown when that context is
      // null.
      activity.applicationContext?.let {
        Toast.makeText(it, resId, duration).show()
      }
    }

    private fun showToastText(activity: BaseActivity, text: String, duration: Int) {
      activity.applicationContext?.let {
        Toast.makeText(it, text, duration).show()
      }
    }

    private fun isEvent(target: ActivityLifeCycleEvent, event: ActivityLifeCycleEvent): Boolean {
      return event == target
    }

    fun <T> takeUntilEvent(
        activity: BaseActivity,
        event: ActivityLifeCycleEvent,
        observable: Observable<T>
    ): Observable<T> {
      // takeFirst completes on the first matching event, and takeUntil then unsubscribes from the
      // source. For example, with PAUSE the stream keeps emitting through START and RESUME and
      // ends when onPause emits PAUSE.
      return observable.takeUntil(activity.lifecycleSubject.takeFirst { isEvent(event, it) })
    }
  }

  /**
   * Sets the result to canceled and posts finish() on the main thread in case the caller is
   * on another thread.
   */
  fun finishSafely() {
    runOnUiThread {
      cancelAndFinish(this)
    }
  }

  /**
   * Keeps the Observable alive until the given lifecycle event is emitted.
   */
  open fun <T> bindUntilEvent(event: ActivityLifeCycleEvent): Observable.Transformer<T, T> {
    // Typical use is observable.compose(bindUntilEvent(ActivityLifeCycleEvent.DESTROY)).
    return Observable.Transformer { takeUntilEvent(this, event, it) }
  }

  fun showToastResourceOnUiThread(resId: Int, duration: Int) {
    runOnUiThread {
      showToastResource(this, resId, duration)
    }
  }

  fun showToastTextOnUiThread(text: String, duration: Int) {
    runOnUiThread {
      showToastText(this, text, duration)
    }
  }

  fun setHomeAsUpEnabled(enabled: Boolean) {
    supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
  }

  fun setShowTitleEnabled(enabled: Boolean) {
    supportActionBar?.setDisplayShowTitleEnabled(enabled)
  }

  fun setShowHomeEnabled(enabled: Boolean) {
    supportActionBar?.setDisplayShowHomeEnabled(enabled)
  }

  open fun setActionBarTitle(title: String) {
    supportActionBar?.title = title
  }

  /**
   * Empty handler for [DummyEvent].
   * @param event
   */
  fun onEvent(event: DummyEvent) {
  }

  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Startup events are emitted after super, while DESTROY, PAUSE and STOP are emitted before
    // super, so bound streams end while the activity is still intact.
    lifecycleSubject.onNext(ActivityLifeCycleEvent.CREATE)
    train = Train.getInstance()
    BreadcrumbLogging.log(this, "onCreate")
  }

  override fun onDestroy() {
    lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY)
    super.onDestroy()
    BreadcrumbLogging.log(this, "onDestroy")
  }

  override fun onPause() {
    // An IllegalArgumentException from unregistering is logged and swallowed, so the PAUSE event,
    // super.onPause and the reset of _resumed still run.
    try {
      if (train.isRegistered(this)) {
        train.unregister(this)
      }
    } catch (e: IllegalArgumentException) {
      Log.e("BaseInjectionActivity", "$e")
    }

    lifecycleSubject.onNext(ActivityLifeCycleEvent.PAUSE)
    System.currentTimeMillis()
    super.onPause()
    _resumed = false
    BreadcrumbLogging.log(this, "onPause")
  }

  public override fun onPostResume() {
    super.onPostResume()
    lifecycleSubject.onNext(ActivityLifeCycleEvent.POST_RESUME)
    BreadcrumbLogging.log(this, "onPostResume")
  }

  override fun onResume() {
    super.onResume()
    lifecycleSubject.onNext(ActivityLifeCycleEvent.RESUME)
    // The isRegistered check keeps the activity registered once, even across repeated resumes.
    if (!train.isRegistered(this)) {
      train.register(this)
    }
    _resumed = true
    BreadcrumbLogging.log(this, "onResume")
  }

  public override fun onResumeFragments() {
    super.onResumeFragments()
    lifecycleSubject.onNext(ActivityLifeCycleEvent.RESUME_FRAGMENTS)
    BreadcrumbLogging.log(this, "onResumeFragments")
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Every saved state carries isRecreated set to true, so a restored Bundle that contains it
    // marks a recreated instance.
    outState.putBoolean("isRecreated", true)
    super.onSaveInstanceState(outState)
    BreadcrumbLogging.log(this, "onSaveInstanceState")
  }

  override fun onStart() {
    super.onStart()
    lifecycleSubject.onNext(ActivityLifeCycleEvent.START)
    BreadcrumbLogging.log(this, "onStart")
  }

  override fun onStop() {
    lifecycleSubject.onNext(ActivityLifeCycleEvent.STOP)
    System.currentTimeMillis()
    super.onStop()
    BreadcrumbLogging.log(this, "onStop")
  }

  // Multi-touch events are reported as handled without reaching super.
  override fun onTouchEvent(event: MotionEvent): Boolean {
    return event.pointerCount > 1 || super.onTouchEvent(event)
  }
}
