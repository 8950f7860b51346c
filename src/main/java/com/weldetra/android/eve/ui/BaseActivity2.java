/*
 * Adds two more empty hooks to the LexieBaseActivity lifecycle: initView runs after the
 * superclass's onPostCreate, which has already run setupToolbar and onContentReady. trackPageView
 * runs on every resume, after the three impression hooks.
 */
package com.weldetra.android.eve.ui;

import android.os.Bundle;

/**
 * Base of the older screens: the LexieBaseActivity hooks plus a view set-up hook, a page-view
 * hook and an options-menu refresh.
 */
public class BaseActivity2 extends LexieBaseActivity {

  /** Called once the content view is set up, after onCreate. */
  protected void initView() {
  }

  /** Called each time the activity resumes, for the page view event. */
  protected void trackPageView() {
  }

  /** Rebuilds the options menu, so onPrepareOptionsMenu runs again. */
  public void refreshOptionsMenu() {
    invalidateOptionsMenu();
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    initView();
  }

  @Override public void onResume() {
    super.onResume();
    trackPageView();
  }
}
