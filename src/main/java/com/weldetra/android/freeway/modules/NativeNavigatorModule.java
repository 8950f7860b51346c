/*
 * Exposes navigation actions to React Native JavaScript under the name "NativeNavigator". Its
 * calls can finish the current activity with a result code, open screens through RNShellActivity
 * or through an intent from the link-dispatcher factory, and show a list dialog whose chosen index
 * settles a JavaScript promise. Every call first takes the current activity from the base class
 * wrapper and returns without doing anything when there is none. The nested Factory keeps the two
 * shared dependencies so that a module can be built for any given ReactApplicationContext.
 */
package com.weldetra.android.freeway.modules;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeArray;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.rn.RNShellActivity;
import com.weldetra.android.trion.di.LinkDispatcherIntentFactory;

import timber.log.Timber;

public class NativeNavigatorModule extends BaseReactContextBaseJavaModule {

  /**
   * Turns a URL string into a launch intent for openURL; it is set once in the constructor.
   */
  private final LinkDispatcherIntentFactory intentFactory;

  public NativeNavigatorModule(LinkDispatcherIntentFactory intentFactory,
      IAppInfo appInfo, ReactApplicationContext reactContext) {
    super(appInfo, reactContext);
    this.intentFactory = intentFactory;
  }

  /**
   * Stops early when the activity is already finishing, so a second call, such as pop after
   * dismiss, cannot overwrite the result code the first call set.
   */
  private void finishCurrentActivity(boolean hasResult) {
    Activity activity = getCurrentActivityWrapper();
    if (activity == null || activity.isFinishing()) return;

    if (hasResult) {
      activity.setResult(Activity.RESULT_OK);
    } else {
      activity.setResult(Activity.RESULT_CANCELED);
    }

    activity.finish();
  }

  /**
   * Finishes the screen with RESULT_CANCELED, so the caller's result handler sees a cancel.
   */
  @ReactMethod
  public void dismiss() {
    Timber.d("Client ReactMethod dismiss()");
    this.finishCurrentActivity(false);
  }

  /**
   * The options map is only logged; the URL and the activity alone shape the intent that is
   * started.
   */
  @ReactMethod
  public void openURL(String urlStr, ReadableMap options) {
    Timber.d("Client ReactMethod openURL. url: %s. options: %s.", urlStr, options.toString());
    Activity activity = getCurrentActivityWrapper();
    if (activity == null) return;
    Intent launchIntent = intentFactory.create(activity, urlStr, true);
    activity.startActivity(launchIntent);
  }

  /**
   * Finishes with RESULT_OK, unlike dismiss, so the launching activity sees success.
   */
  @ReactMethod
  public void pop() {
    Timber.d("Client ReactMethod pop()");
    this.finishCurrentActivity(true);
  }

  /**
   * Passes an empty title, which the isEmpty check treats as no title, and a null style.
   */
  @ReactMethod
  public void popDialog(ReadableArray buttons, final Promise promise) {
    this.popDialogWithTitle("", buttons, null, promise);
  }

  @ReactMethod
  public void popDialogWithTitle(String title, ReadableArray buttons, Double jsStyle, final Promise promise) {

    // Button labels are copied in array order, so the resolved index matches the JS array
    // position: with ["Edit", "Delete"], tapping Delete resolves 1.
    ReadableNativeArray onLineButtons = (ReadableNativeArray) buttons;
    String[] oldButtons = new String[onLineButtons.size()];
    for (int i = 0; i < onLineButtons.size(); i++) {
      oldButtons[i] = onLineButtons.getString(i);
    }

    Activity activity = getCurrentActivityWrapper();
    if (activity == null) return;
    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
        .setItems(oldButtons, (dialog, which) -> {
          // Resolves with the zero-based index of the tapped button. Cancelling by back press or
          // outside tap rejects the promise.
          promise.resolve(which);
          dialog.dismiss();
        })
        .setOnCancelListener(dialog -> promise.reject("E_DIALOG_CANCELLED", "Dialog cancelled"));

    // Both a null title and an empty title leave the dialog without a title.
    if (!TextUtils.isEmpty(title)) {
      builder.setTitle(title);
    }

    AlertDialog dialog = builder.create();
    dialog.show();
  }

  /**
   * Behaves exactly like pop and finishes with RESULT_OK.
   */
  @ReactMethod
  public void popOrDismiss() {
    Timber.d("Client ReactMethod popOrDismiss()");
    this.finishCurrentActivity(true);
  }

  /**
   * Uses launchWithFlags, while pushURL and showURL call launch with the same arguments.
   */
  @ReactMethod
  public void presentURL(String urlStr, ReadableMap initialProperties, ReadableMap options) {
    Timber.d("Client ReactMethod presentURL. url: %s. options: %s. initialProps: %s", urlStr, options.toString(), initialProperties.toString());
    Activity activity = getCurrentActivityWrapper();
    if (activity == null) return;
    RNShellActivity.launchWithFlags(activity, urlStr, initialProperties, options);
  }

  @ReactMethod
  public void pushURL(String urlStr, ReadableMap initialProperties, ReadableMap options) {
    Timber.d("Client ReactMethod pushURL. url: %s. options: %s. initialProps: %s", urlStr, options.toString(), initialProperties.toString());
    Activity activity = getCurrentActivityWrapper();
    if (activity == null) return;
    RNShellActivity.launch(activity, urlStr, initialProperties, options);
  }

  /**
   * JavaScript looks the module up by this name.
   */
  @Override
  public String getName() {
    return "NativeNavigator";
  }

  @ReactMethod
  public void showURL(String urlStr, ReadableMap initialProperties, ReadableMap options) {
    Timber.d("Client ReactMethod showURL. url: %s. options: %s. initialProps: %s", urlStr, options.toString(), initialProperties.toString());
    Activity activity = getCurrentActivityWrapper();
    if (activity == null) return;
    RNShellActivity.launch(activity, urlStr, initialProperties, options);
  }

  /**
   * Keeps the dependencies so that create can build a new module for each React context it
   * receives.
   */
  public static class Factory {
    public final LinkDispatcherIntentFactory intentFactory;
    public final IAppInfo info;

    public Factory(LinkDispatcherIntentFactory factory, IAppInfo info) {
      this.intentFactory = factory;
      this.info = info;
    }

    public NativeNavigatorModule create(ReactApplicationContext rnContext) {
      return new NativeNavigatorModule(intentFactory, info, rnContext);
    }
  }
}
