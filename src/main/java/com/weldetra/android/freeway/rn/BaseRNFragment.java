package com.weldetra.android.freeway.rn;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.util.RNLifecycleUtil;
import com.weldetra.android.trion.base.BaseFragment;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import timber.log.Timber;

/**
 * Base fragment to host React content.
 * <p>
 * You should extends this class and inject it using {@link dagger.android.ContributesAndroidInjector}
 * <pre>
 * {@code @ContributesAndroidInjector} public abstract HostingFragment hostingFragment();
 * </pre>
 * This class also injects the context-bound {@link RNPubSub} as a field.
 * No need to inject it manually.
 * </p>
 * <h3>See also</h3>
 * <p>
 * {@link BaseRNActivity} for injecting and hosting React content in activities
 * </p>
 */
public abstract class BaseRNFragment extends BaseFragment {
  @Inject public RNPubSub pubSub;

  public BaseRNActivity activity;
  public ReactRootView reactRootView;

  /**
   * Returns the initialProps passed to the "main" React application.
   */
  public abstract Bundle getInitialProps();

  @Override public void onAttach(Activity activity) {
    // Injection comes before super.onAttach so pubSub is set early; the host must be a
    // BaseRNActivity or the cast fails.
    AndroidSupportInjection.inject(this);
    super.onAttach(activity);
    this.activity = (BaseRNActivity) activity;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (reactRootView != null) {
      reactRootView.unmountReactApplication();
    }
    reactRootView = new ReactRootView(activity);
    // Runs the shared React instance of the host activity, so onAttach must have set activity.
    reactRootView.startReactApplication(activity.getReactInstanceManager(), "main", getInitialProps());
    return reactRootView;
  }

  @Override public void onDestroy() {
    Timber.d("%s onDestory", this.getClass().getSimpleName());

    if (reactRootView != null) {
      Timber.d("%s onDestory unmountReactApplication", this.getClass().getSimpleName());
      // Unmounting before super.onDestroy stops the React app while the root view is still
      // referenced; clearing it keeps later lifecycle events without a view.
      reactRootView.unmountReactApplication();
      reactRootView = null;
    }
    super.onDestroy();
  }

  @Override public void onDetach() {
    activity = null;
    super.onDetach();
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    boolean isActive = !hidden;
    // Hidden state is inverted so JS gets active=true when the fragment becomes visible.
    pubSub.sendEvent("rn_page_lifecycle", RNLifecycleUtil.createLifecycleMap(isActive, reactRootView), true);
  }

  @Override public void onPause() {
    super.onPause();
    pubSub.sendEvent("rn_page_lifecycle", RNLifecycleUtil.createLifecycleMap(false, reactRootView), true);
  }

  @Override public void onResume() {
    super.onResume();
    // A fragment that resumes while hidden is reported as inactive.
    pubSub.sendEvent("rn_page_lifecycle", RNLifecycleUtil.createLifecycleMap(!isHidden(), reactRootView), true);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Every touch on the root view is consumed, so touches never reach views behind the fragment.
    view.setOnTouchListener(BaseRNFragment::consumeTouchEvent);
  }

  public static boolean consumeTouchEvent(final View v, final MotionEvent event) { return true; }
}
