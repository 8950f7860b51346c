/*
 * Base wearable activity that publishes each lifecycle callback as an ActivityLifeCycleEvent on a
 * PublishSubject and logs a breadcrumb for it, so subclasses can subscribe and tie work to the
 * activity's life. Creation and resume events are emitted after super, while pause, stop and
 * destroy events go out before super. It tracks whether the activity is resumed and whether it was
 * re-created, and offers toast helpers that can be called from any thread.
 */
package com.weldetra.android.eve.wear.base;

import android.content.Context;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.widget.Toast;

import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.base.BreadcrumbLogging;

import rx.subjects.PublishSubject;

public class BaseWearableActivity extends WearableActivity {
    /**
     * Emits the lifecycle events of this activity.
     */
    protected final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject;
    /**
     * Set in onCreate when a saved state bundle arrived and cleared on the first onPause, so it
     * only covers the span up to the first pause after re-creation.
     */
    private boolean recreated = false;
    protected boolean resumed = false;

    public BaseWearableActivity() {
        lifecycleSubject = PublishSubject.create();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityLifeCycleEvent.CREATE);
        recreated = savedInstanceState != null;
        BreadcrumbLogging.log(this, "onCreate");
    }

    @Override public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.START);
        BreadcrumbLogging.log(this, "onStart");
    }

    @Override protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.RESUME);
        resumed = true;
        BreadcrumbLogging.log(this, "onResume");
    }

    @Override protected void onPostResume() {
        super.onPostResume();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.POST_RESUME);
        BreadcrumbLogging.log(this, "onPostResume");
    }

    @Override protected void onPause() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.PAUSE);
        super.onPause();
        // Both flags are cleared after super.onPause and after PAUSE is emitted, so subscribers
        // reacting to PAUSE still see the old values.
        resumed = false;
        recreated = false;
        BreadcrumbLogging.log(this, "onPause");
    }

    @Override protected void onStop() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.STOP);
        super.onStop();
        BreadcrumbLogging.log(this, "onStop");
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isRecreated", true);
        super.onSaveInstanceState(outState);
        BreadcrumbLogging.log(this, "onSaveInstanceState");
    }

    @Override protected void onDestroy() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
        super.onDestroy();
        BreadcrumbLogging.log(this, "onDestroy");
    }

    /**
     * Reflects the resumed field, which is true between onResume and onPause. (Activity's own
     * isResumed is final.)
     */
    public boolean isResumedState() {
        return resumed;
    }

    /**
     * Posts to the UI thread because a Toast must be shown from a looper thread. The application
     * context is used so the pending toast does not hold the activity. messageId is a string
     * resource id, and duration is passed straight to Toast.makeText.
     */
    public void showToast(final int messageId, final int duration) {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                Context context =  BaseWearableActivity.this.getApplicationContext();
                if (context != null) {
                    Toast.makeText(context, messageId, duration).show();
                }
            }
        });
    }

    public void showToast(final String message, final int duration) {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                Context cx =  BaseWearableActivity.this.getApplicationContext();
                if (cx != null) {
                    Toast.makeText(cx, message, duration).show();
                }
            }
        });
    }

}
