/*
 * Fragment counterpart of the activity base: its lifecycle callbacks push FragmentLifeCycleEvent
 * values to lifecycleSubject for bindUntilEvent, and most of them log a breadcrumb. The fragment
 * registers with Train in onResume and unregisters in onPause, using the instance fetched in
 * onCreate. A nested fragment starts activities through its parent, and the parent then passes
 * activity results down to its attached children, so a child receives results for requests it
 * started. The toast helpers work through the host activity and do nothing while the fragment has
 * none.
 */
package com.weldetra.android.trion.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import rx.Observable
import rx.subjects.PublishSubject

open class BaseFragment : Fragment() {
  /**
   * Like the activity's subject, this one delivers only events that happen after a subscriber
   * joins.
   */
  val lifecycleSubject = PublishSubject.create<FragmentLifeCycleEvent>()
  private lateinit var train: Train

  companion object {
    private fun showToastText(activity: Activity, text: String, duration: Int) {
      // Built from the activity itself, unlike showToastResourceMessage, which uses the
      // application context.
      Toast.makeText(activity, text, duration).show()
    }

    private fun showToastResource(activity: Activity, resId: Int, duration: Int) {
      Toast.makeText(activity, resId, duration).show()
    }

    private fun isEvent(target: FragmentLifeCycleEvent, event: FragmentLifeCycleEvent): Boolean {
      return event == target
    }

    fun <T> takeUntilEvent(
        fragment: BaseFragment,
        event: FragmentLifeCycleEvent,
        observable: Observable<T>
    ): Observable<T> {
      // Ends the stream on the first matching event. For example, DESTORY_VIEW completes it inside
      // onDestroyView, before super.onDestroyView runs.
      return observable.takeUntil(fragment.lifecycleSubject.takeFirst { isEvent(event, it) })
    }
  }

  open fun <T> bindUntilEvent(event: FragmentLifeCycleEvent): Observable.Transformer<T, T> {
    return Observable.Transformer { takeUntilEvent(this, event, it) }
  }

  fun showToastResourceMessage(resId: Int) {
    // Shows nothing when the fragment has no host activity or the activity has no application
    // context.
    activity?.let {
      it.applicationContext?.let {
        Toast.makeText(it, resId, Toast.LENGTH_LONG).show()
      }
    }
  }

  fun showToastResourceOnUiThread(resId: Int, duration: Int) {
    activity?.let {
      // The Runnable has no parameter, so it here still refers to the host activity captured by
      // the outer let.
      it.runOnUiThread {
        showToastResource(it, resId, duration)
      }
    }
  }

  fun showToastTextOnUiThread(text: String, duration: Int) {
    activity?.let {
      it.runOnUiThread { showToastText(it, text, duration) }
    }
  }

  @Suppress("EmptyFunctionBlock")
  fun onEvent(event: DummyEvent) {
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    lifecycleSubject.onNext(FragmentLifeCycleEvent.ACTIVITY_CREATED)
    BreadcrumbLogging.log(this, "onActivityCreated")
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // A null list returns early, so no child is notified.
    val fragments: List<Fragment?> = childFragmentManager.fragments ?: return

    // Every child that is added and not detached receives every result, so each child has to tell
    // its own requests apart by requestCode. Null entries are skipped.
    fragments.forEach {
      if (it != null && !it.isDetached && it.isAdded) {
        it.onActivityResult(requestCode, resultCode, data)
      }
    }
  }

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    lifecycleSubject.onNext(FragmentLifeCycleEvent.ATTACH)
    BreadcrumbLogging.log(this, "onAttach")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycleSubject.onNext(FragmentLifeCycleEvent.CREATE)
    train = Train.getInstance()
    BreadcrumbLogging.log(this, "onCreate")
  }

  override fun onDestroy() {
    // DESTORY is the constant's name in FragmentLifeCycleEvent.
    lifecycleSubject.onNext(FragmentLifeCycleEvent.DESTORY)
    super.onDestroy()
    BreadcrumbLogging.log(this, "onDestroy")
  }

  override fun onDestroyView() {
    lifecycleSubject.onNext(FragmentLifeCycleEvent.DESTORY_VIEW)
    super.onDestroyView()
    BreadcrumbLogging.log(this, "onDestroyView")
  }

  override fun onDetach() {
    lifecycleSubject.onNext(FragmentLifeCycleEvent.DETACH)
    super.onDetach()
    BreadcrumbLogging.log(this, "onDetach")
  }

  override fun onInflate(activity: Activity, attrs: AttributeSet, savedInstanceState: Bundle?) {
    super.onInflate(activity, attrs, savedInstanceState)
    lifecycleSubject.onNext(FragmentLifeCycleEvent.INFLATE)
    BreadcrumbLogging.log(this, "onInflate")
  }

  override fun onLowMemory() {
    lifecycleSubject.onNext(FragmentLifeCycleEvent.LOW_MEMORY)
    super.onLowMemory()
    BreadcrumbLogging.log(this, "onLowMemory")
  }

  override fun onPause() {
    System.currentTimeMillis()
    // PAUSE is emitted before super and before unregistering from Train, so streams bound to it
    // stop first.
    lifecycleSubject.onNext(FragmentLifeCycleEvent.PAUSE)
    super.onPause()
    if (train.isRegistered(this)) {
      train.unregister(this)
    }
    BreadcrumbLogging.log(this, "onPause")
  }

  override fun onResume() {
    super.onResume()
    lifecycleSubject.onNext(FragmentLifeCycleEvent.RESUME)
    if (!train.isRegistered(this)) {
      train.register(this)
    }
    BreadcrumbLogging.log(this, "onResume")
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The key is written after super has saved its state, but into the same Bundle, so restoration
    // still sees it.
    outState.putBoolean("isRecreated", true)
    BreadcrumbLogging.log(this, "onSaveInstanceState")
  }

  override fun onStart() {
    super.onStart()
    lifecycleSubject.onNext(FragmentLifeCycleEvent.START)
    BreadcrumbLogging.log(this, "onStart")
  }

  override fun onStop() {
    System.currentTimeMillis()
    lifecycleSubject.onNext(FragmentLifeCycleEvent.STOP)
    super.onStop()
    BreadcrumbLogging.log(this, "onStop")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    lifecycleSubject.onNext(FragmentLifeCycleEvent.VIEW_CREATED)
    BreadcrumbLogging.log(this, "onViewCreated")
  }

  /**
   * When this fragment is nested, starts the activity through the parent fragment, which
   * forwards the result down to its child fragments in onActivityResult.
   *
   * @param intent Intent to start
   * @param requestCode Result ID for this intent.
   */
  override fun startActivityForResult(intent: Intent, requestCode: Int) {
    // When the parent is also a BaseFragment, the call climbs again. For example, grandchild to
    // child to top fragment, where only the topmost fragment calls super. Its result then flows
    // back down through each onActivityResult.
    parentFragment?.startActivityForResult(intent, requestCode) ?: super.startActivityForResult(
        intent, requestCode
    )
  }
}
