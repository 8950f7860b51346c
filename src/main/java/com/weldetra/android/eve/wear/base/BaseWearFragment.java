/*
 * Base fragment that republishes each lifecycle callback as a FragmentLifeCycleEvent on a
 * PublishSubject and writes a breadcrumb log line for it. Subclasses subscribe to lifecycleSubject
 * to tie work to the fragment's life, and a PublishSubject replays nothing, so a subscriber sees
 * only events emitted after it subscribes. Setup callbacks emit after calling super, while pause,
 * stop, low-memory and teardown callbacks emit before super, so subscribers run ahead of the
 * framework's own handling of that step. It also tracks pause state and timestamps, and routes
 * startActivityForResult through a parent fragment when nested.
 */
package com.weldetra.android.eve.wear.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.weldetra.android.trion.base.BreadcrumbLogging;
import com.weldetra.android.trion.base.DummyEvent;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;

import rx.subjects.PublishSubject;

public class BaseWearFragment extends Fragment {

    /**
     * Created in the constructor, before any callback can fire, so emissions as early as onInflate
     * or onAttach always have a subject.
     */
    protected final PublishSubject<FragmentLifeCycleEvent> lifecycleSubject;
    private long pauseTime = 0;
    private long stopTime = 0;
    /**
     * True from construction until the first onResume, and again after each onPause.
     */
    private boolean paused = true;
    /**
     * Stays true unless onCreate receives a saved state bundle, which marks a re-creation.
     */
    private boolean freshStart = true;

    public BaseWearFragment() {
        lifecycleSubject = PublishSubject.create();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentLifeCycleEvent.CREATE);
        if (savedInstanceState != null) {
            freshStart = false;
        }
        BreadcrumbLogging.log(this, "onCreate");
    }

    public void onEvent(DummyEvent dummy) {};

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning true consumes every touch on the root view that its children don't handle, so
        // the touch does not reach views beneath this fragment.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        lifecycleSubject.onNext(FragmentLifeCycleEvent.VIEW_CREATED);
        BreadcrumbLogging.log(this, "onViewCreated");
    }

    @Override public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentLifeCycleEvent.RESUME);
        paused = false;
        BreadcrumbLogging.log(this, "onResume");
    }

    @Override public void onPause() {
        // Wall-clock milliseconds, taken before the PAUSE event goes out.
        pauseTime = System.currentTimeMillis();
        lifecycleSubject.onNext(FragmentLifeCycleEvent.PAUSE);
        super.onPause();
        paused = true;
        BreadcrumbLogging.log(this, "onPause");
    }

    @Override public void onStop() {
        stopTime = System.currentTimeMillis();
        lifecycleSubject.onNext(FragmentLifeCycleEvent.STOP);
        super.onStop();
        BreadcrumbLogging.log(this, "onStop");
    }

    @Override public void onLowMemory() {
        lifecycleSubject.onNext(FragmentLifeCycleEvent.LOW_MEMORY);
        super.onLowMemory();
        BreadcrumbLogging.log(this, "onLowMemory");
    }

    @Override public void onDestroyView() {
        lifecycleSubject.onNext(FragmentLifeCycleEvent.DESTORY_VIEW);
        super.onDestroyView();
        BreadcrumbLogging.log(this, "onDestroyView");
    }

    @Override public void onDestroy() {
        lifecycleSubject.onNext(FragmentLifeCycleEvent.DESTORY);
        super.onDestroy();
        BreadcrumbLogging.log(this, "onDestroy");
    }


    @Override public void onDetach() {
        lifecycleSubject.onNext(FragmentLifeCycleEvent.DETACH);
        super.onDetach();
        BreadcrumbLogging.log(this, "onDetach");
    }


    @Override public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
        lifecycleSubject.onNext(FragmentLifeCycleEvent.INFLATE);
        BreadcrumbLogging.log(this, "onInflate");
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentLifeCycleEvent.ATTACH);
        BreadcrumbLogging.log(this, "onAttach");
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds a flag to the saved state; onCreate here only checks whether the bundle is
        // non-null.
        outState.putBoolean("isRecreated", true);
        BreadcrumbLogging.log(this, "onSaveInstanceState");
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lifecycleSubject.onNext(FragmentLifeCycleEvent.ACTIVITY_CREATED);
        BreadcrumbLogging.log(this, "onActivityCreated");
    }

    /**
     * When this fragment is nested, the parent fragment starts the request instead, so the result
     * comes back through the parent; otherwise the fragment's own implementation is used.
     */
    @Override public void startActivityForResult(Intent intent, int requestCode) {
        Fragment parent = getParentFragment();
        if (parent != null) {
            parent.startActivityForResult(intent, requestCode);
        } else {
            super.startActivityForResult(intent, requestCode);
        }
    }

    @Override public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentLifeCycleEvent.START);
        BreadcrumbLogging.log(this, "onStart");
    }
}
