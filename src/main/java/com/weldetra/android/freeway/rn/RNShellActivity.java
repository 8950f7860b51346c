/*
 * Builds intents that open this activity with a link and React props, and launches them. When the
 * activity is created, it mounts the "main" React application with the intent extras and sends
 * page-lifecycle events on pause and resume. createIntentWithQuery is the single builder: it turns
 * the optional query map into a query string on the link and stores that link as "url" in the
 * props bundle. The launch methods differ only in how they start the activity: launchWithQuery
 * records a NullPointerException, and launchWithFlags adds FLAG_ACTIVITY_NO_HISTORY.
 */
package com.weldetra.android.freeway.rn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.weldetra.android.freeway.util.RNLifecycleUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.AndroidInjection;

import timber.log.Timber;

/**
 * Hosts the "main" React application for the given link.
 */
public class RNShellActivity extends BaseRNActivity {
  /**
   * Created in onCreate and unmounted and cleared in onDestroy.
   */
  public ReactRootView reactRootView;

  public static Intent createIntent(Context fromContext, String link, ReadableMap
      initialParams, ReadableMap lastScrollPos) {
    return createIntentWithQuery(fromContext, link, null, initialParams, lastScrollPos);
  }

  public static Intent createIntentWithQuery(Context fromContext, String link,
      ReadableMap query, ReadableMap initialParams,
      ReadableMap lastScrollPos) {
    // Fails fast here, so launchWithQuery's NullPointerException handler does not catch a null
    // context.
    if (fromContext == null) {
      throw new RuntimeException("FromContext shouldn't be null");
    }
    Intent intent = new Intent(fromContext, RNShellActivity.class);

    Bundle initialProps = Arguments.toBundle(initialParams);
    // A null result from Arguments.toBundle is replaced by an empty Bundle so that "url" can
    // always be added.
    if (initialProps == null) {
      initialProps = new Bundle();
    }
    // For example, link "a/b" with query {x:"1", y:"2"} becomes "a/b?x=1&y=2&". The last character
    // is then cut, giving "a/b?x=1&y=2". An empty query map gives "a/b?", which is cut back to
    // "a/b". Keys come in the iterator's order.
    if (query != null) {
      String urlWithQuery = link + "?";
      ReadableMapKeySetIterator iterator = query.keySetIterator();
      while (iterator.hasNextKey()) {
        String key = iterator.nextKey();
        urlWithQuery += key + "=" + query.getString(key) + "&";
      }
      urlWithQuery = urlWithQuery.substring(0, urlWithQuery.length() - 1);
      link = urlWithQuery;
    }
    // Overwrites any "url" entry that came in initialParams.
    initialProps.putString("url", link);
    // onCreate passes the whole extras Bundle to React, so these props arrive nested under the
    // "initialProps" key.
    intent.putExtra("initialProps", initialProps);
    return intent;
  }

  public static void launch(Context fromContext, String link, ReadableMap initialParams,
      ReadableMap lastScrollPos) {
    launchWithQuery(fromContext, link, null, initialParams, lastScrollPos);
  }

  public static void launchWithQuery(Context fromContext, String link, ReadableMap query,
      ReadableMap initialParams, ReadableMap lastScrollPos) {

    Intent intent = createIntentWithQuery(fromContext, link, query, initialParams, lastScrollPos);
    // Only a NullPointerException is caught and recorded, along with the link. Any other failure
    // to start the activity propagates to the caller.
    try {
      fromContext.startActivity(intent);
    } catch (NullPointerException e) {
      // log exception
      String msg = "Error start RN activity, link: " + link;
      FirebaseCrashlytics.getInstance().recordException(new Throwable(msg, e));
    }
  }

  public static void launchWithFlags(
      Context fromContext,
      String link,
      ReadableMap initialParams,
      ReadableMap lastScrollPos) {

    Intent intent = createIntentWithQuery(fromContext, link, null, initialParams, lastScrollPos);
    // With this flag, the new activity is not kept in the back stack after the user leaves it.
    // Unlike launchWithQuery, no exception is caught here.
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    fromContext.startActivity(intent);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);

    Bundle initialProps = getIntent().getExtras();
    reactRootView = new ReactRootView(this);
    // Starts "main" on the activity's shared instance manager, which must already be available
    // from the injected provider.
    reactRootView.startReactApplication(getReactInstanceManager(), "main", initialProps);
    setContentView(reactRootView);
  }

  @Override public void onDestroy() {
    Timber.i("RNShellActivity onDestory");

    // Unmounting happens before super.onDestroy, so the root view is detached before
    // BaseRNActivity calls onHostDestroy.
    if (reactRootView != null) {
      Timber.i("RNShellActivity onDestory unmountReactApplication");
      reactRootView.unmountReactApplication();
      reactRootView = null;
    }
    super.onDestroy();
  }

  @Override public void onPause() {
    super.onPause();
    // Sends the page-lifecycle event as inactive after BaseRNActivity has handled the pause.
    pubSub.sendEvent("rn_page_lifecycle", RNLifecycleUtil.createLifecycleMap(false, reactRootView), true);
  }

  @Override public void onResume() {
    super.onResume();
    // Sends the page-lifecycle event as active after BaseRNActivity has resumed the React host and
    // delivered any pending permission result.
    pubSub.sendEvent("rn_page_lifecycle", RNLifecycleUtil.createLifecycleMap(true, reactRootView), true);
  }

}
