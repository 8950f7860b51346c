/*
 * Hosts React Native content in an activity by passing the activity's lifecycle, back presses,
 * menu key and permission results to a ReactInstanceManager that it gets lazily from the injected
 * provider. Dagger injection in onCreate must run before anything reads appInfo or the provider.
 * Back presses go to JS first, and JS can hand them back through invokeDefaultOnBackPressed. A
 * permission result is wrapped in a pending callback that onResume runs after the React host has
 * resumed. On API 23 and later it can send the user to the overlay-permission screen and requires
 * that permission when they return.
 */
package com.weldetra.android.freeway.rn;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.weldetra.android.freeway.ReactInstanceManagerProvider;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.trion.base.BaseActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import net.nativo.sdk.NativoSDK;

import timber.log.Timber;

/**
 * Base activity to host React content.
 * <p>
 * You should extends this class and inject it using {@link dagger.android.ContributesAndroidInjector}
 * <pre>
 * {@code @ContributesAndroidInjector} public abstract HostingActivity hostingActivity();
 * </pre>
 * This class also injects the {@link RNPubSub} to its child.
 * </p>
 * <h3>See also</h3>
 * <p>
 * {@link BaseRNFragment} for injecting and hosting React content in fragments
 * </p>
 */
public abstract class BaseRNActivity extends BaseActivity
    implements DefaultHardwareBackBtnHandler, PermissionAwareActivity {

  /**
   * Set by AndroidInjection.inject in onCreate, so it is null in any code that runs before that
   * call.
   */
  @Inject public ReactInstanceManagerProvider reactInstanceManagerProvider;
  @Inject public IAppInfo appInfo;
  @Inject public RNPubSub pubSub;

  /**
   * Set by requestPermissions and cleared only when the listener reports that it handled a result.
   * A newer request replaces an older listener that has not been answered.
   */
  public PermissionListener permissionListener;
  /**
   * Cache filled on first use by getReactInstanceManager; read it through that method rather than
   * directly.
   */
  public ReactInstanceManager reactInstanceManager;
  /**
   * Holds at most one undelivered permission result, created in onRequestPermissionsResult and run
   * then cleared in onResume.
   */
  public Callback pendingPermissionCallback;

  public ReactInstanceManager getReactInstanceManager() {
    // If the provider returns null, nothing is cached, so every later call asks the provider
    // again.
    if (reactInstanceManager == null) reactInstanceManager = reactInstanceManagerProvider.getReactInstanceManager();
    return reactInstanceManager;
  }

  /**
   * Called by React when JS does not handle a back press. It calls super.onBackPressed directly
   * because this class's own onBackPressed would send the event back to JS and loop.
   */
  @Override public void invokeDefaultOnBackPressed() {
    Timber.d("Due to RN giveup this backPress event, client invokeDefaultOnBackPressed");
    super.onBackPressed();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 65520 is the request code that onCreate uses for the overlay-settings screen. If the user
    // comes back without granting the overlay permission, the activity crashes with this
    // exception.
    if (requestCode == 65520 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      if (!Settings.canDrawOverlays(this)) {
        throw new RuntimeException("Overlay Permission is denied");
      }
    }
  }

  @Override public void onBackPressed() {
    Timber.d("detect onBackPress in client");
    // Whenever an instance manager exists, the back press goes to JS and the default handling
    // happens only if JS calls invokeDefaultOnBackPressed.
    if (getReactInstanceManager() != null) {
      Timber.d("mReactInstanceManager != null, transfer onBackPress to JS");
      getReactInstanceManager().onBackPressed();
    } else {
      super.onBackPressed();
    }
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    NativoSDK.c().g(newConfig);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection must come before super.onCreate and the appInfo check below, because both depend
    // on the injected fields.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);

    // The settings screen opens only when the app declares that it needs the overlay permission,
    // the device runs API 23 or later and the permission is not yet granted.
    if (appInfo.requiresOverlayPermission() &&
        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M &&
        !Settings.canDrawOverlays(this)) {

      Intent serviceIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
      startActivityForResult(serviceIntent, 65520);
    }
    NativoSDK.c().d(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // super.onDestroy runs before the React host is told that this activity is destroyed.
    if (getReactInstanceManager() != null) {
      getReactInstanceManager().onHostDestroy(this);
    }
  }

  @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
    // The menu key opens React's developer options dialog and is consumed, so other handlers do
    // not see it.
    if (keyCode == KeyEvent.KEYCODE_MENU && getReactInstanceManager() != null) {
      getReactInstanceManager().showDevOptionsDialog();
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  @Override public void onPause() {
    super.onPause();
    NativoSDK.c().h();
    final ReactInstanceManager reactInstance = getReactInstanceManager();
    if (reactInstance != null) {
      final ReactContext reactContext = reactInstance.getCurrentReactContext();
      // With no React context yet, there is no current activity and the null branch below is
      // taken.
      Activity currentActivity = reactContext == null?  null : reactContext.getCurrentActivity();
      // onHostPause is called only when React's current activity is this one. Pausing any other
      // activity only logs a warning.
      if (currentActivity == null) {
        Timber.w("Pausing an activity that is not the current activity, " +
            "this is incorrect! Current activity: " + null + " " +
            "Paused activity: " + this.getClass().getSimpleName());
      } else if (currentActivity != this) {
        Timber.w("Pausing an activity that is not the current activity, " +
            "this is incorrect! Current activity: " + currentActivity.getClass().getSimpleName() + " "
            +
            "Paused activity: " + this.getClass().getSimpleName());
      } else {
        // An AssertionError from onHostPause is recorded to Crashlytics instead of crashing the
        // app.
        try {
          reactInstance.onHostPause(this);
        } catch (AssertionError e) {
          FirebaseCrashlytics.getInstance().recordException(e);
        }
      }
    }
  }

  @Override public void onRequestPermissionsResult(
      final int requestCode,
      final String[] permissions,
      final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Deliver the result to the listener once the activity resumes
    if (permissions.length != 0 && grantResults.length != 0) {
      pendingPermissionCallback = new Callback() {
        @Override public void invoke(final Object... args) {
          // The listener is cleared only when it returns true. Otherwise it stays registered for
          // later results.
          if (permissionListener != null &&
              permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null;
          }
        }
      };
    }
  }

  @Override public void onResume() {
    super.onResume();
    NativoSDK.c().i();
    if (getReactInstanceManager() != null) {
      getReactInstanceManager().onHostResume(this, this);
    }

    // Runs after onHostResume, so the listener receives the result once the React host is active
    // again, and then the callback is dropped.
    if (pendingPermissionCallback != null) {
          pendingPermissionCallback.invoke();
      pendingPermissionCallback = null;
    }
  }

  @TargetApi(Build.VERSION_CODES.M) @Override
  public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
    // Stores the listener first and then calls the framework's two-argument request. The result
    // comes back through onRequestPermissionsResult.
    permissionListener = listener;
    requestPermissions(permissions, requestCode);
  }
}
