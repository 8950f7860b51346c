package com.weldetra.android.eve.wear.base;

import android.content.Context;
import android.os.Bundle;
import android.support.wearable.a.a_2;
import android.widget.Toast;

import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.base.BreadcrumbLogging;

/**
 * Base activity that publishes lifecycle events on lifecycleSubject and records breadcrumbs.
 */
public class BaseWearableActivity extends a_2 {
    /**
     * Emits the lifecycle events of this activity.
     */
    protected final rx.d.a_2<ActivityLifeCycleEvent> lifecycleSubject;
    private boolean recreated = false;
    protected boolean resumed = false;

    public BaseWearableActivity() {
        lifecycleSubject = rx.d.a_2.b();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.a(ActivityLifeCycleEvent.CREATE);
        // True only for a restore from saved state; cleared again at the first onPause.
        recreated = savedInstanceState != null;
        BreadcrumbLogging.a(this, "onCreate");
    }

    @Override public void onStart() {
        super.onStart();
        lifecycleSubject.a(ActivityLifeCycleEvent.START);
        BreadcrumbLogging.a(this, "onStart");
    }

    @Override protected void onResume() {
        super.onResume();
        lifecycleSubject.a(ActivityLifeCycleEvent.RESUME);
        resumed = true;
        BreadcrumbLogging.a(this, "onResume");
    }

    @Override protected void onPostResume() {
        super.onPostResume();
        lifecycleSubject.a(ActivityLifeCycleEvent.POST_RESUME);
        BreadcrumbLogging.a(this, "onPostResume");
    }

    @Override protected void onPause() {
        // Emitted before super.onPause so subscribers react while the activity is still resumed.
        lifecycleSubject.a(ActivityLifeCycleEvent.PAUSE);
        super.onPause();
        resumed = false;
        recreated = false;
        BreadcrumbLogging.a(this, "onPause");
    }

    @Override protected void onStop() {
        lifecycleSubject.a(ActivityLifeCycleEvent.STOP);
        super.onStop();
        BreadcrumbLogging.a(this, "onStop");
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        // Put before super so the bundle is never empty and the next onCreate sees it as non-null.
        outState.putBoolean("isRecreated", true);
        super.onSaveInstanceState(outState);
        BreadcrumbLogging.a(this, "onSaveInstanceState");
    }

    @Override protected void onDestroy() {
        lifecycleSubject.a(ActivityLifeCycleEvent.DESTROY);
        super.onDestroy();
        BreadcrumbLogging.a(this, "onDestroy");
    }

    /**
     * Reflects the resumed field, which is true between onResume and onPause.
     */
    public boolean isResumed() {
        return resumed;
    }

    public void showToast(final int messageId, final int duration) {
        // Posted to the UI thread so these can be called from any thread; a null application
        // context skips the toast without error.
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
