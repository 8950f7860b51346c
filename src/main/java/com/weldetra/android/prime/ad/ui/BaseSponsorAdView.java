package com.weldetra.android.prime.ad.ui;

import android.widget.LinearLayout;

import com.weldetra.android.prime.ad.AdManager;
import com.weldetra.android.prime.ad.AdPrefs;
import com.weldetra.android.prime.link.CommunityLinkDispatcher;
import com.squareup.pollexor.Thumbor;

import rx.Subscription;

/**
 * Base for sponsored ad views; the fields below are set by member injection after construction.
 */
public abstract class BaseSponsorAdView extends LinearLayout {

  public AdPrefs adPrefs;
  public CommunityLinkDispatcher.PushLinkDispatcherFactory pushLinkDispatcherFactory;
  public AdManager adManager;
  public Thumbor thumbor;

  public Subscription subscription;

  protected BaseSponsorAdView() {
    super(null);
  }

  @Override public void onDetachedFromWindow() {
    // Releases any running subscription so it does not outlive the detached view; null means
    // nothing was started.
    if (subscription != null) subscription.unsubscribe();
    super.onDetachedFromWindow();
  }
}
