// Stands in for android.support.wearable.activity.WearableActivity of the wearable support library
// (com.google.android.support:wearable, not served): the watch app's base activity. Ambient mode is
// not called, so it is a plain Activity.
package android.support.wearable.activity;

import android.app.Activity;

/**
 * Lacks the library's setAmbientEnabled and ambient callbacks.
 */
public class WearableActivity extends Activity {
}
